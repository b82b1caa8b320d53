/*
 * Reports whether the rating prompt may appear, using the show_never flag from the separate
 * RatingDialog preferences file.
 */
package com.evrerex.snap.rastreiocorreios.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class RatingPreferences {

    private SharedPreferences preferences;
    private Context context;

    public RatingPreferences(Context context){
        this.context = context;
    }

    public boolean shouldShowRating(){
        // The file is fetched on every call, so a flag written elsewhere is seen; an absent flag
        // means show.
        preferences = context.getSharedPreferences("RatingDialog", Context.MODE_PRIVATE);

        return !preferences.getBoolean("show_never",false);

    }

}
