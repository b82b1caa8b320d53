/*
 * Stores two boolean flags, alarm enabled and welcome shown, in a private SharedPreferences file
 * named RASTREIOCORREIOS; both read false until first written.
 */
package com.evrerex.snap.rastreiocorreios.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    SharedPreferences preferences;
    Context context;

    public AppPreferences(Context context){
        this.context = context;
        preferences = this.context.getSharedPreferences("RASTREIOCORREIOS", Context.MODE_PRIVATE);
    }

    public void enableAlarm(){
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("ALARM", true);

        // commit writes synchronously, so a read right after sees the value; no method here sets
        // ALARM back to false.
        editor.commit();
    }

    public void setWelcomeShown(boolean isShown){
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("BOASVINDAS", isShown);

        editor.commit();
    }


    public boolean isAlarmEnabled(){
        return preferences.getBoolean("ALARM",false);
    }

    public boolean isWelcomeShown(){
        return preferences.getBoolean("BOASVINDAS",false);
    }

}
