package app.games.ui;

import android.content.Context;
import android.content.IntentFilter;

import app.ui.ActionReceiver;

import receivers.SettingsReceiver;

// Left out of the build (pom excludes): SdkCompat's receiver registrations for the ad SDK's receivers, moved
// here unchanged. Nothing in the app calls them.
public abstract class SdkCompatUnused {
    /**
     * Flag value 4 is Context.RECEIVER_NOT_EXPORTED, so only the app itself and the system can
     * deliver broadcasts to this receiver.
     */
    public static void registerActionReceiver(Context context, ActionReceiver actionReceiver, IntentFilter intentFilter) {
        context.registerReceiver(actionReceiver, intentFilter, 4);
    }

    public static void registerSettingsReceiver(Context context, SettingsReceiver settingsReceiver, IntentFilter intentFilter) {
        context.registerReceiver(settingsReceiver, intentFilter, 4);
    }
}
