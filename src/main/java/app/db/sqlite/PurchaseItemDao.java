/*
 * Reads rows of the SQLite table purchase_document_item into DAOPurchaseDocumentItemImpl objects
 * for the ItemRepository2 interface. retrieve builds three query parts: a column list from a
 * FieldSelection, WHERE text with ? bind arguments from a CodeFilter, and ORDER BY text from a
 * SortOrder. It runs one query on the database held by the instance and turns each row into an
 * item with mapRow. The same FieldSelection must reach both columns and mapRow, so that every
 * column mapRow reads is present in the cursor. All matching rows are returned together in a
 * PagedResult, with no offset or limit applied.
 */
package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseDocumentItemImpl;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.db.filter.CodeFilter;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import repository.ItemRepository2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Holds no state besides the database handle, so the query-building methods depend only on their
 * arguments.
 */
public final class PurchaseItemDao implements ItemRepository2 {
    /**
     * Log tag checked by Log.isLoggable in retrieve to decide whether the debug and info blocks
     * run.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    /**
     * Connection every query runs against; it comes from the caller and nothing in this class
     * opens or closes it.
     */
    public final SQLiteDatabase database;

    public PurchaseItemDao(SQLiteDatabase database) {
        this.database = database;
    }

    private static final SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);


    /**
     * Builds one item from the cursor's current row without moving the cursor. Each field stays
     * null when it is not selected or when its column is SQL NULL, so a null field can mean
     * either. Columns are looked up by bare name, as in "quantity", not by the table-qualified
     * text that columns produces.
     */
    public static DAOPurchaseDocumentItemImpl mapRow(Cursor cursor, FieldSelection selection) {
        String id = null;
        // The id is read whatever the selection says, which matches columns always putting the id
        // column first.
        if (!cursor.isNull(cursor.getColumnIndex("id"))) {
            id = cursor.getString(cursor.getColumnIndex("id"));
        }
        String idItem = null;
        if (FieldSelections.isSelected("idItem", selection) && !cursor.isNull(cursor.getColumnIndex("idItem"))) {
            idItem = cursor.getString(cursor.getColumnIndex("idItem"));
        }
        String idSku = null;
        if (FieldSelections.isSelected("idSku", selection) && !cursor.isNull(cursor.getColumnIndex("idSku"))) {
            idSku = cursor.getString(cursor.getColumnIndex("idSku"));
        }
        String idCategory = null;
        if (FieldSelections.isSelected("idCategory", selection) && !cursor.isNull(cursor.getColumnIndex("idCategory"))) {
            idCategory = cursor.getString(cursor.getColumnIndex("idCategory"));
        }
        String idDepartment = null;
        if (FieldSelections.isSelected("idDepartment", selection) && !cursor.isNull(cursor.getColumnIndex("idDepartment"))) {
            idDepartment = cursor.getString(cursor.getColumnIndex("idDepartment"));
        }
        String idTax = null;
        if (FieldSelections.isSelected("idTax", selection) && !cursor.isNull(cursor.getColumnIndex("idTax"))) {
            idTax = cursor.getString(cursor.getColumnIndex("idTax"));
        }
        String idPurchaseDocument = null;
        if (FieldSelections.isSelected("idPurchaseDocument", selection) && !cursor.isNull(cursor.getColumnIndex("idPurchaseDocument"))) {
            idPurchaseDocument = cursor.getString(cursor.getColumnIndex("idPurchaseDocument"));
        }
        Boolean stockMovementEnabled = null;
        if (FieldSelections.isSelected("stockMovementEnabled", selection) && !cursor.isNull(cursor.getColumnIndex("stockMovementEnabled"))) {
            // SQLite has no boolean type, so the flag is stored as an integer: 0 gives false and
            // any other value, such as 1 or 2, gives true. subtotal and refund are read the same
            // way.
            stockMovementEnabled = cursor.getInt(cursor.getColumnIndex("stockMovementEnabled")) != 0;
        }
        String idStockMovement = null;
        if (FieldSelections.isSelected("idStockMovement", selection) && !cursor.isNull(cursor.getColumnIndex("idStockMovement"))) {
            idStockMovement = cursor.getString(cursor.getColumnIndex("idStockMovement"));
        }
        String idIncomingMovement = null;
        if (FieldSelections.isSelected("idIncomingMovement", selection) && !cursor.isNull(cursor.getColumnIndex("idIncomingMovement"))) {
            idIncomingMovement = cursor.getString(cursor.getColumnIndex("idIncomingMovement"));
        }
        String idConnectedPurchaseDocument = null;
        if (FieldSelections.isSelected("idConnectedPurchaseDocument", selection) && !cursor.isNull(cursor.getColumnIndex("idConnectedPurchaseDocument"))) {
            idConnectedPurchaseDocument = cursor.getString(cursor.getColumnIndex("idConnectedPurchaseDocument"));
        }
        String idConnectedPurchaseDocumentItem = null;
        if (FieldSelections.isSelected("idConnectedPurchaseDocumentItem", selection) && !cursor.isNull(cursor.getColumnIndex("idConnectedPurchaseDocumentItem"))) {
            idConnectedPurchaseDocumentItem = cursor.getString(cursor.getColumnIndex("idConnectedPurchaseDocumentItem"));
        }
        String idConnectedBill = null;
        if (FieldSelections.isSelected("idConnectedBill", selection) && !cursor.isNull(cursor.getColumnIndex("idConnectedBill"))) {
            idConnectedBill = cursor.getString(cursor.getColumnIndex("idConnectedBill"));
        }
        String idConnectedBillItem = null;
        if (FieldSelections.isSelected("idConnectedBillItem", selection) && !cursor.isNull(cursor.getColumnIndex("idConnectedBillItem"))) {
            idConnectedBillItem = cursor.getString(cursor.getColumnIndex("idConnectedBillItem"));
        }
        Integer rowNumber = null;
        if (FieldSelections.isSelected("rowNumber", selection) && !cursor.isNull(cursor.getColumnIndex("rowNumber"))) {
            // Stays a boxed Integer so that an unselected or NULL row number can remain null
            // rather than become 0.
            rowNumber = cursor.getInt(cursor.getColumnIndex("rowNumber"));
        }
        BigDecimal quantity = null;
        if (FieldSelections.isSelected("quantity", selection) && !cursor.isNull(cursor.getColumnIndex("quantity"))) {
            String quantityBigDecimal = cursor.getString(cursor.getColumnIndex("quantity"));
            // The value is read as text and parsed by BigDecimal to avoid binary floating-point
            // error, then fixed to 3 decimals: "12.3456" becomes 12.346 and "2" becomes 2.000.
            // Text that BigDecimal cannot parse throws NumberFormatException, which retrieve
            // wraps.
            quantity = new BigDecimal(quantityBigDecimal).setScale(3, RoundingMode.HALF_UP);
        }
        BigDecimal confirmedQuantity = null;
        if (FieldSelections.isSelected("confirmedQuantity", selection) && !cursor.isNull(cursor.getColumnIndex("confirmedQuantity"))) {
            String confirmedQuantityBigDecimal = cursor.getString(cursor.getColumnIndex("confirmedQuantity"));
            confirmedQuantity = new BigDecimal(confirmedQuantityBigDecimal).setScale(3, RoundingMode.HALF_UP);
        }
        BigDecimal cost = null;
        if (FieldSelections.isSelected("cost", selection) && !cursor.isNull(cursor.getColumnIndex("cost"))) {
            String costBigDecimal = cursor.getString(cursor.getColumnIndex("cost"));
            // Cost is held at 5 decimals with half-up rounding, so "1.234567" becomes 1.23457.
            // variation uses the same scale.
            cost = new BigDecimal(costBigDecimal).setScale(5, RoundingMode.HALF_UP);
        }
        BigDecimal percentageVariation = null;
        if (FieldSelections.isSelected("percentageVariation", selection) && !cursor.isNull(cursor.getColumnIndex("percentageVariation"))) {
            String percentageVariationBigDecimal = cursor.getString(cursor.getColumnIndex("percentageVariation"));
            // The percentage is kept to 2 decimals; "10.005" rounds half up to 10.01.
            percentageVariation = new BigDecimal(percentageVariationBigDecimal).setScale(2, RoundingMode.HALF_UP);
        }
        BigDecimal variation = null;
        if (FieldSelections.isSelected("variation", selection) && !cursor.isNull(cursor.getColumnIndex("variation"))) {
            String variationBigDecimal = cursor.getString(cursor.getColumnIndex("variation"));
            variation = new BigDecimal(variationBigDecimal).setScale(5, RoundingMode.HALF_UP);
        }
        Boolean subtotal = null;
        if (FieldSelections.isSelected("subtotal", selection) && !cursor.isNull(cursor.getColumnIndex("subtotal"))) {
            subtotal = cursor.getInt(cursor.getColumnIndex("subtotal")) != 0;
        }
        Boolean refund = null;
        if (FieldSelections.isSelected("refund", selection) && !cursor.isNull(cursor.getColumnIndex("refund"))) {
            refund = cursor.getInt(cursor.getColumnIndex("refund")) != 0;
        }
        String note = null;
        if (FieldSelections.isSelected("note", selection) && !cursor.isNull(cursor.getColumnIndex("note"))) {
            note = cursor.getString(cursor.getColumnIndex("note"));
        }
        // The constructor argument's meaning is not shown here; every field mapped above is
        // assigned directly afterwards.
        DAOPurchaseDocumentItemImpl item = new DAOPurchaseDocumentItemImpl(0);
        item.id = id;
        item.idItem = idItem;
        item.idSku = idSku;
        item.idCategory = idCategory;
        item.idDepartment = idDepartment;
        item.idTax = idTax;
        item.idPurchaseDocument = idPurchaseDocument;
        item.stockMovementEnabled = stockMovementEnabled;
        item.idStockMovement = idStockMovement;
        item.idIncomingMovement = idIncomingMovement;
        item.idConnectedPurchaseDocument = idConnectedPurchaseDocument;
        item.idConnectedPurchaseDocumentItem = idConnectedPurchaseDocumentItem;
        item.idConnectedBill = idConnectedBill;
        item.idConnectedBillItem = idConnectedBillItem;
        item.rowNumber = rowNumber;
        item.quantity = quantity;
        item.confirmedQuantity = confirmedQuantity;
        item.cost = cost;
        item.percentageVariation = percentageVariation;
        item.variation = variation;
        item.subtotal = subtotal;
        item.refund = refund;
        item.note = note;
        return item;
    }


    /**
     * Produces the SELECT column list in the same field order that mapRow reads. Each name is
     * qualified with the table and double-quoted, so camel-case names keep their case in SQLite.
     */
    public final String[] columns(FieldSelection selection) {
        LinkedList<String> columns = new LinkedList<>();
        // The id column is always included, even when the selection leaves it out, because mapRow
        // reads it unconditionally.
        columns.add("purchase_document_item.\"id\"");
        if (FieldSelections.isSelected("idItem", selection)) {
            columns.add("purchase_document_item.\"idItem\"");
        }
        if (FieldSelections.isSelected("idSku", selection)) {
            columns.add("purchase_document_item.\"idSku\"");
        }
        if (FieldSelections.isSelected("idCategory", selection)) {
            columns.add("purchase_document_item.\"idCategory\"");
        }
        if (FieldSelections.isSelected("idDepartment", selection)) {
            columns.add("purchase_document_item.\"idDepartment\"");
        }
        if (FieldSelections.isSelected("idTax", selection)) {
            columns.add("purchase_document_item.\"idTax\"");
        }
        if (FieldSelections.isSelected("idPurchaseDocument", selection)) {
            columns.add("purchase_document_item.\"idPurchaseDocument\"");
        }
        if (FieldSelections.isSelected("stockMovementEnabled", selection)) {
            columns.add("purchase_document_item.\"stockMovementEnabled\"");
        }
        if (FieldSelections.isSelected("idStockMovement", selection)) {
            columns.add("purchase_document_item.\"idStockMovement\"");
        }
        if (FieldSelections.isSelected("idIncomingMovement", selection)) {
            columns.add("purchase_document_item.\"idIncomingMovement\"");
        }
        if (FieldSelections.isSelected("idConnectedPurchaseDocument", selection)) {
            columns.add("purchase_document_item.\"idConnectedPurchaseDocument\"");
        }
        if (FieldSelections.isSelected("idConnectedPurchaseDocumentItem", selection)) {
            columns.add("purchase_document_item.\"idConnectedPurchaseDocumentItem\"");
        }
        if (FieldSelections.isSelected("idConnectedBill", selection)) {
            columns.add("purchase_document_item.\"idConnectedBill\"");
        }
        if (FieldSelections.isSelected("idConnectedBillItem", selection)) {
            columns.add("purchase_document_item.\"idConnectedBillItem\"");
        }
        if (FieldSelections.isSelected("rowNumber", selection)) {
            columns.add("purchase_document_item.\"rowNumber\"");
        }
        if (FieldSelections.isSelected("quantity", selection)) {
            columns.add("purchase_document_item.\"quantity\"");
        }
        if (FieldSelections.isSelected("confirmedQuantity", selection)) {
            columns.add("purchase_document_item.\"confirmedQuantity\"");
        }
        if (FieldSelections.isSelected("cost", selection)) {
            columns.add("purchase_document_item.\"cost\"");
        }
        if (FieldSelections.isSelected("percentageVariation", selection)) {
            columns.add("purchase_document_item.\"percentageVariation\"");
        }
        if (FieldSelections.isSelected("variation", selection)) {
            columns.add("purchase_document_item.\"variation\"");
        }
        if (FieldSelections.isSelected("subtotal", selection)) {
            columns.add("purchase_document_item.\"subtotal\"");
        }
        if (FieldSelections.isSelected("refund", selection)) {
            columns.add("purchase_document_item.\"refund\"");
        }
        if (FieldSelections.isSelected("note", selection)) {
            columns.add("purchase_document_item.\"note\"");
        }
        // The array length equals 1 plus the number of selected optional fields; an empty
        // selection still yields the id column.
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Turns each key of the SortOrder into a quoted column of purchase_document_item, in the order
     * keySet returns them. A null or empty sort gives "" so no ordering is requested. Example:
     * {rowNumber: 1, cost: -1} gives purchase_document_item."rowNumber",
     * purchase_document_item."cost" DESC.
     */
    public final String orderBy(SortOrder sort) {
        String orderBy = "";
        if (sort != null && sort.size() > 0) {
            boolean isFirst = true;
            for (String key : sort.keySet()) {
                if (!isFirst) {
                    orderBy = orderBy + ", ";
                }
                orderBy = orderBy + "purchase_document_item.\"" + key + "\"";
                // Only the Integer -1 selects DESC. Any other value, including a Long -1 or the
                // String "-1", leaves SQLite's default ascending order.
                if (sort.get(key) instanceof Integer && sort.get(key).equals(-1)) {
                    orderBy = orderBy + " DESC";
                }
                isFirst = false;
            }
        }
        return orderBy;
    }

    /**
     * Builds the WHERE text and its bind values in step, adding one ? for each value in order, so
     * that argument i fills placeholder i. Each non-null array adds one condition, and the
     * conditions are joined with AND.
     */
    public final WhereClause where(CodeFilter filter) {
        String where = "";
        List<Object> ps = new LinkedList<>();
        // With a null filter, or one whose three arrays are all null, the text stays empty and no
        // arguments are added, so no condition is built.
        if (filter != null && (filter.ids != null || filter.codes != null || filter.tags != null)) {
            boolean hasCondition = false;
            if (filter.ids != null) {
                // An empty but non-null array adds the always-false 0=1, so the query matches no
                // rows rather than ignoring the filter. Example: ids {"a","b"} with empty codes
                // gives purchase_document_item."id" IN (?,?) AND 0=1 with arguments a and b.
                if (filter.ids.length == 0) {
                    where = where + "0=1";
                } else {
                    where = where + "purchase_document_item.\"id\" IN (";
                    for (int i = 0; i < filter.ids.length; i++) {
                        if (i > 0) {
                            where = where + ",";
                        }
                        where = where + "?";
                        ps.add(filter.ids[i]);
                    }
                    where = where + ")";
                }
                hasCondition = true;
            }

            // Codes are matched against the idPurchaseDocument column, not the item's own id.
            if (filter.codes != null) {
                if (hasCondition) {
                    where = where + " AND ";
                }
                if (filter.codes.length == 0) {
                    where = where + "0=1";
                } else {
                    where = where + "purchase_document_item.\"idPurchaseDocument\" IN (";
                    for (int i = 0; i < filter.codes.length; i++) {
                        if (i > 0) {
                            where = where + ",";
                        }
                        where = where + "?";
                        ps.add(filter.codes[i]);
                    }
                    where = where + ")";
                }
                hasCondition = true;
            }

            // Tags are matched against the idPurchaseDocumentItem column. This is the last
            // condition, so hasCondition is not updated after it.
            if (filter.tags != null) {
                if (hasCondition) {
                    where = where + " AND ";
                }
                if (filter.tags.length == 0) {
                    where = where + "0=1";
                } else {
                    where = where + "purchase_document_item.\"idPurchaseDocumentItem\" IN (";
                    for (int i = 0; i < filter.tags.length; i++) {
                        if (i > 0) {
                            where = where + ",";
                        }
                        where = where + "?";
                        ps.add(filter.tags[i]);
                    }
                    where = where + ")";
                }
            }
        }

        // Packs the WHERE text and its argument list into one value, which retrieve unpacks to
        // pass to query.
        return new WhereClause(where, ps, 0);
    }

    /**
     * Runs the whole query and returns every matching row mapped by mapRow. Errors thrown while
     * building the parts or inside query itself pass through unchanged. Only failures while
     * reading rows are wrapped in DataAccessException, and the finally block closes the cursor
     * whichever path is taken.
     */
    @Override
    public final PagedResult retrieve(FieldSelection selection, SortOrder sort, CodeFilter filter) throws DataAccessException {
        System.currentTimeMillis();
        Cursor cursor = null;
        try {
            String[] columns = columns(selection);

            WhereClause wherePart = where(filter);
            String where = wherePart.selection;
            List ps = wherePart.args;
            // SQLiteDatabase.query takes its bind arguments as strings, so the filter values are
            // copied into a String array in placeholder order.
            String[] args = (String[]) ps.toArray(new String[ps.size()]);

            String orderBy = orderBy(sort);

            // the messages are built but not written to the log
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }

            // No GROUP BY or HAVING is used; an empty where or orderBy string adds no clause.
            cursor = this.database.query("purchase_document_item", columns, where, args, null, null, orderBy);

            // The row count is taken before reading and is returned as the total, so it equals the
            // size of the entity list.
            Integer totalSize = cursor.getCount();

            int index = 0;
            cursor.moveToFirst();
            List<DAOPurchaseDocumentItemImpl> entities = new ArrayList<DAOPurchaseDocumentItemImpl>(totalSize);
            try {
                // The size guard stops the loop once totalSize items are read. With zero rows the
                // guard is already false, so the list stays empty even though moveToFirst found no
                // row.
                while (!cursor.isAfterLast() && entities.size() < totalSize) {
                    if (index >= 0) {
                        entities.add(mapRow(cursor, selection));
                    }
                    index++;
                    cursor.moveToNext();
                }
                // The cursor is closed as soon as mapping finishes, before the PagedResult is
                // built.
                cursor.close();

                return new PagedResult(totalSize, entities);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            // The cursor is still null here if building the columns, the where clause or the
            // order, or the query call itself, threw; otherwise it is closed here on the error
            // path too.
            if (cursor != null) {
                cursor.close();
            }

            // The info-level block only runs when that level is loggable for TAG.
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }
}
