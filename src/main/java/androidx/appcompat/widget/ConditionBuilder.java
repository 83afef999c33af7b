/*
 * Joins a WHERE text, a table prefix and a condition with no separator added, so any spaces or
 * operators must be inside the parts.
 */
package androidx.appcompat.widget;

/**
 * Outline class made by the app's shrinker (no library has it): appends a table-qualified
 * condition to a WHERE text.
 */
public final class ConditionBuilder {
    private ConditionBuilder() {
    }

    public static String appendCondition(String selection, String table, String condition) {
        return selection + table + condition;
    }
}
