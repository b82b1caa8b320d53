/*
 * Shows a postage price and delivery time quote as a list of label and value rows. onCreate reads
 * a PrecoCorreio from the Intent extra "resultado", buildPriceItems turns its string fields into
 * ItemCalcValorPrazo rows, and PrazoValorAdapter displays them. The first back press may show a
 * rating prompt instead of leaving, and the banner ad is paused, resumed and destroyed with the
 * activity.
 */
package com.evrerex.snap.rastreiocorreios;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ResultadoPracoPrazoActivity extends android.support.v7.app.AppCompatActivity {

    com.evrerex.snap.rastreiocorreios.Entidades.PrecoCorreio preco;
    RecyclerView recyclerView;
    com.evrerex.snap.rastreiocorreios.adapter.PrazoValorAdapter adapter;
    com.google.android.gms.ads.AdView adView;

    /**
     * The total and the delivery time rows are always added first. Each optional amount is added
     * only when it is non-null, non-empty and not "0,00". Amounts stay as the strings received and
     * get the "R$ " prefix, so a total of "23,50" is shown as "R$ 23,50", and a delivery time of 3
     * is shown as "Postagem + 3 dias úteis".
     */
    private List<com.evrerex.snap.rastreiocorreios.Entidades.ItemCalcValorPrazo> buildPriceItems() {
        List<com.evrerex.snap.rastreiocorreios.Entidades.ItemCalcValorPrazo> data = new ArrayList<>();
        data.add(new com.evrerex.snap.rastreiocorreios.Entidades.ItemCalcValorPrazo("Valor total", "R$ " + preco.getValor()));
        data.add(new com.evrerex.snap.rastreiocorreios.Entidades.ItemCalcValorPrazo("Prazo de entrega", "Postagem + " + preco.getPrazoEntrega() + " dias úteis"));

        if (preco.getValorSemAdicionais() != null) {
            // Also skipped when it equals the total, since it would only repeat the first row.
            if (!preco.getValorSemAdicionais().equals("0,00") && !preco.getValorSemAdicionais().equals("") && !preco.getValorSemAdicionais().equals(preco.getValor())) {
                data.add(new com.evrerex.snap.rastreiocorreios.Entidades.ItemCalcValorPrazo("Valor sem adicionais", "R$ " + preco.getValorSemAdicionais()));
            }
        }

        if (preco.getValorMaoPropria() != null) {
            if (!preco.getValorMaoPropria().equals("0,00") && !preco.getValorMaoPropria().equals("")) {
                data.add(new com.evrerex.snap.rastreiocorreios.Entidades.ItemCalcValorPrazo("Valor mão própria", "R$ " + preco.getValorMaoPropria()));
            }
        }

        if (preco.getValorAvisoRecebimento() != null) {
            if (!preco.getValorAvisoRecebimento().equals("0,00") && !preco.getValorAvisoRecebimento().equals("")) {
                data.add(new com.evrerex.snap.rastreiocorreios.Entidades.ItemCalcValorPrazo("Valor aviso de recebimento", "R$ " + preco.getValorAvisoRecebimento()));
            }
        }

        if (preco.getValorValorDeclarado() != null) {
            if (!preco.getValorValorDeclarado().equals("0,00") && !preco.getValorValorDeclarado().equals("")) {
                data.add(new com.evrerex.snap.rastreiocorreios.Entidades.ItemCalcValorPrazo("Valor declarado", "R$ " + preco.getValorValorDeclarado()));
            }
        }

        // The flag is compared with "S" and "N". "S" becomes SIM, and "N" is replaced by a note
        // that delivery happens at the nearest enabled post office; any other non-empty value is
        // shown unchanged.
        if(preco.getEntregaDomiciliar() != null){
            if(!preco.getEntregaDomiciliar().equals("")){
                String item = preco.getEntregaDomiciliar();
                if(preco.getEntregaDomiciliar().equals("S")){
                    item = "SIM";
                }
                if(preco.getEntregaDomiciliar().equals("N")){
                    item = "A entrega será realizada na unidade dos Correios habilitada mais próxima do endereço do destinatário.";
                }
                data.add(new com.evrerex.snap.rastreiocorreios.Entidades.ItemCalcValorPrazo("Entrega domiciliar", item));
            }
        }


        // Same mapping as home delivery, except that "N" becomes NÃO.
        if(preco.getEntregaSabado() != null){
            if(!preco.getEntregaSabado().equals("")){
                String item = preco.getEntregaSabado();
                if(preco.getEntregaSabado().equals("S")){
                    item = "SIM";
                }
                if(preco.getEntregaSabado().equals("N")){
                    item = "NÃO";
                }
                data.add(new com.evrerex.snap.rastreiocorreios.Entidades.ItemCalcValorPrazo("Entrega sábado", item));
            }
        }

        return data;
    }

    private void showRatingDialog() {


        new com.codemybrainsout.ratingdialog.RatingDialog.Builder(this)
                .threshold(4)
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


    }

    /**
     * Limits the rating prompt to one showing per instance; rateHelper, created in onCreate,
     * decides whether it is offered at all.
     */
    private boolean rateShown = false;
    private com.evrerex.snap.rastreiocorreios.preferences.RatingPreferences rateHelper;

    @Override
    public void onBackPressed() {
        // The first back press only opens the rating prompt when it is due; the second one leaves.
        if (rateHelper.shouldShowRating()) {
            if (!rateShown) {
                showRatingDialog();
                rateShown = true;
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultado_praco_prazo);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Created before the ad request and before the Intent extra is read.
        rateHelper = new com.evrerex.snap.rastreiocorreios.preferences.RatingPreferences(this);
        adView = (com.google.android.gms.ads.AdView) findViewById(R.id.banner);
        try {
            System.out.println("requestad banner");
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        }catch (Exception ex){

        }
        // Requires the "resultado" extra holding a PrecoCorreio; with no extras getExtras()
        // returns null and this line throws.
        preco = (com.evrerex.snap.rastreiocorreios.Entidades.PrecoCorreio) getIntent().getExtras().get("resultado");
        recyclerView = (RecyclerView) findViewById(R.id.lst);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        // The rows are built once from the quote here and are not rebuilt later.
        adapter = new com.evrerex.snap.rastreiocorreios.adapter.PrazoValorAdapter(buildPriceItems());
        recyclerView.setAdapter(adapter);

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
