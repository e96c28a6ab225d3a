package click;

import android.content.Intent;
import android.view.View;

import com.fenrivik.NtcNcellServiceRemover.nepalicalendar.CalendarActivity;
import com.fenrivik.NtcNcellServiceRemover.nepalicalendar.TodayDate;

/**
 * Click listener of the today card; kind 6 opens the calendar screen.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final TodayDate fragment;
    public final View view;

    public ViewClickHandler(int kind, TodayDate fragment, View view) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), CalendarActivity.class));
    }
}
