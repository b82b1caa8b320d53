/*
 * Looks up postal-code (CEP) data. A click checks the network and for non-blank input, then shows
 * a blocking progress dialog and passes the trimmed text to CepLookup, which was given this
 * activity. Results come in through retornoCEP, the ICEP method, which dismisses the dialog and
 * appends rows to the list that backs CepAdapter. The banner ad is paused, resumed and destroyed
 * along with the activity.
 */
package com.evrerex.snap.rastreiocorreios;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.evrerex.snap.rastreiocorreios.Entidades.CEP;
import com.evrerex.snap.rastreiocorreios.Interfaces.ICEP;
import com.evrerex.snap.rastreiocorreios.adapter.CepAdapter;
import com.evrerex.snap.rastreiocorreios.preferences.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsultaCEPActivity extends AppCompatActivity implements ICEP {

    private MaterialEditText cepField;
    private RecyclerView cepList;
    private CepAdapter cepAdapter;
    private Button consultarButton;
    private CepLookup cepService;
    private TextView messageView;
    private AdView adView;

    /**
     * Handed to CepAdapter in onCreate. The code only clears it and adds to it in place, then
     * calls notifyDataSetChanged, so the adapter keeps seeing the same list object.
     */
    private List<CEP> ceps = new ArrayList<>();

    /**
     * Built once in onCreate and shown again for every search. It cannot be cancelled, so it stays
     * up until retornoCEP dismisses it.
     */
    SweetAlertDialog progressDialog;

    private void initProgressDialog() {
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        progressDialog.setTitleText("Aguarde...");
        progressDialog.setCancelable(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consulta_cep);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        adView = (AdView) findViewById(R.id.banner);
        // Any failure while requesting the banner is swallowed, so the screen still opens without
        // an ad.
        try {
            System.out.println("requestad banner");
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        catch (Exception ex)
        {

        }

        // Must run before any click, because the button listener calls show() on this dialog.
        initProgressDialog();

        messageView = (TextView) findViewById(R.id.txtmsg);
        messageView.setVisibility(View.INVISIBLE);

        cepService = new CepLookup(this);
        cepField = (MaterialEditText) findViewById(R.id.edtcep);
        consultarButton = (Button) findViewById(R.id.btnconsultarcep);
        consultarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    if (!cepField.getText().toString().trim().isEmpty()) {
                        progressDialog.show();
                        cepService.startSearch(cepField.getText().toString().trim());
                        // Cleared on each new search because retornoCEP only appends with addAll;
                        // without this, results from earlier searches would pile up.
                        ceps.clear();
                        // refresh the list
                        cepAdapter.notifyDataSetChanged();
                    }
                    else{
                        Toast.makeText(getApplicationContext(), "Campo em branco", Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(getApplicationContext(), "Por favor, verifique sua conexão com a internet", Toast.LENGTH_LONG).show();
                }
            }
        });

        // cepAdapter is assigned after the click listener is registered. That is still in time,
        // because clicks can only arrive after onCreate returns.
        cepList = (RecyclerView) findViewById(R.id.ceplst);
        cepList.setLayoutManager(new LinearLayoutManager(this));
        cepAdapter = new CepAdapter(ceps);
        cepList.setAdapter(cepAdapter);
    }

    @Override
    public void onDestroy() {
        // The null checks guard against the ad view missing from the layout. Pause runs before
        // super.onPause and resume after super.onResume.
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
    public void retornoCEP(List<CEP> lista) {
        // The dialog closes and the message hides on every callback, whether or not there are
        // results.
        progressDialog.dismiss();
        messageView.setVisibility(View.INVISIBLE);

        if(lista != null)
        {
            ceps.addAll(lista);
            cepAdapter.notifyDataSetChanged();
            // The notice appears only for large result sets: 50 entries shows it, 49 leaves it
            // hidden.
            if(lista.size() >= 50) {
                messageView.setVisibility(View.VISIBLE);
            }
        }
        else{
            // A null list gets a toast, and the list stays empty from the clear done at click
            // time. An empty non-null list adds nothing and shows no toast.
            Toast.makeText(this, "Nenhum resultado encontrado, tente novamente", Toast.LENGTH_LONG).show();
        }
    }
}
