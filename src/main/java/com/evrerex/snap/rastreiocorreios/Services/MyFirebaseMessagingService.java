package com.evrerex.snap.rastreiocorreios.Services;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Called for each incoming message; a data-only message has no notification, so no body is logged.
     */
    @Override
    public void onMessageReceived(com.google.firebase.messaging.RemoteMessage message) {
        System.out.println("recebeu");
        Log.d("MSG", "From: " + message.getFrom());
        if (message.getNotification() != null) {
            Log.d("MSG", "Notification Message Body: " + message.getNotification().getBody());
        }
    }
}
