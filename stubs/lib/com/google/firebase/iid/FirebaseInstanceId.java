package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;

/**
 * Stand-in for Firebase's FirebaseInstanceId (the library is not served here): an instance id and
 * a push token, each made at random once per install and kept in the app's SharedPreferences
 * ("com.google.firebase.iid"). No push service stands behind the token. Needs
 * FirebaseApp.initializeApp(context) to have run.
 */
public final class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final SharedPreferences store;

    private FirebaseInstanceId(Context context) {
        store = context.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public String getId() {
        return kept("id", 8, "");
    }

    public String getToken() {
        return kept("token", 96, getId() + ":");
    }

    private synchronized String kept(String key, int randomBytes, String prefix) {
        String value = store.getString(key, null);
        if (value == null) {
            byte[] bytes = new byte[randomBytes];
            new SecureRandom().nextBytes(bytes);
            value = prefix + Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            store.edit().putString(key, value).apply();
        }
        return value;
    }
}
