/*
 * Stand-in for OneSignal's OSUtils (com.onesignal.OSUtils): whether the app may show notifications on the given
 * channel.
 */
package com.onesignal;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class OSUtils {

    private OSUtils() {
    }

    public static boolean areNotificationsEnabled(Context context, String channelId) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
