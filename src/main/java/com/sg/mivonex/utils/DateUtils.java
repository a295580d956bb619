/*
 * Converts between dates and text in the device locale, using a two-digit day, a month name and a
 * four-digit year.
 */
package com.sg.mivonex.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Returns 0 when the text does not match the pattern, so 0 stands for a failed parse.
     */
    public static long parseDateToMillis(String endDateStr) {
        long endMillis = 0;
        SimpleDateFormat pastFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        try {
            Date pastDate = pastFormat.parse(endDateStr);
            endMillis = pastDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endMillis;
    }

    /**
     * The Date(String) constructor parses the input, and its IllegalArgumentException on
     * unreadable text is not caught here. The output uses the short month name.
     */
    public static String formatShortDate(String currentDate) {
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        return format.format(new Date(currentDate));
    }

    /**
     * Returns an empty string if formatting throws.
     */
    public static String formatLongDate(long milliSeconds) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            return format.format(new Date(milliSeconds));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
