/*
 * Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads), which no registry serves: an empty
 * request; the ad stand-ins load without looking at it.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {
        /** Test devices get test ads; the stand-in's ads are all alike, so the ids are only kept. */
        final java.util.Set<String> testDevices = new java.util.HashSet<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
