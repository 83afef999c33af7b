/*
 * Updates rows of the department_printer_map table and converts DAOs into ContentValues keyed by
 * quoted column names. update builds the values with toValuesWithNulls and the WHERE clause with
 * this class's own buildWhereClause, then runs one updateWithOnConflict call and returns the
 * number of rows changed. buildWhereClause uses unqualified column names but otherwise adds the
 * same conditions in the same order as the reader's version. toValues is a sparse variant that
 * leaves out null fields instead of writing NULL.
 */
package app.database.printer;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.printer.entity.DAODepartmentPrinterMap;
import com.torvifen.fenlevia.dal.printer.entity.impl.DAODepartmentPrinterMapImpl;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelections;
import query2.SearchFilter;

public final class DepartmentPrinterMapWriter {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",
            Locale.ENGLISH);
    public static final String TAG = "SQLITE_MANAGE";

    /**
     * The database is never closed here; whoever passes it in owns its lifetime.
     */
    public final SQLiteDatabase database;

    public DepartmentPrinterMapWriter(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Each column that toValuesWithNulls includes is overwritten in every matched row, and a null
     * DAO field becomes SQL NULL. An empty filter gives an empty WHERE, so every row in the table
     * is updated.
     */
    public Integer update ( SearchFilter filter,DAODepartmentPrinterMap dao) throws DataAccessException {
        System.currentTimeMillis();
        try {
            ContentValues values = toValuesWithNulls(dao);
            WhereClause whereClause = buildWhereClause(filter);
            String whereCondition = whereClause.selection;
            String[] args = whereClause.args.toArray(new String[whereClause.args.size()]);
            try {
                // CONFLICT_FAIL stops the statement at the first constraint violation and keeps
                // the changes the statement already made; the resulting error is wrapped in
                // DataAccessException.
                return database.updateWithOnConflict("department_printer_map",
                        values,
                        whereCondition,
                        args,
                        SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * filter must not be null, because isEmpty is called on it directly. Each "?" appends its
     * argument to params at once, keeping placeholders and args aligned by position.
     */
    public static WhereClause buildWhereClause(SearchFilter filter) {
        List<String> params = new LinkedList<>();

        String conditions = "";
        if (!filter.isEmpty()) {
            boolean addAnd = false;

            if (filter.query != null) {
                conditions += "\"id\" = ?";
                addAnd = true;
                params.add(String.valueOf(filter.query));
            }

            if (filter.active!=null && filter.active) {
                if (addAnd) {
                    conditions += " AND ";
                }
                conditions += "\"idPrinter\" IS NULL";
                addAnd = true;
            }
           if (filter.tag!=null) {
                if (addAnd) {
                    conditions += " AND ";
                }
                conditions += "\"idPrinter\" = ?";
                addAnd = true;
                params.add(String.valueOf(filter.tag));
            }
            if (filter.fromTime != null) {
                if (addAnd) {
                    conditions += " AND ";
                }
                conditions += "\"clock\" > ?";
                addAnd = true;
                params.add(String.valueOf(filter.fromTime));
            }
            if (filter.toTime != null) {
                if (addAnd) {
                    conditions += " AND ";
                }
                conditions += "\"clock\" > ?";
                addAnd = true;
                params.add(String.valueOf(filter.toTime));
            }
            if (filter.since != null) {
                if (addAnd) {
                    conditions += " AND ";
                }
                conditions += "\"clock\" <= ?";
                addAnd = true;
                params.add(String.valueOf(filter.since));
            }
            if (filter.until != null) {
                if (addAnd) {
                    conditions += " AND ";
                }
                conditions += "\"clock\" = ?";
                addAnd = true;
                params.add(String.valueOf(filter.until));
            }
            if (filter.ids != null) {
                if (addAnd) {
                    conditions += " AND ";
                }
                // An empty ids array adds 0=1, so the update touches no rows; a null ids adds no
                // condition.
                if (filter.ids.length == 0) {
                    conditions += "0=1";
                } else {
                    conditions += "\"idDepartment\" IN (";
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
            if (filter.enabled != null) {
                if (addAnd) {
                    conditions += " AND ";
                }
                // enabled is bound as "1" or "0", the form in which a Boolean live value is
                // stored.
                conditions += "\"live\" = ?";
                params.add((filter.enabled) ? "1" : "0");
            }
        }
        return new WhereClause(conditions, params, 0);
    }

    /**
     * Keys include the double quotes, for example "\"id\"". For each included field, a null value
     * becomes an explicit putNull, so update writes NULL instead of leaving the column alone.
     */
    public static ContentValues toValuesWithNulls(DAODepartmentPrinterMap dao) {
        ContentValues values = new ContentValues();

        if (FieldSelections.isSelected("id", null)) {
            if (dao.getId() != null) {
                values.put("\"id\"", dao.getId());
            } else {
                values.putNull("\"id\"");
            }
        }

        if (FieldSelections.isSelected("idDepartment", null)) {
            if (dao.getIdDepartment() != null) {
                values.put("\"idDepartment\"", dao.getIdDepartment());
            } else {
                values.putNull("\"idDepartment\"");
            }
        }

        if (FieldSelections.isSelected("idPrinter", null)) {
            if (dao.getIdPrinter() != null) {
                values.put("\"idPrinter\"", dao.getIdPrinter());
            } else {
                values.putNull("\"idPrinter\"");
            }
        }

        if (FieldSelections.isSelected("value", null)) {
            if (dao.getValue() != null) {
                values.put("\"value\"", dao.getValue());
            } else {
                values.putNull("\"value\"");
            }
        }

        if (FieldSelections.isSelected("clock", null)) {
            if (dao.getClock() != null) {
                values.put("\"clock\"", dao.getClock());
            } else {
                values.putNull("\"clock\"");
            }
        }

        if (FieldSelections.isSelected("lastUpdate", null)) {
            if (dao.getLastUpdate() != null) {
                // Integer division drops the milliseconds: a Date of 61500 ms is stored as 61.
                values.put("\"lastUpdate\"", dao.getLastUpdate().getTime() / 1000L);
            } else {
                values.putNull("\"lastUpdate\"");
            }
        }

        if (FieldSelections.isSelected("live", null)) {
            if (dao.getLive() != null) {
                // When this Boolean is bound, true is stored as 1 and false as 0, and the reader
                // reads any nonzero value as true.
                values.put("\"live\"", dao.getLive());
            } else {
                values.putNull("\"live\"");
            }
        }

        return values;
    }

    /**
     * Reads the public fields of the Impl directly. A null field is left out of the values
     * entirely, so SQLite leaves that column at its current or default value rather than setting
     * it to NULL.
     */
    public static ContentValues toValues(DAODepartmentPrinterMapImpl dao) {
        ContentValues values = new ContentValues();

        if (dao.id != null) {
            values.put("\"id\"", dao.id);
        }

        if (dao.idDepartment != null) {
            values.put("\"idDepartment\"", dao.idDepartment);
        }

        if (dao.idPrinter != null) {
            values.put("\"idPrinter\"", dao.idPrinter);
        }

        if (dao.value != null) {
            values.put("\"value\"", dao.value);
        }

        if (dao.getClock() != null) {
            values.put("\"clock\"", dao.getClock());
        }

        if (dao.getLastUpdate() != null) {
            values.put("\"lastUpdate\"", dao.getLastUpdate().getTime() / 1000L);
        }

        if (dao.getLive() != null) {
            values.put("\"live\"", dao.getLive());
        }

        return values;
    }

}
