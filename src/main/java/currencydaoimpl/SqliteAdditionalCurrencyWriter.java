/*
 * Implements the currency write gateway over a SQLiteDatabase. toContentValues turns a currency
 * into ContentValues keyed by quoted column names, limited to a field selection, and buildWhere
 * turns a LocalizedFilter into a WhereClause over id and live. insert writes all columns; update
 * combines both helpers, and any Throwable from SQLite comes back wrapped in DataAccessException.
 */
package currencydaoimpl;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.app.dal.settings.entity.DAOAdditionalCurrency;

import java.util.LinkedList;
import java.util.List;

import app.filter.LocalizedFilter;
import currencydao.AdditionalCurrencyWriteGateway;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

/**
 * Writes additional currencies into the additional_currency table (the write side of
 * CurrencyRetriever, with its value formats: rate as text, booleans as 1/0, lastUpdate in
 * seconds).
 */
public final class SqliteAdditionalCurrencyWriter implements AdditionalCurrencyWriteGateway {
    public final SQLiteDatabase database;

    public SqliteAdditionalCurrencyWriter(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * The columns of the row; with a field selection only the selected ones.
     */
    public static ContentValues toContentValues(DAOAdditionalCurrency currency, FieldSelection fields) {
        ContentValues values = new ContentValues();
        put(values, fields, "id", currency.getId());
        // toPlainString avoids exponent notation, e.g. a rate of 1E+3 is stored as 1000.
        put(values, fields, "rate", currency.getRate() != null ? currency.getRate().toPlainString() : null);
        put(values, fields, "code", currency.getCode());
        put(values, fields, "name", currency.getName());
        put(values, fields, "numberOfDecimals", currency.getNumberOfDecimals());
        // Null stays NULL, true becomes 1 and false 0, which put then stores as the text 1 or 0.
        put(values, fields, "local", currency.getLocal() == null ? null : (currency.getLocal() ? 1 : 0));
        put(values, fields, "live", currency.getLive() == null ? null : (currency.getLive() ? 1 : 0));
        put(values, fields, "clock", currency.getClock());
        // Integer division truncates, e.g. 1500 ms since the epoch is stored as 1.
        put(values, fields, "lastUpdate", currency.getLastUpdate() != null ? currency.getLastUpdate().getTime() / 1000 : null);
        return values;
    }

    private static void put(ContentValues values, FieldSelection fields, String column, Object value) {
        if (!FieldSelections.isSelected(column, fields)) {
            return;
        }
        // Quoted names match the quoted identifiers used in buildWhere; every non-null value is
        // stored as its toString text.
        if (value == null) {
            values.putNull("\"" + column + "\"");
        } else {
            values.put("\"" + column + "\"", value.toString());
        }
    }

    /**
     * values match the id column (an empty array matches no row), enabled the live column.
     */
    public static WhereClause buildWhere(LocalizedFilter filter) {
        String where = "";
        List<String> args = new LinkedList<>();
        if (filter != null && filter.values != null) {
            // An empty id list becomes the always-false 0=1, so the update changes no row.
            if (filter.values.length == 0) {
                where = "0=1";
            } else {
                where = "\"id\" IN (";
                // One placeholder per id, e.g. ids a, b, c give "id" IN (?,?,?) with args a, b, c
                // in that order.
                for (int i = 0; i < filter.values.length; i++) {
                    where += i > 0 ? ",?" : "?";
                    args.add(filter.values[i]);
                }
                where += ")";
            }
        }
        // AND is added only after an id condition; with a null filter or no fields set the
        // selection stays empty, and SQLiteDatabase then updates every row.
        if (filter != null && filter.enabled != null) {
            where += (where.isEmpty() ? "" : " AND ") + "\"live\" = ?";
            args.add(filter.enabled ? "1" : "0");
        }
        return new WhereClause(where, args, 0);
    }

    @Override
    public final void insert(DAOAdditionalCurrency currency) throws DataAccessException {
        try {
            // With CONFLICT_FAIL a constraint violation throws and becomes DataAccessException;
            // the returned row id is dropped.
            database.insertWithOnConflict("additional_currency", null, toContentValues(currency, null), SQLiteDatabase.CONFLICT_FAIL);
        } catch (Throwable e) {
            throw new DataAccessException(e);
        }
    }

    @Override
    public final Integer update(LocalizedFilter filter, DAOAdditionalCurrency currency, FieldSelection fields) throws DataAccessException {
        WhereClause where = buildWhere(filter);
        try {
            // Returns the count of changed rows; args follow the order buildWhere appended them,
            // matching the placeholders.
            return database.updateWithOnConflict("additional_currency", toContentValues(currency, fields), where.selection,
                    where.args.toArray(new String[0]), SQLiteDatabase.CONFLICT_FAIL);
        } catch (Throwable e) {
            throw new DataAccessException(e);
        }
    }
}
