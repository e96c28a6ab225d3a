/*
 * Routes each broadcast to one of several unrelated handlers, picked by the kind value fixed at
 * construction, with target cast to the type that branch expects. Kind and target must match, or
 * the cast in onReceive fails: a ReceiverHolder with kind 0, a ButtonTokenTracker with kind 4, a
 * ScreenState with kind 8, a SyncTask with kind 9, and so on. Most branches update state on the
 * target or forward the event to it. Kind 9 works with registerNetworkReceiver: that method
 * registers for connectivity changes, and the kind 9 branch unregisters after the first broadcast
 * that arrives while connected.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.net.ConnectivityManager;
import android.util.Log;

import app.lifecycle.ConnectivityListener;

import broadcast.ReceiverRegistry;
import broadcast.ScreenState;

import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.messaging.FirebaseMessaging;

import connectivity.ConnectivityMonitor;

import constraints.BatteryTracker;
import constraints.BroadcastTracker;
import constraints.ChargingTracker;
import constraints.ConstraintTracker;
import constraints.StorageTracker;

import dispatch.DispatchUtils;
import dispatch.Dispatcher;

import logging.Logger;

import login.ButtonTokenTracker;

import messaging.SyncTask;

import token.AccessToken;
import token.TokenManager;
import token.TokenTracker;

import util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ActionReceiver extends BroadcastReceiver {
    /**
     * Fixed once per instance. Values 0 to 9 each select a branch in onReceive, and any other
     * value falls to the dispatcher branch.
     */
    public final int kind;
    /**
     * Not final because the kind 9 branch clears it after unregistering.
     */
    public Object target;

    public ActionReceiver(ButtonTokenTracker tracker) {
        kind = 4;
        this.target = tracker;
    }

    public ActionReceiver(ScreenState state) {
        kind = 8;
        this.target = state;
    }

    /**
     * The caller must pair kind with a target of the matching type.
     */
    public ActionReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The third argument is not stored, so this behaves exactly like the two-argument constructor.
     */
    public ActionReceiver(Object target, int kind, int ignored) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch(kind) {
            // Kind 0 is what ReceiverHolder.registerReceiver creates, so the broadcast reaches
            // that holder's handleEvent.
            case 0:
                ((ReceiverHolder) target).handleEvent();
                break;
            case 1:
                // Fires the IntentSender with code 0 and no extra data. A SendIntentException is
                // swallowed, so the broadcast ends quietly either way.
                try {
                    ((IntentSender) target).sendIntent(context, 0, null, null, null);
                    break;
                } catch (IntentSender.SendIntentException ignored) {
                }
                break;
            case 2:
                PreferenceUtils.checkNotNull(context, "context");
                PreferenceUtils.checkNotNull(intent, "intent");
                // The tracker's type picks the action set: 0 for charging, 1 for battery, anything
                // else for storage. Actions outside the chosen set leave the state untouched.
                BroadcastTracker tracker = (BroadcastTracker) ((ConstraintTracker) target);
                switch(tracker.type) {
                    case 0:
                        String action = intent.getAction();
                        if (action == null) {
                            break;
                        }
                        Logger.get().debug(ChargingTracker.TAG, "Received ".concat(action));
                        // Power connected and charging both mean true, and disconnected and
                        // discharging both mean false.
                        switch(action) {
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                            case "android.os.action.CHARGING":
                                tracker.setState(Boolean.TRUE);
                                break;
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                            case "android.os.action.DISCHARGING":
                                tracker.setState(Boolean.FALSE);
                                break;
                        }
                        break;
                    case 1:
                        if (intent.getAction() == null) {
                            break;
                        }
                        Logger.get().debug(BatteryTracker.TAG, "Received " + intent.getAction());
                        String action1 = intent.getAction();
                        if (action1 == null) {
                            break;
                        }
                        // A state change needs both the hash comparison and the exact equals check
                        // to pass. BATTERY_OKAY gives true and BATTERY_LOW gives false.
                        int hashCode2 = action1.hashCode();
                        if (hashCode2 != -1980154005) {
                            if (hashCode2 != 490310653 || !action1.equals("android.intent.action.BATTERY_LOW")) {
                                break;
                            }
                            tracker.setState(Boolean.FALSE);
                            break;
                        } else if (!action1.equals("android.intent.action.BATTERY_OKAY")) {
                            break;
                        } else {
                            tracker.setState(Boolean.TRUE);
                            break;
                        }
                    default:
                        if (intent.getAction() == null) {
                            break;
                        }
                        Logger.get().debug(StorageTracker.TAG, "Received " + intent.getAction());
                        String action2 = intent.getAction();
                        if (action2 == null) {
                            break;
                        }
                        // Uses the same hash-then-equals gate as the battery branch.
                        // DEVICE_STORAGE_OK gives true and DEVICE_STORAGE_LOW gives false.
                        int hashCode = action2.hashCode();
                        if (hashCode != -1181163412) {
                            if (hashCode != -730838620 || !action2.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                break;
                            }
                            tracker.setState(Boolean.TRUE);
                            break;
                        } else if (!action2.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                            break;
                        } else {
                            tracker.setState(Boolean.FALSE);
                            break;
                        }
                }
                break;
            case 3:
                ConnectivityMonitor monitor = (ConnectivityMonitor) target;
                // The previous value is read before checkConnected overwrites the field. The
                // listener is told only when the status flips, for example false to true, and
                // never when the same status repeats.
                boolean wasConnected = monitor.isConnected;
                ConnectivityMonitor current = (ConnectivityMonitor) target;
                current.isConnected = current.checkConnected();
                if (wasConnected != ((ConnectivityMonitor) target).isConnected) {
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + ((ConnectivityMonitor) target).isConnected);
                    }
                    // The listener receives the new value, which is already stored on the monitor.
                    ConnectivityMonitor changed = (ConnectivityMonitor) target;
                    ((ConnectivityListener) changed.listener).onConnectivityChanged(changed.isConnected);
                    break;
                }
                break;
            case 4:
                PreferenceUtils.checkNotNull(context, "context");
                PreferenceUtils.checkNotNull(intent, "intent");
                // Any other action ends the call here, so the button calls below run only for the
                // access token change action.
                if (!PreferenceUtils.areEqual("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED", intent.getAction())) {
                    return;
                }
                TokenManager tokenManager = TokenManager.instance;
                AccessToken oldToken = (AccessToken) intent.getParcelableExtra("com.facebook.sdk.EXTRA_OLD_ACCESS_TOKEN");
                AccessToken newToken = (AccessToken) intent.getParcelableExtra("com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN");
                // The target set by the ButtonTokenTracker constructor is read as its button, and
                // both calls run in this order on each token change broadcast.
                LoginButton loginButton = ((ButtonTokenTracker) (TokenTracker) target).button;
                loginButton.m();
                loginButton.k();
                break;
            case 5:
                // Any broadcast of this kind finishes the custom tab activity. The action is not
                // checked; only context and intent must be non-null.
                PreferenceUtils.checkNotNull(context, "context");
                PreferenceUtils.checkNotNull(intent, "intent");
                ((CustomTabActivity) target).finish();
                break;
            case 7:
                ReceiverRegistry registry = (ReceiverRegistry) this.target;
                synchronized (registry) {
                    // Matching receivers are collected first and called afterwards, so the map is
                    // not being iterated while their onReceive runs. The registry lock is held for
                    // both steps.
                    List<BroadcastReceiver> list = new ArrayList<>();
                    for (Map.Entry<BroadcastReceiver, IntentFilter> entry : ((Map<BroadcastReceiver, IntentFilter>) registry.receivers).entrySet()) {
                        // Only the action is matched; the filter's data and category rules are not
                        // consulted.
                        if (entry.getValue().hasAction(intent.getAction())) {
                            list.add(entry.getKey());
                        }
                    }
                    for (int i2 = 0; i2 < list.size(); i2++) {
                        list.get(i2).onReceive(context, intent);
                    }
                }
                break;
            case 6:
                PreferenceUtils.checkNotNull(context, "context");
                PreferenceUtils.checkNotNull(intent, "intent");
                CustomTabMainActivity customTabMainActivity = (CustomTabMainActivity) target;
                // A new intent aimed back at the same activity class carries action v and the
                // string extra t copied from the broadcast.
                Intent intent2 = new Intent(customTabMainActivity, CustomTabMainActivity.class);
                intent2.setAction(CustomTabMainActivity.v);
                intent2.putExtra(CustomTabMainActivity.t, intent.getStringExtra(CustomTabMainActivity.t));
                intent2.addFlags(603979776);
                customTabMainActivity.startActivity(intent2);
                break;
            case 8:
                // USER_PRESENT sets the flag and SCREEN_OFF clears it; any other action leaves it
                // unchanged.
                if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                    ((ScreenState) target).userPresent = true;
                    break;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((ScreenState) target).userPresent = false;
                    break;
                }
                break;
            case 9:
                SyncTask syncTask = (SyncTask) target;
                // Target is null once the branch below has run, so a broadcast delivered after
                // that does nothing.
                if (syncTask == null) {
                    break;
                } else if (syncTask.isDeviceConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    ((SyncTask) target).messaging.getClass();
                    // The sync starts with a 0 delay. The receiver then unregisters itself and
                    // drops the task, so it acts at most once per registration.
                    FirebaseMessaging.b((SyncTask) target, 0L);
                    ((SyncTask) target).getContext().unregisterReceiver(this);
                    target = null;
                }
                break;
            default:
                // Only this branch guards against a null intent. The dispatcher branch handles
                // airplane mode and connectivity actions and ignores the rest.
                if (intent == null) {
                    break;
                }
                String action3 = intent.getAction();
                if ("android.intent.action.AIRPLANE_MODE".equals(action3)) {
                    // Without a state extra the airplane broadcast is dropped. With one, the value
                    // reaches the dispatcher's handler as arg1: 1 for true, 0 for false.
                    if (intent.hasExtra("state")) {
                        Dispatcher dispatcher = ((Dispatcher) target);
                        dispatcher.handler.sendMessage(dispatcher.handler.obtainMessage(10, intent.getBooleanExtra("state", false) ? 1 : 0, 0));
                        break;
                    }
                } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action3)) {
                    StringBuilder builder = DispatchUtils.builder;
                    // The active network info is sent as the message object and is null when no
                    // network is active.
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    Dispatcher connectivityDispatcher = ((Dispatcher) target);
                    connectivityDispatcher.handler.sendMessage(connectivityDispatcher.handler.obtainMessage(9, connectivityManager.getActiveNetworkInfo()));
                    break;
                }
                break;
        }
    }

    /**
     * Target must be a SyncTask or the cast fails, so this pairs with kind 9. It registers for
     * connectivity broadcasts, and the kind 9 branch later unregisters.
     */
    public final void registerNetworkReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        Context context = ((SyncTask) this.target).getContext();
        context.registerReceiver(this, intentFilter);
    }
}
