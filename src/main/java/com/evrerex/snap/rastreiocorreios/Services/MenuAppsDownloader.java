/*
 * Downloads a list of apps to show in a menu and hands it to an IMenuApps listener. The
 * constructor starts an AsyncTask at once, so the object must be created on the main thread.
 * loadMenuApps runs on a worker thread, and deliverMenuApps then calls DownloadCompleted on the
 * main thread. The listener is called even after a failure, with whatever list had been built.
 */
package com.evrerex.snap.rastreiocorreios.Services;

import android.content.Context;
import android.os.AsyncTask;

import com.evrerex.snap.rastreiocorreios.Entidades.MenuApps;
import com.evrerex.snap.rastreiocorreios.Interfaces.IMenuApps;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MenuAppsDownloader {

    Context context;
    IMenuApps listener;

    public MenuAppsDownloader(IMenuApps listener, Context context) {

        this.listener = listener;
        this.context = context;

        new MenuAppsTask().execute();

    }


    private class MenuAppsTask extends AsyncTask<Void, Void, List<MenuApps>> {

        protected void onPreExecute() {
        }

        protected List<MenuApps> doInBackground(Void... unused) {


            return loadMenuApps();
        }

        //Thread principal
        protected void onPostExecute(List<MenuApps> lista) {
            deliverMenuApps(lista);
        }

    }

    private List<MenuApps> loadMenuApps() {
        List<MenuApps> list = new ArrayList<MenuApps>();
        String[] tags = {"nome", "pacote", "icone", "novo","random"};
        try {
            String url = "http://publisher.example/menuapps/index.html";
            // The request gives up after 20000 ms, that is 20 seconds.
            Connection connection = Jsoup.connect(url)
                    .validateTLSCertificates(false).userAgent("Mozilla").timeout(20000)
                    .method(Connection.Method.GET);

            Document doc = Jsoup.parse(new String(connection.execute().bodyAsBytes(), "ISO-8859-15"));

            String currentPackage =  context.getPackageName();
            String rand = doc.getElementsByTag(tags[4]).text();
            System.out.println("random " + rand);
            // The i-th nome, pacote, icone and novo elements form one entry, so the page must list
            // the four tags in step; if one runs short, get(i) throws and the entries built so far
            // are kept.
            for (int i = 0; i < doc.getElementsByTag(tags[0]).size(); i++) {
                MenuApps obj = new MenuApps();
                obj.setNome(doc.getElementsByTag(tags[0]).get(i).text());
                obj.setPacote(doc.getElementsByTag(tags[1]).get(i).text());
                obj.setIcone(doc.getElementsByTag(tags[2]).get(i).text());
                obj.setNovo(doc.getElementsByTag(tags[3]).get(i).text());

                // Skips any entry whose package is contained in this app's own package name, so
                // the app does not list itself.
                if (!currentPackage.contains(obj.getPacote())){
                    list.add(obj);
                }


            }
            // The order is shuffled only when the random tag's text is exactly "s"; otherwise page
            // order is kept.
            if (rand.equals("s")){
                Collections.shuffle(list);
            }

        } catch (Exception e) {
            System.out.println("fail");
        }

        return list;
    }


    void deliverMenuApps(List<MenuApps> list) {
        listener.DownloadCompleted(list);
    }

}
