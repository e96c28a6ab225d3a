/*
 * Shows the given TextInputLayout while the button is checked and sets it to GONE otherwise, so
 * the hidden field takes no layout space.
 */
package app.dashboard;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.textfield.TextInputLayout;

public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final TextInputLayout targetLayout;

    public VisibilityToggleListener(TextInputLayout targetLayout) {
        this.targetLayout = targetLayout;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        targetLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
