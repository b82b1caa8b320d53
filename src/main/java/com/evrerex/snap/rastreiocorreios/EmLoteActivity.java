/*
 * Builds a batch of tracking codes with descriptions, then fetches tracking for each code through
 * TrackingFetcher and saves each one as an EncomendaFavorita with its latest status. The pending
 * list is shared with LoteAdapter, and the ILote method remover lets a row be dropped.
 * getSimpleLote handles each code's result and counts it in processed. Once the count reaches the
 * batch size, it closes the loading dialog and shows an alert whose confirm leaves the screen. The
 * banner ad follows the activity lifecycle.
 */
package com.evrerex.snap.rastreiocorreios;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.evrerex.snap.rastreiocorreios.Entidades.EncomendaFavorita;
import com.evrerex.snap.rastreiocorreios.Entidades.Pacote;
import com.evrerex.snap.rastreiocorreios.Interfaces.ILote;
import com.evrerex.snap.rastreiocorreios.Interfaces.IRetornoRastreio;
import com.evrerex.snap.rastreiocorreios.adapter.LoteAdapter;
import com.evrerex.snap.rastreiocorreios.preferences.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class EmLoteActivity extends AppCompatActivity  implements ILote, IRetornoRastreio {

    private MaterialEditText codigoField;
    private MaterialEditText descricaoField;
    private RecyclerView loteList;
    private LoteAdapter loteAdapter;
    private TrackingFetcher loteTracker;
    private TextView addButton;
    private Button finalizarButton;
    private AdView adView;

    /**
     * Replaced on each initLoadingDialog call.
     */
    private SweetAlertDialog loadingDialog;
    /**
     * Backing list for LoteAdapter. adicionarEncomenda keeps its codes unique, and its size is the
     * target that processed is compared with.
     */
    private List<EncomendaFavorita> encomendas = new ArrayList<>();
    /**
     * Reset to 0 at the start of each batch and raised once per getSimpleLote call.
     */
    private int processed;

    /**
     * A new TrackingFetcher is created for each run, and one request is issued per entry in list
     * order. An empty list only gets a toast; the dialog is not shown.
     */
    private void startLoteTracking(){
        if(!encomendas.isEmpty())
        {
            // Shown before any request goes out, so it is already up when results start arriving.
            loadingDialog.show();
            processed = 0;

            loteTracker = new TrackingFetcher(this, this);
            for (EncomendaFavorita enc : encomendas){
                loteTracker.trackSimpleLote(enc.getCodigo(), enc.getDescricao());
            }
        }
        else{
            Toast.makeText(this, "Adicione objetos para finalizar", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Both trimmed fields are required. The code is compared as exact, trimmed text; because the
     * watcher in onCreate upper-cases the code field, typing "ab123" when "AB123" is listed counts
     * as a duplicate. The fields are not cleared after a successful add.
     */
    private void adicionarEncomenda(){
        if(!descricaoField.getText().toString().trim().isEmpty() && !codigoField.getText().toString().trim().isEmpty()) {
            EncomendaFavorita enc = new EncomendaFavorita();
            enc.setDescricao(descricaoField.getText().toString().trim());
            enc.setCodigo(codigoField.getText().toString().trim());

            boolean valid = true;
            // The loop keeps going after a match. It only sets the flag, so the result is the
            // same.
            for (EncomendaFavorita encomenda : encomendas){
                if(encomenda.getCodigo().equals(codigoField.getText().toString().trim())) {
                    valid = false;
                }
            }

            if(valid) {
                encomendas.add(enc);
                loteAdapter.notifyDataSetChanged();
            }
            else{
                Toast.makeText(EmLoteActivity.this, "Código duplicado", Toast.LENGTH_LONG).show();
            }
        }
        else{
            Toast.makeText(EmLoteActivity.this, "Preencha todos os campos", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called once at the end of onCreate, so the dialog exists before the finish button can be
     * pressed.
     */
    private void initLoadingDialog() {
        loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        loadingDialog.setTitleText("Carregando...");
        loadingDialog.setCancelable(false);
    }

    /**
     * Confirming dismisses the alert and then calls onBackPressed, which leaves the screen after a
     * batch finishes.
     */
    public void showAlert(String msg) {
        new SweetAlertDialog(this)
                .setTitleText("Atenção")
                .setContentText(msg)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        onBackPressed();
                    }
                })
                .show();
    }

    @Override
    public void get(List<Pacote> pacotes, Long idbanco) {

    }

    @Override
    public void getSimpleLote(List<Pacote> pacotes, String codigo, String descricao, Long idbanco) {
        EncomendaFavorita encFav = new EncomendaFavorita();
        encFav.setCodigo(codigo);
        encFav.setDescricao(descricao);

        encFav.setData(org.joda.time.DateTime.now().toString("dd/MM/yyyy"));

        if(!pacotes.isEmpty())
        {
            Pacote pac = pacotes.get(0);
            encFav.setStatus(pac.getStatus());
            encFav.setDatastatus(pac.getData());
        }
        else{
            encFav.setStatus("Objeto não encontrado");
            encFav.setDatastatus("");
        }

        // Each code is saved as its own result arrives, so earlier codes are already stored while
        // later ones are still pending.
        encFav.save();
        processed++;

        // Completion counts callbacks, not which codes answered, and compares them with the
        // current list size. With 3 codes, the dialog closes on the third callback.
        if(processed == encomendas.size()) {
            loadingDialog.dismiss();
            showAlert("Encomendas adicionadas com sucesso");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_em_lote);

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

        codigoField = (MaterialEditText) findViewById(R.id.txtcodigo);
        // setText inside afterTextChanged fires the watcher again. On that second pass the text is
        // already upper case, so no further setText happens and the loop stops. setSelection puts
        // the cursor back at the end, since setText moves it.
        codigoField.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (!str.equals(str.toUpperCase())) {
                    str = str.toUpperCase();
                    codigoField.setText(str);
                }
                codigoField.setSelection(codigoField.getText().length());
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        descricaoField = (MaterialEditText) findViewById(R.id.txtdescricao);
        addButton = (TextView) findViewById(R.id.btnadicionar);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adicionarEncomenda();
            }
        });

        finalizarButton = (Button) findViewById(R.id.btnfinalizar);
        finalizarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the network check gates the batch. Empty-list handling is done inside
                // startLoteTracking.
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    startLoteTracking();
                }
                else{
                    Toast.makeText(getApplicationContext(), "Por gentileza, verifique sua conexão com a internet", Toast.LENGTH_LONG).show();
                }
            }
        });

        loteList = (RecyclerView) findViewById(R.id.lstlote);
        loteList.setLayoutManager(new LinearLayoutManager(this));
        loteList.setHasFixedSize(true);
        loteList.setNestedScrollingEnabled(false);
        loteAdapter = new LoteAdapter(encomendas, this, this);
        loteList.setAdapter(loteAdapter);

        initLoadingDialog();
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

    @Override
    public void remover(EncomendaFavorita encomendaFav) {
        // Removes the first element equal to the one passed, then refreshes the adapter.
        encomendas.remove(encomendaFav);
        loteAdapter.notifyDataSetChanged();
        Toast.makeText(this, encomendaFav.getCodigo() + " removido", Toast.LENGTH_LONG).show();
    }
}
