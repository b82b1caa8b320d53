/*
 * Looks up postal codes by posting a search term to a remote address-search form and turning the
 * result page into CEP entries. startSearch stores the term in a field and starts a background
 * task. The task calls search off the main thread and hands the list to the ICEP callback on the
 * main thread. The callback gets null when the page reports no data, or when the request or the
 * parse throws.
 */
package com.evrerex.snap.rastreiocorreios;

import android.os.AsyncTask;
import android.util.Log;

import com.evrerex.snap.rastreiocorreios.Entidades.CEP;
import com.evrerex.snap.rastreiocorreios.Interfaces.ICEP;
import com.evrerex.snap.rastreiocorreios.parser.CepParser;

import java.util.List;

public class CepLookup {
    private ICEP callback;
    /**
     * Read by search when the task runs, not when startSearch is called, so a later startSearch
     * can change the term that an earlier task has yet to read.
     */
    private String searchTerm;

    public CepLookup(ICEP callback) {
        this.callback = callback;
    }

    public List<CEP> search() {
        org.jsoup.Connection.Response response;
        List<CEP> cep = null;
        try {
            response = org.jsoup.Jsoup.connect("http://www.buscacep.correios.com.br/sistemas/buscacep/resultadoBuscaCepEndereco.cfm")
                    .validateTLSCertificates(false)
                    .userAgent("Mozilla")
                    .data("relaxation", this.searchTerm)
                    .data("tipoCEP", "ALL")
                    .data("semelhante","N")
                    .method(org.jsoup.Connection.Method.POST)
                    .execute();

            Log.d("LOG - HTML Post code - ", String.valueOf(response.statusCode()));
            org.jsoup.nodes.Document doc = response.parse();
            Log.d("LOG - HTML Post - ", doc.html());
            // The marker text on the page signals an empty result, and cep then stays null.
            if(!doc.html().contains("DADOS NAO ENCONTRADOS")){
                Log.d("LOG - HTML Post - ", "sucesso");
                cep = new CepParser().parseCeps(doc);

            }else {
                Log.d("LOG - HTML Post - ", "fail");
            }
        } catch (Exception e) {
            System.out.println("fail post");
        }
        return cep;
    }

    public void startSearch(String searchTerm){
        this.searchTerm = searchTerm;
        new CepLookupTask().execute();
    }

    private class CepLookupTask extends AsyncTask<Void, Void, List<CEP>> {
        @Override
        protected void onPreExecute() {
        }

        /**
         * Runs inside doInBackground, so the blocking network call in search never runs on the
         * main thread.
         */
        protected List<CEP> fetchInBackground(Void... params) {
            return search();
        }
        protected void deliverResult(List<CEP> cep) {
            callback.retornoCEP(cep);
        }

        @Override
        protected List<CEP> doInBackground(Void... params) {
            return fetchInBackground(params);
        }

        @Override
        protected void onPostExecute(List<CEP> cep) {
           deliverResult(cep);
        }

    }
}
