/*
 * Serializes DAOReservationQuestion objects into ContentValues and writes them to the
 * reservation_question table. toContentValues carries every non-null field and feeds a row
 * insertion that uses CONFLICT_FAIL. toContentValuesForFields carries exactly the selected fields
 * and, together with buildWhereClause, feeds an update of the matching rows, whose count is
 * returned. Database errors from either write are wrapped in DataAccessException, and the only
 * state held is the handle passed to the constructor.
 */
package app.reservation.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.BindPlaceholders;
import androidx.fragment.app.SqlStrings;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.reservation.entity.DAOReservationQuestion;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.search.filter.RangeFilter;
import persistence.reservation.ReservationQuestionHandler;
import query.FieldSelection;
import query.FieldSelections;

/**
 * Writes reservation question rows into the database, serializing each object into a ContentValues object.
 */
public final class ReservationQuestionWriter implements ReservationQuestionHandler {

    /**
     * Log tag that the write methods check with Log.isLoggable.
     */
    public static final String TAG = "SQLITE_MANAGE";

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Null fields are left out entirely, so an inserted row gets the column defaults for them.
     * Keys are double-quoted column identifiers. lastUpdate is stored as whole seconds, and
     * integer division drops the milliseconds: 1234567 ms becomes 1234, which the reader turns
     * back into 1234000 ms. The type is stored as its toString text, which the reader parses with
     * valueOf.
     */
    public static ContentValues toContentValues(DAOReservationQuestion t) {
        ContentValues result = new ContentValues();
        if (t.getId() != null) {
            result.put("\"id\"", t.getId());
        }
        if (t.getReservationQuestion() != null) {
            result.put("\"reservationQuestion\"", t.getReservationQuestion());
        }
        if (t.getQuestionOrder() != null) {
            result.put("\"questionOrder\"", t.getQuestionOrder());
        }
        if (t.getReservationQuestionType() != null) {
            result.put("\"reservationQuestionType\"", t.getReservationQuestionType().toString());
        }
        if (t.getClock() != null) {
            result.put("\"clock\"", t.getClock());
        }
        if (t.getLastUpdate() != null) {
            result.put("\"lastUpdate\"", t.getLastUpdate().getTime() / 1000);
        }
        if (t.getLive() != null) {
            result.put("\"live\"", t.getLive());
        }
        return result;
    }

    /**
     * Unlike toContentValues, a selected field that is null becomes an explicit NULL, so an update
     * clears that column. Unselected fields are omitted and stay as they are. For example,
     * selecting only questionOrder on an object whose order is null sets questionOrder to NULL and
     * changes nothing else. If nothing is selected, the result is empty.
     */
    public static ContentValues toContentValuesForFields(DAOReservationQuestion t, FieldSelection selection) {
        ContentValues result = new ContentValues();
        if (FieldSelections.isSelected("id", selection)) {
            if (t.getId() != null) {
                result.put("\"id\"", t.getId());
            } else {
                result.putNull("\"id\"");
            }
        }
        if (FieldSelections.isSelected("reservationQuestion", selection)) {
            if (t.getReservationQuestion() != null) {
                result.put("\"reservationQuestion\"", t.getReservationQuestion());
            } else {
                result.putNull("\"reservationQuestion\"");
            }
        }
        if (FieldSelections.isSelected("questionOrder", selection)) {
            if (t.getQuestionOrder() != null) {
                result.put("\"questionOrder\"", t.getQuestionOrder());
            } else {
                result.putNull("\"questionOrder\"");
            }
        }
        if (FieldSelections.isSelected("reservationQuestionType", selection)) {
            if (t.getReservationQuestionType() != null) {
                result.put("\"reservationQuestionType\"", t.getReservationQuestionType().toString());
            } else {
                result.putNull("\"reservationQuestionType\"");
            }
        }
        if (FieldSelections.isSelected("clock", selection)) {
            if (t.getClock() != null) {
                result.put("\"clock\"", t.getClock());
            } else {
                result.putNull("\"clock\"");
            }
        }
        if (FieldSelections.isSelected("lastUpdate", selection)) {
            if (t.getLastUpdate() != null) {
                result.put("\"lastUpdate\"", t.getLastUpdate().getTime() / 1000);
            } else {
                result.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.isSelected("live", selection)) {
            if (t.getLive() != null) {
                result.put("\"live\"", t.getLive());
            } else {
                result.putNull("\"live\"");
            }
        }
        return result;
    }

    /**
     * Builds the same conditions as the reader's builder, with the same order and bound arguments,
     * but with unqualified column names. A null or all-null filter returns an empty selection, and
     * updateWithOnConflict then applies no WHERE and touches every row.
     */
    public static WhereClause buildWhereClause(RangeFilter rangeFilter) {
        String where = "";
        List<String> whereArgs = new LinkedList<>();
        if (rangeFilter != null && (rangeFilter.keys != null || rangeFilter.minFrom != null || rangeFilter.minTo != null || rangeFilter.maxFrom != null || rangeFilter.maxTo != null || rangeFilter.flagged != null)) {
            boolean clauseWritten = false;
            if (rangeFilter.keys != null) {
                if (rangeFilter.keys.length != 0) {
                    where = "\"id\"" + " IN (";
                    // The update step hands each key and the argument list to
                    // BindPlaceholders.addAndAdvance, which returns the next index; the body
                    // writes only placeholders.
                    for (int iRangeFilterKeys = 0; iRangeFilterKeys < rangeFilter.keys.length; iRangeFilterKeys = BindPlaceholders.addAndAdvance(rangeFilter.keys[iRangeFilterKeys], (List) whereArgs, iRangeFilterKeys, 1)) {
                        if (iRangeFilterKeys > 0) {
                            where = SqlStrings.append(where, ",");
                        }
                        where = SqlStrings.append(where, "?");
                    }
                    where = SqlStrings.append(where, ")");
                } else {
                    // an empty key list matches no rows
                    where = SqlStrings.append(where, "0=1");
                }
                // From here on, every following condition is prefixed with " AND ".
                clauseWritten = true;
            }
            if (rangeFilter.minFrom != null) {
                if (clauseWritten) {
                    where = SqlStrings.append(where, " AND ");
                }
                where = SqlStrings.append(where, "\"clock\"" + " > ?");
                whereArgs.add(String.valueOf(rangeFilter.minFrom));
                clauseWritten = true;
            }
            if (rangeFilter.minTo != null) {
                if (clauseWritten) {
                    where = SqlStrings.append(where, " AND ");
                }
                where = SqlStrings.append(where, "\"clock\"" + " > ?");
                whereArgs.add(String.valueOf(rangeFilter.minTo));
                clauseWritten = true;
            }
            if (rangeFilter.maxFrom != null) {
                if (clauseWritten) {
                    where = SqlStrings.append(where, " AND ");
                }
                where = SqlStrings.append(where, "\"clock\"" + " <= ?");
                whereArgs.add(String.valueOf(rangeFilter.maxFrom));
                clauseWritten = true;
            }
            if (rangeFilter.maxTo != null) {
                if (clauseWritten) {
                    where = SqlStrings.append(where, " AND ");
                }
                where = SqlStrings.append(where, "\"clock\"" + " = ?");
                whereArgs.add(String.valueOf(rangeFilter.maxTo));
                clauseWritten = true;
            }
            if (rangeFilter.flagged != null) {
                if (clauseWritten) {
                    where = SqlStrings.append(where, " AND ");
                }
                where = SqlStrings.append(where, "\"live\"" + " = ?");
                BindArgs.addFlag(rangeFilter.flagged, (List) whereArgs);
            }
        }
        return new WhereClause(where, whereArgs, 0);
    }

    /**
     * Handle supplied by the constructor; this class neither opens nor closes it.
     */
    public final SQLiteDatabase db;

    public ReservationQuestionWriter(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Inserts the object's non-null fields as one new row. With CONFLICT_FAIL, a constraint
     * violation makes insertWithOnConflict throw, and the throw is rethrown as
     * DataAccessException. The returned row id is not used.
     */
    @Override
    public final void delete(DAOReservationQuestion t) throws DataAccessException {
        long startTime = System.currentTimeMillis();
        try {
            ContentValues values = toContentValues(t);
            try {
                db.insertWithOnConflict("reservation_question", null, values, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long endTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Sets the selected columns on every row matched by rangeFilter and returns how many rows
     * changed. A null filter matches all rows. If no fields are selected, updateWithOnConflict
     * rejects the empty values with IllegalArgumentException, which is also wrapped.
     */
    @Override
    public final Integer insert(RangeFilter rangeFilter, DAOReservationQuestion t, FieldSelection fields) throws DataAccessException {
        long startTime = System.currentTimeMillis();
        try {
            ContentValues values = toContentValuesForFields(t, fields);
            WhereClause clause = buildWhereClause(rangeFilter);
            String where = clause.selection;
            List whereArgsList = clause.args;
            String[] whereArgs = (String[]) whereArgsList.toArray(new String[whereArgsList.size()]);
            int updatedCount = 0;
            try {
                updatedCount = db.updateWithOnConflict("reservation_question", values, where, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
            // The int count is autoboxed to Integer, and 0 means no row matched.
            return updatedCount;
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long endTime = System.currentTimeMillis();
            }
        }
    }
}
