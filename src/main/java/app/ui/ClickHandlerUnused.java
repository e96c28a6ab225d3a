package app.ui;

/*
 * Kinds 0-6 of ClickHandler.onClick, library internals merged into it (AlertController buttons, Toolbar collapse,
 * FirebaseUI input error, screen session, BottomSheetDialog, MaterialDatePicker, NavigationView) that no screen
 * of the app reaches: moved here unchanged from ClickHandler.java. This file stays out of the build (pom.xml
 * excludes).
 */

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import form.InputFragment;

import menu.MenuEntry;

import navigation.NavigationItemView;
import navigation.NavigationMenuView;

import screen.ScreenSession;

import sheet.SheetDialog;

import widget.ExpandedViewPresenter;

final class ClickHandlerUnused {
    public final int kind;
    public final Object target;

    ClickHandlerUnused(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds outside 0 to 6 match no case, so the click does nothing.
     */
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogController controller = (DialogController) this.target;
                Message message;
                Message toSend = null;
                // Only the button that was clicked and has a stored message gets a copy sent; the
                // original Message stays reusable for later clicks.
                if (view == controller.positiveButton && (message = controller.positiveMessage) != null) {
                    toSend = Message.obtain(message);
                } else if (view != controller.negativeButton || (message = controller.negativeMessage) == null) {
                    if (view == controller.neutralButton && (message = controller.neutralMessage) != null) {
                        toSend = Message.obtain(message);
                    }
                } else {
                    toSend = Message.obtain(message);
                }
                if (toSend != null) {
                    toSend.sendToTarget();
                }
                // Message 1 with the dialog is sent after every click, even when no button message
                // was sent.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                break;
            case 1:
                // A toolbar with no presenter or no expanded item ignores the click.
                ExpandedViewPresenter presenter = ((Toolbar) this.target).d0;
                MenuEntry expandedItem = null;
                if (presenter != null) {
                    expandedItem = presenter.currentItem;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                break;
            case 2:
                InputFragment inputFragment = (InputFragment) this.target;
                // Passing null clears the error, which also hides its text.
                inputFragment.inputLayout.setError(null);
                break;
            case 3:
                ScreenSession session = (ScreenSession) this.target;
                // state is set to 2 before finish(), so anything reading it during teardown
                // already sees the new value.
                session.state = 2;
                session.activity.finish();
                break;
            case 4:
                SheetDialog sheetDialog = (SheetDialog) this.target;
                // Clicks only cancel a dialog that is both cancelable and showing.
                if (sheetDialog.cancelable && sheetDialog.isShowing()) {
                    // The theme attribute is read once and cached; the Set flag stops it from
                    // overwriting a value already in place.
                    if (!sheetDialog.canceledOnTouchOutsideSet) {
                        TypedArray array = sheetDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        // Defaults to true when the theme does not define the attribute.
                        sheetDialog.canceledOnTouchOutside = array.getBoolean(0, true);
                        // After recycle() the array must not be read again.
                        array.recycle();
                        sheetDialog.canceledOnTouchOutsideSet = true;
                    }
                    if (sheetDialog.canceledOnTouchOutside) {
                        sheetDialog.cancel();
                    }
                }
                break;
            case 5:
                com.google.android.material.datepicker.k_2 picker = (com.google.android.material.datepicker.k_2) this.target;
                int mode = picker.p0;
                // Toggles between modes 1 and 2; any other mode is left unchanged.
                if (mode == 2) {
                    picker.f0(1);
                } else if (mode == 1) {
                    picker.f0(2);
                }
                break;
            case 6:
                // The clicked view must be a NavigationItemView, or the cast throws
                // ClassCastException.
                MenuEntry itemData = ((NavigationItemView) view).getItemData();
                NavigationMenuView menuView = (NavigationMenuView) this.target;
                // The item is marked checked only when performing its action returns false.
                if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
                    itemData.setChecked(true);
                }
                break;
        }
    }
}
