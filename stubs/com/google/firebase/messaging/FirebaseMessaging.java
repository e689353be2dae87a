/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), Google's push
 * service, which wants a Firebase project's credentials and Google's servers. Nothing here
 * connects anywhere; the setting is only kept.
 */
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private boolean autoInitEnabled;

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public void setAutoInitEnabled(boolean enable) {
        autoInitEnabled = enable;
    }
}
