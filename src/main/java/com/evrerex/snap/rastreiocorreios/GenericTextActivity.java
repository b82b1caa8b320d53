/*
 * Shows a title and an HTML body passed as the "title" and "html" intent extras, in a WebView with
 * a transparent background. The body is wrapped in a font tag that sets size, justification and
 * grey colour. The banner ad follows the activity lifecycle.
 */
package com.evrerex.snap.rastreiocorreios;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GenericTextActivity extends AppCompatActivity {

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_text);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        adView = (AdView) findViewById(R.id.banner);
        try {
            System.out.println("requestad banner");
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        catch (Exception ex)
        {

        }

        WebView webView = (WebView) findViewById(R.id.webview);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String html = intent.getStringExtra("html");
        setTitle(title);

        // Non-null here, because setSupportActionBar was called with the toolbar above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView.setBackgroundColor(Color.TRANSPARENT);
        // The HTML is inserted into the markup as is, with no base URL. A missing "html" extra
        // becomes the text "null" through string concatenation.
        webView.loadDataWithBaseURL(null,"<font size=3 align=\"justify\" color=\"#636363\">"+html+"</font>", "text/html", "UTF-8", null);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
