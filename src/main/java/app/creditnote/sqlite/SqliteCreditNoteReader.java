/*
 * Reads rows of the `credit_note` table into `DAOCreditNoteImpl` objects through an Android
 * `SQLiteDatabase`. `query` builds its parts from three helpers: `getColumns` for the projection,
 * `buildWhereClause` for a parameterised selection, and `buildOrderBy` for the sort. It runs one
 * query and maps each row with `fromCursor`. `getColumns` and `fromCursor` test the same
 * `FieldSelection` keys, so a field left unselected is neither fetched nor read, and stays null on
 * the result. The static `dateFormat` is shared by every reader, so parsing takes its lock.
 */
package app.creditnote.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.cashflow.filter.CashFlowMovementFilterArgs;

import com.torvifen.fenlevia.dal.credit.note.entity.impl.DAOCreditNoteImpl;

import paging.PagedResult;

import creditnotegateway.CreditNoteReadGateway;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SqliteCreditNoteReader implements CreditNoteReadGateway {

    public static final String TAG = "SQLITE_RETRIEVE";
    public final SQLiteDatabase database;
    /**
     * Parses the stored `extraDataDate` text: year-month-day, a literal `T`, then hours, minutes,
     * seconds and milliseconds. The pattern must match the writer's format, or dates the writer
     * stores come back as null.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public SqliteCreditNoteReader(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Builds one credit note from the cursor's current row; the caller positions the cursor and
     * advances it. For each optional field, the selection is checked before the column, because
     * unselected columns are absent from the projection. A selected column holding SQL NULL also
     * yields null.
     */
    public static DAOCreditNoteImpl fromCursor(
            Cursor cursor,
            FieldSelection fieldSelection
    ) {
        String id;
        // `id` is read without a selection check because `getColumns` always puts it in the
        // projection.
        id = (!cursor.isNull(cursor.getColumnIndex("id")) ? cursor.getString(cursor.getColumnIndex("id")) : null);

        String idPrinter;
        if (FieldSelections.contains("idPrinter", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idPrinter"))) {
            idPrinter = cursor.getString(cursor.getColumnIndex("idPrinter"));
        } else {
            idPrinter = null;
        }

        Long receiptNumber;
        if (FieldSelections.contains("receiptNumber", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("receiptNumber"))) {
            receiptNumber = cursor.getLong(cursor.getColumnIndex("receiptNumber"));
        } else {
            receiptNumber = null;
        }

        String idDocumentNumbering;
        if (FieldSelections.contains("idDocumentNumbering", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idDocumentNumbering"))) {
            idDocumentNumbering = cursor.getString(cursor.getColumnIndex("idDocumentNumbering"));
        } else {
            idDocumentNumbering = null;
        }

        Long refundNumber;
        if (FieldSelections.contains("refundNumber", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("refundNumber"))) {
            refundNumber = cursor.getLong(cursor.getColumnIndex("refundNumber"));
        } else {
            refundNumber = null;
        }

        String idBill;
        if (FieldSelections.contains("idBill", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idBill"))) {
            idBill = cursor.getString(cursor.getColumnIndex("idBill"));
        } else {
            idBill = null;
        }

        String extraDataDocumentId;
        if (FieldSelections.contains("extraDataDocumentId", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("extraDataDocumentId"))) {
            extraDataDocumentId = cursor.getString(cursor.getColumnIndex("extraDataDocumentId"));
        } else {
            extraDataDocumentId = null;
        }

        Date extraDataDate;
        if (FieldSelections.contains("extraDataDate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("extraDataDate"))) {
            // The value is read as text and parsed under the shared format's lock, since
            // `SimpleDateFormat` keeps mutable state between calls.
            String v = cursor.getString(cursor.getColumnIndex("extraDataDate"));
            Date d = null;
            try {
                synchronized (dateFormat) {
                    d = dateFormat.parse(v);
                }
            } catch (ParseException e) {
                // an unparseable date is read as null
            }
            extraDataDate = d;
        } else {
            extraDataDate = null;
        }

        Long receiptZNumber;
        if (FieldSelections.contains("receiptZNumber", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("receiptZNumber"))) {
            receiptZNumber = cursor.getLong(cursor.getColumnIndex("receiptZNumber"));
        } else {
            receiptZNumber = null;
        }

        Boolean splitPayment;
        if (FieldSelections.contains("splitPayment", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("splitPayment"))) {
            // An integer 0 becomes false and any other value becomes true, so a stored 1 or 2 both
            // read as true.
            int split = cursor.getInt(cursor.getColumnIndex("splitPayment"));
            splitPayment = split == 0 ? false : true;
        } else {
            splitPayment = null;
        }

        String extraDataNature;
        if (FieldSelections.contains("extraDataNature", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("extraDataNature"))) {
            extraDataNature = cursor.getString(cursor.getColumnIndex("extraDataNature"));
        } else {
            extraDataNature = null;
        }

        String extraDataCCC;
        if (FieldSelections.contains("extraDataCCC", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("extraDataCCC"))) {
            extraDataCCC = cursor.getString(cursor.getColumnIndex("extraDataCCC"));
        } else {
            extraDataCCC = null;
        }

        String extraDataCUP;
        if (FieldSelections.contains("extraDataCUP", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("extraDataCUP"))) {
            extraDataCUP = cursor.getString(cursor.getColumnIndex("extraDataCUP"));
        } else {
            extraDataCUP = null;
        }

        String extraDataCIG;
        if (FieldSelections.contains("extraDataCIG", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("extraDataCIG"))) {
            extraDataCIG = cursor.getString(cursor.getColumnIndex("extraDataCIG"));
        } else {
            extraDataCIG = null;
        }

        // Every field is assigned, including the nulls left for unselected or empty columns, so
        // the object never keeps values from anywhere else.
        DAOCreditNoteImpl creditNote = new DAOCreditNoteImpl();

        creditNote.id = id;
        creditNote.idPrinter = idPrinter;
        creditNote.receiptNumber = receiptNumber;
        creditNote.idDocumentNumbering = idDocumentNumbering;
        creditNote.refundNumber = refundNumber;
        creditNote.idBill = idBill;
        creditNote.extraDataDocumentId = extraDataDocumentId;
        creditNote.extraDataDate = extraDataDate;
        creditNote.receiptZNumber = receiptZNumber;
        creditNote.splitPayment = splitPayment;
        creditNote.extraDataNature = extraDataNature;
        creditNote.extraDataCCC = extraDataCCC;
        creditNote.extraDataCUP = extraDataCUP;
        creditNote.extraDataCIG = extraDataCIG;

        return creditNote;

    }

    /**
     * Returns the projection for `query`. It starts with the id and then adds one table-qualified,
     * quoted column for each selected field, in a fixed order. Every key tested here must also be
     * tested in `fromCursor`. A column added here but not read there is fetched and dropped. A
     * column read there but not added here cannot be found in the cursor.
     */
    public final String[] getColumns(
            FieldSelection fieldSelection
    ) {

        List<String> cols = new LinkedList<>(Arrays.asList(
                "credit_note.\"id\""
        ));

        if (FieldSelections.contains("idPrinter", fieldSelection)) {
            cols.add("credit_note.\"idPrinter\"");
        }
        if (FieldSelections.contains("receiptNumber", fieldSelection)) {
            cols.add("credit_note.\"receiptNumber\"");
        }
        if (FieldSelections.contains("idDocumentNumbering", fieldSelection)) {
            cols.add("credit_note.\"idDocumentNumbering\"");
        }
        if (FieldSelections.contains("refundNumber", fieldSelection)) {
            cols.add("credit_note.\"refundNumber\"");
        }
        if (FieldSelections.contains("idBill", fieldSelection)) {
            cols.add("credit_note.\"idBill\"");
        }
        if (FieldSelections.contains("extraDataDocumentId", fieldSelection)) {
            cols.add("credit_note.\"extraDataDocumentId\"");
        }
        if (FieldSelections.contains("extraDataDate", fieldSelection)) {
            cols.add("credit_note.\"extraDataDate\"");
        }
        if (FieldSelections.contains("receiptZNumber", fieldSelection)) {
            cols.add("credit_note.\"receiptZNumber\"");
        }
        if (FieldSelections.contains("splitPayment", fieldSelection)) {
            cols.add("credit_note.\"splitPayment\"");
        }
        if (FieldSelections.contains("extraDataNature", fieldSelection)) {
            cols.add("credit_note.\"extraDataNature\"");
        }
        if (FieldSelections.contains("extraDataCCC", fieldSelection)) {
            cols.add("credit_note.\"extraDataCCC\"");
        }
        if (FieldSelections.contains("extraDataCUP", fieldSelection)) {
            cols.add("credit_note.\"extraDataCUP\"");
        }
        if (FieldSelections.contains("extraDataCIG", fieldSelection)) {
            cols.add("credit_note.\"extraDataCIG\"");
        }

        return cols.toArray(new String[0]);

    }

    /**
     * Joins each `SortOrder` key into a comma-separated, table-qualified ORDER BY list, in the
     * map's key iteration order. Only the Integer value -1 adds DESC; any other value sorts
     * ascending. For example, receiptNumber→-1 and idBill→1 give `credit_note."receiptNumber"
     * DESC, credit_note."idBill"`. A null or empty order returns "", which adds no ordering.
     */
    public final String buildOrderBy(
            SortOrder sortOrder
    ) {

        String orderBy = "";

        if (sortOrder != null && sortOrder.size() > 0) {

            boolean first = true;
            for (String key : sortOrder.keySet()) {

                if (!first) {
                    orderBy += ", ";
                }
                first = false;

                // Keys are placed into the SQL text rather than bound as arguments, so each must
                // name a real column of the table.
                orderBy += "credit_note.\"" + key + "\"";
                if (sortOrder.get(key) instanceof Integer && sortOrder.get(key).equals(-1)) {
                    orderBy += " DESC";
                }

            }
        }

        return orderBy;
    }

    /**
     * Turns the filter into a selection string with `?` placeholders and a matching argument list,
     * joining the set filters with AND. Each array is tested against a different column:
     * `idWorkShifts` against id, `dates` against idPrinter, `datetimes` against receiptNumber,
     * `lastUpdates` against refundNumber, and `idUsers` against idBill. For example,
     * `idWorkShifts` {"a","b"} and `dates` {"p"} give `credit_note."id" IN (?,?) AND
     * credit_note."idPrinter" IN (?)` with arguments [a, b, p].
     */
    public final WhereClause buildWhereClause(
            CashFlowMovementFilterArgs filterArgs
    ) {

        String where = "";
        List<String> whereArgs = new LinkedList<>();

        // A null filter, or one with every array null, leaves the selection empty, so `query`
        // returns all rows.
        if (filterArgs != null && (filterArgs.idWorkShifts != null || filterArgs.dates != null || filterArgs.datetimes != null || filterArgs.lastUpdates != null || filterArgs.idUsers != null)) {

            boolean condAdded = false;
            if (filterArgs.idWorkShifts != null) {
                // an empty list matches no row
                if (filterArgs.idWorkShifts.length == 0) {
                    where += "0=1";
                } else {
                    where += "credit_note.\"id\" IN (";
                    for (int i = 0; i < filterArgs.idWorkShifts.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        // Arguments are appended in the same order as the placeholders, which is
                        // how SQLite binds them; reordering these blocks must move both together.
                        whereArgs.add(filterArgs.idWorkShifts[i]);
                    }
                    where += ")";
                }
                // `condAdded` tells each later block to prefix " AND ". It is set even by the
                // always-false `0=1` term.
                condAdded = true;
            }

            if (filterArgs.dates != null) {
                if (condAdded) {
                    where += " AND ";
                }
                if (filterArgs.dates.length == 0) {
                    where += "0=1";
                } else {
                    where += "credit_note.\"idPrinter\" IN (";
                    for (int i = 0; i < filterArgs.dates.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(filterArgs.dates[i]);
                    }
                    where += ")";
                }
                condAdded = true;
            }

            if (filterArgs.datetimes != null) {
                if (condAdded) {
                    where += " AND ";
                }
                if (filterArgs.datetimes.length == 0) {
                    where += "0=1";
                } else {
                    where += "credit_note.\"receiptNumber\" IN (";
                    for (int i = 0; i < filterArgs.datetimes.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        // These elements go through `String.valueOf` because selection arguments
                        // are passed to SQLite as strings.
                        whereArgs.add(String.valueOf(filterArgs.datetimes[i]));
                    }
                    where += ")";
                }
                condAdded = true;
            }

            if (filterArgs.lastUpdates != null) {
                if (condAdded) {
                    where += " AND ";
                }
                if (filterArgs.lastUpdates.length == 0) {
                    where += "0=1";
                } else {
                    where += "credit_note.\"refundNumber\" IN (";
                    for (int i = 0; i < filterArgs.lastUpdates.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(String.valueOf(filterArgs.lastUpdates[i]));
                    }
                    where += ")";
                }
                condAdded = true;
            }

            // This is the final block, so no later condition reads `condAdded`.
            if (filterArgs.idUsers != null) {
                if (condAdded) {
                    where += " AND ";
                }
                if (filterArgs.idUsers.length == 0) {
                    where += "0=1";
                } else {
                    where += "credit_note.\"idBill\" IN (";
                    for (int i = 0; i < filterArgs.idUsers.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(String.valueOf(filterArgs.idUsers[i]));
                    }
                    where += ")";
                }
            }
        }

        return new WhereClause(where, whereArgs, 0);
    }

    /**
     * Runs the whole read: it builds the projection, selection and order, queries `credit_note`,
     * and maps every returned row with `fromCursor` using the same field selection. The result
     * carries the row count and the mapped items.
     */
    @Override
    public final PagedResult query(
            FieldSelection
                    fields, SortOrder order, CashFlowMovementFilterArgs filterArgs
    ) throws DataAccessException {
        System.currentTimeMillis();
        Cursor cursor = null;
        try {

            // columns

            String[] columns = getColumns(fields);

            // where clause

            WhereClause where = buildWhereClause(filterArgs);
            String whereStr = where.selection;
            // The argument list becomes the array form that `SQLiteDatabase.query` takes, keeping
            // placeholder order.
            String[] whereArr = where.args.toArray(new String[0]);

            // orderBy

            String orderBy = buildOrderBy(order);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", whereStr);
                String.format("orderBy: %s", orderBy);
            }

            // execute query

            cursor = this.database.query("credit_note", columns, whereStr, whereArr, null, null, orderBy);

            // result

            Integer to_consume_count = cursor.getCount();
            // With an offset of 0 and a count equal to the cursor's full row count, every row is
            // mapped. For example, 3 matching rows give `i` = 0, 1 and 2, all at or past the
            // offset, so 3 items are returned.
            Integer page_offset = 0;
            Integer internal_to_consume_count = to_consume_count;
            Integer internal_page_offset = page_offset;

            // Moves to the first row before the loop. An empty cursor is already after its last
            // row, so the loop body never runs and the result is empty.
            cursor.moveToFirst();

            List<DAOCreditNoteImpl> result_items = new ArrayList<>(internal_to_consume_count);

            try {
                int i = 0;
                // Stops at the cursor's end or once the list holds the wanted count, whichever
                // comes first.
                while (!cursor.isAfterLast() && result_items.size() < internal_to_consume_count) {

                    if (i >= internal_page_offset) {

                        // rows at or past the page offset

                        DAOCreditNoteImpl obj_1 = fromCursor(cursor, fields);
                        result_items.add(obj_1);
                    }

                    i++;
                    cursor.moveToNext();
                }

                cursor.close();

                // The first argument is the cursor's full count, not the size of the item list.
                return new PagedResult(to_consume_count, result_items);
            } catch (Throwable e) {
                // Only failures while walking the cursor and mapping rows are wrapped here. An
                // error raised by building the query or by the query call itself leaves the method
                // as thrown.
                throw new DataAccessException(e);
            }

        } finally {
            // Closing in `finally` releases the cursor on every exit path, including exceptions.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {

                System.currentTimeMillis();

            }
        }
    }


}
