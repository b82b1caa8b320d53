/*
 * Fetches the history of a tracking code from two pages of a tracking site in background tasks and
 * reports the parsed Pacote list to an IRetornoRastreio listener. trackDetail runs a DetailTask
 * that answers through get. trackSimple, trackSimpleLote and trackSimpleWithId run a
 * SimpleLoteTask that answers through getSimpleLote with the code, the optional complement and an
 * id. Each task copies the shared idbanco field when it starts. A failure, or a page without the
 * expected marker, yields an empty list from the task itself.
 */
package com.evrerex.snap.rastreiocorreios;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.evrerex.snap.rastreiocorreios.Entidades.Pacote;
import com.evrerex.snap.rastreiocorreios.Interfaces.IRetornoRastreio;
import com.evrerex.snap.rastreiocorreios.parser.PacoteParser;

import java.util.ArrayList;
import java.util.List;

public class TrackingFetcher {

    private IRetornoRastreio listener;
    private Context context;
    /**
     * Read by a task in onPreExecute, so it must be set before execute is called, as
     * trackSimpleWithId does. The value stays for later calls unless changed.
     */
    Long idbanco = null;

    public TrackingFetcher(IRetornoRastreio listener, Context context) {
        this.context = context;
        this.listener = listener;
    }

    public void trackDetail(String code) {

        // A fresh task is made for each call, because an AsyncTask can be executed only once.
        new DetailTask().execute(code);
    }

    public void trackSimpleWithId(String code, Long idbanco) {
        Log.d("LOG - thread construtor", String.valueOf(idbanco));
        // Assigned before execute, because execute runs onPreExecute right away on this thread,
        // and the task copies the field there.
        this.idbanco = idbanco;
        new SimpleLoteTask().execute(code);
    }

    public void trackSimpleLote(String code, String complement){
        // The second vararg becomes the task's complement and is handed back to the listener as it
        // was given.
        new SimpleLoteTask().execute(code,complement);
    }

    public void trackSimple(String code){
        new SimpleLoteTask().execute(code);
    }

    private class DetailTask extends AsyncTask<String, Void, List<Pacote>> {

        /**
         * Per-task copy, so a later trackSimpleWithId cannot change the id this task reports.
         */
        Long idbanco = null;
        @Override
        protected void onPreExecute() {
            this.idbanco = TrackingFetcher.this.idbanco;
            Log.d("LOG - thread criada", String.valueOf(idbanco));

        }

        private List<Pacote> fetchDetail(String code) {
            List<Pacote> pacotes;
            org.jsoup.nodes.Document doc;
            try {
                org.jsoup.Connection.Response response = org.jsoup.Jsoup
                        .connect("http://www.websro.com.br/detalhes.php?P_COD_UNI=" + code)
                        .validateTLSCertificates(false)
                        .userAgent("Mozilla")
                        .method(org.jsoup.Connection.Method.GET)
                        .execute();
                Log.d("LOG", "<----- GET---->");
                doc = response.parse();
                String html = doc.html();
                Log.d("LOG - HTML GET",html);
                // The marker is expected in the result table. Without it the page is taken as
                // having no events, and an empty list is returned. An exception while connecting
                // or parsing also gives an empty list.
                if(html.contains("table table-bordered")){
                    pacotes = new PacoteParser().parsePacotes(doc);
                }else {
                    pacotes = new ArrayList<>();
                }
            } catch (Exception e) {
                Log.d("log ", "fail no domparse");
                pacotes = new ArrayList<>();
            }
            return pacotes;
        }

        protected List<Pacote> fetchDetailArgs(String... params) {
            // Only the first argument is used as the code.
            return fetchDetail(params[0]);
        }

        protected void deliverDetail(List<Pacote> pacotes) {
            Log.d("LOG - thread encerrada ", String.valueOf(idbanco));
            listener.get(pacotes, idbanco);
        }

        protected List<Pacote> doInBackground(String... params) {
            return fetchDetailArgs(params);
        }

        protected void onPostExecute(List<Pacote> pacotes) {
            deliverDetail(pacotes);
        }
    }


    private class SimpleLoteTask extends AsyncTask<String, Void, List<Pacote>> {

        String complement;
        String codigo;
        Long idbanco = null;
        @Override
        protected void onPreExecute() {
            this.idbanco = TrackingFetcher.this.idbanco;

        }

        private List<Pacote> fetchSimple(String code) {
            List<Pacote> pacotes;
            org.jsoup.nodes.Document doc;
            try {
                org.jsoup.Connection.Response response = org.jsoup.Jsoup
                        .connect("http://www.websro.com.br/correios.php?P_COD_UNI=" + code)
                        .validateTLSCertificates(false)
                        .userAgent("Mozilla")
                        .method(org.jsoup.Connection.Method.GET)
                        .execute();

                Log.d("LOG", "<----- GET SIMPLE---->");
                doc = response.parse();
                String html = doc.html();
                Log.d("LOG - HTML GET SIMPLE",html);
                // Here the word Localidade is the marker that the page lists events.
                if(html.contains("Localidade")){
                    pacotes = new PacoteParser().parsePacotes(doc);
                }else {
                    pacotes = new ArrayList<>();
                }
            } catch (Exception e) {
                Log.d("log ", "fail no domparse");
                pacotes = new ArrayList<>();
            }
            return pacotes;
        }

        protected List<Pacote> fetchArgs(String... params) {
            codigo = params[0];
            // the second argument is optional
            try { complement = params[1];}catch (Exception e){}

            return fetchSimple(codigo);
        }

        protected void deliverSimple(List<Pacote> pacotes) {
            // codigo is the code that was passed to execute, so the listener knows which code an
            // empty reply belongs to.
            listener.getSimpleLote(pacotes,codigo,complement, this.idbanco);

        }

        protected List<Pacote> doInBackground(String... params) {
            return fetchArgs(params);
        }

        /**
         * Runs on the main thread, so the listener can update the UI directly.
         */
        protected void onPostExecute(List<Pacote> pacotes) {
            deliverSimple(pacotes);
        }

    }

}
