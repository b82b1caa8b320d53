/*
 * Opens GenericTextActivity with a title and an HTML body. Checks the action bar title, and that
 * the WebView loads the body inside a font tag with size 3, justify and a grey colour.
 */
package com.evrerex.snap.rastreiocorreios;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GenericTextActivityTest {

    @Test
    public void showsTheTitleAndTheHtml() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericTextActivity.class)
                .putExtra("title", "Prazos").putExtra("html", "<p>Entrega em <b>5 dias</b>.</p>");
        GenericTextActivity activity = Robolectric.buildActivity(GenericTextActivity.class, intent).setup().get();

        assertEquals("Prazos", activity.getSupportActionBar().getTitle());
        WebView page = (WebView) activity.findViewById(R.id.webview);
        // The body passes through unchanged inside the activity's wrapper.
        assertEquals("<font size=3 align=\"justify\" color=\"#636363\"><p>Entrega em <b>5 dias</b>.</p></font>",
                shadowOf(page).getLastLoadDataWithBaseURL().data);
    }
}
