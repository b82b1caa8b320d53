/*
 * Chooses the first screen from the Intent extra "tipo" while loading an interstitial ad. The news
 * path and the default path wait for the ad load, with one retry after a failure, then open the
 * next screen and show the ad if it loaded. With network, the default path first downloads the app
 * menu and continues in DownloadCompleted. "update" and any unrecognised value open a Play Store
 * page instead.
 */
package com.evrerex.snap.rastreiocorreios;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.evrerex.snap.rastreiocorreios.Interfaces.IMenuApps;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends android.support.v7.app.AppCompatActivity implements IMenuApps {

    private InterstitialAd interstitial;

    /**
     * Counts failed ad loads across retries and is never reset: the first failure makes it 1 and
     * reloads, the second makes it 2 and moves on.
     */
    private int failedAttempts = 0;

    private void showInterstitial(final String tipo) {
        interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The listener is the only way onward on these paths, so the next screen opens
                // either after a load or after the second failure.
                openNextScreen(tipo);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // retry the load once before moving on without the ad
                failedAttempts++;
                if (failedAttempts <= 1) {
                    loadInterstitial();
                } else {
                    openNextScreen(tipo);
                }
            }


        });

        loadInterstitial();


    }

    private void openNextScreen(String tipo) {
        // On both paths the next activity is started first, and the ad is shown afterwards only if
        // it finished loading.
        if (tipo == "news") {
            startActivity(new Intent(getBaseContext(), NewsActivity.class).putExtra("tipo", "news"));
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        } else {
            if (com.evrerex.snap.rastreiocorreios.preferences.AppUtils.isNetworkAvailable(this)) {
                // With network the menu download runs and DownloadCompleted opens the menu;
                // without it the menu opens directly with no app list.
                new com.evrerex.snap.rastreiocorreios.Services.MenuAppsDownloader(this, this);
            } else {
                startActivity(new Intent(getBaseContext(), MenuActivity.class));
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        }
    }


    private void openAppStore(String packageName) {
        try {
            // The extra value is appended to a fixed package prefix. The market scheme is tried
            // first, and the web page is opened when no app handles it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.evrerex.snap." + packageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evrerex.snap." + packageName)));
        }

    }

    private void handleIntentExtra() {

        try {

            // Any exception here, such as missing extras or a null "tipo", falls back to the
            // default menu path.
            String tipo = getIntent().getExtras().getString("tipo");
            if (tipo.equals("news")) {
                showInterstitial("news");
            } else if (tipo.equals("update")) {
                openUpdatePage();
            } else if (tipo.equals("cronograma")) {
                // "cronograma" takes the same path as the default.
                showInterstitial("");
            } else {
                openAppStore(tipo);
            }
        } catch (Exception e) {
            showInterstitial("");
        }

    }

    private void loadInterstitial() {
        System.out.println("requestad intersplash");
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);
    }

    @Override
    public void Click(String app) {


    }

    @Override
    public void DownloadCompleted(List<com.evrerex.snap.rastreiocorreios.Entidades.MenuApps> menu) {

        // An empty list opens the menu without the extra; otherwise the list is passed as a
        // Serializable ArrayList under "menuapps".
        if(menu.isEmpty()){
            startActivity(new Intent(getBaseContext(), MenuActivity.class));
        }else{
        startActivity(new Intent(getBaseContext(), MenuActivity.class).putExtra("menuapps", (ArrayList)menu));
        }
        if (interstitial.isLoaded()) {
            interstitial.show();
        }

    }

    public void openUpdatePage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.evrerex.snap.rastreiocorreios")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evrerex.snap.rastreiocorreios")));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Ads are initialised and the interstitial is created before handleIntentExtra, because
        // the ad paths it chooses load and show this interstitial.
        MobileAds.initialize(this, getString(R.string.admobid));
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.intersplash));
        handleIntentExtra();

    }
}
