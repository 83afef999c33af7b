/*
 * Deletes rows from table_order_item_option_value that match an OrderItemOptionValueCriteria. The
 * static buildWhereClause turns the criteria into a selection string with ? placeholders and a
 * list of argument strings in the same order. delete turns that list into an array and passes both
 * to SQLiteDatabase.delete, which returns the number of rows removed. A failure in the database
 * call is rethrown as DataAccessException.
 */
package app.sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import filter.OrderItemOptionValueCriteria;

public final class OrderItemOptionValueDeleter {
    public static final String TAG = "SQLITE_MANAGE";

    private final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    /**
     * The connection every delete runs on; it is set once in the constructor and never replaced.
     */
    public final SQLiteDatabase database;

    public OrderItemOptionValueDeleter(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Each non-null criterion adds one condition, joined with AND, and pushes its bound values in
     * the order of its placeholders, so argument i always fills the i-th ?. The criteria must not
     * be null because isEmpty is called on it directly. An empty criteria gives an empty
     * selection. For ids {"a","b"} and idOrderItems {} the result is "id" IN (?,?) AND 0=1 with
     * args [a, b], which matches no row.
     */
    public static WhereClause buildWhereClause(OrderItemOptionValueCriteria criteria) {
        LinkedList<String> selectionArgs = new LinkedList<>();

        String where = "";

        if (!criteria.isEmpty()) {
            // Records whether a condition has already been written, so the next one is prefixed
            // with AND.
            boolean added = false;

            // ids is checked first, so in its empty case it can assign the bare 0=1 rather than
            // append, and it never needs a leading AND.
            if (criteria.ids != null) {
                added = true;

                // an empty id list matches no row
                if (criteria.ids.length == 0) {
                    where = "0=1";
                } else {
                    where = where + "\"id\" IN (";
                    for (int i = 0; i < criteria.ids.length; ++i) {
                        // A comma goes before every placeholder after the first, so three ids give
                        // IN (?,?,?).
                        if (i > 0) {
                            where = where + ",";
                        }

                        where = where + "?";
                        final String value = criteria.ids[i];
                        selectionArgs.add(value);
                    }
                    where = where + ")";
                }
            }

            if (criteria.idOrderItems != null) {
                if (added) {
                    where = where + " AND ";
                }
                added = true;

                // As with ids, an empty array becomes the always-false 0=1, which makes the whole
                // AND chain false.
                if (criteria.idOrderItems.length == 0) {
                    where = where + "0=1";
                } else {
                    where = where + "\"idOrderItem\" IN (";
                    for (int i = 0; i < criteria.idOrderItems.length; ++i) {
                        if (i > 0) {
                            where = where + ",";
                        }

                        where = where + "?";
                        final String value = criteria.idOrderItems[i];
                        selectionArgs.add(value);
                    }
                    where = where + ")";
                }
            }

            if (criteria.idOptionValues != null) {
                if (added) {
                    where = where + " AND ";
                }
                added = true;

                if (criteria.idOptionValues.length == 0) {
                    where = where + "0=1";
                } else {
                    where = where + "\"idOptionValue\" IN (";
                    for (int i = 0; i < criteria.idOptionValues.length; ++i) {
                        if (i > 0) {
                            where = where + ",";
                        }

                        where = where + "?";
                        final String value = criteria.idOptionValues[i];
                        selectionArgs.add(value);
                    }
                    where = where + ")";
                }
            }

            // clockFrom and clockAfter each add a strict greater-than bound. With clockFrom 5 and
            // clockAtMost 9 the text is "clock" > ? AND "clock" <= ? with args [5, 9].
            if (criteria.clockFrom != null) {
                if (added) {
                    where = where + " AND ";
                }
                added = true;

                where = where + "\"clock\" > ?";
                // Clock values are bound as the decimal text that String.valueOf produces.
                selectionArgs.add(String.valueOf(criteria.clockFrom));
            }

            if (criteria.clockAfter != null) {
                if (added) {
                    where = where + " AND ";
                }
                added = true;

                where = where + "\"clock\" > ?";
                selectionArgs.add(String.valueOf(criteria.clockAfter));
            }

            if (criteria.clockAtMost != null) {
                if (added) {
                    where = where + " AND ";
                }
                added = true;

                where = where + "\"clock\" <= ?";
                selectionArgs.add(String.valueOf(criteria.clockAtMost));
            }

            if (criteria.clockEquals != null) {
                if (added) {
                    where = where + " AND ";
                }
                added = true;

                where = where + "\"clock\" = ?";
                selectionArgs.add(String.valueOf(criteria.clockEquals));
            }

            // live is the last condition, so it does not set added. BindArgs.addBooleanArg appends
            // its bound value to the same ordered list.
            if (criteria.live != null) {
                if (added) {
                    where = where + " AND ";
                }

                where = where + "\"live\" = ?";
                BindArgs.addBooleanArg(criteria.live, selectionArgs);
            }
        }

        return new WhereClause(where, selectionArgs, 0);
    }


    /**
     * Builds the selection first, then runs the delete. An empty criteria gives an empty
     * selection, and SQLiteDatabase.delete then runs without a WHERE clause, so every row of the
     * table is removed.
     */
    public final Integer delete(OrderItemOptionValueCriteria criteria) throws DataAccessException {
        final long t = System.currentTimeMillis();

        final Integer output;

        try {
            final WhereClause whereClause = buildWhereClause(criteria);

            final String where = whereClause.selection;
            // SQLiteDatabase.delete takes a String array, so the list is copied out in order and
            // stays in step with the placeholders.
            final String[] selectionArgs = whereClause.args.toArray(new String[whereClause.args.size()]);

            try {
                output = database.delete("table_order_item_option_value", where, selectionArgs);
            } catch (Throwable e) {
                // Any Throwable from the delete is wrapped here. An exception raised while
                // building the clause is outside this inner try and propagates unwrapped.
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long elapsedTime = System.currentTimeMillis() - t;
            }
        }

        return output;
    }
}
