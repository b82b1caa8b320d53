/*
 * Downloads a news feed and passes it to an INews listener. Creating a NewsDownloader starts an
 * AsyncTask right away: loadNews fetches and parses on a worker thread, and deliverNews then calls
 * News on the main thread. The list it delivers is empty or partial if anything failed.
 */
package com.evrerex.snap.rastreiocorreios.Services;

import android.os.AsyncTask;

import com.evrerex.snap.rastreiocorreios.Entidades.News;
import com.evrerex.snap.rastreiocorreios.Interfaces.INews;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewsDownloader {
    INews listener;

    public NewsDownloader(INews listener) {

        this.listener = listener;

        new NewsTask().execute();

    }


    private class NewsTask extends AsyncTask<Void, Void, List<News>> {

        protected void onPreExecute() {
        }

        protected List<News> doInBackground(Void... unused) {
            return loadNews();
        }

        //Thread principal
        protected void onPostExecute(List<News> lista) {
            deliverNews(lista);
        }

    }

    private List<News> loadNews() {

        List<News> list = new ArrayList<News>();
        String[] tags = {"titulo", "conteudo", "imagem", "link", "data", "fonte"};
        try {
            String url = "http://publisher.example/noticiasirpf2/";
            Connection connection = Jsoup.connect(url)
                    .validateTLSCertificates(false).userAgent("Mozilla")
                    .method(Connection.Method.GET);

            // Parsed as XML: the HTML parser makes <link> an empty element and loses the address.
            Document doc = Jsoup.parse(new String(connection.execute().bodyAsBytes(), "ISO-8859-15"), "", Parser.xmlParser());

            // Items are rebuilt by index, pairing the i-th titulo, imagem, link, data and fonte
            // elements; a shorter tag list makes get(i) throw, leaving only the items read so far.
            for (int i = 0; i < doc.getElementsByTag(tags[0]).size(); i++) {
                News obj = new News();
                obj.setTitulo(doc.getElementsByTag(tags[0]).get(i).text());
                obj.setLinkimg(doc.getElementsByTag(tags[2]).get(i).text());
                obj.setLink(doc.getElementsByTag(tags[3]).get(i).text());
                obj.setData(doc.getElementsByTag(tags[4]).get(i).text());
                obj.setFonte(doc.getElementsByTag(tags[5]).get(i).text());
                list.add(obj);
            }
            // Reversing puts the last item of the feed first; after an exception this step is
            // skipped, and the partial list keeps feed order.
            Collections.reverse(list);
        } catch (Exception e) {
            System.out.println("fail");
        }


        return list;
    }


    void deliverNews(List<News> list) {
        listener.News(list);
    }


}
