/*
 * Retrieves next-reservation rows from SQLite into a PagedResult, following the same
 * query-then-copy pattern as the cover-charge retriever. retrieve builds a projection from the
 * field selection, a filter through buildWhere, an ORDER BY through buildOrderBy and a table name
 * through resolveTable, then maps each row with readReservation. The public table and database
 * fields must be assigned before retrieve or buildOrderBy is called, since both read them.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dao.ServiceBase;
import com.torvifen.fenlevia.dal.risto.entity.DAONextReservation;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import paging.PagedResult;
import criteria.NextReservationCriteria;
import app.sync.SyncKeys;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class ReservationSqliteRetriever implements ServiceBase {
    public static final String TAG = "SQLITE_RETRIEVE";
    public String table;
    public SQLiteDatabase database;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    @NonNull 
    public WhereClause buildWhere(@Nullable SyncKeys criteria) {
        throw null;
    }

    /**
     * Prefixes each sort key with the raw table field, not the name resolveTable returns. With
     * table "t" and id mapped to Integer -1, the result is t."id" DESC. Keys with any other value
     * sort ascending, and a null or empty order gives an empty string.
     */
    public final String buildOrderBy(@Nullable SortOrder sortOrder) {
        String sql = "";
        if (sortOrder != null && sortOrder.size() > 0) {
            boolean first = true;
            for (String field : sortOrder.keySet()) {
                if (!first) {
                    sql += ", ";
                }
                sql += table;
                sql += ".\"";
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
    public DAONextReservation readReservation(@NonNull Cursor cursor, @Nullable FieldSelection fieldSelection) {
        throw null;
    }

    @NonNull 
    public String resolveTable(@NonNull String table) {
        throw null;
    }

    @NonNull 
    public PagedResult retrieve(@NonNull FieldSelection fieldSelection, @Nullable SortOrder sortOrder, @NonNull NextReservationCriteria criteria) throws DataAccessException {
        System.currentTimeMillis();
        Cursor cursor = null;
        try {
            final Integer skipValues = 0;
            final List<String> columns = new LinkedList<>();
            if (FieldSelections.isSelected("idTable", fieldSelection)) columns.add("risto_table.\"id\"");
            if (FieldSelections.isSelected("idReservation", fieldSelection)) columns.add("reservation_table.\"idReservation\"");
            final String[] cl = columns.toArray(new String[0]);
            final WhereClause whereOutput = buildWhere(criteria);
            final String statement = whereOutput.selection;
            final List<String> paramsList = whereOutput.args;
            final String[] params = paramsList.toArray(new String[paramsList.size()]);
            final String orderBy = buildOrderBy(sortOrder);
            // The local name shadows the field; only this resolved value is used as the queried
            // table.
            String table = resolveTable(this.table);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(cl));
                String.format("where: %s", statement);
                String.format("orderBy: %s", orderBy);
            }
            cursor = database.query(table, cl, statement, params, null, null, orderBy);
            final Integer count = cursor.getCount();
            int skipped = 0;
            Integer read = count;
            cursor.moveToFirst();
            final ArrayList<DAONextReservation> data = new ArrayList<>(read);
            try {
                while(!cursor.isAfterLast() && data.size() < read) {
                    if (skipped >= skipValues) {
                        data.add(readReservation(cursor, fieldSelection));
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
