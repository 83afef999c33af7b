/*
 * Reads tax rows from SQLite into DAOTaxImpl objects as a Retriever. retrieve builds the column
 * list from the field selection, the WHERE text and arguments from the criteria, and the ORDER BY
 * text from the sort order. It then runs one query on the tax table and turns each cursor row into
 * an entity with readTax. buildColumns and readTax must test the same field names with the same
 * selection, because readTax reads only the columns that buildColumns requested; id is always
 * requested and always read. The result holds every matching row with no paging applied.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.a_2;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import app.dal.filter.TaxCriteria;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import paging.PagedResult;
import retrieval.Retriever;
import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOTaxImpl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class TaxSqliteRetriever implements Retriever<DAOTaxImpl, TaxCriteria> {

    public static final String TAG = "SQLITE_RETRIEVE";
    private static final SimpleDateFormat defaultDateParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public final SQLiteDatabase db;

    public TaxSqliteRetriever(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Builds one entity from the cursor's current row. Fields that are not selected, or whose
     * column is SQL NULL, stay null. clock, lastUpdate and live go through the constructor and the
     * rest are assigned afterwards.
     */
    public static DAOTaxImpl readTax(Cursor row, FieldSelection fieldSelection) {
        String id = null;
        String description = null;
        BigDecimal rate = null;
        Boolean local = null;
        String externalId = null;
        String nature = null;
        Boolean noFiscalPrint = null;
        Boolean noFiscalPrintOnMixedReceipt = null;
        String atecoCode = null;
        Boolean ventilazione = null;
        Long clock = null;
        Date lastUpdate = null;
        Boolean live = null;

        id = row.isNull(row.getColumnIndex("id")) ? null : row.getString(row.getColumnIndex("id"));
        if(FieldSelections.isSelected("description", fieldSelection)) {
            description = row.isNull(row.getColumnIndex("description")) ? null : row.getString(row.getColumnIndex("description"));
        }
        if(FieldSelections.isSelected("rate", fieldSelection)) {
            // rate is parsed from the column's text form into BigDecimal, so a stored 22.00 keeps
            // its two decimal places instead of passing through a double; non-numeric text throws
            // NumberFormatException.
            rate = row.isNull(row.getColumnIndex("rate")) ? null : new BigDecimal(row.getString(row.getColumnIndex("rate")));
        }
        if(FieldSelections.isSelected("local", fieldSelection)) {
            // Boolean columns are stored as integers: any nonzero value reads as true and 0 reads
            // as false.
            local = row.isNull(row.getColumnIndex("local")) ? null : row.getInt(row.getColumnIndex("local")) != 0;
        }
        if(FieldSelections.isSelected("externalId", fieldSelection)) {
            externalId = row.isNull(row.getColumnIndex("externalId")) ? null : row.getString(row.getColumnIndex("externalId"));
        }
        if(FieldSelections.isSelected("nature", fieldSelection)) {
            nature = row.isNull(row.getColumnIndex("nature")) ? null : row.getString(row.getColumnIndex("nature"));
        }
        if(FieldSelections.isSelected("noFiscalPrint", fieldSelection)) {
            noFiscalPrint = row.isNull(row.getColumnIndex("noFiscalPrint")) ? null : row.getInt(row.getColumnIndex("noFiscalPrint")) != 0;
        }
        if(FieldSelections.isSelected("noFiscalPrintOnMixedReceipt", fieldSelection)) {
            noFiscalPrintOnMixedReceipt = row.isNull(row.getColumnIndex("noFiscalPrintOnMixedReceipt")) ? null : row.getInt(row.getColumnIndex("noFiscalPrintOnMixedReceipt")) != 0;
        }
        if(FieldSelections.isSelected("atecoCode", fieldSelection)) {
            atecoCode = row.isNull(row.getColumnIndex("atecoCode")) ? null : row.getString(row.getColumnIndex("atecoCode"));
        }
        if(FieldSelections.isSelected("ventilazione", fieldSelection)) {
            ventilazione = row.isNull(row.getColumnIndex("ventilazione")) ? null : row.getInt(row.getColumnIndex("ventilazione")) != 0;
        }
        if(FieldSelections.isSelected("clock", fieldSelection)) {
            clock = row.isNull(row.getColumnIndex("clock")) ? null : CursorLongs.getLong(row, "clock");
        }
        if(FieldSelections.isSelected("lastUpdate", fieldSelection)) {
            // The stored value is passed with a factor of 1000 to CursorDates.getScaledLong, and
            // the result is used by Date as epoch milliseconds.
            lastUpdate = row.isNull(row.getColumnIndex("lastUpdate")) ? null : new Date(CursorDates.getScaledLong(row, "lastUpdate", 1000L));
        }
        if(FieldSelections.isSelected("live", fieldSelection)) {
            live = row.isNull(row.getColumnIndex("live")) ? null : row.getInt(row.getColumnIndex("live")) != 0;
        }
        DAOTaxImpl ret = new DAOTaxImpl(clock, lastUpdate, live);
        ret.id = id;
        ret.description = description;
        ret.rate = rate;
        ret.local = local;
        ret.externalId = externalId;
        ret.nature = nature;
        ret.noFiscalPrint = noFiscalPrint;
        ret.noFiscalPrintOnMixedReceipt = noFiscalPrintOnMixedReceipt;
        ret.atecoCode = atecoCode;
        ret.ventilazione = ventilazione;
        return ret;
    }

    /**
     * Runs the query and returns all matching rows with their count. Errors from building the
     * query parts or from db.query propagate unchanged; only failures while reading rows are
     * wrapped in DataAccessException.
     */
    @Override
    public final PagedResult<DAOTaxImpl> retrieve(FieldSelection fieldSelection, SortOrder sortOrder, TaxCriteria criteria) throws DataAccessException {
        long startTime = System.currentTimeMillis();
        Cursor cur = null;
        PagedResult<DAOTaxImpl> ret = null;
        try {
            String[] columns = this.buildColumns(fieldSelection);
            WhereClause selection = this.buildWhere(criteria);
            String whereClause = selection.selection;
            List<String> whereArgs = selection.args;
            String[] whereArgsArray = whereArgs.toArray(new String[whereArgs.size()]);
            String groupBy = null;
            String having = null;
            String orderBy = this.buildOrderBy(sortOrder);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", whereClause);
                String.format("orderBy: %s", orderBy);
            }

            // SQLiteDatabase.query treats empty where and orderBy strings as absent, so null
            // criteria return every tax row in unspecified order.
            cur = db.query("tax", columns, whereClause, whereArgsArray, groupBy, having, orderBy);
            int count = cur.getCount();
            cur.moveToFirst();


            // offset is 0 and total equals count, so the loop below reads every row from the
            // first; 5 matching rows give 5 records and a count of 5.
            Integer offset = 0;
            Integer total = count;
            Integer numRows = count;

            List<DAOTaxImpl> records = new ArrayList<DAOTaxImpl>(numRows);
            try {
                int i=0;
                // The size check also ends the loop once count records are read.
                while (!cur.isAfterLast() && records.size() < total) {
                    if(i >= offset) {
                        records.add(readTax(cur, fieldSelection));
                    }
                    i++;
                    cur.moveToNext();
                }
                // The cursor is closed here and the variable cleared so the finally block does not
                // close it again; on any failure it is still open and the finally block closes it.
                cur.close();
                cur = null;

                ret = new PagedResult<DAOTaxImpl>(count, records);
            } catch (Throwable ex) {
                throw new DataAccessException(ex);
            }

            return ret;

        } finally {
            if(cur != null) {
                cur.close();
            }

            if (Log.isLoggable(TAG, Log.INFO)) {
                long delta = System.currentTimeMillis() - startTime;
            }
        }
    }

    /**
     * Returns the qualified column list for the query. It always starts with tax."id" and then
     * adds each selected field in a fixed order, and the field names must match the ones readTax
     * checks.
     */
    public final String[] buildColumns(FieldSelection items) {
        List<String> ret = l_2.columnListOf("tax.\"id\"");
        if(FieldSelections.isSelected("description", items)) {
            ret.add("tax.\"description\"");
        }
        if(FieldSelections.isSelected("rate", items)) {
            ret.add("tax.\"rate\"");
        }
        if(FieldSelections.isSelected("local", items)) {
            ret.add("tax.\"local\"");
        }
        if(FieldSelections.isSelected("externalId", items)) {
            ret.add("tax.\"externalId\"");
        }
        if(FieldSelections.isSelected("nature", items)) {
            ret.add("tax.\"nature\"");
        }
        if(FieldSelections.isSelected("noFiscalPrint", items)) {
            ret.add("tax.\"noFiscalPrint\"");
        }
        if(FieldSelections.isSelected("noFiscalPrintOnMixedReceipt", items)) {
            ret.add("tax.\"noFiscalPrintOnMixedReceipt\"");
        }
        if(FieldSelections.isSelected("atecoCode", items)) {
            ret.add("tax.\"atecoCode\"");
        }
        if(FieldSelections.isSelected("ventilazione", items)) {
            ret.add("tax.\"ventilazione\"");
        }
        if(FieldSelections.isSelected("clock", items)) {
            ret.add("tax.\"clock\"");
        }
        if(FieldSelections.isSelected("lastUpdate", items)) {
            ret.add("tax.\"lastUpdate\"");
        }
        if(FieldSelections.isSelected("live", items)) {
            ret.add("tax.\"live\"");
        }
        return ret.toArray(new String[ret.size()]);
    }

    /**
     * Builds ORDER BY text from the sort map in its key iteration order; only the Integer value -1
     * gives DESC, and any other value sorts ascending. For example keys description→1 then
     * clock→-1 give tax."description", tax."clock" DESC. A null or empty map gives an empty
     * string, meaning no ordering.
     */
    public final String buildOrderBy(SortOrder sortOrder) {
        String ret = "";
        if(sortOrder != null && sortOrder.size() > 0) {
            boolean sort = true;
            for(String key : sortOrder.keySet()) {
                if(!sort) ret = l_2.concat(ret, ", ");
                ret = a_2.concat(ret, "tax.\"", key, "\"");
                if(sortOrder.get(key) instanceof Integer && sortOrder.get(key).equals(-1)) {
                    ret = l_2.concat(ret, " DESC");
                }
                sort = false;
            }
        }
        return ret;
    }

    /**
     * Builds the WHERE text and arguments from the criteria, joining conditions with AND. Null or
     * empty criteria give empty text and no arguments, so every row matches. Each condition adds
     * its bind arguments in the same order as its placeholders, which keeps text and arguments
     * aligned.
     */
    public final WhereClause buildWhere(TaxCriteria criteria) {
        String where = "";
        LinkedList<String> args = new LinkedList<>();
        if(criteria != null && !criteria.isEmpty()) {
            boolean where2 = false;
            if(criteria.ids != null) {
                // An empty ids array gives 0=1, so no row matches, rather than an invalid IN ().
                if(criteria.ids.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    where = l_2.concat(where, "tax.\"id\" IN (");
                    // the step adds the value to the bind arguments and returns the next index
                    for (int i = 0; i < criteria.ids.length; i = o0_2.addBindArg(criteria.ids[i], args, i, 1)) {
                        if(i > 0) where = l_2.concat(where, ",");
                        where = l_2.concat(where, "?");
                    }
                    where = l_2.concat(where, ")");
                }
                where2 = true;
             }
            // The description goes to LIKE unchanged, so callers add any % or _ wildcards
            // themselves. Without them it matches the whole text only, case-insensitively for
            // ASCII under SQLite's default LIKE.
            if(criteria.description != null) {
                if (where2) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "tax.\"description\" LIKE ?");
                args.add(String.valueOf(criteria.description));
                where2 = true;
             }
            if(criteria.live != null) {
                if (where2) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "tax.\"live\" = ?");
                BindArgs.addBooleanArg(criteria.live, args);
                where2 = true;
             }
            // clockFrom and clockTo form a half-open range: clockFrom 10 and clockTo 20 select
            // integer clock values 11 through 20.
            if(criteria.clockFrom != null) {
                if (where2) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "tax.\"clock\" > ?");
                args.add(String.valueOf(criteria.clockFrom));
                where2 = true;
             }
            // zeroClock adds its own strict lower bound, and with clockFrom also set both must
            // hold, so the larger of the two decides.
            if(criteria.zeroClock != null) {
                if (where2) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "tax.\"clock\" > ?");
                args.add(String.valueOf(criteria.zeroClock));
                where2 = true;
             }
            if(criteria.clockTo != null) {
                if (where2) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "tax.\"clock\" <= ?");
                args.add(String.valueOf(criteria.clockTo));
                where2 = true;
             }
            if(criteria.clock != null) {
                if (where2) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "tax.\"clock\" = ?");
                args.add(String.valueOf(criteria.clock));
                where2 = true;
             }
            if(criteria.externalIds != null) {
                if (where2) where = l_2.concat(where, " AND ");
                // An empty externalIds array gives 0=1 and so excludes every row whatever the
                // other conditions are.
                if(criteria.externalIds.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    where = l_2.concat(where, "tax.\"externalId\" IN (");
                    for (int i = 0; i < criteria.externalIds.length; i = o0_2.addBindArg(criteria.externalIds[i], args, i, 1)) {
                        if(i > 0) where = l_2.concat(where, ",");
                        where = l_2.concat(where, "?");
                    }
                    where = l_2.concat(where, ")");
                }
                where2 = true;
             }
            if(criteria.local != null) {
                if (where2) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "tax.\"local\" = ?");
                BindArgs.addBooleanArg(criteria.local, args);
            }
        }
        return new WhereClause(where, args, 0);
    }
}
