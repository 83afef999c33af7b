/*
 * Reads rows of the department_printer_map table through an SQLiteDatabase and turns each row into
 * a DAODepartmentPrinterMapImpl. query builds three pieces from its inputs: the column list from
 * the FieldSelection (getColumns), the WHERE text and its bound arguments from the SearchFilter
 * (buildWhereClause), and the ORDER BY text from the SortOrder (buildOrderBy). It then walks the
 * cursor, calls fromCursor for each row, and returns all rows in a PagedResult together with their
 * count. fromCursor must get the same FieldSelection that was used for getColumns, because it
 * reads a column only when that selection includes it. The offset is fixed at zero and the limit
 * equals the row count, so every matching row comes back in one result.
 */
package app.database.printer;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.l_2;

import com.torvifen.fenlevia.dal.printer.entity.impl.DAODepartmentPrinterMapImpl;

import paging.PagedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import daltavel.DepartmentPrinterMapQuery;
import query2.SearchFilter;

public final class DepartmentPrinterMapReader implements DepartmentPrinterMapQuery {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",
            Locale.ENGLISH);
    public static final String TAG = "SQLITE_RETRIEVE";

    /**
     * The database is never closed here; whoever passes it in keeps ownership of its lifetime.
     */
    public final SQLiteDatabase database;

    public DepartmentPrinterMapReader(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public PagedResult query(FieldSelection fieldSelection, SortOrder sortOrder,
                             SearchFilter filter) throws DataAccessException {
        System.currentTimeMillis();
        Cursor cursor = null;
        try {
            // With offset fixed at 0, the rowNum >= offset test below always passes, so rows are
            // kept from the first one on.
            final Integer offset = 0;
            final String[] columns = getColumns(fieldSelection);
            final WhereClause whereClause = buildWhereClause(filter);
            final String where = whereClause.selection;
            // The args stay in the order they were added, which is the order of the "?"
            // placeholders in where; binding depends on that positional match.
            final String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            final String orderBy = buildOrderBy(sortOrder);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }
            // If the filter is null or empty, where is "" and whereArgs is empty, so no WHERE
            // clause is added and every row matches; an empty orderBy likewise adds no ORDER BY.
            cursor = database.query("department_printer_map", columns,
                    where, whereArgs, null, null, orderBy);
            // total is both the count reported in PagedResult and the limit for this read, so the
            // page always holds every matching row.
            final int total = cursor.getCount();
            // On an empty result, moveToFirst fails and isAfterLast is true, so the loop is
            // skipped and PagedResult(0, empty list) is returned.
            cursor.moveToFirst();
            // all matching rows are returned
            final Integer limit = total;
            int rowNum = 0;
            final List<DAODepartmentPrinterMapImpl> daos = new ArrayList<>(limit);
            try {
                while (!cursor.isAfterLast() && daos.size() < limit) {
                    if (rowNum >= offset) {
                        DAODepartmentPrinterMapImpl dao = fromCursor(cursor, fieldSelection);
                        daos.add(dao);
                    }
                    rowNum++;
                    cursor.moveToNext();
                }
                cursor.close();
                return new PagedResult(total, daos);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            // This runs on every path, so the cursor is closed even when the query or the row
            // reads throw.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Builds one DAO from the row the cursor is on and does not move the cursor. Each optional
     * field is read only when fieldSelection selects it and the column is not SQL NULL, so a null
     * field means either "not selected" or "stored as NULL". If a field is selected but its column
     * is not in the cursor, getColumnIndex returns -1.
     */
    public static DAODepartmentPrinterMapImpl fromCursor(Cursor cursor, FieldSelection fieldSelection) {

        String id;
        String idDepartment;
        String idPrinter;
        String value;
        Long clock;
        Date lastUpdate;
        Boolean live;

        // id is read with no selection check, which matches getColumns, where the id column is
        // passed in without one.
        if (!cursor.isNull(cursor.getColumnIndex("id"))) {
            id = cursor.getString(cursor.getColumnIndex("id"));
        } else {
            id = null;
        }

        if (FieldSelections.isSelected("idDepartment", fieldSelection) &&
                !cursor.isNull(cursor.getColumnIndex("idDepartment"))) {
            idDepartment = cursor.getString(cursor.getColumnIndex("idDepartment"));
        } else {
            idDepartment = null;
        }

        if (FieldSelections.isSelected("idPrinter", fieldSelection) &&
                !cursor.isNull(cursor.getColumnIndex("idPrinter"))) {
            idPrinter = cursor.getString(cursor.getColumnIndex("idPrinter"));
        } else {
            idPrinter = null;
        }

        if (FieldSelections.isSelected("value", fieldSelection) &&
                !cursor.isNull(cursor.getColumnIndex("value"))) {
            value = cursor.getString(cursor.getColumnIndex("value"));
        } else {
            value = null;
        }

        if (FieldSelections.isSelected("clock", fieldSelection) &&
                !cursor.isNull(cursor.getColumnIndex("clock"))) {
            clock = android.support.v4.media.CursorLongs.getLong(cursor, "clock");
        } else {
            clock = null;
        }

        if (FieldSelections.isSelected("lastUpdate", fieldSelection) &&
                !cursor.isNull(cursor.getColumnIndex("lastUpdate"))) {
            // The writer stores lastUpdate as getTime() / 1000, so the 1000L factor here pairs
            // with that division to rebuild a millisecond Date.
            lastUpdate = new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate",
                    1000L));
        } else {
            lastUpdate = null;
        }

        if (FieldSelections.isSelected("live", fieldSelection) &&
                !cursor.isNull(cursor.getColumnIndex("live"))) {
            // live is stored as an integer; any nonzero value reads as true and 0 as false. For
            // example, 1 gives true.
            live = cursor.getInt(cursor.getColumnIndex("live")) != 0;
        } else {
            live = null;
        }

        // clock, lastUpdate and live go through the constructor, while the four string fields are
        // assigned afterwards.
        DAODepartmentPrinterMapImpl dao = new DAODepartmentPrinterMapImpl(clock, lastUpdate, live);
        dao.id = id;
        dao.idDepartment = idDepartment;
        dao.idPrinter = idPrinter;
        dao.value = value;

        return dao;
    }

    /**
     * Column names are qualified as department_printer_map."name" and come in a fixed order: id,
     * then idDepartment, idPrinter, value, clock, lastUpdate and live. For example, a selection
     * holding only "value" gives two entries, id and value.
     */
    public String[] getColumns(FieldSelection fieldSelection) {
        List<String> columns = l_2.columnListOf("department_printer_map.\"id\"");
        if (FieldSelections.isSelected("idDepartment", fieldSelection)) {
            columns.add("department_printer_map.\"idDepartment\"");
        }

        if (FieldSelections.isSelected("idPrinter", fieldSelection)) {
            columns.add("department_printer_map.\"idPrinter\"");
        }

        if (FieldSelections.isSelected("value", fieldSelection)) {
            columns.add("department_printer_map.\"value\"");
        }

        if (FieldSelections.isSelected("clock", fieldSelection)) {
            columns.add("department_printer_map.\"clock\"");
        }

        if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
            columns.add("department_printer_map.\"lastUpdate\"");
        }

        if (FieldSelections.isSelected("live", fieldSelection)) {
            columns.add("department_printer_map.\"live\"");
        }

        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Treats sortOrder as a map from field name to direction, and keySet order decides which key
     * sorts first. Only an Integer equal to -1 adds DESC; any other value leaves SQLite's default
     * ascending order. For example, {clock: -1, id: 1} gives department_printer_map."clock" DESC,
     * department_printer_map."id". A null or empty sortOrder gives "".
     */
    public String buildOrderBy(SortOrder sortOrder) {

        String orderBy = "";

        if (sortOrder != null) {
            int size = sortOrder.size();
            if (size > 0) {
                boolean first = true;
                for (String field : sortOrder.keySet()) {
                    if (!first) {
                        orderBy += ", ";
                    }
                    // quotes inside the identifier are doubled so it stays a single quoted name
                    orderBy += "department_printer_map.\"" + field.replace("\"", "\"\"") + "\"";
                    if (sortOrder.get(field) instanceof Integer) {
                        if (sortOrder.get(field).equals(-1)) {
                            orderBy += " DESC";
                        }
                    }
                    first = false;
                }
            }
        }

        return orderBy;
    }

    /**
     * Conditions are joined with AND in a fixed order. Each "?" appends its argument to params at
     * the same moment, so arguments line up with placeholders by position. A null or empty filter
     * gives an empty condition and no args. For example, query "p1" with enabled true gives
     * department_printer_map."id" = ? AND department_printer_map."live" = ? with args ["p1", "1"].
     */
    public WhereClause buildWhereClause(SearchFilter filter) {

        List<String> params = new LinkedList<>();

        String conditions = "";
        if (filter != null && !filter.isEmpty()) {
            boolean addAnd = false;

            if (filter.query != null) {
                conditions += "department_printer_map.\"id\" = ?";
                addAnd = true;
                params.add(String.valueOf(filter.query));
            }

            // active adds a condition only when it is Boolean true; that condition binds no
            // argument. false or null adds nothing.
            if (filter.active!=null && filter.active) {
                if (addAnd) {
                    conditions += " AND ";
                }
                conditions += "department_printer_map.\"idPrinter\" IS NULL";
                addAnd = true;
            }

            // tag is compared with idPrinter. If active is also true, both the IS NULL test and
            // this equality are required together.
            if (filter.tag!=null) {
                if (addAnd) {
                    conditions += " AND ";
                }
                conditions += "department_printer_map.\"idPrinter\" = ?";
                addAnd = true;
                params.add(String.valueOf(filter.tag));
            }
            // Each of the clock conditions below binds its value as text made by String.valueOf.
            if (filter.fromTime != null) {
                if (addAnd) {
                    conditions += " AND ";
                }
                conditions += "department_printer_map.\"clock\" > ?";
                addAnd = true;
                params.add(String.valueOf(filter.fromTime));
            }
            if (filter.toTime != null) {
                if (addAnd) {
                    conditions += " AND ";
                }
                conditions += "department_printer_map.\"clock\" > ?";
                addAnd = true;
                params.add(String.valueOf(filter.toTime));
            }
            if (filter.since != null) {
                if (addAnd) {
                    conditions += " AND ";
                }
                conditions += "department_printer_map.\"clock\" <= ?";
                addAnd = true;
                params.add(String.valueOf(filter.since));
            }
            if (filter.until != null) {
                if (addAnd) {
                    conditions += " AND ";
                }
                conditions += "department_printer_map.\"clock\" = ?";
                addAnd = true;
                params.add(String.valueOf(filter.until));
            }
            if (filter.ids != null) {
                if (addAnd) {
                    conditions += " AND ";
                }
                // A non-null but empty ids array adds 0=1, so no row matches, while a null ids
                // adds no condition at all. For example, ids {"a", "b"} gives IN (?,?) with args
                // a, b.
                if (filter.ids.length == 0) {
                    conditions += "0=1";
                } else {
                    conditions += "department_printer_map.\"idDepartment\" IN (";
                    for (int i = 0, l = filter.ids.length; i < l; ++i) {
                        if (i > 0) {
                            conditions += ",";
                        }
                        conditions += "?";

                        params.add(filter.ids[i]);
                    }
                    conditions += ")";
                }
                addAnd = true;
            }
            // enabled is bound as "1" or "0" to match how live is stored. As the last condition,
            // it has no need to set addAnd.
            if (filter.enabled != null) {
                if (addAnd) {
                    conditions += " AND ";
                }
                conditions += "department_printer_map.\"live\" = ?";
                params.add((filter.enabled) ? "1" : "0");
            }
        }
        return new WhereClause(conditions, params, 0);
    }
}
