/*
 * Writes document reason entities to the document_reason table. insert stores every non-null field
 * of an entity. update writes only the selected fields, storing SQL NULL for any that are null, to
 * the rows matched by a WHERE clause built from the filter, and returns how many rows changed.
 * Column names are quoted but not qualified, and lastUpdate is stored as whole seconds, which the
 * reader multiplies back into milliseconds. Database failures are wrapped as DataAccessException.
 */
package app.db.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.bill.entity.DAODocumentReason;

import app.db.filter.ItemOptionFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import store.DocumentReasonWriteStore;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class DocumentReasonWriter implements DocumentReasonWriteStore {
    public static final String TAG = "SQLITE_MANAGE";
    private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Set once in the constructor and used by both insert and update.
     */
    public final SQLiteDatabase database;

    public DocumentReasonWriter(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Only non-null fields are put, so a column left out here gets whatever the table gives it on
     * insert rather than an explicit NULL.
     */
    public static ContentValues toContentValues(DAODocumentReason dao) {
        ContentValues values = new ContentValues();
        if (dao.getId() != null) {
            values.put("\"id\"", dao.getId());
        }
        if (dao.getDescription() != null) {
            values.put("\"description\"", dao.getDescription());
        }
        if (dao.getLocal() != null) {
            values.put("\"local\"", dao.getLocal());
        }
        if (dao.getClock() != null) {
            values.put("\"clock\"", dao.getClock());
        }
        if (dao.getLastUpdate() != null) {
            // lastUpdate is stored in seconds
            values.put("\"lastUpdate\"", dao.getLastUpdate().getTime() / 1000L);
        }
        if (dao.getLive() != null) {
            values.put("\"live\"", dao.getLive());
        }
        return values;
    }

    /**
     * Unlike toContentValues, a selected field whose value is null is written as an explicit NULL,
     * so update can clear a column. Unselected fields are left out and keep their stored values,
     * and id is written only when it is selected.
     */
    public static ContentValues toContentValuesForFields(DAODocumentReason dao, FieldSelection fields) {
        ContentValues values = new ContentValues();
        if (FieldSelections.contains("id", fields)) {
            if (dao.getId() != null) {
                values.put("\"id\"", dao.getId());
            } else {
                values.putNull("\"id\"");
            }
        }
        if (FieldSelections.contains("description", fields)) {
            if (dao.getDescription() != null) {
                values.put("\"description\"", dao.getDescription());
            } else {
                values.putNull("\"description\"");
            }
        }
        if (FieldSelections.contains("local", fields)) {
            if (dao.getLocal() != null) {
                values.put("\"local\"", dao.getLocal());
            } else {
                values.putNull("\"local\"");
            }
        }
        if (FieldSelections.contains("clock", fields)) {
            if (dao.getClock() != null) {
                values.put("\"clock\"", dao.getClock());
            } else {
                values.putNull("\"clock\"");
            }
        }
        if (FieldSelections.contains("lastUpdate", fields)) {
            if (dao.getLastUpdate() != null) {
                values.put("\"lastUpdate\"", dao.getLastUpdate().getTime() / 1000L);
            } else {
                values.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.contains("live", fields)) {
            if (dao.getLive() != null) {
                values.put("\"live\"", dao.getLive());
            } else {
                values.putNull("\"live\"");
            }
        }
        return values;
    }

    /**
     * Builds the same conditions as the reader's version, but with bare column names because
     * update addresses the table directly. A null or empty filter gives an empty selection, which
     * SQLiteDatabase sends with no WHERE, so every row is matched.
     */
    public static WhereClause buildWhereClause(ItemOptionFilter filter) {
        String where = "";
        LinkedList<String> args = new LinkedList<>();
        if (filter != null && !filter.isEmpty()) {
            boolean whereUsed = false;
            if (filter.ids != null) {
                if (filter.ids.length == 0) {
                    // an empty list matches no rows
                    where = where + "0=1";
                } else {
                    where = where + "\"id\" IN (";
                    for (int k = 0; k < filter.ids.length; k++) {
                        if (k > 0) {
                            where = where + ",";
                        }
                        where = where + "?";
                        args.add(filter.ids[k]);
                    }
                    where = where + ")";
                }
                // After this, any later condition must be joined with a leading AND.
                whereUsed = true;
            }
            if (filter.names != null) {
                if (whereUsed) {
                    where = where + " AND ";
                }
                if (filter.names.length == 0) {
                    where = where + "0=1";
                } else {
                    where = where + "\"description\" IN (";
                    for (int k = 0; k < filter.names.length; k++) {
                        if (k > 0) {
                            where = where + ",";
                        }
                        where = where + "?";
                        args.add(filter.names[k]);
                    }
                    where = where + ")";
                }
                whereUsed = true;
            }
            // limit and offset each add clock > value, page adds clock <= value, and pageSize adds
            // clock = value, in that order, so the argument list follows the same order.
            if (filter.limit != null) {
                if (whereUsed) {
                    where = where + " AND ";
                }
                where = where + "\"clock\" > ?";
                args.add(String.valueOf(filter.limit));
                whereUsed = true;
            }
            if (filter.offset != null) {
                if (whereUsed) {
                    where = where + " AND ";
                }
                where = where + "\"clock\" > ?";
                args.add(String.valueOf(filter.offset));
                whereUsed = true;
            }
            if (filter.page != null) {
                if (whereUsed) {
                    where = where + " AND ";
                }
                where = where + "\"clock\" <= ?";
                args.add(String.valueOf(filter.page));
                whereUsed = true;
            }
            if (filter.pageSize != null) {
                if (whereUsed) {
                    where = where + " AND ";
                }
                where = where + "\"clock\" = ?";
                args.add(String.valueOf(filter.pageSize));
                whereUsed = true;
            }
            if (filter.active != null) {
                if (whereUsed) {
                    where = where + " AND ";
                }
                where = where + "\"live\" = ?";
                // Bound as "1" or "0" to match booleans stored as integers.
                args.add(filter.active ? "1" : "0");
            }
        }
        return new WhereClause(where, args, 0);
    }

    @Override
    public final void insert(DAODocumentReason document) throws DataAccessException {
        System.currentTimeMillis();
        try {
            ContentValues values = toContentValues(document);
            try {
                // With CONFLICT_FAIL a duplicate key or other constraint violation throws instead
                // of returning -1, and the catch below wraps it.
                database.insertWithOnConflict("document_reason", null, values, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    @Override
    public final Integer update(ItemOptionFilter filter, DAODocumentReason document, FieldSelection fields) throws DataAccessException {
        System.currentTimeMillis();
        try {
            ContentValues values = toContentValuesForFields(document, fields);
            WhereClause whereClause = buildWhereClause(filter);
            String where = whereClause.selection;
            List<String> argsList = whereClause.args;
            String[] args = argsList.toArray(new String[argsList.size()]);
            try {
                // Under CONFLICT_FAIL a constraint violation stops the statement with an
                // exception, and rows it had already changed stay changed.
                return database.updateWithOnConflict("document_reason", values, where, args, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }
}
