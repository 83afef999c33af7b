/*
 * Writes rows of the sales_point_circuit_binding table through an Android SQLiteDatabase. save
 * inserts a new row built by toContentValues, which leaves out every null property. update changes
 * the rows matched by buildWhereClause, using toPartialContentValues so that only the selected
 * fields are written and a selected null clears its column. Both operations use CONFLICT_FAIL and
 * turn database failures into DataAccessException. lastUpdate is stored in whole seconds, the unit
 * the reader multiplies back to milliseconds.
 */
package app.salespoint.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.talrotix.entity.DAOSalesPointCircuitBinding;

import criteria.BindingFilter;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

public final class SalesPointCircuitBindingWriter implements app.talrotix.binding.SalesPointCircuitBindingWriter {
    
    public static final String TAG = "SQLITE_MANAGE";
    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }
    
    /**
     * Handle that every statement in this class runs against; the writer neither opens nor closes
     * it.
     */
    public final SQLiteDatabase database;

    public SalesPointCircuitBindingWriter(SQLiteDatabase database) {
        this.database = database;
    }
    
    /**
     * Null properties are omitted, so those columns take their table default. On a constraint
     * violation, CONFLICT_FAIL makes insertWithOnConflict throw, and the error reaches the caller
     * as a DataAccessException. The returned row id is not used.
     */
    @Override
    public void save(DAOSalesPointCircuitBinding entityToSave) throws DataAccessException {
        System.currentTimeMillis();

        try {
            ContentValues cv = toContentValues(entityToSave);
            try {
                database.insertWithOnConflict("sales_point_circuit_binding", null, cv, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }

    }

    /**
     * Returns the number of rows changed. A null or empty filter produces an empty where string,
     * which updates every row. If fs selects no fields, the ContentValues is empty and
     * updateWithOnConflict throws, which also surfaces as a DataAccessException.
     */
    public Integer update(BindingFilter filter, DAOSalesPointCircuitBinding entityToSave, FieldSelection fs) throws DataAccessException {
        System.currentTimeMillis();
        
        try {
            ContentValues cv = toPartialContentValues(entityToSave, fs);
            WhereClause whereClause = buildWhereClause(filter);
            String where = whereClause.selection;
            List args = whereClause.args;
            // The argument order matches the ? placeholders built by buildWhereClause.
            String[] whereArgs = (String[]) args.toArray(new String[args.size()]);
            try {
                return database.updateWithOnConflict("sales_point_circuit_binding", cv, where, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }

    }

    /**
     * Keys are double-quoted column names. lastUpdate is cut from milliseconds to whole seconds,
     * so 90999 ms is stored as 90. live is put as a Boolean, which SQLite stores as 1 or 0.
     */
    public static ContentValues toContentValues(DAOSalesPointCircuitBinding entityToSave) {
        ContentValues cv;
        cv = new ContentValues();
        if (entityToSave.getId() != null) {
            cv.put("\"id\"", entityToSave.getId());
        }
        if (entityToSave.getIdSalesPoint() != null) {
            cv.put( "\"idSalesPoint\"", entityToSave.getIdSalesPoint());
        }
        if (entityToSave.getIdCircuit() != null) {
            cv.put( "\"idCircuit\"", entityToSave.getIdCircuit());
        }
        if (entityToSave.getIdWallet() != null) {
            cv.put( "\"idWallet\"", entityToSave.getIdWallet());
        }
        if (entityToSave.getIdAuthenticator() != null) {
            cv.put( "\"idAuthenticator\"", entityToSave.getIdAuthenticator());
        }
        if (entityToSave.getClock() != null) {
            cv.put( "\"clock\"", entityToSave.getClock());
        }
        if (entityToSave.getLastUpdate() != null) {
            cv.put( "\"lastUpdate\"", entityToSave.getLastUpdate().getTime() / 1000);
        }
        if (entityToSave.getLive() != null) {
            cv.put( "\"live\"", entityToSave.getLive());
        }
        return cv;
    }
    
    /**
     * Create partial content values for selective updates
     * 
     * @param entityToSave DAOSalesPointCircuitBinding instance
     * @param fs Selected field set
     * @return ContentValues object containing values for the selected fields
     */
    public static ContentValues toPartialContentValues(DAOSalesPointCircuitBinding entityToSave, FieldSelection fs) {
        // Unlike toContentValues, a selected field whose getter returns null is written as an
        // explicit NULL, so an update can clear a column. Fields that are not selected are absent
        // and stay unchanged.
        ContentValues cv;
        cv = new ContentValues();
        if (FieldSelections.isSelected("id", fs)) {
            if (entityToSave.getId() != null) {
                cv.put("\"id\"", entityToSave.getId());
            } else {
                cv.putNull("\"id\"");
            }
        }
        if (FieldSelections.isSelected("idSalesPoint", fs)) {
            if (entityToSave.getIdSalesPoint() != null) {
                cv.put( "\"idSalesPoint\"", entityToSave.getIdSalesPoint());
            } else {
                cv.putNull("\"idSalesPoint\"");
            }
        }
        if (FieldSelections.isSelected("idCircuit", fs)) {
            if (entityToSave.getIdCircuit() != null) {
                cv.put( "\"idCircuit\"", entityToSave.getIdCircuit());
            } else {
                cv.putNull("\"idCircuit\"");
            }
        }
        if (FieldSelections.isSelected("idWallet", fs)) {
            if (entityToSave.getIdWallet() != null) {
                cv.put( "\"idWallet\"", entityToSave.getIdWallet());
            } else {
                cv.putNull("\"idWallet\"");
            }
        }
        if (FieldSelections.isSelected("idAuthenticator", fs)) {
            if (entityToSave.getIdAuthenticator() != null) {
                cv.put( "\"idAuthenticator\"", entityToSave.getIdAuthenticator());
            } else {
                cv.putNull("\"idAuthenticator\"");
            }
        }
        if (FieldSelections.isSelected("clock", fs)) {
            if (entityToSave.getClock() != null) {
                cv.put( "\"clock\"", entityToSave.getClock());
            } else {
                cv.putNull("\"clock\"");
            }
        }
        if (FieldSelections.isSelected("lastUpdate", fs)) {
            if (entityToSave.getLastUpdate() != null) {
                cv.put( "\"lastUpdate\"", entityToSave.getLastUpdate().getTime() / 1000);
            } else {
                cv.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.isSelected("live", fs)) {
            if (entityToSave.getLive() != null) {
                cv.put( "\"live\"", entityToSave.getLive());
            } else {
                cv.putNull("\"live\"");
            }
        }
        return cv;
    }
    
    /**
     * Applies the same rules as the reader's where builder, but with bare quoted column names
     * instead of table-qualified ones. An empty array adds 0=1 and matches nothing. For example,
     * idWallets=["a"] with clockTo=50 gives idWallet IN (?) AND clock <= ?, with args ["a","50"].
     */
    public static WhereClause buildWhereClause(BindingFilter filter) {
        
        LinkedList<String> params = new LinkedList<>();
        String clause = "";
        
        if (filter == null || filter.isEmpty()) {
            return new WhereClause(clause, params, 0);
        }
        
        boolean anyClause = false;
        
        if (filter.ids != null) {
            anyClause = true;
            if (filter.ids.length == 0) {
                clause += "0=1";
            } else {
                clause += "\"id\" IN (";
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
                clause += "\"idSalesPoint\" IN (";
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
                clause += "\"idCircuit\" IN (";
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
                clause += "\"idWallet\" IN (";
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
                clause += "\"idAuthenticator\" IN (";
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
        
        // Exclusive lower bound: clockFrom=100 leaves a clock of 100 unmatched and matches 101.
        if (filter.clockFrom != null) {
            if (anyClause) {
                clause += " AND ";
            }
            anyClause = true;
            clause += "\"clock\" > ?";
            params.add(String.valueOf(filter.clockFrom));
        }
        
        if (filter.zeroClock != null) {
            if (anyClause) {
                clause += " AND ";
            }
            anyClause = true;
            clause += "\"clock\" > ?";
            params.add(String.valueOf(filter.zeroClock));
        }
        
        // Inclusive upper bound: clockTo=200 matches a clock of exactly 200.
        if (filter.clockTo != null) {
            if (anyClause) {
                clause += " AND ";
            }
            anyClause = true;
            clause += "\"clock\" <= ?";
            params.add(String.valueOf(filter.clockTo));
        }
        
        if (filter.clock != null) {
            if (anyClause) {
                clause += " AND ";
            }
            anyClause = true;
            clause += "\"clock\" = ?";
            params.add(String.valueOf(filter.clock));
        }
        
        // The flag becomes "1" or "0", the same integers that save and update store for live.
        if (filter.live != null) {
            if (anyClause) {
                clause += " AND ";
            }
            clause += "\"live\" = ?";
            params.add(filter.live ? "1" : "0");
        }
        
        return new WhereClause(clause, params, 0);
    }
}
