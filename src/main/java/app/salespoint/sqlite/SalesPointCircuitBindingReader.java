/*
 * Reads rows of the sales_point_circuit_binding table from an Android SQLiteDatabase and turns
 * them into binding entities, one page at a time. retrieve asks columnsFor, buildWhereClause and
 * orderByClause for the parts of a single query, runs it, then walks the cursor to skip the first
 * start rows and collect up to limit rows through fromCursor. The same FieldSelection must reach
 * both columnsFor and fromCursor, because fromCursor reads only the columns that columnsFor put
 * into the query. The result pairs the page with the total number of matching rows.
 */
package app.salespoint.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.talrotix.entity.impl.DAOSalesPointCircuitBindingImpl;

import criteria.BindingFilter;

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

public final class SalesPointCircuitBindingReader implements app.talrotix.binding.SalesPointCircuitQuery {
    
    public static final String TAG = "SQLITE_RETRIEVE";
    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }
    
    /**
     * Handle that every query in this class runs against; the reader neither opens nor closes it.
     */
    public final SQLiteDatabase database;

    public SalesPointCircuitBindingReader(SQLiteDatabase database) {
        this.database = database;
    }
    
    /**
     * Paging is done in Java, not with SQL LIMIT/OFFSET: every match is counted and rows before
     * start are stepped over. For example, with 10 matches, start=3 and limit=4, rows 3 to 6 are
     * returned in a PagedResult whose total is 10. A start past the end gives an empty list with
     * the full total. A null start means 0, and a null limit means all rows. A negative start or a
     * limit of zero or less is rejected before the database is touched.
     */
    @Override
    public PagedResult retrieve(Integer start, Integer limit, FieldSelection fields, SortOrder sortOptions, BindingFilter filter)
            throws DataAccessException {

        System.currentTimeMillis();

        Cursor c = null;
        // Holds the full count of matching rows, not the size of the returned page.
        int t = 0;

        if (start == null) {
            start = 0;
        } else if (start < 0) {
            throw new DataAccessException("Invalid start parameter!");
        }

        if (limit != null && limit <= 0) {
            throw new DataAccessException("Invalid limit parameter!");

        }

        try {
            String[] columns = columnsFor(fields);
            WhereClause whereClause = buildWhereClause(filter);
            String where = whereClause.selection;
            List args = whereClause.args;
            // The order of the arguments matches the order of the ? placeholders built by
            // buildWhereClause.
            String[] whereArgs = (String[]) args.toArray(new String[args.size()]);
            String orderBy = orderByClause(sortOptions);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }

            // An empty selection or order string adds no WHERE or ORDER BY, so a null filter
            // matches every row. Exceptions thrown here are outside the inner try and reach the
            // caller unwrapped.
            c = database.query("sales_point_circuit_binding", columns, where, whereArgs, null, null, orderBy);
            t = c.getCount();
            
            // On an empty cursor, isAfterLast is already true after this call, so the loop below
            // does not run.
            c.moveToFirst();
            
            if (limit == null) {
                // Without a limit, the page may hold every matching row; the value also sizes the
                // list, and zero is a valid capacity.
                limit = t;
            }
            
            ArrayList<DAOSalesPointCircuitBindingImpl> result = new ArrayList<>(limit);
            int i = 0;
            try {
                // The loop stops at the end of the cursor or once the page is full, so rows after
                // the page are never mapped.
                while (!c.isAfterLast() && result.size() < limit) {
                    if (i >= start) {
                        final DAOSalesPointCircuitBindingImpl item = fromCursor(c, fields);
                        result.add(item);
                    }
                    i++;
                    c.moveToNext();                    
                }
                c.close();
                return new PagedResult(t, result);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
            
        } finally {
            if (c != null) {
                c.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }
    
    /**
     * The id column is always first, and the other columns follow in a fixed order only when
     * selected. Each name is qualified with the table and double-quoted. For example, a selection
     * of just clock yields the table-qualified "id" and "clock".
     */
    public String[] columnsFor(FieldSelection fields) {
        LinkedList<String> cols = new LinkedList<>();
        cols.add("sales_point_circuit_binding.\"id\"");
        
        if (FieldSelections.isSelected("idSalesPoint", fields)) {
            cols.add("sales_point_circuit_binding.\"idSalesPoint\"");
        }
        
        if (FieldSelections.isSelected("idCircuit", fields)) {
            cols.add("sales_point_circuit_binding.\"idCircuit\"");
        }
        
        if (FieldSelections.isSelected("idWallet", fields)) {
            cols.add("sales_point_circuit_binding.\"idWallet\"");
        }
        
        if (FieldSelections.isSelected("idAuthenticator", fields)) {
            cols.add("sales_point_circuit_binding.\"idAuthenticator\"");
        }
        
        if (FieldSelections.isSelected("clock", fields)) {
            cols.add("sales_point_circuit_binding.\"clock\"");
        }
        
        if (FieldSelections.isSelected("lastUpdate", fields)) {
            cols.add("sales_point_circuit_binding.\"lastUpdate\"");
        }
        
        if (FieldSelections.isSelected("live", fields)) {
            cols.add("sales_point_circuit_binding.\"live\"");
        }
        
        return cols.toArray(new String[cols.size()]);
    }
    
    /**
     * Keys are joined in the iteration order of sortOptions. Only an Integer value equal to -1
     * adds DESC; any other value leaves the SQLite default, which is ascending. For example,
     * {clock:-1, id:1} gives the quoted clock column with DESC, then the quoted id column. A null
     * or empty sortOptions returns "", which means no ordering.
     */
    public String orderByClause(SortOrder sortOptions) {
        String clause = "";
        if (sortOptions != null && sortOptions.size() > 0) {
            boolean first = true;
            for (String field : sortOptions.keySet()) {
                if (!first) {
                    clause += ", ";
                }
                // double quotes inside the identifier are escaped so the name cannot leave the quoted column
                clause += String.format("sales_point_circuit_binding.\"%s\"", String.valueOf(field).replace("\"", "\"\""));
                if (sortOptions.get(field) instanceof Integer && sortOptions.get(field).equals(Integer.valueOf(-1))) {
                    clause += " DESC";
                }
                first = false;
            }            
        }
        return clause;
    }
    
    /**
     * Each non-null filter field adds one condition, and the conditions are joined with AND. Array
     * fields become IN lists with one ? per element, and each value is passed as text through
     * String.valueOf. For example, ids=[5,7] with live=true gives the id IN (?,?) condition AND
     * the live = ? condition, with args ["5","7","1"]. A null or empty filter yields an empty
     * clause and no args.
     */
    public WhereClause buildWhereClause(BindingFilter filter) {
        
        LinkedList<String> params = new LinkedList<>();
        String clause = "";
        
        if (filter == null || filter.isEmpty()) {
            return new WhereClause(clause, params, 0);
        }
        
        boolean anyClause = false;
        
        if (filter.ids != null) {
            anyClause = true;
            // An empty array means "match none" rather than "no constraint", so the constant false
            // 0=1 is emitted.
            if (filter.ids.length == 0) {
                clause += "0=1";
            } else {
                clause += "sales_point_circuit_binding.\"id\" IN (";
                for (int i = 0; i < filter.ids.length; i++) {
                    if (i > 0) {
                        clause += ",";
                    }
                    clause += "?";
                    params.add(String.valueOf(filter.ids[i]));
                }
                clause += ")";
            }
        }
        
        if (filter.idSalesPoints != null) {
            if (anyClause) {
                clause += " AND ";
            }
            anyClause = true;
            if (filter.idSalesPoints.length == 0) {
                clause += "0=1";
            } else {
                clause += "sales_point_circuit_binding.\"idSalesPoint\" IN (";
                for (int i = 0; i < filter.idSalesPoints.length; i++) {
                    if (i > 0) {
                        clause += ",";
                    }
                    clause += "?";
                    params.add(String.valueOf(filter.idSalesPoints[i]));
                }
                clause += ")";
            }
        }
        
        if (filter.idCircuits != null) {
            if (anyClause) {
                clause += " AND ";
            }
            anyClause = true;
            if (filter.idCircuits.length == 0) {
                clause += "0=1";
            } else {
                clause += "sales_point_circuit_binding.\"idCircuit\" IN (";
                for (int i = 0; i < filter.idCircuits.length; i++) {
                    if (i > 0) {
                        clause += ",";
                    }
                    clause += "?";
                    params.add(String.valueOf(filter.idCircuits[i]));
                }
                clause += ")";
            }
        }
        
        if (filter.idWallets != null) {
            if (anyClause) {
                clause += " AND ";
            }
            anyClause = true;
            if (filter.idWallets.length == 0) {
                clause += "0=1";
            } else {
                clause += "sales_point_circuit_binding.\"idWallet\" IN (";
                for (int i = 0; i < filter.idWallets.length; i++) {
                    if (i > 0) {
                        clause += ",";
                    }
                    clause += "?";
                    params.add(String.valueOf(filter.idWallets[i]));
                }
                clause += ")";
            }
        }
        
        if (filter.idAuthenticators != null) {
            if (anyClause) {
                clause += " AND ";
            }
            anyClause = true;
            if (filter.idAuthenticators.length == 0) {
                clause += "0=1";
            } else {
                clause += "sales_point_circuit_binding.\"idAuthenticator\" IN (";
                for (int i = 0; i < filter.idAuthenticators.length; i++) {
                    if (i > 0) {
                        clause += ",";
                    }
                    clause += "?";
                    params.add(String.valueOf(filter.idAuthenticators[i]));
                }
                clause += ")";
            }
        }
        
        // clockFrom is an exclusive lower bound and clockTo is an inclusive upper bound. For
        // example, clockFrom=100 with clockTo=200 matches clock values 101 to 200.
        if (filter.clockFrom != null) {
            if (anyClause) {
                clause += " AND ";
            }
            anyClause = true;
            clause += "sales_point_circuit_binding.\"clock\" > ?";
            params.add(String.valueOf(filter.clockFrom));
        }
        
        // zeroClock adds a further strict lower bound on clock, built the same way as clockFrom.
        if (filter.zeroClock != null) {
            if (anyClause) {
                clause += " AND ";
            }
            anyClause = true;
            clause += "sales_point_circuit_binding.\"clock\" > ?";
            params.add(String.valueOf(filter.zeroClock));
        }
        
        if (filter.clockTo != null) {
            if (anyClause) {
                clause += " AND ";
            }
            anyClause = true;
            clause += "sales_point_circuit_binding.\"clock\" <= ?";
            params.add(String.valueOf(filter.clockTo));
        }
        
        if (filter.clock != null) {
            if (anyClause) {
                clause += " AND ";
            }
            anyClause = true;
            clause += "sales_point_circuit_binding.\"clock\" = ?";
            params.add(String.valueOf(filter.clock));
        }
        
        // The flag is compared as "1" or "0", matching how fromCursor reads live, where any
        // nonzero value is true.
        if (filter.live != null) {
            if (anyClause) {
                clause += " AND ";
            }
            clause += "sales_point_circuit_binding.\"live\" = ?";
            params.add(filter.live ? "1" : "0");
        }
        
        return new WhereClause(clause, params, 0);
    }
    
    /**
     * Maps the cursor's current row and does not move the cursor. The column is looked up by its
     * bare name, although the query selects a table-qualified one. The id is always read, as text.
     * Every other field is read only when it is selected and not SQL NULL, so a column left out of
     * the query is never looked up. Otherwise the field stays null.
     */
    public static DAOSalesPointCircuitBindingImpl fromCursor(Cursor cur, FieldSelection fields) {
        String id;
        if (cur.isNull(cur.getColumnIndex("id"))) {
            id = null;
        } else {
            id = cur.getString(cur.getColumnIndex("id"));
        }
        
        
        Long idSalesPoint;
        if (FieldSelections.isSelected("idSalesPoint", fields) && !cur.isNull(cur.getColumnIndex("idSalesPoint"))) {
            idSalesPoint = cur.getLong(cur.getColumnIndex("idSalesPoint"));
        } else {
            idSalesPoint = null;
        }
        
        
        String idCircuit;
        if (FieldSelections.isSelected("idCircuit", fields) && !cur.isNull(cur.getColumnIndex("idCircuit"))) {
            idCircuit = cur.getString(cur.getColumnIndex("idCircuit"));
        } else {
            idCircuit = null;
        }
        
        
        String idWallet;
        if (FieldSelections.isSelected("idWallet", fields) && !cur.isNull(cur.getColumnIndex("idWallet"))) {
            idWallet = cur.getString(cur.getColumnIndex("idWallet"));
        } else {
            idWallet = null;
        }
        
        
        String idAuthenticator;
        if (FieldSelections.isSelected("idAuthenticator", fields) && !cur.isNull(cur.getColumnIndex("idAuthenticator"))) {
            idAuthenticator = cur.getString(cur.getColumnIndex("idAuthenticator"));
        } else {
            idAuthenticator = null;
        }
        
        
        Long clock;
        if (FieldSelections.isSelected("clock", fields) && !cur.isNull(cur.getColumnIndex("clock"))) {
            clock = cur.getLong(cur.getColumnIndex("clock"));
        } else {
            clock = null;
        }
        
        
        Date lastUpdate;
        // For example, a stored value of 90 becomes a Date 90000 ms after the epoch.
        if (FieldSelections.isSelected("lastUpdate", fields) && !cur.isNull(cur.getColumnIndex("lastUpdate"))) {
            // stored in seconds
            lastUpdate = new Date(cur.getLong(cur.getColumnIndex("lastUpdate")) * 1000L);
        } else {
            lastUpdate = null;
        }
        
        
        Boolean live;
        if (FieldSelections.isSelected("live", fields) && !cur.isNull(cur.getColumnIndex("live"))) {
            // Any nonzero integer counts as true.
            live = cur.getInt(cur.getColumnIndex("live")) == 0 ? false : true;
        } else {
            live = null;
        }
        
        // clock, lastUpdate and live pass through the constructor, while the id fields are set
        // directly afterwards.
        DAOSalesPointCircuitBindingImpl result = new DAOSalesPointCircuitBindingImpl(clock, lastUpdate, live);
        result.id = id;
        result.idSalesPoint = idSalesPoint;
        result.idCircuit = idCircuit;
        result.idWallet = idWallet;
        result.idAuthenticator = idAuthenticator;

        return result;
    }
}
