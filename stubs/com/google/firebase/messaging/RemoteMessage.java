/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage; see FirebaseMessagingService. It is read
 * from the push's extras: "from" is the sender, "gcm.notification.title" and
 * "gcm.notification.body" the notification (none when both are missing), and every other string
 * extra is a data pair.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String TITLE = "gcm.notification.title";
    private static final String BODY = "gcm.notification.body";

    private final String from;
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    RemoteMessage(Bundle extras) {
        Bundle bundle = extras != null ? extras : new Bundle();
        from = bundle.getString("from");
        for (String key : bundle.keySet()) {
            if (!key.equals("from") && !key.equals(TITLE) && !key.equals(BODY) && bundle.get(key) instanceof String) {
                data.put(key, bundle.getString(key));
            }
        }
        boolean hasNotification = bundle.containsKey(TITLE) || bundle.containsKey(BODY);
        notification = hasNotification ? new Notification(bundle.getString(TITLE), bundle.getString(BODY)) : null;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
