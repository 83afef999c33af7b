/*
 * Helpers for hash codes, builders, storing a Date in ContentValues and writing a formatted line
 * to a receipt printer.
 */
package androidx.lifecycle;

import android.content.ContentValues;

import app.printer2.ReceiptPrinter;

import java.util.Arrays;
import java.util.Date;

/**
 * Code the shrinker moved out of its callers (outlining): hash codes, string building, a date
 * column, a formatted receipt line.
 */
public final class h0_2 {

    private h0_2() {
    }

    /** One step of a hash code: (hash + the value's hash) times the multiplier. */
    public static int hashStep(Object value, int hash, int multiplier) {
        // Example: hash 1, value hash 5 and multiplier 31 give 186; a null value throws
        // NullPointerException and the product wraps on overflow.
        return (hash + value.hashCode()) * multiplier;
    }

    public static StringBuilder newBuilder(Object a, Object b) {
        return new StringBuilder().append(a).append(b);
    }

    /** Puts the date into the column in whole units of the divisor (seconds for 1000). */
    public static void putDate(Date date, long divisor, ContentValues values, String column) {
        // Integer division truncates: 1999 ms with divisor 1000 stores 1. A null date throws
        // NullPointerException.
        values.put(column, date.getTime() / divisor);
    }

    /** Writes the first count arguments, formatted, on the receipt. */
    public static void writeFormatted(Object[] args, int count, String format, String message, ReceiptPrinter printer) {
        // copyOf keeps the first count arguments, padding with nulls past the array's end, and
        // formatting uses the default locale before the text goes to the printer.
        String text = String.format(format, Arrays.copyOf(args, count));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, message);
        printer.writeText(text);
    }
}
