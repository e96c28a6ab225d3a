/*
 * Forwards list item clicks either to an alert dialog's click listener or to a drop-down popup's
 * spinner, chosen by kind.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import widget.DropDownPopup;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;
    public final Object controller;

    public ItemClickHandler(int kind, Object owner, Object controller) {
        this.kind = kind;
        this.owner = owner;
        this.controller = controller;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                // The listener gets the dialog and the clicked position. A list that is not
                // single-choice then closes the dialog, while a single-choice dialog stays open.
                DialogParams params = (DialogParams) this.owner;
                params.onClickListener.onClick(((DialogController) this.controller).dialog, position);
                if (!params.singleChoice) {
                    ((DialogController) this.controller).dialog.dismiss();
                }
                break;
            default:
                DropDownPopup popup = (DropDownPopup) this.owner;
                // The selection is set first. The spinner's item click fires only when it has a
                // listener, using the adapter's id for that position, and the popup closes in
                // every case.
                popup.spinner.setSelection(position);
                if (popup.spinner.getOnItemClickListener() != null) {
                    AdapterView adapterView2 = popup.spinner;
                    adapterView2.performItemClick(view, position, popup.adapter.getItemId(position));
                }
                popup.dismiss();
                break;
        }
    }
}
