/*
 * Writes changes to item option value rows in a SQLite table. `update` turns the entity into
 * column values with `toUpdateValues` and turns the filter into a parameterized WHERE clause with
 * `buildWhere`. It then runs both against the `database` and `tableName` fields, which have no
 * constructor and must be assigned before `update` is called. Only a failure of the database call
 * itself is wrapped in `DataAccessException`. `toFriendlyToContentValues` builds values the other
 * way: it puts only non-null fields, so absent fields are left out rather than set to NULL.
 */
package app.dao2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOFenteMexItemOptionValueImpl;

import query.FieldSelections;
import app.dal.filter.FenteMexItemOptionValueFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class FenteMexItemOptionValueWriter {
    /**
     * Used only to ask whether INFO logging is enabled for this tag once an update finishes.
     */
    public static final String TAG = "SQLITE_MANAGE";
    public SQLiteDatabase database;
    public String tableName;

    static {
        // Built and discarded; no field keeps this formatter.
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * The values come from `toUpdateValues` and the row selection from `buildWhere`; the result is
     * the count of rows the statement changed, which can be zero when nothing matches.
     */
    public final Integer update(FenteMexItemOptionValueFilter2 filter, DAOFenteMexItemOptionValueImpl impl) throws DataAccessException {
        System.currentTimeMillis();
        try {
            ContentValues values = toUpdateValues(impl);
            WhereClause where = buildWhere(filter);
            String whereClause = where.selection;
            List<String> args = where.args;
            // The argument array keeps the order in which `buildWhere` added values, which is the
            // order of the `?` placeholders in the clause, so the two must never be built
            // separately.
            String[] whereArgs = args.toArray(new String[args.size()]);
            try {
                // With CONFLICT_FAIL a row that would break a uniqueness constraint makes the
                // update fail; no row is replaced. The
                // method returns how many rows were updated.
                return Integer.valueOf(this.database.updateWithOnConflict(this.tableName, values, whereClause, whereArgs, SQLiteDatabase.CONFLICT_FAIL));
            } catch (Throwable e) {
                // Every `Throwable` from the database call is wrapped, including constraint
                // failures raised under CONFLICT_FAIL, so callers see one exception type.
                throw new DataAccessException(e);
            }
        } finally {
            // Runs on both the success and the failure path, after the count is returned or the
            // exception is thrown.
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Joins one condition per non-null filter field with AND, in a fixed order, and collects bind
     * values in the same order. For example, ids {"a","b"} with clockUntil 5 gives `"id" IN (?,?)
     * AND "clock" <= ?`, with the two ids followed by "5" as arguments. The filter must not be
     * null, since `isEmpty` is called on it.
     */
    public static WhereClause buildWhere(FenteMexItemOptionValueFilter2 filter) {
        String clause;
        List args = new LinkedList();
        String sql = "";
        // With an empty filter the clause is the empty string. Android's update then adds no
        // WHERE, so every row of the table is updated.
        if (filter.isEmpty()) {
            clause = sql;
        } else {
            // Records whether a condition is already written, so " AND " goes only between
            // conditions and never at the start.
            boolean hasCondition;
            if (filter.ids != null) {
                if (filter.ids.length == 0) {
                    // An empty id array must match nothing, so it becomes the always-false `0=1`
                    // rather than an invalid `IN ()` or no condition at all.
                    sql = sql + "0=1";
                } else {
                    sql = sql + "\"id\" IN (";
                    // o0_2.addBindArg binds the value and yields the next index
                    for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], args, i, 1)) {
                        // A comma goes before every placeholder but the first, so n ids give n `?`
                        // marks separated by n-1 commas.
                        if (i > 0) {
                            sql = sql + ",";
                        }
                        sql = sql + "?";
                    }
                    sql = sql + ")";
                }
                hasCondition = true;
            } else {
                hasCondition = false;
            }
            if (filter.clockFrom != null) {
                if (hasCondition) {
                    sql = sql + " AND ";
                }
                sql = sql + "\"clock\" > ?";
                // The clock bound is passed as its decimal text, as are the other clock bounds
                // below.
                args.add(String.valueOf(filter.clockFrom));
                hasCondition = true;
            }
            if (filter.optionValueIds != null) {
                if (hasCondition) {
                    sql = sql + " AND ";
                }
                if (filter.optionValueIds.length == 0) {
                    sql = sql + "0=1";
                } else {
                    sql = sql + "\"idOptionValue\" IN (";
                    for (int i2 = 0; i2 < filter.optionValueIds.length; i2 = o0_2.addBindArg(filter.optionValueIds[i2], args, i2, 1)) {
                        if (i2 > 0) {
                            sql = sql + ",";
                        }
                        sql = sql + "?";
                    }
                    sql = sql + ")";
                }
                hasCondition = true;
            }
            if (filter.fenteMexItemIds != null) {
                if (hasCondition) {
                    sql = sql + " AND ";
                }
                if (filter.fenteMexItemIds.length == 0) {
                    sql = sql + "0=1";
                } else {
                    sql = sql + "\"idFenteMexItem\" IN (";
                    for (int i3 = 0; i3 < filter.fenteMexItemIds.length; i3 = o0_2.addBindArg(filter.fenteMexItemIds[i3], args, i3, 1)) {
                        if (i3 > 0) {
                            sql = sql + ",";
                        }
                        sql = sql + "?";
                    }
                    sql = sql + ")";
                }
                hasCondition = true;
            }
            if (filter.clockAfter != null) {
                if (hasCondition) {
                    sql = sql + " AND ";
                }
                sql = sql + "\"clock\" > ?";
                args.add(String.valueOf(filter.clockAfter));
                hasCondition = true;
            }
            // An inclusive upper bound. Together with `clockAfter`, which is exclusive, clockAfter
            // 10 and clockUntil 20 match clock values 11 through 20.
            if (filter.clockUntil != null) {
                if (hasCondition) {
                    sql = sql + " AND ";
                }
                sql = sql + "\"clock\" <= ?";
                args.add(String.valueOf(filter.clockUntil));
                hasCondition = true;
            }
            if (filter.clockEquals != null) {
                if (hasCondition) {
                    sql = sql + " AND ";
                }
                sql = sql + "\"clock\" = ?";
                args.add(String.valueOf(filter.clockEquals));
                hasCondition = true;
            }
            if (filter.optionValueBindingIds != null) {
                if (hasCondition) {
                    sql = sql + " AND ";
                }
                if (filter.optionValueBindingIds.length == 0) {
                    sql = sql + "0=1";
                } else {
                    sql = sql + "\"idOptionValueBinding\" IN (";
                    for (int i4 = 0; i4 < filter.optionValueBindingIds.length; i4 = o0_2.addBindArg(filter.optionValueBindingIds[i4], args, i4, 1)) {
                        if (i4 > 0) {
                            sql = sql + ",";
                        }
                        sql = sql + "?";
                    }
                    sql = sql + ")";
                }
                hasCondition = true;
            }
            // The live flag is bound through `BindArgs.addBooleanArg` and is always the last
            // condition in the clause.
            if (filter.live != null) {
                if (hasCondition) {
                    sql = sql + " AND ";
                }
                sql = sql + "\"live\" = ?";
                BindArgs.addBooleanArg(filter.live, args);
            }
            clause = sql;
        }
        return new WhereClause(clause, args, 0);
    }

    /**
     * Puts a column only when its field is non-null, so a row built from a partly filled entity
     * leaves the other columns to their defaults.
     */
    public static ContentValues toFriendlyToContentValues(DAOFenteMexItemOptionValueImpl impl) {
        ContentValues contentValues = new ContentValues();
        if (impl.id != null) {
            contentValues.put("\"id\"", impl.id);
        }
        if (impl.idOptionValue != null) {
            contentValues.put("\"idOptionValue\"", impl.idOptionValue);
        }
        if (impl.idFenteMexItem != null) {
            contentValues.put("\"idFenteMexItem\"", impl.idFenteMexItem);
        }
        if (impl.price != null) {
            // `toPlainString` writes the number without exponent notation, so a value such as 1E+3
            // is stored as "1000".
            contentValues.put("\"price\"", impl.price.toPlainString());
        }
        if (impl.percentagePrice != null) {
            contentValues.put("\"percentagePrice\"", impl.percentagePrice.toPlainString());
        }
        if (impl.getClock() != null) {
            contentValues.put("\"clock\"", impl.getClock());
        }
        if (impl.getLastUpdate() != null) {
            // Stored as whole seconds: `getTime()` is divided by 1000 and the remainder is
            // dropped, so 1500 ms becomes 1 and the sub-second part is lost.
            contentValues.put("\"lastUpdate\"", Long.valueOf(impl.getLastUpdate().getTime() / 1000L));
        }
        if (impl.getLive() != null) {
            contentValues.put("\"live\"", impl.getLive());
        }
        return contentValues;
    }

    // Selected fields are always written; missing values become explicit nulls.
    public static ContentValues toUpdateValues(DAOFenteMexItemOptionValueImpl impl) {
        // Unlike `toFriendlyToContentValues`, a null field here writes NULL into its column.
        // Updating with a partly filled entity therefore clears every selected column that was
        // left null.
        ContentValues contentValues = new ContentValues();
        // The `id` column is part of the SET list as well, so an update matched by other filter
        // fields rewrites the row's id to the entity's id.
        if (FieldSelections.isSelected("id", null)) {
            if (impl.id != null) {
                contentValues.put("\"id\"", impl.id);
            } else {
                contentValues.putNull("\"id\"");
            }
        }
        if (FieldSelections.isSelected("idOptionValue", null)) {
            if (impl.idOptionValue != null) {
                contentValues.put("\"idOptionValue\"", impl.idOptionValue);
            } else {
                contentValues.putNull("\"idOptionValue\"");
            }
        }
        if (FieldSelections.isSelected("idFenteMexItem", null)) {
            if (impl.idFenteMexItem != null) {
                contentValues.put("\"idFenteMexItem\"", impl.idFenteMexItem);
            } else {
                contentValues.putNull("\"idFenteMexItem\"");
            }
        }
        if (FieldSelections.isSelected("price", null)) {
            if (impl.price != null) {
                contentValues.put("\"price\"", impl.price.toPlainString());
            } else {
                contentValues.putNull("\"price\"");
            }
        }
        if (FieldSelections.isSelected("percentagePrice", null)) {
            if (impl.percentagePrice != null) {
                contentValues.put("\"percentagePrice\"", impl.percentagePrice.toPlainString());
            } else {
                contentValues.putNull("\"percentagePrice\"");
            }
        }
        if (FieldSelections.isSelected("clock", null)) {
            if (impl.getClock() != null) {
                contentValues.put("\"clock\"", impl.getClock());
            } else {
                contentValues.putNull("\"clock\"");
            }
        }
        if (FieldSelections.isSelected("lastUpdate", null)) {
            if (impl.getLastUpdate() != null) {
                // The same seconds conversion as on insert, truncating milliseconds.
                contentValues.put("\"lastUpdate\"", Long.valueOf(impl.getLastUpdate().getTime() / 1000L));
            } else {
                contentValues.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.isSelected("live", null)) {
            if (impl.getLive() != null) {
                contentValues.put("\"live\"", impl.getLive());
            } else {
                contentValues.putNull("\"live\"");
            }
        }
        return contentValues;
    }
}
