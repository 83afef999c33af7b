/*
 * Reads rows of the parked_bill_item table through an SQLiteDatabase and maps each row to a
 * DAOFenteMexItemImpl. query drives the work. buildColumns turns the FieldSelection into a column
 * list that always starts with id, buildWhere turns FenteMexItemCriteria into a placeholder
 * selection with matching arguments, and buildOrderBy turns SortOrder into an ORDER BY string.
 * Each cursor row then goes to readItem with the same FieldSelection, so a column is decoded only
 * if buildColumns asked for it. The decoded items and the cursor's row count come back together in
 * a PagedResult.
 */
package app.fentemex.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOSalesType;
import com.torvifen.fenlevia.dal.fentemex.entity.impl.DAOFenteMexItemImpl;

import paging.PagedResult;

import datasource.DataSource;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import sync.FenteMexItemCriteria;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Reads parked bill item rows from the parked_bill_item table and turns each one into a
 * DAOFenteMexItemImpl, fetching only the columns the caller selected.
 */
public final class FenteMexItemReader implements DataSource {

    /** The tag attached to the logs */
    public static final String TAG = "SQLITE_RETRIEVE";

    /** The database instance to be used */
    public final SQLiteDatabase database;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Initializes a new reader backed by the specified database
     *
     * @param database the object to access the database
     */
    public FenteMexItemReader(final SQLiteDatabase database) {
        // The reader keeps this database for its whole lifetime; query uses it on each call and
        // neither opens nor closes it.
        this.database = database;
    }

    /**
     * Builds the list of columns based on the fields that were set in the FieldSelection
     * 
     * @param fieldSelection the selection with the fields and references
     * @return the list of columns
     */
    public String[] buildColumns(final FieldSelection fieldSelection) {
        // The columns are collected in the order the checks below run; readItem looks each column
        // up by its bare name through getColumnIndex, so this order has no effect on decoding.
        final List<String> columns = new LinkedList<String>();

        // id is added without checking the selection because readItem reads it unconditionally;
        // without it that read would ask about a column the cursor does not have.
        columns.add("parked_bill_item.\"id\"");
        // Each optional column follows the same pattern: it is fetched only when
        // FieldSelections.isSelected accepts the field name, and readItem checks that same name
        // again before decoding, so adding a column means adding it in both places with identical
        // spelling.
        if (FieldSelections.isSelected("idFenteMex", fieldSelection)) {
            columns.add("parked_bill_item.\"idFenteMex\"");
        }
        if (FieldSelections.isSelected("idSku", fieldSelection)) {
            columns.add("parked_bill_item.\"idSku\"");
        }
        if (FieldSelections.isSelected("idDepartment", fieldSelection)) {
            columns.add("parked_bill_item.\"idDepartment\"");
        }
        if (FieldSelections.isSelected("idTax", fieldSelection)) {
            columns.add("parked_bill_item.\"idTax\"");
        }
        if (FieldSelections.isSelected("idCategory", fieldSelection)) {
            columns.add("parked_bill_item.\"idCategory\"");
        }
        if (FieldSelections.isSelected("idItem", fieldSelection)) {
            columns.add("parked_bill_item.\"idItem\"");
        }
        if (FieldSelections.isSelected("idSalesMode", fieldSelection)) {
            columns.add("parked_bill_item.\"idSalesMode\"");
        }
        if (FieldSelections.isSelected("rowNumber", fieldSelection)) {
            columns.add("parked_bill_item.\"rowNumber\"");
        }
        if (FieldSelections.isSelected("quantity", fieldSelection)) {
            columns.add("parked_bill_item.\"quantity\"");
        }
        if (FieldSelections.isSelected("packages", fieldSelection)) {
            columns.add("parked_bill_item.\"packages\"");
        }
        if (FieldSelections.isSelected("price", fieldSelection)) {
            columns.add("parked_bill_item.\"price\"");
        }
        if (FieldSelections.isSelected("percentageVariation", fieldSelection)) {
            columns.add("parked_bill_item.\"percentageVariation\"");
        }
        if (FieldSelections.isSelected("variation", fieldSelection)) {
            columns.add("parked_bill_item.\"variation\"");
        }
        if (FieldSelections.isSelected("subtotal", fieldSelection)) {
            columns.add("parked_bill_item.\"subtotal\"");
        }
        if (FieldSelections.isSelected("menu", fieldSelection)) {
            columns.add("parked_bill_item.\"menu\"");
        }
        if (FieldSelections.isSelected("note", fieldSelection)) {
            columns.add("parked_bill_item.\"note\"");
        }
        if (FieldSelections.isSelected("printed", fieldSelection)) {
            columns.add("parked_bill_item.\"printed\"");
        }
        if (FieldSelections.isSelected("idPresetVariation", fieldSelection)) {
            columns.add("parked_bill_item.\"idPresetVariation\"");
        }
        if (FieldSelections.isSelected("idUserRisto", fieldSelection)) {
            columns.add("parked_bill_item.\"idUserRisto\"");
        }
        if (FieldSelections.isSelected("salesType", fieldSelection)) {
            columns.add("parked_bill_item.\"salesType\"");
        }
        if (FieldSelections.isSelected("composition", fieldSelection)) {
            columns.add("parked_bill_item.\"composition\"");
        }
        if (FieldSelections.isSelected("clock", fieldSelection)) {
            columns.add("parked_bill_item.\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
            columns.add("parked_bill_item.\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", fieldSelection)) {
            columns.add("parked_bill_item.\"live\"");
        }

        // Example: for a selection where isSelected is true only for price and note, the array has
        // three entries, id, price and note, each prefixed with the table name and quoted.
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Reads the data from the cursor and builds a {@link DAOFenteMexItemImpl}
     * 
     * @param cursor the database cursor to be used to read the data
     * @param fieldSelection the list of fields to fetch
     * @return the DAOFenteMexItemImpl with the read attributes
     */
    public static DAOFenteMexItemImpl readItem(final Cursor cursor, final FieldSelection fieldSelection) {
        // Each local is final and set exactly once by the conditional reads below, then copied
        // into the entity; a value stays null either because it was not selected or because the
        // stored value is SQL NULL, and the entity cannot tell the two apart.
        final Long clock;
        final Date lastUpdate;
        final Boolean live;
        final String id;
        final String idFenteMex;
        final String idSku;
        final String idDepartment;
        final String idTax;
        final String idCategory;
        final String idItem;
        final String idSalesMode;
        final Integer rowNumber;
        final BigDecimal quantity;
        final Integer packages;
        final BigDecimal price;
        final BigDecimal percentageVariation;
        final BigDecimal variation;
        final Boolean subtotal;
        final Boolean menu;
        final String note;
        final Boolean printed;
        final String idPresetVariation;
        final String idUserRisto;
        final DAOSalesType salesType;
        final Boolean composition;

        // id is read whether or not it was selected, matching buildColumns, which always fetches
        // it; a NULL id yields null.
        id = cursor.isNull(cursor.getColumnIndex("id")) ? null : (cursor.getString(cursor.getColumnIndex("id")));
        // The selection test comes first so the && short-circuit never calls isNull for a column
        // buildColumns left out, for which getColumnIndex would return -1.
        idFenteMex = (FieldSelections.isSelected("idFenteMex", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idFenteMex"))) ? (cursor.getString(cursor
                .getColumnIndex("idFenteMex"))) : null;
        idSku = (FieldSelections.isSelected("idSku", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idSku"))) ? (cursor.getString(cursor.getColumnIndex("idSku")))
                : null;
        idDepartment = (FieldSelections.isSelected("idDepartment", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idDepartment"))) ? (cursor.getString(cursor
                .getColumnIndex("idDepartment"))) : null;
        idTax = (FieldSelections.isSelected("idTax", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idTax"))) ? (cursor.getString(cursor.getColumnIndex("idTax")))
                : null;
        idCategory = (FieldSelections.isSelected("idCategory", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idCategory"))) ? (cursor.getString(cursor
                .getColumnIndex("idCategory"))) : null;
        idItem = (FieldSelections.isSelected("idItem", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idItem"))) ? (cursor.getString(cursor.getColumnIndex("idItem")))
                : null;
        idSalesMode = (FieldSelections.isSelected("idSalesMode", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idSalesMode"))) ? (cursor.getString(cursor
                .getColumnIndex("idSalesMode"))) : null;
        rowNumber = (FieldSelections.isSelected("rowNumber", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("rowNumber"))) ? (CursorLongs.getInt(cursor, "rowNumber"))
                : null;
        // Decimal columns are read as text and parsed by the BigDecimal(String) constructor; text
        // such as "2.50" keeps its scale of 2, and text that is not a number throws
        // NumberFormatException, which query wraps in DataAccessException.
        quantity = (FieldSelections.isSelected("quantity", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("quantity"))) ? (new BigDecimal(cursor.getString(cursor
                .getColumnIndex("quantity")))) : null;
        packages = (FieldSelections.isSelected("packages", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("packages"))) ? (CursorLongs.getInt(cursor, "packages"))
                : null;
        price = (FieldSelections.isSelected("price", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("price"))) ? (new BigDecimal(cursor.getString(cursor
                .getColumnIndex("price")))) : null;
        percentageVariation = (FieldSelections.isSelected("percentageVariation", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("percentageVariation")))
                ? (new BigDecimal(cursor.getString(cursor.getColumnIndex("percentageVariation")))) : null;
        variation = (FieldSelections.isSelected("variation", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("variation"))) ? (new BigDecimal(cursor.getString(cursor
                .getColumnIndex("variation")))) : null;
        // Flags are stored as integers: 0 gives false and any other value gives true, so 1 and 2
        // both read as true.
        subtotal = (FieldSelections.isSelected("subtotal", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("subtotal"))) ? (cursor.getInt(cursor
                .getColumnIndex("subtotal")) != 0) : null;
        menu = (FieldSelections.isSelected("menu", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("menu"))) ? (cursor.getInt(cursor.getColumnIndex("menu")) != 0)
                : null;
        note = (FieldSelections.isSelected("note", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("note"))) ? (cursor.getString(cursor.getColumnIndex("note")))
                : null;
        printed = (FieldSelections.isSelected("printed", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("printed"))) ? (cursor.getInt(cursor
                .getColumnIndex("printed")) != 0) : null;
        idPresetVariation = (FieldSelections.isSelected("idPresetVariation", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idPresetVariation"))) ? (cursor
                .getString(cursor.getColumnIndex("idPresetVariation"))) : null;
        idUserRisto = (FieldSelections.isSelected("idUserRisto", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idUserRisto"))) ? (cursor.getString(cursor
                .getColumnIndex("idUserRisto"))) : null;
        // The stored text must equal a DAOSalesType constant name exactly, since Enum.valueOf is
        // case-sensitive; any other text throws IllegalArgumentException.
        salesType = (FieldSelections.isSelected("salesType", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("salesType"))) ? (DAOSalesType.valueOf(cursor.getString(cursor
                .getColumnIndex("salesType")))) : null;
        composition = (FieldSelections.isSelected("composition", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("composition"))) ? (cursor.getInt(cursor
                .getColumnIndex("composition")) != 0) : null;
        // clock is the same column that buildWhere filters through clockGreaterThan, minClock,
        // maxClock and exactClock.
        clock = (FieldSelections.isSelected("clock", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("clock"))) ? (CursorLongs.getLong(cursor, "clock")) : null;
        // FenteMexWriter stores lastUpdate as whole seconds (milliseconds / 1000). For example
        // 1700000000123 ms is stored as 1700000000, so the milliseconds are lost on the round
        // trip.
        lastUpdate = (FieldSelections.isSelected("lastUpdate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))) ? (new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L))) : null;
        // live follows the same integer-to-flag rule as the other flags, but like clock and
        // lastUpdate it is handed to the constructor instead of being assigned as a field.
        live = (FieldSelections.isSelected("live", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("live"))) ? (cursor.getInt(cursor.getColumnIndex("live")) != 0) : null;

        // clock, lastUpdate and live go through the constructor, and every other value is assigned
        // to the entity's fields afterwards; unselected fields are still assigned, as null.
        final DAOFenteMexItemImpl fenteMexItem = new DAOFenteMexItemImpl(clock, lastUpdate, live);

        fenteMexItem.id = id;
        fenteMexItem.idFenteMex = idFenteMex;
        fenteMexItem.idSku = idSku;
        fenteMexItem.idDepartment = idDepartment;
        fenteMexItem.idTax = idTax;
        fenteMexItem.idCategory = idCategory;
        fenteMexItem.idItem = idItem;
        fenteMexItem.idSalesMode = idSalesMode;
        fenteMexItem.rowNumber = rowNumber;
        fenteMexItem.quantity = quantity;
        fenteMexItem.packages = packages;
        fenteMexItem.price = price;
        fenteMexItem.percentageVariation = percentageVariation;
        fenteMexItem.variation = variation;
        fenteMexItem.subtotal = subtotal;
        fenteMexItem.menu = menu;
        fenteMexItem.note = note;
        fenteMexItem.printed = printed;
        fenteMexItem.idPresetVariation = idPresetVariation;
        fenteMexItem.idUserRisto = idUserRisto;
        fenteMexItem.salesType = salesType;
        fenteMexItem.composition = composition;

        return fenteMexItem;
    }

    /**
     * Builds the WHERE clause
     * 
     * @param criteria the {@link FenteMexItemCriteria}
     * @return the WHERE clause
     */
    public WhereClause buildWhere(final FenteMexItemCriteria criteria) {
        // The selection starts empty; if criteria is null or isEmpty reports true, it stays empty
        // and no arguments are added, so the returned clause has an empty selection and no
        // arguments.
        String where = "";
        final List<String> whereArgs = new LinkedList<String>();
        if ((criteria != null) && !criteria.isEmpty()) {
            // needsAnd records whether a condition has already been written, so the next one is
            // joined with " AND ". Conditions appear in the fixed order of the checks below, and
            // each argument is appended in the same pass as its placeholder, which keeps the
            // placeholders and whereArgs aligned.
            boolean needsAnd = false;

            if (criteria.ids != null) {
                if (needsAnd) {
                    where += " AND ";
                    needsAnd = false;
                }
                // An empty ids array becomes 0=1, a condition that no row satisfies, rather than
                // an IN list with nothing in it; a null array adds no condition at all.
                if (criteria.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += "parked_bill_item.\"id\" IN (";
                    // Example: ids {"a","b"} together with idFenteMex "x" produce
                    // parked_bill_item."id" IN (?,?) AND parked_bill_item."idFenteMex" = ? with
                    // arguments [a, b, x].
                    for (int index = 0; index < criteria.ids.length; index++) {
                        final String value = criteria.ids[index];

                        if (index > 0) {
                            where += ",";
                        }

                        where += "?";
                        whereArgs.add(value);
                    }

                    where += ")";
                }
                needsAnd = true;
            }
            if (criteria.idFenteMex != null) {
                if (needsAnd) {
                    where += " AND ";
                    needsAnd = false;
                }

                where += "parked_bill_item.\"idFenteMex\" = ?";
                whereArgs.add(String.valueOf(criteria.idFenteMex));
                needsAnd = true;
            }
            if (criteria.idDepartments != null) {
                if (needsAnd) {
                    where += " AND ";
                    needsAnd = false;
                }
                // Department, SKU and tax lists follow the same rule as ids: null skips the
                // condition, empty forces 0=1, and otherwise each element gets one placeholder and
                // one argument.
                if (criteria.idDepartments.length == 0) {
                    where += "0=1";
                } else {
                    where += "parked_bill_item.\"idDepartment\" IN (";
                    for (int index = 0; index < criteria.idDepartments.length; index++) {
                        final String value = criteria.idDepartments[index];

                        if (index > 0) {
                            where += ",";
                        }

                        where += "?";
                        whereArgs.add(value);
                    }

                    where += ")";
                }
                needsAnd = true;
            }
            if (criteria.idSkus != null) {
                if (needsAnd) {
                    where += " AND ";
                    needsAnd = false;
                }
                if (criteria.idSkus.length == 0) {
                    where += "0=1";
                } else {
                    where += "parked_bill_item.\"idSku\" IN (";
                    for (int index = 0; index < criteria.idSkus.length; index++) {
                        final String value = criteria.idSkus[index];

                        if (index > 0) {
                            where += ",";
                        }

                        where += "?";
                        whereArgs.add(value);
                    }

                    where += ")";
                }
                needsAnd = true;
            }
            if (criteria.live != null) {
                if (needsAnd) {
                    where += " AND ";
                    needsAnd = false;
                }

                where += "parked_bill_item.\"live\" = ?";
                // The live argument is added by BindArgs.addBooleanArg, not String.valueOf. It must add exactly
                // one argument so that the placeholders after it still line up.
                BindArgs.addBooleanArg(criteria.live, whereArgs);
                needsAnd = true;
            }
            if (criteria.idTaxes != null) {
                if (needsAnd) {
                    where += " AND ";
                    needsAnd = false;
                }
                if (criteria.idTaxes.length == 0) {
                    where += "0=1";
                } else {
                    where += "parked_bill_item.\"idTax\" IN (";
                    for (int index = 0; index < criteria.idTaxes.length; index++) {
                        final String value = criteria.idTaxes[index];

                        if (index > 0) {
                            where += ",";
                        }

                        where += "?";
                        whereArgs.add(value);
                    }

                    where += ")";
                }
                needsAnd = true;
            }
            // clockGreaterThan and minClock each add their own clock > ? condition; with
            // clockGreaterThan 5 and minClock 8 the selection holds both comparisons with
            // arguments [5, 8], so only rows with clock above 8 match.
            if (criteria.clockGreaterThan != null) {
                if (needsAnd) {
                    where += " AND ";
                    needsAnd = false;
                }

                where += "parked_bill_item.\"clock\" > ?";
                whereArgs.add(String.valueOf(criteria.clockGreaterThan));
                needsAnd = true;
            }
            if (criteria.minClock != null) {
                if (needsAnd) {
                    where += " AND ";
                    needsAnd = false;
                }

                where += "parked_bill_item.\"clock\" > ?";
                whereArgs.add(String.valueOf(criteria.minClock));
                needsAnd = true;
            }
            // maxClock is an inclusive upper bound: with minClock 10 and maxClock 20, rows with
            // clock 11 through 20 match and a clock of 10 does not.
            if (criteria.maxClock != null) {
                if (needsAnd) {
                    where += " AND ";
                    needsAnd = false;
                }

                where += "parked_bill_item.\"clock\" <= ?";
                whereArgs.add(String.valueOf(criteria.maxClock));
                needsAnd = true;
            }
            // exactClock is the last condition, so needsAnd is not set afterwards; a condition
            // appended after this one would need that assignment to be joined with AND.
            if (criteria.exactClock != null) {
                if (needsAnd) {
                    where += " AND ";
                    needsAnd = false;
                }

                where += "parked_bill_item.\"clock\" = ?";
                whereArgs.add(String.valueOf(criteria.exactClock));
            }
        }

        return new WhereClause(where, whereArgs, 0);
    }

    /**
     * Build the order by using the specified sortOrder map.
     * 
     * @param sortOrder the field to order by and order. Note: 1 corresponds to ASC, -1 to DESC
     * @return the string containing the order by for the database query
     */
    public String buildOrderBy(final SortOrder sortOrder) {
        // A null or empty sortOrder yields an empty string.
        String orderBy = "";
        if ((sortOrder != null) && (sortOrder.size() > 0)) {
            boolean isFirst = true;
            // Keys come out in the iteration order of sortOrder.keySet(), which sets the priority
            // of the sort columns; each key is placed inside the quotes as given, not bound as an
            // argument.
            for (final String key : sortOrder.keySet()) {
                if (!isFirst) {
                    orderBy += ", ";
                }
                orderBy += "parked_bill_item.\"" + key + "\"";
                // Only an Integer -1 selects DESC; any other value, including a Long -1 or the
                // string "-1", leaves the column in SQLite's default ascending order. Example:
                // rowNumber mapped to 1 and then clock mapped to -1 gives
                // parked_bill_item."rowNumber", parked_bill_item."clock" DESC.
                if (sortOrder.get(key) instanceof Integer && sortOrder.get(key).equals(-1)) {
                    orderBy += " DESC";
                }
                isFirst = false;

            }
        }

        return orderBy;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PagedResult query(final FieldSelection returningFields, final SortOrder orderBy, final FenteMexItemCriteria criteria) throws DataAccessException {
        final long initialTime = System.currentTimeMillis();
        Cursor cursor = null;

        try {
            // offset is fixed at 0, so the index >= offset test in the loop keeps every row from
            // the first one on.
            final Integer offset = 0;
            final String[] columns = buildColumns(returningFields);
            final WhereClause whereClause = buildWhere(criteria);
            final String where = whereClause.selection;
            // The arguments are copied to an array in the order they were built, which is the
            // order their placeholders appear in the selection.
            final String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            final String sort = buildOrderBy(orderBy);
            Integer count = 0;

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", sort);
            }

            // groupBy and having are null. Errors raised here or while building the clause are
            // outside the inner try and reach the caller unwrapped, unlike errors raised while
            // reading rows.
            cursor = database.query("parked_bill_item", columns, where, whereArgs, null, null, sort);
            // count is the total number of matching rows; it sizes the list, bounds the loop and
            // is reported as the total in PagedResult.
            count = cursor.getCount();

            // On an empty cursor moveToFirst returns false and isAfterLast is true, so the loop is
            // skipped and an empty list with count 0 is returned.
            cursor.moveToFirst();

            final List<DAOFenteMexItemImpl> DAOFenteMexItemImpls = new ArrayList<DAOFenteMexItemImpl>(count);
            int index = 0;

            try {
                // The loop ends at the cursor's end or once count items are collected, whichever
                // comes first; with offset 0 both limits are reached together.
                while (!cursor.isAfterLast() && (DAOFenteMexItemImpls.size() < count)) {
                    if (index >= offset) {
                        // readItem receives the same FieldSelection that buildColumns used, so it
                        // decodes exactly the columns that were fetched.
                        final DAOFenteMexItemImpl DAOFenteMexItemImpl = readItem(cursor, returningFields);

                        DAOFenteMexItemImpls.add(DAOFenteMexItemImpl);
                    }
                    index++;
                    cursor.moveToNext();
                }
                // The cursor is closed here on success; the finally block closes it as well,
                // covering a throw that skips this close.
                cursor.close();

                final PagedResult result = new PagedResult(count, DAOFenteMexItemImpls);

                return result;
            } catch (final Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            // cursor is still null if the failure happened before database.query returned, hence
            // the check.
            if (cursor != null) {
                cursor.close();
            }

            if (Log.isLoggable(TAG, Log.INFO)) {
                final long endTime = System.currentTimeMillis();
            }
        }
    }
}
