/*
 * Reads rows of the SQLite table bill_item into DAOBillItemImpl objects and serves them through
 * the BillItemRepository interface. queryBillItems builds each part of one SQLite query from the
 * caller's inputs: columnNames picks the SELECT list from a FieldSelection, whereClause turns a
 * BillItemFilter2 into a parameterised condition, and orderByClause turns a SortOrder into an
 * ORDER BY string. It then walks the resulting cursor and maps each row with readBillItem, using
 * the same FieldSelection. columnNames and readBillItem must agree on which fields are present, so
 * both test every optional field with the same FieldSelections.contains check. The only shared
 * state is the database handle passed to the constructor.
 */
package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.db.filter.BillItemFilter2;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOFidelitySystem;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOVariationType;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOBillItemImpl;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOSalesType;

import paging.PagedResult;

import repository.BillItemRepository;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

/**
 * Stateless apart from the injected database handle, so one instance can serve repeated queries;
 * each call builds its own strings, argument list and cursor.
 */
public final class SqliteBillItemDao implements BillItemRepository {
    /**
     * Log tag checked by queryBillItems with Log.isLoggable before its debug and timing blocks, so
     * those blocks run only when this tag is enabled at that level.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    private static final SimpleDateFormat millisFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Handle every query in this class runs against; it is only read here, never opened or closed,
     * so its lifetime belongs to whoever built this DAO.
     */
    public final SQLiteDatabase database;

    /**
     * Takes the database as given; nothing is checked, so a null handle only fails later, on the
     * first query.
     */
    public SqliteBillItemDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Maps the cursor's current row to a DAOBillItemImpl, so the cursor must already sit on a
     * valid row. Each optional field is read only when the FieldSelection contains it and the
     * column is not SQL NULL; otherwise that field stays null. Columns are looked up by bare name,
     * such as "idBill", so the result column names must match those names. Only id is read without
     * a field check, which matches columnNames always selecting it.
     */
    public static DAOBillItemImpl readBillItem(Cursor cursor, FieldSelection fields) {
        // The id column is read with no FieldSelection check because columnNames adds it to every
        // query.
        String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        String idBill = (FieldSelections.contains("idBill", fields) && !cursor.isNull(cursor.getColumnIndex("idBill"))) ? cursor.getString(cursor.getColumnIndex("idBill")) : null;
        String idSku = (FieldSelections.contains("idSku", fields) && !cursor.isNull(cursor.getColumnIndex("idSku"))) ? cursor.getString(cursor.getColumnIndex("idSku")) : null;
        String idDepartment = (FieldSelections.contains("idDepartment", fields) && !cursor.isNull(cursor.getColumnIndex("idDepartment"))) ? cursor.getString(cursor.getColumnIndex("idDepartment")) : null;
        String idSalesMode = (FieldSelections.contains("idSalesMode", fields) && !cursor.isNull(cursor.getColumnIndex("idSalesMode"))) ? cursor.getString(cursor.getColumnIndex("idSalesMode")) : null;
        String idStockMovement = (FieldSelections.contains("idStockMovement", fields) && !cursor.isNull(cursor.getColumnIndex("idStockMovement"))) ? cursor.getString(cursor.getColumnIndex("idStockMovement")) : null;
        String idCategory = (FieldSelections.contains("idCategory", fields) && !cursor.isNull(cursor.getColumnIndex("idCategory"))) ? cursor.getString(cursor.getColumnIndex("idCategory")) : null;
        String idItem = (FieldSelections.contains("idItem", fields) && !cursor.isNull(cursor.getColumnIndex("idItem"))) ? cursor.getString(cursor.getColumnIndex("idItem")) : null;
        // Integer columns go through getInt and are boxed, so a missing selection and a SQL NULL
        // both give null rather than 0.
        Integer packages = (FieldSelections.contains("packages", fields) && !cursor.isNull(cursor.getColumnIndex("packages"))) ? Integer.valueOf(cursor.getInt(cursor.getColumnIndex("packages"))) : null;
        String idTax = (FieldSelections.contains("idTax", fields) && !cursor.isNull(cursor.getColumnIndex("idTax"))) ? cursor.getString(cursor.getColumnIndex("idTax")) : null;
        Integer rowNumber = (FieldSelections.contains("rowNumber", fields) && !cursor.isNull(cursor.getColumnIndex("rowNumber"))) ? Integer.valueOf(cursor.getInt(cursor.getColumnIndex("rowNumber"))) : null;
        // Decimal columns are read as text and parsed with new BigDecimal, which keeps the stored
        // digits exactly; non-numeric text throws NumberFormatException. For example, a stored
        // "12.50" keeps its scale of 2.
        BigDecimal quantity = (FieldSelections.contains("quantity", fields) && !cursor.isNull(cursor.getColumnIndex("quantity"))) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("quantity"))) : null;
        BigDecimal price = (FieldSelections.contains("price", fields) && !cursor.isNull(cursor.getColumnIndex("price"))) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("price"))) : null;
        BigDecimal percentageVariation = (FieldSelections.contains("percentageVariation", fields) && !cursor.isNull(cursor.getColumnIndex("percentageVariation"))) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("percentageVariation"))) : null;
        BigDecimal variation = (FieldSelections.contains("variation", fields) && !cursor.isNull(cursor.getColumnIndex("variation"))) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("variation"))) : null;
        // Flags are stored as integers; any non-zero value reads as true and 0 as false, while
        // NULL or an unselected field gives null.
        Boolean subtotal = (FieldSelections.contains("subtotal", fields) && !cursor.isNull(cursor.getColumnIndex("subtotal"))) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("subtotal")) != 0) : null;
        Boolean menu = (FieldSelections.contains("menu", fields) && !cursor.isNull(cursor.getColumnIndex("menu"))) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("menu")) != 0) : null;
        String idFidelityIdentifier = (FieldSelections.contains("idFidelityIdentifier", fields) && !cursor.isNull(cursor.getColumnIndex("idFidelityIdentifier"))) ? cursor.getString(cursor.getColumnIndex("idFidelityIdentifier")) : null;
        String idFidelityAccount = (FieldSelections.contains("idFidelityAccount", fields) && !cursor.isNull(cursor.getColumnIndex("idFidelityAccount"))) ? cursor.getString(cursor.getColumnIndex("idFidelityAccount")) : null;
        // Enum columns hold the constant's name and are mapped with valueOf, which throws
        // IllegalArgumentException for text that names no constant, including a different letter
        // case.
        DAOFidelitySystem fidelitySystem = (FieldSelections.contains("fidelitySystem", fields) && !cursor.isNull(cursor.getColumnIndex("fidelitySystem"))) ? DAOFidelitySystem.valueOf(cursor.getString(cursor.getColumnIndex("fidelitySystem"))) : null;
        String idFidelityTransaction = (FieldSelections.contains("idFidelityTransaction", fields) && !cursor.isNull(cursor.getColumnIndex("idFidelityTransaction"))) ? cursor.getString(cursor.getColumnIndex("idFidelityTransaction")) : null;
        Boolean refund = (FieldSelections.contains("refund", fields) && !cursor.isNull(cursor.getColumnIndex("refund"))) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("refund")) != 0) : null;
        String note = (FieldSelections.contains("note", fields) && !cursor.isNull(cursor.getColumnIndex("note"))) ? cursor.getString(cursor.getColumnIndex("note")) : null;
        Boolean risto = (FieldSelections.contains("risto", fields) && !cursor.isNull(cursor.getColumnIndex("risto"))) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("risto")) != 0) : null;
        String idSharedBillReason = (FieldSelections.contains("idSharedBillReason", fields) && !cursor.isNull(cursor.getColumnIndex("idSharedBillReason"))) ? cursor.getString(cursor.getColumnIndex("idSharedBillReason")) : null;
        Boolean coverCharge = (FieldSelections.contains("coverCharge", fields) && !cursor.isNull(cursor.getColumnIndex("coverCharge"))) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("coverCharge")) != 0) : null;
        String idConnectedBillItem = (FieldSelections.contains("idConnectedBillItem", fields) && !cursor.isNull(cursor.getColumnIndex("idConnectedBillItem"))) ? cursor.getString(cursor.getColumnIndex("idConnectedBillItem")) : null;
        Boolean stockMovementEnabled = (FieldSelections.contains("stockMovementEnabled", fields) && !cursor.isNull(cursor.getColumnIndex("stockMovementEnabled"))) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("stockMovementEnabled")) != 0) : null;
        String idPresetVariation = (FieldSelections.contains("idPresetVariation", fields) && !cursor.isNull(cursor.getColumnIndex("idPresetVariation"))) ? cursor.getString(cursor.getColumnIndex("idPresetVariation")) : null;
        DAOVariationType variationType = (FieldSelections.contains("variationType", fields) && !cursor.isNull(cursor.getColumnIndex("variationType"))) ? DAOVariationType.valueOf(cursor.getString(cursor.getColumnIndex("variationType"))) : null;
        String idOutgoingMovement = (FieldSelections.contains("idOutgoingMovement", fields) && !cursor.isNull(cursor.getColumnIndex("idOutgoingMovement"))) ? cursor.getString(cursor.getColumnIndex("idOutgoingMovement")) : null;
        String idConnectedBill = (FieldSelections.contains("idConnectedBill", fields) && !cursor.isNull(cursor.getColumnIndex("idConnectedBill"))) ? cursor.getString(cursor.getColumnIndex("idConnectedBill")) : null;
        String idConnectedPurchaseDocument = (FieldSelections.contains("idConnectedPurchaseDocument", fields) && !cursor.isNull(cursor.getColumnIndex("idConnectedPurchaseDocument"))) ? cursor.getString(cursor.getColumnIndex("idConnectedPurchaseDocument")) : null;
        String idConnectedPurchaseDocumentItem = (FieldSelections.contains("idConnectedPurchaseDocumentItem", fields) && !cursor.isNull(cursor.getColumnIndex("idConnectedPurchaseDocumentItem"))) ? cursor.getString(cursor.getColumnIndex("idConnectedPurchaseDocumentItem")) : null;
        Boolean noFiscalPrint = (FieldSelections.contains("noFiscalPrint", fields) && !cursor.isNull(cursor.getColumnIndex("noFiscalPrint"))) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("noFiscalPrint")) != 0) : null;
        Boolean shippingCost = (FieldSelections.contains("shippingCost", fields) && !cursor.isNull(cursor.getColumnIndex("shippingCost"))) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("shippingCost")) != 0) : null;
        String idUserRisto = (FieldSelections.contains("idUserRisto", fields) && !cursor.isNull(cursor.getColumnIndex("idUserRisto"))) ? cursor.getString(cursor.getColumnIndex("idUserRisto")) : null;
        DAOSalesType salesType = (FieldSelections.contains("salesType", fields) && !cursor.isNull(cursor.getColumnIndex("salesType"))) ? DAOSalesType.valueOf(cursor.getString(cursor.getColumnIndex("salesType"))) : null;
        Boolean composition = (FieldSelections.contains("composition", fields) && !cursor.isNull(cursor.getColumnIndex("composition"))) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("composition")) != 0) : null;

        // Argument order must match the DAOBillItemImpl constructor parameter for parameter; many
        // are Strings, so a swap compiles and silently mixes fields.
        return new DAOBillItemImpl(id, idBill, idSku, idDepartment, idSalesMode, idStockMovement, idCategory, idItem, packages, idTax, rowNumber, quantity, price, percentageVariation, variation, subtotal, menu, idFidelityIdentifier, idFidelityAccount, fidelitySystem, idFidelityTransaction, refund, note, risto, idSharedBillReason, coverCharge, idConnectedBillItem, stockMovementEnabled, idPresetVariation, variationType, idOutgoingMovement, idConnectedBill, idConnectedPurchaseDocument, idConnectedPurchaseDocumentItem, noFiscalPrint, shippingCost, idUserRisto, salesType, composition);
    }

    /**
     * Builds the SELECT list for a FieldSelection, with each column qualified by the table name
     * and double-quoted so the mixed-case names stay intact. The list keeps a fixed order: id
     * first, then each selected field in the order tested below. For example, a selection holding
     * only price and note gives bill_item."id", bill_item."price", bill_item."note".
     */
    public final String[] columnNames(FieldSelection fields) {
        LinkedList<String> c = new LinkedList<>();

        // id is added unconditionally because readBillItem always reads it; dropping this line
        // would make getColumnIndex("id") return -1 for every row.
        c.add("bill_item.\"id\"");

        if (FieldSelections.contains("idBill", fields)) {
            c.add("bill_item.\"idBill\"");
        }
        if (FieldSelections.contains("idSku", fields)) {
            c.add("bill_item.\"idSku\"");
        }
        if (FieldSelections.contains("idDepartment", fields)) {
            c.add("bill_item.\"idDepartment\"");
        }
        if (FieldSelections.contains("idSalesMode", fields)) {
            c.add("bill_item.\"idSalesMode\"");
        }
        if (FieldSelections.contains("idStockMovement", fields)) {
            c.add("bill_item.\"idStockMovement\"");
        }
        if (FieldSelections.contains("idCategory", fields)) {
            c.add("bill_item.\"idCategory\"");
        }
        if (FieldSelections.contains("idItem", fields)) {
            c.add("bill_item.\"idItem\"");
        }
        if (FieldSelections.contains("packages", fields)) {
            c.add("bill_item.\"packages\"");
        }
        if (FieldSelections.contains("idTax", fields)) {
            c.add("bill_item.\"idTax\"");
        }
        if (FieldSelections.contains("rowNumber", fields)) {
            c.add("bill_item.\"rowNumber\"");
        }
        if (FieldSelections.contains("quantity", fields)) {
            c.add("bill_item.\"quantity\"");
        }
        if (FieldSelections.contains("price", fields)) {
            c.add("bill_item.\"price\"");
        }
        if (FieldSelections.contains("percentageVariation", fields)) {
            c.add("bill_item.\"percentageVariation\"");
        }
        if (FieldSelections.contains("variation", fields)) {
            c.add("bill_item.\"variation\"");
        }
        if (FieldSelections.contains("subtotal", fields)) {
            c.add("bill_item.\"subtotal\"");
        }
        if (FieldSelections.contains("menu", fields)) {
            c.add("bill_item.\"menu\"");
        }
        if (FieldSelections.contains("idFidelityIdentifier", fields)) {
            c.add("bill_item.\"idFidelityIdentifier\"");
        }
        if (FieldSelections.contains("idFidelityAccount", fields)) {
            c.add("bill_item.\"idFidelityAccount\"");
        }
        if (FieldSelections.contains("fidelitySystem", fields)) {
            c.add("bill_item.\"fidelitySystem\"");
        }
        if (FieldSelections.contains("idFidelityTransaction", fields)) {
            c.add("bill_item.\"idFidelityTransaction\"");
        }
        if (FieldSelections.contains("refund", fields)) {
            c.add("bill_item.\"refund\"");
        }
        if (FieldSelections.contains("note", fields)) {
            c.add("bill_item.\"note\"");
        }
        if (FieldSelections.contains("risto", fields)) {
            c.add("bill_item.\"risto\"");
        }
        if (FieldSelections.contains("idSharedBillReason", fields)) {
            c.add("bill_item.\"idSharedBillReason\"");
        }
        if (FieldSelections.contains("coverCharge", fields)) {
            c.add("bill_item.\"coverCharge\"");
        }
        if (FieldSelections.contains("idConnectedBillItem", fields)) {
            c.add("bill_item.\"idConnectedBillItem\"");
        }
        if (FieldSelections.contains("stockMovementEnabled", fields)) {
            c.add("bill_item.\"stockMovementEnabled\"");
        }
        if (FieldSelections.contains("idPresetVariation", fields)) {
            c.add("bill_item.\"idPresetVariation\"");
        }
        if (FieldSelections.contains("variationType", fields)) {
            c.add("bill_item.\"variationType\"");
        }
        if (FieldSelections.contains("idOutgoingMovement", fields)) {
            c.add("bill_item.\"idOutgoingMovement\"");
        }
        if (FieldSelections.contains("idConnectedBill", fields)) {
            c.add("bill_item.\"idConnectedBill\"");
        }
        if (FieldSelections.contains("idConnectedPurchaseDocument", fields)) {
            c.add("bill_item.\"idConnectedPurchaseDocument\"");
        }
        if (FieldSelections.contains("idConnectedPurchaseDocumentItem", fields)) {
            c.add("bill_item.\"idConnectedPurchaseDocumentItem\"");
        }
        if (FieldSelections.contains("noFiscalPrint", fields)) {
            c.add("bill_item.\"noFiscalPrint\"");
        }
        if (FieldSelections.contains("shippingCost", fields)) {
            c.add("bill_item.\"shippingCost\"");
        }
        if (FieldSelections.contains("idUserRisto", fields)) {
            c.add("bill_item.\"idUserRisto\"");
        }
        if (FieldSelections.contains("salesType", fields)) {
            c.add("bill_item.\"salesType\"");
        }
        if (FieldSelections.contains("composition", fields)) {
            c.add("bill_item.\"composition\"");
        }

        // Returns a new array on each call; there is always at least one entry, the id column, so
        // the query never has an empty projection.
        return c.toArray(new String[c.size()]);
    }

    /**
     * Converts the SortOrder's keys into a comma-separated ORDER BY list, in the order
     * sorter.keySet() yields them. A key whose value is the Integer -1 sorts descending; any other
     * value sorts ascending. For example, keys rowNumber mapped to 1 and price mapped to -1 give
     * bill_item."rowNumber", bill_item."price" DESC. A null or empty sorter gives an empty string,
     * which database.query treats as no ORDER BY.
     */
    public final String orderByClause(SortOrder sorter) {
        String o = "";
        if (sorter != null && sorter.size() > 0) {
            // first suppresses the separator before the first key, so the result never starts with
            // a comma.
            boolean first = true;
            for (String key : sorter.keySet()) {
                if (!first) {
                    o += ", ";
                }
                // Each key is put between double quotes as a column name with no check against the
                // table, so a key naming no column makes SQLite reject the query.
                o += "bill_item.\"" + key + "\"";
                // -1 marks a descending sort key
                if (sorter.get(key) instanceof Integer && sorter.get(key).equals(-1)) {
                    o += " DESC";
                }
                first = false;
            }
        }
        return o;
    }

    /**
     * Builds a WHERE condition from a BillItemFilter2 together with its positional arguments. Each
     * non-null array field adds one IN test, and the tests are joined with AND, so a row must
     * match every set field and, within a field, any of its values. Arguments are appended in the
     * same order as their ? placeholders, which keeps each value bound to its own test. For
     * example, idBill {"a","b"} with an empty idSku gives bill_item."idBill" IN (?,?) AND 0=1 with
     * args [a, b]. A null or empty filter gives an empty condition and no arguments, and the query
     * then returns every row.
     */
    public final WhereClause whereClause(BillItemFilter2 filter) {
        LinkedList<String> args = new LinkedList<String>();
        String where = "";

        if (filter != null && !filter.isEmpty()) {

            // Records whether a condition is already written, so " AND " goes only between
            // conditions and never in front of the first.
            boolean whereSet = false;

            // an empty id list matches nothing
            if (filter.id != null) {
                // For a non-empty array this writes one ? per value: three ids become IN (?,?,?)
                // with the three ids added to args in the same order.
                if (filter.id.length == 0) {
                    where += "0=1";
                }
                else {
                    where += "bill_item.\"id\" IN (";

                    for (int i = 0; i < filter.id.length; ++i) {
                        if (i > 0) where += ",";
                        where += "?";
                        args.add(filter.id[i]);
                    }

                    where += ")";
                }

                // The id block is always first, so it sets the flag without writing a separator,
                // unlike the blocks after it.
                whereSet = true;
            }

            if (filter.idBill != null) {
                if (whereSet) where += " AND ";
                whereSet = true;

                // An empty array writes 0=1, which no row satisfies, and adds no arguments, so the
                // placeholder count still matches args.
                if (filter.idBill.length == 0) {
                    where += "0=1";
                }
                else {
                    where += "bill_item.\"idBill\" IN (";

                    for (int i = 0; i < filter.idBill.length; ++i) {
                        if (i > 0) where += ",";
                        where += "?";
                        args.add(filter.idBill[i]);
                    }

                    where += ")";
                }
            }

            if (filter.idSku != null) {
                if (whereSet) where += " AND ";
                whereSet = true;

                if (filter.idSku.length == 0) {
                    where += "0=1";
                }
                else {
                    where += "bill_item.\"idSku\" IN (";

                    for (int i = 0; i < filter.idSku.length; ++i) {
                        if (i > 0) where += ",";
                        where += "?";
                        args.add(filter.idSku[i]);
                    }

                    where += ")";
                }
            }

            if (filter.idTax != null) {
                if (whereSet) where += " AND ";
                whereSet = true;

                if (filter.idTax.length == 0) {
                    where += "0=1";
                }
                else {
                    where += "bill_item.\"idTax\" IN (";

                    for (int i = 0; i < filter.idTax.length; ++i) {
                        if (i > 0) where += ",";
                        where += "?";
                        args.add(filter.idTax[i]);
                    }

                    where += ")";
                }
            }

            if (filter.idDepartment != null) {
                if (whereSet) where += " AND ";
                whereSet = true;

                if (filter.idDepartment.length == 0) {
                    where += "0=1";
                }
                else {
                    where += "bill_item.\"idDepartment\" IN (";

                    for (int i = 0; i < filter.idDepartment.length; ++i) {
                        if (i > 0) where += ",";
                        where += "?";
                        args.add(filter.idDepartment[i]);
                    }

                    where += ")";
                }
            }

            if (filter.idStockMovement != null) {
                if (whereSet) where += " AND ";
                whereSet = true;

                if (filter.idStockMovement.length == 0) {
                    where += "0=1";
                }
                else {
                    where += "bill_item.\"idStockMovement\" IN (";

                    for (int i = 0; i < filter.idStockMovement.length; ++i) {
                        if (i > 0) where += ",";
                        where += "?";
                        args.add(filter.idStockMovement[i]);
                    }

                    where += ")";
                }
            }

            // The filter field sharedBillReasonId is tested against the column idSharedBillReason;
            // the two names differ, unlike the other blocks.
            if (filter.sharedBillReasonId != null) {
                if (whereSet) where += " AND ";
                whereSet = true;

                if (filter.sharedBillReasonId.length == 0) {
                    where += "0=1";
                }
                else {
                    where += "bill_item.\"idSharedBillReason\" IN (";

                    for (int i = 0; i < filter.sharedBillReasonId.length; ++i) {
                        if (i > 0) where += ",";
                        where += "?";
                        args.add(filter.sharedBillReasonId[i]);
                    }

                    where += ")";
                }
            }

        }
        // An empty condition string is passed on unchanged, and database.query then runs without a
        // WHERE clause.
        return new WhereClause(where, args, 0);
    }

    /**
     * Runs one query over bill_item and returns every matching row with the total count. The steps
     * run in order: build the projection, the condition with its arguments and the ordering, run
     * database.query, then copy the rows through readBillItem. Any failure while copying rows is
     * wrapped in DataAccessException. Failures before that, including the query itself, propagate
     * unwrapped. The finally block closes the cursor on every path.
     */
    public final PagedResult queryBillItems(FieldSelection fields, SortOrder sorter, BillItemFilter2 filter) throws DataAccessException {
        // Start time taken for the timing block in finally.
        long t = System.currentTimeMillis();
        // Declared outside the try so the finally block can close the cursor whether the query
        // returned or a later step threw.
        Cursor c = null;
        int count;

        try {
            // With offset 0 the i >= offset test below is true for every row, so no leading rows
            // are skipped.
            Integer offset = 0;

            String[] columnNames = columnNames(fields);
            WhereClause whereClause = whereClause(filter);

            String where = whereClause.selection;
            // Converts the argument list to the String[] database.query expects; its order must
            // stay the placeholder order whereClause produced.
            String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            String orderBy = orderByClause(sorter);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columnNames));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }

            // group by and having are null; the table, projection, condition, arguments and
            // ordering all come from the helpers above.
            c = database.query("bill_item", columnNames, where, whereArgs, null, null, orderBy);

            // getCount gives the number of rows matched; it also sizes the list and is returned as
            // the total in PagedResult.
            count = c.getCount();
            // Moves to the first row before reading; on an empty result the cursor is already
            // after the last row, so the loop body never runs.
            c.moveToFirst();

            // Initial capacity equals the row count, so the list does not grow while rows are
            // added.
            List<DAOBillItemImpl> billItems = new ArrayList<DAOBillItemImpl>((Integer) count);
            try {
                // The loop ends at the cursor's end or once the list holds count items, whichever
                // comes first; with offset 0 both happen after the last row.
                for (int i = 0; !c.isAfterLast() && billItems.size() < (Integer)count; ++i) {
                    if (i >= offset) {
                        billItems.add(readBillItem(c, fields));
                    }
                    c.moveToNext();
                }

                // Closes the cursor once all rows are copied; the finally block closes it again on
                // every path.
                c.close();

                // Returns the total count with the copied rows; an empty result gives count 0 and
                // an empty list.
                return new PagedResult(count, billItems);
            }
            catch (Throwable t2) {
                // Any exception or error while mapping rows, such as a bad decimal or an unknown
                // enum name, reaches the caller as the cause of a DataAccessException.
                throw new DataAccessException(t2);
            }
        }
        finally {
            // c stays null only if the query call itself failed, so this guard keeps the cleanup
            // from throwing a NullPointerException that would hide that failure.
            if (c != null) {
                c.close();
            }

            if (Log.isLoggable(TAG, Log.INFO)) {
                // Elapsed milliseconds for the whole call, measured from the start time taken
                // before the query was built.
                long ttot = System.currentTimeMillis() - t;
            }
        }
    }
}
