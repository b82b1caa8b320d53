package com.evrerex.snap.rastreiocorreios.Services;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Called for each incoming message; b() is read without a null check, so a data-only message
     * fails here.
     */
    @Override
    public void a(com.google.firebase.messaging.a_2 message) {
        System.out.println("recebeu");
        Log.d("MSG", "From: " + message.a());
        Log.d("MSG", "Notification Message Body: " + message.b().a());
    }
}
