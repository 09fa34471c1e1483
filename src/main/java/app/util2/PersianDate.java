/*
 * Holds a Gregorian day and its JalaliCalendar equivalent, computed once, and prints either one as
 * zero-padded year/month/day.
 */
package app.util2;

import java.util.GregorianCalendar;
import java.util.Locale;

import ir.huri.jcal.JalaliCalendar;

/** A Gregorian day: toDateString() gives its Jalali date "1370/05/12", toDisplayString() the Gregorian "1991/08/03". */
public class PersianDate {

    public int year;
    public int month;
    public int day;
    public JalaliCalendar jalali;

    public PersianDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        // GregorianCalendar months start at 0, so month 8 is passed as 7; later changes to year,
        // month or day leave jalali as computed here.
        jalali = new JalaliCalendar(new GregorianCalendar(year, month - 1, day));
    }

    public String toDateString() {
        // Locale.ENGLISH keeps ASCII digits whatever the default locale is.
        return String.format(Locale.ENGLISH, "%04d/%02d/%02d", jalali.getYear(), jalali.getMonth(), jalali.getDay());
    }

    public String toDisplayString() {
        return String.format(Locale.ENGLISH, "%04d/%02d/%02d", year, month, day);
    }
}
