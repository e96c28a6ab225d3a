/*
 * Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads), which no registry serves: a width and
 * height in dp.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        // The height is capped at 50 here, unlike the SDK's per-device height.
        return new AdSize(width, Math.min(maxHeight, 50));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
