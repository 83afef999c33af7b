/*
 * Reads cover_charge rows from SQLite into DAOCoverChargeImpl objects wrapped in a PagedResult.
 * retrieve drives the work: buildColumns turns the field selection into a projection, buildWhere
 * turns the criteria into a table-qualified filter with positional arguments, and buildOrderBy
 * turns the sort order into an ORDER BY list. readCoverCharge then maps each cursor row back into
 * an entity. buildColumns and readCoverCharge must receive the same field selection, because the
 * reader looks columns up by the names and aliases the projection produced.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvifen.fenlevia.dal.risto.entity.impl.DAOCoverChargeImpl;

import app.dao.DataAccess;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import paging.PagedResult;
import query.CoverChargeCriteria;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * The database is fixed at construction and used for every query.
 */
public final class CoverChargeSqliteRetriever implements DataAccess {
    public static final String TAG = "SQLITE_RETRIEVE";
    public final SQLiteDatabase database;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public CoverChargeSqliteRetriever(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Looks each column up by name, so it depends on buildColumns exposing "descr" under the alias
     * description. id is always read, since it is always projected. Any other field that is not
     * selected becomes null even if its column exists, and the selection test runs first, so
     * getColumnIndex is never asked about a column that was left out. Price text is parsed back
     * into a BigDecimal, lastUpdate seconds are multiplied by 1000 to rebuild a Date, and a
     * nonzero live value becomes true.
     */
    public static DAOCoverChargeImpl readCoverCharge(Cursor cursor, FieldSelection fieldSelection) {
        DAOCoverChargeImpl r;
        r = new DAOCoverChargeImpl(
            cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id")),
            (FieldSelections.isSelected("description", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("description"))) ? cursor.getString(cursor.getColumnIndex("description")) : null,
            (FieldSelections.isSelected("price", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("price"))) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("price")))  : null,
            (FieldSelections.isSelected("idDepartment", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idDepartment"))) ? cursor.getString(cursor.getColumnIndex("idDepartment")) : null,
            (FieldSelections.isSelected("localizedDescription", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("localizedDescription"))) ? cursor.getString(cursor.getColumnIndex("localizedDescription")) : null,
            (FieldSelections.isSelected("clock", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("clock"))) ? cursor.getLong(cursor.getColumnIndex("clock")) : null,
            (FieldSelections.isSelected("lastUpdate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))) ? new Date(cursor.getLong(cursor.getColumnIndex("lastUpdate")) * 1000) : null,
            (FieldSelections.isSelected("live", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("live"))) ? (cursor.getInt(cursor.getColumnIndex("live")) != 0 ? true : false) : null
        );
        return r;
    }

    @NonNull 
    public String[] buildColumns(@Nullable FieldSelection fieldSelection) {
        final List<String> outputFields = new LinkedList<String>() ;
        outputFields.add("cover_charge.\"id\"");
        // The stored column is descr; aliasing it keeps the cursor column named description for
        // readCoverCharge.
        if (FieldSelections.isSelected("description", fieldSelection)) outputFields.add("cover_charge.\"descr\" AS \"description\"");
        if (FieldSelections.isSelected("price", fieldSelection)) outputFields.add("cover_charge.\"price\"");
        if (FieldSelections.isSelected("idDepartment", fieldSelection)) outputFields.add("cover_charge.\"idDepartment\"");
        if (FieldSelections.isSelected("localizedDescription", fieldSelection)) outputFields.add("cover_charge.\"localizedDescription\"");
        if (FieldSelections.isSelected("clock", fieldSelection)) outputFields.add("cover_charge.\"clock\"");
        if (FieldSelections.isSelected("lastUpdate", fieldSelection)) outputFields.add("cover_charge.\"lastUpdate\"");
        if (FieldSelections.isSelected("live", fieldSelection)) outputFields.add("cover_charge.\"live\"");
        return outputFields.toArray(new String[outputFields.size()]);
    }

    @NonNull 
    public String buildOrderBy(@Nullable SortOrder sortOrder) {
        String sql = "";
        if (sortOrder != null && sortOrder.size() > 0) {
            boolean first = true;
            for (String field : sortOrder.keySet()) {
                if (!first) {
                    sql += ", ";
                }
                sql += "cover_charge.\"";
                sql += field;
                sql += "\"";
                if (sortOrder.get(field) instanceof Integer && sortOrder.get(field).equals(-1)) {
                    sql += " DESC";
                }
                first = false;
            }
        }
        return sql;
    }

    @NonNull 
    public WhereClause buildWhere(@Nullable CoverChargeCriteria criteria) {
        final List<String> params = new LinkedList<>();
        String sql = "";
        if (criteria != null && !criteria.isEmpty()) {
            boolean first = true;
            if (criteria.ids != null) {
                if (!first) sql += " AND ";
                if (criteria.ids.length == 0) {
                    sql += "0=1";
                } else {
                    sql += "cover_charge.\"id\" IN (";
                    for (int i = 0; i < criteria.ids.length; i++) {
                        if (i > 0) sql += ",";
                        sql += "?";
                        params.add(criteria.ids[i]);
                    }
                    sql += ")";
                }
                first = false;
            }
            if (criteria.departmentIds != null) {
                if (!first) sql += " AND ";
                if (criteria.departmentIds.length == 0) {
                    sql += "0=1";
                } else {
                    sql += "cover_charge.\"idDepartment\" IN (";
                    for (int i = 0; i < criteria.departmentIds.length; i++) {
                        if (i > 0) sql += ",";
                        sql += "?";
                        params.add(criteria.departmentIds[i]);
                    }
                    sql += ")";
                }
                first = false;
            }
            if (criteria.minClock != null) {
                if (!first) sql += " AND ";
                sql += "cover_charge.\"clock\" > ?";
                params.add(String.valueOf(criteria.minClock));
                first = false;
            }
            if (criteria.sinceClock != null) {
                if (!first) sql += " AND ";
                sql += "cover_charge.\"clock\" > ?";
                params.add(String.valueOf(criteria.sinceClock));
                first = false;
            }
            if (criteria.maxClock != null) {
                if (!first) sql += " AND ";
                sql += "cover_charge.\"clock\" <= ?";
                params.add(String.valueOf(criteria.maxClock));
                first = false;
            }
            if (criteria.clock != null) {
                if (!first) sql += " AND ";
                sql += "cover_charge.\"clock\" = ?";
                params.add(String.valueOf(criteria.clock));
                first = false;
            }
            if (criteria.live != null) {
                if (!first) sql += " AND ";
                sql += "cover_charge.\"live\" = ?";
                params.add(criteria.live ? "1" : "0");
                first = false;
            }
        }
        return new WhereClause(sql, params, 0);
    }

    @NonNull 
    public PagedResult retrieve(@Nullable FieldSelection fieldSelection, @Nullable SortOrder sortOrder, @Nullable CoverChargeCriteria criteria) throws DataAccessException {
        System.currentTimeMillis();
        Cursor cursor = null;
        try {
            final Integer skipValues = 0;
            final String[] columns = buildColumns(fieldSelection);
            final WhereClause whereOutput = buildWhere(criteria);
            final String statement = whereOutput.selection;
            final List<String> paramsList = whereOutput.args;
            final String[] params = paramsList.toArray(new String[paramsList.size()]);
            final String orderBy = buildOrderBy(sortOrder);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", statement);
                String.format("orderBy: %s", orderBy);
            }
            cursor = database.query("cover_charge", columns, statement, params, null, null, orderBy);
            final Integer count = cursor.getCount();
            int skipped = 0;
            Integer read = count;
            // On an empty cursor moveToFirst fails and isAfterLast reports true, so the loop below
            // never runs and an empty list is returned with count 0.
            cursor.moveToFirst();
            // Capacity is the row count, since every row is kept.
            final ArrayList<DAOCoverChargeImpl> data = new ArrayList<>(read);
            try {
                while(!cursor.isAfterLast() && data.size() < read) {
                    if (skipped >= skipValues) {
                        data.add(readCoverCharge(cursor, fieldSelection));
                    }
                    skipped++;
                    cursor.moveToNext();
                }
                cursor.close();
                return new PagedResult(count, data);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } catch(Throwable e) {
            if (cursor != null) {
                cursor.close();
            }
            throw e;
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }
}
