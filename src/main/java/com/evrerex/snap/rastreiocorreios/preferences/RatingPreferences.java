package com.evrerex.snap.rastreiocorreios.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class RatingPreferences {

    private SharedPreferences preferences;
    private Context ve;

    public RatingPreferences(Context v){
        this.ve = v;
    }

    public boolean shouldShowRating(){
        // Reads the same "RatingDialog" file the rating dialog writes its "show_never" flag to.
        preferences = ve.getSharedPreferences("RatingDialog", Context.MODE_PRIVATE);

        return !preferences.getBoolean("show_never",false);

    }

}
