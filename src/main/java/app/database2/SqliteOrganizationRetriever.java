/*
 * Reads rows of the SQLite organization table into DAOOrganizationImpl objects and returns them as
 * a PagedResult. fetch builds three query parts: the projection from the FieldSelection through
 * columns, the selection and bind arguments from the ReconciliationCriteria through whereClause,
 * and the ordering from the SortOrder through orderClause. It then runs one query and maps each
 * row with readOrganization. columns and readOrganization test the same field names, so a field is
 * read only when its column was projected. Adding a field means changing both methods and the
 * DAOOrganizationImpl constructor call. The only state is the database handle given to the
 * constructor.
 */
package app.database2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.a_2;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.organization.entity.impl.DAOOrganizationImpl;

import paging.PagedResult;

import app.receipt.fetch.ReceiptFetcher;
import app.context.ReconciliationCriteria;
import app.context.ReconciliationCriteriaImpl;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Each call to fetch builds its own query, cursor and list; calls share nothing but the database
 * handle.
 */
public final class SqliteOrganizationRetriever implements ReceiptFetcher {
    /**
     * Tag passed to Log.isLoggable to gate the debug and info branches in fetch.
     */
    public static final String TAG = "SQLITE_RETRIEVE";
    /**
     * Handle every query runs against; this class only reads through it, and nothing here opens or
     * closes it.
     */
    public final SQLiteDatabase database;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * The database must be open when fetch runs, because SQLiteDatabase.query throws
     * IllegalStateException on a closed handle.
     */
    public SqliteOrganizationRetriever(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Builds the three query parts, runs the query and copies rows from the first onward into a
     * list whose capacity and limit are the row count, so with a zero offset every row the cursor
     * holds is mapped. Failures while building the parts or running the query propagate unchanged.
     * Failures while reading rows, such as a variation value BigDecimal cannot parse, are wrapped
     * in DataAccessException.
     */
    @Override
    public final PagedResult fetch(FieldSelection fieldSelection, SortOrder sortOrder, ReconciliationCriteria reconciliationCriteria) throws DataAccessException {
        System.currentTimeMillis();
        int index = 0;
        Cursor cursor = null;
        PagedResult result;
        try {
            // number of leading rows to skip before collecting results
            Integer offset = 0;
            // Projection and row mapping both come from fieldSelection, so the cursor holds the
            // columns readOrganization will look up.
            String[] columns = columns(fieldSelection);
            WhereClause whereClause = whereClause(reconciliationCriteria);
            String selection = whereClause.selection;
            // Arguments are copied in list order, which is the order whereClause appended them, so
            // they line up with the ? placeholders from left to right.
            String[] selectionArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            String orderBy = orderClause(sortOrder);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", selection);
                String.format("orderBy: %s", orderBy);
            }
            // Group-by and having are not used, and orderBy is an empty string when no sort keys
            // are given.
            cursor = this.database.query("organization", columns, selection, selectionArgs, null, null, orderBy);
            int count = cursor.getCount();
            // A new cursor sits before its first row, so this move is needed before reading. On an
            // empty result the move fails and isAfterLast is true, so the loop never runs and the
            // result is PagedResult(0, []).
            cursor.moveToFirst();
            Integer total = count;
            // The list's capacity and the loop's upper bound are both the full row count, so the
            // list never grows past what the cursor holds.
            List list = new ArrayList(total.intValue());
            try {
                while (!cursor.isAfterLast() && list.size() < total.intValue()) {
                    // Rows before offset are stepped over but still counted in index. Example:
                    // offset 2 over 5 rows would skip rows 0 and 1 and keep rows 2 to 4; with
                    // offset 0 every row is kept.
                    if (index >= offset.intValue()) {
                        list.add(readOrganization(cursor, fieldSelection));
                    }
                    index++;
                    cursor.moveToNext();
                }
                cursor.close();
                // The total given to PagedResult is the row count of the whole query, whatever the
                // list holds.
                result = new PagedResult(Integer.valueOf(count), list);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } catch (Throwable e) {
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
            throw e;
        }
        cursor.close();
        if (Log.isLoggable(TAG, Log.INFO)) {
            System.currentTimeMillis();
        }
        return result;
    }

    /**
     * Maps the cursor's current row to a DAOOrganizationImpl; the cursor must already be on a row.
     * Every field but id is read only when fieldSelection selects it and its column value is not
     * SQL NULL, and is null otherwise. A null field can therefore mean either that it was not
     * selected or that it was stored as NULL.
     */
    public static DAOOrganizationImpl readOrganization(Cursor cursor, FieldSelection fieldSelection) {
        Boolean local;
        Date lastUpdate;
        Long clock;
        Boolean live;
        String name;
        String street;
        String city;
        String zipcode;
        String district;
        BigDecimal variation1;
        BigDecimal variation2;
        String vatNumber;
        String phoneNumber;
        Boolean splitPayment;
        String email;
        String note;
        String taxCode;
        String country;
        String eInvoiceCode;
        String pec;
        String idSalesMode;
        String bankAccountHolder;
        String bankAccountInstitute;
        String bankAccountIBAN;
        BigDecimal variation3;
        BigDecimal variation4;
        // Stays false unless the stored live integer is non-zero.
        boolean liveFlag = false;
        // id is not checked against fieldSelection because columns puts it first in every
        // projection.
        String id = !cursor.isNull(cursor.getColumnIndex("id")) ? cursor.getString(cursor.getColumnIndex("id")) : null;
        if (FieldSelections.isSelected("name", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("name"))) {
            name = cursor.getString(cursor.getColumnIndex("name"));
        } else {
            name = null;
        }
        if (FieldSelections.isSelected("street", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("street"))) {
            street = cursor.getString(cursor.getColumnIndex("street"));
        } else {
            street = null;
        }
        if (FieldSelections.isSelected("city", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("city"))) {
            city = cursor.getString(cursor.getColumnIndex("city"));
        } else {
            city = null;
        }
        if (FieldSelections.isSelected("zipcode", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("zipcode"))) {
            zipcode = cursor.getString(cursor.getColumnIndex("zipcode"));
        } else {
            zipcode = null;
        }
        if (FieldSelections.isSelected("district", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("district"))) {
            district = cursor.getString(cursor.getColumnIndex("district"));
        } else {
            district = null;
        }
        if (FieldSelections.isSelected("vatNumber", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("vatNumber"))) {
            vatNumber = cursor.getString(cursor.getColumnIndex("vatNumber"));
        } else {
            vatNumber = null;
        }
        if (FieldSelections.isSelected("phoneNumber", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("phoneNumber"))) {
            phoneNumber = cursor.getString(cursor.getColumnIndex("phoneNumber"));
        } else {
            phoneNumber = null;
        }
        if (FieldSelections.isSelected("email", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("email"))) {
            email = cursor.getString(cursor.getColumnIndex("email"));
        } else {
            email = null;
        }
        if (FieldSelections.isSelected("note", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("note"))) {
            note = cursor.getString(cursor.getColumnIndex("note"));
        } else {
            note = null;
        }
        if (FieldSelections.isSelected("taxCode", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("taxCode"))) {
            taxCode = cursor.getString(cursor.getColumnIndex("taxCode"));
        } else {
            taxCode = null;
        }
        if (FieldSelections.isSelected("local", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("local"))) {
            // Booleans are stored as integers: 0 maps to false and any other value, such as 1 or
            // 2, maps to true.
            local = Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("local")) != 0);
        } else {
            local = null;
        }
        if (FieldSelections.isSelected("variation1", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("variation1"))) {
            // Decimals are read as text and set to five places, rounding half up. For example
            // "0.1234567" becomes 0.12346, "2.000005" becomes 2.00001 and "10" becomes 10.00000.
            // Text BigDecimal cannot parse throws NumberFormatException, which fetch wraps.
            variation1 = new BigDecimal(cursor.getString(cursor.getColumnIndex("variation1"))).setScale(5, RoundingMode.HALF_UP);
        } else {
            variation1 = null;
        }
        if (FieldSelections.isSelected("variation2", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("variation2"))) {
            variation2 = new BigDecimal(cursor.getString(cursor.getColumnIndex("variation2"))).setScale(5, RoundingMode.HALF_UP);
        } else {
            variation2 = null;
        }
        if (FieldSelections.isSelected("variation3", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("variation3"))) {
            variation3 = new BigDecimal(cursor.getString(cursor.getColumnIndex("variation3"))).setScale(5, RoundingMode.HALF_UP);
        } else {
            variation3 = null;
        }
        if (FieldSelections.isSelected("variation4", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("variation4"))) {
            variation4 = new BigDecimal(cursor.getString(cursor.getColumnIndex("variation4"))).setScale(5, RoundingMode.HALF_UP);
        } else {
            variation4 = null;
        }
        if (FieldSelections.isSelected("country", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("country"))) {
            country = cursor.getString(cursor.getColumnIndex("country"));
        } else {
            country = null;
        }
        if (FieldSelections.isSelected("eInvoiceCode", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("eInvoiceCode"))) {
            eInvoiceCode = cursor.getString(cursor.getColumnIndex("eInvoiceCode"));
        } else {
            eInvoiceCode = null;
        }
        if (FieldSelections.isSelected("pec", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("pec"))) {
            pec = cursor.getString(cursor.getColumnIndex("pec"));
        } else {
            pec = null;
        }
        if (FieldSelections.isSelected("splitPayment", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("splitPayment"))) {
            splitPayment = Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("splitPayment")) != 0);
        } else {
            splitPayment = null;
        }
        if (FieldSelections.isSelected("idSalesMode", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idSalesMode"))) {
            idSalesMode = cursor.getString(cursor.getColumnIndex("idSalesMode"));
        } else {
            idSalesMode = null;
        }
        if (FieldSelections.isSelected("bankAccountHolder", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("bankAccountHolder"))) {
            bankAccountHolder = cursor.getString(cursor.getColumnIndex("bankAccountHolder"));
        } else {
            bankAccountHolder = null;
        }
        if (FieldSelections.isSelected("bankAccountInstitute", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("bankAccountInstitute"))) {
            bankAccountInstitute = cursor.getString(cursor.getColumnIndex("bankAccountInstitute"));
        } else {
            bankAccountInstitute = null;
        }
        if (FieldSelections.isSelected("bankAccountIBAN", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("bankAccountIBAN"))) {
            bankAccountIBAN = cursor.getString(cursor.getColumnIndex("bankAccountIBAN"));
        } else {
            bankAccountIBAN = null;
        }
        if (FieldSelections.isSelected("clock", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("clock"))) {
            // clock is read through CursorLongs by column name instead of by the index used
            // elsewhere.
            clock = Long.valueOf(CursorLongs.getLong(cursor, "clock"));
        } else {
            clock = null;
        }
        if (FieldSelections.isSelected("lastUpdate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))) {
            // The long from CursorDates.getScaledLong with factor 1000 is taken by Date as
            // milliseconds since the epoch.
            lastUpdate = new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L));
        } else {
            lastUpdate = null;
        }
        if (FieldSelections.isSelected("live", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("live"))) {
            if (cursor.getInt(cursor.getColumnIndex("live")) != 0) {
                liveFlag = true;
            }
            live = Boolean.valueOf(liveFlag);
        } else {
            live = null;
        }
        // Argument order must match the DAOOrganizationImpl constructor. Many neighbouring
        // arguments share the type String or BigDecimal, so swapping two of them still compiles.
        return new DAOOrganizationImpl(id, name, street, city, zipcode, district, vatNumber, phoneNumber, email, note, taxCode, local, variation1, variation2, variation3, variation4, country, eInvoiceCode, pec, splitPayment, idSalesMode, bankAccountHolder, bankAccountInstitute, bankAccountIBAN, clock, lastUpdate, live);
    }

    /**
     * Builds the ORDER BY text in the order sortOrder's keySet yields the keys. Each key becomes a
     * quoted column qualified by the table name. Only an Integer value of -1 adds DESC; any other
     * value keeps SQL's default ascending order. Example: name→1 then clock→-1 gives
     * organization."name", organization."clock" DESC. A null or empty sortOrder yields an empty
     * string.
     */
    public final String orderClause(SortOrder sortOrder) {
        boolean first = true;
        String orderBy = "";
        if (sortOrder != null && sortOrder.size() > 0) {
            for (String key : sortOrder.keySet()) {
                // first keeps a comma from coming before the first key, so commas appear only
                // between keys.
                if (!first) {
                    orderBy = l_2.concat(orderBy, ", ");
                }
                orderBy = a_2.concat(orderBy, "organization.\"", key, "\"");
                // Only an Integer -1 counts. A Long or Double -1 fails the instanceof test and
                // sorts ascending.
                if ((sortOrder.get(key) instanceof Integer) && sortOrder.get(key).equals(-1)) {
                    orderBy = l_2.concat(orderBy, " DESC");
                }
                first = false;
            }
        }
        return orderBy;
    }

    /**
     * Turns reconciliationCriteria into a selection string and a list of bind arguments. Each
     * criterion that is set adds one term, and hasCondition records whether a term already exists
     * so AND goes only between terms. Placeholders and arguments are appended in the same
     * sequence, so moving a block means moving both. Example: ids ["7"], enabled set and label "X"
     * give organization."id" IN (?) AND organization."live" = ? AND organization."taxCode" = ?,
     * bound to "7", the enabled argument and "X" in that order.
     */
    public final WhereClause whereClause(ReconciliationCriteria reconciliationCriteria) {
        String where = "";
        LinkedList args = new LinkedList();
        boolean hasCondition = false;
        // Null or empty criteria yield an empty selection and no arguments; isEmpty decides what
        // counts as empty.
        if (reconciliationCriteria == null || reconciliationCriteria.isEmpty()) {
            return new WhereClause(where, args, 0);
        }
        String[] ids = reconciliationCriteria.ids;
        // A null ids array adds no term. An empty array adds 0=1, which matches no row, so asking
        // for no ids returns nothing rather than everything.
        if (ids != null) {
            if (ids.length == 0) {
                where = "0=1";
            } else {
                where = "organization.\"id\" IN (";
                // o0_2.addBindArg adds the id to the bind arguments and returns the next index
                for (int i = 0; i < reconciliationCriteria.ids.length; i = o0_2.addBindArg(reconciliationCriteria.ids[i], args, i, 1)) {
                    // A comma goes before every placeholder except the first, giving one ? per id;
                    // for example, three ids yield IN (?,?,?).
                    if (i > 0) {
                        where = l_2.concat(where, ",");
                    }
                    where = l_2.concat(where, "?");
                }
                where = l_2.concat(where, ")");
            }
            hasCondition = true;
        }
        // idReconciliationTax excludes the row whose id equals its string form.
        if (reconciliationCriteria.idReconciliationTax != null) {
            if (hasCondition) {
                where = l_2.concat(where, " AND ");
            }
            where = l_2.concat(where, "organization.\"id\" <> ?");
            args.add(String.valueOf(reconciliationCriteria.idReconciliationTax));
            hasCondition = true;
        }
        // idDepartment is compared with the vatNumber column, not with any department column.
        if (reconciliationCriteria.idDepartment != null) {
            if (hasCondition) {
                where = l_2.concat(where, " AND ");
            }
            where = l_2.concat(where, "organization.\"vatNumber\" = ?");
            args.add(String.valueOf(reconciliationCriteria.idDepartment));
            hasCondition = true;
        }
        // dateRange must be a ReconciliationCriteriaImpl, or the casts throw ClassCastException.
        // The group is added only if idOne, idTwo or idThree is set. Its LIKE terms are joined by
        // OR inside parentheses, so the group acts as one condition among the AND terms. For
        // example, idOne and idThree give (organization."name" LIKE ? OR organization."taxCode"
        // LIKE ?).
        if (reconciliationCriteria.dateRange != null && (((ReconciliationCriteriaImpl) reconciliationCriteria.dateRange).idOne != null || ((ReconciliationCriteriaImpl) reconciliationCriteria.dateRange).idTwo != null || ((ReconciliationCriteriaImpl) reconciliationCriteria.dateRange).idThree != null)) {
            if (hasCondition) {
                where = l_2.concat(where, " AND ");
            }
            // group starts from the text built so far, so once the terms and closing parenthesis
            // are added it replaces where as a whole.
            String group = l_2.concat(where, "(");
            // hasTerm puts OR only between the LIKE terms that are present.
            boolean hasTerm = false;
            if (((ReconciliationCriteriaImpl) reconciliationCriteria.dateRange).idOne != null) {
                group = l_2.concat(group, "organization.\"name\" LIKE ?");
                // Values are bound as given, so any LIKE wildcards must already be in the
                // criterion.
                args.add(String.valueOf(((ReconciliationCriteriaImpl) reconciliationCriteria.dateRange).idOne));
                hasTerm = true;
            }
            if (((ReconciliationCriteriaImpl) reconciliationCriteria.dateRange).idTwo != null) {
                if (hasTerm) {
                    group = l_2.concat(group, " OR ");
                }
                group = l_2.concat(group, "organization.\"vatNumber\" LIKE ?");
                args.add(String.valueOf(((ReconciliationCriteriaImpl) reconciliationCriteria.dateRange).idTwo));
                hasTerm = true;
            }
            if (((ReconciliationCriteriaImpl) reconciliationCriteria.dateRange).idThree != null) {
                if (hasTerm) {
                    group = l_2.concat(group, " OR ");
                }
                group = l_2.concat(group, "organization.\"taxCode\" LIKE ?");
                args.add(String.valueOf(((ReconciliationCriteriaImpl) reconciliationCriteria.dateRange).idThree));
            }
            where = l_2.concat(group, ")");
            hasCondition = true;
        }
        if (reconciliationCriteria.enabled != null) {
            if (hasCondition) {
                where = l_2.concat(where, " AND ");
            }
            where = l_2.concat(where, "organization.\"live\" = ?");
            // Unlike the other terms, the bound value for live comes from BindArgs.addBooleanArg,
            // which is given args.
            BindArgs.addBooleanArg(reconciliationCriteria.enabled, args);
            hasCondition = true;
        }
        // fromTimestamp and minValue both add a strict clock > ? term. When both are set, both
        // terms apply, so fromTimestamp 5 with minValue 8 keeps only clocks above 8.
        if (reconciliationCriteria.fromTimestamp != null) {
            if (hasCondition) {
                where = l_2.concat(where, " AND ");
            }
            where = l_2.concat(where, "organization.\"clock\" > ?");
            args.add(String.valueOf(reconciliationCriteria.fromTimestamp));
            hasCondition = true;
        }
        if (reconciliationCriteria.label != null) {
            if (hasCondition) {
                where = l_2.concat(where, " AND ");
            }
            where = l_2.concat(where, "organization.\"taxCode\" = ?");
            args.add(String.valueOf(reconciliationCriteria.label));
            hasCondition = true;
        }
        // flagOne and flagTwo add a term only when TRUE; FALSE and null add nothing. Their IS NULL
        // terms bind no argument.
        if (reconciliationCriteria.flagOne != null && reconciliationCriteria.flagOne.booleanValue()) {
            if (hasCondition) {
                where = l_2.concat(where, " AND ");
            }
            where = l_2.concat(where, "organization.\"taxCode\" IS NULL");
            hasCondition = true;
        }
        if (reconciliationCriteria.flagTwo != null && reconciliationCriteria.flagTwo.booleanValue()) {
            if (hasCondition) {
                where = l_2.concat(where, " AND ");
            }
            where = l_2.concat(where, "organization.\"vatNumber\" IS NULL");
            hasCondition = true;
        }
        if (reconciliationCriteria.minValue != null) {
            if (hasCondition) {
                where = l_2.concat(where, " AND ");
            }
            where = l_2.concat(where, "organization.\"clock\" > ?");
            args.add(String.valueOf(reconciliationCriteria.minValue));
            hasCondition = true;
        }
        // The lower bound is exclusive and this upper bound is inclusive, so minValue 10 with
        // maxValue 20 keeps integer clocks 11 through 20.
        if (reconciliationCriteria.maxValue != null) {
            if (hasCondition) {
                where = l_2.concat(where, " AND ");
            }
            where = l_2.concat(where, "organization.\"clock\" <= ?");
            args.add(String.valueOf(reconciliationCriteria.maxValue));
            hasCondition = true;
        }
        // offsetValue requires an exact clock match.
        if (reconciliationCriteria.offsetValue != null) {
            if (hasCondition) {
                where = l_2.concat(where, " AND ");
            }
            where = l_2.concat(where, "organization.\"clock\" = ?");
            args.add(String.valueOf(reconciliationCriteria.offsetValue));
        }
        return new WhereClause(where, args, 0);
    }

    /**
     * Builds fetch's projection from fieldSelection in a fixed column order, with each column
     * quoted and qualified by the table name. The field names tested here must stay identical to
     * those tested in readOrganization. Otherwise a selected field would be looked up in a column
     * the cursor does not hold.
     */
    public final String[] columns(FieldSelection fieldSelection) {
        // the id column is always selected
        LinkedList columnList = l_2.columnListOf("organization.\"id\"");
        if (FieldSelections.isSelected("name", fieldSelection)) {
            columnList.add("organization.\"name\"");
        }
        if (FieldSelections.isSelected("street", fieldSelection)) {
            columnList.add("organization.\"street\"");
        }
        if (FieldSelections.isSelected("city", fieldSelection)) {
            columnList.add("organization.\"city\"");
        }
        if (FieldSelections.isSelected("zipcode", fieldSelection)) {
            columnList.add("organization.\"zipcode\"");
        }
        if (FieldSelections.isSelected("district", fieldSelection)) {
            columnList.add("organization.\"district\"");
        }
        if (FieldSelections.isSelected("vatNumber", fieldSelection)) {
            columnList.add("organization.\"vatNumber\"");
        }
        if (FieldSelections.isSelected("phoneNumber", fieldSelection)) {
            columnList.add("organization.\"phoneNumber\"");
        }
        if (FieldSelections.isSelected("email", fieldSelection)) {
            columnList.add("organization.\"email\"");
        }
        if (FieldSelections.isSelected("note", fieldSelection)) {
            columnList.add("organization.\"note\"");
        }
        if (FieldSelections.isSelected("taxCode", fieldSelection)) {
            columnList.add("organization.\"taxCode\"");
        }
        if (FieldSelections.isSelected("local", fieldSelection)) {
            columnList.add("organization.\"local\"");
        }
        if (FieldSelections.isSelected("variation1", fieldSelection)) {
            columnList.add("organization.\"variation1\"");
        }
        if (FieldSelections.isSelected("variation2", fieldSelection)) {
            columnList.add("organization.\"variation2\"");
        }
        if (FieldSelections.isSelected("variation3", fieldSelection)) {
            columnList.add("organization.\"variation3\"");
        }
        if (FieldSelections.isSelected("variation4", fieldSelection)) {
            columnList.add("organization.\"variation4\"");
        }
        if (FieldSelections.isSelected("country", fieldSelection)) {
            columnList.add("organization.\"country\"");
        }
        if (FieldSelections.isSelected("eInvoiceCode", fieldSelection)) {
            columnList.add("organization.\"eInvoiceCode\"");
        }
        if (FieldSelections.isSelected("pec", fieldSelection)) {
            columnList.add("organization.\"pec\"");
        }
        if (FieldSelections.isSelected("splitPayment", fieldSelection)) {
            columnList.add("organization.\"splitPayment\"");
        }
        if (FieldSelections.isSelected("idSalesMode", fieldSelection)) {
            columnList.add("organization.\"idSalesMode\"");
        }
        if (FieldSelections.isSelected("bankAccountHolder", fieldSelection)) {
            columnList.add("organization.\"bankAccountHolder\"");
        }
        if (FieldSelections.isSelected("bankAccountInstitute", fieldSelection)) {
            columnList.add("organization.\"bankAccountInstitute\"");
        }
        if (FieldSelections.isSelected("bankAccountIBAN", fieldSelection)) {
            columnList.add("organization.\"bankAccountIBAN\"");
        }
        if (FieldSelections.isSelected("clock", fieldSelection)) {
            columnList.add("organization.\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
            columnList.add("organization.\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", fieldSelection)) {
            columnList.add("organization.\"live\"");
        }
        // The array follows the order of the checks above. readOrganization finds columns by name,
        // so reordering the checks does not change what it reads.
        return (String[]) columnList.toArray(new String[columnList.size()]);
    }
}
