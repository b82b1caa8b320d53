package com.evrerex.snap.rastreiocorreios.Services;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Called for each incoming message; getNotification() is read without a null check, so a data-only message
     * fails here.
     */
    @Override
    public void onMessageReceived(com.google.firebase.messaging.RemoteMessage message) {
        System.out.println("recebeu");
        Log.d("MSG", "From: " + message.getFrom());
        Log.d("MSG", "Notification Message Body: " + message.getNotification().getBody());
    }
}
