/*
 * Gathers many unrelated callback roles in one class: the int kind chosen at construction picks
 * the role, and target holds the object that role acts on, which each method casts to the type it
 * expects. Roles include forwarding menu hover, change and selection events, measuring list child
 * edges, building loaders, fetchers and pooled objects, and handling sign-in task results. Another
 * role keeps a map of event accumulators in target, guarded by this instance's lock. Other methods
 * name and write network cache files and load a module class by reflection.
 */
package network;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.module.GlideModule;
import com.google.android.gms.internal.auth_api.zzg;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.onesignal.FCMBroadcastReceiver;
import com.onesignal.t0_2;
import com.onesignal.u0_2;

import app.parcel2.AttributionLookup;
import app.parcel2.Identifiers;
import app.parcel2.SdkContext;
import app.ui.ActionBarHost;
import app.ui.SharedCallback;

import attribution.AttributionData;

import authapi.AuthListener;
import authapi.BooleanStringPayload;
import authapi.SignInResult;

import authdata.ProfilePayload;
import authdata.SignInOutcome;

import bar.MenuListenerAdapter;

import callbacks.ContinuationStep;
import callbacks.FailureLogger;

import compat.BuilderApi29;
import compat.BuilderApi30;
import compat.BuilderBase;

import digest.DigestContainer;

import engine.Job;
import engine.JobListener;
import engine.ResourceListener;

import errors.Failures;

import events.AccessTokenAppIdPair;
import events.AppEvent;
import events.EventAccumulator;
import events.EventBatch;
import events.EventsState;

import executor.JobExecutor;

import factories.ObjectFactory;

import fetch.NetworkFetcher;

import firebaseapp.AppRegistry;

import flow.FlowStep;
import flow.ProfileMergeStep;

import font.FontInfo;

import handlers.AnonymousHandler;
import handlers.CredentialHandler;

import list.BoundsCallback;
import list.ListLayout;
import list.ListLayoutParams;

import loader.ByteConverter;
import loader.DelegateLoader;
import loader.FetcherFactory;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ResourceLoader;
import loader.UriLoader;

import menu.DelayedHoverAction;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuModel;
import menu.MenuPopup;
import menu.ShownMenu;

import pools.Pool;

import response.ResponseBuilder;

import results.Outcome;
import results.ResolutionException;
import results.UserProfile;

import safety.CrashGuard;

import signin.SignInResponse;

import stream.StreamLoader;

import style.StyleExtractor;

import utils.PreferenceUtils;

import viewmodel.ResultHandler;

import widget.ItemClickListener;
import widget.MenuHoverListener;
import widget.OverflowPresenter;
import widget.PopupListener;
import widget.ToolbarMenuListener;
import widget.ValueGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Methods cast target to the type their role needs, so calling one that does not match this
 * instance's kind or target fails with ClassCastException.
 */
public final class TaggedHolder
        implements PopupListener, MenuHoverListener, MenuCallback, StyleExtractor, ObjectFactory, ByteConverter, LoaderFactory, FetcherFactory, Continuation, OnSuccessListener, OnCompleteListener, t0_2, BoundsCallback {
    public Object target;
    public final int kind;

    // kind selects the role this instance plays and what target holds by default
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9: {
                // The builder follows the SDK level: 30 and above gets BuilderApi30, 29 gets
                // BuilderApi29, and 28 or lower gets BuilderBase.
                int sdk = Build.VERSION.SDK_INT;
                target = sdk >= 30 ? new BuilderApi30() : sdk >= 29 ? new BuilderApi29() : new BuilderBase();
                return;
            }
            case 19:
                target = new SharedCallback(this, 14);
                return;
            case 22:
                target = new SharedCallback(0);
                return;
            case 24:
                target = new HashMap<>();
                return;
            default:
                target = new ArrayDeque<>();
        }
    }

    /**
     * Stores the given target and creates no default, so the caller supplies an object that
     * matches kind.
     */
    public TaggedHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns ByteBuffer.class for every kind, which matches convert turning byte arrays into
     * ByteBuffers.
     */
    @Override
    public Class dataClass() {
        switch (kind) {
            default:
                return ByteBuffer.class;
        }
    }

    @Override
    public Object create() {
        switch (kind) {
            // Kind 16 reads a ValueGroup whose seven slots, first to seventh, must hold four
            // JobExecutors, then the JobListener, the ResourceListener and the Pool, in the order
            // Job takes them.
            case 16:
                ValueGroup pool = (ValueGroup) this.target;
                return new Job((JobExecutor) pool.first, (JobExecutor) pool.second, (JobExecutor) pool.third,
                        (JobExecutor) pool.fourth, (JobListener) pool.fifth, (ResourceListener) pool.sixth,
                        (Pool) pool.seventh);
            default:
                // Other kinds get a wrapper around a fresh SHA-256 digest. Java platforms must
                // provide SHA-256, so the RuntimeException only turns the checked exception into
                // an unchecked one.
                try {
                    return new DigestContainer(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * Only kind 0 acts, with an FCMBroadcastReceiver in target. For an ordered broadcast, every
     * branch sets the result code to -1, and when result.b or result.d is true the broadcast is
     * aborted first. Unordered broadcasts are left as they are, since result codes and aborting
     * apply only to ordered ones.
     */
    @Override
    public void c(u0_2 result) {
        switch (kind) {
            case 0:
                if (result == null) {
                    FCMBroadcastReceiver receiver = (FCMBroadcastReceiver) target;
                    int i = FCMBroadcastReceiver.c;
                    if (receiver.isOrderedBroadcast()) {
                        receiver.setResultCode(-1);
                        return;
                    }
                    return;
                } else if (result.b || result.d) {
                    FCMBroadcastReceiver receiver = (FCMBroadcastReceiver) target;
                    int i = FCMBroadcastReceiver.c;
                    if (receiver.isOrderedBroadcast()) {
                        receiver.abortBroadcast();
                        receiver.setResultCode(-1);
                        return;
                    }
                    return;
                } else {
                    FCMBroadcastReceiver receiver = (FCMBroadcastReceiver) target;
                    int i = FCMBroadcastReceiver.c;
                    if (receiver.isOrderedBroadcast()) {
                        receiver.setResultCode(-1);
                        return;
                    }
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Cancels only what was posted with this menu as token, such as the delayed action from
     * onItemHoverEnter, so actions tied to other menus stay queued.
     */
    @Override
    public void onItemHoverExit(MenuModel menu, MenuItem menuItem) {
        MenuPopup popup = (MenuPopup) target;
        popup.handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public e_2 buildFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) target, uri, 0);
    }

    /**
     * Merges each key's events into that key's accumulator and creates the accumulator when
     * needed. Events for a key whose accumulator cannot be created are dropped, and a disabled or
     * unreadable batch is skipped.
     */
    public synchronized void accumulateEvents(EventBatch events) {
        // A batch flagged by CrashGuard is never read, so entries stays null and the method
        // returns.
        boolean disabled = CrashGuard.isDisabled(events);
        Set entries = null;
        if (!disabled) {
            try {
                Set allEntries = events.eventMap.entrySet();
                // Any Throwable from reading the map or from checkExpression goes to
                // CrashGuard.handle, and the whole batch is skipped because entries stays null.
                PreferenceUtils.checkExpression(allEntries, "events.entries");
                entries = allEntries;
            } catch (Throwable e) {
                CrashGuard.handle(events, e);
            }
        }
        if (entries == null) {
            return;
        }
        for (Map.Entry entry : (Set<Map.Entry>) entries) {
            AccessTokenAppIdPair key = (AccessTokenAppIdPair) entry.getKey();
            // getOrCreateAccumulator also locks this instance, which is allowed because Java
            // monitors are reentrant. A null result drops only this key's events, and the loop
            // goes on with the next key.
            EventAccumulator accumulator = getOrCreateAccumulator(key);
            if (accumulator != null) {
                for (AppEvent event : (List<AppEvent>) entry.getValue()) {
                    accumulator.add(event);
                }
            }
        }
    }

    /**
     * Every kind reads the weight field of a FontInfo argument, so any other object fails the
     * cast.
     */
    @Override
    public int getWeight(Object obj) {
        switch (kind) {
            default:
                return ((FontInfo) obj).weight;
        }
    }

    @Override
    public void onMenuChanged(MenuModel menu) {
        switch (kind) {
            // Kind 5 treats target as an ActionMenuView and forwards the change to J only when J
            // is set.
            case 5: {
                MenuCallback callback = ((ActionMenuView) target).J;
                if (callback != null) {
                    callback.onMenuChanged(menu);
                }
                return;
            }
            // Other kinds treat target as a Toolbar. After the check on the presenter read from
            // a.H, the change goes to f0 when f0 is set.
            default: {
                OverflowPresenter presenter = ((Toolbar) target).a.H;
                if (presenter == null || !presenter.isShowing()) {
                    Iterator iterator = ((CopyOnWriteArrayList) ((Toolbar) target).U.c).iterator();
                    if (iterator.hasNext()) {
                        Failures.unexpected(iterator.next());
                        throw null;
                    }
                }
                MenuCallback callback = ((Toolbar) target).f0;
                if (callback != null) {
                    callback.onMenuChanged(menu);
                }
                return;
            }
        }
    }

    /**
     * As in getWeight, every kind reads the italic field of a FontInfo argument.
     */
    @Override
    public boolean isItalic(Object obj) {
        switch (kind) {
            default:
                return ((FontInfo) obj).italic;
        }
    }

    /**
     * ByteBuffer.wrap does not copy, so the buffer shares the array and later writes to either
     * show in both.
     */
    @Override
    public Object convert(byte[] obj) {
        return ByteBuffer.wrap(obj);
    }

    @Override
    public void onItemHoverEnter(MenuModel menu, MenuEntry entry) {
        MenuPopup popup = (MenuPopup) target;
        // A null token removes every pending callback and message on the handler, so a delayed
        // action from an earlier hover cannot fire after this one.
        popup.handler.removeCallbacksAndMessages(null);
        int size = popup.shownMenus.size();
        int index = -1;
        for (int position = 0; position < size; position++) {
            if (menu == ((ShownMenu) popup.shownMenus.get(position)).menu) {
                index = position;
                break;
            }
        }
        // A menu not among shownMenus posts nothing. With shown menus A, B, C, hovering in B finds
        // index 1 and passes C, while hovering in C finds 2 and passes null.
        if (index != -1) {
            int nextIndex = index + 1;
            ShownMenu next = null;
            if (nextIndex < popup.shownMenus.size()) {
                next = (ShownMenu) popup.shownMenus.get(nextIndex);
            }
            // The action runs 200 ms from now unless it is removed first. Posting with menu as
            // token lets onItemHoverExit for that menu cancel it.
            long uptime = SystemClock.uptimeMillis() + 200;
            popup.handler.postAtTime(new DelayedHoverAction(this, next, entry, menu, 0), menu, uptime);
        }
    }

    @Override
    public boolean onItemSelected(MenuModel menu, MenuItem menuItem) {
        switch (kind) {
            // Kind 5 needs an O listener that is a SharedCallback owned by a Toolbar. The item
            // counts as handled only when that Toolbar's W listener exists and its ActionBarHost
            // callback returns true for onMenuItemSelected(0, menuItem); a null O yields false.
            case 5: {
                boolean handled = false;
                ItemClickListener listener = ((ActionMenuView) target).O;
                if (listener != null) {
                    SharedCallback callback = (SharedCallback) listener;
                    Iterator iterator = ((CopyOnWriteArrayList) ((Toolbar) callback.owner).U.c).iterator();
                    if (iterator.hasNext()) {
                        Failures.unexpected(iterator.next());
                        throw null;
                    }
                    ToolbarMenuListener menuListener = ((Toolbar) callback.owner).W;
                    if (menuListener != null && ((ActionBarHost) ((MenuListenerAdapter) menuListener).owner).callback
                            .onMenuItemSelected(0, menuItem)) {
                        handled = true;
                    }
                }
                return handled;
            }
            // Other kinds leave the decision to the Toolbar's f0 callback and return false when f0
            // is not set.
            default: {
                MenuCallback callback = ((Toolbar) target).f0;
                return callback != null && callback.onItemSelected(menu, menuItem);
            }
        }
    }

    /**
     * Kind 19 wraps the SharedCallback in target with 1, and kind 20 pairs the Resources in target
     * with the registry's Uri-to-InputStream loader. Kind 21 hands this holder to a UriLoader, and
     * every other kind streams through the SharedCallback in target.
     */
    @Override
    public Loader build(LoaderRegistry registry) {
        switch (kind) {
            case 19:
                return new DelegateLoader((SharedCallback) target, 1);
            case 20:
                return new ResourceLoader((Resources) target, registry.build(Uri.class, InputStream.class));
            case 21:
                return new UriLoader(this);
            default:
                return new StreamLoader((SharedCallback) target);
        }
    }

    /**
     * Looks up only: unlike getOrCreateAccumulator it never adds an entry, so an unknown pair
     * returns null. The argument goes through checkParameter first.
     */
    public synchronized EventAccumulator findAccumulator(AccessTokenAppIdPair accessTokenAppIdPair) {
        PreferenceUtils.checkParameter(accessTokenAppIdPair, "accessTokenAppIdPair");
        return (EventAccumulator) ((HashMap) target).get(accessTokenAppIdPair);
    }

    /**
     * getResult rethrows the task's failure when it is an instance of the class passed in. A
     * success passes the response's credential to onCredential. A q_2 with status code 6 becomes a
     * failure holding a ResolutionException with 101 and the status's d value, and any other q_2
     * or a j_2 ends in fallBack.
     */
    @Override
    public void onComplete(Task task) {
        try {
            ((CredentialHandler) target).onCredential(((zzg) ((SignInResponse) ((Task<?>) task)
                    .getResult(com.google.android.gms.common.api.j_2.class)).credentialSource).getCredential());
            return;
        } catch (com.google.android.gms.common.api.q_2 e) {
            if (e.getStatusCode() == 6) {
                ((CredentialHandler) target).setResult(Outcome.failure(new ResolutionException(101, e.getStatus().d)));
                return;
            }
        } catch (com.google.android.gms.common.api.j_2 e) {
            // handled by the fallback below
        }
        ((CredentialHandler) target).fallBack();
    }

    /**
     * Reports success for a UserProfile built from the string anonymous and four nulls, keeping
     * only the newUser flag from the sign-in details.
     */
    @Override
    public void onSuccess(Object obj) {
        SignInResult result = (SignInResult) obj;
        ResultHandler handler = (AnonymousHandler) target;
        boolean newUser = ((SignInOutcome) result).details.newUser;
        handler.getClass();
        ResponseBuilder builder = new ResponseBuilder(new UserProfile("anonymous", null, null, null, null));
        builder.newUser = newUser;
        handler.setResult(Outcome.success(builder.build()));
    }

    /**
     * Kind 0 measures the right edge and other kinds the bottom edge, each pushed out by the
     * view's decoration inset and margin on that side. For example, bottom 300, inset 8 and margin
     * 12 give 320.
     */
    public int getEndOffset(View view) {
        switch (kind) {
            case 0: {
                ListLayoutParams layoutParams = (ListLayoutParams) view.getLayoutParams();
                ((ListLayout) this.target).getClass();
                return (view.getRight() + ((ListLayoutParams) view.getLayoutParams()).decorInsets.right) + layoutParams.rightMargin;
            }
            default: {
                ListLayoutParams layoutParams = (ListLayoutParams) view.getLayoutParams();
                ((ListLayout) this.target).getClass();
                return (view.getBottom() + ((ListLayoutParams) view.getLayoutParams()).decorInsets.bottom) + layoutParams.bottomMargin;
            }
        }
    }

    /**
     * Mirrors getEndOffset on the left or top side and subtracts instead, so left 40, inset 4 and
     * margin 6 give 30.
     */
    public int getStartOffset(View view) {
        switch (kind) {
            case 0: {
                ListLayoutParams layoutParams = (ListLayoutParams) view.getLayoutParams();
                ((ListLayout) this.target).getClass();
                return (view.getLeft() - ((ListLayoutParams) view.getLayoutParams()).decorInsets.left) - layoutParams.leftMargin;
            }
            default: {
                ListLayoutParams layoutParams = (ListLayoutParams) view.getLayoutParams();
                ((ListLayout) this.target).getClass();
                return (view.getTop() - ((ListLayoutParams) view.getLayoutParams()).decorInsets.top) - layoutParams.topMargin;
            }
        }
    }

    /**
     * Holds this instance's lock and then each accumulator's own lock while reading its size. A
     * disabled accumulator, or one whose read throws, counts as 0, so accumulators with 3 and 5
     * events plus a disabled one give 8.
     */
    public synchronized int getTotalEventCount() {
        HashMap<AccessTokenAppIdPair, EventAccumulator> hashMap =
                (HashMap) this.target;
        int result = 0;
        for (EventAccumulator accumulator : hashMap.values()) {
            int size;
            synchronized (accumulator) {
                size = 0;
                if (!CrashGuard.isDisabled(accumulator)) {
                    try {
                        size = accumulator.events.size();
                    } catch (Throwable e) {
                        CrashGuard.handle(accumulator, e);
                    }
                }
            }
            result += size;
        }
        return result;
    }

    /**
     * On a miss, a new accumulator is built only if attribution data can be fetched for the SDK
     * context, and it gets that context's anonymous id. Without attribution it returns null and
     * stores nothing, so a later call tries again.
     */
    public synchronized EventAccumulator getOrCreateAccumulator(AccessTokenAppIdPair accessTokenAppIdPair) {
        EventAccumulator accumulator = (EventAccumulator) ((HashMap) this.target).get(accessTokenAppIdPair);
        if (accumulator == null) {
            Context context = SdkContext.getContext();
            AttributionData attribution = AttributionLookup.fetch(context);
            if (attribution != null) {
                Identifiers identifiers = EventsState.identifiers;
                String anonymousId = Identifiers.anonymousId(context);
                accumulator = new EventAccumulator(attribution, anonymousId);
            }
        }
        if (accumulator == null) {
            return null;
        }
        ((HashMap) this.target).put(accessTokenAppIdPair, accumulator);
        return accumulator;
    }

    /**
     * Returns the map's live key view rather than a copy, so later puts show in it. The lock
     * covers only this call, not the caller's later iteration.
     */
    public synchronized Set getStateKeys() {
        Set keys = ((HashMap) this.target).keySet();
        PreferenceUtils.checkExpression(keys, "stateMap.keys");
        return keys;
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            // Kind 25: getResult throws when the task failed, so the step's handler completes only
            // after success and the continuation yields null.
            case 25:
                task.getResult();
                ((FlowStep) target).handler.complete();
                return null;
            default:
                SignInResult result = (SignInResult) task.getResult();
                ProfilePayload profilePayload = ((SignInOutcome) result).user;
                String str = profilePayload.info.displayName;
                Uri photoUri = profilePayload.getPhotoUri();
                // An empty name counts as missing here and in the merge, so the result passes
                // through unchanged only with a non-empty name and a photo.
                if (!TextUtils.isEmpty(str) && photoUri != null) {
                    return Tasks.forResult(result);
                }
                // Missing values come from the step's profile. With name Ann and no photo, plus
                // profile photo p, the update sends Ann and p with both missing flags false.
                UserProfile mProviderUserInfo = ((ProfileMergeStep) target).profile;
                if (TextUtils.isEmpty(str)) {
                    str = mProviderUserInfo.displayName;
                }
                if (photoUri == null) {
                    photoUri = mProviderUserInfo.photoUri;
                }
                boolean nameMissing = str == null;
                boolean photoMissing = photoUri == null;
                BooleanStringPayload booleanStringPayload = new BooleanStringPayload(str,
                        photoUri != null ? photoUri.toString() : null, nameMissing, photoMissing);
                FirebaseAuth instance = FirebaseAuth.getInstance(AppRegistry.get(profilePayload.appName));
                instance.getClass();
                // A failed update is logged, and the chain continues into ContinuationStep with
                // this holder and the original result.
                return instance.e.zzN(instance.a, profilePayload, booleanStringPayload, new AuthListener(instance, 0))
                        .addOnFailureListener(new FailureLogger(15, "ProfileMerger", "Error updating profile"))
                        .continueWithTask(new ContinuationStep(15, this, result));
        }
    }

    /**
     * A plain file at the cache path is deleted so that mkdirs can create a directory there. The
     * File is returned whether or not delete and mkdirs succeed.
     */
    public File getNetworkCacheDir() {
        NetworkFetcher lottieNetworkFetcher = (NetworkFetcher) this.target;
        lottieNetworkFetcher.getClass();
        File networkCache = new File(lottieNetworkFetcher.context.getCacheDir(), "lottie_network_cache");
        if (networkCache.isFile()) {
            networkCache.delete();
        }
        if (!networkCache.exists()) {
            networkCache.mkdirs();
        }
        return networkCache;
    }

    /**
     * Copies the whole stream in 1024-byte chunks into the temp-named file, replacing any file of
     * that name. The output is closed even when copying fails, and the outer finally closes the
     * input stream last.
     */
    public File writeToCache(String str, InputStream inputStream, CacheKey cacheKey) throws IOException {
        String fileName = cacheFileName(str, cacheKey, true);
        File tempFile = new File(getNetworkCacheDir(), fileName);
        try {
            OutputStream output = new FileOutputStream(tempFile);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    int readBytes = read;
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, readBytes);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            inputStream.close();
        }
        return tempFile;
    }

    /**
     * Removes each run of non-word characters from str, then appends the extension, prefixed by
     * .temp when z is true. str a/b-c.json with extension .json and z true gives
     * lottie_cache_abcjson.temp.json, so strings that differ only in non-word characters share a
     * name.
     */
    public static String cacheFileName(String str, CacheKey cacheKey, boolean z) {
        StringBuilder stringBuilder = new StringBuilder("lottie_cache_");
        stringBuilder.append(str.replaceAll("\\W+", ""));
        str = cacheKey.extension;

        if (z) {
            str = ".temp" + str;
        }
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    /**
     * Loads the named class and calls its no-argument constructor. A missing class becomes
     * IllegalArgumentException, and each reflective failure becomes a RuntimeException from
     * throwModuleError. An instance that is not a GlideModule is rejected with a RuntimeException
     * naming it.
     */
    public static GlideModule loadGlideModule(String str) {
        Class cls;
        try {
            cls = Class.forName(str);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        Object instance = cls;
        try {
            instance = cls.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwModuleError(cls, e);
            throw null;
        } catch (IllegalAccessException e) {
            throwModuleError(cls, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwModuleError(cls, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwModuleError(cls, e);
            throw null;
        }
        if (instance instanceof GlideModule) {
            return (GlideModule) instance;
        }
        throw new RuntimeException("Expected instanceof GlideModule, but found: " + instance);
    }

    /**
     * Never returns normally: it always throws a RuntimeException that names the class and keeps
     * the reflective failure as its cause.
     */
    public static void throwModuleError(Class cls, ReflectiveOperationException reflectiveOperationException) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, reflectiveOperationException);
    }
}
