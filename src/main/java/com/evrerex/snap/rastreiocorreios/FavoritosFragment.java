package com.evrerex.snap.rastreiocorreios;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evrerex.snap.rastreiocorreios.Entidades.EncomendaFavorita;
import com.evrerex.snap.rastreiocorreios.Entidades.Pacote;
import com.evrerex.snap.rastreiocorreios.Interfaces.IFavorito;
import com.evrerex.snap.rastreiocorreios.Interfaces.IRetornoRastreio;
import com.evrerex.snap.rastreiocorreios.adapter.FavoritoAdapter;
import com.evrerex.snap.rastreiocorreios.preferences.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Exibe todas as encomendas salvas em favoritos do usuário, em ordem inversa à retornada pelo banco de dados.
 * Além disso, possui um campo de busca que realiza a filtragem dos favoritos através de uma string, buscando entre os campos de
 * cada encomenda
 */
public class FavoritosFragment extends Fragment implements IFavorito, IRetornoRastreio {
    // RecyclerView para os favoritos
    private RecyclerView recyclerView;
    // Adapter do RecyclerView
    private static FavoritoAdapter adapter;
    // Lista de favoritos, utilizado para ser filtrada
    private static List<EncomendaFavorita> favorites;
    // Lista de todos os favoritos cadastrados
    private static List<EncomendaFavorita> allFavorites;
    // Campo de busca
    private SearchView searchView;
    // Instância de rastreio
    private TrackingFetcher tracker;
    // Código selecionado para rastrear
    private String selectedCode;

    /**
     * Reloads both lists from the database. It is static so other screens can call it, but it
     * needs onCreateView to have set favorites, allFavorites and adapter first; before that it
     * throws NullPointerException.
     */
    public static void loadFavorites() {
        // Atualiza lista favoritos
        favorites.clear();
        favorites.addAll(EncomendaFavorita.listAll(EncomendaFavorita.class));
        // Reversing the database order puts the last stored favorite first.
        Collections.reverse(favorites);

        // Atualiza lista com todos os favoritos
        allFavorites.clear();
        // allFavorites is copied before the null placeholder is added, so search and forget never
        // see that placeholder.
        allFavorites.addAll(favorites);

        // Caso não existam favoritos, adiciona valor null, para exibir mensagem
        if (favorites.isEmpty() || favorites == null) {
            // Clearing first leaves the null placeholder as the only entry in the list.
            favorites.clear();
            favorites.add(null);
        }

        // Atualiza o adapter
        adapter.notifyDataSetChanged();
    }

    // Retira um favorito apagado da lista de todos os favoritos, para que a busca não o traga de volta
    public static void forget(EncomendaFavorita favorito) {
        // Removes only the first entry equal to favorito; favorites is not touched here.
        allFavorites.remove(favorito);
    }

    /**
     * Rebuilds the shared favorites list in place, so the adapter holding that same list sees the
     * result. Every searched field must be non-null, since each one is lowercased without a check.
     * The query is matched anywhere inside a field, so "br" matches a code ending in "BR".
     */
    private void filterFavorites(String newText) {
        // Limpa a lista de favoritos
        favorites.clear();

        // Caso newText seja vazio, restaura a lista de favoritos a partir da lista de todos os favoritos
        if (newText.isEmpty()) {
            // No null placeholder is added here, unlike loadFavorites, so an empty result leaves
            // the list empty.
            favorites.addAll(allFavorites);
            // Caso contrário, realiza a filtragem
        } else {
            // Realiza a busca a partir da lista com todos os favoritos
            for (EncomendaFavorita encomenda : allFavorites) {
                // Buscas são realizadas dentro dos campos: Descrição, Código, Data, Tipo, Origem e Status
                // Os campos são comparados em minúsculas, após normalização
                if (AppUtils.normalize(encomenda.getDescricao().toLowerCase()).contains(AppUtils.normalize(newText.toLowerCase())) ||
                        AppUtils.normalize(encomenda.getCodigo().toLowerCase()).contains(AppUtils.normalize(newText.toLowerCase())) ||
                        AppUtils.normalize(encomenda.getData().toLowerCase()).contains(AppUtils.normalize(newText.toLowerCase())) ||
                        AppUtils.normalize(encomenda.getTipo().toLowerCase()).contains(AppUtils.normalize(newText.toLowerCase())) ||
                        AppUtils.normalize(encomenda.getOrigem().toLowerCase()).contains(AppUtils.normalize(newText.toLowerCase())) ||
                        AppUtils.normalize(encomenda.getStatus().toLowerCase()).contains(AppUtils.normalize(newText.toLowerCase()))) {
                    // Se for encontrado, adiciona à lista de favoritos
                    favorites.add(encomenda);
                }
            }
        }

        // Atualiza o adapter
        adapter.notifyDataSetChanged();
    }

    /**
     * The static lists and adapter are replaced each time the view is created, so loadFavorites
     * and forget always act on the latest view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Infla o Fragment
        View view = inflater.inflate(R.layout.fragment_favoritos, container, false);
        // Existe menu de opções
        setHasOptionsMenu(true);

        // Inicializa lista de favoritos
        favorites = new ArrayList<>();
        favorites.addAll(EncomendaFavorita.listAll(EncomendaFavorita.class));
        // Inverte a ordem
        Collections.reverse(favorites);

        // Inicializa a lista com todos os favoritos
        allFavorites = new ArrayList<>();
        allFavorites.addAll(favorites);

        // Caso não existam favoritos, adiciona valor null, para exibir mensagem
        if (favorites.isEmpty() || favorites == null)
            favorites.add(null);

        // Inicializa instância de rastreio
        tracker = new TrackingFetcher(this, getActivity());

        // Inicializa o recyclerview
        recyclerView = (RecyclerView) view.findViewById(R.id.lstfavoritos);

        // Layout do recyclerview
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        // Tells the RecyclerView that changes to the adapter's contents do not change its own
        // size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Inicializa o adapter do recyclerview
        adapter = new FavoritoAdapter(favorites, getActivity(), this);
        // The RecyclerView holds the wrapper, while data changes are signalled on the inner
        // adapter kept in the static field.
        recycler.items.animator.adapters.AnimatedAdapter wrappedAdapter = new recycler.items.animator.adapters.AnimatedAdapter<>(adapter, recyclerView);

        recyclerView.setAdapter(wrappedAdapter);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Infla o menu
        inflater.inflate(R.menu.favoritos_menu, menu);

        // Search view do menu
        searchView = (SearchView) menu.findItem(R.id.search_view).getActionView();
        // Hint
        searchView.setQueryHint("Descrição, código, tipo, origem, status, data...");

        // Listener
        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    // Filters on every keystroke; returning true marks the event as handled.
                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Realiza a busca com o texto digitado
                        filterFavorites(newText);
                        return true;
                    }

                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Realiza a busca com o texto do submit
                        filterFavorites(query);
                        return true;
                    }
                });
    }

    public void showError(String msgError) {
        // Exibe mensagens de erro
        new SweetAlertDialog(getActivity())
                .setTitleText("Ops!")
                .setContentText(msgError)
                .show();
    }

    /**
     * selectedCode must be set before trackDetail runs, because get reads it to open the result or
     * to fall back to the simple query.
     */
    @Override
    public void click(String codigo) {
        // Rastrear do favorito
        // Pode apenas ser chamado caso exista conexão com a internet
        if (AppUtils.isNetworkAvailable(getActivity())) {
            // Atualiza código atual a ser rastreado
            selectedCode = codigo;

            // Requisição para obtenção dos dados de rastreio
            tracker.trackDetail(codigo);

            // Exibe carregamento para o usuário
            MainActivity.loadingDialog.show();
        } else {
            Toast.makeText(getActivity(), "Por favor, verifique sua conexão com a internet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * An empty detail result falls back to trackSimple with the same code. The loading dialog
     * stays open until getSimpleLote closes it.
     */
    @Override
    public void get(List<Pacote> pacotes, Long idbanco) {
        // Retorno do rastreio
        // Caso existam dados
        if (!pacotes.isEmpty()) {
            // Oculta carregamento e abre Activity do rastreio
            MainActivity.loadingDialog.dismiss();
            // The raw ArrayList cast makes the list go into the Intent as a Serializable; the list
            // passed in must really be an ArrayList, or the cast throws.
            startActivity(new Intent(getActivity(), RastreioActivity.class).putExtra("rastreio", (ArrayList) pacotes).putExtra("codigo", selectedCode));
            MainActivity.showInterstitialIfReady();
        } else {
            // Sem dados: tenta a consulta simples
            tracker.trackSimple(selectedCode);
        }
    }

    /**
     * Uses the codigo passed back rather than selectedCode, and always closes the loading dialog
     * before checking the result.
     */
    @Override
    public void getSimpleLote(List<Pacote> pacotes, String codigo, String mensagem, Long idbanco) {
        // Retorno da consulta simples
        // Oculta carregamento
        MainActivity.loadingDialog.dismiss();
        // Caso existam dados, abre Activity do rastreio
        if (!pacotes.isEmpty()) {
            startActivity(new Intent(getActivity(), RastreioActivity.class).putExtra("rastreio", (ArrayList) pacotes).putExtra("codigo", codigo));
            MainActivity.showInterstitialIfReady();
        } else {
            // Caso ainda não exista nenhum dado
            showError("Objeto não encontrado, por favor tente novamente mais tarde.");
        }
    }
}
