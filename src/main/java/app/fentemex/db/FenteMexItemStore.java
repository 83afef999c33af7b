/*
 * Converts item entities into SQLite column values and item criteria into parameterized WHERE
 * clauses, then uses both to insert and update rows in a table the caller chooses. insert writes
 * every non-null field through toContentValues. update writes only the selected fields through
 * toContentValuesFiltered and limits the affected rows with buildWhereClause. The static helpers
 * hold no state, but insert and update read the public database and tableName fields, so both must
 * be set first. Any failure from SQLite reaches the caller as a DataAccessException.
 */
package app.fentemex.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import sync.FenteMexItemCriteria;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.fentemex.entity.DAOFenteMexItem;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class FenteMexItemStore {
    /**
     * Log tag checked with Log.isLoggable at the end of insert and update; the check runs whether
     * the call succeeds or throws.
     */
    public static final String TAG = "SQLITE_MANAGE";
    /**
     * Formato per le date in formato ISO 8601.
     */
    private static final SimpleDateFormat DATE_FORMAT_ISO8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Open database that insert and update run against; it must be assigned before either is
     * called, because neither method checks it.
     */
    public SQLiteDatabase database;
    /**
     * Name of the table used by insert and update; only the column names are fixed in this class,
     * so the same code works on any table with these columns.
     */
    public String tableName;

    /**
     * Builds the values for an insert, adding a column only when its field is non-null, so a null
     * field is left out and the row takes that column's default. Each key is wrapped in double
     * quotes so SQLite reads it as a quoted identifier, which also protects mixed-case names.
     * Conversions match toContentValuesFiltered exactly, so inserted and updated rows store the
     * same representations.
     */
    public static ContentValues toContentValues(DAOFenteMexItem entity) {
        ContentValues content = new ContentValues();
        if (entity.getId() != null) {
            content.put("\"id\"", entity.getId());
        }
        if (entity.getIdFenteMex() != null) {
            content.put("\"idFenteMex\"", entity.getIdFenteMex());
        }
        if (entity.getIdSku() != null) {
            content.put("\"idSku\"", entity.getIdSku());
        }
        if (entity.getIdDepartment() != null) {
            content.put("\"idDepartment\"", entity.getIdDepartment());
        }
        if (entity.getIdTax() != null) {
            content.put("\"idTax\"", entity.getIdTax());
        }
        if (entity.getIdCategory() != null) {
            content.put("\"idCategory\"", entity.getIdCategory());
        }
        if (entity.getIdItem() != null) {
            content.put("\"idItem\"", entity.getIdItem());
        }
        if (entity.getIdSalesMode() != null) {
            content.put("\"idSalesMode\"", entity.getIdSalesMode());
        }
        if (entity.getRowNumber() != null) {
            content.put("\"rowNumber\"", entity.getRowNumber());
        }
        if (entity.getQuantity() != null) {
            // toPlainString avoids exponent notation: a BigDecimal of 1E+3 is stored as "1000",
            // not "1E+3", which keeps the text readable and sortable.
            content.put("\"quantity\"", entity.getQuantity().toPlainString());
        }
        if (entity.getPackages() != null) {
            content.put("\"packages\"", entity.getPackages());
        }
        if (entity.getPrice() != null) {
            content.put("\"price\"", entity.getPrice().toPlainString());
        }
        if (entity.getPercentageVariation() != null) {
            content.put("\"percentageVariation\"", entity.getPercentageVariation().toPlainString());
        }
        if (entity.getVariation() != null) {
            content.put("\"variation\"", entity.getVariation().toPlainString());
        }
        if (entity.getSubtotal() != null) {
            content.put("\"subtotal\"", entity.getSubtotal());
        }
        if (entity.getMenu() != null) {
            content.put("\"menu\"", entity.getMenu());
        }
        if (entity.getNote() != null) {
            content.put("\"note\"", entity.getNote());
        }
        if (entity.getPrinted() != null) {
            content.put("\"printed\"", entity.getPrinted());
        }
        if (entity.getIdPresetVariation() != null) {
            content.put("\"idPresetVariation\"", entity.getIdPresetVariation());
        }
        if (entity.getIdUserRisto() != null) {
            content.put("\"idUserRisto\"", entity.getIdUserRisto());
        }
        if (entity.getSalesType() != null) {
            // The sales type is stored as its toString text, so changing how that type prints
            // would change stored values and break matching against existing rows.
            content.put("\"salesType\"", entity.getSalesType().toString());
        }
        if (entity.getComposition() != null) {
            content.put("\"composition\"", entity.getComposition());
        }
        if (entity.getClock() != null) {
            content.put("\"clock\"", entity.getClock());
        }
        if (entity.getLastUpdate() != null) {
            // getTime is in milliseconds and the column holds whole seconds; integer division
            // truncates, so 5999 ms becomes 5, and any sub-second part is lost.
            content.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000L);
        }
        if (entity.getLive() != null) {
            content.put("\"live\"", entity.getLive());
        }
        return content;
    }

    /**
     * Builds the values for an update, adding only the columns whose names
     * FieldSelections.contains reports for the selection. Unlike toContentValues, a selected field
     * that is null is written as an explicit NULL, so an update can clear a column. Fields that
     * are not selected are absent and keep their stored value. The name passed to contains must
     * match the column name, without quotes.
     */
    public static ContentValues toContentValuesFiltered(DAOFenteMexItem entity, FieldSelection fieldSelection) {
        ContentValues content = new ContentValues();
        if (FieldSelections.contains("id", fieldSelection)) {
            if (entity.getId() != null) {
                content.put("\"id\"", entity.getId());
            } else {
                // putNull is what lets a selected but null field erase the column; dropping this
                // branch would silently keep the old value instead.
                content.putNull("\"id\"");
            }
        }
        if (FieldSelections.contains("idFenteMex", fieldSelection)) {
            if (entity.getIdFenteMex() != null) {
                content.put("\"idFenteMex\"", entity.getIdFenteMex());
            } else {
                content.putNull("\"idFenteMex\"");
            }
        }
        if (FieldSelections.contains("idSku", fieldSelection)) {
            if (entity.getIdSku() != null) {
                content.put("\"idSku\"", entity.getIdSku());
            } else {
                content.putNull("\"idSku\"");
            }
        }
        if (FieldSelections.contains("idDepartment", fieldSelection)) {
            if (entity.getIdDepartment() != null) {
                content.put("\"idDepartment\"", entity.getIdDepartment());
            } else {
                content.putNull("\"idDepartment\"");
            }
        }
        if (FieldSelections.contains("idTax", fieldSelection)) {
            if (entity.getIdTax() != null) {
                content.put("\"idTax\"", entity.getIdTax());
            } else {
                content.putNull("\"idTax\"");
            }
        }
        if (FieldSelections.contains("idCategory", fieldSelection)) {
            if (entity.getIdCategory() != null) {
                content.put("\"idCategory\"", entity.getIdCategory());
            } else {
                content.putNull("\"idCategory\"");
            }
        }
        if (FieldSelections.contains("idItem", fieldSelection)) {
            if (entity.getIdItem() != null) {
                content.put("\"idItem\"", entity.getIdItem());
            } else {
                content.putNull("\"idItem\"");
            }
        }
        if (FieldSelections.contains("idSalesMode", fieldSelection)) {
            if (entity.getIdSalesMode() != null) {
                content.put("\"idSalesMode\"", entity.getIdSalesMode());
            } else {
                content.putNull("\"idSalesMode\"");
            }
        }
        if (FieldSelections.contains("rowNumber", fieldSelection)) {
            if (entity.getRowNumber() != null) {
                content.put("\"rowNumber\"", entity.getRowNumber());
            } else {
                content.putNull("\"rowNumber\"");
            }
        }
        if (FieldSelections.contains("quantity", fieldSelection)) {
            if (entity.getQuantity() != null) {
                content.put("\"quantity\"", entity.getQuantity().toPlainString());
            } else {
                content.putNull("\"quantity\"");
            }
        }
        if (FieldSelections.contains("packages", fieldSelection)) {
            if (entity.getPackages() != null) {
                content.put("\"packages\"", entity.getPackages());
            } else {
                content.putNull("\"packages\"");
            }
        }
        if (FieldSelections.contains("price", fieldSelection)) {
            if (entity.getPrice() != null) {
                content.put("\"price\"", entity.getPrice().toPlainString());
            } else {
                content.putNull("\"price\"");
            }
        }
        if (FieldSelections.contains("percentageVariation", fieldSelection)) {
            if (entity.getPercentageVariation() != null) {
                content.put("\"percentageVariation\"", entity.getPercentageVariation().toPlainString());
            } else {
                content.putNull("\"percentageVariation\"");
            }
        }
        if (FieldSelections.contains("variation", fieldSelection)) {
            if (entity.getVariation() != null) {
                content.put("\"variation\"", entity.getVariation().toPlainString());
            } else {
                content.putNull("\"variation\"");
            }
        }
        if (FieldSelections.contains("subtotal", fieldSelection)) {
            if (entity.getSubtotal() != null) {
                content.put("\"subtotal\"", entity.getSubtotal());
            } else {
                content.putNull("\"subtotal\"");
            }
        }
        if (FieldSelections.contains("menu", fieldSelection)) {
            if (entity.getMenu() != null) {
                content.put("\"menu\"", entity.getMenu());
            } else {
                content.putNull("\"menu\"");
            }
        }
        if (FieldSelections.contains("note", fieldSelection)) {
            if (entity.getNote() != null) {
                content.put("\"note\"", entity.getNote());
            } else {
                content.putNull("\"note\"");
            }
        }
        if (FieldSelections.contains("printed", fieldSelection)) {
            if (entity.getPrinted() != null) {
                content.put("\"printed\"", entity.getPrinted());
            } else {
                content.putNull("\"printed\"");
            }
        }
        if (FieldSelections.contains("idPresetVariation", fieldSelection)) {
            if (entity.getIdPresetVariation() != null) {
                content.put("\"idPresetVariation\"", entity.getIdPresetVariation());
            } else {
                content.putNull("\"idPresetVariation\"");
            }
        }
        if (FieldSelections.contains("idUserRisto", fieldSelection)) {
            if (entity.getIdUserRisto() != null) {
                content.put("\"idUserRisto\"", entity.getIdUserRisto());
            } else {
                content.putNull("\"idUserRisto\"");
            }
        }
        if (FieldSelections.contains("salesType", fieldSelection)) {
            if (entity.getSalesType() != null) {
                content.put("\"salesType\"", entity.getSalesType().toString());
            } else {
                content.putNull("\"salesType\"");
            }
        }
        if (FieldSelections.contains("composition", fieldSelection)) {
            if (entity.getComposition() != null) {
                content.put("\"composition\"", entity.getComposition());
            } else {
                content.putNull("\"composition\"");
            }
        }
        if (FieldSelections.contains("clock", fieldSelection)) {
            if (entity.getClock() != null) {
                content.put("\"clock\"", entity.getClock());
            } else {
                content.putNull("\"clock\"");
            }
        }
        if (FieldSelections.contains("lastUpdate", fieldSelection)) {
            if (entity.getLastUpdate() != null) {
                // Same milliseconds-to-seconds truncation as the insert path, so values written by
                // insert and by update compare consistently.
                content.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000L);
            } else {
                content.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.contains("live", fieldSelection)) {
            if (entity.getLive() != null) {
                content.put("\"live\"", entity.getLive());
            } else {
                content.putNull("\"live\"");
            }
        }
        return content;
    }

    /**
     * Turns criteria into a SQL fragment whose "?" placeholders line up, in order, with the
     * strings in paramsList. Each non-null criterion adds one condition, and conditions are joined
     * with AND. sqlAdded records whether a condition has already been written, so " AND " goes
     * only between conditions. Because argument order must match placeholder order, a new
     * condition has to append its SQL and its arguments together.
     */
    public static WhereClause buildWhereClause(FenteMexItemCriteria criteria) {
        String __sql = "";
        List<String> paramsList = new LinkedList<>();
        boolean sqlAdded = false;
        // With null or empty criteria the selection is an empty string with no arguments; passed
        // to update, that puts no WHERE restriction on the statement, so every row in the table is
        // affected.
        if (criteria == null || criteria.isEmpty()) {
            return new WhereClause(__sql, paramsList, 0);
        }
        // An id array that is present but empty adds "0=1", a condition that matches no row, so an
        // empty list selects nothing instead of being ignored. A null array adds no condition.
        if (criteria.ids != null) {
            sqlAdded = true;
            if (criteria.ids.length == 0) {
                __sql += "0=1";
            } else {
                // For ids {4, 7} this builds "id" IN (?,?) with arguments "4" and "7"; values are
                // bound as parameters, never pasted into the SQL text.
                __sql += "\"id\" IN (";
                for (int i = 0; i < criteria.ids.length; i++) {
                    if (i > 0) {
                        __sql += ",";
                    }
                    __sql += "?";
                    // Every id is bound as the String.valueOf of its value, and SQLite's column
                    // affinity then decides how the value is compared.
                    paramsList.add(String.valueOf(criteria.ids[i]));
                }
                __sql += ")";
            }
        }
        // A single department-independent filter: an equality on idFenteMex bound as its string
        // form.
        if (criteria.idFenteMex != null) {
            if (sqlAdded) {
                __sql += " AND ";
            } else {
                sqlAdded = true;
            }
            __sql += "\"idFenteMex\" = ?";
            paramsList.add(String.valueOf(criteria.idFenteMex));
        }
        if (criteria.idDepartments != null) {
            if (sqlAdded) {
                __sql += " AND ";
            } else {
                sqlAdded = true;
            }
            if (criteria.idDepartments.length == 0) {
                __sql += "0=1";
            } else {
                __sql += "\"idDepartment\" IN (";
                for (int i = 0; i < criteria.idDepartments.length; i++) {
                    if (i > 0) {
                        __sql += ",";
                    }
                    __sql += "?";
                    paramsList.add(String.valueOf(criteria.idDepartments[i]));
                }
                __sql += ")";
            }
        }
        if (criteria.idSkus != null) {
            if (sqlAdded) {
                __sql += " AND ";
            } else {
                sqlAdded = true;
            }
            if (criteria.idSkus.length == 0) {
                __sql += "0=1";
            } else {
                __sql += "\"idSku\" IN (";
                for (int i = 0; i < criteria.idSkus.length; i++) {
                    if (i > 0) {
                        __sql += ",";
                    }
                    __sql += "?";
                    paramsList.add(String.valueOf(criteria.idSkus[i]));
                }
                __sql += ")";
            }
        }
        // The live flag is bound through BindArgs.addBooleanArg, which appends the argument for
        // this placeholder to the same list, keeping the order intact.
        if (criteria.live != null) {
            if (sqlAdded) {
                __sql += " AND ";
            } else {
                sqlAdded = true;
            }
            __sql += "\"live\" = ?";
            BindArgs.addBooleanArg(criteria.live, paramsList);
        }
        if (criteria.idTaxes != null) {
            if (sqlAdded) {
                __sql += " AND ";
            } else {
                sqlAdded = true;
            }
            if (criteria.idTaxes.length == 0) {
                __sql += "0=1";
            } else {
                __sql += "\"idTax\" IN (";
                for (int i = 0; i < criteria.idTaxes.length; i++) {
                    if (i > 0) {
                        __sql += ",";
                    }
                    __sql += "?";
                    paramsList.add(String.valueOf(criteria.idTaxes[i]));
                }
                __sql += ")";
            }
        }
        // clockGreaterThan and minClock each add a strict "clock > ?" bound; if both are set, both
        // apply, and the larger value decides.
        if (criteria.clockGreaterThan != null) {
            if (sqlAdded) {
                __sql += " AND ";
            } else {
                sqlAdded = true;
            }
            __sql += "\"clock\" > ?";
            paramsList.add(String.valueOf(criteria.clockGreaterThan));
        }
        if (criteria.minClock != null) {
            if (sqlAdded) {
                __sql += " AND ";
            } else {
                sqlAdded = true;
            }
            __sql += "\"clock\" > ?";
            paramsList.add(String.valueOf(criteria.minClock));
        }
        // maxClock is inclusive: with minClock 10 and maxClock 20 the clause becomes clock > ? AND
        // clock <= ?, matching clocks 11 through 20.
        if (criteria.maxClock != null) {
            if (sqlAdded) {
                __sql += " AND ";
            } else {
                sqlAdded = true;
            }
            __sql += "\"clock\" <= ?";
            paramsList.add(String.valueOf(criteria.maxClock));
        }
        // exactClock is the last condition, so only the AND separator is needed here; nothing
        // after it reads sqlAdded.
        if (criteria.exactClock != null) {
            if (sqlAdded) {
                __sql += " AND ";
            }
            __sql += "\"clock\" = ?";
            paramsList.add(String.valueOf(criteria.exactClock));
        }
        // The list of arguments is returned in placeholder order; update turns it into the
        // whereArgs array.
        return new WhereClause(__sql, paramsList, 0);
    }

    /**
     * Permette di inserire l'entita all'interno del database
     *
     * @param entity Oggetto da inserire
     * @throws DataAccessException Eccezione generica proveniente dal database
     */
    public final void insert(DAOFenteMexItem entity) throws DataAccessException {
        // The time is taken before the work starts so that the finally block can measure the whole
        // call, including failures.
        final long TS = System.currentTimeMillis();
        try {
            // Only non-null fields are written, so columns the entity leaves null take the table's
            // default values.
            ContentValues content = toContentValues(entity);

            try {
                // With CONFLICT_FAIL a constraint violation, for example a duplicate key, stops
                // the statement with an exception instead of replacing or skipping the row. The
                // returned row id is not used.
                database.insertWithOnConflict(
                        tableName,
                        null,
                        content,
                        SQLiteDatabase.CONFLICT_FAIL
                );
            } catch (Throwable e) {
                // Every Throwable, including runtime errors from SQLite, is wrapped so that
                // callers handle a single checked type.
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long TE = System.currentTimeMillis();
            }
        }
    }

    /**
     * Aggiorna la tabella del database mediante l'oggetto.
     *
     * @param criteria Vincolo per la selezione delle righe sulle quali eseguire l'aggiornamento
     * @param entity   Oggetto che rappresenta il contenuto della lista
     * @return numero di righe che sono state aggiornate
     * @throws DataAccessException Eccezione generica proveniente dal database
     */
    public final Integer update(FenteMexItemCriteria criteria, DAOFenteMexItem entity, FieldSelection fieldSelection) throws DataAccessException {
        // The time is taken before the values and clause are built, so the measured span covers
        // the whole method.
        final long TS = System.currentTimeMillis();

        try {
            // The field selection decides which columns change; a selected null field sets its
            // column to NULL.
            final ContentValues content = toContentValuesFiltered(entity, fieldSelection);

            // Criteria that are null or empty give an empty selection, so this update then applies
            // to the whole table.
            final WhereClause r = buildWhereClause(criteria);

            final String where = r.selection;
            // The arguments are copied into an array in list order, which matches the order of the
            // "?" placeholders in the selection string.
            final String[] whereArgs = r.args.toArray(new String[r.args.size()]);

            try {
                // Returns the number of rows changed; with CONFLICT_FAIL a constraint violation
                // throws instead of returning a count.
                return database.updateWithOnConflict(tableName, content, where, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                // As in insert, every failure is rethrown as DataAccessException, with the
                // original as its cause.
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long TE = System.currentTimeMillis();
            }
        }
    }
}
