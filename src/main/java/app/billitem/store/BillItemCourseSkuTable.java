/*
 * Writes rows of a table that links a bill item, course and SKU with item, category, department,
 * tax and stock-movement ids, plus quantity, price, multiplier, component price and an outgoing
 * movement id. Entities become ContentValues: all non-null fields for insert, or a selected subset
 * with explicit NULLs for update. A BillItemCourseSkuFilter becomes a parameterised WHERE clause.
 * insert and update hand both to the SQLiteDatabase in the public database field under tableName,
 * and those two fields must be assigned first. Exceptions from the database call surface as
 * DataAccessException.
 */
package app.billitem.store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.menu.entity.impl.DAOBillItemCourseSkuImpl;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

import filter.BillItemCourseSkuFilter;
import query.FieldSelection;
import query.FieldSelections;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

public final class BillItemCourseSkuTable {

    /**
     * Fills a row for insert. Null fields are left out rather than written as NULL, so SQLite
     * applies each omitted column's default. If every field is null, the values are empty.
     */
    public static ContentValues toContentValues(DAOBillItemCourseSkuImpl dao) {
        ContentValues cv = new ContentValues();

        if (dao.id != null)
            cv.put("\"id\"", dao.id);

        if (dao.idBillItem != null)
            cv.put("\"idBillItem\"", dao.idBillItem);

        if (dao.idCourse != null)
            cv.put("\"idCourse\"", dao.idCourse);

        if (dao.idSku != null)
            cv.put("\"idSku\"", dao.idSku);

        if (dao.idItem != null)
            cv.put("\"idItem\"", dao.idItem);

        if (dao.idCategory != null)
            cv.put("\"idCategory\"", dao.idCategory);

        if (dao.idDepartment != null)
            cv.put("\"idDepartment\"", dao.idDepartment);

        if (dao.idTax != null)
            cv.put("\"idTax\"", dao.idTax);

        if (dao.idStockMovement != null)
            cv.put("\"idStockMovement\"", dao.idStockMovement);

        // quantity, price, multiplier and componentPrice go through toPlainString(), which keeps
        // the scale and drops exponents. For example, 2.50 is stored as "2.50" and 1E+2 as "100".
        if (dao.quantity != null)
            cv.put("\"quantity\"", dao.quantity.toPlainString());

        if (dao.price != null)
            cv.put("\"price\"", dao.price.toPlainString());

        if (dao.multiplier != null)
            cv.put("\"multiplier\"", dao.multiplier.toPlainString());

        if (dao.componentPrice != null)
            cv.put("\"componentPrice\"", dao.componentPrice.toPlainString());

        if (dao.idOutgoingMovement != null)
            cv.put("\"idOutgoingMovement\"", dao.idOutgoingMovement);

        return cv;
    }
    
    /**
     * Update counterpart of toContentValues. A field is written only when the selection contains
     * its name, checked with the column names spelled as here, e.g. "idBillItem". A selected null
     * field becomes NULL in the database, and fields outside the selection keep their stored
     * values.
     */
    public static ContentValues toPartialContentValues(DAOBillItemCourseSkuImpl dao, FieldSelection fields) {
        ContentValues cv = new ContentValues();

        if (FieldSelections.contains("id", fields)) {
            if (dao.id != null)
                cv.put("\"id\"", dao.id);
            else
                cv.putNull("\"id\"");
        }

        if (FieldSelections.contains("idBillItem", fields)) {
            if (dao.idBillItem != null)
                cv.put("\"idBillItem\"", dao.idBillItem);
            else
                cv.putNull("\"idBillItem\"");
        }

        if (FieldSelections.contains("idCourse", fields)) {
            if (dao.idCourse != null)
                cv.put("\"idCourse\"", dao.idCourse);
            else
                cv.putNull("\"idCourse\"");
        }

        if (FieldSelections.contains("idSku", fields)) {
            if (dao.idSku != null)
                cv.put("\"idSku\"", dao.idSku);
            else
                cv.putNull("\"idSku\"");
        }

        if (FieldSelections.contains("idItem", fields)) {
            if (dao.idItem != null)
                cv.put("\"idItem\"", dao.idItem);
            else
                cv.putNull("\"idItem\"");
        }

        if (FieldSelections.contains("idCategory", fields)) {
            if (dao.idCategory != null)
                cv.put("\"idCategory\"", dao.idCategory);
            else
                cv.putNull("\"idCategory\"");
        }

        if (FieldSelections.contains("idDepartment", fields)) {
            if (dao.idDepartment != null)
                cv.put("\"idDepartment\"", dao.idDepartment);
            else
                cv.putNull("\"idDepartment\"");
        }

        if (FieldSelections.contains("idTax", fields)) {
            if (dao.idTax != null)
                cv.put("\"idTax\"", dao.idTax);
            else
                cv.putNull("\"idTax\"");
        }

        if (FieldSelections.contains("idStockMovement", fields)) {
            if (dao.idStockMovement != null)
                cv.put("\"idStockMovement\"", dao.idStockMovement);
            else
                cv.putNull("\"idStockMovement\"");
        }

        // Numeric fields use the same plain-string text as toContentValues, so updated and
        // inserted rows store values in one form.
        if (FieldSelections.contains("quantity", fields)) {
            if (dao.quantity != null)
                cv.put("\"quantity\"", dao.quantity.toPlainString());
            else
                cv.putNull("\"quantity\"");
        }

        if (FieldSelections.contains("price", fields)) {
            if (dao.price != null)
                cv.put("\"price\"", dao.price.toPlainString());
            else
                cv.putNull("\"price\"");
        }

        if (FieldSelections.contains("multiplier", fields)) {
            if (dao.multiplier != null)
                cv.put("\"multiplier\"", dao.multiplier.toPlainString());
            else
                cv.putNull("\"multiplier\"");
        }

        if (FieldSelections.contains("componentPrice", fields)) {
            if (dao.componentPrice != null)
                cv.put("\"componentPrice\"", dao.componentPrice.toPlainString());
            else
                cv.putNull("\"componentPrice\"");
        }

        if (FieldSelections.contains("idOutgoingMovement", fields)) {
            if (dao.idOutgoingMovement != null)
                cv.put("\"idOutgoingMovement\"", dao.idOutgoingMovement);
            else
                cv.putNull("\"idOutgoingMovement\"");
        }
        return cv;
    }

    /**
     * Produces one IN conjunct per non-null filter array, joined with AND, with args queued in
     * placeholder order. Only the nine id columns from id through idStockMovement can be filtered
     * on. quantity, price, multiplier, componentPrice and idOutgoingMovement have no filter array
     * here.
     */
    public static WhereClause toWhereClause(BillItemCourseSkuFilter filter) {
        LinkedList<String> args = new LinkedList<>();

        // Remains empty when the filter is null, isEmpty() reports true, or no array is set. The
        // empty selection reaches updateWithOnConflict, which then adds no WHERE clause, so update
        // touches every row.
        String whereClause = "";
        if (filter != null && !filter.isEmpty()) {
            // Tells each later block whether an AND separator is needed. It turns true after the
            // first non-null array, even an empty one.
            boolean flag = false;

            if (filter.ids != null) {
                // A non-null but empty array yields the always-false 0=1, so the combined clause
                // matches no row regardless of the other conjuncts.
                if (filter.ids.length == 0) {
                    whereClause = whereClause.concat("0=1");
                }
                else {
                    whereClause = whereClause.concat("\"id\" IN (");

                    // Example: ids {"7","9"} appends "id" IN (?,?) and queues args 7 and 9. If
                    // idCourses {"3"} follows, the clause becomes "id" IN (?,?) AND "idCourse" IN
                    // (?) with args 7, 9, 3.
                    for (int i = 0; i < filter.ids.length; i++) {
                        if (i > 0)
                            whereClause = whereClause.concat(",");

                        whereClause = whereClause.concat("?");
                        args.add(filter.ids[i]);
                    }

                    whereClause = whereClause.concat(")");
                }
                flag = true;
            }

            if (filter.idBillItems != null) {
                if (flag)
                    whereClause = whereClause.concat(" AND ");
        
                if (filter.idBillItems.length == 0) {
                    whereClause = whereClause.concat("0=1");
                }
                else {
                    whereClause = whereClause.concat("\"idBillItem\" IN (");

                    for (int i = 0; i < filter.idBillItems.length; i++) {
                        if (i > 0)
                            whereClause = whereClause.concat(",");

                        whereClause = whereClause.concat("?");
                        args.add(filter.idBillItems[i]);
                    }

                    whereClause = whereClause.concat(")");
                }
                flag = true;
            }

            if (filter.idCourses != null) {
                if (flag)
                    whereClause = whereClause.concat(" AND ");
        
                if (filter.idCourses.length == 0) {
                    whereClause = whereClause.concat("0=1");
                }
                else {
                    whereClause = whereClause.concat("\"idCourse\" IN (");

                    for (int i = 0; i < filter.idCourses.length; i++) {
                        if (i > 0)
                            whereClause = whereClause.concat(",");

                        whereClause = whereClause.concat("?");
                        args.add(filter.idCourses[i]);
                    }

                    whereClause = whereClause.concat(")");
                }
                flag = true;
            }

            if (filter.idSkus != null) {
                if (flag)
                    whereClause = whereClause.concat(" AND ");
        
                if (filter.idSkus.length == 0) {
                    whereClause = whereClause.concat("0=1");
                }
                else {
                    whereClause = whereClause.concat("\"idSku\" IN (");

                    for (int i = 0; i < filter.idSkus.length; i++) {
                        if (i > 0)
                            whereClause = whereClause.concat(",");

                        whereClause = whereClause.concat("?");
                        args.add(filter.idSkus[i]);
                    }

                    whereClause = whereClause.concat(")");
                }
                flag = true;
            }

            if (filter.idItems != null) {
                if (flag)
                    whereClause = whereClause.concat(" AND ");
        
                if (filter.idItems.length == 0) {
                    whereClause = whereClause.concat("0=1");
                }
                else {
                    whereClause = whereClause.concat("\"idItem\" IN (");

                    for (int i = 0; i < filter.idItems.length; i++) {
                        if (i > 0)
                            whereClause = whereClause.concat(",");

                        whereClause = whereClause.concat("?");
                        args.add(filter.idItems[i]);
                    }

                    whereClause = whereClause.concat(")");
                }
                flag = true;
            }

            if (filter.idCategories != null) {
                if (flag)
                    whereClause = whereClause.concat(" AND ");
        
                if (filter.idCategories.length == 0) {
                    whereClause = whereClause.concat("0=1");
                }
                else {
                    whereClause = whereClause.concat("\"idCategory\" IN (");

                    for (int i = 0; i < filter.idCategories.length; i++) {
                        if (i > 0)
                            whereClause = whereClause.concat(",");

                        whereClause = whereClause.concat("?");
                        args.add(filter.idCategories[i]);
                    }

                    whereClause = whereClause.concat(")");
                }
                flag = true;
            }

            if (filter.idDepartments != null) {
                if (flag)
                    whereClause = whereClause.concat(" AND ");
        
                if (filter.idDepartments.length == 0) {
                    whereClause = whereClause.concat("0=1");
                }
                else {
                    whereClause = whereClause.concat("\"idDepartment\" IN (");

                    for (int i = 0; i < filter.idDepartments.length; i++) {
                        if (i > 0)
                            whereClause = whereClause.concat(",");

                        whereClause = whereClause.concat("?");
                        args.add(filter.idDepartments[i]);
                    }

                    whereClause = whereClause.concat(")");
                }
                flag = true;
            }

            if (filter.idTaxes != null) {
                if (flag)
                    whereClause = whereClause.concat(" AND ");
        
                if (filter.idTaxes.length == 0) {
                    whereClause = whereClause.concat("0=1");
                }
                else {
                    whereClause = whereClause.concat("\"idTax\" IN (");

                    for (int i = 0; i < filter.idTaxes.length; i++) {
                        if (i > 0)
                            whereClause = whereClause.concat(",");

                        whereClause = whereClause.concat("?");
                        args.add(filter.idTaxes[i]);
                    }

                    whereClause = whereClause.concat(")");
                }
                flag = true;
            }

            // Last block, so flag is not updated afterward.
            if (filter.idStockMovements != null) {
                if (flag)
                    whereClause = whereClause.concat(" AND ");
        
                if (filter.idStockMovements.length == 0) {
                    whereClause = whereClause.concat("0=1");
                }
                else {
                    whereClause = whereClause.concat("\"idStockMovement\" IN (");

                    for (int i = 0; i < filter.idStockMovements.length; i++) {
                        if (i > 0)
                            whereClause = whereClause.concat(",");

                        whereClause = whereClause.concat("?");
                        args.add(filter.idStockMovements[i]);
                    }

                    whereClause = whereClause.concat(")");
                }
            }
        }
        return new WhereClause(whereClause, args, 0);
    }
    
    /**
     * Tag tested at INFO level in the finally blocks of insert and update.
     */
    public static final String TAG = "SQLITE_MANAGE";

    /**
     * Public and unchecked. A null database causes a NullPointerException inside the wrapped
     * database call, reported as DataAccessException.
     */
    public String tableName;
    public SQLiteDatabase database;

    /**
     * Inserts the non-null fields of dao. CONFLICT_FAIL aborts on a constraint violation instead
     * of replacing or ignoring the row, and any Throwable from the call becomes a
     * DataAccessException. The returned row id is not used. A null dao fails in toContentValues,
     * before the wrapping try.
     */
    public final void insert(DAOBillItemCourseSkuImpl dao) throws DataAccessException {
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
     * Applies the selected fields of dao to every row matching filter and returns SQLite's
     * affected-row count. If the selection names no fields, the values are empty and Android
     * rejects the call with IllegalArgumentException, which is rethrown as DataAccessException.
     */
    public final Integer update(BillItemCourseSkuFilter filter, DAOBillItemCourseSkuImpl dao, FieldSelection fields) throws DataAccessException {
        System.currentTimeMillis();
        try {
            ContentValues cv = toPartialContentValues(dao, fields);

            WhereClause whereClause = toWhereClause(filter);
            // args is a String[] in the same order as the ? placeholders, which is how the
            // database binds them.
            String[] args = whereClause.args.toArray(new String[whereClause.args.size()]);
            
            try {

                // With CONFLICT_FAIL the statement stops at the first row that breaks a
                // constraint, and rows it already changed keep their new values.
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
