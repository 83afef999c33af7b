/*
 * Same conversion as DateArgs: epoch milliseconds divided by scale, truncated, and added as
 * decimal text. A null date throws NullPointerException.
 */
package com.google.android.material.datepicker;

import java.util.Date;
import java.util.List;

/**
 * Outline class made by the app's shrinker (no library has it, though it stands in Material's
 * package): adds a date bind argument in the stored unit (seconds when scale is 1000).
 */
public final class DateBinder {
    private DateBinder() {
    }

    public static void bind(Date date, long scale, List<? super String> args) {
        args.add(String.valueOf(date.getTime() / scale));
    }
}
