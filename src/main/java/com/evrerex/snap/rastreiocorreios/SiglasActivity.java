/*
 * Lists the object type codes from SiglaLookup and filters them as the user types into the search
 * item of the menu. Two lists are kept: allSiglas holds the full set, and siglas is the list the
 * adapter displays. filterSiglas empties siglas and refills it from allSiglas, then notifies the
 * adapter.
 */
package com.evrerex.snap.rastreiocorreios;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

public class SiglasActivity extends android.support.v7.app.AppCompatActivity {

    private  RecyclerView recyclerView;
    private  com.evrerex.snap.rastreiocorreios.adapter.SiglaAdapter adapter;
    private SearchView searchView;
    private com.google.android.gms.ads.AdView adView;
    /**
     * Backing list shared with SiglaAdapter, so it is changed in place and never reassigned.
     */
    private List<com.evrerex.snap.rastreiocorreios.Entidades.Sigla> siglas = new ArrayList<>();
    /**
     * Unfiltered copy taken once in onCreate; filtering only reads from it.
     */
    private List<com.evrerex.snap.rastreiocorreios.Entidades.Sigla> allSiglas = new ArrayList<>();

    /**
     * Matches by substring on the code only, after upper-casing both sides and passing them
     * through AppUtils.normalize. For example, typing "ab" keeps every code containing "AB". An
     * empty query restores the full list.
     */
    private void filterSiglas(String text) {
        siglas.clear();
        if (text.isEmpty()) {
            siglas.addAll(allSiglas);
        } else {
            for (com.evrerex.snap.rastreiocorreios.Entidades.Sigla sigla : allSiglas) {
                if (com.evrerex.snap.rastreiocorreios.preferences.AppUtils.normalize(sigla.getSigla().toUpperCase()).contains(com.evrerex.snap.rastreiocorreios.preferences.AppUtils.normalize(text.toUpperCase()))) {
                    siglas.add(sigla);
                }
            }

        }
        adapter.notifyDataSetChanged();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_siglas);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        adView = (com.google.android.gms.ads.AdView) findViewById(R.id.banner);
        try {
            System.out.println("requestad banner");
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        }catch (Exception ex){

        }

        recyclerView = (RecyclerView) findViewById(R.id.lstsiglas);
        siglas.addAll(com.evrerex.snap.rastreiocorreios.Services.SiglaLookup.getObjectTypeSiglas());
        // Copied after siglas is filled, so both lists start with the same elements.
        allSiglas.addAll(siglas);
        adapter = new com.evrerex.snap.rastreiocorreios.adapter.SiglaAdapter(siglas);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Needs a search_view item whose action view is an android.widget.SearchView; otherwise
        // the cast or the listener call fails.
        getMenuInflater().inflate(R.menu.favoritos_menu, menu);
        MenuItem item = menu.findItem(R.id.search_view);
        searchView =
                (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // The list is filtered on every keystroke, so submitting only repeats the last
                // filter.
                filterSiglas(newText);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                filterSiglas(query);


                return true;

            }
        });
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
