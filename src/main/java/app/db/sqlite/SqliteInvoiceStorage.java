/*
 * Maps purchase invoice records to an SQLite table and writes them through an Android
 * SQLiteDatabase. insert turns every non-null field of the record into a column value and adds one
 * row. update builds column values for the chosen fields only, turns a filter into a parameterized
 * WHERE clause and changes the matching rows. The database handle and table name are public fields
 * set from outside and must be assigned before either write method runs. Failures from the
 * database call are rethrown as DataAccessException.
 */
package app.db.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.db.InvoiceStorage;
import app.db.filter.TagFilter2;
import query.FieldSelection;
import query.FieldSelections;

import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseInvoiceImpl;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public  final class SqliteInvoiceStorage  implements InvoiceStorage {

    /**
     * Shared formatter for dueDatetime: it writes wall-clock time in the JVM default time zone
     * with millisecond precision and no zone suffix, and Locale.ENGLISH keeps the output
     * independent of the device locale.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    public static final String TAG = "SQLITE_MANAGE";
    /**
     * Target database for both write methods; it is not checked, so a null value makes the write
     * call throw, and that exception is wrapped as DataAccessException like any other.
     */
    public SQLiteDatabase database;
    
    public String tableName;
    
    /**
     * Builds insert values: a null field is left out entirely rather than stored as NULL, so that
     * column gets whatever default the table defines. Column names are wrapped in double quotes so
     * SQLite reads them as quoted identifiers with their exact spelling.
     */
    public static ContentValues toContentValues(DAOPurchaseInvoiceImpl dao){
        ContentValues values = new ContentValues();
        if(dao.id != null){
            values.put("\"id\"", dao.id);
        }
        if(dao.idPurchaseDocument != null){
            values.put("\"idPurchaseDocument\"", dao.idPurchaseDocument);
        }
        if(dao.number != null){
            values.put("\"number\"", dao.number);
        }
        if(dao.supplierNumber != null){
            values.put("\"supplierNumber\"", dao.supplierNumber);
        }
        if(dao.idDocumentNumbering != null){
            values.put("\"idDocumentNumbering\"", dao.idDocumentNumbering);
        }
        // dueDate is stored in seconds
        if(dao.dueDate!= null){
            // Integer division drops the milliseconds, so a date at 1700000000999 ms is stored as
            // 1700000000.
            values.put("\"dueDate\"", (dao.dueDate.getTime()/1000));
        }
        if(dao.dueDatetime != null){
            values.put("\"dueDatetime\"", DATE_FORMAT.format(dao.dueDatetime));
        }
        if(dao.payed != null){
            values.put("\"payed\"", dao.payed);
        }
        if(dao.shipping != null){
            values.put("\"shipping\"", dao.shipping);
        }
        if(dao.packages != null){
            values.put("\"packages\"", dao.packages);
        }
        if(dao.weight != null){
            // Weight is stored as the text toPlainString returns, not as a numeric value.
            values.put("\"weight\"", dao.weight.toPlainString());
        }
        if(dao.transportReason != null){
            values.put("\"transportReason\"", dao.transportReason);
        }
        if(dao.transportNote != null){
            values.put("\"transportNote\"", dao.transportNote);
        }
        if(dao.transporter != null){
            // transporter is stored as its toString text, so reading it back depends on that
            // method's format.
            values.put("\"transporter\"", dao.transporter.toString());
        }
        if(dao.appearance != null){
            values.put("\"appearance\"", dao.appearance);
        }
        if(dao.destinationStreet != null){
            values.put("\"destinationStreet\"", dao.destinationStreet);
        }
        if(dao.destinationCountry != null){
            values.put("\"destinationCountry\"", dao.destinationCountry);
        }
        if(dao.destinationCity != null){
            values.put("\"destinationCity\"", dao.destinationCity);
        }
        if(dao.destinationZipcode != null){
            values.put("\"destinationZipcode\"", dao.destinationZipcode);
        }
        if(dao.destinationDistrict != null){
            values.put("\"destinationDistrict\"", dao.destinationDistrict);
        }
        if(dao.carrierName != null){
            values.put("\"carrierName\"", dao.carrierName);
        }
        if(dao.carrierFirstname != null){
            values.put("\"carrierFirstname\"", dao.carrierFirstname);
        }
        if(dao.carrierLastname != null){
            values.put("\"carrierLastname\"", dao.carrierLastname);
        }
        if(dao.carrierVatNumber != null){
            values.put("\"carrierVatNumber\"", dao.carrierVatNumber);
        }
        if(dao.carrierCountry != null){
            values.put("\"carrierCountry\"", dao.carrierCountry);
        }
        return values;
    }
    
    /**
     * Turns the filter into a selection string with ? placeholders plus a matching argument list,
     * so values are never spliced into the SQL. ids match the id column and names match the
     * idPurchaseDocument column; when both are given they are joined with AND. A null filter, or
     * one with both arrays null, yields an empty selection with no arguments. Example: ids
     * {"a","b"} and names {"x"} give "id" IN (?,?) AND "idPurchaseDocument" IN (?) with args a, b,
     * x.
     */
    public static WhereClause buildWhere(final TagFilter2 filter){
        String sql = "";
        List<String> args = new LinkedList<String>();
        if(filter!=null){
            // Records that the id condition was written, so the names condition knows to prefix
            // AND.
            boolean existsPrevious = false;
            if(filter.ids!=null||filter.names!=null){
                if(filter.ids!=null){
                     existsPrevious = true;
                     // an empty id list matches nothing
                     if(filter.ids.length==0){
                       sql += "0=1";
                     } else {
                       sql += "\"id\" IN (";
                       for(int i = 0; i < filter.ids.length; i++){
                        // A comma goes before every placeholder except the first, giving ?,?,? for
                        // three ids.
                        if(i>0){
                            sql += ",";
                        }
                        sql += "?";
                        args.add(filter.ids[i]);
                       }
                         sql += ")";
                     }
                }
                 if(filter.names!=null){
                     if(existsPrevious){
                      sql += " AND ";
                     }
                     if(filter.names.length==0){
                         // As with ids, an empty names array becomes an always-false condition, so
                         // under AND the whole selection matches no rows.
                         sql += "0=1";
                     } else {
                         sql += "\"idPurchaseDocument\" IN (";
                     for(int i = 0; i < filter.names.length; i++){
                         if(i>0){
                             sql += ",";
                         }
                        sql += "?";
                        args.add(filter.names[i]);
                     }
                         sql += ")";
                     }
                 }
             }
        }
        return new WhereClause(sql, args, 0);
    }
    
    /**
     * Builds update values from the field selection: only selected fields are written, and a
     * selected field whose value is null becomes an explicit NULL, unlike toContentValues, which
     * skips nulls. A caller can therefore clear a column by selecting it with a null value, while
     * unselected columns stay unchanged. Conversions match toContentValues: dueDate in seconds,
     * dueDatetime through DATE_FORMAT, weight as text.
     */
    public static ContentValues toUpdateValues(DAOPurchaseInvoiceImpl dao,final FieldSelection fields){
        ContentValues values = new ContentValues();
        if(FieldSelections.isSelected("id",fields)){
            if(dao.id != null){
                values.put("\"id\"", dao.id);
            } else{
                values.putNull("\"id\"");
            }
        }
        if(FieldSelections.isSelected("idPurchaseDocument",fields)){
            if(dao.idPurchaseDocument != null){
                values.put("\"idPurchaseDocument\"", dao.idPurchaseDocument);
            } else{
                values.putNull("\"idPurchaseDocument\"");
            }
        }
        if(FieldSelections.isSelected("number",fields)){
            if(dao.number != null){
                values.put("\"number\"", dao.number);
            } else{
                values.putNull("\"number\"");
            }
        }
        if(FieldSelections.isSelected("supplierNumber",fields)){
            if(dao.supplierNumber != null){
                values.put("\"supplierNumber\"", dao.supplierNumber);
            } else{
                values.putNull("\"supplierNumber\"");
            }
        }
        if(FieldSelections.isSelected("idDocumentNumbering",fields)){
            if(dao.idDocumentNumbering != null){
                values.put("\"idDocumentNumbering\"", dao.idDocumentNumbering);
            } else{
                values.putNull("\"idDocumentNumbering\"");
            }
        }
        if(FieldSelections.isSelected("dueDate",fields)){
            if(dao.dueDate!= null){
                values.put("\"dueDate\"", (dao.dueDate.getTime()/1000));
            } else{
                values.putNull("\"dueDate\"");
            }
        }
        if(FieldSelections.isSelected("dueDatetime",fields)){
            if(dao.dueDatetime != null){
                values.put("\"dueDatetime\"", DATE_FORMAT.format(dao.dueDatetime));
            } else{
                values.putNull("\"dueDatetime\"");
            }
        }
        if(FieldSelections.isSelected("payed",fields)){
            if(dao.payed != null){
                values.put("\"payed\"", dao.payed);
            } else{
                values.putNull("\"payed\"");
            }
        }
        if(FieldSelections.isSelected("shipping",fields)){
            if(dao.shipping != null){
                values.put("\"shipping\"", dao.shipping);
            } else{
                values.putNull("\"shipping\"");
            }
        }
        if(FieldSelections.isSelected("packages",fields)){
            if(dao.packages != null){
                values.put("\"packages\"", dao.packages);
            } else{
                values.putNull("\"packages\"");
            }
        }
        if(FieldSelections.isSelected("weight",fields)){
            if(dao.weight != null){
                values.put("\"weight\"", dao.weight.toPlainString());
            } else{
                values.putNull("\"weight\"");
            }
        }
        if(FieldSelections.isSelected("transportReason",fields)){
            if(dao.transportReason != null){
                values.put("\"transportReason\"", dao.transportReason);
            } else{
                values.putNull("\"transportReason\"");
            }
        }
        if(FieldSelections.isSelected("transportNote",fields)){
            if(dao.transportNote != null){
                values.put("\"transportNote\"", dao.transportNote);
            } else{
                values.putNull("\"transportNote\"");
            }
        }
        if(FieldSelections.isSelected("transporter",fields)){
            if(dao.transporter != null){
                values.put("\"transporter\"", dao.transporter.toString());
            } else{
                values.putNull("\"transporter\"");
            }
        }
        if(FieldSelections.isSelected("appearance",fields)){
            if(dao.appearance != null){
                values.put("\"appearance\"", dao.appearance);
            } else{
                values.putNull("\"appearance\"");
            }
        }
        if(FieldSelections.isSelected("destinationStreet",fields)){
            if(dao.destinationStreet != null){
                values.put("\"destinationStreet\"", dao.destinationStreet);
            } else{
                values.putNull("\"destinationStreet\"");
            }
        }
        if(FieldSelections.isSelected("destinationCountry",fields)){
            if(dao.destinationCountry != null){
                values.put("\"destinationCountry\"", dao.destinationCountry);
            } else{
                values.putNull("\"destinationCountry\"");
            }
        }
        if(FieldSelections.isSelected("destinationCity",fields)){
            if(dao.destinationCity != null){
                values.put("\"destinationCity\"", dao.destinationCity);
            } else{
                values.putNull("\"destinationCity\"");
            }
        }
        if(FieldSelections.isSelected("destinationZipcode",fields)){
            if(dao.destinationZipcode != null){
                values.put("\"destinationZipcode\"", dao.destinationZipcode);
            } else{
                values.putNull("\"destinationZipcode\"");
            }
        }
        if(FieldSelections.isSelected("destinationDistrict",fields)){
            if(dao.destinationDistrict != null){
                values.put("\"destinationDistrict\"", dao.destinationDistrict);
            } else{
                values.putNull("\"destinationDistrict\"");
            }
        }
        if(FieldSelections.isSelected("carrierName",fields)){
            if(dao.carrierName != null){
                values.put("\"carrierName\"", dao.carrierName);
            } else{
                values.putNull("\"carrierName\"");
            }
        }
        if(FieldSelections.isSelected("carrierFirstname",fields)){
            if(dao.carrierFirstname != null){
                values.put("\"carrierFirstname\"", dao.carrierFirstname);
            } else{
                values.putNull("\"carrierFirstname\"");
            }
        }
        if(FieldSelections.isSelected("carrierLastname",fields)){
            if(dao.carrierLastname != null){
                values.put("\"carrierLastname\"", dao.carrierLastname);
            } else{
                values.putNull("\"carrierLastname\"");
            }
        }
        if(FieldSelections.isSelected("carrierVatNumber",fields)){
            if(dao.carrierVatNumber != null){
                values.put("\"carrierVatNumber\"", dao.carrierVatNumber);
            } else{
                values.putNull("\"carrierVatNumber\"");
            }
        }
        if(FieldSelections.isSelected("carrierCountry",fields)){
            if(dao.carrierCountry != null){
                values.put("\"carrierCountry\"", dao.carrierCountry);
            } else{
                values.putNull("\"carrierCountry\"");
            }
        }
        return values;
    }
    
    /**
     * Adds one row built by toContentValues. With CONFLICT_FAIL a constraint violation makes the
     * call throw instead of replacing a row; that exception, like any other Throwable from the
     * call, is wrapped in DataAccessException. The row id the call returns is discarded.
     */
    public final void insert(DAOPurchaseInvoiceImpl dao) throws DataAccessException{
        long start = System.currentTimeMillis();
        try{
            final ContentValues values = toContentValues(dao);
            try{
                database.insertWithOnConflict(this.tableName,null,values,SQLiteDatabase.CONFLICT_FAIL);
            }catch(Throwable t){
                throw new DataAccessException(t);
            }
        }finally{
            if(Log.isLoggable(TAG,Log.INFO)){
                long end = System.currentTimeMillis();
            }
        }
    }
    
    /**
     * Writes the selected fields of dao into every row the filter matches and returns the number
     * of rows changed. returnFields decides which columns are written, not what is returned. The
     * where arguments are copied into an array in the order buildWhere added them, which is the
     * order of the ? placeholders. An empty selection adds no WHERE condition, so the update then
     * reaches every row of the table.
     */
    public final Integer update(final TagFilter2 filter,final DAOPurchaseInvoiceImpl dao,FieldSelection returnFields) throws DataAccessException{
        long start = System.currentTimeMillis();
        try{
            final ContentValues values = toUpdateValues(dao,returnFields);
            final WhereClause where = buildWhere(filter);
            final String whereSql = where.selection;
            final List<String> whereArgs = where.args;
            final String[] whereArgsArr = whereArgs.toArray(new String[whereArgs.size()]);
            try{
                // If no field was selected the values are empty, and the platform call rejects
                // them with an exception instead of running an empty update; that exception is
                // wrapped below like a constraint failure.
                return database.updateWithOnConflict(this.tableName,values,whereSql,whereArgsArr,SQLiteDatabase.CONFLICT_FAIL);
            }catch (final Throwable t){
                throw new DataAccessException(t);
            }
        }finally{
            if(Log.isLoggable(TAG,Log.INFO)){
                long end = System.currentTimeMillis();
            }
        }
    }
}
