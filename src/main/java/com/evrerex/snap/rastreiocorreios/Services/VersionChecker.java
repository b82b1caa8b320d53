/*
 * Compares the installed version with the one shown on the app's store page and, when the store is
 * ahead, sends an update message to an IVersionName listener. The constructor starts an AsyncTask.
 * fetchStoreVersion reads the page off the main thread, then handleStoreVersion parses the result
 * on the main thread and asks buildUpdateMessage for the text.
 */
package com.evrerex.snap.rastreiocorreios.Services;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.evrerex.snap.rastreiocorreios.Interfaces.IVersionName;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class VersionChecker {
    Context context;
    IVersionName listener;

    public VersionChecker(IVersionName listener, Context context) {
        this.listener = listener;
        this.context = context;

        new VersionTask().execute();

    }


    private class VersionTask extends AsyncTask<Void,Void,String>{

        protected String doInBackground(Void... voids){
            return fetchStoreVersion();
        }

        protected void onPreExecute(){

        }

        protected void onPostExecute(String serverversion){
            handleStoreVersion(serverversion);
        }
    }

    String fetchStoreVersion(){
        String version = null;
        try {
             // Takes the text of the element marked itemprop softwareVersion; any network or parse
             // error leaves version null.
             version = Jsoup.connect("https://play.google.com/store/apps/details?id=com.evrerex.snap.rastreiocorreios").validateTLSCertificates(false).userAgent("Mozilla").method(Connection.Method.GET).execute().parse().select("div[itemprop = softwareVersion]").text();
        }catch (Exception e){
            
        }
        return version;
    }

    void handleStoreVersion(String serverversion){
        // Any exception, including a version string that cannot be parsed as a number, is
        // swallowed, so the listener is simply not called.
        try {
            if (!serverversion.equals(null)){
                double storeversion = Double.valueOf(serverversion);
                if (!buildUpdateMessage(storeversion).equals(null)){
                    listener.versao(buildUpdateMessage(storeversion));
                }
            }
        }catch (Exception e){
        }
    }

    public String buildUpdateMessage(double storeVersion){
        String text = null;
        try {

            PackageInfo packageinfo = context.getPackageManager().getPackageInfo(context.getPackageName(),0);

             double appversion = Double.valueOf(packageinfo.versionName);


            // Versions are compared as decimals; for example, installed "1.5" against store 1.6
            // yields the message, while an equal or older store version returns null.
            if (appversion < storeVersion) {

                // Dropping the dot gives a whole number; for example, 1.6 becomes 16.0, which is
                // even.
                double par = Double.valueOf(String.valueOf(storeVersion).replace(".",""));

                if (par % 2 == 0){
                    text = "Existe uma nova versão disponível, clique aqui para atualizar!";
                } else {

                    text = "Existe uma nova versão disponível, clique aqui para atualizar!";
                }

            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return text;
    }
}
