package com.fenvevo.base.common.util;

import registry.AppLogger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Util methods to handle dates and formats
 */
public class TimeUtils {

    public static final long SECONDS_TO_MILLISECONDS = 1000;
    public static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static final SimpleDateFormat DAY_MONTH_YEAR_FORMAT =
            new SimpleDateFormat("dd.MM.yyyy", Locale.US);
    public static final SimpleDateFormat GMT_FORMAT_FULL =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    public static final SimpleDateFormat GMT_FORMAT_FULL_MILLI =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ", Locale.US);
    private static final SimpleDateFormat GMT_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    // Date formatters - The instances are reused and shouldn't be used on multithreading
    private static SimpleDateFormat sLocaleWeekNameFormat;
    private static SimpleDateFormat sLocaleDayMonthNameFormat;
    private static SimpleDateFormat sLocaleMonthYearFormat;
    private static DateFormat sLocaleTimeFormat;
    private static DateFormat sLocaleShortDateFormat;
    private static DateFormat sLocaleDateFormat;

    private static final String AM = "GMT-%02d:%02d";
    private static final String PM = "GMT+%02d:%02d";

    static {
        GMT_FORMAT_FULL.setTimeZone(TimeZone.getTimeZone("GMT"));
        GMT_FORMAT_FULL.setLenient(true);
        GMT_FORMAT_FULL_MILLI.setTimeZone(TimeZone.getTimeZone("GMT"));
        GMT_FORMAT_FULL_MILLI.setLenient(true);
        GMT_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT"));
        GMT_FORMAT.setLenient(true);
    }

    public TimeUtils() {
        configChanged();
    }

    /**
     * Call after a locale change so the locale formatters pick up the new default locale.
     */
    public static void configChanged() {
        sLocaleShortDateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
        sLocaleDateFormat = DateFormat.getDateInstance(DateFormat.LONG);
        sLocaleTimeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        sLocaleMonthYearFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        sLocaleWeekNameFormat = new SimpleDateFormat("EEE ", Locale.getDefault());
        sLocaleDayMonthNameFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
    }

    public static SimpleDateFormat getFormatterDateWeekName() {
        return sLocaleWeekNameFormat;
    }

    public static SimpleDateFormat getFormatterDateDayMonthName() {
        return sLocaleDayMonthNameFormat;
    }

    /**
     * Both parts are padded to two digits, e.g. month "3" and year "27" give "0327"; a four-digit
     * year stays four digits, and non-numeric input throws NumberFormatException.
     */
    public static String getExpirationDate(String month, String year) {
        return String.format("%02d%02d", Integer.parseInt(month), Integer.parseInt(year));
    }

    public static String getCurrentDateAndTime() {
        return GMT_FORMAT_FULL.format(new Date());
    }

    public static String getGMTDateAndTime(long milliSeconds) {
        return getGMTDateAndTime(new Date(milliSeconds));
    }

    public static String getGMTDateAndTime(Date date) {
        return GMT_FORMAT_FULL.format(date);
    }

    public static String formatDate(Date date) {
        return sLocaleDateFormat.format(date);
    }

    public static String formatDateDayMonthName(Date date) {
        return sLocaleDayMonthNameFormat.format(date);
    }

    public static String formatDateIn12HrFormat(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault());
        try {
            return sdf.format(date);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    public static String formatDateShort(Date date) {
        return formatDateShort(date, null);
    }

    /**
     * Formats an {@link Date} to a short date string of the default locale,
     * using the given time zone when it is not null
     * @param date
     * @return a short display only date
     */
    public static String formatDateShort(Date date, TimeZone timeZone) {
        // The zone is set on the shared formatter and kept for later calls, including those that
        // pass null.
        if (timeZone != null) {
            sLocaleShortDateFormat.setTimeZone(timeZone);
        }
        return sLocaleShortDateFormat.format(date);
    }

    /**
     * Formats an {@link Date} to a month and year string
     * of the default locale (i.e., MMMM yyyy)
     *
     * @param date given date
     * @return a String representation of the date
     */
    public static String formatDateWithoutDays(Date date) {
        return sLocaleMonthYearFormat.format(date);
    }

    /**
     * Formats an {@link Date} to a date string
     * (i.e., yyyy-MM-dd)
     * @param date
     * @return a String representation of the date
     */
    public static String formatDateWithoutTime(Date date) {
        return DATE_FORMAT.format(date);
    }

    public static String formatDayMonthYear(Date date) {
        return DAY_MONTH_YEAR_FORMAT.format(date);
    }

    public static String formatDateWeekName(Date date) {
        return sLocaleWeekNameFormat.format(date);
    }

    public static String formatTime(Date date) {
        return sLocaleTimeFormat.format(date);
    }

    public static String getGMT() {
        TimeZone tz = TimeZone.getDefault();
        // Offset for the current instant, so daylight saving is included, e.g. +90 minutes gives
        // "GMT+01:30".
        int offsetMinutes = tz.getOffset(new Date().getTime()) / 1000 / 60;
        int hours = Math.abs(offsetMinutes / 60);
        // abs on each part keeps negative offsets positive, e.g. -330 minutes gives 5 and 30, and
        // the sign then comes from the chosen pattern.
        int minutes = Math.abs(offsetMinutes % 60);

        return String.format(Locale.ENGLISH, (offsetMinutes < 0) ? AM : PM, hours, minutes);
    }

    /**
     * Parse to a Date the input string that contain milliseconds
     *
     * @param dateString the input string to be parsed
     * @return date the resulting date
     */
    public static Date asDateWithMs(String dateString) {
        Date date = null;
        // A literal "Z" becomes "+0000" so the numeric zone pattern can parse UTC strings.
        if (dateString != null && dateString.contains("Z")) {
            dateString = dateString.replace("Z", "+0000");
        }
        if (dateString != null && !dateString.isEmpty()) {
            try {
                date = GMT_FORMAT_FULL_MILLI.parse(dateString);
            } catch (Exception e) {

                //Some times the input could not have milliseconds, just try with a parser without millis
                try {
                    AppLogger.debug(
                            "Failed to parse " + dateString + ". Trying without the milliseconds");
                    date = GMT_FORMAT_FULL.parse(dateString);
                } catch (Exception ex) {
                    AppLogger.error(
                            "asDateWithMs could not parse the input value: " + dateString, e);
                }
            }
        }

        // Null, empty or unparseable input falls back to the current time rather than null.
        if (date == null) {
            date = new Date();
        }

        return date;
    }
}
