/*
 * Inserts and updates document-connection rows in an SQLite table named by tableName. insert
 * converts the whole object with toContentValues and leaves out null fields. update writes only
 * the selected fields through toPartialContentValues and chooses rows with the clause whereClause
 * builds from a ConnectionFilter. Both writes use CONFLICT_FAIL and turn any failure during the
 * database call into DataAccessException. The database and tableName fields must be assigned
 * before either write is called.
 */
package app.db.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import app.db.filter.ConnectionFilter;

import com.torvifen.fenlevia.dal.bill.entity.impl.DAODocumentConnectionImpl;

import repository.DocumentConnectionWriter;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;

import androidx.fragment.app.l_2;

public final class DocumentConnectionSqliteWriter implements DocumentConnectionWriter {
    public static final String TAG = "SQLITE_MANAGE";
    /**
     * Target table for insert and update. It must be set before either one runs.
     */
    public String tableName;
    public SQLiteDatabase database;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Only non-null fields are put, so a null field is absent from the insert and its column takes
     * the table's default. Keys are quoted identifiers, matching the quoting in whereClause.
     */
    public static ContentValues toContentValues(DAODocumentConnectionImpl dao) {
        final ContentValues values = new ContentValues();
        if (dao.id != null) {
            values.put("\"id\"", dao.id);
        }
        if (dao.idBill != null) {
            values.put("\"idBill\"", dao.idBill);
        }
        if (dao.idPurchaseDocument != null) {
            values.put("\"idPurchaseDocument\"", dao.idPurchaseDocument);
        }
        if (dao.idBillSource != null) {
            values.put("\"idBillSource\"", dao.idBillSource);
        }
        if (dao.idPurchaseDocumentSource != null) {
            values.put("\"idPurchaseDocumentSource\"", dao.idPurchaseDocumentSource);
        }
        return values;
    }

    /**
     * Unlike toContentValues, a selected field that is null is written as SQL NULL, so update can
     * clear a column. Unselected fields are left out and keep their stored values. Selecting only
     * idBill on an object whose idBill is null gives one entry, "idBill" = NULL.
     */
    public static ContentValues toPartialContentValues(DAODocumentConnectionImpl dao, FieldSelection fields) {
        final ContentValues values = new ContentValues();
        // id can be selected like any other field, so an update may rewrite the id of every
        // matched row.
        if (FieldSelections.contains("id", fields)) {
            if (dao.id != null) {
                values.put("\"id\"", dao.id);
            } else {
                values.putNull("\"id\"");
            }
        }
        if (FieldSelections.contains("idBill", fields)) {
            if (dao.idBill != null) {
                values.put("\"idBill\"", dao.idBill);
            } else {
                values.putNull("\"idBill\"");
            }
        }
        if (FieldSelections.contains("idPurchaseDocument", fields)) {
            if (dao.idPurchaseDocument != null) {
                values.put("\"idPurchaseDocument\"", dao.idPurchaseDocument);
            } else {
                values.putNull("\"idPurchaseDocument\"");
            }
        }
        if (FieldSelections.contains("idBillSource", fields)) {
            if (dao.idBillSource != null) {
                values.put("\"idBillSource\"", dao.idBillSource);
            } else {
                values.putNull("\"idBillSource\"");
            }
        }
        if (FieldSelections.contains("idPurchaseDocumentSource", fields)) {
            if (dao.idPurchaseDocumentSource != null) {
                values.put("\"idPurchaseDocumentSource\"", dao.idPurchaseDocumentSource);
            } else {
                values.putNull("\"idPurchaseDocumentSource\"");
            }
        }
        return values;
    }

    /**
     * Each non-null array in the filter adds one condition. Conditions are joined with AND in the
     * fixed order id, idPurchaseDocument, idBill, idBillSource, idPurchaseDocumentSource, and
     * params collects bind values in that same order. An empty array adds 0=1, which makes the
     * whole clause match nothing. For ids [x] and idsBill [], the result is "id" IN (?) AND 0=1
     * with params [x]. A null filter, or one whose arrays are all null, gives an empty clause.
     */
    public static WhereClause whereClause(ConnectionFilter filter) {
        final LinkedList<String> params = new LinkedList<String>();
        String where = "";
        if (filter != null) {
            // This check only decides whether any condition is built at all; each array is tested
            // again below.
            if (filter.ids != null || filter.idsPurchaseDocument != null || filter.idsBill != null || filter.idsBillSource != null || filter.idsPurchaseDocumentSource != null) {
                boolean first = true;
                if (filter.ids != null) {
                    if (filter.ids.length == 0) {
                        where = "0=1";
                    } else {
                        where = "\"id\" IN (";
                        // o0_2.addBindArg binds the value and returns the next index
                        for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], params, i, 1)) {
                            if (i > 0) {
                                where = l_2.concat(where, ",");
                            }
                            where = l_2.concat(where, "?");
                        }
                        where = l_2.concat(where, ")");
                    }
                    // first records whether where already holds a condition, so that the next
                    // condition is prefixed with AND.
                    first = false;
                }
                if (filter.idsPurchaseDocument != null) {
                    if (!first) {
                        where = l_2.concat(where, " AND ");
                    }
                    if (filter.idsPurchaseDocument.length == 0) {
                        where = l_2.concat(where, "0=1");
                    } else {
                        where = l_2.concat(where, "\"idPurchaseDocument\" IN (");
                        for (int i = 0; i < filter.idsPurchaseDocument.length; i = o0_2.addBindArg(filter.idsPurchaseDocument[i], params, i, 1)) {
                            if (i > 0) {
                                where = l_2.concat(where, ",");
                            }
                            where = l_2.concat(where, "?");
                        }
                        where = l_2.concat(where, ")");
                    }
                    first = false;
                }
                if (filter.idsBill != null) {
                    if (!first) {
                        where = l_2.concat(where, " AND ");
                    }
                    if (filter.idsBill.length == 0) {
                        where = l_2.concat(where, "0=1");
                    } else {
                        where = l_2.concat(where, "\"idBill\" IN (");
                        for (int i = 0; i < filter.idsBill.length; i = o0_2.addBindArg(filter.idsBill[i], params, i, 1)) {
                            if (i > 0) {
                                where = l_2.concat(where, ",");
                            }
                            where = l_2.concat(where, "?");
                        }
                        where = l_2.concat(where, ")");
                    }
                    first = false;
                }
                if (filter.idsBillSource != null) {
                    if (!first) {
                        where = l_2.concat(where, " AND ");
                    }
                    if (filter.idsBillSource.length == 0) {
                        where = l_2.concat(where, "0=1");
                    } else {
                        where = l_2.concat(where, "\"idBillSource\" IN (");
                        for (int i = 0; i < filter.idsBillSource.length; i = o0_2.addBindArg(filter.idsBillSource[i], params, i, 1)) {
                            if (i > 0) {
                                where = l_2.concat(where, ",");
                            }
                            where = l_2.concat(where, "?");
                        }
                        where = l_2.concat(where, ")");
                    }
                    first = false;
                }
                if (filter.idsPurchaseDocumentSource != null) {
                    if (!first) {
                        where = l_2.concat(where, " AND ");
                    }
                    if (filter.idsPurchaseDocumentSource.length == 0) {
                        where = l_2.concat(where, "0=1");
                    } else {
                        where = l_2.concat(where, "\"idPurchaseDocumentSource\" IN (");
                        // Being the last condition, this block has no need to update first
                        // afterwards.
                        for (int i = 0; i < filter.idsPurchaseDocumentSource.length; i = o0_2.addBindArg(filter.idsPurchaseDocumentSource[i], params, i, 1)) {
                            if (i > 0) {
                                where = l_2.concat(where, ",");
                            }
                            where = l_2.concat(where, "?");
                        }
                        where = l_2.concat(where, ")");
                    }
                }
            }
        }
        // Column names here carry no table prefix.
        return new WhereClause(where, params, 0);
    }


    /**
     * Under CONFLICT_FAIL, a constraint violation such as a duplicate key throws rather than
     * replacing or ignoring the row. The row id returned by insertWithOnConflict is discarded.
     */
    @Override
    public final void insert(DAODocumentConnectionImpl dao) throws DataAccessException {
        long start = System.currentTimeMillis();
        try {
            final ContentValues values = toContentValues(dao);
            try {
                this.database.insertWithOnConflict(this.tableName, null, values, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            // Elapsed time is computed only when INFO logging is enabled for TAG.
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long end = System.currentTimeMillis();
                final long executionTime = end - start;
            }
        }
    }

    /**
     * Returns the number of rows changed. An empty filter gives an empty selection, and an update
     * with no WHERE condition applies to every row of the table. If no field is selected, the
     * values are empty; updateWithOnConflict rejects them with IllegalArgumentException, which is
     * wrapped in DataAccessException.
     */
    @Override
    public final Integer update(ConnectionFilter filter, DAODocumentConnectionImpl dao, FieldSelection fields) throws DataAccessException {
        long start = System.currentTimeMillis();
        try {
            final ContentValues values = toPartialContentValues(dao, fields);
            final WhereClause where = whereClause(filter);
            final String whereClause = where.selection;
            final String[] whereArgs = where.args.toArray(new String[where.args.size()]);
            try {
                return this.database.updateWithOnConflict(this.tableName, values, whereClause, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            // As in insert, the timing is computed only at INFO level and covers building the
            // values and clause as well as the update.
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long end = System.currentTimeMillis();
                final long executionTime = end - start;
            }
        }
    }
}
