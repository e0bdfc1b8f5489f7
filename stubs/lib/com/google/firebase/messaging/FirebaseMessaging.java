package com.google.firebase.messaging;

import android.util.Log;

/**
 * Stand-in for Firebase's FirebaseMessaging (the library is not served here): there is no push
 * service, so a topic subscription is only logged.
 */
public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        Log.d("FirebaseMessaging", "subscribed to topic " + topic + " (no push service here)");
    }
}
