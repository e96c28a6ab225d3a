package com.fenrivik.NtcNcellServiceRemover.nepalicalendar;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

/**
 * The today card: the Bikram Sambat date of a given day in Nepal, its time, and the tap to the calendar; on a
 * phone set to Nepal's own zone and to UTC.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TodayDateTest {

    /**
     * Each test runs once per device zone. The card must show Nepal's day in both.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> zones() {
        return Arrays.asList(new Object[][]{{"Asia/Kathmandu"}, {"UTC"}});
    }

    private final TimeZone zone;
    private TimeZone saved;
    private FragmentActivity host;
    private TodayDate fragment;

    public TodayDateTest(String zone) {
        this.zone = TimeZone.getTimeZone(zone);
    }

    @Before
    public void setZone() {
        // The default zone is JVM-wide, so it is saved here and restored after each test.
        saved = TimeZone.getDefault();
        TimeZone.setDefault(zone);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    /** Shows the card as if the clock in Nepal read year-month-day hour:minute. */
    private void showAt(int year, int month, int day, int hour, int minute) {
        // A fixed +05:45 offset makes the instant exactly the Nepal clock time asked for. clear()
        // drops the current milliseconds, and month - 1 turns April (4) into Calendar's 3.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+05:45"));
        now.clear();
        now.set(year, month - 1, day, hour, minute);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new TodayDate();
        // Only Calendar.getInstance(TimeZone) is stubbed, and only inside this block. The fragment
        // must read the clock through that call during commitNow; other Calendar statics stay
        // real.
        try (MockedStatic<Calendar> clock = mockStatic(Calendar.class, CALLS_REAL_METHODS)) {
            clock.when(() -> Calendar.getInstance(any(TimeZone.class))).thenReturn(now);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }

    @Test
    public void newYearDaysShowBaisakhFirst() {
        // The new year falls on 13 April in 2024 but on 14 April in 2023 and 2025. Baisakh 1 must
        // therefore come from the month table, not from a fixed Gregorian date.
        showAt(2024, 4, 13, 9, 5);
        assertEquals("बैशाख १, २०८१ शनिबार", fragment.nepaliDateText.getText().toString());
        assertEquals("April 13, 2024", fragment.englishDateText.getText().toString());
        // The word before the time changes with the hour: 09:05, 18:30, 22:00 and 13:00 each get a
        // different one, and the clock is shown 12-hour.
        assertEquals("बिहानको ०९:०५", fragment.timeText.getText().toString());

        showAt(2023, 4, 14, 18, 30);
        assertEquals("बैशाख १, २०८० शुक्रबार", fragment.nepaliDateText.getText().toString());
        assertEquals("साँझको ०६:३०", fragment.timeText.getText().toString());

        showAt(2025, 4, 14, 7, 0);
        assertEquals("बैशाख १, २०८२ सोमबार", fragment.nepaliDateText.getText().toString());
    }

    @Test
    public void lastDayOfALongMonthAndTheDayAfter() {
        // Shrawan 2081 has 32 days in the table.
        showAt(2024, 8, 16, 22, 0);
        assertEquals("साउन ३२, २०८१ शुक्रबार", fragment.nepaliDateText.getText().toString());
        assertEquals("रातिको १०:००", fragment.timeText.getText().toString());
        // The day after Shrawan 32 must roll over to Bhadau 1.
        showAt(2024, 8, 17, 13, 0);
        assertEquals("भदौ १, २०८१ शनिबार", fragment.nepaliDateText.getText().toString());
        assertEquals("दिनको ०१:००", fragment.timeText.getText().toString());
    }

    @Test
    public void tapOpensTheCalendar() {
        showAt(2024, 4, 13, 9, 5);
        fragment.todayCard.performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), started.getComponent().getClassName());
    }
}
