package app.documents2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.documents.entity.impl.DAODocumentNumberingImpl;

import app.documents.PagedQuery;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import query.SearchCriteria;
import paging.PagedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class DocumentNumberingReader implements PagedQuery {
    public static final String TAG = "SQLITE_RETRIEVE";

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Prefixes every column in the projection, the selection and the ORDER BY, so changing it
     * changes all generated SQL at once.
     */
    public String tableName;
    /**
     * Stays null when the no-argument constructor is used, and query then fails when it reaches
     * database.query.
     */
    public SQLiteDatabase database;

    public DocumentNumberingReader(final SQLiteDatabase database) {
        this.database = database;
        this.tableName = "document_numbering";
    }

    /**
     * Joins the keys with ", " in the order keySet returns them; for example {clock: -1, prefix:
     * 1} becomes document_numbering."clock" DESC, document_numbering."prefix". A null or empty
     * sort order gives "", which adds no ORDER BY.
     */
    public final String buildOrderBy(final SortOrder sortOrder) {
        String orderBy = "";
        if (sortOrder != null && sortOrder.size() > 0) {
            boolean first = true;
            for (final String key : sortOrder.keySet()) {
                if (!first) {
                    orderBy = orderBy + ", ";
                }
                // the key is quoted as an identifier, so embedded quotes are doubled
                orderBy = orderBy + this.tableName + ".\"" + key.replace("\"", "\"\"") + "\"";
                // Only an Integer equal to -1 turns on DESC; a Long -1, 0, 1 or any other value
                // leaves that key ascending.
                if (sortOrder.get(key) instanceof Integer && sortOrder.get(key).equals(-1)) {
                    orderBy = orderBy + " DESC";
                }
                first = false;
            }
        }
        return orderBy;
    }

    /**
     * Adds conditions in a fixed order (ids, clock, prefix, suffix, documentType, live) and joins
     * them with AND. Each placeholder's argument is appended at the same moment, so args line up
     * with the ? marks. Null or unfiltered criteria give an empty selection and no args.
     */
    public final WhereClause buildWhere(final SearchCriteria criteria) {
        final List<String> whereArgs = new LinkedList<>();
        String where = "";
        if (criteria != null && !criteria.isUnfiltered()) {
            boolean first = true;
            if (criteria.ids != null) {
                // An empty ids array gives "0=1", which matches no row, while null ids add no
                // condition at all.
                if (criteria.ids.length == 0) {
                    where = "0=1";
                } else {
                    where = where + this.tableName + ".\"id\" IN (";
                    for (int i = 0; i < criteria.ids.length; i++) {
                        if (i > 0) {
                            where = where + ",";
                        }
                        where = where + "?";
                        // Every id is bound rather than inlined; ids {"a","b"} give "id" IN (?,?)
                        // with args [a, b].
                        whereArgs.add(criteria.ids[i]);
                    }
                    where = where + ")";
                }
                first = false;
            }
            // Keeps only rows whose clock is strictly greater than offset; an offset of 10 adds
            // "clock" > ? with the argument "10".
            if (criteria.offset != null) {
                if (!first) {
                    where = where + " AND ";
                }
                where = where + this.tableName + ".\"clock\" > ?";
                whereArgs.add(String.valueOf(criteria.offset));
                first = false;
            }
            if (criteria.name != null) {
                if (!first) {
                    where = where + " AND ";
                }
                final String item = String.valueOf(criteria.name);
                where = where + this.tableName + ".\"prefix\" = ?";
                whereArgs.add(item);
                first = false;
            }
            if (criteria.type != null) {
                if (!first) {
                    where = where + " AND ";
                }
                final String item = String.valueOf(criteria.type);
                where = where + this.tableName + ".\"suffix\" = ?";
                whereArgs.add(item);
                first = false;
            }
            if (criteria.status != null) {
                if (!first) {
                    where = where + " AND ";
                }
                final String item = String.valueOf(criteria.status);
                where = where + this.tableName + ".\"documentType\" = ?";
                whereArgs.add(item);
                first = false;
            }
            // Only a true value adds the IS NULL test on prefix; false and null both add nothing.
            if (criteria.active != null && criteria.active) {
                if (!first) {
                    where = where + " AND ";
                }
                where = where + this.tableName + ".\"prefix\" IS NULL";
                first = false;
            }
            if (criteria.deleted != null && criteria.deleted) {
                if (!first) {
                    where = where + " AND ";
                }
                where = where + this.tableName + ".\"suffix\" IS NULL";
                first = false;
            }
            // Both true and false add a test, binding "1" or "0" against live; only null skips it.
            if (criteria.archived != null) {
                if (!first) {
                    where = where + " AND ";
                }
                where = where + this.tableName + ".\"live\" = ?";
                // live is stored as an integer flag
                whereArgs.add(criteria.archived ? "1" : "0");
                first = false;
            }
        }
        return new WhereClause(where, whereArgs, 0);
    }

    public final String[] buildColumns(final FieldSelection fieldSelection) {
        final List<String> columns = new LinkedList<>();
        final String alias = this.tableName;
        columns.add(alias + ".\"id\"");
        if (FieldSelections.isSelected("prefix", fieldSelection)) {
            columns.add(alias + ".\"prefix\"");
        }
        if (FieldSelections.isSelected("suffix", fieldSelection)) {
            columns.add(alias + ".\"suffix\"");
        }
        if (FieldSelections.isSelected("documentType", fieldSelection)) {
            columns.add(alias + ".\"documentType\"");
        }
        if (FieldSelections.isSelected("visibility", fieldSelection)) {
            columns.add(alias + ".\"visibility\"");
        }
        if (FieldSelections.isSelected("clock", fieldSelection)) {
            columns.add(alias + ".\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
            columns.add(alias + ".\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", fieldSelection)) {
            columns.add(alias + ".\"live\"");
        }
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Expects the cursor to sit on a row and to have been built with the same fieldSelection as
     * buildColumns, so that each selected name has a matching column.
     */
    public static DAODocumentNumberingImpl toDocumentNumbering(final Cursor cursor,
                                                               final FieldSelection fieldSelection) {
        String id, prefix, suffix, documentType, visibility;
        Long clock;
        Date lastUpdate;
        Boolean live;

        id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        // The selection test comes first, and && short-circuits, so isNull is never asked about a
        // column the projection left out.
        prefix = FieldSelections.isSelected("prefix", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("prefix")) ? cursor.getString(cursor.getColumnIndex("prefix")) : null;
        suffix = FieldSelections.isSelected("suffix", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("suffix")) ? cursor.getString(cursor.getColumnIndex("suffix")) : null;
        documentType = FieldSelections.isSelected("documentType", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("documentType")) ? cursor.getString(cursor.getColumnIndex("documentType")) : null;
        visibility = FieldSelections.isSelected("visibility", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("visibility")) ? cursor.getString(cursor.getColumnIndex("visibility")) : null;
        clock = FieldSelections.isSelected("clock", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("clock")) ? Long.valueOf(cursor.getLong(cursor.getColumnIndex("clock"))) : null;
        // lastUpdate is stored in seconds
        lastUpdate = FieldSelections.isSelected("lastUpdate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? new Date(cursor.getLong(cursor.getColumnIndex("lastUpdate")) * 1000L) : null;
        // Any nonzero integer reads as true; a stored 2 gives true and 0 gives false, while SQL
        // NULL or an unselected field gives null.
        live = FieldSelections.isSelected("live", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("live")) ? cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;
        // clock, lastUpdate and live go in through the constructor; the string fields are set
        // directly afterwards.
        DAODocumentNumberingImpl entity = new DAODocumentNumberingImpl(clock, lastUpdate, live);
        entity.id = id;
        entity.prefix = prefix;
        entity.suffix = suffix;
        entity.documentType = documentType;
        entity.visibility = visibility;
        return entity;
    }


    @Override
    public final PagedResult query(FieldSelection fieldSelection, SortOrder sortOrder, SearchCriteria criteria) throws DataAccessException {
        final long startedAt = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            final Integer offset;
            final String[] columns;
            final String where;
            final String[] whereArgs;
            final String orderBy;
            // With offset fixed at 0, the index check in the loop never skips a row.
            offset = 0;

            columns = this.buildColumns(fieldSelection);
            {
                final WhereClause clause = this.buildWhere(criteria);
                where = clause.selection;
                whereArgs = clause.args.toArray(new String[clause.args.size()]);
            }
            orderBy = this.buildOrderBy(sortOrder);
            final String table;
            table = this.tableName;
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }
            // Android adds no WHERE or ORDER BY for empty strings, so unfiltered, unsorted
            // criteria return the whole table in storage order.
            cursor = this.database.query(table, columns, where, whereArgs, null, null, orderBy);

            final Integer count = cursor.getCount();
            int index;

            // On an empty result isAfterLast is already true, so the loop adds nothing and the
            // result holds count 0 and an empty list.
            cursor.moveToFirst();
            final Integer limit = count;
            List<DAODocumentNumberingImpl> entities = new ArrayList<DAODocumentNumberingImpl>(limit);
            try {

                // limit equals count, so the loop stops when the list is full or the cursor runs
                // out, whichever comes first.
                for (index = 0; !cursor.isAfterLast() && entities.size() < limit; ) {
                    if (index >= offset) {
                        entities.add(toDocumentNumbering(cursor, fieldSelection));
                    }
                    index++;
                    cursor.moveToNext();
                }

                cursor.close();
                return new PagedResult(count, entities);

            } catch (Throwable e) {
                // Any mapping failure, such as a missing column, is rethrown as
                // DataAccessException with the original cause.
                throw new DataAccessException(e);
            }

        } finally {

            // Closes the cursor on both the success and the failure path.
            if (cursor != null) {
                cursor.close();
            }

            if (Log.isLoggable(TAG, Log.INFO)) {
                final long elapsed = System.currentTimeMillis() - startedAt;
            }
        }
    }


    /**
     * Leaves database and tableName null.
     */
    public DocumentNumberingReader() {
    }
}
