package com.evrerex.snap.rastreiocorreios;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrerex.snap.rastreiocorreios.Entidades.EncomendaFavorita;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServers;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the stand-in servers of stubs/ as the network, and waiting, with a time
 * bound, for the app's background work (AsyncTask, Retrofit) to answer on the main looper.
 */
public final class TestSupport {

    /**
     * Each waitUntil call gets 20 seconds in total, however many times it steps the looper.
     */
    private static final long TIMEOUT_MS = 20000;

    private TestSupport() {
    }

    /** Starts the stand-in servers once and points the JVM's proxy at them (inside the sandbox). */
    public static void useStandIns() {
        StandInServers.useAsProxy(StandInServers.start());
    }

    /** Idles the main looper until the condition holds; fails after the time bound. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!condition.getAsBoolean()) {
            // The bound is checked only while the condition is still false, so a condition that
            // holds on the last step still passes.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // The main looper is stepped in 20 ms of clock time so posted and delayed callbacks
            // run. The real sleep gives background threads (network, AsyncTask) time to finish
            // meanwhile.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure instead of being dropped.
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever the final step posted, so the caller asserts on settled UI
        // state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app starts an activity and returns its intent. */
    public static Intent nextStartedActivity() {
        // A one-slot array lets the lambda keep the intent it found. getNextStartedActivity
        // removes the intent it returns, so it must not be asked twice.
        final Intent[] next = new Intent[1];
        waitUntil("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The dialog shown last, if it is still showing; null otherwise. */
    public static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was shown and then dismissed gives null, the same as no dialog.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Saves a favourite as the app does, with every field given. */
    public static void saveFavorite(String descricao, String codigo, String data, String tipo, String origem,
                                    String status, String datastatus) {
        EncomendaFavorita f = new EncomendaFavorita();
        f.setDescricao(descricao);
        f.setCodigo(codigo);
        f.setData(data);
        f.setTipo(tipo);
        f.setOrigem(origem);
        f.setStatus(status);
        f.setDatastatus(datastatus);
        f.save();
    }

    /** The texts of each row a list's adapter holds, bound as the list would bind them. */
    public static List<String> rows(RecyclerView list) {
        // The list must already have an adapter. Each row is bound to a fresh holder, so no state
        // from one row carries into the next.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(textsOf(holder.itemView));
        }
        return rows;
    }

    /** The content text of the SweetAlertDialog shown last, or "" while none with a text shows. */
    public static String alertText() {
        Dialog dialog = showingDialog();
        // Null when the dialog has no view with that id, which also gives "".
        TextView content = dialog == null ? null : (TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text);
        return content == null ? "" : content.getText().toString();
    }

    /** Every text a view tree shows, joined by new lines (for dialogs and rows). */
    public static String textsOf(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    /**
     * Views that are INVISIBLE or GONE are skipped with their whole subtree. Every visible
     * TextView adds its text and a newline, even when the text is empty.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
