/*
 * Shows the tracking history of one postal code. onCreate reads the event list and the code from
 * the launching Intent, shows the events in a RecyclerView through PacoteAdapter, and derives the
 * status, type, origin and progress bar from the first event. The refresh menu item calls
 * TrackingFetcher.trackDetail, and results come back through the IRetornoRastreio callbacks get
 * and getSimpleLote. Those callbacks replace the shared pacotes list in place and retry with
 * trackSimple when the detailed result is empty. A favorite record keyed by the code is created,
 * refreshed or deleted so it stays in step with the shown status, and the first back press may
 * show a rating prompt instead of leaving.
 */
package com.evrerex.snap.rastreiocorreios;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.evrerex.snap.rastreiocorreios.Entidades.EncomendaFavorita;
import com.evrerex.snap.rastreiocorreios.Interfaces.IRetornoRastreio;

import java.util.ArrayList;
import java.util.List;

public class RastreioActivity extends android.support.v7.app.AppCompatActivity implements IRetornoRastreio {


    /**
     * Created in onCreate and dismissed in both tracking callbacks, so a callback before onCreate
     * finishes would dereference null.
     */
    public SweetAlertDialog loadingDialog;
    /**
     * Created in onCreate with this activity as both context and callback target, so its results
     * arrive in get or getSimpleLote.
     */
    private com.evrerex.snap.rastreiocorreios.TrackingFetcher loader;
    /**
     * Same list object that onCreate hands to PacoteAdapter, so the callbacks clear and refill it
     * rather than reassigning it; element 0 is read by updateStatus as the current event.
     */
    List<com.evrerex.snap.rastreiocorreios.Entidades.Pacote> pacotes;
    com.evrerex.snap.rastreiocorreios.adapter.PacoteAdapter adapter;
    TextView statusText, tipoText, origemText;
    String codigo;
    /**
     * Date of the first event, set by updateStatus and copied into a newly saved favorite.
     */
    String dataStatus;
    private RoundCornerProgressBar progressBar;
    private com.evrerex.snap.rastreiocorreios.preferences.RatingPreferences rateHelper;
    /**
     * Limits the rating prompt to one showing per activity instance; after it, back presses leave
     * normally.
     */
    private boolean rateShown = false;
    /**
     * Its label doubles as the favorite state: the click handler compares the text with
     * "Favoritar", and saving, loading or removing a favorite rewrites the text.
     */
    Button favoritarButton;
    com.google.android.gms.ads.AdView adView;



    /**
     * Asks for a description and saves a new EncomendaFavorita built from the code, the labels
     * currently on screen and today's date in dd/MM/yyyy. A blank or whitespace-only description
     * keeps the dialog open and only shows a toast.
     */
    private void showFavoriteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.modal_favoritar);
        dialog.setCancelable(true);

        // The transparent window background means only the layout's own background is drawn, not
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button save = (Button) dialog.findViewById(R.id.btnfavoritar);
        final MaterialEditText edtdesc = (MaterialEditText) dialog.findViewById(R.id.edtdescricao);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!edtdesc.getText().toString().trim().isEmpty()) {

                    EncomendaFavorita fav = new EncomendaFavorita();
                    fav.setCodigo(codigo);
                    fav.setData(org.joda.time.DateTime.now().toString("dd/MM/yyyy"));
                    fav.setStatus(statusText.getText().toString());
                    fav.setDatastatus(dataStatus);
                    fav.setDescricao(edtdesc.getText().toString().trim());
                    fav.setOrigem(origemText.getText().toString());
                    fav.setTipo(tipoText.getText().toString());
                    fav.save();
                    // Switching the label here makes the next click on the button go to
                    // confirmUnfavorite instead of this dialog.
                    favoritarButton.setText("Desmarcar Favorito");
                    Toast.makeText(getApplicationContext(), "Favoritado com sucesso! Você será notificado em qualquer alteração de status", Toast.LENGTH_LONG).show();
                    dialog.cancel();

                } else {
                    Toast.makeText(getApplicationContext(), "Insira uma descrição válida", Toast.LENGTH_LONG).show();

                }
            }
        });

        dialog.show();
    }

    /**
     * Deletion needs an explicit SIM; NÃO only dismisses, and setCancelable(false) stops a back
     * press or an outside tap from closing the prompt.
     */
    private void confirmUnfavorite() {
        SweetAlertDialog mDialog = new SweetAlertDialog(RastreioActivity.this, SweetAlertDialog.WARNING_TYPE);
        mDialog.setTitleText("Confirmação");
        mDialog.setContentText("Tem certeza que deseja desmarcar como favorito esse objeto?");
        mDialog.setConfirmText("SIM");
        mDialog.setCancelText("NÃO");
        mDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        mDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                removeFavorite();

            }
        });

        mDialog.setCancelable(false);
        mDialog.show();


    }

    /**
     * Reads pacotes.get(0), so it needs a non-empty list; an empty list throws
     * IndexOutOfBoundsException. Status texts are matched exactly after trimming. For example,
     * "Objeto entregue ao destinatário" gives 100 and dark green, "Objeto postado" gives 15, and
     * out for delivery or a missed delivery attempt gives 75. Any other text gives 50.
     */
    private void updateStatus() {
        origemText.setText(com.evrerex.snap.rastreiocorreios.Services.SiglaLookup.findCountryBySuffix(codigo));
        tipoText.setText(com.evrerex.snap.rastreiocorreios.Services.SiglaLookup.findObjectTypeByPrefix(codigo));
        dataStatus = pacotes.get(0).getData();
        String status = pacotes.get(0).getStatus().trim();
        statusText.setText(status);
        if (status.equals("Objeto postado")) {
            progressBar.setProgress(15);
            progressBar.setProgressColor(Color.parseColor("#90caf9"));
        } else if (status.equals("Objeto saiu para entrega ao destinatário") || status.equals("A entrega não pode ser efetuada - Carteiro não atendido")) {
            progressBar.setProgress(75);
            progressBar.setProgressColor(Color.parseColor("#69f0ae"));
        } else if (status.equals("Objeto entregue ao destinatário")) {
            progressBar.setProgress(100);
            progressBar.setProgressColor(Color.parseColor("#00c853"));
        } else {
            progressBar.setProgress(50);
            progressBar.setProgressColor(Color.parseColor("#2196f3"));
        }

    }

    /**
     * Only builds and configures the dialog. The refresh menu item shows it, and the tracking
     * callbacks dismiss it.
     */
    private void showLoadingDialog() {
        loadingDialog = new SweetAlertDialog(RastreioActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loadingDialog.setTitleText("Carregando...");
        loadingDialog.setCancelable(false);


    }

    /**
     * Builds the library's rating dialog with fixed Portuguese texts and grey button colors and
     * shows it at once.
     */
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

    public void showError(String msg) {
        SweetAlertDialog mDialog = new SweetAlertDialog(RastreioActivity.this);
        mDialog.setTitleText("Ops!");
        mDialog.setContentText(msg);
        mDialog.show();
    }


    /**
     * Detailed result. A non-empty list replaces the shown events, then refreshes the labels and
     * the stored favorite. An empty one leaves the loading dialog up and retries the same code
     * with trackSimple.
     */
    @Override
    public void get(List<com.evrerex.snap.rastreiocorreios.Entidades.Pacote> pct, Long idbanco) {
        if (!pct.isEmpty()) {
            loadingDialog.dismiss();
            // Clearing and refilling keeps the adapter's own list object; notifyDataSetChanged
            // must follow so the rows are redrawn.
            pacotes.clear();
            pacotes.addAll(pct);
            adapter.notifyDataSetChanged();
            updateStatus();
            loadFavorite();
        } else {
            loader.trackSimple(codigo);
        }
    }

    /**
     * Simple result. The loading dialog is dismissed in both branches, so an empty list ends the
     * load with an error dialog instead of another retry.
     */
    @Override
    public void getSimpleLote(List<com.evrerex.snap.rastreiocorreios.Entidades.Pacote> pct, String cod, String mensagem, Long idbanco) {
        loadingDialog.dismiss();
        if (!pct.isEmpty()) {
            pacotes.clear();
            pacotes.addAll(pct);
            adapter.notifyDataSetChanged();
            updateStatus();
            loadFavorite();
        } else {
            showError("Ocorreu um erro, por favor tente novamente mais tarde.");
        }
    }

    /**
     * Looks up favorites by code. If there are any, the first one is reloaded by id, and its
     * status, type and origin are overwritten with the current labels, so updateStatus must run
     * first. Its description then becomes the screen title.
     */
    public void loadFavorite(){
        List<EncomendaFavorita> favs = EncomendaFavorita.find(EncomendaFavorita.class, "codigo = ?", codigo);
        if(!favs.isEmpty()){
            favoritarButton.setText("Desmarcar Favorito");
            EncomendaFavorita fav = EncomendaFavorita.findById(EncomendaFavorita.class, favs.get(0).getId());
            fav.setStatus(statusText.getText().toString());
            fav.setTipo(tipoText.getText().toString());
            fav.setOrigem(origemText.getText().toString());
            fav.save();
            setTitle(favs.get(0).getDescricao());
        }
    }
     /**
      * Deletes every favorite row with this code, not only the first, and resets the label so the
      * next click opens the save dialog.
      */
     public void removeFavorite(){
        EncomendaFavorita.deleteAll(EncomendaFavorita.class,"codigo = ?",codigo);
         favoritarButton.setText("Favoritar");
    }

    @Override
    public void onBackPressed() {
        // When shouldShowRating allows it, the first back press only opens the rating prompt and
        // the second one leaves; otherwise back leaves at once.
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
        setContentView(R.layout.activity_rastreio);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        adView = (com.google.android.gms.ads.AdView) findViewById(R.id.banner);
        // Ad load failures are caught and ignored, so the screen still opens without the banner.
        try {
            System.out.println("requestad banner");
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        }catch (Exception ex){

        }

        favoritarButton = (Button) findViewById(R.id.btnfavoritar);
              favoritarButton.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      if (favoritarButton.getText().toString().equalsIgnoreCase("Favoritar")) {
                          showFavoriteDialog();
                      }else{
                          confirmUnfavorite();
                      }
                  }
              });
        statusText = (TextView) findViewById(R.id.txtstatus);
        tipoText = (TextView) findViewById(R.id.txttipo);
        origemText = (TextView) findViewById(R.id.txtorigem);
        // Both extras are required: with no extras getExtras() returns null, and a value of
        // another type fails the cast, so onCreate throws. The list received here becomes the
        // adapter's backing list.
        pacotes = (ArrayList<com.evrerex.snap.rastreiocorreios.Entidades.Pacote>) getIntent().getExtras().get("rastreio");
        codigo = (String) getIntent().getExtras().get("codigo");
        loader = new com.evrerex.snap.rastreiocorreios.TrackingFetcher(this, this);

        RecyclerView recycler = (RecyclerView) findViewById(R.id.rastreiolst);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recycler.setLayoutManager(llm);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        adapter = new com.evrerex.snap.rastreiocorreios.adapter.PacoteAdapter(pacotes);

        recycler.setAdapter(new recycler.items.animator.adapters.AnimatedAdapter<>(adapter, recycler));

        progressBar = (RoundCornerProgressBar) findViewById(R.id.progress);
        progressBar.setProgressBackgroundColor(Color.parseColor("#808080"));
        // The values updateStatus sets (15, 50, 75, 100) are on this 0 to 100 scale.
        progressBar.setMax(100);
        // Order matters: loadFavorite writes back the labels that updateStatus has just set, and
        // the loading dialog must exist before the refresh item can show it.
        updateStatus();
        loadFavorite();
        showLoadingDialog();

        rateHelper = new com.evrerex.snap.rastreiocorreios.preferences.RatingPreferences(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        new MenuInflater(this).inflate(R.menu.rastreio_menu, menu);
        return true;
    }

  @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // Refresh shows the loading dialog and requests the detailed track; with no network it
        // only shows a toast. The method returns true for every item, handled or not.
        if (id == R.id.atualizar) {
            if (com.evrerex.snap.rastreiocorreios.preferences.AppUtils.isNetworkAvailable(this)) {
                loadingDialog.show();
            loader.trackDetail(codigo);
            } else {
                Toast.makeText(this, "Por favor, verifique sua conexão com a internet", Toast.LENGTH_LONG).show();

            }
        }
            return true;

        }

        @Override
        public void onPause () {
            if (adView != null) {
                adView.pause();
            }
            super.onPause();
        }

        @Override
        public void onResume () {
            super.onResume();
            if (adView != null) {
                adView.resume();
            }
        }
}
