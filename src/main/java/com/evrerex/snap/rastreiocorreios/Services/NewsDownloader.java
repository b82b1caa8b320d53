package com.evrerex.snap.rastreiocorreios.Services;

import android.os.AsyncTask;

import com.evrerex.snap.rastreiocorreios.Entidades.News;
import com.evrerex.snap.rastreiocorreios.Interfaces.INews;

import org.b.a_2;
import org.b.c_2;
import org.jsoup.nodes.f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Starts downloading news as soon as it is constructed.
 */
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
            a_2 connection = c_2.b(url)
                    .a(false).b("Mozilla")
                    .a(a_2.c_2.GET);

            f doc = c_2.a(new String(connection.a().g(), "ISO-8859-15"));

            // Field lists are read by the title index, so every tag must appear at least as often
            // as "titulo".
            for (int i = 0; i < doc.c(tags[0]).size(); i++) {
                News obj = new News();
                obj.setTitulo(doc.c(tags[0]).get(i).r());
                obj.setLinkimg(doc.c(tags[2]).get(i).r());
                obj.setLink(doc.c(tags[3]).get(i).r());
                obj.setData(doc.c(tags[4]).get(i).r());
                obj.setFonte(doc.c(tags[5]).get(i).r());
                list.add(obj);
            }
            // Reverses the order of the page.
            Collections.reverse(list);
        } catch (Exception e) {
            // On failure the partial or empty list is still delivered.
            System.out.println("fail");
        }


        return (list);
    }


    void deliverNews(List<News> list) {
        com.evrerex.snap.rastreiocorreios.Entidades.News(list);
    }


}
