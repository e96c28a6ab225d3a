/*
 * Stand-in for OneSignal's push SDK entry point (com.onesignal.OneSignal, called by the code under its shrunk
 * name a4_2), which no registry serves: keeps the app id and the notification-opened handler; no push is ever
 * received, so the handler is never told and the permission prompt records nothing.
 */
package com.onesignal;

import android.content.Context;

public final class a4_2 {

    /** Told when the user opens a notification (OneSignal.OSNotificationOpenedHandler). */
    public interface OSNotificationOpenedHandler {
        void notificationOpened(Object result);
    }

    /** The notification-opened handler. */
    public static OSNotificationOpenedHandler m;
    /** True once init has run (with an app id). */
    public static boolean n;
    static Context appContext;
    static String appId;

    private a4_2() {
    }

    /** initWithContext. */
    public static void z(Context context) {
        appContext = context.getApplicationContext();
    }

    /** setAppId. */
    public static void P(String id) {
        appId = id;
        n = appContext != null;
    }

    /** Hands pending opened notifications to the handler: none arrive here. */
    public static void h() {
    }

    /** promptForPushNotifications(fallbackToSettings, handler). */
    public static void H(boolean fallbackToSettings, Object handler) {
    }
}
