package androidx.appcompat.widget;

/**
 * Outline class made by the app's shrinker (no library has it, the name is the renamer's): appends
 * a table-qualified condition to a WHERE text.
 */
public final class BillItemDao {
    private BillItemDao() {
    }

    public static String append(String where, String table, String condition) {
        return where + table + condition;
    }
}
