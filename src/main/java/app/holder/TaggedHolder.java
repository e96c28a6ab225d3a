/*
 * Packs many small roles into one class. The int type chosen at construction decides what the
 * untyped fields primary and secondary hold, and each method casts them to the types its role
 * needs, so a method is only usable on an instance built by the matching constructor. One group of
 * methods keeps pooled values in a ring of GroupEntry nodes hung off a head node in primary,
 * indexed by a map in secondary: putItem adds groups at the tail, pollFromPool moves them to the
 * front, and evictLeastRecent drains them from the tail. Another group forwards fragment lifecycle
 * events to a parent dispatcher and then to a copy-on-write listener list. The rest are callback
 * adapters for tasks, insets, decoding, fonts, sign-in and ads, plus lazily built caches: hex
 * digests per key, a cache directory, and a map from backend name to class read from service
 * metadata.
 */
package app.holder;

import android.app.Application;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.e0_2;
import androidx.fragment.app.n0_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.internal.ads.zzcdu;
import com.google.android.gms.internal.measurement.zzo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.onesignal.b5_2;
import com.onesignal.j3_2;
import com.onesignal.t1_2;

import adcore.AdServices;

import adsize.BannerSize;

import adutil.AdUtil;
import adutil.UiHandler;

import auth.AccountDetailsPayload;
import auth.CompositePayload;
import auth.ProfilePayload;

import authapi.AuthApis;

import builders.ResponseBuilder;

import callbacks.Callback;

import clients.ApiClients;

import compat.ContextHelper;

import credentials.CredentialHost;

import data.DataSource;

import decode.DecodeListener;
import decode.MarkableStream;

import digests.DigestHolder;

import dispatch.ResultRunnable;

import factories.TaggedFactory;

import fonts.FontResult;
import fonts.FontResultTask;

import handlers.LinkingHandler;
import handlers.ProviderHandler;

import insets.InsetsCompat;
import insets.InsetsListener;
import insets.WindowInsetsData;

import intrinsics.NullChecks;

import keys.CacheKey;

import login.InvalidCredentialsException;
import login.InvalidUserException;
import login.LoginCredential;
import login.LoginResult;

import messaging.InlineExecutor;
import messaging.ResultUnwrapper;
import messaging.RpcClient;

import metrics.SettingsStore;

import objectpools.ObjectPool;

import pool.BitmapStore;
import pool.GroupEntry;
import pool.Reusable;

import poolfactory.PoolFactories;

import preconditions.Guard;

import response.SignInException;
import response.SignInResponse;

import session.LinkStore;

import state.Outcome;
import state.UserInfo;

import typeface.TypefaceCallback;

import util.ExceptionCatchingStream;
import util.HexUtil;
import util.KeyCache;
import util.ValueSupplier;

import viewmodel.EmailLinkModel;
import viewmodel.ResultModel;
import viewmodel.SignInModel;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements several listener interfaces at once. Each callback reads the fields in the layout its
 * constructor set up, and switches on type inside equals, hashCode, toString, onComplete,
 * onSuccess, then and handleSignInResult pick the branch.
 */
public final class TaggedHolder implements InsetsListener, DecodeListener, ValueSupplier, OnFailureListener, Continuation, OnSuccessListener, OnCompleteListener, zzcdu, Callback, zzo{

    // Selects which role this instance plays; primary and secondary are interpreted accordingly
    public final int type;
    public Object primary;
    public Object secondary;

    /**
     * Types 8, 9 and 10 allocate their own fields, and any other type leaves both null. Type 9
     * makes a head GroupEntry with a null key, plus a key-to-entry map for the grouped pool
     * methods, whose loops stop when they come back round to this head. Type 10 pairs a KeyCache
     * built with 1000L with a thread-safe pool built with 10 and TaggedFactory(this, 17);
     * computeKeyHash uses these for cached lookups and for borrowed digest holders.
     */
    public TaggedHolder(int typ) {
        type = typ;
        switch (type) {
            case 8:
                primary = new HashMap<>();
                secondary = new HashMap<>();
                return;
            case 9:
                primary = new GroupEntry(null);
                secondary = new HashMap<>();
                return;
            case 10:
                primary = new KeyCache(1000L);
                secondary = PoolFactories.threadSafe(10, new TaggedFactory(this, 17));
                return;
            default:
                return;
        }
    }

    /**
     * Stores its arguments crossed: c1 goes to secondary and b to primary. This is the opposite of
     * the (int, Object, Object) constructor, so choosing the other constructor swaps the roles of
     * the fields.
     */
    public TaggedHolder(Object c1, Object b, int a1) {
        type = a1;
        switch (type) {
            default:
                this.secondary = c1;
                this.primary = b;
                return;
        }
    }

    /**
     * Keeps b in primary and c1 in secondary with no checks, so the type is the only record of
     * what they hold.
     */
    public TaggedHolder(int a1, Object b, Object c1) {
        type = a1;
        this.primary = b;
        this.secondary = c1;
    }

    /**
     * Type 0 keeps the source in primary and wraps it, together with this holder, in a
     * DelegateCallback built with 3, stored in secondary.
     */
    public TaggedHolder(DataSource source) {
        type = 0;
        primary = source;
        secondary = new DelegateCallback(this, source, 3);
    }

    /**
     * Type 23 puts the context in primary, where get() reads it. Any other type puts it in
     * secondary and leaves primary null, which is the layout getCacheDirectory expects, since it
     * builds its File only while primary is null.
     */
    public TaggedHolder(Context context, int typ) {
        type = typ;
        switch (type) {
            case 23:
                secondary = null;
                primary = context;
                return;
            default:
                this.secondary = context;
                this.primary = null;
                return;
        }
    }

    /**
     * Type 13 from a platform Fragment: after NullChecks.checkParameter checks it under the name
     * "fragment", the fragment goes in secondary and primary stays null.
     */
    public TaggedHolder(Fragment fragment) {
        type = 13;
        NullChecks.checkParameter(fragment, "fragment");
        this.secondary = fragment;
    }

    /**
     * Same type 13 for the androidx fragment class, but stored in primary, so which field is
     * non-null tells the two kinds apart.
     */
    public TaggedHolder(androidx.fragment.app.t_2 fragment) {
        type = 13;
        NullChecks.checkParameter(fragment, "fragment");
        this.primary = fragment;
    }

    /**
     * Type 3 is the lifecycle dispatcher. Primary is the listener list that each dispatch method
     * walks and that dispatchFragmentAttached may shrink; secondary is the manager whose r value
     * names the parent to forward to.
     */
    public TaggedHolder(n0_2 fragmentManager) {
        type = 3;
        primary = new CopyOnWriteArrayList();
        secondary = fragmentManager;
    }

    /**
     * Type 4 keeps one Rect that onApplyInsets overwrites at the start of each call, so no inset
     * values carry over between calls.
     */
    public TaggedHolder(ViewPager viewPager) {
        type = 4;
        secondary = viewPager;
        primary = new Rect();
    }

    /**
     * Type 28 requires a non-null subject, whose simple class name heads toString. Primary starts
     * as the empty list that addParam fills.
     */
    public TaggedHolder(Object c1) {
        type = 28;
        Guard.notNull(c1);
        secondary = c1;
        primary = new ArrayList();
    }

    /**
     * Parses a comma-separated size list with one entry per token, in input order. For example,
     * "320x50, BANNER" gives BannerSize(320, 50) followed by BannerSize.BANNER. A token that is
     * neither a WIDTHxHEIGHT pair nor one of the listed names throws IllegalArgumentException
     * naming that token, so an empty string fails on its single empty token.
     */
    public static BannerSize[] parseAdSizes(String str) {
        String[] split = str.split("\\s*,\\s*");
        BannerSize[] sizes = new BannerSize[split.length];
        for (int i2 = 0; i2 < split.length; i2++) {
            String trim = split[i2].trim();
            // Width is digits or FULL_WIDTH and height is digits or AUTO_HEIGHT, joined by x or X
            // with optional spaces. So "FULL_WIDTH x 90" passes, while "320by50" falls through to
            // the name checks.
            if (trim.matches("^(\\d+|FULL_WIDTH)\\s*[xX]\\s*(\\d+|AUTO_HEIGHT)$")) {
                String[] split2 = trim.split("[xX]");
                split2[0] = split2[0].trim();
                split2[1] = split2[1].trim();
                try {
                    // FULL_WIDTH becomes -1 and AUTO_HEIGHT becomes -2. Digits too long for an
                    // int, as in 99999999999x50, make parseInt throw and are reported as a parse
                    // error.
                    sizes[i2] = new BannerSize("FULL_WIDTH".equals(split2[0]) ? -1 : Integer.parseInt(split2[0]), "AUTO_HEIGHT".equals(split2[1]) ? -2 : Integer.parseInt(split2[1]));
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Could not parse XML attribute \"adSize\": ".concat(trim));
                }
            } else {
                if ("BANNER".equals(trim)) {
                    sizes[i2] = BannerSize.BANNER;
                } else if ("LARGE_BANNER".equals(trim)) {
                    sizes[i2] = BannerSize.LARGE_BANNER;
                } else if ("FULL_BANNER".equals(trim)) {
                    sizes[i2] = BannerSize.FULL_BANNER;
                } else if ("LEADERBOARD".equals(trim)) {
                    sizes[i2] = BannerSize.LEADERBOARD;
                } else if ("MEDIUM_RECTANGLE".equals(trim)) {
                    sizes[i2] = BannerSize.MEDIUM_RECTANGLE;
                } else if ("SMART_BANNER".equals(trim)) {
                    sizes[i2] = BannerSize.SMART_BANNER;
                } else if ("WIDE_SKYSCRAPER".equals(trim)) {
                    sizes[i2] = BannerSize.WIDE_SKYSCRAPER;
                } else if ("FLUID".equals(trim)) {
                    sizes[i2] = BannerSize.FLUID;
                } else if ("ICON".equals(trim)) {
                    sizes[i2] = BannerSize.ICON;
                } else {
                    throw new IllegalArgumentException("Could not parse XML attribute \"adSize\": ".concat(trim));
                }
            }
        }
        // Only an empty array reaches the throw below. Split returns one when every piece is
        // empty, as for ",", and the message then quotes the whole input.
        if (sizes.length != 0) {
            return sizes;
        }
        throw new IllegalArgumentException("Could not parse XML attribute \"adSize\": ".concat(str));
    }

    /**
     * Appends "str=obj" to the type 28 list; for example, addParam(5, "size") adds "size=5".
     * Entries keep call order, duplicates are kept, and toString joins them.
     */
    public final void addParam(Object obj, String str) {
        ((List) this.primary).add(str + "=" + obj);
    }

    /**
     * Drains values starting from the tail, the group just before the head, and moves toward the
     * head. It returns the last value of the first group that still holds one, or null once every
     * group is empty or the ring holds only the head. Groups found empty on the way are unlinked,
     * dropped from the map and have their keys recycled.
     */
    public final Object evictLeastRecent() {
        Object obj = null;
        // Unlinking below leaves entry.prev itself untouched, so the entry = entry.prev step still
        // reaches the next older group after an entry is removed.
        for (GroupEntry entry = ((GroupEntry) this.primary).prev; !entry.equals((GroupEntry) this.primary); entry = entry.prev) {
            ArrayList values = entry.values;
            // Values are taken from the end of the list, so within a group the value putItem added
            // last comes out first.
            Object remove = (values != null ? values.size() : 0) > 0 ? entry.values.remove(values.size() - 1) : null;
            if (remove != null) {
                return remove;
            }
            // Entry is empty: unlink it and drop its key
            GroupEntry previous = entry.prev;
            previous.next = entry.next;
            entry.next.prev = previous;
            ((Map) this.secondary).remove(entry.key);
            ((Reusable) entry.key).recycle();
        }
        return obj;
    }

    /**
     * Forwards the event to the parent first, then visits the local listeners: with z false every
     * listener is visited, and with z true only those whose b is set. The forwarded call passes
     * true, so levels above only reach listeners with b set, whatever z was here. Iterating a
     * copy-on-write list walks a snapshot, so listeners added or removed during dispatch do not
     * change this pass.
     */
    public final void dispatchActivityCreated(boolean z) {
        Context x = ((n0_2) this.secondary).p.x;
        androidx.fragment.app.t_2 parent = ((n0_2) this.secondary).r;
        if (parent != null) {
            parent.s().m.dispatchActivityCreated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            e0_2 listener = (e0_2) it.next();
            if (!z || listener.b) {
                listener.a.getClass();
            }
        }
    }

    public final void dispatchCreate(boolean z) {
        androidx.fragment.app.t_2 parent = ((n0_2) this.secondary).r;
        if (parent != null) {
            parent.s().m.dispatchCreate(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            e0_2 listener = (e0_2) it.next();
            if (!z || listener.b) {
                listener.a.getClass();
            }
        }
    }

    /**
     * Destroy keeps the parent-first order, so the parent level's listeners are visited before
     * this level's.
     */
    public final void dispatchDestroy(boolean z) {
        androidx.fragment.app.t_2 parent = ((n0_2) this.secondary).r;
        if (parent != null) {
            parent.s().m.dispatchDestroy(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            e0_2 listener = (e0_2) it.next();
            if (!z || listener.b) {
                listener.a.getClass();
            }
        }
    }

    /**
     * Written with continue, but the filter is the same: a listener is skipped only when z is true
     * and its b is false.
     */
    public final void dispatchDestroyView(boolean z) {
        androidx.fragment.app.t_2 parent = ((n0_2) this.secondary).r;
        if (parent != null) {
            parent.s().m.dispatchDestroyView(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            e0_2 listener = (e0_2) it.next();
            if (z && !listener.b) {
                continue;
            }
            listener.a.getClass();
        }
    }

    public final void dispatchDetach(boolean z) {
        androidx.fragment.app.t_2 parent = ((n0_2) this.secondary).r;
        if (parent != null) {
            parent.s().m.dispatchDetach(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            e0_2 listener = (e0_2) it.next();
            if (!z || listener.b) {
                listener.a.getClass();
            }
        }
    }

    /**
     * Parent-first like the other dispatchers. After callback.getClass(), a listener acts only
     * when the attached fragment is an m_2 instance; it then removes its own registration and
     * calls Z().
     */
    public final void dispatchFragmentAttached(androidx.fragment.app.t_2 fragment, boolean z) {
        androidx.fragment.app.t_2 parent = ((n0_2) this.secondary).r;
        if (parent != null) {
            parent.s().m.dispatchFragmentAttached(fragment, true);
        }
        CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) this.primary;
        Iterator it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            e0_2 holder = (e0_2) it.next();
            if (!z || holder.b) {
                b5_2 callback = holder.a;
                callback.getClass();
                if (fragment instanceof androidx.fragment.app.m_2) {
                    // Unregister this callback from the dialog's fragment manager
                    TaggedHolder dispatcher = ((n0_2) callback.c).m;
                    // Held on the list object so that other code locking the same list sees a
                    // stable size. The scan removes only the first entry whose a is this callback,
                    // so a callback registered twice keeps one registration. If that list is this
                    // holder's own, the outer loop keeps walking its earlier snapshot.
                    synchronized (((CopyOnWriteArrayList) dispatcher.primary)) {
                        int size = ((CopyOnWriteArrayList) dispatcher.primary).size();
                        int i = 0;
                        while (true) {
                            if (i >= size) {
                                break;
                            } else if (((e0_2) ((CopyOnWriteArrayList) dispatcher.primary).get(i)).a == callback) {
                                ((CopyOnWriteArrayList) dispatcher.primary).remove(i);
                                break;
                            } else {
                                i++;
                            }
                        }
                    }
                    ((t1_2) ((j3_2) callback.b).a).Z();
                }
            }
        }
    }

    public final void dispatchHidden(boolean z) {
        androidx.fragment.app.t_2 parent = ((n0_2) this.secondary).r;
        if (parent != null) {
            parent.s().m.dispatchHidden(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            e0_2 listener = (e0_2) it.next();
            if (!z || listener.b) {
                listener.a.getClass();
            }
        }
    }

    public final void dispatchPause(boolean z) {
        androidx.fragment.app.t_2 parent = ((n0_2) this.secondary).r;
        if (parent != null) {
            parent.s().m.dispatchPause(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            e0_2 listener = (e0_2) it.next();
            if (!z || listener.b) {
                listener.a.getClass();
            }
        }
    }

    public final void dispatchPreCreate(boolean z) {
        androidx.fragment.app.t_2 parent = ((n0_2) this.secondary).r;
        if (parent != null) {
            parent.s().m.dispatchPreCreate(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            e0_2 listener = (e0_2) it.next();
            if (!z || listener.b) {
                listener.a.getClass();
            }
        }
    }

    public final void dispatchViewCreated(boolean z) {
        androidx.fragment.app.t_2 parent = ((n0_2) this.secondary).r;
        if (parent != null) {
            parent.s().m.dispatchViewCreated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            e0_2 listener = (e0_2) it.next();
            if (!z || listener.b) {
                listener.a.getClass();
            }
        }
    }

    /**
     * Resume is forwarded with true like every other event, so the z filter applies only to this
     * level.
     */
    public final void dispatchResume(boolean z) {
        androidx.fragment.app.t_2 parent = ((n0_2) this.secondary).r;
        if (parent != null) {
            parent.s().m.dispatchResume(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            e0_2 listener = (e0_2) it.next();
            if (!z || listener.b) {
                listener.a.getClass();
            }
        }
    }

    public final void dispatchSaveState(boolean z) {
        Context x = ((n0_2) this.secondary).p.x;
        androidx.fragment.app.t_2 parent = ((n0_2) this.secondary).r;
        if (parent != null) {
            parent.s().m.dispatchSaveState(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            e0_2 listener = (e0_2) it.next();
            if (!z || listener.b) {
                listener.a.getClass();
            }
        }
    }

    public final void dispatchStart(boolean z) {
        androidx.fragment.app.t_2 parent = ((n0_2) this.secondary).r;
        if (parent != null) {
            parent.s().m.dispatchStart(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            e0_2 listener = (e0_2) it.next();
            if (!z || listener.b) {
                listener.a.getClass();
            }
        }
    }

    /**
     * Stop follows the same parent-then-local order as the other dispatchers.
     */
    public final void dispatchStop(boolean z) {
        androidx.fragment.app.t_2 parent = ((n0_2) this.secondary).r;
        if (parent != null) {
            parent.s().m.dispatchStop(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            e0_2 listener = (e0_2) it.next();
            if (!z || listener.b) {
                listener.a.getClass();
            }
        }
    }

    /**
     * Type 5 equals is true when the other object is a type 5 holder with equal fields, as
     * hashCode expects.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        switch (type) {
            case 5:
                if (obj instanceof TaggedHolder && ((TaggedHolder) obj).type == 5) {
                    if (Objects.equals(this.primary, ((TaggedHolder) obj).primary) && Objects.equals(this.secondary, ((TaggedHolder) obj).secondary)) {
                        z = true;
                    }
                    return z;
                }
                return false;
            default:
                // Other types fall back to identity, matching the identity hash in hashCode.
                return super.equals(obj);
        }
    }

    @Override
    public final int hashCode() {
        int i2;
        switch (type) {
            case 5:
                int i3 = 0;
                if (this.primary == null) {
                    i2 = 0;
                } else {
                    i2 = this.primary.hashCode();
                }
                if (this.secondary != null) {
                    i3 = this.secondary.hashCode();
                }
                return i2 ^ i3;
            default:
                return super.hashCode();
        }
    }

    @Override
    public final WindowInsetsData onApplyInsets(View view, WindowInsetsData insets) {
        WindowInsetsData applied = InsetsCompat.applyToView(view, insets);
        if (applied.impl.isConsumed()) {
            return applied;
        }
        // Keep the smallest inset reported by the pager and each of its children
        Rect rect = (Rect) this.primary;
        rect.left = applied.getLeft();
        rect.top = applied.getTop();
        rect.right = applied.getRight();
        rect.bottom = applied.getBottom();
        int childCount = ((ViewPager) this.secondary).getChildCount();
        for (int i3 = 0; i3 < childCount; i3++) {
            // Every child receives the same pager-level insets, not what an earlier sibling left,
            // so children do not affect one another.
            WindowInsetsData childInsets = InsetsCompat.dispatchToChild(((ViewPager) this.secondary).getChildAt(i3), applied);
            rect.left = Math.min(childInsets.getLeft(), rect.left);
            rect.top = Math.min(childInsets.getTop(), rect.top);
            rect.right = Math.min(childInsets.getRight(), rect.right);
            rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
        }
        // The rect now holds the smallest value per side across the pager and all its children.
        return applied.replace(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Returns the most recently added value for key, or null if its group is empty or new, and
     * moves that group next to the head, where evictLeastRecent reaches it last. An unknown key
     * gets a new group that stays in the map and ring even while empty, until evictLeastRecent
     * finds it empty.
     */
    public final Object pollFromPool(Reusable key) {
        GroupEntry entry = (GroupEntry) ((Map) this.secondary).get(key);
        if (entry == null) {
            entry = new GroupEntry(key);
            ((Map) this.secondary).put(key, entry);
        } else {
            // The map already holds an equal key from the first insertion, so the caller's
            // duplicate key is recycled rather than kept.
            key.recycle();
        }
        // Move the entry to the front of the list
        GroupEntry previous = entry.prev;
        previous.next = entry.next;
        entry.next.prev = previous;
        entry.prev = (GroupEntry) this.primary;
        entry.next = ((GroupEntry) this.primary).next;
        entry.prev.next = entry;
        entry.next.prev = entry;
        ArrayList values = entry.values;
        // The group stays linked even when this call empties it; only evictLeastRecent removes
        // empty groups.
        if ((values != null ? values.size() : 0) > 0) {
            return entry.values.remove(values.size() - 1);
        }
        return null;
    }

    @Override
    public final Object get() {
        return (ConnectivityManager) ((Context) this.primary).getSystemService("connectivity");
    }

    /**
     * Builds the "volley" path under the context's cache directory once and returns the same File
     * afterward. new File only forms a path and does not create the directory.
     */
    public final File getCacheDirectory() {
        if (((File) this.primary) == null) {
            this.primary = new File(((Context) this.secondary).getCacheDir(), "volley");
        }
        return (File) this.primary;
    }

    /**
     * Returns the hex text of a digest of key, cached in the KeyCache. On a miss, a pooled
     * DigestHolder is borrowed and fed by key.writeTo, and the finally block returns it to the
     * pool even if writing throws.
     */
    public final String computeKeyHash(CacheKey key) {
        String s;
        synchronized ((KeyCache) this.primary) {
            s = (String) ((KeyCache) this.primary).get(key);
        }
        if (s == null) {
            Object o = ((ObjectPool) this.secondary).acquire();
            com.bumptech.glide.d_2.g(o);
            DigestHolder holder = (DigestHolder) o;
            try {
                key.writeTo(holder.digest);
                byte[] bytes = holder.digest.digest();
                // Each byte becomes two characters, high nibble first. Byte -1 gives (0xff >>> 4)
                // = 15 and (-1 & 0xf) = 15, so digits[15] twice; the & 0xff mask keeps a negative
                // byte from shifting in sign bits. The lock is needed because the buffer is a
                // shared static array.
                char[] buffer = HexUtil.hashBuffer;
                // Hex-encode the digest into the shared buffer
                synchronized (buffer) {
                    for (int i1 = 0; i1 < bytes.length; i1++) {
                        byte value = bytes[i1];
                        int i2 = i1 * 2;
                        char[] digits = HexUtil.hexDigits;
                        buffer[i2] = digits[(value & 0xff) >>> 4];
                        buffer[i2 + 1] = digits[value & 0xf];
                    }
                    // The string spans the whole buffer, so its length is the buffer's length
                    // rather than twice the digest length whenever the two differ.
                    s = new String(buffer);
                }
            } finally {
                ((ObjectPool) this.secondary).release(holder);
            }
        }
        // Hits are stored again too. Because lookup and store take the lock separately, two
        // threads that miss on the same key may both compute it, and the later put wins.
        synchronized ((KeyCache) this.primary) {
            ((KeyCache) this.primary).put(key, s);
            return s;
        }
    }

    /**
     * Type 17 finishes an email-link sign-in. It clears the LinkStore for the model's application,
     * builds a user with provider "emailLink" from the profile's email, display name and photo
     * URI, wraps it in a response, and passes that with result to the model. Other types forward
     * the response already held in primary to the SignInModel in secondary.
     */
    public final void handleSignInResult(LoginResult result) {
        switch (type) {
            case 17:
                LinkStore store = (LinkStore) this.primary;
                Application application = ((EmailLinkModel) this.secondary).getApplication();
                store.getClass();
                LinkStore.clearAll(application);
                ProfilePayload profile = ((CompositePayload) result).profile;
                AccountDetailsPayload details = profile.details;
                UserInfo user = new UserInfo("emailLink", details.email, null, details.displayName, profile.getPhotoUri());
                SignInResponse response = new ResponseBuilder(user).build();
                ((EmailLinkModel) this.secondary).handleSuccess(response, result);
                return;
            default:
                ((SignInModel) this.secondary).handleSuccess((SignInResponse) this.primary, result);
                return;
        }
    }

    /**
     * Sets uri on the stored Intent in place, so each call overwrites the data left by the last
     * one. It then starts the Intent, passing the Bundle held in secondary.
     */
    public final void openUri(Context context, Uri uri) {
        ((Intent) this.primary).setData(uri);
        ContextHelper.startActivity(context, (Intent) this.primary, (Bundle) this.secondary);
    }

    /**
     * Status 0 posts the typeface to the callback as a success, and any other status is posted as
     * that failure code. Both go through the Handler, so the callback runs on that handler's
     * thread rather than the caller's.
     */
    public final void postResult(FontResult result) {
        int status = result.status;
        if (status == 0) {
            TypefaceCallback callback = (TypefaceCallback) this.primary;
            ((Handler) this.secondary).post(new FontResultTask(this, callback, result.typeface, 0));
            return;
        }
        TypefaceCallback failedCallback = (TypefaceCallback) this.primary;
        ((Handler) this.secondary).post(new ResultRunnable(this, failedCallback, status, 5));
    }

    /**
     * Adds obj to the group for key, creating the group at the tail of the ring if the key is new.
     * An existing group keeps its place, so unlike pollFromPool, putItem never moves a group.
     */
    public final void putItem(Reusable key, Object obj) {
        GroupEntry entry = (GroupEntry) ((Map) this.secondary).get(key);
        if (entry == null) {
            entry = new GroupEntry(key);
            // Self-linked first so the node has valid links before being spliced in.
            entry.prev = entry;
            entry.next = entry;
            // Link the new entry in at the tail, just before the head
            GroupEntry head = (GroupEntry) this.primary;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            ((Map) this.secondary).put(key, entry);
        } else {
            // As in pollFromPool, the stored key is kept and the duplicate is recycled.
            key.recycle();
        }
        // The list is created lazily, on the first value added to a group.
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(obj);
    }

    @Override
    public final void onDecodeComplete(Bitmap bitmap, BitmapStore store) {
        try {
            IOException exception = ((ExceptionCatchingStream) this.secondary).exception;
            if (exception != null) {
                if (bitmap != null) {
                    store.put(bitmap);
                }
                throw exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        int i3 = 0;
        switch (type) {
            case 5:
                return "Pair{" + this.primary + " " + this.secondary + "}";
            case 9:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                GroupEntry entry = ((GroupEntry) this.primary).next;
                boolean z = false;
                while (!entry.equals((GroupEntry) this.primary)) {
                    sb.append('{');
                    sb.append(entry.key);
                    z = true;
                    sb.append(':');
                    ArrayList values = entry.values;
                    // A group whose list was never created counts as 0.
                    sb.append(values != null ? values.size() : i3);
                    sb.append("}, ");
                    entry = entry.next;
                }
                // Removes the ", " after the last group; with no groups the text is
                // "GroupedLinkedMap(  )" with two spaces.
                if (z) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            case 28:
                StringBuilder sb2 = new StringBuilder(100);
                sb2.append(this.secondary.getClass().getSimpleName());
                sb2.append('{');
                int size = ((List) this.primary).size();
                boolean z2 = true;
                while (i3 < size) {
                    String str = (String) ((List) this.primary).get(i3);
                    if (!z2) {
                        sb2.append(", ");
                    }
                    sb2.append(str);
                    i3++;
                    z2 = false;
                }
                sb2.append('}');
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final void onObtainBounds() {
        MarkableStream stream = (MarkableStream) this.primary;
        synchronized(stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    @Override
    public final void onComplete(Task task) {
        Outcome outcome;
        switch (type) {
            case 18:
                if (task.isSuccessful()) {
                    outcome = Outcome.success((String) this.primary);
                } else {
                    outcome = Outcome.failure(task.getException());
                }
                ((ResultModel) this.secondary).setResult(outcome);
                return;
            default:
                if (task.isSuccessful()) {
                    ((LinkingHandler) this.secondary).handleSuccess((SignInResponse) this.primary, (LoginResult) task.getResult());
                    return;
                }
                ((LinkingHandler) this.secondary).setResult(Outcome.failure(task.getException()));
                return;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Drop the saved credential when it no longer signs in
        if (exc instanceof InvalidUserException || exc instanceof InvalidCredentialsException) {
            // complete() below runs after any failure. The delete request is issued first, and
            // only for the two credential errors, so other failures keep the credential.
            com.google.android.gms.common.api.l_2 client = ApiClients.credentialsClient(((CredentialHost) this.secondary).getHost());
            Credential credential = (Credential) this.primary;
            com.google.android.gms.common.internal.u_2.a(AuthApis.credentialsApi.delete(client.asGoogleApiClient(), credential));
        }
        ((CredentialHost) this.secondary).complete();
    }

    @Override
    public final void onSuccess(Object o) {
        switch (type) {
            case 17:
                handleSignInResult((LoginResult) o);
                return;
            case 19:
                handleSignInResult((LoginResult) o);
                return;
            default:
                List list = (List) o;
                if (list.isEmpty()) {
                    ((ProviderHandler) this.secondary).setResult(Outcome.failure(new SignInException(3, "No supported providers.")));
                    return;
                }
                ProviderHandler handler = (ProviderHandler) this.secondary;
                String provider = (String) list.get(0);
                handler.startProvider((SignInResponse) this.primary, provider);
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        switch (type) {
            case 16:
                return task.isSuccessful() ? ((CompositePayload) (LoginResult) task.getResult()).profile.linkCredential((LoginCredential) this.primary) : task;
            default:
                RpcClient client = (RpcClient) this.primary;
                Bundle bundle = (Bundle) this.secondary;
                client.getClass();
                if (task.isSuccessful()) {
                    BaseBundle bundle2 = (Bundle) task.getResult();
                    if (bundle2 != null && bundle2.containsKey("google.messenger")) {
                        return client.send(bundle).onSuccessTask(InlineExecutor.INSTANCE, ResultUnwrapper.INSTANCE);
                    }
                }
                return task;
        }
    }

    @Override
    public final boolean zza(String str) {
        UiHandler handler = AdUtil.uiHandler;
        AdUtil util = AdServices.instance.util;
        Context context = (Context) this.primary;
        String str2 = (String) this.secondary;
        AdUtil.handleUrl(context, str2, str);
        return true;
    }

    @Override
    public final String zza_4(String str) {
        Map orDefault = (Map) ((SettingsStore) this.secondary).settings.getOrDefault((String) this.primary, null);
        if (orDefault == null || !orDefault.containsKey(str)) {
            return null;
        }
        return (String) orDefault.get(str);
    }

    /**
     * Returns a new factory for the backend name str, or null when the name is unknown or its
     * class cannot be loaded or built. The name-to-class map is read from service metadata on
     * first use and kept in secondary. If reading fails it becomes an empty map, so later calls
     * return null without retrying.
     */
    public final CctBackendFactory lookupBackend(String str) {
        if (((Map) this.secondary) == null) {
            Context context = (Context) this.primary;
            Bundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA, without which metaData would not
                    // be filled in.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    } else {
                        bundle = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                this.secondary = Collections.emptyMap();
            } else {
                // Map each backend name listed under a "backend:" key to the class named by that key
                Map hashMap = new HashMap();
                for (String str2 : bundle.keySet()) {
                    Object obj = bundle.get(str2);
                    if ((obj instanceof String) && str2.startsWith("backend:")) {
                        // For example, key "backend:a.B" with value "cct, gcs" maps both cct and
                        // gcs to "a.B", because substring(8) strips the eight characters of
                        // "backend:". The -1 limit keeps empty pieces, such as those from "cct,,",
                        // which are then skipped. A name listed under several keys keeps the class
                        // from the key visited last.
                        for (String str3 : ((String) obj).split(",", -1)) {
                            String trim = str3.trim();
                            if (!trim.isEmpty()) {
                                hashMap.put(trim, str2.substring(8));
                            }
                        }
                    }
                }
                this.secondary = hashMap;
            }
        }

        String str4 = (String) ((Map) this.secondary).get(str);
        if (str4 == null) {
            return null;
        }
        try {
            // Loads the class by name and calls its no-argument constructor. A missing class, or a
            // constructor that is absent, inaccessible or fails, is logged and yields null.
            return (CctBackendFactory) Class.forName(str4).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e1) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", new Object[]{str4}), e1);
            return null;
        } catch (IllegalAccessException | InstantiationException e3) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", new Object[]{str4}), e3);
            return null;
        } catch (NoSuchMethodException | InvocationTargetException e2) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", new Object[]{str4}), e2);
            return null;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original Throwable is thrown as it is, while
        // callers infer T as an unchecked type. The RuntimeException return type lets them write
        // throw sneakyThrow(t), so the compiler sees that path end.
        throw (T) thrown;
    }
}
