/*
 * Reads reservation rows from an Android SQLite table and turns them into DAOReservationImpl
 * objects for the ReservationDao interface. retrieve checks the paging bounds, then asks
 * buildColumns, buildWhere and buildOrderBy for the projection, the parameterized selection and
 * the sort clause, and runs a single query. It then walks the cursor, skipping rows before start
 * and stopping once limit objects have been read. Each row is mapped by readReservation, which
 * reads only the columns that buildColumns selected for the same FieldSelection. The table name
 * and database handle are instance state used by every builder, and the static DATE_FORMAT is
 * shared across threads under its own lock.
 */
package app.reservation.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.reservation.entity.enumeration.DAOReservationSource;
import com.torvifen.fenlevia.dal.reservation.entity.enumeration.DAOReservationStatus;
import com.torvifen.fenlevia.dal.reservation.entity.impl.DAOReservationImpl;

import dao.ReservationDao;
import filters.ReservationFilter;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SqliteReservationDao implements ReservationDao {

    /**
     * Log tag checked with Log.isLoggable before the debug and info blocks in retrieve.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    /**
     * Table name prefixed to every column reference in projections, selections and orderings; the
     * constructor that takes a database sets it to reservation.
     */
    public String table;
    public SQLiteDatabase database;

    public SqliteReservationDao(final SQLiteDatabase database) {
        this.database = database;
        this.table = "reservation";
    }

    /**
     * Leaves table and database null, so both must be assigned before retrieve or any builder is
     * called, since each builder concatenates table into SQL.
     */
    public SqliteReservationDao() {
    }

    /**
     * Returns one page of matching reservations together with the total number of matching rows,
     * not the page size. Paging is done in Java over the full result cursor rather than in SQL.
     * Example: start 10, limit 5 and 23 matching rows give rows 10 to 14 and a total of 23; with
     * limit null the same call gives rows 10 to 22.
     */
    @Override
    public final PagedResult retrieve(
            final Integer start,
            final Integer limit,
            final FieldSelection fieldSelection,
            final SortOrder orderBy,
            final ReservationFilter filter
    ) throws DataAccessException {
        long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            // A null start means the first row. A negative start, or a limit of zero or less, is
            // rejected before any query runs.
            Integer finalStart = (start == null) ? 0 : start;
            if (finalStart < 0) {
                throw new DataAccessException("Invalid start parameter!");
            }
            if (limit != null && limit <= 0) {
                throw new DataAccessException("Invalid limit parameter!");
            }
            String[] columns = this.buildColumns(fieldSelection);
            WhereClause whereClauseWrapper = this.buildWhere(filter);
            String whereClause = whereClauseWrapper.selection;
            List<String> whereClauseArgs = whereClauseWrapper.args;
            // The selection args are passed as strings in the same order as the question marks
            // that buildWhere emitted.
            String[] whereClauseArgsArray = whereClauseArgs.toArray(new String[whereClauseArgs.size()]);
            String orderByString = this.buildOrderBy(orderBy);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", whereClause);
                String.format("orderBy: %s", orderByString);
            }
            // Group-by and having are null, and the empty where and orderBy strings act as no
            // filter and no ordering.
            cursor = database.query(table, columns, whereClause, whereClauseArgsArray, null, null, orderByString);
            // getCount covers every matching row, so it is the total reported in the PagedResult
            // regardless of start and limit.
            int totalRows = cursor.getCount();
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // below does not run and an empty page is returned.
            cursor.moveToFirst();
            // Without a limit, the row count serves as the cap, so every row from start onward is
            // read. The same value sets the list's initial capacity.
            Integer finalLimit = limit != null ? limit : totalRows;
            List<DAOReservationImpl> data = new ArrayList<>(finalLimit);
            try {
                int index = 0;
                // index counts every row visited, including skipped ones. Rows are mapped only
                // once index reaches start, and the loop ends at the end of the cursor or when the
                // page is full.
                while (!cursor.isAfterLast() && data.size() < finalLimit) {
                    if (index >= finalStart) {
                        DAOReservationImpl reservation = readReservation(cursor, fieldSelection);
                        data.add(reservation);
                    }
                    index++;
                    cursor.moveToNext();
                }
                cursor.close();
                return new PagedResult(totalRows, data);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            // Closes the cursor on every path, including a failed read.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                long time = System.currentTimeMillis();
            }
        }
    }

    /**
     * Builds the projection as table-qualified, double-quoted column names. id is added
     * unconditionally, and every other column only when FieldSelections reports it selected. With
     * table reservation and only name selected, the result is reservation."id" followed by
     * reservation."name". readReservation looks columns up by name and checks the same selection,
     * so a column added here also needs a matching read there.
     */
    public final String[] buildColumns(final FieldSelection fieldSelection) {
        List<String> selectedColumns = new LinkedList<>();
        selectedColumns.add(table + ".\"" + "id" + "\"");
        if (FieldSelections.isSelected("name", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "name" + "\"");
        }
        if (FieldSelections.isSelected("email", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "email" + "\"");
        }
        if (FieldSelections.isSelected("phone", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "phone" + "\"");
        }
        if (FieldSelections.isSelected("idCustomer", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "idCustomer" + "\"");
        }
        if (FieldSelections.isSelected("idOrganization", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "idOrganization" + "\"");
        }
        if (FieldSelections.isSelected("guests", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "guests" + "\"");
        }
        if (FieldSelections.isSelected("idShift", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "idShift" + "\"");
        }
        if (FieldSelections.isSelected("status", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "status" + "\"");
        }
        if (FieldSelections.isSelected("referenceDate", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "referenceDate" + "\"");
        }
        if (FieldSelections.isSelected("startDatetime", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "startDatetime" + "\"");
        }
        if (FieldSelections.isSelected("startDate", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "startDate" + "\"");
        }
        if (FieldSelections.isSelected("endDatetime", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "endDatetime" + "\"");
        }
        if (FieldSelections.isSelected("endDate", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "endDate" + "\"");
        }
        if (FieldSelections.isSelected("source", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "source" + "\"");
        }
        if (FieldSelections.isSelected("note", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "note" + "\"");
        }
        if (FieldSelections.isSelected("idRequestedRoom", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "idRequestedRoom" + "\"");
        }
        if (FieldSelections.isSelected("tablesCompositionConfirmed", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "tablesCompositionConfirmed" + "\"");
        }
        if (FieldSelections.isSelected("walkIn", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "walkIn" + "\"");
        }
        if (FieldSelections.isSelected("idNoShow", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "idNoShow" + "\"");
        }
        if (FieldSelections.isSelected("clock", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "clock" + "\"");
        }
        if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "lastUpdate" + "\"");
        }
        if (FieldSelections.isSelected("live", fieldSelection)) {
            selectedColumns.add(table + ".\"" + "live" + "\"");
        }
        return selectedColumns.toArray(new String[selectedColumns.size()]);
    }

    /**
     * Joins each key of the sort order, in the map's key order, as a table-qualified quoted column
     * separated by commas. Only an Integer value equal to -1 adds DESC; any other value leaves the
     * column ascending. Example: startDate mapped to -1 followed by name mapped to 1 gives
     * reservation."startDate" DESC, reservation."name". A null or empty order gives an empty
     * string.
     */
    public final String buildOrderBy(final SortOrder orderBy) {
        String orderByString = "";
        if (orderBy == null || orderBy.size() <= 0) {
            return orderByString;
        }
        boolean orderBySeen = false;
        for (String fieldName : orderBy.keySet()) {
            if (orderBySeen) {
                orderByString += ", ";
            }
            orderByString += table + ".\"" + fieldName + "\"";
            if (orderBy.get(fieldName) instanceof Integer && orderBy.get(fieldName).equals(-1)) {
                orderByString += " DESC";
            }
            orderBySeen = true;
        }
        return orderByString;
    }

    /**
     * Builds a selection string with ? placeholders and the matching argument list. Conditions are
     * joined with AND in a fixed order: id, name, idCustomer, contact and status, then the date,
     * clock and live bounds. A null or empty filter yields an empty selection and no arguments.
     */
    public final WhereClause buildWhere(final ReservationFilter filter) {
        List<String> whereClauseArgList = new LinkedList<>();

        String whereClause = "";

        if (filter == null || filter.isEmpty()) {
            return new WhereClause(whereClause, whereClauseArgList, 0);
        }

        boolean whereClauseSeen = false;

        // For each array filter, null adds no condition, an empty array adds 0=1 so no row
        // matches, and a non-empty array adds an IN list with one placeholder per element.
        // Example: two ids give reservation."id" IN (?,?) with both ids as string args.
        if (filter.id != null) {
            if (filter.id.length == 0) {
                whereClause += "0=1";
            } else {
                whereClause += table + ".\"" + "id" + "\" IN (";
                for (int i = 0; i < filter.id.length; i++) {
                    if (i > 0) {
                        whereClause += ",";
                    }
                    whereClause += "?";
                    // Each element is added as its String.valueOf text, one arg per placeholder,
                    // so the two lists stay the same length.
                    whereClauseArgList.add(String.valueOf(filter.id[i]));
                }
                whereClause += ")";
            }
            whereClauseSeen = true;
        }

        if (filter.name != null) {
            if (whereClauseSeen) {
                whereClause += " AND ";
            }
            if (filter.name.length == 0) {
                whereClause += "0=1";
            } else {
                whereClause += table + ".\"" + "name" + "\" IN (";
                for (int i = 0; i < filter.name.length; i++) {
                    if (i > 0) {
                        whereClause += ",";
                    }
                    whereClause += "?";
                    whereClauseArgList.add(String.valueOf(filter.name[i]));
                }
                whereClause += ")";
            }
            whereClauseSeen = true;
        }

        if (filter.idCustomer != null) {
            if (whereClauseSeen) {
                whereClause += " AND ";
            }
            if (filter.idCustomer.length == 0) {
                whereClause += "0=1";
            } else {
                whereClause += table + ".\"" + "idCustomer" + "\" IN (";
                for (int i = 0; i < filter.idCustomer.length; i++) {
                    if (i > 0) {
                        whereClause += ",";
                    }
                    whereClause += "?";
                    whereClauseArgList.add(String.valueOf(filter.idCustomer[i]));
                }
                whereClause += ")";
            }
            whereClauseSeen = true;
        }

        if (filter.contact != null) {
            if (whereClauseSeen) {
                whereClause += " AND ";
            }
            if (filter.contact.length == 0) {
                whereClause += "0=1";
            } else {
                whereClause += table + ".\"" + "contact" + "\" IN (";
                for (int i = 0; i < filter.contact.length; i++) {
                    if (i > 0) {
                        whereClause += ",";
                    }
                    whereClause += "?";
                    whereClauseArgList.add(String.valueOf(filter.contact[i]));
                }
                whereClause += ")";
            }
            whereClauseSeen = true;
        }

        if (filter.status != null) {
            if (whereClauseSeen) {
                whereClause += " AND ";
            }
            if (filter.status.length == 0) {
                whereClause += "0=1";
            } else {
                whereClause += table + ".\"" + "status" + "\" IN (";
                for (int i = 0; i < filter.status.length; i++) {
                    if (i > 0) {
                        whereClause += ",";
                    }
                    whereClause += "?";
                    whereClauseArgList.add(String.valueOf(filter.status[i]));
                }
                whereClause += ")";
            }
            whereClauseSeen = true;
        }

        // startDate and endDate are compared in epoch seconds, referenceDate as DATE_FORMAT text
        if (filter.startFrom != null) {
            if (whereClauseSeen) {
                whereClause += " AND ";
            }
            whereClause += table + ".\"" + "startDate" + "\" >= ?";
            // Milliseconds are divided by 1000 with integer truncation, so 90500 ms becomes 90.
            // startFrom is inclusive while startTo below is exclusive, giving a half-open range.
            whereClauseArgList.add(String.valueOf(filter.startFrom.getTime() / 1000L));
            whereClauseSeen = true;
        }

        if (filter.startTo != null) {
            if (whereClauseSeen) {
                whereClause += " AND ";
            }
            whereClause += table + ".\"" + "startDate" + "\" < ?";
            whereClauseArgList.add(String.valueOf(filter.startTo.getTime() / 1000L));
            whereClauseSeen = true;
        }

        if (filter.endTo != null) {
            if (whereClauseSeen) {
                whereClause += " AND ";
            }
            // endTo is an exclusive upper bound on endDate; no filter sets a lower bound on
            // endDate.
            whereClause += table + ".\"" + "endDate" + "\" < ?";
            whereClauseArgList.add(String.valueOf(filter.endTo.getTime() / 1000L));
            whereClauseSeen = true;
        }

        if (filter.referenceDateFrom != null) {
            if (whereClauseSeen) {
                whereClause += " AND ";
            }
            // The comparison is textual; the fixed-width, zero-padded pattern makes string order
            // follow time order for four-digit years.
            whereClause += table + ".\"" + "referenceDate" + "\" >= ?";
            // SimpleDateFormat is not thread-safe, so every use of the shared DATE_FORMAT holds
            // its lock.
            synchronized (DATE_FORMAT) {
                whereClauseArgList.add(DATE_FORMAT.format(filter.referenceDateFrom));
            }
            whereClauseSeen = true;
        }

        if (filter.clockFrom != null) {
            if (whereClauseSeen) {
                whereClause += " AND ";
            }
            // clockFrom is a strict lower bound and clockTo below is an inclusive upper bound, so
            // clockFrom 5 with clockTo 9 matches clocks 6 through 9.
            whereClause += table + ".\"" + "clock" + "\" > ?";
            whereClauseArgList.add(String.valueOf(filter.clockFrom));
            whereClauseSeen = true;
        }

        if (filter.zeroClock != null) {
            if (whereClauseSeen) {
                whereClause += " AND ";
            }
            // zeroClock adds a further strict lower bound on clock, ANDed with any bound from
            // clockFrom.
            whereClause += table + ".\"" + "clock" + "\" > ?";
            whereClauseArgList.add(String.valueOf(filter.zeroClock));
            whereClauseSeen = true;
        }

        if (filter.clockTo != null) {
            if (whereClauseSeen) {
                whereClause += " AND ";
            }
            whereClause += table + ".\"" + "clock" + "\" <= ?";
            whereClauseArgList.add(String.valueOf(filter.clockTo));
            whereClauseSeen = true;
        }

        if (filter.clock != null) {
            if (whereClauseSeen) {
                whereClause += " AND ";
            }
            // clock must match exactly, and it is combined with any range bounds above.
            whereClause += table + ".\"" + "clock" + "\" = ?";
            whereClauseArgList.add(String.valueOf(filter.clock));
            whereClauseSeen = true;
        }

        if (filter.live != null) {
            if (whereClauseSeen) {
                whereClause += " AND ";
            }
            whereClause += table + ".\"" + "live" + "\" = ?";
            // live is compared with 1 or 0, matching the integer storage that readReservation
            // decodes with != 0.
            whereClauseArgList.add(filter.live ? "1" : "0");
        }

        return new WhereClause(whereClause, whereClauseArgList, 0);
    }

    /**
     * Maps the cursor's current row into a DAOReservationImpl without moving the cursor. Each
     * field stays null unless it is selected in fieldSelection and its column is not NULL, so
     * callers cannot tell an unselected column from a NULL one.
     */
    public static DAOReservationImpl readReservation(final Cursor cursor, final FieldSelection fieldSelection) {
        Long clock = null;
        Date lastUpdate = null;
        Boolean live = null;
        String id = null;
        String name = null;
        String email = null;
        String phone = null;
        String idCustomer = null;
        String idOrganization = null;
        Integer guests = null;
        String idShift = null;
        DAOReservationStatus status = null;
        Date referenceDate = null;
        Date startDatetime = null;
        Date startDate = null;
        Date endDatetime = null;
        Date endDate = null;
        DAOReservationSource source = null;
        String note = null;
        String idRequestedRoom = null;
        Boolean tablesCompositionConfirmed = null;
        Boolean walkIn = null;
        String idNoShow = null;
        // id is read without a selection check because buildColumns always projects it.
        if (!cursor.isNull(cursor.getColumnIndex("id"))) {
            id = cursor.getString(cursor.getColumnIndex("id"));
        }
        if (FieldSelections.isSelected("name", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("name"))) {
            name = cursor.getString(cursor.getColumnIndex("name"));
        }
        if (FieldSelections.isSelected("email", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("email"))) {
            email = cursor.getString(cursor.getColumnIndex("email"));
        }
        if (FieldSelections.isSelected("phone", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("phone"))) {
            phone = cursor.getString(cursor.getColumnIndex("phone"));
        }
        if (FieldSelections.isSelected("idCustomer", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idCustomer"))) {
            idCustomer = cursor.getString(cursor.getColumnIndex("idCustomer"));
        }
        if (FieldSelections.isSelected("idOrganization", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idOrganization"))) {
            idOrganization = cursor.getString(cursor.getColumnIndex("idOrganization"));
        }
        if (FieldSelections.isSelected("guests", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("guests"))) {
            guests = cursor.getInt(cursor.getColumnIndex("guests"));
        }
        if (FieldSelections.isSelected("idShift", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idShift"))) {
            idShift = cursor.getString(cursor.getColumnIndex("idShift"));
        }
        if (FieldSelections.isSelected("status", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("status"))) {
            // valueOf needs the stored text to equal a constant name exactly. Any other value
            // throws IllegalArgumentException, which retrieve wraps.
            status = DAOReservationStatus.valueOf(cursor.getString(cursor.getColumnIndex("status")));
        }
        if (FieldSelections.isSelected("referenceDate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("referenceDate"))) {
            // Text dates are parsed with DATE_FORMAT; text that does not parse leaves the field
            // null instead of failing the row.
            String dateString = cursor.getString(cursor.getColumnIndex("referenceDate"));
            try {
                referenceDate = parseDate(dateString);
            } catch (ParseException e) {
                // ignore
            }
        }
        if (FieldSelections.isSelected("startDatetime", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("startDatetime"))) {
            String dateString = cursor.getString(cursor.getColumnIndex("startDatetime"));
            try {
                startDatetime = parseDate(dateString);
            } catch (ParseException e) {
                // ignore
            }
        }
        if (FieldSelections.isSelected("startDate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("startDate"))) {
            // startDate, endDate and lastUpdate are stored as epoch seconds and multiplied by 1000
            // for Date, so 90 becomes 90000 ms.
            startDate = new Date(cursor.getLong(cursor.getColumnIndex("startDate")) * 1000L);
        }
        if (FieldSelections.isSelected("endDatetime", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("endDatetime"))) {
            String dateString = cursor.getString(cursor.getColumnIndex("endDatetime"));
            try {
                endDatetime = parseDate(dateString);
            } catch (ParseException e) {
                // ignore
            }
        }
        if (FieldSelections.isSelected("endDate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("endDate"))) {
            endDate = new Date(cursor.getLong(cursor.getColumnIndex("endDate")) * 1000L);
        }
        if (FieldSelections.isSelected("source", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("source"))) {
            source = DAOReservationSource.valueOf(cursor.getString(cursor.getColumnIndex("source")));
        }
        if (FieldSelections.isSelected("note", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("note"))) {
            note = cursor.getString(cursor.getColumnIndex("note"));
        }
        if (FieldSelections.isSelected("idRequestedRoom", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idRequestedRoom"))) {
            idRequestedRoom = cursor.getString(cursor.getColumnIndex("idRequestedRoom"));
        }
        if (FieldSelections.isSelected("tablesCompositionConfirmed", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("tablesCompositionConfirmed"))) {
            // Booleans are stored as integers, and any nonzero value reads as true.
            tablesCompositionConfirmed = cursor.getInt(cursor.getColumnIndex("tablesCompositionConfirmed")) != 0;
        }
        if (FieldSelections.isSelected("walkIn", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("walkIn"))) {
            walkIn = cursor.getInt(cursor.getColumnIndex("walkIn")) != 0;
        }
        if (FieldSelections.isSelected("idNoShow", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idNoShow"))) {
            idNoShow = cursor.getString(cursor.getColumnIndex("idNoShow"));
        }
        if (FieldSelections.isSelected("clock", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("clock"))) {
            clock = cursor.getLong(cursor.getColumnIndex("clock"));
        }
        if (FieldSelections.isSelected("lastUpdate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))) {
            lastUpdate = new Date(cursor.getLong(cursor.getColumnIndex("lastUpdate")) * 1000L);
        }
        if (FieldSelections.isSelected("live", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("live"))) {
            live = cursor.getInt(cursor.getColumnIndex("live")) != 0;
        }
        // clock, lastUpdate and live go through the constructor, and the remaining fields are
        // assigned directly afterwards.
        DAOReservationImpl reservation = new DAOReservationImpl(clock, lastUpdate, live);
        reservation.id = id;
        reservation.name = name;
        reservation.email = email;
        reservation.phone = phone;
        reservation.idCustomer = idCustomer;
        reservation.idOrganization = idOrganization;
        reservation.guests = guests;
        reservation.idShift = idShift;
        reservation.status = status;
        reservation.referenceDate = referenceDate;
        reservation.startDatetime = startDatetime;
        reservation.startDate = startDate;
        reservation.endDatetime = endDatetime;
        reservation.endDate = endDate;
        reservation.source = source;
        reservation.note = note;
        reservation.idRequestedRoom = idRequestedRoom;
        reservation.tablesCompositionConfirmed = tablesCompositionConfirmed;
        reservation.walkIn = walkIn;
        reservation.idNoShow = idNoShow;
        return reservation;
    }

    /**
     * Shared by buildWhere and parseDate. Locale.ENGLISH keeps digits and layout independent of
     * the device locale. The pattern has no zone, so formatting and parsing use the default time
     * zone.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Parses under the DATE_FORMAT lock and throws ParseException for text not matching the
     * pattern; readReservation ignores that exception and leaves the field null.
     */
    private static Date parseDate(final String dateString) throws ParseException {
        synchronized (DATE_FORMAT) {
            return DATE_FORMAT.parse(dateString);
        }
    }

}
