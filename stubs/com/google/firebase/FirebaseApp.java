/*
 * Stand-in for Firebase's FirebaseApp (com.google.firebase), which no registry serves: the app's one local
 * Firebase instance, which the other Firebase stand-ins need no setup for.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }
}
