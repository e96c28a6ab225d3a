package date;

/**
 * A calendar date as year, month (1-based) and day.
 */
public class NepaliDate {
    /**
     * No range check: a month of 0 or 13 is kept as given.
     */
    public int year;
    public int month;
    public int day;

    public NepaliDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
