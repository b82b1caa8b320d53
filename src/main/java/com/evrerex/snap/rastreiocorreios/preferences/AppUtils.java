/*
 * Two stateless static helpers: a connectivity check and an accent stripper.
 */
package com.evrerex.snap.rastreiocorreios.preferences;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.Normalizer;

public class AppUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // True only when an active network exists and reports connected; no active network gives
        // false.
        return info != null && info.isConnected();
    }

    /**
     * Removes the accents, so "Não" and "nao" compare equal once both are lower-cased.
     */
    public static String normalize(String text) {
        // NFD splits each accented letter into a base letter plus combining marks, and the regex
        // drops the marks. For example "Relógio" becomes "Relogio", with case left as it was.
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }
}
