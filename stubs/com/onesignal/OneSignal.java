/*
 * Stand-in for OneSignal's push SDK entry point (com.onesignal.OneSignal), which no registry serves: keeps the
 * app id and the notification-opened handler; no push is ever received, so the handler is never told and the
 * permission prompt records nothing.
 */
package com.onesignal;

import android.content.Context;

public final class OneSignal {

    /** Told when the user opens a notification (OneSignal.OSNotificationOpenedHandler). */
    public interface OSNotificationOpenedHandler {
        void notificationOpened(Object result);
    }

    /** The notification-opened handler. */
    public static OSNotificationOpenedHandler notificationOpenedHandler;
    /** True once init has run (with an app id). */
    public static boolean initDone;
    static Context appContext;
    static String appId;

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
        initDone = appContext != null;
    }

    /** Hands pending opened notifications to the handler: none arrive here. */
    public static void fireCallbackForOpenedNotifications() {
    }

    public static void promptForPushNotifications(boolean fallbackToSettings, Object handler) {
    }
}
