/*
 * Reads rows of the SQLite table "document_order" into DAODocumentOrderImpl objects, with column
 * projection, filtering, sorting and paging. find turns the field selection into a column list
 * with buildColumns, the criteria into a parameterized WHERE text plus bound values with
 * buildWhere, and the sort order into ORDER BY text with buildOrderBy, then runs one query. It
 * walks the resulting cursor and hands each kept row to readOrder, which must get the same field
 * selection so that it reads only the columns buildColumns asked for. Paging happens while walking
 * the cursor, not in SQL, so the reported total is the full match count.
 */
package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAODeliveryMode;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOExternalChannel;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOExternalWorkflowStatus;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOOrderInternalWorkflowStatus;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOOrderStatus;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOPrepaymentStatus;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAODocumentOrderImpl;

import app.db.filter.DocumentOrderCriteria;

import paging.PagedResult;

import repository.DocumentOrderRepository;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class DocumentOrderSqliteRepository implements DocumentOrderRepository {

    /**
     * Log tag checked by Log.isLoggable in find; it only decides whether the debug formatting and
     * the timing call run.
     */
    public static final String                TAG         = "SQLITE_RETRIEVE";
    /**
     * Parses the text form of dueDatetime: seconds and three-digit milliseconds with no zone
     * field, so text is read in the formatter's default time zone; Locale.ENGLISH keeps parsing
     * independent of the device locale. One instance is shared by every repository and call.
     */
    public static final SimpleDateFormat      DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Handle supplied by the caller; this class only queries it and never opens or closes it.
     */
    public final SQLiteDatabase               database;

    public DocumentOrderSqliteRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Maps the row the cursor currently points at, so the caller must position the cursor first.
     * Each field is filled only when the selection names it and the column is not SQL NULL;
     * otherwise it stays null. The cursor must hold the columns that buildColumns produced for the
     * same selection. Enum columns go through valueOf, which throws IllegalArgumentException on
     * text that names no constant; when called from find, that becomes a DataAccessException.
     */
    public static DAODocumentOrderImpl readOrder(Cursor cursor, FieldSelection fieldSelection) {
        // id is read regardless of the selection, matching buildColumns, which always projects id.
        String _id = (cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id")));
        String _idBill = ((FieldSelections.isSelected("idBill", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idBill"))) ? cursor.getString(cursor.getColumnIndex("idBill")) : null);
        DAOExternalChannel _externalChannel = ((FieldSelections.isSelected("externalChannel", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("externalChannel"))) ? DAOExternalChannel.valueOf(cursor.getString(cursor.getColumnIndex("externalChannel"))) : null);
        DAOOrderInternalWorkflowStatus _internalWorkflowStatus = ((FieldSelections.isSelected("internalWorkflowStatus", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("internalWorkflowStatus"))) ? DAOOrderInternalWorkflowStatus.valueOf(cursor.getString(cursor.getColumnIndex("internalWorkflowStatus"))) : null);
        DAOExternalWorkflowStatus _externalWorkflowStatus = ((FieldSelections.isSelected("externalWorkflowStatus", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("externalWorkflowStatus"))) ? DAOExternalWorkflowStatus.valueOf(cursor.getString(cursor.getColumnIndex("externalWorkflowStatus"))) : null);
        DAOOrderStatus _status = ((FieldSelections.isSelected("status", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("status"))) ? DAOOrderStatus.valueOf(cursor.getString(cursor.getColumnIndex("status"))) : null);
        // Read as a long and boxed, so a selected but NULL column gives null rather than 0.
        Long _number = ((FieldSelections.isSelected("number", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("number"))) ? Long.valueOf(cursor.getLong(cursor.getColumnIndex("number"))) : null);
        String _idDocumentNumbering = ((FieldSelections.isSelected("idDocumentNumbering", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idDocumentNumbering"))) ? cursor.getString(cursor.getColumnIndex("idDocumentNumbering")) : null);
        // dueDate is stored in seconds
        Date _dueDate = ((FieldSelections.isSelected("dueDate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("dueDate"))) ? new Date(cursor.getLong(cursor.getColumnIndex("dueDate")) * 1000L) : 
            null);
        // Unlike dueDate, this column holds formatted text; text that DATE_FORMAT cannot parse
        // yields null instead of an exception, so a bad value here never fails the whole read.
        Date _dueDatetime;
        if (FieldSelections.isSelected("dueDatetime", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("dueDatetime"))) {
            String val = cursor.getString(cursor.getColumnIndex("dueDatetime"));
            try {
                _dueDatetime = DATE_FORMAT.parse(val);
            } catch (ParseException pe) {
                _dueDatetime = null;
            }
        } else {
            _dueDatetime = null;
        }
        DAODeliveryMode _deliveryMode = ((FieldSelections.isSelected("deliveryMode", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("deliveryMode"))) ? DAODeliveryMode.valueOf(cursor.getString(cursor.getColumnIndex("deliveryMode"))) : null);
        String _destinationStreet = ((FieldSelections.isSelected("destinationStreet", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("destinationStreet"))) ? cursor.getString(cursor.getColumnIndex("destinationStreet")) : null);
        String _destinationCountry = ((FieldSelections.isSelected("destinationCountry", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("destinationCountry"))) ? cursor.getString(cursor.getColumnIndex("destinationCountry")) : null);
        String _destinationCity = ((FieldSelections.isSelected("destinationCity", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("destinationCity"))) ? cursor.getString(cursor.getColumnIndex("destinationCity")) : null);
        String _destinationZipcode = ((FieldSelections.isSelected("destinationZipcode", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("destinationZipcode"))) ? cursor.getString(cursor.getColumnIndex("destinationZipcode")) : null);
        String _destinationDistrict = ((FieldSelections.isSelected("destinationDistrict", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("destinationDistrict"))) ? cursor.getString(cursor.getColumnIndex("destinationDistrict")) : null);
        String _transportNote = ((FieldSelections.isSelected("transportNote", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("transportNote"))) ? cursor.getString(cursor.getColumnIndex("transportNote")) : null);
        // Boolean columns are stored as integers: 0 maps to false and any other value, such as 1
        // or 2, maps to true. The same rule holds for read and movedToTable below.
        Boolean _prepay = ((FieldSelections.isSelected("prepay", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("prepay"))) ? cursor.getInt(cursor.getColumnIndex("prepay")) != 0 : 
            null);
        String _prepaymentType = ((FieldSelections.isSelected("prepaymentType", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("prepaymentType"))) ? cursor.getString(cursor.getColumnIndex("prepaymentType")) : null);
        DAOPrepaymentStatus _prepaymentStatus = ((FieldSelections.isSelected("prepaymentStatus", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("prepaymentStatus"))) ? DAOPrepaymentStatus.valueOf(cursor.getString(cursor.getColumnIndex("prepaymentStatus"))) : null);
        String _prepaymentTransactionId = ((FieldSelections.isSelected("prepaymentTransactionId", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("prepaymentTransactionId"))) ? cursor.getString(cursor.getColumnIndex("prepaymentTransactionId")) : null);
        String _rejectionReason = ((FieldSelections.isSelected("rejectionReason", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("rejectionReason"))) ? cursor.getString(cursor.getColumnIndex("rejectionReason")) : null);
        String _otherDeliveryDestination = ((FieldSelections.isSelected("otherDeliveryDestination", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("otherDeliveryDestination"))) ? cursor.getString(cursor.getColumnIndex("otherDeliveryDestination")) : null);
        String _idTable = ((FieldSelections.isSelected("idTable", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idTable"))) ? cursor.getString(cursor.getColumnIndex("idTable")) : null);
        Boolean _read = ((FieldSelections.isSelected("read", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("read"))) ? cursor.getInt(cursor.getColumnIndex("read")) != 0 : 
            null);
        String _deliveryChannel = ((FieldSelections.isSelected("deliveryChannel", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("deliveryChannel"))) ? cursor.getString(cursor.getColumnIndex("deliveryChannel")) : null);
        String _code = ((FieldSelections.isSelected("code", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("code"))) ? cursor.getString(cursor.getColumnIndex("code")) : null);
        String _phoneNumber = ((FieldSelections.isSelected("phoneNumber", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("phoneNumber"))) ? cursor.getString(cursor.getColumnIndex("phoneNumber")) : null);
        Boolean _movedToTable = ((FieldSelections.isSelected("movedToTable", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("movedToTable"))) ? cursor.getInt(cursor.getColumnIndex("movedToTable")) != 0 : 
            null);

        // Built with the argument 0, then every field is assigned directly from the locals above;
        // unselected or NULL columns leave the matching field null.
        DAODocumentOrderImpl order = new DAODocumentOrderImpl(0);
        order.id = _id;
        order.idBill = _idBill;
        order.externalChannel = _externalChannel;
        order.internalWorkflowStatus = _internalWorkflowStatus;
        order.externalWorkflowStatus = _externalWorkflowStatus;
        order.status = _status;
        order.number = _number;
        order.idDocumentNumbering = _idDocumentNumbering;
        order.dueDate = _dueDate;
        order.dueDatetime = _dueDatetime;
        order.deliveryMode = _deliveryMode;
        order.destinationStreet = _destinationStreet;
        order.destinationCountry = _destinationCountry;
        order.destinationCity = _destinationCity;
        order.destinationZipcode = _destinationZipcode;
        order.destinationDistrict = _destinationDistrict;
        order.transportNote = _transportNote;
        order.prepay = _prepay;
        order.prepaymentType = _prepaymentType;
        order.prepaymentStatus = _prepaymentStatus;
        order.prepaymentTransactionId = _prepaymentTransactionId;
        // documentNumbering is never loaded here; it is always null on orders built by this
        // method.
        order.documentNumbering = null;
        order.rejectionReason = _rejectionReason;
        order.otherDeliveryDestination = _otherDeliveryDestination;
        order.idTable = _idTable;
        order.read = _read;
        order.deliveryChannel = _deliveryChannel;
        order.code = _code;
        order.phoneNumber = _phoneNumber;
        order.movedToTable = _movedToTable;
        return order;
    }

    /**
     * Validates the paging arguments, runs one query and copies one page of rows. A null start
     * means 0 and a negative start throws. A null limit means every row from start on, and a limit
     * of 0 or less throws. Example: 25 matching rows with start 10 and limit 10 give rows 10 to 19
     * and a total of 25; start 20 gives 5 rows; start 30 gives an empty list, still with total 25.
     */
    @Override
    public final PagedResult find(Integer start, Integer limit, FieldSelection fieldSelection, SortOrder sortOrder, DocumentOrderCriteria criteria) throws DataAccessException {
        // timing values are taken but not used
        System.currentTimeMillis();
        Cursor cursor = null;
        List<DAODocumentOrderImpl> data;
        int totalCount;
        try {
            if (start == null) {
                start = 0;
            } else if (start < 0) {
                throw new DataAccessException("Invalid start parameter!");
            }
            if ((limit != null) && (limit <= 0)) {
                throw new DataAccessException("Invalid limit parameter!");
            }
            // The same fieldSelection goes to readOrder later, so the projected columns and the
            // fields read stay in step.
            String[] columns = buildColumns(fieldSelection);
            WhereClause what = buildWhere(criteria);
            String whereClause = what.selection;
            // Values keep the order buildWhere appended them in, which is the left-to-right order
            // of the "?" placeholders.
            String[] whereArgs = what.args.toArray(new String[what.args.size()]);
            String orderBy = buildOrderBy(sortOrder);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", whereClause);
                String.format("orderBy: %s", orderBy);
            }
            // No GROUP BY or HAVING. Empty where and orderBy strings from the builders leave those
            // clauses out, so all rows come back in no defined order.
            cursor = database.query("document_order", columns, whereClause, whereArgs, null, null, orderBy);
            // Counts every row matching the filter, before start and limit are applied; this
            // becomes the total in the result.
            totalCount = cursor.getCount();
            // With no rows, the cursor is already past the end, so the loop below adds nothing and
            // the result is an empty list with total 0.
            cursor.moveToFirst();
            // Without a limit, the page can hold every matching row, so only start restricts it.
            if (limit == null) {
                limit = totalCount;
            }
            // Capacity is the page size, or the total count when no limit was given.
            data = new ArrayList<DAODocumentOrderImpl>(limit);
            try {
                int index = 0;
                // Rows before start are stepped over without being mapped. The loop ends at the
                // cursor's end or once limit rows are collected. Example: start 2 and limit 1 over
                // 5 rows visit indexes 0, 1 and 2 and map only index 2.
                while (!cursor.isAfterLast() && (data.size() < limit)) {
                    if (index >= start) {
                        DAODocumentOrderImpl dao = readOrder(cursor, fieldSelection);
                        data.add(dao);
                    }
                    index++;
                    cursor.moveToNext();
                }
                // The finally block below closes the cursor again, which covers the path where
                // reading throws before reaching this line.
                cursor.close();
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            // Runs on every exit, including the validation throws, where the cursor is still null.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }

        // Pairs the full match count with the current page, so callers can work out how many pages
        // exist.
        return new PagedResult(totalCount, data);
    }

    /**
     * Always projects id, then each selected field in a fixed order, each written as the table
     * name plus a double-quoted column name, which SQLite reads as an identifier. readOrder finds
     * columns by name, so their order here does not matter.
     */
    public final String[] buildColumns(FieldSelection fieldSelection) {
        List<String> columns = new LinkedList<String>();
        String prefix = "document_order.";
        String quote = "\"";
        columns.add(prefix + quote + "id" + quote);
        if (FieldSelections.isSelected("idBill", fieldSelection)) {
            columns.add(prefix + quote + "idBill" + quote);
        }
        if (FieldSelections.isSelected("externalChannel", fieldSelection)) {
            columns.add(prefix + quote + "externalChannel" + quote);
        }
        if (FieldSelections.isSelected("internalWorkflowStatus", fieldSelection)) {
            columns.add(prefix + quote + "internalWorkflowStatus" + quote);
        }
        if (FieldSelections.isSelected("externalWorkflowStatus", fieldSelection)) {
            columns.add(prefix + quote + "externalWorkflowStatus" + quote);
        }
        if (FieldSelections.isSelected("status", fieldSelection)) {
            columns.add(prefix + quote + "status" + quote);
        }
        if (FieldSelections.isSelected("number", fieldSelection)) {
            columns.add(prefix + quote + "number" + quote);
        }
        if (FieldSelections.isSelected("idDocumentNumbering", fieldSelection)) {
            columns.add(prefix + quote + "idDocumentNumbering" + quote);
        }
        if (FieldSelections.isSelected("dueDate", fieldSelection)) {
            columns.add(prefix + quote + "dueDate" + quote);
        }
        if (FieldSelections.isSelected("dueDatetime", fieldSelection)) {
            columns.add(prefix + quote + "dueDatetime" + quote);
        }
        if (FieldSelections.isSelected("deliveryMode", fieldSelection)) {
            columns.add(prefix + quote + "deliveryMode" + quote);
        }
        if (FieldSelections.isSelected("destinationStreet", fieldSelection)) {
            columns.add(prefix + quote + "destinationStreet" + quote);
        }
        if (FieldSelections.isSelected("destinationCountry", fieldSelection)) {
            columns.add(prefix + quote + "destinationCountry" + quote);
        }
        if (FieldSelections.isSelected("destinationCity", fieldSelection)) {
            columns.add(prefix + quote + "destinationCity" + quote);
        }
        if (FieldSelections.isSelected("destinationZipcode", fieldSelection)) {
            columns.add(prefix + quote + "destinationZipcode" + quote);
        }
        if (FieldSelections.isSelected("destinationDistrict", fieldSelection)) {
            columns.add(prefix + quote + "destinationDistrict" + quote);
        }
        if (FieldSelections.isSelected("transportNote", fieldSelection)) {
            columns.add(prefix + quote + "transportNote" + quote);
        }
        if (FieldSelections.isSelected("prepay", fieldSelection)) {
            columns.add(prefix + quote + "prepay" + quote);
        }
        if (FieldSelections.isSelected("prepaymentType", fieldSelection)) {
            columns.add(prefix + quote + "prepaymentType" + quote);
        }
        if (FieldSelections.isSelected("prepaymentStatus", fieldSelection)) {
            columns.add(prefix + quote + "prepaymentStatus" + quote);
        }
        if (FieldSelections.isSelected("prepaymentTransactionId", fieldSelection)) {
            columns.add(prefix + quote + "prepaymentTransactionId" + quote);
        }
        if (FieldSelections.isSelected("rejectionReason", fieldSelection)) {
            columns.add(prefix + quote + "rejectionReason" + quote);
        }
        if (FieldSelections.isSelected("otherDeliveryDestination", fieldSelection)) {
            columns.add(prefix + quote + "otherDeliveryDestination" + quote);
        }
        if (FieldSelections.isSelected("idTable", fieldSelection)) {
            columns.add(prefix + quote + "idTable" + quote);
        }
        if (FieldSelections.isSelected("read", fieldSelection)) {
            columns.add(prefix + quote + "read" + quote);
        }
        if (FieldSelections.isSelected("deliveryChannel", fieldSelection)) {
            columns.add(prefix + quote + "deliveryChannel" + quote);
        }
        if (FieldSelections.isSelected("code", fieldSelection)) {
            columns.add(prefix + quote + "code" + quote);
        }
        if (FieldSelections.isSelected("phoneNumber", fieldSelection)) {
            columns.add(prefix + quote + "phoneNumber" + quote);
        }
        if (FieldSelections.isSelected("movedToTable", fieldSelection)) {
            columns.add(prefix + quote + "movedToTable" + quote);
        }
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Joins the keys of sortOrder into a comma-separated ORDER BY list. A key whose value is the
     * Integer -1 gets DESC; any other value leaves SQLite's default ascending order. Example:
     * number mapped to -1 and dueDate mapped to 1 give document_order."number" DESC,
     * document_order."dueDate". A null or empty sortOrder gives an empty string, so no ORDER BY is
     * applied.
     */
    public final String buildOrderBy(SortOrder sortOrder) {
        String orderBy = "";
        if (sortOrder != null && sortOrder.size() > 0) {
            // I need the first element apart because i don't have to put ", " in front of him
            boolean firstElement = true;
            // Sort priority follows the iteration order of sortOrder.keySet(); the first key is
            // the primary sort.
            for (String key : sortOrder.keySet()) {
                if (!firstElement) {
                    orderBy += ", ";
                }
                orderBy += "document_order.\"" + key + "\"";
                // Only an Integer value is checked, so a -1 held as a Long or another numeric type
                // does not give DESC.
                if (sortOrder.get(key) instanceof Integer) {
                    if (sortOrder.get(key).equals(-1)) {
                        orderBy += " DESC";
                    }
                }
                firstElement = false;
            }
        }
        return orderBy;
    }

    /**
     * Each non-null criterion adds one predicate, joined by AND, using "?" placeholders whose
     * values are appended to args in the same order. An empty inclusion array gives "0=1", which
     * matches nothing. An empty exclusion array gives "1=1", which matches everything. Example:
     * ids of two strings plus prepay true give document_order."id" IN (?,?) AND
     * document_order."prepay" = ? with args of the two ids and "1". Null criteria give an empty
     * string and no args.
     */
    public final WhereClause buildWhere(DocumentOrderCriteria criteria) {
        String prefix = "document_order.";
        String quote = "\"";

        int i;
        String where = "";
        List<String> args = new LinkedList<String>();
        // When criteria report isEmpty, no clause is built, just as for null criteria.
        if (criteria != null && !criteria.isEmpty()) {
            // Records whether a predicate has already been written, so " AND " goes only between
            // predicates and never at the start.
            boolean delim = false;
            // ids are checked first, so they never need a leading " AND ".
            if (criteria.ids != null) {
                if (criteria.ids.length != 0) {
                    where += prefix + quote + "id" + quote + " IN (";
                    for (i = 0; i < criteria.ids.length; i++) {
                        if (i > 0)
                            where += ",";
                        where += "?";
                        args.add(criteria.ids[i]);
                    }
                    where += ")";
                } else {
                    where += "0=1";
                }
                delim = true;
            }

            // dueDate is compared in whole seconds; getTime()/1000 drops milliseconds, so 1500 ms
            // becomes 1. Together with dueDateTo below, this forms a range that includes from and
            // excludes to.
            if (criteria.dueDateFrom != null) {
                if (delim)
                    where += " AND ";
                where += prefix + quote + "dueDate" + quote + " >= ?";
                // dueDate is stored in seconds
                args.add(String.valueOf(criteria.dueDateFrom.getTime() / 1000L));
                delim = true;
            }

            // Strict "<" excludes rows whose dueDate equals the upper bound.
            if (criteria.dueDateTo != null) {
                if (delim)
                    where += " AND ";
                where += prefix + quote + "dueDate" + quote + " < ?";
                args.add(String.valueOf(criteria.dueDateTo.getTime() / 1000L));
                delim = true;
            }

            // The column is spelled "externalWorkFlowStatus" here but "externalWorkflowStatus" in
            // buildColumns and readOrder. SQLite matches column names case-insensitively, so both
            // name the same column.
            if (criteria.externalWorkflowStatuses != null) {
                if (delim)
                    where += " AND ";
                if (criteria.externalWorkflowStatuses.length != 0) {
                    where += prefix + quote + "externalWorkFlowStatus" + quote + " IN (";
                    for (i = 0; i < criteria.externalWorkflowStatuses.length; i++) {
                        if (i > 0)
                            where += ",";
                        where += "?";
                        // Enum values are bound as text through toString() and compared with the
                        // text stored in the column.
                        args.add(criteria.externalWorkflowStatuses[i].toString());
                    }
                    where += ")";
                } else {
                    where += "0=1";
                }
                delim = true;
            }

            // A row whose column is NULL fails NOT IN as well, so such rows are dropped whenever
            // the exclusion list is non-empty.
            if (criteria.excludedExternalWorkflowStatuses != null) {
                if (delim)
                    where += " AND ";
                // An empty exclusion array becomes "1=1", so it excludes nothing.
                if (criteria.excludedExternalWorkflowStatuses.length != 0) {
                    where += prefix + quote + "externalWorkFlowStatus" + quote + " NOT IN (";
                    for (i = 0; i < criteria.excludedExternalWorkflowStatuses.length; i++) {
                        if (i > 0)
                            where += ",";
                        where += "?";
                        args.add(criteria.excludedExternalWorkflowStatuses[i].toString());
                    }
                    where += ")";
                } else {
                    where += "1=1";
                }
                delim = true;
            }

            // Bound as the text "1" or "0", which is compared with the integer column.
            if (criteria.prepay != null) {
                if (delim)
                    where += " AND ";
                where += prefix + quote + "prepay" + quote + " = ?";
                args.add(criteria.prepay ? "1" : "0");
                delim = true;
            }

            // An empty delivery-mode array matches no rows, like the other inclusion lists.
            if (criteria.deliveryModes != null) {
                if (delim)
                    where += " AND ";
                if (criteria.deliveryModes.length != 0) {
                    where += prefix + quote + "deliveryMode" + quote + " IN (";
                    for (i = 0; i < criteria.deliveryModes.length; i++) {
                        if (i > 0)
                            where += ",";
                        where += "?";
                        args.add(criteria.deliveryModes[i].toString());
                    }
                    where += ")";
                } else {
                    where += "0=1";
                }
                delim = true;
            }

            // As with the status exclusion, a NULL externalChannel fails NOT IN, and an empty
            // array excludes nothing.
            if (criteria.excludedExternalChannels != null) {
                if (delim)
                    where += " AND ";
                if (criteria.excludedExternalChannels.length != 0) {
                    where += prefix + quote + "externalChannel" + quote + " NOT IN (";
                    for (i = 0; i < criteria.excludedExternalChannels.length; i++) {
                        if (i > 0)
                            where += ",";
                        where += "?";
                        args.add(criteria.excludedExternalChannels[i].toString());
                    }
                    where += ")";
                } else {
                    where += "1=1";
                }
                delim = true;
            }

            // Each number is bound as its decimal text.
            if (criteria.numbers != null) {
                if (delim)
                    where += " AND ";
                if (criteria.numbers.length != 0) {
                    where += prefix + quote + "number" + quote + " IN (";
                    for (i = 0; i < criteria.numbers.length; i++) {
                        if (i > 0)
                            where += ",";
                        where += "?";
                        args.add(String.valueOf(criteria.numbers[i]));
                    }
                    where += ")";
                } else {
                    where += "0=1";
                }
                delim = true;
            }

            // This is the last predicate, so delim is not updated after it; nothing is appended
            // afterwards.
            if (criteria.movedToTable != null) {
                if (delim)
                    where += " AND ";
                where += prefix + quote + "movedToTable" + quote + " = ?";
                args.add(criteria.movedToTable ? "1" : "0");
            }
        }

        // Wraps the WHERE text and its bound values, passing 0 as the third argument; find reads
        // only selection and args.
        return new WhereClause(where, args, 0);
    }
}
