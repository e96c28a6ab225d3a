/*
 * Renders one expandable group header for the PlaceHolderView library. The constructor stores the
 * context and heading text, and the library injects the annotated views and position. Its
 * callbacks then set the label and swap the arrow icon as the group collapses or expands. Tapping
 * the toggle row is what drives those callbacks.
 */
package com.fenrivik.NtcNcellServiceRemover.ui.datavoice;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.mindorks.placeholderview.annotations.expand.Collapse;
import com.mindorks.placeholderview.annotations.expand.Expand;
import com.mindorks.placeholderview.annotations.expand.Parent;
import com.mindorks.placeholderview.annotations.expand.ParentPosition;
import com.mindorks.placeholderview.annotations.expand.SingleTop;
import com.mindorks.placeholderview.annotations.expand.Toggle;

import com.fenrivik.NtcNcellServiceRemover.R;

/**
 * Parent makes this an expandable group that owns the child views added after it. SingleTop lets
 * only one such group be open at a time.
 */
@Layout(R.layout.feed_heading)
@Parent
@SingleTop
public class HeadingView {
    public Context mContext;
    public String mHeading;

    @View(R.id.headingTxt)
    public TextView headingTxt;

    @View(R.id.toggleIcon)
    public ImageView toggleIcon;

    @ParentPosition
    public int mParentPosition;

    @Toggle(R.id.toggleView)
    public LinearLayout toggleView;

    public HeadingView(Context context, String heading) {
        mContext = context;
        mHeading = heading;
    }

    @Collapse
    public void onCollapse() {
        toggleIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_keyboard_arrow_up));
    }

    @Expand
    public void onExpand() {
        toggleIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_keyboard_arrow_down));
    }

    @Resolve
    public void onResolved() {
        // Binding starts with the same up arrow that onCollapse sets, so a freshly bound header
        // looks collapsed.
        toggleIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_keyboard_arrow_up));
        headingTxt.setText(mHeading);
    }
}
