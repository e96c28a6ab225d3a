/*
 * Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms.ads): why an ad did not load. The ad
 * stand-ins always load, so nothing makes one except a caller.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
