/*
 * Shows a fixed schedule of seven lots built in memory, one row each with lot label, date, rate
 * and a cut-off value. CronogramaAdapter supplies the rows and is wrapped in an AnimatedAdapter,
 * which the RecyclerView draws through. Pressing back from the toolbar or the device can first
 * show a rating dialog, once per activity instance, when RatingPreferences allows it. The banner
 * ad follows the activity lifecycle.
 */
package com.evrerex.snap.rastreiocorreios;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evrerex.snap.rastreiocorreios.Entidades.Cronograma;
import com.evrerex.snap.rastreiocorreios.adapter.CronogramaAdapter;
import com.evrerex.snap.rastreiocorreios.preferences.RatingPreferences;

import java.util.ArrayList;
import java.util.List;

public class CronogramaActivity extends AppCompatActivity {

    private RecyclerView cronogramaList;
    private CronogramaAdapter cronogramaAdapter;
    private recycler.items.animator.adapters.AnimatedAdapter wrappedAdapter;
    private AdView adView;
    private RatingPreferences ratingHelper;
    private Context context = this;
    /**
     * Per-instance flag that limits the rating prompt to one showing. It starts false again
     * whenever the activity is recreated.
     */
    private boolean ratingShown = false;

    /**
     * The three arrays are parallel, so index i fills row i. The loop runs i = 0..6, so each array
     * needs at least seven entries; i = 0 gives the label "1° Lote" with "16/06/17", "1,93%" and
     * "*".
     */
    private List<Cronograma> buildCronogramas(){
        String[] datas = {"16/06/17", "17/07/17", "15/08/17", "15/09/17", "16/10/17", "16/11/17", "15/12/17"};
        String[] remuneracao = {"1,93%", "2,74%", "3,54%", "4,34", "n.d", "n.d", "n.d"};
        String[] ate = {"*", "04/03/2017", "20/03/2017", "09/04/2017", "", "", ""};

        List<Cronograma> cronogramas = new ArrayList<>();
        for(int i=0; i <= 6; i++)
        {
            Cronograma cr = new Cronograma();
            cr.setLote((i+1) + "° Lote");
            cr.setData(datas[i]);
            cr.setRemuneracao(remuneracao[i]);
            cr.setAte(ate[i]);

            cronogramas.add(cr);
        }

        return cronogramas;
    }

    /**
     * A new dialog is built on each call. Its texts and colours are fixed here.
     */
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
        // The first qualifying back press shows the dialog and is consumed; the next press goes to
        // super and leaves. ratingHelper is set at the end of onCreate, before any click can
        // arrive.
        if (ratingHelper.shouldShowRating() && !ratingShown){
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
        setContentView(R.layout.activity_cronograma);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        adView = (AdView) findViewById(R.id.banner);
        try {
            System.out.println("requestad banner");
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        catch (Exception ex)
        {

        }

        cronogramaList = (RecyclerView) findViewById(R.id.lstcronograma);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cronogramaList.setLayoutManager(layoutManager);

        cronogramaAdapter = new CronogramaAdapter(buildCronogramas(), this);

        // The list is given the wrapper, not cronogramaAdapter, so all row binding passes through
        // the wrapper.
        wrappedAdapter = new recycler.items.animator.adapters.AnimatedAdapter<>(cronogramaAdapter, cronogramaList);

        cronogramaList.setAdapter(wrappedAdapter);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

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
}
