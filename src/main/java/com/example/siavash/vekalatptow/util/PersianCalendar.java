package com.example.siavash.vekalatptow.util;

import java.util.Calendar;

/**
 * A date in the Persian (Jalali) calendar. A new instance holds today's date.
 */
public class PersianCalendar {
    private int persianYear;
    private int persianMonth;
    private int persianDay;

    public PersianCalendar() {
        Calendar today = Calendar.getInstance();
        int gy = today.get(Calendar.YEAR);
        // Calendar months start at 0, hence the +1; the table is then indexed with gm - 1.
        int gm = today.get(Calendar.MONTH) + 1;
        int gd = today.get(Calendar.DAY_OF_MONTH);
        // days since the Jalali epoch, counted as in the usual arithmetic conversion
        int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        // From March on, the next year is used for the leap count, so a Gregorian leap day already
        // past this year is counted.
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + daysBeforeMonth[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        // The first six months have 31 days (186 in all), the rest 30; e.g. days 0 gives 1/1 and
        // days 186 gives 7/1.
        if (days < 186) {
            setPersianDate(jy, 1 + days / 31, 1 + days % 31);
        } else {
            setPersianDate(jy, 7 + (days - 186) / 30, 1 + (days - 186) % 30);
        }
    }

    public void setPersianDate(int year, int month, int day) {
        persianYear = year;
        persianMonth = month;
        persianDay = day;
    }

    public int getPersianYear() {
        return persianYear;
    }

    public int getPersianMonth() {
        return persianMonth;
    }

    public int getPersianDay() {
        return persianDay;
    }

    /**
     * Days in the given month: 31 in the first six, 30 in the next five, and 29 in Esfand, or 30
     * in a leap year (the 33-year cycle).
     */
    public static int monthLength(int year, int month) {
        // Month is expected in 1..12; 0 or less gives 31, and above 12 follows the Esfand rule.
        if (month <= 6) {
            return 31;
        }
        if (month <= 11) {
            return 30;
        }
        // E.g. daysBeforeYear(1400) - daysBeforeYear(1399) is 366, so Esfand 1399 has 30 days; for
        // 1400 the difference is 365, giving 29.
        return daysBeforeYear(year + 1) - daysBeforeYear(year) == 366 ? 30 : 29;
    }

    private static int daysBeforeYear(int year) {
        int y = year + 1595;
        return 365 * y + (y / 33) * 8 + ((y % 33) + 3) / 4;
    }
}
