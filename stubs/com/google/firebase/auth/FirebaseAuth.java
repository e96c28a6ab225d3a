/*
 * Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase.auth), which no registry serves:
 * a plain local account. The sign-in screen stand-in (com.firebase.ui.auth.KickoffActivity) sets the current
 * user; getCurrentUser() returns it until signOut(). Auth-state listeners are told on registration and on
 * each change, on the main thread.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth instance = new FirebaseAuth();

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        tell(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<Void> updateCurrentUser(FirebaseUser user) {
        currentUser = user;
        for (AuthStateListener listener : listeners) tell(listener);
        // Completes at once here; the real update is asynchronous and can fail.
        return Tasks.forResult(null);
    }

    public void signOut() {
        updateCurrentUser(null);
    }

    private void tell(AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) listener.onAuthStateChanged(this);
        });
    }
}
