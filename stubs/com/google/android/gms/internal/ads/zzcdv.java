/*
 * Stand-in for Google Mobile Ads' internal zzcdv (com.google.android.gms.internal.ads), called by the
 * dashboard's inlined adaptive-banner size: zza() gives the largest banner height in dp for the screen.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class zzcdv {

    public static int zza(Context context, int unused) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.heightPixels / metrics.density * 0.15f);
    }
}
