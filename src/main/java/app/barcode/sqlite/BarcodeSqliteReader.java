/*
 * Reads rows of the barcode SQLite table into DAOBarcodeImpl objects for the BarcodeRetriever
 * query call. query asks getColumns for the column list, buildSelection for a parameterized WHERE
 * text with its arguments, and buildOrderBy for the sort text, passes all three to
 * SQLiteDatabase.query, then walks the cursor and converts each row with fromCursor. getColumns
 * and fromCursor must receive the same FieldSelection, because fromCursor reads only the columns
 * that getColumns requested, plus id, which both treat as always present. Each placeholder in the
 * WHERE text is added together with its argument, so the two stay in the same order.
 */
package app.barcode.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.barcodescanner.entity.DAOBarcode;
import com.torvifen.fenlevia.dal.barcodescanner.entity.enumeration.DAOBarcodeFormat;
import com.torvifen.fenlevia.dal.barcodescanner.entity.enumeration.DAOBarcodeType;
import com.torvifen.fenlevia.dal.barcodescanner.entity.impl.DAOBarcodeImpl;

import db.BarcodeRetriever;
import paging.PagedResult;
import records.BarcodeFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class BarcodeSqliteReader implements BarcodeRetriever {

    public final SQLiteDatabase database;
    public static final String TAG = "SQLITE_RETRIEVE";
    private final static SimpleDateFormat SDF_WITH_MILLISECONDS = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public BarcodeSqliteReader(SQLiteDatabase database) {
        this.database = database;
    }


    /**
     * Builds table-qualified, double-quoted column names for the requested fields. The output
     * order follows these checks, not the order of the selection: a selection of clock and value
     * gives barcode."id", barcode."value", barcode."clock". A requested name outside these ten
     * fields adds nothing.
     */
    public final String[] getColumns(FieldSelection fields) {
        List<String> columns = new LinkedList<String>() {{
            // id is added even for an empty selection because fromCursor reads it without checking
            // the selection; the double-brace form makes an anonymous LinkedList subclass whose
            // initializer runs this add.
            add("barcode" + '.' + '\"' + "id" + '\"');
        }};

        if (FieldSelections.contains("value", fields)) {
            columns.add("barcode.\"value\"");
        }
        if (FieldSelections.contains("enableForSale", fields)) {
            columns.add("barcode.\"enableForSale\"");
        }
        if (FieldSelections.contains("barcodeType", fields)) {
            columns.add("barcode.\"barcodeType\"");
        }
        if (FieldSelections.contains("barcodeFormat", fields)) {
            columns.add("barcode.\"barcodeFormat\"");
        }
        if (FieldSelections.contains("idSku", fields)) {
            columns.add("barcode.\"idSku\"");
        }
        if (FieldSelections.contains("local", fields)) {
            columns.add("barcode.\"local\"");
        }
        if (FieldSelections.contains("idSupplier", fields)) {
            columns.add("barcode.\"idSupplier\"");
        }
        if (FieldSelections.contains("clock", fields)) {
            columns.add("barcode.\"clock\"");
        }
        if (FieldSelections.contains("lastUpdate", fields)) {
            columns.add("barcode.\"lastUpdate\"");
        }
        if (FieldSelections.contains("live", fields)) {
            columns.add("barcode.\"live\"");
        }

        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Builds the ORDER BY text by turning each sortOrder key into a quoted barcode column, joined
     * with commas in the key set's iteration order. For example, value mapped to 1 and clock
     * mapped to -1 give barcode."value", barcode."clock" DESC. A null or empty sort order returns
     * an empty string, which SQLiteDatabase.query treats as no ORDER BY.
     */
    public final String buildOrderBy(SortOrder sortOrder) {
        String sql = "";

        if (sortOrder != null && sortOrder.size() > 0) {

            boolean first = true;

            for (String field : sortOrder.keySet()) {
                if (!first) {
                    sql += ", ";
                }
                // Keys go into the SQL text as quoted identifiers, not bound arguments, so each
                // must name an existing column of the barcode table.
                sql += "barcode" + ".\"" + field + "\"";
                // Only an Integer equal to -1 selects DESC; 1, 0, a Long -1L or any other value
                // leaves the column ascending.
                if (sortOrder.get(field) instanceof Integer && sortOrder.get(field).equals(-1)) {
                    sql += " DESC";
                }
                first = false;

            }
        }
        return sql;
    }

    /**
     * Builds a WHERE text and its argument list, joining every non-null criterion with AND.
     * Example: ids a and b plus clock 5 give barcode."id" IN (?,?) AND barcode."clock" > ? with
     * arguments a, b, 5. A null or empty filter leaves both empty, so the query returns every row.
     */
    public final WhereClause buildSelection(BarcodeFilter filter) {
        LinkedList<String> args = new LinkedList<>();
        String sql = "";

        if (filter != null && !filter.isEmpty()) {

            boolean useAnd = false;

            if (filter.ids != null) {
                // An empty array means match nothing: the always-false 0=1 is written instead of
                // an IN list with no members, and it still counts as a clause, so later criteria
                // are ANDed to it.
                if (filter.ids.length == 0) {
                    sql += "0=1";
                } else {
                    sql += "barcode" + "." + "\"id\"" + " IN (";
                    for (int index = 0; index < filter.ids.length; index++) {
                        if (index > 0) {
                            sql += ",";
                        }
                        sql += "?";
                        // selectionArgs are strings, so each id is converted with String.valueOf
                        // and appended in the same position as its placeholder.
                        args.add(String.valueOf(filter.ids[index]));
                    }
                    sql += ")";
                }
                useAnd = true;
            }
            if (filter.skus != null) {
                if (useAnd) {
                    sql += " AND ";
                }
                if (filter.skus.length == 0) {
                    sql += "0=1";
                } else {
                    sql += "barcode" + "." + "\"idSku\"" + " IN (";
                    for (int index = 0; index < filter.skus.length; index++) {
                        if (index > 0) {
                            sql += ",";
                        }
                        sql += "?";
                        args.add(String.valueOf(filter.skus[index]));
                    }
                    sql += ")";
                }
                useAnd = true;
            }
            if (filter.values != null) {
                if (useAnd) {
                    sql += " AND ";
                }
                if (filter.values.length == 0) {
                    sql += "0=1";
                } else {
                    sql += "barcode" + "." + "\"value\"" + " IN (";
                    for (int index = 0; index < filter.values.length; index++) {
                        if (index > 0) {
                            sql += ",";
                        }
                        sql += "?";
                        args.add(String.valueOf(filter.values[index]));
                    }
                    sql += ")";
                }
                useAnd = true;
            }
            if (filter.live != null) {
                if (useAnd) {
                    sql += " AND ";
                }
                sql += "barcode" + "." + "\"live\"" + " = ?";
                BindArgs.addBooleanArg(filter.live, args);
                useAnd = true;
            }
            if (filter.clock != null) {
                if (useAnd) {
                    sql += " AND ";
                }
                // Strictly greater: a filter clock of 10 keeps rows whose clock is 11 and drops a
                // row whose clock is exactly 10.
                sql += "barcode" + "." + "\"clock\"" + " > ?";
                args.add(String.valueOf(filter.clock));
                useAnd = true;
            }
            if (filter.active != null) {
                if (useAnd) {
                    sql += " AND ";
                }
                // active is only a filter criterion; getColumns never selects it, so it never
                // shows up in the returned objects.
                sql += "barcode" + "." + "\"active\"" + " = ?";
                BindArgs.addBooleanArg(filter.active, args);
                useAnd = true;
            }
            if (filter.local != null) {
                if (useAnd) {
                    sql += " AND ";
                }
                sql += "barcode" + "." + "\"local\"" + " = ?";
                BindArgs.addBooleanArg(filter.local, args);
                useAnd = true;
            }
            if (filter.enableForSale != null) {
                if (useAnd) {
                    sql += " AND ";
                }
                sql += "barcode" + "." + "\"enableForSale\"" + " = ?";
                BindArgs.addBooleanArg(filter.enableForSale, args);
                //noinspection ConstantConditions
                useAnd = true;
            }
        }

        return new WhereClause(sql, args, 0);
    }


    /**
     * Converts the cursor's current row, so the cursor must already be positioned on a row. Each
     * field other than id is read only when the selection names it and the column is not NULL;
     * otherwise it stays null, so an unselected field and a stored NULL look the same. Integer
     * flags become Boolean by comparing with zero, so 1 or 2 give true and 0 gives false.
     */
    public static DAOBarcodeImpl fromCursor(Cursor cursor, FieldSelection fields) {
        String c_id;
        // id is read without a selection check because getColumns always includes it; a NULL id
        // gives a null string.
        c_id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        String c_value;
        c_value = (FieldSelections.contains("value", fields) && !cursor.isNull(cursor.getColumnIndex("value"))) ? cursor.getString(cursor.getColumnIndex("value")) : null;
        Boolean c_enableForSale;
        c_enableForSale = (FieldSelections.contains("enableForSale", fields) && !cursor.isNull(cursor.getColumnIndex("enableForSale"))) ? cursor.getInt(cursor.getColumnIndex("enableForSale")) != 0 : null;
        DAOBarcodeType c_barcodeType;
        // valueOf needs the stored text to match a constant name exactly; any other text throws
        // IllegalArgumentException, which query wraps in DataAccessException.
        c_barcodeType = (FieldSelections.contains("barcodeType", fields) && !cursor.isNull(cursor.getColumnIndex("barcodeType"))) ? DAOBarcodeType.valueOf(cursor.getString(cursor.getColumnIndex("barcodeType"))) : null;
        DAOBarcodeFormat c_barcodeFormat;
        c_barcodeFormat = (FieldSelections.contains("barcodeFormat", fields) && !cursor.isNull(cursor.getColumnIndex("barcodeFormat"))) ? DAOBarcodeFormat.valueOf(cursor.getString(cursor.getColumnIndex("barcodeFormat"))) : null;
        String c_idSku;
        c_idSku = (FieldSelections.contains("idSku", fields) && !cursor.isNull(cursor.getColumnIndex("idSku"))) ? cursor.getString(cursor.getColumnIndex("idSku")) : null;
        Boolean c_local;
        c_local = (FieldSelections.contains("local", fields) && !cursor.isNull(cursor.getColumnIndex("local"))) ? cursor.getInt(cursor.getColumnIndex("local")) != 0 : null;
        String c_idSupplier;
        c_idSupplier = (FieldSelections.contains("idSupplier", fields) && !cursor.isNull(cursor.getColumnIndex("idSupplier"))) ? cursor.getString(cursor.getColumnIndex("idSupplier")) : null;
        Long c_clock;
        c_clock = (FieldSelections.contains("clock", fields) && !cursor.isNull(cursor.getColumnIndex("clock"))) ? CursorLongs.getLong(cursor, "clock") : null;
        Date c_lastUpdate;
        // lastUpdate is stored in whole seconds because the writer divides milliseconds by 1000,
        // and 1000L is passed as the scale for this column; sub-second parts are lost, so 1234567
        // ms is stored as 1234.
        c_lastUpdate = (FieldSelections.contains("lastUpdate", fields) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))) ? new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;
        Boolean c_live;
        c_live = (FieldSelections.contains("live", fields) && !cursor.isNull(cursor.getColumnIndex("live"))) ? cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;


        // clock, lastUpdate and live go through the constructor and the rest through setters, so a
        // null value simply leaves that property null.
        DAOBarcodeImpl adaptee = new DAOBarcodeImpl(c_clock, c_lastUpdate, c_live);

        adaptee.setId(c_id);
        adaptee.setValue(c_value);
        adaptee.setEnableForSale(c_enableForSale);
        adaptee.setBarcodeType(c_barcodeType);
        adaptee.setBarcodeFormat(c_barcodeFormat);
        adaptee.setIdSku(c_idSku);
        adaptee.setLocal(c_local);
        adaptee.setIdSupplier(c_idSupplier);
        return adaptee;

    }


    /**
     * Returns every matching row along with the total count. Failures while converting rows are
     * wrapped in DataAccessException; failures from building the query or from database.query
     * itself are not wrapped.
     */
    @Override
    public final PagedResult query(
            FieldSelection fields,
            SortOrder sortOrder,
            BarcodeFilter filter
    ) throws DataAccessException {

        final long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        try {

            // With offset fixed at 0 the elemNum >= offset test passes for every row, so all
            // matches are returned.
            Integer offset = 0;
            String[] columns = getColumns(fields);
            final WhereClause whereClause = buildSelection(filter);
            String orderBy = buildOrderBy(sortOrder);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, String.format("columns: %s", Arrays.toString(columns)));
                Log.d(TAG, String.format("where: %s", whereClause.selection));
                Log.d(TAG, String.format("orderBy: %s", orderBy));
            }
            cursor = database.query(
                    /* table */ "barcode",
                    /* columns */ columns,
                    /* selection */ whereClause.selection,
                    /* selectionArgs */ whereClause.args.toArray(new String[whereClause.args.size()]),
                    /* groupBy */ null,
                    /* having */ null,
                    /* orderBy */ orderBy
            );

            // Full number of matching rows; it sizes the list, bounds the loop and is reported as
            // the total in PagedResult.
            Integer totalSize = cursor.getCount();

            // On an empty result moveToFirst fails and isAfterLast is already true, so the loop
            // never runs and the result holds 0 and an empty list.
            cursor.moveToFirst();

            int elemNum = 0;

            List<DAOBarcode> list = new ArrayList<>(totalSize);

            try {
                while (!cursor.isAfterLast() && list.size() < totalSize) {
                    if (elemNum >= offset) {
                        list.add(fromCursor(cursor, fields));
                    }
                    elemNum++;
                    cursor.moveToNext();
                }
                cursor.close();

                return new PagedResult(totalSize, list);

            } catch (final Throwable t) {
                throw new DataAccessException(t);

            }

        } finally {
            // Runs whether or not conversion failed, so the cursor is closed on the error path as
            // well.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                long elapsedTime = System.currentTimeMillis() - startTime;
            }
        }

    }

}
