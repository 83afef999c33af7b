/*
 * Adds bind arguments in text form while stepping a loop index, and pads a line so that a
 * right-hand part fits a fixed width.
 */
package androidx.appcompat.widget;

import java.util.List;

/**
 * Outline class made by the app's shrinker (no library has it): code shared by the DAOs' IN (...)
 * and column builders and by the printers' line padding.
 */
public final class o0_2 {
    private o0_2() {
    }

    /** Adds value as the next bind argument (its text form) and returns the next loop index. */
    public static int addBindArg(Object value, List<? super String> args, int i, int step) {
        // String.valueOf turns a null value into the text "null".
        args.add(String.valueOf(value));
        return i + step;
    }

    /** Pads text on the right with pad, so that text and right together fill width. */
    public static String padRight(String right, int width, String text, String pad) {
        StringBuilder builder = new StringBuilder(text);
        // right is only measured, never appended; example: text "Pizza", right "9.90", width 10
        // and pad " " give "Pizza " of six characters, and text already that long is returned
        // unchanged.
        while (builder.length() < width - right.length()) {
            builder.append(pad);
        }
        return builder.toString();
    }
}
