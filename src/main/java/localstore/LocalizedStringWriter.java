/*
 * Writes rows of the localized_string table through an SQLite database for the
 * LocalizedStringStore interface. save inserts a whole entity converted by toContentValues. insert
 * updates the rows matched by buildWhereClause, writing only the fields named in a FieldSelection
 * as converted by toPartialContentValues. Both use CONFLICT_FAIL and wrap database failures in
 * DataAccessException. lastUpdate is written as whole seconds.
 */
package localstore;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.selection.ids.IdSelection;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.locale.entity.DAOLocalizedString;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import locale2.LocalizedStringStore;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;

public final class LocalizedStringWriter implements LocalizedStringStore {

    public static final String TAG = "SQLITE_MANAGE";

    public final SQLiteDatabase database;

    private static final SimpleDateFormat sdfTransformer = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public LocalizedStringWriter(final SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * A getter that returns null is left out of the ContentValues entirely, so the insert does not
     * write that column.
     */
    @Override
    public void save(final DAOLocalizedString o) throws DataAccessException {
        final long t = System.currentTimeMillis();
        try {
            final ContentValues values = toContentValues(o);

            try {
                // With CONFLICT_FAIL, a constraint violation makes insertWithOnConflict throw, and
                // the exception surfaces as DataAccessException. The returned row id is discarded.
                database.insertWithOnConflict("localized_string", null, values, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable t1) {
                throw new DataAccessException(t1);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long d = System.currentTimeMillis() - t;
            }
        }
    }

    /**
     * Runs an UPDATE, not an INSERT, on the rows matched by targeting. It returns the number of
     * rows changed, which is 0 when a 0=1 condition matches nothing.
     */
    @Override
    public Integer insert(final IdSelection targeting, final DAOLocalizedString partial, final FieldSelection selection) throws DataAccessException {
        final long t = System.currentTimeMillis();
        try {
            // The conversion runs outside the inner try, so a failure there propagates unwrapped
            // rather than as DataAccessException.
            final ContentValues values = toPartialContentValues(partial, selection);

            final WhereClause w = buildWhereClause(targeting);

            final String where = w.selection;
            final List<String> args = w.args;
            final String[] whereArgs = args.toArray(new String[args.size()]);

            try {
                return database.updateWithOnConflict("localized_string", values, where, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable t1) {
                throw new DataAccessException(t1);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long d = System.currentTimeMillis() - t;
            }
        }
    }

    /**
     * Keys are double-quoted column names. lastUpdate is stored as milliseconds divided by 1000,
     * which truncates: for example, 1500 ms is stored as 1.
     */
    public static ContentValues toContentValues(final DAOLocalizedString e) {
        final ContentValues values = new ContentValues();

        if (e.getId() != null) {
            values.put("\"id\"", e.getId());
        }
        if (e.getLocale() != null) {
            values.put("\"locale\"", e.getLocale());
        }
        if (e.getValue() != null) {
            values.put("\"value\"", e.getValue());
        }
        if (e.getClock() != null) {
            values.put("\"clock\"", e.getClock());
        }
        if (e.getLastUpdate() != null) {
            // lastUpdate is stored in seconds
            values.put("\"lastUpdate\"", e.getLastUpdate().getTime()/1000);
        }
        if (e.getLive() != null) {
            values.put("\"live\"", e.getLive());
        }

        return values;
    }

    /**
     * A field is written only when it is selected. A selected field whose value is null is written
     * as an explicit NULL, so the update clears it, while an unselected field is left untouched.
     * For example, selecting only value while value is null gives {"value": NULL}.
     */
    public static ContentValues toPartialContentValues(final DAOLocalizedString e, final FieldSelection selection) {
        final ContentValues values = new ContentValues();

        if (FieldSelections.isIncluded("id", selection)) {
            if (e.getId() != null) {
                values.put("\"id\"", e.getId());
            } else {
                values.putNull("\"id\"");
            }
        }
        if (FieldSelections.isIncluded("locale", selection)) {
            if (e.getLocale() != null) {
                values.put("\"locale\"", e.getLocale());
            } else {
                values.putNull("\"locale\"");
            }
        }
        if (FieldSelections.isIncluded("value", selection)) {
            if (e.getValue() != null) {
                values.put("\"value\"", e.getValue());
            } else {
                values.putNull("\"value\"");
            }
        }
        if (FieldSelections.isIncluded("clock", selection)) {
            if (e.getClock() != null) {
                values.put("\"clock\"", e.getClock());
            } else {
                values.putNull("\"clock\"");
            }
        }
        if (FieldSelections.isIncluded("lastUpdate", selection)) {
            if (e.getLastUpdate() != null) {
                // This uses the same truncating seconds conversion as toContentValues, so reading
                // the value back loses any sub-second part.
                values.put("\"lastUpdate\"", e.getLastUpdate().getTime()/1000);
            } else {
                values.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.isIncluded("live", selection)) {
            if (e.getLive() != null) {
                values.put("\"live\"", e.getLive());
            } else {
                values.putNull("\"live\"");
            }
        }

        return values;
    }


    /**
     * Builds the same conditions as the reader's builder, but with unqualified column names
     * because the UPDATE names one table. For example, excludedIds [en] alone gives "locale" IN
     * (?) with args [en].
     */
    public static WhereClause buildWhereClause(IdSelection idSelection) {
        String where = "";
        final List<String> args = new LinkedList<>();

        if (idSelection != null && (idSelection.ids != null || idSelection.negated != null || idSelection.excludedIds != null)) {
            boolean anyPreviousClause = false;

            if (idSelection.ids != null) {
                if (idSelection.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"id\" IN (";
                    for (int i = 0; i < idSelection.ids.length; i++) {
                        if (i > 0) where += ",";
                        where += "?";
                        args.add(idSelection.ids[i]);
                    }
                    where += ")";
                }
                anyPreviousClause = true;
            }

            if (idSelection.negated != null) {
                if (anyPreviousClause) {
                    where += " AND ";
                }

                where += "\"live\" = ?";
                // The argument taken from negated is appended after any ids arguments, so the
                // argument order follows the placeholders.
                BindArgs.addBooleanArg(idSelection.negated, args);

                anyPreviousClause = true;
            }

            if (idSelection.excludedIds != null) {
                if (anyPreviousClause) {
                    where += " AND ";
                }

                if (idSelection.excludedIds.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"locale\" IN (";
                    for (int i = 0; i < idSelection.excludedIds.length; i++) {
                        if (i > 0) where += ",";
                        where += "?";
                        // The arguments for excludedIds come last, matching the position of this
                        // IN list at the end of the where string.
                        args.add(idSelection.excludedIds[i]);
                    }
                    where += ")";
                }

                anyPreviousClause = true;
            }
        }

        return new WhereClause(where, args, 0);
    }
}
