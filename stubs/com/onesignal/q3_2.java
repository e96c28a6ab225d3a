/*
 * Stand-in for OneSignal's OSUtils (com.onesignal, called by the code under its shrunk name q3_2): whether the
 * app may show notifications on the given channel.
 */
package com.onesignal;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class q3_2 {

    private q3_2() {
    }

    /** areNotificationsEnabled(context, channelId). */
    public static boolean f(Context context, String channelId) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
