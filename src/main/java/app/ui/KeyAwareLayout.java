/*
 * Content frame whose key events, and touches landing outside its bounds, are first offered to the
 * owning WindowDelegate.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import res.ResourceUtils;

import theme.ThemedContext;

public final class KeyAwareLayout extends ContentFrameLayout
{
    public final WindowDelegate host;

    public KeyAwareLayout(WindowDelegate host, ThemedContext context)
    {
        super(context, null);
        this.host = host;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent)
    {
        // The host sees each key first; normal view dispatch runs only if the host returns false.
        return host.dispatchKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent)
    {
        // Only a down event is checked. With the 5-pixel margin, a touch at x = -3 still counts as
        // inside, while x = -6 closes the panel state returned for 0 and consumes the touch.
        if(motionEvent.getAction() == 0)
        {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // a touch outside the panel closes it
            if(x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5)
            {
                host.closePanel(host.getPanelState(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int resId)
    {
        // Loads the drawable through ResourceUtils with this view's context instead of the default
        // resource lookup.
        setBackgroundDrawable(ResourceUtils.getDrawable(getContext(), resId));
    }
}
