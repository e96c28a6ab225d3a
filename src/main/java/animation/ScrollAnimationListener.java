package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenrivik.multigaminglibmod.games.slotmachine.ImageViewScrolling;

/**
 * Ends one scroll step of a reel: the symbol that slid in becomes the current one; the reel scrolls
 * again until it has made delay steps, then it stops on val and tells its listener.
 */
public final class ScrollAnimationListener extends AnimatorListenerAdapter {
    public final ImageViewScrolling reel;
    public final int delay;
    public final int val;

    /**
     * kind is accepted but never stored.
     */
    public ScrollAnimationListener(ImageViewScrolling reel, int delay, int val, int kind) {
        this.reel = reel;
        this.delay = delay;
        this.val = val;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The step count maps onto six symbols by remainder, e.g. position 8 shows symbol 2.
        ImageViewScrolling.setSymbol(reel, reel.currentImage, reel.position % 6);
        reel.currentImage.setTranslationY(0);
        if (reel.position < delay) {
            reel.position++;
            ImageViewScrolling.setSymbol(reel, reel.nextImage, reel.position % 6);
            reel.animateScroll(val, delay);
            return;
        }
        // Reset so the next spin counts its steps from zero.
        reel.position = 0;
        // Both images get val, so the reel rests on the result whichever image is visible.
        ImageViewScrolling.setSymbol(reel, reel.currentImage, val);
        ImageViewScrolling.setSymbol(reel, reel.nextImage, val);
        reel.eventEnd.eventEnd(val, delay);
    }
}
