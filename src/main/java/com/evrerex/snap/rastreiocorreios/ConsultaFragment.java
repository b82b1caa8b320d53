/*
 * Screen for entering a tracking code, keeping a history of searched codes and opening the result.
 * A search click stores a new code in the persisted Codigo history and in the recentCodes list
 * behind the autocomplete, then asks TrackingFetcher for the detailed lookup. Replies come back
 * through get and getSimpleLote, which alternate detailed and simple lookups until one returns
 * packages. Packages open RastreioActivity. After the last empty reply the user is offered to save
 * the code as a favourite through two chained dialogs. Other buttons and menu items open further
 * screens, the store listing, a rating dialog or a share chooser.
 */
package com.evrerex.snap.rastreiocorreios;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.evrerex.snap.rastreiocorreios.Entidades.Codigo;
import com.evrerex.snap.rastreiocorreios.Entidades.EncomendaFavorita;
import com.evrerex.snap.rastreiocorreios.Entidades.Pacote;
import com.evrerex.snap.rastreiocorreios.Interfaces.IRetornoRastreio;
import com.evrerex.snap.rastreiocorreios.preferences.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConsultaFragment extends Fragment implements IRetornoRastreio {

    /**
     * Backs the autocomplete adapter and mirrors the stored Codigo records. loadRecentCodes
     * rebuilds it and saveRecentCode appends to it.
     */
    private List<String> recentCodes = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TrackingFetcher fetcher;
    /**
     * Set on each search click and cleared by the first empty simple reply, so one extra detailed
     * and simple round runs before the not-found dialog.
     */
    private boolean waitingSimple;
    private TextView loteButton, siglasButton, cepButton, calculoButton;
    private AutoCompleteTextView codigoInput;

    private void showNotFoundDialog() {
        new SweetAlertDialog(getActivity())
                .setTitleText("Atenção")
                .setContentText("Objeto não encontrado. Verifique o código de rastreio e caso esteja correto, clique em FAVORITAR para adiciona-lo como favorito. Com isso você receberá todas as novas atualizações de status")
                .setConfirmText("Favoritar")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Confirming closes this alert before the favourite form opens, so the two
                        // dialogs are not stacked. Cancelling only closes it.
                        sweetAlertDialog.dismiss();
                        showFavoriteDialog();
                    }
                })
                .setCancelText("Cancelar")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }

    private void showFavoriteDialog() {
        final Dialog dialog = new Dialog(getContext());
        // With no title and a transparent window background, only the modal_favoritar layout is
        // visible. Because the dialog is cancelable, back closes it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.modal_favoritar);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btnfavoritar = (Button) dialog.findViewById(R.id.btnfavoritar);
        final MaterialEditText descricao = (MaterialEditText) dialog.findViewById(R.id.edtdescricao);
        btnfavoritar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A favourite is saved only with a non-blank description and only when no stored
                // favourite has the same trimmed code. Otherwise a toast is shown and the dialog
                // stays open for another try.
                if (!descricao.getText().toString().trim().isEmpty() &&
                        EncomendaFavorita.find(EncomendaFavorita.class, "codigo = ?", codigoInput.getText().toString().trim()).isEmpty()) {
                    EncomendaFavorita encomendaFavorita = new EncomendaFavorita();
                    encomendaFavorita.setCodigo(codigoInput.getText().toString().trim());
                    // No tracking data exists yet, so the status fields get fixed placeholder
                    // values and the date is today's, formatted as dd/MM/yyyy.
                    encomendaFavorita.setData(org.joda.time.DateTime.now().toString("dd/MM/yyyy"));
                    encomendaFavorita.setStatus("Objeto não encontrado");
                    encomendaFavorita.setDatastatus("");
                    encomendaFavorita.setDescricao(descricao.getText().toString().trim());
                    encomendaFavorita.setTipo("N/A");
                    encomendaFavorita.setOrigem("N/A");
                    encomendaFavorita.save();
                    FavoritosFragment.loadFavorites();
                    Toast.makeText(getActivity(), "Favoritado com sucesso! Você será notificado em qualquer alteração de status", Toast.LENGTH_LONG).show();
                    // The dialog is closed only after the save and the static reload of the
                    // favourites have run.
                    dialog.cancel();
                } else {
                    Toast.makeText(getActivity(), "Descrição inválida ou código de rastreio já adicionado", Toast.LENGTH_LONG).show();
                }
            }
        });

        dialog.show();
    }

    private void shareApp() {
        // Any failure while building or starting the chooser is caught and shown as a toast.
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "Rastreio Correios");
            String sAux = "\n Baixe já o App Rastreio Correios, rastreie suas encomendas com um clique e seja notificado a cada alteração de status! \n\n";
            sAux = sAux + "https://play.google.com/store/apps/details?id=com.evrerex.snap.rastreiocorreios\n\n";
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "Com o que deseja compartilhar ?"));
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Não foi possivel compartilhar, tente novamente.", Toast.LENGTH_LONG).show();
        }
    }

    private void openOtherApps() {
        try {
            // The store app's market scheme is tried first. When no activity handles it, the
            // ActivityNotFoundException leads to the same page in a browser.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=DEVELOPER_ID"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
            startActivity(intent);
        }
    }

    private void showRateDialog() {
        // 4.0F is the rating threshold passed to the library, and the form texts label the
        // suggestion form it can show.
        new com.codemybrainsout.ratingdialog.RatingDialog.Builder(getActivity())
                .threshold(4.0F)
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
                .build().show();
    }

    public void openPlayStore() {
        try {
            // Same fallback as openOtherApps: market scheme first, web listing when no store app
            // handles it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.evrerex.snap.rastreiocorreios"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evrerex.snap.rastreiocorreios"));
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_consultar, container, false);
        // Needed for onCreateOptionsMenu to be called, so this fragment's menu items appear.
        setHasOptionsMenu(true);
        // Filled before the adapter below wraps recentCodes, so the history is in place when the
        // view is shown.
        loadRecentCodes();


        loteButton = (TextView) view.findViewById(R.id.btnlote);
        // Each of the four shortcut buttons starts its screen first and then calls
        // MainActivity.showInterstitialIfReady.
        loteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), EmLoteActivity.class));
                MainActivity.showInterstitialIfReady();
            }
        });

        siglasButton = (TextView) view.findViewById(R.id.btnsiglas);
        siglasButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SiglasActivity.class));
                MainActivity.showInterstitialIfReady();
            }
        });

        cepButton = (TextView) view.findViewById(R.id.btnconsultacep);
        cepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ConsultaCEPActivity.class));
                MainActivity.showInterstitialIfReady();
            }
        });

        calculoButton = (TextView) view.findViewById(R.id.btncalculo);
        calculoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CalculoPrecoActivity.class));
                MainActivity.showInterstitialIfReady();
            }
        });

        // The adapter wraps recentCodes itself, which is why saveRecentCode checks the list before
        // adding a code again.
        adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.select_dialog_item, recentCodes);

        codigoInput = (AutoCompleteTextView) view.findViewById(R.id.edtcodigo);
        codigoInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // keep the tracking code in upper case
                String text = s.toString();

                // setText fires this watcher again. The nested call sees upper-case text and skips
                // setText, which ends the recursion. For example, typing ab turns into AB after
                // one extra pass.
                if (!text.equals(text.toUpperCase())) {
                    codigoInput.setText(text.toUpperCase());
                }
                // setText puts the cursor at the start, so the cursor is moved back to the end
                // after every change.
                codigoInput.setSelection(codigoInput.getText().length());

            }
        });
        codigoInput.setAdapter(adapter);
        // Suggestions are filtered from the first typed character.
        codigoInput.setThreshold(1);
        codigoInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch shows the history. Returning false lets normal touch handling, such as
                // focus and cursor placement, still run.
                codigoInput.showDropDown();
                return false;
            }
        });

        // The fragment itself is the listener, so replies arrive in get and getSimpleLote.
        fetcher = new TrackingFetcher(this, getActivity());

        Button consultarButton = (Button) view.findViewById(R.id.btnconsultar);

        consultarButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Reset on every click, so a new search gets its retry round even after an earlier
                // search used it up.
                waitingSimple = true;
                if(AppUtils.isNetworkAvailable(getActivity())) {
                    if (!codigoInput.getText().toString().trim().isEmpty()) {

                        String currentCode = codigoInput.getText().toString().trim();
                        // The scan over a copy sets permission to false once any stored code
                        // equals the current one. With history AB1, CD2 and CD2 typed, nothing is
                        // saved; with EF3 typed, EF3 is appended.
                        if (recentCodes.isEmpty()) {
                            saveRecentCode(currentCode);
                        } else {
                            // store the code only if it is not in the history yet
                            boolean permission = true;
                            List<String> copy = new ArrayList<>();
                            copy.addAll(recentCodes);
                            for (String recentCode : copy) {
                                permission = currentCode.equals(recentCode) ? false : permission;
                            }
                            if (permission) {saveRecentCode(currentCode);}
                        }
                        // The lookup starts with the detailed page. The loading dialog stays up
                        // until a reply opens the result or the not-found dialog.
                        fetcher.trackDetail(currentCode);
                        MainActivity.loadingDialog.show();

                    } else {
                        Toast.makeText(getActivity(), "Insira um código válido", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Por favor, verifique sua conexão com a internet", Toast.LENGTH_LONG).show();
                }
            }
        });


        return view;
    }

    /**
     * Rebuilds the list in place instead of replacing it, because the adapter holds this same list
     * object. The stored order is reversed before display.
     */
    public void loadRecentCodes() {
        recentCodes.clear();
        List<Codigo> codigos = Codigo.listAll(Codigo.class);
        for (Codigo codigo : codigos) {
            recentCodes.add(codigo.getCodigo());
        }
        Collections.reverse(recentCodes);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true, and unknown ids go to the superclass.
        boolean retorno = true;
        int id = item.getItemId();
        if (id == R.id.atualizar) {
            openPlayStore();
        } else if (id == R.id.avaliar) {
            showRateDialog();
        } else if (id == R.id.maisapps) {
            openOtherApps();
        } else if (id == R.id.share) {
            shareApp();
        } else {
            retorno = super.onOptionsItemSelected(item);
        }
        return retorno;
    }

    public void saveRecentCode(String code) {
        // Persists the code as a Codigo record before adding it to the suggestions.
        Codigo codigo = new Codigo();
        codigo.setCodigo(code);
        codigo.save();
        // The adapter was built on this same list, so the code is added to the list only when the
        // adapter has not put it there (after filtering the adapter keeps its own copy).
        adapter.add(code);
        if (!recentCodes.contains(code)) {
            recentCodes.add(code);
        }
    }

    @Override
    public void get(List<Pacote> pacotes, Long idbanco) {
        // An empty detailed reply falls through to the simple lookup of the code that is currently
        // in the field.
        if (!pacotes.isEmpty()) {
            MainActivity.loadingDialog.dismiss();
            // The cast needs the fetcher to deliver an ArrayList; any other List type would throw
            // ClassCastException here. The code extra is read from the field at delivery time.
            startActivity(new Intent(getActivity(), RastreioActivity.class)
                            .putExtra("rastreio", (ArrayList<Pacote>)pacotes)
                            .putExtra("codigo", codigoInput.getText().toString().trim())
            );
            MainActivity.showInterstitialIfReady();
        } else {
            fetcher.trackSimple(codigoInput.getText().toString().trim());
        }
    }

    @Override
    public void getSimpleLote(List<Pacote> pacotes, String code, String complement, Long idbanco) {
        // Trace for a code found nowhere: detailed empty, simple empty with the flag set, detailed
        // again, then simple empty with the flag clear, then the dialog. That makes four requests
        // in all.
        if (!pacotes.isEmpty()) {
            MainActivity.loadingDialog.dismiss();
            startActivity(new Intent(getActivity(), RastreioActivity.class)
                            .putExtra("rastreio", (ArrayList<Pacote>)pacotes)
                            .putExtra("codigo", codigoInput.getText().toString().trim())
            );
            MainActivity.showInterstitialIfReady();
        } else {
            // retry the detailed lookup once before reporting the object as not found
            if (waitingSimple) {
                waitingSimple = false;
                // The retry uses the code the task carried, not the field text.
                fetcher.trackDetail(code);
            } else {
                MainActivity.loadingDialog.dismiss();
                showNotFoundDialog();
            }
        }
    }

}
