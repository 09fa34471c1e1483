/*
 * Date helpers that format the current time as Gregorian strings and build a PersianDate from
 * Gregorian year, month and day fields, rendered by toDateString or toDisplayString;
 * JalaliCalendar handles the opposite conversion into millis. String inputs are split on spaces,
 * dashes and slashes by position, so they must follow yyyy-MM-dd with an optional time after a
 * space. Missing parts raise index or number format exceptions, and null inputs give an empty
 * string or 0.
 */
package app.util2;

import android.text.format.DateFormat;

import ir.huri.jcal.JalaliCalendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Formats today as yyyy-MM-dd, passes it through formatDate type 100 and returns the text
     * before the first slash of that result, or the whole result if it has no slash.
     */
    public static String getCurrentYear() {


        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();

        return DateUtils.formatDate(new SimpleDateFormat("yyyy-MM-dd").format(date)
                , 100).split("/")[0];
    }

    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * Subtracting on the Calendar carries across day, month and year boundaries; a negative
     * argument gives a time in the future.
     */
    public static String getDateHoursAgo(int hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR, -hours);
        Date date = calendar.getTime();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }


    /**
     * The Jalali date becomes Gregorian millis via toMillis, then formatDateTime type 101 renders
     * it with the time of day from that calendar appended.
     */
    public static String toPersianDate(int year, int month, int day) {
        return formatDateTime(toMillis(year, month, day),
                101);
    }

    public static long toMillis(int year, int month, int day) {
        return new JalaliCalendar(year, month, day).toGregorian().getTimeInMillis();
    }

    /**
     * Returns the text before the first space, or the whole string when it has no space.
     */
    public static String getDatePart(String dateTime) {
        if (dateTime != null)
            return dateTime.split(" ")[0];

        return "";
    }

    /**
     * The input must contain a space; without one, index 1 does not exist and the call throws.
     */
    public static String getTimePart(String dateTime) {
        if (dateTime != null)
            return dateTime.split(" ")[1];

        return "";
    }


    // type 100 uses toDateString(), 101 toDisplayString(); any other type gives ""
    public static String formatDateTime(long millisecond, int type) {
        Calendar mCalendar = Calendar.getInstance(Locale.ENGLISH);
        mCalendar.setTimeInMillis(millisecond);

        // Fixed pattern so the halves split on the space and the date splits on dashes, e.g.
        // 2021-03-21 10:00:00 gives PersianDate(2021, 3, 21) and time 10:00:00.
        String mDate =
                DateFormat.format("yyyy-MM-dd HH:mm:ss", mCalendar).toString();

        if (mDate != null) {
            String date = mDate.split(" ")[0];
            String time = mDate.split(" ")[1];

            PersianDate persianDate = new PersianDate(Integer.parseInt(date.split("-")[0]),
                    Integer.parseInt(date.split("-")[1]),
                    Integer.parseInt(date.split("-")[2]));

            switch (type) {
                case 100:
                    return persianDate.toDateString() + " " + time;
                case 101:
                    return persianDate.toDisplayString() + " " + time;
            }
        }
        return "";
    }

    /**
     * Cuts at the first slash, then at the first dash, so both 1400/01/05 and 2021-03-21 yield
     * their leading year number.
     */
    public static int getYear(String date) {
        if (date != null)
            return Integer.parseInt(date.split("/")[0].split("-")[0]);

        return 0;
    }

    /**
     * A year above 2000 is taken as a Gregorian dashed date and converted with type 100; any other
     * year, e.g. 1400/01/05, is returned unchanged.
     */
    public static String normalizeDate(String date) {
        if (date != null) {
            if (DateUtils.getYear(date) > 2000)
                return DateUtils.formatDate(date, 100);
            else
                return date;
        }
        return "";
    }

    // type 100 uses toDateString(), 101 toDisplayString(); any other type gives ""
    public static String formatDate(String date, int type) {

        // The third dash part must be the day alone, e.g. 2021-03-21 10:00 leaves "21 10:00" there
        // and parseInt throws.
        if (date != null) {
            PersianDate persianDate = new PersianDate(Integer.parseInt(date.split("-")[0]),
                    Integer.parseInt(date.split("-")[1]),
                    Integer.parseInt(date.split("-")[2]));

            if (type == 100)
                return persianDate.toDateString();
            else if (type == 101)
                return persianDate.toDisplayString();
        }
        return "";
    }


}
