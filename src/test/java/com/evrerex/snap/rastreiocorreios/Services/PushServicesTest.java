/*
 * Robolectric tests that start the two Firebase services with a plain intent and read back their
 * log output. The messaging service logs the sender under tag MSG, and also logs the body when the
 * intent has one. The instance ID service logs the current token under tag TAG.
 */
package com.evrerex.snap.rastreiocorreios.Services;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PushServicesTest {

    /**
     * Collects only the message texts Robolectric captured for one tag, in the order they were
     * logged.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void aPushMessageIsLoggedWithItsBody() {
        Intent push = new Intent().putExtra("from", "/topics/news").putExtra("body", "Novo lote de restituição");
        // startCommand hands the intent to the service, which reads the from and body extras from
        // it.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);

        assertEquals(List.of("From: /topics/news", "Notification Message Body: Novo lote de restituição"), logs("MSG"));
    }

    @Test
    public void aDataOnlyMessageLogsItsSenderAlone() {
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent().putExtra("from", "/topics/news")).create().startCommand(0, 1);

        assertEquals(List.of("From: /topics/news"), logs("MSG"));
    }

    @Test
    public void aTokenRefreshLogsTheToken() {
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);

        // The expected line is built from FirebaseInstanceId's own token, so it holds whatever
        // that token is; a null token would print as null.
        assertEquals(List.of("Refreshed token: " + FirebaseInstanceId.getInstance().getToken()), logs("TAG"));
    }
}
