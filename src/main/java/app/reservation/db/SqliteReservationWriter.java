/*
 * Writes "reservation_table" rows through an Android SQLiteDatabase. Two converters turn a
 * DAOReservationTableImpl into ContentValues with quoted column keys: toContentValues drops null
 * fields, while toContentValuesSelected writes explicit NULLs for selected fields. insert runs an
 * UPDATE of the selected fields over the rows matched by a MultiValueFilter, using
 * buildWhereClause for the selection. delete runs an INSERT of every non-null field. Both use
 * CONFLICT_FAIL and wrap database failures in DataAccessException.
 */
package app.reservation.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.search.filter.MultiValueFilter;

import com.torvifen.fenlevia.dal.reservation.entity.impl.DAOReservationTableImpl;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import persistence.reservation.ReservationTableHandler;

public final class SqliteReservationWriter
        implements ReservationTableHandler {
    /**
     * Final and set only by the constructor, so every write goes through the same database handle.
     */
    public final SQLiteDatabase db;

    static {
        // the formatter is built once at class load and not kept
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public static final String TAG = "SQLITE_MANAGE";

    public SqliteReservationWriter(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Puts only non-null fields into the values, so a column whose field is null is left out of
     * the statement entirely.
     */
    public static ContentValues toContentValues(DAOReservationTableImpl dao) {
        ContentValues cv = new ContentValues();
        if (dao.getId() != null) {
            cv.put("\"id\"", dao.getId());
        }
        if (dao.getIdReservation() != null) {
            cv.put("\"idReservation\"", dao.getIdReservation());
        }
        if (dao.getIdTable() != null) {
            cv.put("\"idTable\"", dao.getIdTable());
        }
        if (dao.getIdRoom() != null) {
            cv.put("\"idRoom\"", dao.getIdRoom());
        }
        if (dao.getSeats() != null) {
            cv.put("\"seats\"", dao.getSeats());
        }
        if (dao.getFullyReserved() != null) {
            cv.put("\"fullyReserved\"", dao.getFullyReserved());
        }
        return cv;
    }

    /**
     * Only fields named in sel become keys. A selected null field is written as SQL NULL, while a
     * field that is not selected is left out, so an UPDATE leaves that column unchanged. An empty
     * selection gives empty values.
     */
    public static ContentValues toContentValuesSelected(DAOReservationTableImpl dao, FieldSelection sel) {
        ContentValues cv = new ContentValues();

        if (FieldSelections.contains("id", sel)) {
            if (dao.getId() != null) {
                cv.put("\"id\"", dao.getId());
            } else {
                cv.putNull("\"id\"");
            }
        }
        if (FieldSelections.contains("idReservation", sel)) {
            if (dao.getIdReservation() != null) {
                cv.put("\"idReservation\"", dao.getIdReservation());
            } else {
                cv.putNull("\"idReservation\"");
            }
        }
        if (FieldSelections.contains("idTable", sel)) {
            if (dao.getIdTable() != null) {
                cv.put("\"idTable\"", dao.getIdTable());
            } else {
                cv.putNull("\"idTable\"");
            }
        }
        if (FieldSelections.contains("idRoom", sel)) {
            if (dao.getIdRoom() != null) {
                cv.put("\"idRoom\"", dao.getIdRoom());
            } else {
                cv.putNull("\"idRoom\"");
            }
        }
        if (FieldSelections.contains("seats", sel)) {
            if (dao.getSeats() != null) {
                cv.put("\"seats\"", dao.getSeats());
            } else {
                cv.putNull("\"seats\"");
            }
        }
        if (FieldSelections.contains("fullyReserved", sel)) {
            if (dao.getFullyReserved() != null) {
                cv.put("\"fullyReserved\"", dao.getFullyReserved());
            } else {
                cv.putNull("\"fullyReserved\"");
            }
        }
        return cv;
    }


    /**
     * Same slot-to-column mapping and same empty-array 0=1 rule as the reader, but column names
     * are not qualified with a table name, because the statement names a single table.
     */
    public static WhereClause buildWhereClause(MultiValueFilter filterVal) {
        List<String> queryParams = new LinkedList<String>();
        String where = "";
        boolean appendedFlag = false;
        if (filterVal != null) {
            if (filterVal.first != null
                    || filterVal.second != null
                    || filterVal.third != null
                    || filterVal.fourth != null) {
                if (filterVal.first != null) {
/* Valori accettati
[]           0=1
[1,2,3]      "id" IN (?,?,?)
*
 */
                    if (filterVal.first.length == 0) {
                        where += "0=1";
                    } else {
                        where += "\"id\" IN (";
                        for (int i = 0; i < filterVal.first.length; ++i) {
                            if (i > 0) {
                                where += ",";
                            }
                            where += "?";
                            // Values are turned into Strings by concatenation; a null element
                            // becomes the text "null".
                            queryParams.add(filterVal.first[i] + "");
                        }
                        where += ")";
                    }
                    appendedFlag = true;
                }
                if (filterVal.second != null) {
/* Valori accettati
[]           0=1
[1,2,3]      "<mappingName>" IN (?,?,?)
*
 */
                    if (appendedFlag){
                        where += " AND ";
                    }
                    if (filterVal.second.length == 0) {
                        where += "0=1";
                    } else {
                        where += "\"idReservation\" IN (";
                        for (int i = 0; i < filterVal.second.length; ++i) {
                            if (i > 0) {
                                where += ",";
                            }
                            where += "?";
                            queryParams.add(filterVal.second[i] + "");
                        }
                        where += ")";
                    }
                    appendedFlag = true;
                }
                if (filterVal.third != null) {
/* Valori accettati
[]           0=1
[1,2,3]      "<mappingName>" IN (?,?,?)
*
 */
                    if (appendedFlag){
                        where += " AND ";
                    }
                    if (filterVal.third.length == 0) {
                        where += "0=1";
                    } else {
                        where += "\"idTable\" IN (";
                        for (int i = 0; i < filterVal.third.length; ++i) {
                            if (i > 0) {
                                where += ",";
                            }
                            where += "?";
                            queryParams.add(filterVal.third[i] + "");
                        }
                        where += ")";
                    }
                    appendedFlag = true;
                }
                if (filterVal.fourth != null) {
/* Valori accettati
[]           0=1
[1,2,3]      "<mappingName>" IN (?,?,?)
*
 */
                    if (appendedFlag){
                        where += " AND ";
                    }
                    if (filterVal.fourth.length == 0) {
                        where += "0=1";
                    } else {
                        where += "\"idRoom\" IN (";
                        for (int i = 0; i < filterVal.fourth.length; ++i) {
                            if (i > 0) {
                                where += ",";
                            }
                            where += "?";
                            queryParams.add(filterVal.fourth[i] + "");
                        }
                        where += ")";
                    }
                    appendedFlag = true;
                }
            }
        }
        return new WhereClause(where, queryParams);
    }

    /**
     * Runs an UPDATE, not an INSERT: it sets the selected fields on every row matched by
     * filterValue and returns the number of rows changed. A null or empty filter gives an empty
     * selection, so every row in the table is updated.
     */
    @Override
    public final Integer insert(MultiValueFilter filterValue,
                          DAOReservationTableImpl toInsert,
                          FieldSelection fieldsToWrite)
            throws DataAccessException {
        long startTime;
        startTime = System.currentTimeMillis();
        try {
            ContentValues cv = SqliteReservationWriter.toContentValuesSelected(toInsert, fieldsToWrite); // DOES NOT ignore null values!
            WhereClause whereClause = SqliteReservationWriter.buildWhereClause(filterValue);
            String sql = whereClause.selection;
            List<String> queryParams = whereClause.args;
            String[] queryParamsArr = queryParams.toArray(new String[queryParams.size()]);
            try {
                // CONFLICT_FAIL makes a constraint violation raise an exception, which is wrapped
                // below. Empty ContentValues, from a selection with no fields, make the Android
                // update call throw IllegalArgumentException, which is wrapped as well.
                return db.updateWithOnConflict("reservation_table", cv, sql, queryParamsArr, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable ex) {
                throw new DataAccessException(ex);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long endTime = System.currentTimeMillis();
            }
        }
    }


    /**
     * Inserts one new row built from the non-null fields of daoObj; it removes nothing. The row id
     * from the insert is discarded.
     */
    @Override
    public final void delete(DAOReservationTableImpl daoObj)
            throws DataAccessException {
        long startTime;
        startTime = System.currentTimeMillis();
        try {
            ContentValues cv = SqliteReservationWriter.toContentValues(daoObj);
            try {
                // The null nullColumnHack means SQLite receives only the columns present in cv.
                // With CONFLICT_FAIL, a duplicate key or another constraint violation raises an
                // exception, which is rethrown as DataAccessException.
                db.insertWithOnConflict("reservation_table", null, cv, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable ex) {
                throw new DataAccessException(ex);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long endTime = System.currentTimeMillis();
            }
        }

    }
}
