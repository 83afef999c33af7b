/*
 * Maps purchase DDT objects to SQLite rows and filters to parameterized WHERE clauses, then runs
 * the insert or update on the shared database. insert writes every column of one DDT, and update
 * writes only the selected columns into each row the filter matches. Both build their row through
 * toContentValues and put, and update builds its clause through buildWhereClause and in. Any
 * failure comes back as a DataAccessException.
 */
package app.db.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseDDTImpl;

import app.db.filter.NameFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import java.util.LinkedList;
import java.util.List;

/**
 * Writes purchase DDTs into the SQLite table named by tableName (the write side of
 * PurchaseDdtDao); database and tableName must be set before insert or update is called.
 */
public final class SqlitePurchaseDdtDao {
    public SQLiteDatabase database;
    public String tableName;

    /**
     * ids match the "id" column and names match "idPurchaseDocument", as PurchaseDdtDao reads
     * them; an empty array matches no row and a null filter matches every row.
     */
    public static WhereClause buildWhereClause(NameFilter filter) {
        // Bind arguments are added in the order in() writes the ? placeholders, ids first and then
        // names, so each value lands on its own placeholder.
        List<String> args = new LinkedList<>();
        String where = "";
        if (filter != null) {
            where = in(where, "\"id\"", filter.ids, args);
            where = in(where, "\"idPurchaseDocument\"", filter.names, args);
        }
        return new WhereClause(where, args, 0);
    }

    /**
     * Appends a column IN (?,...) test to where, joined by AND, and adds each value to args; a
     * null array leaves where unchanged. Example: ids {"a","b"} and names {"x"} give "id" IN (?,?)
     * AND "idPurchaseDocument" IN (?) with args a, b, x.
     */
    private static String in(String where, String column, String[] values, List<String> args) {
        if (values == null) {
            return where;
        }
        if (!where.isEmpty()) {
            where += " AND ";
        }
        // An empty array gives the always-false 0=1, so the whole AND clause matches no row
        // instead of producing an empty IN ().
        if (values.length == 0) {
            return where + "0=1";
        }
        where += column + " IN (";
        for (int i = 0; i < values.length; i++) {
            where += i > 0 ? ",?" : "?";
            args.add(values[i]);
        }
        return where + ")";
    }

    /**
     * The columns of the row; with a field selection only the selected ones (the supplier name is
     * kept in the status column, as PurchaseDdtDao reads it).
     */
    public static ContentValues toContentValues(DAOPurchaseDDTImpl ddt, FieldSelection fields) {
        ContentValues values = new ContentValues();
        put(values, fields, "id", ddt.id);
        put(values, fields, "idPurchaseDocument", ddt.idPurchaseDocument);
        put(values, fields, "number", ddt.number);
        put(values, fields, "supplierNumber", ddt.supplierNumber);
        put(values, fields, "status", ddt.supplierName);
        // Booleans are stored as 1 or 0, and a null Boolean stays NULL instead of becoming 0.
        put(values, fields, "needInvoice", ddt.needInvoice == null ? null : (ddt.needInvoice ? 1 : 0));
        put(values, fields, "idDocumentNumbering", ddt.idDocumentNumbering);
        put(values, fields, "packages", ddt.packages);
        put(values, fields, "costs", ddt.costs == null ? null : (ddt.costs ? 1 : 0));
        // toPlainString keeps exponent notation out of the stored weight, so 1E+3 is written as
        // 1000.
        put(values, fields, "weight", ddt.weight == null ? null : ddt.weight.toPlainString());
        put(values, fields, "transportReason", ddt.transportReason);
        put(values, fields, "transportNote", ddt.transportNote);
        put(values, fields, "transporter", ddt.transporter == null ? null : ddt.transporter.name());
        put(values, fields, "appearance", ddt.appearance);
        put(values, fields, "destinationStreet", ddt.destinationStreet);
        put(values, fields, "destinationCountry", ddt.destinationCountry);
        put(values, fields, "destinationCity", ddt.destinationCity);
        put(values, fields, "destinationZipcode", ddt.destinationZipcode);
        put(values, fields, "destinationDistrict", ddt.destinationDistrict);
        put(values, fields, "carrierName", ddt.carrierName);
        put(values, fields, "carrierFirstname", ddt.carrierFirstname);
        put(values, fields, "carrierLastname", ddt.carrierLastname);
        put(values, fields, "carrierVatNumber", ddt.carrierVatNumber);
        put(values, fields, "carrierCountry", ddt.carrierCountry);
        return values;
    }

    private static void put(ContentValues values, FieldSelection fields, String column, Object value) {
        // Columns outside the field selection are left out of the ContentValues, so an update does
        // not touch them.
        if (!FieldSelections.contains(column, fields)) {
            return;
        }
        // Null becomes an explicit NULL, so an update that selects this column clears it.
        if (value == null) {
            values.putNull("\"" + column + "\"");
        } else {
            // Every value is stored as its toString text, under a double-quoted column name like
            // those in the WHERE clause.
            values.put("\"" + column + "\"", value.toString());
        }
    }

    public final void insert(DAOPurchaseDDTImpl ddt) throws DataAccessException {
        try {
            // No field selection is passed here, and every Throwable, including a CONFLICT_FAIL
            // constraint clash, is rethrown as DataAccessException.
            database.insertWithOnConflict(tableName, null, toContentValues(ddt, null), SQLiteDatabase.CONFLICT_FAIL);
        } catch (Throwable e) {
            throw new DataAccessException(e);
        }
    }

    /**
     * Updates every row the filter matches with the selected fields and returns how many changed.
     */
    public final Integer update(NameFilter filter, DAOPurchaseDDTImpl ddt, FieldSelection fields) throws DataAccessException {
        WhereClause where = buildWhereClause(filter);
        try {
            // The returned count is the number of rows updateWithOnConflict reports, and the bind
            // arguments go in as an array in placeholder order.
            return database.updateWithOnConflict(tableName, toContentValues(ddt, fields), where.selection,
                    where.args.toArray(new String[0]), SQLiteDatabase.CONFLICT_FAIL);
        } catch (Throwable e) {
            throw new DataAccessException(e);
        }
    }
}
