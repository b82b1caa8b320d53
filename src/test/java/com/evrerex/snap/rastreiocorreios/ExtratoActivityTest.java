/*
 * Shows an Extrato through ExtratoActivity's intent extra and checks both ways it renders the
 * information text. Plain text goes to text views. Text starting with htmlstring loses that marker
 * and is loaded into a single WebView inside the message layout.
 */
package com.evrerex.snap.rastreiocorreios;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evrerex.snap.rastreiocorreios.Entidades.Extrato;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExtratoActivityTest {

    /**
     * Contributor and status are fixed; only the information text varies between tests.
     */
    private static ExtratoActivity show(String informacoes) {
        Extrato extrato = new Extrato();
        extrato.setContribuinte("Maria da Silva");
        extrato.setStatus("Processada");
        extrato.setInformacoes(informacoes);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExtratoActivity.class).putExtra("extrato", extrato);
        return Robolectric.buildActivity(ExtratoActivity.class, intent).setup().get();
    }

    private static String text(ExtratoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAPlainStatementInItsTextViews() {
        ExtratoActivity activity = show("Restituição no 3° lote.");

        assertEquals("Maria da Silva", text(activity, R.id.txtnome));
        assertEquals("Processada", text(activity, R.id.txtstatus));
        assertEquals("Restituição no 3° lote.", text(activity, R.id.txtinfos));
    }

    @Test
    public void showsAnHtmlStatementInAWebView() {
        ExtratoActivity activity = show("htmlstring<p>Restituição no <b>3° lote</b>.</p>");

        ViewGroup message = (ViewGroup) activity.findViewById(R.id.layoutmsg);
        // The WebView is the only child, so no plain text view is shown next to it.
        assertEquals(1, message.getChildCount());
        WebView page = (WebView) message.getChildAt(0);
        assertEquals("<p>Restituição no <b>3° lote</b>.</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
    }
}
