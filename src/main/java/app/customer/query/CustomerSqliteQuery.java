/*
 * Reads rows of the SQLite "customer" table into DAOCustomerImpl objects, shaped by a field
 * selection, a sort order and a filter. query builds the projection with buildColumns, the
 * selection text and bind values with buildWhere, and the ORDER BY text with buildOrderBy, then
 * calls database.query. It maps each row through readCustomer and returns all rows, with the
 * cursor's row count as the total, in a PagedResult. buildColumns and readCustomer check the same
 * FieldSelection, so a field is read only when its column was requested, and unselected fields
 * come back null. The static date format is shared by every caller and is used only under its own
 * lock.
 */
package app.customer.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.customer.entity.impl.DAOCustomerImpl;

import binding.query.BindingRetriever;
import app.filter.model.ReconciliationFilter;
import app.filter.model.TaxFilterImpl2;
import paging.PagedResult;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Runs BindingRetriever queries against one SQLiteDatabase; apart from that reference, every
 * instance relies only on the static date format.
 */
public final class CustomerSqliteQuery implements BindingRetriever {

    /**
     * Parses the dateOfBirth text written as year-month-day, a literal T, then hours, minutes,
     * seconds and milliseconds. SimpleDateFormat is not thread-safe, and this single static
     * instance is shared by every query, so any new use must synchronize on it as readCustomer
     * does.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    /**
     * Database every query runs against, fixed at construction; this class neither opens nor
     * closes it.
     */
    public final SQLiteDatabase database;


    /**
     * Tag whose DEBUG and INFO levels gate the logging branches in query.
     */
    public static final String TAG = "SQLITE_RETRIEVE";
    /**
     * Maps the cursor's current row to a DAOCustomerImpl without moving the cursor, since query
     * handles positioning. Each field except id is read only if the selection names it and its
     * column is not SQL NULL; otherwise it stays null, so a null can mean either not selected or
     * empty. A bad date becomes null, but an unknown enum name or a malformed decimal throws, and
     * query wraps that in DataAccessException.
     */
    public static DAOCustomerImpl readCustomer(Cursor cursor, FieldSelection selectedFields_) {

        // retrieve field id
        String id;
        // id is read without consulting the selection, so every projection must contain the id
        // column; buildColumns supplies it with no selection check.
        if (!cursor.isNull(cursor.getColumnIndex("id"))) {
            id = cursor.getString(cursor.getColumnIndex("id"));
        } else {
            id = null;
        }

        // retrieve field idOrganization
        String idOrganization;
        if (FieldSelections.isSelected("idOrganization", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("idOrganization"))) {
            idOrganization = cursor.getString(cursor.getColumnIndex("idOrganization"));
        } else {
            idOrganization = null;
        }

        // retrieve field name
        String name;
        if (FieldSelections.isSelected("name", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("name"))) {
            name = cursor.getString(cursor.getColumnIndex("name"));
        } else {
            name = null;
        }

        // retrieve field dateOfBirth
        java.util.Date dateOfBirth;
        if (FieldSelections.isSelected("dateOfBirth", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("dateOfBirth"))) {
            String value_dateOfBirth = cursor.getString(cursor.getColumnIndex("dateOfBirth"));
            try {
                // Holds the shared format's monitor for the parse, because concurrent parses on
                // one SimpleDateFormat can corrupt its internal calendar and return wrong dates.
                synchronized (dateFormat) {
                    dateOfBirth = dateFormat.parse(value_dateOfBirth);
                }
            } catch (ParseException e_dateOfBirth) {
                dateOfBirth = null;
            }
        } else {
            dateOfBirth = null;
        }

        // retrieve field gender
        com.torvifen.fenlevia.dal.customer.entity.enumeration.DAOCustomerGender gender;
        if (FieldSelections.isSelected("gender", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("gender"))) {
            String value_gender = cursor.getString(cursor.getColumnIndex("gender"));
            // valueOf needs the stored text to equal a constant name exactly, case included; any
            // other value throws IllegalArgumentException and aborts the whole query.
            gender = com.torvifen.fenlevia.dal.customer.entity.enumeration.DAOCustomerGender.valueOf(value_gender);
        } else {
            gender = null;
        }

        // retrieve field vatNumber
        String vatNumber;
        if (FieldSelections.isSelected("vatNumber", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("vatNumber"))) {
            vatNumber = cursor.getString(cursor.getColumnIndex("vatNumber"));
        } else {
            vatNumber = null;
        }

        // retrieve field taxCode
        String taxCode;
        if (FieldSelections.isSelected("taxCode", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("taxCode"))) {
            taxCode = cursor.getString(cursor.getColumnIndex("taxCode"));
        } else {
            taxCode = null;
        }

        // retrieve field street
        String street;
        if (FieldSelections.isSelected("street", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("street"))) {
            street = cursor.getString(cursor.getColumnIndex("street"));
        } else {
            street = null;
        }

        // retrieve field city
        String city;
        if (FieldSelections.isSelected("city", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("city"))) {
            city = cursor.getString(cursor.getColumnIndex("city"));
        } else {
            city = null;
        }

        // retrieve field zipcode
        String zipcode;
        if (FieldSelections.isSelected("zipcode", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("zipcode"))) {
            zipcode = cursor.getString(cursor.getColumnIndex("zipcode"));
        } else {
            zipcode = null;
        }

        // retrieve field district
        String district;
        if (FieldSelections.isSelected("district", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("district"))) {
            district = cursor.getString(cursor.getColumnIndex("district"));
        } else {
            district = null;
        }

        // retrieve field country
        String country;
        if (FieldSelections.isSelected("country", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("country"))) {
            country = cursor.getString(cursor.getColumnIndex("country"));
        } else {
            country = null;
        }

        // retrieve field phoneNumber
        String phoneNumber;
        if (FieldSelections.isSelected("phoneNumber", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("phoneNumber"))) {
            phoneNumber = cursor.getString(cursor.getColumnIndex("phoneNumber"));
        } else {
            phoneNumber = null;
        }

        // retrieve field email
        String email;
        if (FieldSelections.isSelected("email", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("email"))) {
            email = cursor.getString(cursor.getColumnIndex("email"));
        } else {
            email = null;
        }

        // retrieve field variation1
        java.math.BigDecimal variation1;
        if (FieldSelections.isSelected("variation1", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("variation1"))) {
            String value_variation1 = cursor.getString(cursor.getColumnIndex("variation1"));
            // Decimal text is normalised to five fractional digits with half-up rounding, so
            // "1.234565" becomes 1.23457 and "2" becomes 2.00000; text that is not a number throws
            // NumberFormatException.
            variation1 = new BigDecimal(value_variation1).setScale((5), RoundingMode.HALF_UP);
        } else {
            variation1 = null;
        }

        // retrieve field variation2
        java.math.BigDecimal variation2;
        if (FieldSelections.isSelected("variation2", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("variation2"))) {
            String value_variation2 = cursor.getString(cursor.getColumnIndex("variation2"));
            variation2 = new BigDecimal(value_variation2).setScale((5), RoundingMode.HALF_UP);
        } else {
            variation2 = null;
        }

        // retrieve field variation3
        java.math.BigDecimal variation3;
        if (FieldSelections.isSelected("variation3", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("variation3"))) {
            String value_variation3 = cursor.getString(cursor.getColumnIndex("variation3"));
            variation3 = new BigDecimal(value_variation3).setScale((5), RoundingMode.HALF_UP);
        } else {
            variation3 = null;
        }

        // retrieve field variation4
        java.math.BigDecimal variation4;
        if (FieldSelections.isSelected("variation4", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("variation4"))) {
            String value_variation4 = cursor.getString(cursor.getColumnIndex("variation4"));
            variation4 = new BigDecimal(value_variation4).setScale((5), RoundingMode.HALF_UP);
        } else {
            variation4 = null;
        }

        // retrieve field note
        String note;
        if (FieldSelections.isSelected("note", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("note"))) {
            note = cursor.getString(cursor.getColumnIndex("note"));
        } else {
            note = null;
        }

        // retrieve field activationDate
        java.util.Date activationDate;
        if (FieldSelections.isSelected("activationDate", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("activationDate"))) {
            // The long from CursorDates.getScaledLong goes to Date(long), which counts
            // milliseconds since the epoch; unlike dateOfBirth, this column is not parsed as
            // formatted text.
            long value_activationDate = CursorDates.getScaledLong(cursor, "activationDate", 1000L);
            activationDate = new java.util.Date(value_activationDate);
        } else {
            activationDate = null;
        }

        // retrieve field activationChannel
        com.torvifen.fenlevia.dal.customer.entity.enumeration.DAOCustomerChannel activationChannel;
        if (FieldSelections.isSelected("activationChannel", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("activationChannel"))) {
            String value_activationChannel = cursor.getString(cursor.getColumnIndex("activationChannel"));
            // The same exact-name rule as for gender applies here; an unknown channel name throws.
            activationChannel = com.torvifen.fenlevia.dal.customer.entity.enumeration.DAOCustomerChannel.valueOf(value_activationChannel);
        } else {
            activationChannel = null;
        }

        // retrieve field externalId
        String externalId;
        if (FieldSelections.isSelected("externalId", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("externalId"))) {
            externalId = cursor.getString(cursor.getColumnIndex("externalId"));
        } else {
            externalId = null;
        }

        // retrieve field local
        java.lang.Boolean local;
        if (FieldSelections.isSelected("local", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("local"))) {
            int value_local = cursor.getInt(cursor.getColumnIndex("local"));
            // Any nonzero integer counts as true, so 1 and 2 both give true and only 0 gives
            // false.
            local = (value_local != 0);
        } else {
            local = null;
        }

        // retrieve field idSalesMode
        String idSalesMode;
        if (FieldSelections.isSelected("idSalesMode", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("idSalesMode"))) {
            idSalesMode = cursor.getString(cursor.getColumnIndex("idSalesMode"));
        } else {
            idSalesMode = null;
        }

        // retrieve field bankAccountHolder
        String bankAccountHolder;
        if (FieldSelections.isSelected("bankAccountHolder", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("bankAccountHolder"))) {
            bankAccountHolder = cursor.getString(cursor.getColumnIndex("bankAccountHolder"));
        } else {
            bankAccountHolder = null;
        }

        // retrieve field bankAccountInstitute
        String bankAccountInstitute;
        if (FieldSelections.isSelected("bankAccountInstitute", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("bankAccountInstitute"))) {
            bankAccountInstitute = cursor.getString(cursor.getColumnIndex("bankAccountInstitute"));
        } else {
            bankAccountInstitute = null;
        }

        // retrieve field bankAccountIBAN
        String bankAccountIBAN;
        if (FieldSelections.isSelected("bankAccountIBAN", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("bankAccountIBAN"))) {
            bankAccountIBAN = cursor.getString(cursor.getColumnIndex("bankAccountIBAN"));
        } else {
            bankAccountIBAN = null;
        }

        // retrieve field lotteryCode
        String lotteryCode;
        if (FieldSelections.isSelected("lotteryCode", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("lotteryCode"))) {
            lotteryCode = cursor.getString(cursor.getColumnIndex("lotteryCode"));
        } else {
            lotteryCode = null;
        }

        // retrieve field clock
        java.lang.Long clock;
        if (FieldSelections.isSelected("clock", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("clock"))) {
            // clock stays a Long rather than a Date; it is the same column buildWhere compares
            // with clockAfter.
            clock = CursorLongs.getLong(cursor, "clock");
        } else {
            clock = null;
        }

        // retrieve field lastUpdate
        java.util.Date lastUpdate;
        if (FieldSelections.isSelected("lastUpdate", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))) {
            long value_lastUpdate = CursorDates.getScaledLong(cursor, "lastUpdate", 1000L);
            lastUpdate = new java.util.Date(value_lastUpdate);
        } else {
            lastUpdate = null;
        }

        // retrieve field live
        java.lang.Boolean live;
        if (FieldSelections.isSelected("live", selectedFields_) && !cursor.isNull(cursor.getColumnIndex("live"))) {
            int value_live = cursor.getInt(cursor.getColumnIndex("live"));
            // live follows the same nonzero-is-true rule as local.
            live = (value_live != 0);
        } else {
            live = null;
        }

        // Arguments must follow the constructor's parameter order; the compiler cannot catch two
        // swapped fields of the same type, such as two Strings.
        return new DAOCustomerImpl(id, idOrganization, name, dateOfBirth, gender, vatNumber, taxCode, street, city, zipcode, district, country, phoneNumber, email, variation1, variation2, variation3, variation4, note, activationDate, activationChannel, externalId, local, idSalesMode, bankAccountHolder, bankAccountInstitute, bankAccountIBAN, lotteryCode, clock, lastUpdate, live);

    }

    public CustomerSqliteQuery(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Returns every matching row, with the cursor's row count as the total. Exceptions from the
     * builders or from database.query itself propagate as they are; only failures after the cursor
     * exists, such as while reading rows, become DataAccessException.
     */
    @Override
    public final PagedResult<DAOCustomerImpl> query(FieldSelection selectedFields_, SortOrder sortOrder_, ReconciliationFilter queryFilter) throws DataAccessException {

        System.currentTimeMillis();
        Cursor cursor = null;
        try {

            // The three builders do not depend on each other; their results meet only in the
            // database.query call.
            String[] columns = buildColumns(selectedFields_);
            WhereClause where = buildWhere(queryFilter);
            // Each bind value buildWhere adds itself is already a String, and copying keeps the
            // values in the order of their ? placeholders.
            String[] whereArgs = where.args.toArray(new String[where.args.size()]);
            String orderBy = buildOrderBy(sortOrder_);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where.selection);
                String.format("orderBy: %s", orderBy);
            }


            // Null group-by and having mean no grouping, and an empty orderBy adds no ORDER BY
            // clause.
            cursor = this.database.query("customer", columns, where.selection, whereArgs, null, null, orderBy);
            try {
                // total is the number of matching rows; it also sizes the list and caps the loop.
                Integer total = cursor.getCount();
                // On an empty cursor moveToFirst fails and isAfterLast is already true, so the
                // loop never runs and the result is total 0 with an empty list.
                cursor.moveToFirst();
                List<DAOCustomerImpl> items = new ArrayList<>(total);
                int m_pos = 0;

                // rows before this position are skipped
                Integer offset = 0;

                // With three rows and offset 0, m_pos takes 0, 1 and 2, each passes the offset
                // test, and three items are read before isAfterLast ends the loop.
                while (!cursor.isAfterLast() && items.size() < total) {
                    // Rows whose position is below offset are counted in m_pos but not read; with
                    // offset 0 every row is read.
                    if (m_pos >= offset) {
                        DAOCustomerImpl item = readCustomer(cursor, selectedFields_);
                        items.add(item);
                    }
                    m_pos++;
                    cursor.moveToNext();
                }

                cursor.close();
                return new PagedResult<>(total, items);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            // cursor is still null if database.query threw, so the check prevents a
            // NullPointerException; on every other path the cursor is closed here too.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                Long.valueOf(System.currentTimeMillis());
            }
        }
    }

    /**
     * Builds the projection as table-qualified, quoted column names in a fixed order. readCustomer
     * looks columns up by name, so the order does not matter to it, but each field name tested
     * here must match the one readCustomer tests.
     */
    public final String[] buildColumns(FieldSelection selectedFields_) {
        // The id column string is supplied here without any selection check, which is why
        // readCustomer can read id unconditionally.
        LinkedList<String> columns = l_2.columnListOf("customer.\"id\"");
        if (FieldSelections.isSelected("idOrganization", selectedFields_)) {
            columns.add("customer.\"idOrganization\"");
        }
        if (FieldSelections.isSelected("name", selectedFields_)) {
            columns.add("customer.\"name\"");
        }
        if (FieldSelections.isSelected("dateOfBirth", selectedFields_)) {
            columns.add("customer.\"dateOfBirth\"");
        }
        if (FieldSelections.isSelected("gender", selectedFields_)) {
            columns.add("customer.\"gender\"");
        }
        if (FieldSelections.isSelected("vatNumber", selectedFields_)) {
            columns.add("customer.\"vatNumber\"");
        }
        if (FieldSelections.isSelected("taxCode", selectedFields_)) {
            columns.add("customer.\"taxCode\"");
        }
        if (FieldSelections.isSelected("street", selectedFields_)) {
            columns.add("customer.\"street\"");
        }
        if (FieldSelections.isSelected("city", selectedFields_)) {
            columns.add("customer.\"city\"");
        }
        if (FieldSelections.isSelected("zipcode", selectedFields_)) {
            columns.add("customer.\"zipcode\"");
        }
        if (FieldSelections.isSelected("district", selectedFields_)) {
            columns.add("customer.\"district\"");
        }
        if (FieldSelections.isSelected("country", selectedFields_)) {
            columns.add("customer.\"country\"");
        }
        if (FieldSelections.isSelected("phoneNumber", selectedFields_)) {
            columns.add("customer.\"phoneNumber\"");
        }
        if (FieldSelections.isSelected("email", selectedFields_)) {
            columns.add("customer.\"email\"");
        }
        if (FieldSelections.isSelected("variation1", selectedFields_)) {
            columns.add("customer.\"variation1\"");
        }
        if (FieldSelections.isSelected("variation2", selectedFields_)) {
            columns.add("customer.\"variation2\"");
        }
        if (FieldSelections.isSelected("variation3", selectedFields_)) {
            columns.add("customer.\"variation3\"");
        }
        if (FieldSelections.isSelected("variation4", selectedFields_)) {
            columns.add("customer.\"variation4\"");
        }
        if (FieldSelections.isSelected("note", selectedFields_)) {
            columns.add("customer.\"note\"");
        }
        if (FieldSelections.isSelected("activationDate", selectedFields_)) {
            columns.add("customer.\"activationDate\"");
        }
        if (FieldSelections.isSelected("activationChannel", selectedFields_)) {
            columns.add("customer.\"activationChannel\"");
        }
        if (FieldSelections.isSelected("externalId", selectedFields_)) {
            columns.add("customer.\"externalId\"");
        }
        if (FieldSelections.isSelected("local", selectedFields_)) {
            columns.add("customer.\"local\"");
        }
        if (FieldSelections.isSelected("idSalesMode", selectedFields_)) {
            columns.add("customer.\"idSalesMode\"");
        }
        if (FieldSelections.isSelected("bankAccountHolder", selectedFields_)) {
            columns.add("customer.\"bankAccountHolder\"");
        }
        if (FieldSelections.isSelected("bankAccountInstitute", selectedFields_)) {
            columns.add("customer.\"bankAccountInstitute\"");
        }
        if (FieldSelections.isSelected("bankAccountIBAN", selectedFields_)) {
            columns.add("customer.\"bankAccountIBAN\"");
        }
        if (FieldSelections.isSelected("lotteryCode", selectedFields_)) {
            columns.add("customer.\"lotteryCode\"");
        }
        if (FieldSelections.isSelected("clock", selectedFields_)) {
            columns.add("customer.\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", selectedFields_)) {
            columns.add("customer.\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", selectedFields_)) {
            columns.add("customer.\"live\"");
        }
        // toArray fills the presized array in list order.
        String[] result = new String[columns.size()];
        return columns.toArray(result);
    }


    /**
     * Turns the sort map into an ORDER BY body. Keys are taken in keySet iteration order and
     * inserted verbatim as quoted customer column names. A null or empty map gives the empty
     * string, which leaves results unsorted.
     */
    public final String buildOrderBy(SortOrder sortOrder) {
        String orderBy = "";
        if (sortOrder == null || sortOrder.size() <= 0) {
            return orderBy;
        }
        // comma is true only before the first key and the separator is written only when it is
        // false, so the text never starts with ", ".
        boolean comma = true;
        Iterator it = sortOrder.keySet().iterator();

        while (it.hasNext()) {
            String key = (String) it.next();
            if (!comma) orderBy += ", ";

            orderBy += "customer.\"" + key + "\"";

            // a value of -1 sorts the column descending
            if ((sortOrder.get(key) instanceof Integer) && sortOrder.get(key).equals(-1)) {
                // Only an Integer -1 reaches this line; a Long -1, 1 or any other value leaves the
                // column ascending. For example {name: 1, city: -1}, iterated in that order, gives
                // customer."name", customer."city" DESC.
                orderBy += " DESC";
            }
            comma = false;
        }
        return orderBy;
    }


    /**
     * Each filter part that is set adds one condition, joined by AND, and its values are bound
     * through ? placeholders appended in the same order as the text. A null filter, or one whose
     * parts are all null, gives empty text and no arguments, so the query matches every row.
     */
    public final WhereClause buildWhere(ReconciliationFilter queryFilter) {
        String whereClause = "";
        List<Object> whereArgs = new LinkedList<>();

        // A tax filter with all four fields null still passes this test, but the tax block below
        // then adds nothing, so the selection stays empty.
        if (queryFilter != null
                && (queryFilter.ids != null
                || queryFilter.noPrinter != null
                || queryFilter.printerFlag != null
                || queryFilter.clockAfter != null
                || queryFilter.departmentIds != null
                || queryFilter.taxFilter != null)) {

            // convert filter

            boolean and = false;
            if (queryFilter.ids != null) {
                // An empty but non-null id array means no id is acceptable, so 0=1 makes the query
                // return nothing, while a null array leaves ids unfiltered.
                if (queryFilter.ids.length == 0) {
                    whereClause += "0=1";
                } else {
                    whereClause += "customer.\"id\" IN (";
                    // With two ids the text becomes customer."id" IN (?,?), and both ids are
                    // appended as strings in the same order.
                    for (int idx_ = 0; idx_ < queryFilter.ids.length; idx_++) {
                        if (idx_ > 0) {
                            whereClause += ",";
                        }
                        whereClause += "?";
                        whereArgs.add(String.valueOf(queryFilter.ids[idx_]));
                    }

                    whereClause += ")";
                }
                // and records that a condition has been written, so every later condition gets an
                // AND prefix.
                and = true;
            }

            if (queryFilter.noPrinter != null) {
                if (and) {
                    whereClause += " AND ";
                }
                whereClause += "customer.\"live\" = ?";
                // The filter field noPrinter compares against the "live" column. What BindArgs.addBooleanArg
                // appends is not shown here.
                BindArgs.addBooleanArg(queryFilter.noPrinter, whereArgs);
                and = true;
            }

            if (queryFilter.printerFlag != null) {
                if (and) {
                    whereClause += " AND ";
                }
                whereClause += "customer.\"local\" = ?";
                BindArgs.addBooleanArg(queryFilter.printerFlag, whereArgs);
                and = true;
            }

            if (queryFilter.clockAfter != null) {
                if (and) {
                    whereClause += " AND ";
                }
                // The comparison is strict: with clockAfter 100, a row with clock 100 is excluded
                // and one with clock 101 is kept.
                whereClause += "customer.\"clock\" > ?";
                whereArgs.add(String.valueOf(queryFilter.clockAfter));
                and = true;
            }

            if (queryFilter.departmentIds != null) {
                if (and) {
                    whereClause += " AND ";
                }
                // convert filter
                if (queryFilter.departmentIds.length == 0) {
                    // As with ids, an empty array matches no rows; here the values are compared
                    // with the externalId column.
                    whereClause += "0=1";
                } else {
                    whereClause += "customer.\"externalId\" IN (";
                    for (int idx_ = 0; idx_ < queryFilter.departmentIds.length; idx_++) {
                        if (idx_ > 0) {
                            whereClause += ",";
                        }
                        whereClause += "?";
                        whereArgs.add(String.valueOf(queryFilter.departmentIds[idx_]));
                    }

                    whereClause += ")";
                }
                and = true;
            }

            // At least one of the four tax fields must be non-null, so the parentheses never wrap
            // an empty group. The cast assumes taxFilter is a TaxFilterImpl2; any other type
            // throws ClassCastException.
            if (queryFilter.taxFilter != null && (((TaxFilterImpl2) queryFilter.taxFilter).code != null || ((TaxFilterImpl2) queryFilter.taxFilter).description != null || ((TaxFilterImpl2) queryFilter.taxFilter).rate != null || ((TaxFilterImpl2) queryFilter.taxFilter).label != null)) {
                if (and) {
                    whereClause += " AND ";
                }

                // The parentheses keep the OR terms from mixing with the AND conditions: A AND (B
                // OR C) rather than (A AND B) OR C.
                whereClause += "(";

                // or records that a term has been written, so the next term gets an OR prefix.
                boolean or = false;
                if (((TaxFilterImpl2) queryFilter.taxFilter).code != null) {
                    // Values go to LIKE unchanged, so the caller must include any % or _
                    // wildcards; without them LIKE matches the whole value, ignoring ASCII case in
                    // SQLite.
                    whereClause += "customer.\"name\" LIKE ?";
                    whereArgs.add(String.valueOf(((TaxFilterImpl2) queryFilter.taxFilter).code));
                    or = true;
                }

                if (((TaxFilterImpl2) queryFilter.taxFilter).description != null) {
                    if (or) {
                        whereClause += " OR ";
                    }
                    whereClause += "customer.\"vatNumber\" LIKE ?";
                    whereArgs.add(String.valueOf(((TaxFilterImpl2) queryFilter.taxFilter).description));
                    or = true;
                }

                if (((TaxFilterImpl2) queryFilter.taxFilter).rate != null) {
                    if (or) {
                        whereClause += " OR ";
                    }
                    whereClause += "customer.\"taxCode\" LIKE ?";
                    whereArgs.add(String.valueOf(((TaxFilterImpl2) queryFilter.taxFilter).rate));
                    or = true;
                }

                if (((TaxFilterImpl2) queryFilter.taxFilter).label != null) {
                    if (or) {
                        whereClause += " OR ";
                    }
                    // The last term does not set or, since no term follows it.
                    whereClause += "customer.\"email\" LIKE ?";
                    whereArgs.add(String.valueOf(((TaxFilterImpl2) queryFilter.taxFilter).label));
                }

                whereClause += ")";
            }
        }

        // Text and arguments are returned together, and argument order matches placeholder order
        // from left to right.
        return new WhereClause(whereClause, whereArgs, 0);
    }


}
