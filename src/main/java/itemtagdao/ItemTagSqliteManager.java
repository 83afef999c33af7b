/*
 * Updates item tag rows in SQLite. A filter becomes a parameterised WHERE clause, an entity
 * becomes column values, and update runs both in one updateWithOnConflict call. Filter values go
 * in only as bound arguments, added in the same order as their placeholders.
 */
package itemtagdao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOItemTag;

import java.util.LinkedList;
import java.util.List;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import filter.ItemTagFilter;

/**
 * Writes item_tag rows (the write side of ItemTagSqliteRetriever, like TagSqliteWriter for tags);
 * database and tableName must be set before update is called.
 */
public final class ItemTagSqliteManager {
    public SQLiteDatabase database;
    public String tableName;

    /**
     * Every column is written, nulls included; lastUpdate is stored in seconds.
     */
    public static ContentValues toContentValues(DAOItemTag obj) {
        ContentValues values = new ContentValues();
        // Column names are double-quoted so SQLite reads them as identifiers even if one matches a
        // keyword.
        values.put("\"id\"", obj.getId());
        values.put("\"idItem\"", obj.getIdItem());
        values.put("\"idTag\"", obj.getIdTag());
        values.put("\"clock\"", obj.getClock());
        // getTime gives milliseconds and integer division drops the remainder, so 1700000000999 ms
        // is stored as 1700000000.
        values.put("\"lastUpdate\"", obj.getLastUpdate() == null ? null : obj.getLastUpdate().getTime() / 1000);
        values.put("\"live\"", obj.getLive());
        return values;
    }

    /**
     * The same conditions as the retriever's, on unqualified columns; an empty array matches no
     * row and an empty filter every row.
     */
    public static WhereClause buildWhere(ItemTagFilter filter) {
        List<String> args = new LinkedList<>();
        List<String> terms = new LinkedList<>();
        in(terms, args, "\"id\"", filter.ids);
        in(terms, args, "\"idItem\"", filter.itemIds);
        in(terms, args, "\"idTag\"", filter.tagIds);
        if (filter.live != null) {
            terms.add("\"live\" = ?");
            // The Boolean is bound as the text 1 or 0 to match SQLite's integer storage of truth
            // values.
            args.add(filter.live ? "1" : "0");
        }
        compare(terms, args, "\"clock\" > ?", filter.clockGreaterThan);
        compare(terms, args, "\"clock\" > ?", filter.clockAfter);
        compare(terms, args, "\"clock\" <= ?", filter.clockAtMost);
        compare(terms, args, "\"clock\" = ?", filter.clock);
        // With no terms the join gives an empty string, and the update then runs with no WHERE
        // clause and changes every row.
        return new WhereClause(String.join(" AND ", terms), args, 0);
    }

    private static void in(List<String> terms, List<String> args, String column, String[] values) {
        if (values == null) {
            return;
        }
        if (values.length == 0) {
            // 0=1 is always false, so an empty array selects nothing instead of producing the
            // invalid IN ().
            terms.add("0=1");
            return;
        }
        String term = column + " IN (";
        for (int i = 0; i < values.length; i++) {
            // For three values the term becomes "id" IN (?,?,?) and three arguments are added.
            term += i > 0 ? ",?" : "?";
            args.add(values[i]);
        }
        terms.add(term + ")");
    }

    private static void compare(List<String> terms, List<String> args, String term, Long value) {
        if (value != null) {
            terms.add(term);
            args.add(String.valueOf(value));
        }
    }

    /**
     * Returns the number of rows changed.
     */
    public final Integer update(ItemTagFilter filter, DAOItemTag obj) throws DataAccessException {
        WhereClause where = buildWhere(filter);
        try {
            // CONFLICT_FAIL stops at the first constraint violation but keeps rows this statement
            // already changed. The returned count is boxed into the Integer result.
            return database.updateWithOnConflict(tableName, toContentValues(obj), where.selection,
                    where.args.toArray(new String[0]), SQLiteDatabase.CONFLICT_FAIL);
        } catch (Throwable e) {
            // Catching Throwable also wraps runtime errors, such as a null database or tableName,
            // so callers see only DataAccessException.
            throw new DataAccessException(e);
        }
    }
}
