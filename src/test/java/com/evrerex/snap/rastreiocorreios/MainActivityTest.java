/*
 * Robolectric tests of MainActivity. Each test calls TestSupport.useStandIns first, runs the
 * activity through setup, and then checks what it shows or what it starts. The first test covers
 * the first launch: two tabs, one welcome SweetAlertDialog and one repeating alarm for Service. It
 * then checks that a second launch adds no welcome and schedules nothing. The other tests check
 * the update prompt and the four menu items by the intent or dialog each one produces. Started
 * activities are read through TestSupport.nextStartedActivity, which idles the main looper, so
 * asynchronous work such as the version lookup can finish first.
 */
package com.evrerex.snap.rastreiocorreios;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.evrerex.snap.rastreiocorreios.Services.Service;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.useStandIns();
    }

    /**
     * Builds MainActivity and takes it through create, start, resume and visible with setup, then
     * returns the live instance.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The content texts of the SweetAlertDialogs shown so far. */
    private static List<String> sweetAlerts() {
        List<String> texts = new ArrayList<>();
        // Scans every dialog Robolectric recorded as shown, dismissed ones included, so within one
        // test the list grows across start calls and never shrinks.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SweetAlertDialog) {
                // Only the body text is kept, read from the library's content_text view; titles
                // and buttons are ignored.
                texts.add(((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void firstStartShowsTheTabsTheWelcomeAndSchedulesTheAlarmOnce() {
        MainActivity main = start();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Rastrear", tabs.getTabAt(0).getText());
        assertEquals("Favoritos", tabs.getTabAt(1).getText());
        // The expected welcome comes from the string resource, so the check holds whatever text
        // the resource carries.
        String welcome = main.getString(R.string.boasvindas);
        assertEquals(List.of(welcome), sweetAlerts());

        // Exactly one alarm must exist after the first launch, and its 1500000 ms interval is 25
        // minutes, the same interval ServiceTest builds as 25 * 60 * 1000.
        AlarmManager alarmManager = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
        assertEquals(1500000, alarm.getIntervalMs());
        // The PendingIntent must start a service, and the service must be Service rather than an
        // activity or a broadcast.
        assertTrue(shadowOf(alarm.operation).isServiceIntent());
        assertEquals(Service.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // Cancelling here empties the shadow's alarm list, so the count of zero after the second
        // start proves that start scheduled nothing.
        alarmManager.cancel(alarm.operation);

        // A second launch in the same test must neither add a welcome dialog nor schedule another
        // alarm.
        start();
        assertEquals(List.of(welcome), sweetAlerts());
        assertEquals(0, shadowOf(alarmManager).getScheduledAlarms().size());
    }

    @Test
    public void aNewerStoreVersionOffersTheUpdate() {
        start();
        // The update dialog appears only after an asynchronous version lookup, so the looper is
        // idled until an AlertDialog is the showing dialog.
        TestSupport.waitUntil("the update dialog", () -> TestSupport.showingDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) TestSupport.showingDialog();
        assertEquals("Existe uma nova versão disponível, clique aqui para atualizar!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The positive button must open this app's store page through a market URI.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=com.evrerex.snap.rastreiocorreios", TestSupport.nextStartedActivity().getDataString());
    }

    @Test
    public void theTrackingTabMenu() {
        MainActivity main = start();

        // Each menu item is clicked in turn and its started intent consumed at once, so each
        // assertion sees only the intent its own click produced.
        shadowOf(main).clickMenuItem(R.id.atualizar);
        assertEquals("market://details?id=com.evrerex.snap.rastreiocorreios", TestSupport.nextStartedActivity().getDataString());
        shadowOf(main).clickMenuItem(R.id.maisapps);
        assertEquals("market://dev?id=DEVELOPER_ID", TestSupport.nextStartedActivity().getDataString());
        shadowOf(main).clickMenuItem(R.id.share);
        Intent chooser = TestSupport.nextStartedActivity();
        // Share wraps an ACTION_SEND intent in a chooser, and the inner intent travels as
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(main).clickMenuItem(R.id.avaliar);
        // Rating shows a RatingDialog instead of starting an activity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
    }
}
