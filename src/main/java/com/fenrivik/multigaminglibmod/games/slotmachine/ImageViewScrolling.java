/*
 * Shows one slot reel as two stacked images, the current one and the next one. animateScroll
 * slides the current image up out of view while the next one slides up into place over 250 ms, and
 * hands the rest of the step to a ScrollAnimationListener built with this view, the delay, the
 * value and 1. setSymbol picks a drawable for a symbol value and stores that value as the image's
 * tag, and getValue later reads that tag back from the next image.
 */
package com.fenrivik.multigaminglibmod.games.slotmachine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenrivik.NtcNcellServiceRemover.R;

import animation.ScrollAnimationListener;

import spin.SpinEventListener;

import gameconfig.SlotSymbols;

public class ImageViewScrolling extends FrameLayout {
    public final ImageView currentImage;
    public final ImageView nextImage;
    public int position = 0;

    public SpinEventListener eventEnd;

    public ImageViewScrolling(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.image_view_scrolling, this);

        currentImage = getRootView().findViewById(R.id.current_image);
        nextImage = getRootView().findViewById(R.id.next_image);

        nextImage.setTranslationY(getHeight());

    }

    /**
     * A value that matches none of the branches leaves the drawable as it was, but the tag is
     * still set to val.
     */
    public static void setSymbol(final ImageViewScrolling imageViewScrolling, ImageView currentImage, final int val) {
        String tag = SlotSymbols.TAG;
        if (val == 0) {
            currentImage.setImageResource(R.drawable.apple);
        } else if (val == SlotSymbols.SEVEN) {
            currentImage.setImageResource(R.drawable.seven);
        } else if (val == SlotSymbols.ORANGE) {
            currentImage.setImageResource(R.drawable.orange);
        } else if (val == SlotSymbols.CHERRY) {
            currentImage.setImageResource(R.drawable.cherry);
        } else if (val == SlotSymbols.TRIPLE_SEVEN) {
            currentImage.setImageResource(R.drawable.triple_seven);
        } else if (val == SlotSymbols.WATERMELON) {
            currentImage.setImageResource(R.drawable.watermelon);
        }
        currentImage.setTag(val);


    }

    public final void animateScroll(int val, int delay) {
        currentImage.animate().translationY(-getHeight()).setDuration(250).start();
        // Puts the next image one image height below its resting place, so every scroll starts it
        // from below.
        nextImage.setTranslationY(nextImage.getHeight());
        nextImage.animate().translationY(0).setDuration(250).setListener(new ScrollAnimationListener(this, delay, val, 1));

    }

    public void setEventEnd(SpinEventListener eventEnd) {
        this.eventEnd = eventEnd;
    }

    public int getValue() {

        // A tag must have been set first, as setSymbol does; with no tag, getTag() returns null
        // and the toString() call throws NullPointerException.
        return Integer.parseInt(nextImage.getTag().toString());
    }
}
