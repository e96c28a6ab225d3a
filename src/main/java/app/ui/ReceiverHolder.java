/*
 * Abstract base whose two untyped fields serve different uses depending on the constructor. It can
 * be a broadcast holder owned by a WindowDelegate, a listener entry in a j1_2 set, a provider name
 * with a Bundle, or a loader factory holding a Context and a class. Each method casts receiver and
 * owner to the types its use expects, so only the methods matching the way an instance was
 * constructed can be called on it.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.j1_2;

import auth.Providers;

import cancel.CancellationToken;

import common.Utils;

import loaders.UriLoader;

import loading.Loader;
import loading.LoaderFactory;
import loading.MultiLoaderFactory;

import java.io.File;
import java.util.HashSet;

public abstract class ReceiverHolder implements LoaderFactory {
    public Object receiver;
    public Object owner;

    public ReceiverHolder(WindowDelegate owner) {
        this.owner = owner;
    }

    public final void unregisterReceiver() {
        BroadcastReceiver broadcastReceiver = (BroadcastReceiver) receiver;
        if (broadcastReceiver != null) {
            // The platform throws IllegalArgumentException for a receiver that is not registered.
            // Ignoring it lets this run more than once, and the field is cleared either way.
            try {
                ((WindowDelegate) owner).context.unregisterReceiver(broadcastReceiver);
            } catch (IllegalArgumentException e) {
            }
            receiver = null;
        }
    }

    public ReceiverHolder(Object receiver, Object owner) {
        this.receiver = receiver;
        this.owner = owner;
    }

    /**
     * The owner token is removed from the set, and b runs only when that removal leaves the set
     * empty. Removing a token that is absent does nothing.
     */
    public final void removeListener() {
        j1_2 b = (j1_2) receiver;
        CancellationToken listener = (CancellationToken) this.owner;
        HashSet set = b.e;
        if (set.remove(listener) && set.isEmpty()) {
            b.b();
        }
    }

    public final boolean isCompatible() {
        int type = ((j1_2) receiver).c.V;
        int currentState = Utils.stateOf(type);
        int targetState = ((j1_2) receiver).a;

        // True when the two states are equal or neither is 2. For example, 1 and 3 give true,
        // while 2 and 1 give false.
        return currentState == targetState || (currentState != 2 && targetState != 2);

    }

    public abstract void handleEvent();

    public final void registerReceiver() {
        // Unregistering first prevents a double registration and leaves receiver null. A new kind
        // 0 ActionReceiver is then made, which calls handleEvent.
        unregisterReceiver();
        IntentFilter filter = createIntentFilter();
        // A null filter, or one with no actions, registers nothing, and the previous receiver
        // stays unregistered.
        if (filter != null && filter.countActions() != 0) {
            if (receiver == null) {
                receiver = new ActionReceiver(this, 0);
            }
            ((WindowDelegate) owner).context.registerReceiver(((BroadcastReceiver) receiver), filter);
        }
    }

    public ReceiverHolder(String provider) {
        this.receiver = new Bundle();
        // The provider must appear in one of the two provider sets or the constructor throws.
        // Receiver holds a fresh Bundle.
        if (Providers.primaryProviders.contains(provider) || Providers.secondaryProviders.contains(provider)) {
            this.owner = provider;
        } else {
            throw new IllegalArgumentException("Unknown provider: ".concat(provider));
        }
    }

    public ReceiverHolder() {
    }

    public abstract IntentFilter createIntentFilter();

    public abstract int getVersion();

    @Override
    public final Loader build(MultiLoaderFactory factory)
    {
        // Receiver must be a Context and owner a Class. The File and Uri loaders the factory
        // builds for that class are wrapped in a UriLoader.
        return new UriLoader((Context) receiver, factory.build((Class<?>) File.class, (Class<?>) this.owner), factory.build((Class<?>) Uri.class, (Class<?>) this.owner), (Class<?>) this.owner);
    }
}
