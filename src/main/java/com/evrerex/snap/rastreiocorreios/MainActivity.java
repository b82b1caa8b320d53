/*
 * Runs the main screen: a two-tab pager for tracking lookup and favorites, a banner ad, an
 * interstitial ad, a rating prompt, a version check and a one-time welcome dialog. onCreate sets
 * these up in order. The interstitial listener reloads the ad after each close and retries failed
 * loads a limited number of times. showInterstitialIfReady is static so it can be called without
 * an instance. The static fields (interstitial, counter, loading dialog, analytics) are assigned
 * only in onCreate, so they stay null until this activity has been created.
 */
package com.evrerex.snap.rastreiocorreios;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.evrerex.snap.rastreiocorreios.Entidades.MenuItem;
import com.evrerex.snap.rastreiocorreios.Interfaces.IMenu;
import com.evrerex.snap.rastreiocorreios.Interfaces.IVersionName;
import com.evrerex.snap.rastreiocorreios.Services.AlarmScheduler;
import com.evrerex.snap.rastreiocorreios.Services.VersionChecker;
import com.evrerex.snap.rastreiocorreios.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener, IMenu, IVersionName {

    /**
     * Static so showInterstitialIfReady can reach it without an instance; replaced each time
     * onCreate runs.
     */
    private static InterstitialAd interstitialAd;
    private ViewPager viewPager;
    /**
     * Number of showInterstitialIfReady calls since the last reset; set to 0 in onCreate and after
     * each shown ad.
     */
    public static int interstitialCount;
    private AdView bannerAd;
    private MainPagerAdapter pagerAdapter;
    /**
     * Holds the progress dialog from the most recent onCreate; static, so it is reachable without
     * an activity instance.
     */
    public static SweetAlertDialog loadingDialog;
    private List<MenuItem> menuItems = new ArrayList<MenuItem>();
    public static com.google.firebase.analytics.FirebaseAnalytics analytics;
    /**
     * Counts failed interstitial loads for this activity's life and is never reset: the first and
     * second failures retry, the third (count 3) does not.
     */
    private int adFailCount = 0;
    /**
     * Supplies the two tabs: position 0 is the lookup page and 1 the favorites page, and
     * getPageTitle gives their titles in the same order.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {


        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        /**
         * FragmentPagerAdapter keeps created fragments in the fragment manager and only asks for a
         * position it has not built yet, so each call builds a fresh fragment.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new ConsultaFragment();
                case 1:

                    return new FavoritosFragment();
            }
            // Not reached while getCount returns 2, since the pager only asks for positions 0 and
            // 1.
            return null;
        }

        @Override
        public int getCount() {

            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {

            switch (position) {
                case 0:
                    return "Rastrear";
                case 1:
                    return "Favoritos";
            }
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.onBackPressed();
            }
        });
        b.a.a.a.a_2.a(this);
        // Restarts the interstitial cycle each time the activity is created.
        interstitialCount = 0;
        // Only builds the progress dialog; nothing here shows it.
        showLoadingDialog();
        analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(this);
        bannerAd = (AdView) findViewById(R.id.banner);
        // The prompt is built and show() is called on every creation; session(2) and
        // threshold(4.0F) are passed to the library's builder for it to apply.
        new com.codemybrainsout.ratingdialog.RatingDialog.Builder(this)
                .threshold(4.0F)
                .session(2)
                .title("Gostaria de avaliar o App com 5 estrelas? Você estará ajudando para o desenvolvimento contínuo do mesmo.")
                .titleTextColor(R.color.black)
                .positiveButtonText("Mais tarde")
                .negativeButtonText("Não Incomodar")
                .positiveButtonTextColor(R.color.grey_500)
                .negativeButtonTextColor(R.color.grey_500)
                .formTitle("Enviar Sugestão")
                .formHint("Com o que podemos melhorar?")
                .formSubmitText("Enviar")
                .formCancelText("Cancelar")
                .build()
                .show();
        // A failed banner request is ignored so the rest of setup still runs.
        try
        {
            System.out.println("requestad banner");
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            bannerAd.loadAd(adRequest);
        }
        catch(Exception e)
        {

        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter2));
        // Keeps an interstitial loaded: a closed ad triggers a new load, and a load failure
        // retries while adFailCount is 2 or less.
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                adFailCount++;
                if ( adFailCount <= 2) loadInterstitial();

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadInterstitial();
            }
        });
        // First load request; later loads come from the listener callbacks.
        loadInterstitial();
        // The second argument is this activity as IVersionName, whose versao shows the update
        // dialog.
        new VersionChecker(this,this);
        // Logs the app-open event with id "0"; analytics must already be set, as it is a few lines
        // above.
        logSelection("abriu");

        // setupWithViewPager builds one tab per page, titled by getPageTitle.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        AlarmScheduler alarmScheduler = new AlarmScheduler(MainActivity.this);
        AppPreferences preferences = new AppPreferences(MainActivity.this);
        // Schedules the background alarm only once: the flag saved right after keeps later
        // launches from scheduling it again.
        if (!preferences.isAlarmEnabled()){
            alarmScheduler.schedule();
            preferences.enableAlarm();
        }
        // The flag is saved before the dialog shows, so the welcome text appears on the first
        // launch only, even if it is never confirmed.
        if (!preferences.isWelcomeShown()){
            preferences.setWelcomeShown(true);
            showWelcomeDialog();
        }
    }

    @Override
    public void onClick(View v) {


    }

    /**
     * Maps an action name to a fixed id and name and logs both as a select_content event. For
     * example "abriu" logs id "0" and name "abriu". An unknown action matches no case and logs
     * empty strings. Uses the static analytics, so onCreate must have run first.
     */
    private void logSelection(String action)
    {
        String id = "";
        String name = "";
        Bundle params = new Bundle();
        switch (action){
            case "consultar":
                id = "1";
                name ="consultar";
                break;
            case "cronograma":
                id = "2";
                name ="cronograma";
                break;
            case "maisapps":
                id = "8";
                name ="maisapps";
                break;
            case "compartilhar":
                id = "9";
                name ="compartilhar";
                break;
            case "avaliar":
                id = "7";
                name ="avaliar";
                break;
            case "abriu":
                id = "0";
                name ="abriu";
                break;
        }

        params.putString("item_id",id);
        params.putString("item_name",name);
        params.putString("content_type",name);
        analytics.logEvent("select_content",params);
    }

    /**
     * IVersionName callback: shows the received text in a dialog that cannot be cancelled by
     * tapping outside it. OK opens the store page, and Mais Tarde only closes it.
     */
    @Override
    public void versao(String version) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(MainActivity.this);
        builder.setMessage(version)
                .setCancelable(false)
                .setNegativeButton("Mais Tarde", null)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        openPlayStore();
                    }
                });
        android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onPause() {

        // Skips the pause when the banner view was not found in the layout.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An exception while reloading favorites is swallowed so the banner still resumes.
        try
        {
            // Only refresh the favorites when coming back, not on the first resume
            if (resumed)
            {
                FavoritosFragment.loadFavorites();
            }
        }
        catch (Exception e)
        {

        }
        // Set only after the check, so the call right after onCreate still sees false.
        resumed = true;

        if (bannerAd != null) {
            bannerAd.resume();
        }

    }


    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Starts false for each new activity instance; onResume sets it.
     */
    private boolean resumed = false;

    @Override
    public void onBackPressed() {

        super.onBackPressed();


    }

    private void showLoadingDialog()
    {
        loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loadingDialog.setTitleText("Carregando...");
        loadingDialog.setCancelable(false);
    }

    /**
     * Shows the ad only when the counter is 2 and the ad is loaded, then resets the counter to 0;
     * otherwise the counter is incremented. Starting from 0, the first two calls raise the counter
     * to 1 and 2, and the third call shows the ad.
     */
    public static void showInterstitialIfReady()
    {
        if (interstitialCount == 2 && interstitialAd.isLoaded())
        {
            interstitialAd.show();
            interstitialCount =0;
        }
        else interstitialCount+=1;




    }

    /**
     * Exceptions thrown while building or sending the request are swallowed.
     */
    private void loadInterstitial() {
        System.out.println("requestad inters2");
        try
        {
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
        catch(Exception e)
        {
        }
    }

    /**
     * Opens this app's listing through the market scheme and falls back to the web URL when no
     * activity can handle it.
     */
    public void openPlayStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.evrerex.snap.rastreiocorreios")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evrerex.snap.rastreiocorreios")));
        }
    }
    private void showWelcomeDialog()
    {
        SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setTitleText("Atenção");
        dialog.setContentText(getString(R.string.boasvindas));
        dialog.setConfirmText("Entendi");
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * IMenu callback with an empty body, so menu item clicks have no effect on this screen.
     */
    @Override
    public void itemClick(Intent intent, int requestCode, String appName) {

    }

    /**
     * The IMenu back action goes through onBackPressed, like the toolbar navigation button.
     */
    @Override
    public void back() {
        onBackPressed();
    }
}
