/*
 * Reads rows of the document_connection SQLite table into DAODocumentConnectionImpl objects, with
 * optional column selection, id filters and sorting. queryWithCount ties the helpers together:
 * getColumns picks the columns, buildWhere turns a ConnectionFilter into a parameterised
 * selection, and buildOrderBy builds the ORDER BY text. It then runs one query on the database,
 * maps every row with fromCursor and returns the row count with the list. fromCursor reads the
 * same optional columns that getColumns selects, so the two must stay in step.
 */
package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.l_2;

import com.torvifen.fenlevia.dal.bill.entity.impl.DAODocumentConnectionImpl;

import android.support.v4.media.a_2;

import app.db.filter.ConnectionFilter;

import paging.PagedResult;

import gb.DocumentConnectionDao;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class DocumentConnectionSqliteDao implements DocumentConnectionDao {

    /**
     * Used as the tag for the Log.isLoggable checks in queryWithCount.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Supplied by the caller; every query in this class runs on this database.
     */
    public final SQLiteDatabase database;

    public DocumentConnectionSqliteDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * The id column is always read. Each other column is read only when it is selected in fields,
     * and is otherwise left null on the result, so it must match the column list from getColumns
     * for the same fields. For example, a selection with only idBill yields an object with id and
     * idBill set and the other three fields null.
     */
    public static DAODocumentConnectionImpl fromCursor(Cursor cursor, FieldSelection fields) {
        // A SQL NULL is mapped to a Java null rather than read as a string.
        String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        String idBill = FieldSelections.isSelected("idBill", fields) ? (cursor.isNull(cursor.getColumnIndex("idBill")) ? null : cursor.getString(cursor.getColumnIndex("idBill"))) : null;
        String idPurchaseDocument = FieldSelections.isSelected("idPurchaseDocument", fields) ? (cursor.isNull(cursor.getColumnIndex("idPurchaseDocument")) ? null : cursor.getString(cursor.getColumnIndex("idPurchaseDocument"))) : null;
        String idBillSource = FieldSelections.isSelected("idBillSource", fields) ? (cursor.isNull(cursor.getColumnIndex("idBillSource")) ? null : cursor.getString(cursor.getColumnIndex("idBillSource"))) : null;
        String idPurchaseDocumentSource = FieldSelections.isSelected("idPurchaseDocumentSource", fields) ? (cursor.isNull(cursor.getColumnIndex("idPurchaseDocumentSource")) ? null : cursor.getString(cursor.getColumnIndex("idPurchaseDocumentSource"))) : null;
        DAODocumentConnectionImpl instance = new DAODocumentConnectionImpl(0);
        instance.id = id;
        instance.idBill = idBill;
        instance.idPurchaseDocument = idPurchaseDocument;
        instance.idBillSource = idBillSource;
        instance.idPurchaseDocumentSource = idPurchaseDocumentSource;
        return instance;
    }

    /**
     * The id column always comes first and is always present, whatever the selection. Names are
     * qualified with the table and double-quoted to match the identifiers used in buildWhere and
     * buildOrderBy.
     */
    public final String[] getColumns(FieldSelection fields) {
        List<String> columns = l_2.columnListOf("document_connection.\"id\"");
        if (FieldSelections.isSelected("idBill", fields)) columns.add("document_connection.\"idBill\"");
        if (FieldSelections.isSelected("idPurchaseDocument", fields)) columns.add("document_connection.\"idPurchaseDocument\"");
        if (FieldSelections.isSelected("idBillSource", fields)) columns.add("document_connection.\"idBillSource\"");
        if (FieldSelections.isSelected("idPurchaseDocumentSource", fields)) columns.add("document_connection.\"idPurchaseDocumentSource\"");
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Returns an empty string for a null or empty SortOrder, which adds no ORDER BY clause. Key
     * order in the map decides sort priority. For example, idBill mapped to -1 followed by id
     * mapped to 1 gives document_connection."idBill" DESC, document_connection."id".
     */
    public final String buildOrderBy(SortOrder params) {
        String orderBy = "";
        if (params != null && params.size() > 0) {
            boolean first = true;
            for (String property : params.keySet()) {
                if (!first) orderBy = l_2.concat(orderBy, ", ");
                orderBy = a_2.concat(orderBy, "document_connection.\"", property, "\"");
                Object dir = params.get(property);
                // Only an Integer equal to -1 adds DESC. Any other value, including a Long -1,
                // leaves the column in SQLite's default ascending order.
                if (dir instanceof Integer && dir.equals(-1)) {
                    orderBy = l_2.concat(orderBy, " DESC");
                }
                first = false;
            }
        }
        return orderBy;
    }

    /**
     * Each non-null id array in the filter adds one IN condition, and the conditions are joined
     * with AND. A null filter, or one with every array null, gives an empty selection and no
     * arguments. For example, ids {"a","b"} with an empty idsBill gives document_connection."id"
     * IN (?,?) AND 0=1, with arguments a and b.
     */
    public final dataaccess.WhereClause buildWhere(ConnectionFilter filter) {
        List<String> values = new LinkedList<String>();
        String where = "";
        String sep;
        // Only this check guards against a filter with no arrays set; each array is tested again
        // below.
        if (filter != null && (filter.ids != null || filter.idsPurchaseDocument != null || filter.idsBill != null || filter.idsBillSource != null || filter.idsPurchaseDocumentSource != null)) {
            sep = " AND ";
            boolean hasConditions = false;
            if (filter.ids != null) {
                // An empty id list matches no rows.
                if (filter.ids.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    where = l_2.concat(where, "document_connection.\"id\" IN (");
                    for (int i = 0; i < filter.ids.length; i++) {
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                        // Arguments are appended in the same order as their placeholders, so
                        // positional binding lines up across all five conditions.
                        values.add(filter.ids[i]);
                    }
                    where = l_2.concat(where, ")");
                }
                // Marks that a condition exists, so the next condition is preceded by the AND
                // separator.
                hasConditions = true;
            }
            if (filter.idsPurchaseDocument != null) {
                // The separator is added only after an earlier condition, so the clause never
                // starts with AND.
                if (hasConditions) where = l_2.concat(where, sep);
                if (filter.idsPurchaseDocument.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    where = l_2.concat(where, "document_connection.\"idPurchaseDocument\" IN (");
                    for (int i = 0; i < filter.idsPurchaseDocument.length; i++) {
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                        values.add(filter.idsPurchaseDocument[i]);
                    }
                    where = l_2.concat(where, ")");
                }
                hasConditions = true;
            }
            if (filter.idsBill != null) {
                if (hasConditions) where = l_2.concat(where, sep);
                if (filter.idsBill.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    where = l_2.concat(where, "document_connection.\"idBill\" IN (");
                    for (int i = 0; i < filter.idsBill.length; i++) {
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                        values.add(filter.idsBill[i]);
                    }
                    where = l_2.concat(where, ")");
                }
                hasConditions = true;
            }
            if (filter.idsBillSource != null) {
                if (hasConditions) where = l_2.concat(where, sep);
                if (filter.idsBillSource.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    where = l_2.concat(where, "document_connection.\"idBillSource\" IN (");
                    for (int i = 0; i < filter.idsBillSource.length; i++) {
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                        values.add(filter.idsBillSource[i]);
                    }
                    where = l_2.concat(where, ")");
                }
                hasConditions = true;
            }
            if (filter.idsPurchaseDocumentSource != null) {
                // This is the last condition, so hasConditions is not updated afterwards.
                if (hasConditions) where = l_2.concat(where, sep);
                if (filter.idsPurchaseDocumentSource.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    where = l_2.concat(where, "document_connection.\"idPurchaseDocumentSource\" IN (");
                    for (int i = 0; i < filter.idsPurchaseDocumentSource.length; i++) {
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                        values.add(filter.idsPurchaseDocumentSource[i]);
                    }
                    where = l_2.concat(where, ")");
                }
            }
        }
        return new dataaccess.WhereClause(where, values, 0);
    }

    /**
     * Runs one query for the selected columns, filter and sort, then maps every returned row. The
     * result carries the cursor's row count as its total and the mapped objects as its list. With
     * offset fixed at 0, nothing is skipped and no limit is applied.
     */
    public final PagedResult queryWithCount(FieldSelection fields, SortOrder params, ConnectionFilter filter) throws dataaccess.DataAccessException {
        long time = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            int offset = 0;
            int length = 0;
            String[] columns = getColumns(fields);
            dataaccess.WhereClause where = buildWhere(filter);
            final String whereClause = where.selection;
            // Converts the bound values to the array form that SQLiteDatabase.query expects. The
            // array stays empty when there is no filter.
            String[] whereArgs = where.args.toArray(new String[where.args.size()]);
            String orderBy = buildOrderBy(params);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", whereClause);
                String.format("orderBy: %s", orderBy);
            }
            // There is no GROUP BY or HAVING clause. An exception thrown here is outside the inner
            // try, so it propagates without being wrapped, and the finally block still runs.
            cursor = database.query("document_connection", columns, whereClause, whereArgs, null, null, orderBy);
            // The row count serves as the list capacity, the loop bound and the reported total.
            length = cursor.getCount();
            List<DAODocumentConnectionImpl> arr = new ArrayList<DAODocumentConnectionImpl>(length);
            int count = 0;
            // Positions the cursor on the first row. With zero rows the cursor is already after
            // the last row, so the loop does not run and an empty list is returned.
            cursor.moveToFirst();
            try {
                while (!cursor.isAfterLast() && arr.size() < length) {
                    // Because offset is 0, this test always passes and every row is kept.
                    if (count >= offset)
                        arr.add(fromCursor(cursor, fields));
                    count++;
                    cursor.moveToNext();
                }
                cursor.close();
                // Clearing the reference after closing stops the finally block from closing the
                // cursor a second time.
                cursor = null;
                return new PagedResult(length, arr);
            } catch (Throwable e) {
                // Any failure while reading rows, including errors, is rethrown as
                // DataAccessException.
                throw new dataaccess.DataAccessException(e);
            }
        } finally {
            // Closes the cursor only on paths that left the inner block without closing it, such
            // as an exception.
            if (cursor != null) cursor.close();
            if (Log.isLoggable(TAG, Log.INFO)) {
                time = System.currentTimeMillis();
            }
        }
    }


}
