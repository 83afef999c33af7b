/*
 * Writes rows of a four-column table (id, idBillItemCourseSku, idOptionValue, price) through
 * Android's SQLiteDatabase. toContentValues and toPartialContentValues turn an entity into
 * column/value pairs, toWhereClause turns a PrinterSearchFilter into a parameterised selection,
 * and insert and update pass both to the database under tableName. Both public fields must be set
 * before either write method runs. Exceptions from the database call come back as
 * DataAccessException, while errors raised while building values or the selection in update reach
 * the caller unwrapped.
 */
package app.billitem.store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.menu.entity.impl.DAOBillItemCourseSkuOptionValueImpl;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

import filter.PrinterSearchFilter;
import query.FieldSelection;
import query.FieldSelections;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import storage.BillItemCourseSkuOptionValueStoreBase;

public final class BillItemCourseSkuOptionValueTable implements BillItemCourseSkuOptionValueStoreBase {

    /**
     * Builds the values for a full insert. A null field is left out rather than stored as NULL, so
     * the column falls back to its declared default. Column names are double-quoted SQL
     * identifiers.
     */
    public static ContentValues toContentValues(DAOBillItemCourseSkuOptionValueImpl dao) {
        ContentValues cv = new ContentValues();

        if (dao.id != null)
            cv.put("\"id\"", dao.id);

        if (dao.idBillItemCourseSku != null)
            cv.put("\"idBillItemCourseSku\"", dao.idBillItemCourseSku);

        if (dao.idOptionValue != null)
            cv.put("\"idOptionValue\"", dao.idOptionValue);

        // toPlainString avoids exponent notation, so a price of 1.5E+3 is stored as the text
        // "1500".
        if (dao.price != null)
            cv.put("\"price\"", dao.price.toPlainString());

        return cv;
    }
    
    /**
     * Builds the values for update. Only fields named in the selection are written, and unlike
     * toContentValues a selected null field becomes an explicit NULL that clears the column. An
     * empty selection gives empty values, which Android's update rejects, so update then throws
     * DataAccessException.
     */
    public static ContentValues toPartialContentValues(DAOBillItemCourseSkuOptionValueImpl dao, FieldSelection fields) {
        ContentValues cv = new ContentValues();

        if (FieldSelections.contains("id", fields)) {
            if (dao.id != null)
                cv.put("\"id\"", dao.id);
            else
                cv.putNull("\"id\"");
        }

        if (FieldSelections.contains("idBillItemCourseSku", fields)) {
            if (dao.idBillItemCourseSku != null)
                cv.put("\"idBillItemCourseSku\"", dao.idBillItemCourseSku);
            else
                cv.putNull("\"idBillItemCourseSku\"");
        }

        if (FieldSelections.contains("idOptionValue", fields)) {
            if (dao.idOptionValue != null)
                cv.put("\"idOptionValue\"", dao.idOptionValue);
            else
                cv.putNull("\"idOptionValue\"");
        }

        if (FieldSelections.contains("price", fields)) {
            if (dao.price != null)
                cv.put("\"price\"", dao.price.toPlainString());
            else
                cv.putNull("\"price\"");
        }
        return cv;
    }

    /**
     * Builds an AND of IN lists, one per non-null array, with ? placeholders and args queued in
     * matching order. names constrains idBillItemCourseSku and kMonitorIds constrains
     * idOptionValue. Example: ids {"a","b"} and kMonitorIds {"x"} give "id" IN (?,?) AND
     * "idOptionValue" IN (?) with args a, b, x.
     */
    public static WhereClause toWhereClause(PrinterSearchFilter filter) {
        LinkedList<String> args = new LinkedList<>();

        // Stays empty when the filter is null or all three arrays are null. update passes it on as
        // the selection, Android then adds no WHERE clause, and every row is updated.
        String whereClause = "";
        if (filter != null) {
            if (filter.ids != null || filter.names != null || filter.kMonitorIds != null) {
                boolean flag = false;

                if (filter.ids != null) {
                    // A non-null but empty array means match nothing: 0=1 is always false, so the
                    // whole AND matches no row.
                    if (filter.ids.length == 0) {
                        whereClause = whereClause.concat("0=1");
                    }
                    else {
                        whereClause = whereClause.concat("\"id\" IN (");

                        for (int i = 0; i < filter.ids.length; i++) {
                            if (i > 0)
                                whereClause = whereClause.concat(",");

                            whereClause = whereClause.concat("?");
                            args.add(filter.ids[i]);
                        }

                        whereClause = whereClause.concat(")");
                    }
                    // Records that a conjunct was written so the next one is preceded by AND.
                    flag = true;
                }

                if (filter.names != null) {
                    if (flag)
                        whereClause = whereClause.concat(" AND ");
            
                    if (filter.names.length == 0) {
                        whereClause = whereClause.concat("0=1");
                    }
                    else {
                        whereClause = whereClause.concat("\"idBillItemCourseSku\" IN (");

                        for (int i = 0; i < filter.names.length; i++) {
                            if (i > 0)
                                whereClause = whereClause.concat(",");

                            whereClause = whereClause.concat("?");
                            args.add(filter.names[i]);
                        }

                        whereClause = whereClause.concat(")");
                    }
                    flag = true;
                }

                // Last conjunct, so flag is not set afterward.
                if (filter.kMonitorIds != null) {
                    if (flag)
                        whereClause = whereClause.concat(" AND ");
            
                    if (filter.kMonitorIds.length == 0) {
                        whereClause = whereClause.concat("0=1");
                    }
                    else {
                        whereClause = whereClause.concat("\"idOptionValue\" IN (");

                        for (int i = 0; i < filter.kMonitorIds.length; i++) {
                            if (i > 0)
                                whereClause = whereClause.concat(",");

                            whereClause = whereClause.concat("?");
                            args.add(filter.kMonitorIds[i]);
                        }

                        whereClause = whereClause.concat(")");
                    }
                }
            }
        }
        return new WhereClause(whereClause, args, 0);
    }
    
    /**
     * Log tag checked at INFO level in the finally blocks of insert and update.
     */
    public static final String TAG = "SQLITE_MANAGE";

    /**
     * Both must be assigned before insert or update, which read them without checks.
     */
    public String tableName;
    public SQLiteDatabase database;

    /**
     * CONFLICT_FAIL makes a constraint violation throw instead of replacing or ignoring the row.
     * That exception, like any other from the call, is wrapped in DataAccessException. The
     * returned row id is discarded.
     */
    public final void insert(DAOBillItemCourseSkuOptionValueImpl dao) throws DataAccessException {
        // timing hooks; the measured times are not reported
        System.currentTimeMillis();
        try {
            ContentValues cv = toContentValues(dao);

            try {
                this.database.insertWithOnConflict(this.tableName, null, cv, SQLiteDatabase.CONFLICT_FAIL);
            }
            catch (Throwable t) {
                throw new DataAccessException(t);
            }
        }
        finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Returns the number of rows matched by the filter that received the selected fields. Values
     * and selection are built outside the inner try, so exceptions from those steps are not
     * wrapped.
     */
    public final Integer update(PrinterSearchFilter filter, DAOBillItemCourseSkuOptionValueImpl dao, FieldSelection fields) throws DataAccessException {
        System.currentTimeMillis();
        try {
            ContentValues cv = toPartialContentValues(dao, fields);

            WhereClause whereClause = toWhereClause(filter);
            // Placeholders were appended in the same order as args, so each array element binds to
            // its own ?.
            String[] args = whereClause.args.toArray(new String[whereClause.args.size()]);
            
            try {

                int result = this.database.updateWithOnConflict(
                    this.tableName,
                    cv,
                    whereClause.selection,
                    args,
                    SQLiteDatabase.CONFLICT_FAIL
                );
                return result;
            }
            catch (Throwable t) {
                throw new DataAccessException(t);
            }
            
        }
        finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    private static final SimpleDateFormat SDF_ISO = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
}
