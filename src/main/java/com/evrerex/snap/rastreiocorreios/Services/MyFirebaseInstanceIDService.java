/*
 * Logs the new Firebase registration token whenever it is refreshed; nothing here stores the token
 * or sends it anywhere.
 */
package com.evrerex.snap.rastreiocorreios.Services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * Called when a token is created or rotated.
     */
    @Override
    public void onTokenRefresh() {
        //Get hold of the registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        //Log the token
        Log.d("TAG", "Refreshed token: " + refreshedToken);
    }
}
