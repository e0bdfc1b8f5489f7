package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's FirebaseApp (the library is not served here): holds the application
 * context the other Firebase stand-ins need. The app's Application calls initializeApp(this) in
 * onCreate; until then getInstance() throws, as Firebase does.
 */
public final class FirebaseApp {
    private static FirebaseApp instance;

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new FirebaseApp(app != null ? app : context);
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process: "
                    + "call FirebaseApp.initializeApp(context) first");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
