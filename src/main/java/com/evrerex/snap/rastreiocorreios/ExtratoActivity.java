/*
 * Shows an Extrato, received as the "extrato" intent extra, in a tabbed pager with a single
 * InformacoesFragment page. The extract is kept in a static field that getExtrato exposes to other
 * code. Pressing back can first show a rating dialog, once per instance, when RatingPreferences
 * allows it. The banner ad follows the activity lifecycle.
 */
package com.evrerex.snap.rastreiocorreios;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evrerex.snap.rastreiocorreios.Entidades.Extrato;
import com.evrerex.snap.rastreiocorreios.preferences.RatingPreferences;

public class ExtratoActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private ExtratoPagerAdapter pagerAdapter;
    private int tabIndex = 0;
    private AdView adView;

    /**
     * Static, so one value is shared by every instance and outlives the activity. Each onCreate
     * that reads the extra overwrites it, and getExtrato returns null until one has.
     */
    private static Extrato extrato;
    private RatingPreferences ratingHelper;
    private boolean ratingShown = false;

    public static Extrato getExtrato(){
        return extrato;
    }

    private void showRatingDialog() {

        new com.codemybrainsout.ratingdialog.RatingDialog.Builder(this)
                .threshold(4.0F)
                .title("Gostaria de avaliar Consulta Restituição Imposto de Renda com 5 estrelas?")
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
    }

    @Override
    public void onBackPressed() {
        // may be called from onCreate before the rating helper exists
        if (ratingHelper != null && ratingHelper.shouldShowRating() && !ratingShown){
            showRatingDialog();
            ratingShown = true;
        }
        else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extrato);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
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

        pagerAdapter = new ExtratoPagerAdapter(getSupportFragmentManager());

        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // With no extras, getExtras returns null, the call on bundle throws, and the catch calls
        // onBackPressed. A missing or wrong-typed "extrato" extra gives null or a
        // ClassCastException instead. ratingHelper is created only after this block, so any back
        // press from here goes straight to super.
        try {
            Bundle bundle = getIntent().getExtras();
            if(!bundle.equals(null))
            {
                extrato = (Extrato) bundle.get("extrato");
            }
            else{
                onBackPressed();
            }
        }
        catch (Exception ex)
        {
            onBackPressed();
        }

        // Created last, so back presses triggered during the extras check above skip the rating
        // prompt.
        ratingHelper = new RatingPreferences(this);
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

    /**
     * getCount returns 1, so only position 0 is requested and titled "Informações". getItem
     * returns a new InformacoesFragment for any position, and getPageTitle gives null for
     * positions other than 0 and 1.
     */
    public class ExtratoPagerAdapter extends FragmentPagerAdapter {

        public ExtratoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Fragment getItem(int position) {
            return new InformacoesFragment();
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = null;

            switch (position){
                case 0: title = "Informações";
                    break;
                case 1: title = "Parcelas";
                    break;
            }

            return title;
        }
    }
}
