/*
 * Fragment that shows today's date in both the Gregorian and the Nepali calendar, plus the current
 * time in Nepali digits with a part-of-day word. All fields are read from one Calendar in the
 * GMT+05:45 zone. The Nepali date comes from the number of days since
 * NepaliDateConverter.referenceDate, walked through the converter's month-length table starting at
 * year 2000. The card gets a ViewClickHandler that holds this fragment and its view.
 */
package com.fenrivik.NtcNcellServiceRemover.nepalicalendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.fenrivik.NtcNcellServiceRemover.R;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import calendar.NepaliDateConverter;

import click.ViewClickHandler;

import date.NepaliDate;

public class TodayDate extends Fragment {

    public TextView nepaliDateText;
    public TextView englishDateText;
    public TextView timeText;
    public CardView todayCard;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_today , viewGroup, false);
        nepaliDateText = view.findViewById(R.id.nepali_full_date);
        englishDateText = view.findViewById(R.id.eng_full_date);
        timeText = view.findViewById(R.id.today_time);
        todayCard = view.findViewById(R.id.today_cardview);

        // Every later date and time field comes from this single Calendar, fixed at +05:45
        // whatever the device's zone is.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+05:45"));
        String monthName = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US);
        int day = cal.get (Calendar.DAY_OF_MONTH);
        int year = cal.get (Calendar.YEAR);
        englishDateText.setText(monthName + " " + day  + ", " + year);

        String dayName = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US);

        int todayYear = cal.get(Calendar.YEAR);
        int todayMonth = cal.get(Calendar.MONTH);
        int todayDay = cal.get(Calendar.DAY_OF_MONTH);
        // referenceDate's month is 1-based, hence the -1 when it is set into a Calendar below.
        NepaliDate referenceDate = NepaliDateConverter.referenceDate;
        // Both dates are rebuilt at local midnight; the zone's offset may differ between the two
        // dates (Nepal's was +05:30 before 1986), so the difference is rounded to whole days.
        Calendar todayCal = Calendar.getInstance();
        // Without clear(), the current time of day and milliseconds would stay in both Calendars
        // and skew the difference.
        todayCal.clear();
        todayCal.set(todayYear, todayMonth, todayDay);
        long todayMillis = todayCal.getTimeInMillis();
        Calendar referenceCal = Calendar.getInstance();
        referenceCal.clear();
        referenceCal.set(referenceDate.year, referenceDate.month - 1, referenceDate.day);
        // The day count from the reference date, plus 1, gives the 1-based day to start the walk
        // from. Example: today equals the reference date, so the walk starts at day 1.
        int remainingDays = (int) Math.round((todayMillis - referenceCal.getTimeInMillis()) / 86400000d) + 1;

        // walk the month table until the remaining day count fits into a month
        NepaliDate nepaliDate = null;
        findMonth:
        for (int yearIndex = 0; yearIndex < 91; yearIndex++) {
            for (int monthIndex = 0; monthIndex < 12; monthIndex++) {
                int daysInMonth = NepaliDateConverter.monthDays[yearIndex][monthIndex];
                if (remainingDays <= daysInMonth) {
                    nepaliDate = new NepaliDate(yearIndex + 2000, monthIndex + 1, remainingDays);
                    break findMonth;
                }
                remainingDays -= daysInMonth;
            }
        }

        // Calendar's DAY_OF_WEEK runs from 1 (Sunday) to 7, so both it and the 1-based month are
        // shifted down by one to index the name arrays.
        nepaliDateText.setText(
                NepaliDateConverter.monthNames[(nepaliDate.month) - 1] + " " +
                        NepaliDateConverter.toNepaliDigits(nepaliDate.day + ", ") +  NepaliDateConverter.toNepaliDigits(nepaliDate.year+" ") +
                        NepaliDateConverter.dayNames[cal.get(Calendar.DAY_OF_WEEK) - 1]

        );
        // Zero-padded as year-month-day, e.g. year 2050, month 3, day 5 gives "2050-03-05".
        String dateTodayNepali = String.format("%04d-%02d-%02d", nepaliDate.year, nepaliDate.month, nepaliDate.day);

        todayCard.setOnClickListener(new ViewClickHandler(6,this , view));

        // HOUR is 12-hour based and 0 at noon and midnight, which show as 12.
        String hr = String.format("%02d", cal.get(Calendar.HOUR) == 0 ? 12 : cal.get(Calendar.HOUR));
        // Zero-padded before digit conversion, e.g. minute 7 becomes 07.
        String min = String.format("%02d", cal.get(Calendar.MINUTE));
        String partOfDay;
        String time = NepaliDateConverter.toNepaliDigits(hr)+":"+NepaliDateConverter.toNepaliDigits(min);
        // The part-of-day word uses the 24-hour field: hours 0-4 and 20-23 share one word, and
        // 5-11, 12-16 and 17-19 each get their own. Example: at 13:05 HOUR is 1, so the time shows
        // as 01:05 in Nepali digits with the 12-16 word.
        int timeOfDay = cal.get(Calendar.HOUR_OF_DAY);
        if(timeOfDay >= 0 && timeOfDay < 5){
            partOfDay = "रातिको";
        }
        else if(timeOfDay >= 5 && timeOfDay < 12){
            partOfDay = "बिहानको";
        }
        else if(timeOfDay >= 12 && timeOfDay < 17){
            partOfDay = "दिनको";
        }
        else if(timeOfDay >= 17 && timeOfDay < 20){
            partOfDay = "साँझको";
        }
        else{
            partOfDay = "रातिको";
        }
        // The word goes before the 12-hour time, which has no marker of its own for morning or
        // evening.
        timeText.setText(partOfDay+" "+time );


        return  view;
    }
}
