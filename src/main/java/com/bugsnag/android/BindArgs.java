/*
 * Static helpers that add a boolean to a list of SQL bind arguments as the text "1" or "0". The
 * six add methods behave identically, so any of them may be used. The flag must not be null,
 * because the ternary unboxes it and a null Boolean throws NullPointerException.
 */
package com.bugsnag.android;

import java.util.List;

/**
 * Outline class made by the app's shrinker (no library has it, though it stands in Bugsnag's
 * package): adds boolean bind arguments as SQLite stores them ("1"/"0"), and ends toString texts.
 */
public final class BindArgs {
    private BindArgs() {
    }

    public static void addArg(Boolean flag, List<? super String> args) {
        args.add(flag ? "1" : "0");
    }

    public static void addArgument(Boolean flag, List<? super String> args) {
        args.add(flag ? "1" : "0");
    }

    public static void addBoolean(Boolean flag, List<? super String> args) {
        args.add(flag ? "1" : "0");
    }

    public static void addBooleanArg(Boolean flag, List<? super String> args) {
        args.add(flag ? "1" : "0");
    }

    public static void addFlag(Boolean flag, List<? super String> args) {
        args.add(flag ? "1" : "0");
    }

    public static void bind(Boolean flag, List<? super String> args) {
        args.add(flag ? "1" : "0");
    }

    /**
     * Returns the text of the whole builder, not only the part just added: a builder holding
     * "Item{id=7" with '}' gives "Item{id=7}", and the builder keeps that text afterwards.
     */
    public static String appendWithSuffix(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
