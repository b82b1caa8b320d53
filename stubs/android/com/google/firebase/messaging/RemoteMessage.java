// Stand-in for Firebase's RemoteMessage (not served by any registry), built from a Bundle:
//   "from" - the sender, returned by getFrom()
//   "body" - the notification's body; without it the message has no notification
//            (getNotification() returns null, as for a data-only message)
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {

    private final String from;
    private final Notification notification;

    public RemoteMessage(Bundle data) {
        from = data.getString("from");
        if (data.containsKey("body")) {
            notification = new Notification(data.getString("body"));
        } else {
            notification = null;
        }
    }

    public String getFrom() {
        return from;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
