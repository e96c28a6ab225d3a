/*
 * Keeps a tooltip's arrow pointing at its anchor while the page scrolls: on each scroll change, if
 * the anchor reference still yields a view and the popup is showing, the arrow on the anchor's
 * side is made visible and the other hidden, chosen by whether the popup now sits above the
 * anchor. The work runs only while CrashGuard does not report TooltipPopup as crashing, and any
 * Throwable goes to CrashGuard.handleThrowable instead of escaping the scroll callback.
 */
package app.login;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import app.safety.CrashGuard;

public final class PopupScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final TooltipPopup owner;

    public PopupScrollListener(TooltipPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollChanged() {
        TooltipPopup tooltip = this.owner;
        if (!CrashGuard.isCrashing(TooltipPopup.class)) {
            try {
                if ((tooltip.anchorViewRef.get() != null) && tooltip.popupWindow != null) {
                    PopupWindow popup = tooltip.popupWindow;
                    if (popup.isShowing()) {
                        // show only the arrow on the side that faces the anchor
                        if (popup.isAboveAnchor()) {
                            TooltipContentView content = tooltip.contentView;
                            if (content != null) {
                                content.topArrow.setVisibility(4);
                                content.bottomArrow.setVisibility(0);
                            }
                        } else {
                            TooltipContentView content = tooltip.contentView;
                            if (content != null) {
                                content.topArrow.setVisibility(0);
                                content.bottomArrow.setVisibility(4);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                CrashGuard.handleThrowable(TooltipPopup.class, e);
            }
        }
    }
}
