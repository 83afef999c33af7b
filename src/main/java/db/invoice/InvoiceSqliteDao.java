/*
 * Maps invoice objects to rows of the SQLite table invoice and writes them, either as a full
 * insert or as a filtered update. insert turns every non-null field into a ContentValues entry
 * through toContentValues. update instead writes only the columns chosen by a FieldSelection
 * through toFilteredContentValues, and it limits the rows with the WHERE text and bind list that
 * buildWhereClause builds from a DepartmentFilter2. Both public methods run one statement on the
 * shared database handle with CONFLICT_FAIL and rethrow database failures as DataAccessException.
 * Dates are written through h0_2.putDate or, for extraDataDate, through formatDate, which
 * serializes access to the one static SimpleDateFormat.
 */
package db.invoice;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.lifecycle.h0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.invoice.entity.impl.DAOInvoiceImpl;
import dc.InvoiceStorage;
import filter.department.DepartmentFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Holds no state apart from the database handle. The static mappers and buildWhereClause need no
 * instance, so they can be called on their own to build values or a filter.
 */
public final class InvoiceSqliteDao implements InvoiceStorage
{
    // FIELDS
    // ====================================================================================================

    public final SQLiteDatabase database;
    /**
     * Read only by the Log.isLoggable checks in the finally blocks of insert and update.
     */
    public static final String TAG = "SQLITE_MANAGE";
    /**
     * Every extraDataDate is written as text in this one pattern, with milliseconds and no zone.
     * Because of the Locale.ENGLISH argument, the output does not change with the device language.
     * Example: 2024-03-05T14:07:09.120. SimpleDateFormat is not thread safe, so the two mappers
     * format through formatDate, which locks this one instance.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    // CONSTRUCTORS
    // ====================================================================================================

    public InvoiceSqliteDao(SQLiteDatabase database)
    {
        // The handle is stored as given and used directly by each call. Opening, closing and
        // transactions are not handled anywhere in this class.
        this.database = database;
    }

    // STATIC METHODS
    // ====================================================================================================

    private static String formatDate(Object date)
    {
        synchronized (dateFormat)
        {
            // format(Object) accepts a java.util.Date or a Number read as epoch milliseconds, and
            // any other type makes SimpleDateFormat throw IllegalArgumentException. In insert and
            // update that happens while the values are built, before the database try, so the
            // exception is not wrapped in DataAccessException.
            return dateFormat.format(date);
        }
    }

    /**
     * Builds insert values with one key per non-null field. A null field gets no key at all, so
     * the row takes the column's default rather than an explicit NULL. Keys are wrapped in double
     * quotes so SQLite reads them as quoted identifiers. Example: an object with only id and
     * number set yields exactly two entries.
     */
    @SuppressWarnings("ConstantConditions")
    public static ContentValues toContentValues(DAOInvoiceImpl obj)
    {
        ContentValues values = new ContentValues();

        if (obj.id != null)
            values.put("\"id\"", obj.id);

        if (obj.idBill != null)
            values.put("\"idBill\"", obj.idBill);

        if (obj.idPrinter != null)
            values.put("\"idPrinter\"", obj.idPrinter);

        if (obj.deferred != null)
            values.put("\"deferred\"", obj.deferred);

        if (obj.number != null)
            values.put("\"number\"", obj.number);

        if (obj.payed != null)
            values.put("\"payed\"", obj.payed);

        if (obj.shipping != null)
            values.put("\"shipping\"", obj.shipping);

        if (obj.internalWorkflowStatus != null)
            values.put("\"internalWorkflowStatus\"", obj.internalWorkflowStatus);

        if (obj.packages != null)
            values.put("\"packages\"", obj.packages);

        // toPlainString writes the digits with no exponent, so a value of 1E+3 is stored as the
        // text 1000.
        if (obj.weight != null)
            values.put("\"weight\"", obj.weight.toPlainString());

        if (obj.transporter != null)
            values.put("\"transporter\"", obj.transporter);

        if (obj.transportReason != null)
            values.put("\"transportReason\"", obj.transportReason);

        if (obj.transportNote != null)
            values.put("\"transportNote\"", obj.transportNote);

        if (obj.appearance != null)
            values.put("\"appearance\"", obj.appearance);

        if (obj.carrierName != null)
            values.put("\"carrierName\"", obj.carrierName);

        if (obj.carrierFirstname != null)
            values.put("\"carrierFirstname\"", obj.carrierFirstname);

        if (obj.carrierLastname != null)
            values.put("\"carrierLastname\"", obj.carrierLastname);

        if (obj.carrierVatNumber != null)
            values.put("\"carrierVatNumber\"", obj.carrierVatNumber);

        if (obj.carrierCountry != null)
            values.put("\"carrierCountry\"", obj.carrierCountry);

        if (obj.destinationStreet != null)
            values.put("\"destinationStreet\"", obj.destinationStreet);

        if (obj.destinationCity != null)
            values.put("\"destinationCity\"", obj.destinationCity);

        if (obj.destinationZipcode != null)
            values.put("\"destinationZipcode\"", obj.destinationZipcode);

        if (obj.destinationDistrict != null)
            values.put("\"destinationDistrict\"", obj.destinationDistrict);

        if (obj.destinationCountry != null)
            values.put("\"destinationCountry\"", obj.destinationCountry);

        // The due date goes through h0_2.putDate with the factor 1000L, the same as dueDateTime below.
        if (obj.dueDate != null)
            h0_2.putDate(obj.dueDate, 1000L, values, "\"dueDate\"");

        if (obj.dueDateTime != null)
            h0_2.putDate(obj.dueDateTime, 1000L, values, "\"dueDateTime\"");

        if (obj.idDocumentNumbering != null)
            values.put("\"idDocumentNumbering\"", obj.idDocumentNumbering);

        if (obj.splitPayment != null)
            values.put("\"splitPayment\"", obj.splitPayment);

        if (obj.extraDataNature != null)
            values.put("\"extraDataNature\"", obj.extraDataNature);

        if (obj.extraDataDocumentId != null)
            values.put("\"extraDataDocumentId\"", obj.extraDataDocumentId);

        // This column is stored as text in the dateFormat pattern, while dueDate and dueDateTime
        // go through h0_2.putDate instead.
        if (obj.extraDataDate != null)
            values.put("\"extraDataDate\"", formatDate(obj.extraDataDate));

        if (obj.extraDataCCC != null)
            values.put("\"extraDataCCC\"", obj.extraDataCCC);

        if (obj.extraDataCUP != null)
            values.put("\"extraDataCUP\"", obj.extraDataCUP);

        if (obj.extraDataCIG != null)
            values.put("\"extraDataCIG\"", obj.extraDataCIG);
        // An object whose fields are all null returns empty values, which insert cannot write (see
        // insert).
        return values;
    }

    /**
     * Builds update values only for the fields that the selector chooses. A selected field that is
     * null is written as an explicit NULL, which clears the column. An unselected field gets no
     * key, so its column keeps its stored value. Example: selecting payed and number, with payed
     * null and number set, gives payed = NULL plus the number value and leaves every other column
     * unchanged.
     */
    @SuppressWarnings("ConstantConditions")
    public static ContentValues toFilteredContentValues(DAOInvoiceImpl obj, FieldSelection selector)
    {
        ContentValues values = new ContentValues();

        // Each else belongs to the inner null check, not to isSelected, so a field that is not
        // selected adds nothing. Adding braces must keep that pairing.
        if (FieldSelections.isSelected("id", selector))
            if (obj.id != null)
                values.put("\"id\"", obj.id);
            else
                values.putNull("\"id\"");

        if (FieldSelections.isSelected("idBill", selector))
            if (obj.idBill != null)
                values.put("\"idBill\"", obj.idBill);
            else
                values.putNull("\"idBill\"");

        if (FieldSelections.isSelected("idPrinter", selector))
            if (obj.idPrinter != null)
                values.put("\"idPrinter\"", obj.idPrinter);
            else
                values.putNull("\"idPrinter\"");

        if (FieldSelections.isSelected("deferred", selector))
            if (obj.deferred != null)
                values.put("\"deferred\"", obj.deferred);
            else
                values.putNull("\"deferred\"");

        if (FieldSelections.isSelected("number", selector))
            if (obj.number != null)
                values.put("\"number\"", obj.number);
            else
                values.putNull("\"number\"");

        if (FieldSelections.isSelected("payed", selector))
            if (obj.payed != null)
                values.put("\"payed\"", obj.payed);
            else
                values.putNull("\"payed\"");

        if (FieldSelections.isSelected("shipping", selector))
            if (obj.shipping != null)
                values.put("\"shipping\"", obj.shipping);
            else
                values.putNull("\"shipping\"");

        if (FieldSelections.isSelected("internalWorkflowStatus", selector))
            if (obj.internalWorkflowStatus != null)
                values.put("\"internalWorkflowStatus\"", obj.internalWorkflowStatus);
            else
                values.putNull("\"internalWorkflowStatus\"");

        if (FieldSelections.isSelected("packages", selector))
            if (obj.packages != null)
                values.put("\"packages\"", obj.packages);
            else
                values.putNull("\"packages\"");

        // This uses the same plain-digit text as toContentValues, so inserted and updated weights
        // share one format.
        if (FieldSelections.isSelected("weight", selector))
            if (obj.weight != null)
                values.put("\"weight\"", obj.weight.toPlainString());
            else
                values.putNull("\"weight\"");

        if (FieldSelections.isSelected("transporter", selector))
            if (obj.transporter != null)
                values.put("\"transporter\"", obj.transporter);
            else
                values.putNull("\"transporter\"");

        if (FieldSelections.isSelected("transportReason", selector))
            if (obj.transportReason != null)
                values.put("\"transportReason\"", obj.transportReason);
            else
                values.putNull("\"transportReason\"");

        if (FieldSelections.isSelected("transportNote", selector))
            if (obj.transportNote != null)
                values.put("\"transportNote\"", obj.transportNote);
            else
                values.putNull("\"transportNote\"");

        if (FieldSelections.isSelected("appearance", selector))
            if (obj.appearance != null)
                values.put("\"appearance\"", obj.appearance);
            else
                values.putNull("\"appearance\"");

        if (FieldSelections.isSelected("carrierName", selector))
            if (obj.carrierName != null)
                values.put("\"carrierName\"", obj.carrierName);
            else
                values.putNull("\"carrierName\"");

        if (FieldSelections.isSelected("carrierFirstname", selector))
            if (obj.carrierFirstname != null)
                values.put("\"carrierFirstname\"", obj.carrierFirstname);
            else
                values.putNull("\"carrierFirstname\"");

        if (FieldSelections.isSelected("carrierLastname", selector))
            if (obj.carrierLastname != null)
                values.put("\"carrierLastname\"", obj.carrierLastname);
            else
                values.putNull("\"carrierLastname\"");

        if (FieldSelections.isSelected("carrierVatNumber", selector))
            if (obj.carrierVatNumber != null)
                values.put("\"carrierVatNumber\"", obj.carrierVatNumber);
            else
                values.putNull("\"carrierVatNumber\"");

        if (FieldSelections.isSelected("carrierCountry", selector))
            if (obj.carrierCountry != null)
                values.put("\"carrierCountry\"", obj.carrierCountry);
            else
                values.putNull("\"carrierCountry\"");

        if (FieldSelections.isSelected("destinationStreet", selector))
            if (obj.destinationStreet != null)
                values.put("\"destinationStreet\"", obj.destinationStreet);
            else
                values.putNull("\"destinationStreet\"");

        if (FieldSelections.isSelected("destinationCity", selector))
            if (obj.destinationCity != null)
                values.put("\"destinationCity\"", obj.destinationCity);
            else
                values.putNull("\"destinationCity\"");

        if (FieldSelections.isSelected("destinationZipcode", selector))
            if (obj.destinationZipcode != null)
                values.put("\"destinationZipcode\"", obj.destinationZipcode);
            else
                values.putNull("\"destinationZipcode\"");

        if (FieldSelections.isSelected("destinationDistrict", selector))
            if (obj.destinationDistrict != null)
                values.put("\"destinationDistrict\"", obj.destinationDistrict);
            else
                values.putNull("\"destinationDistrict\"");

        if (FieldSelections.isSelected("destinationCountry", selector))
            if (obj.destinationCountry != null)
                values.put("\"destinationCountry\"", obj.destinationCountry);
            else
                values.putNull("\"destinationCountry\"");

        // Dates use the same h0_2.putDate call and factor as toContentValues, so a filtered update
        // writes them the same way as an insert.
        if (FieldSelections.isSelected("dueDate", selector))
            if (obj.dueDate != null)
                h0_2.putDate(obj.dueDate, 1000L, values, "\"dueDate\"");
            else
                values.putNull("\"dueDate\"");

        if (FieldSelections.isSelected("dueDateTime", selector))
            if (obj.dueDateTime != null)
                h0_2.putDate(obj.dueDateTime, 1000L, values, "\"dueDateTime\"");
            else
                values.putNull("\"dueDateTime\"");

        if (FieldSelections.isSelected("idDocumentNumbering", selector))
            if (obj.idDocumentNumbering != null)
                values.put("\"idDocumentNumbering\"", obj.idDocumentNumbering);
            else
                values.putNull("\"idDocumentNumbering\"");

        if (FieldSelections.isSelected("splitPayment", selector))
            if (obj.splitPayment != null)
                values.put("\"splitPayment\"", obj.splitPayment);
            else
                values.putNull("\"splitPayment\"");

        if (FieldSelections.isSelected("extraDataNature", selector))
            if (obj.extraDataNature != null)
                values.put("\"extraDataNature\"", obj.extraDataNature);
            else
                values.putNull("\"extraDataNature\"");

        if (FieldSelections.isSelected("extraDataDocumentId", selector))
            if (obj.extraDataDocumentId != null)
                values.put("\"extraDataDocumentId\"", obj.extraDataDocumentId);
            else
                values.putNull("\"extraDataDocumentId\"");

        if (FieldSelections.isSelected("extraDataDate", selector))
            if (obj.extraDataDate != null)
                values.put("\"extraDataDate\"", formatDate(obj.extraDataDate));
            else
                values.putNull("\"extraDataDate\"");

        if (FieldSelections.isSelected("extraDataCCC", selector))
            if (obj.extraDataCCC != null)
                values.put("\"extraDataCCC\"", obj.extraDataCCC);
            else
                values.putNull("\"extraDataCCC\"");

        if (FieldSelections.isSelected("extraDataCUP", selector))
            if (obj.extraDataCUP != null)
                values.put("\"extraDataCUP\"", obj.extraDataCUP);
            else
                values.putNull("\"extraDataCUP\"");

        if (FieldSelections.isSelected("extraDataCIG", selector))
            if (obj.extraDataCIG != null)
                values.put("\"extraDataCIG\"", obj.extraDataCIG);
            else
                values.putNull("\"extraDataCIG\"");
        // If the selector picks no field, the result is empty and update fails inside the database
        // call (see update).
        return values;
    }

    /**
     * Turns a DepartmentFilter2 into WHERE text with ? placeholders and a matching argument list.
     * Each non-null criterion adds one condition, and the conditions are joined by AND in the
     * fixed order ids, departmentIds, live. Arguments are appended in the same order as their
     * placeholders. Example: ids {"a","b"}, departmentIds null and live set give "id" IN (?,?) AND
     * "deferred" = ?, with arguments a, b and the value that BindArgs.addBooleanArg appends for
     * live.
     */
    public static WhereClause buildWhereClause(DepartmentFilter2 request)
    {
        // Argument order must follow placeholder order, because update binds the arguments by
        // position.
        List<Object> filter_arguments = new LinkedList<>();

        String filter_clause = "";

        // A null request, or one whose three criteria are all null, leaves both the clause and the
        // argument list empty.
        if (request != null && (request.ids != null || request.departmentIds != null || request.live != null))
        {
            // first tells whether a condition is already present, so " AND " goes only between
            // conditions and never at the start.
            boolean first = true;

            if (request.ids != null)
            {
                // An empty list matches no rows
                if (request.ids.length == 0)
                {
                    filter_clause += "0=1";
                }
                else
                {
                    filter_clause += "\"id\" IN (";
                    // Adds one ? per id, separated by commas. For three ids this builds "id" IN
                    // (?,?,?) and adds the three ids as arguments. Duplicate ids add duplicate
                    // placeholders, but a row still matches only once.
                    for (int i = 0; i < request.ids.length; ++i)
                    {
                        if (i > 0)
                            filter_clause += ",";

                        filter_clause += "?";

                        String value = request.ids[i];
                        filter_arguments.add(value);
                    }
                    filter_clause += ")";
                }

                first = false;
            }

            if (request.departmentIds != null)
            {
                if (!first)
                    filter_clause += " AND ";

                // As with ids, an empty array gives 0=1. Because the conditions are joined by AND,
                // this makes the whole clause match no rows whatever the other criteria are.
                if (request.departmentIds.length == 0)
                {
                    filter_clause += "0=1";
                }
                else
                {
                    // departmentIds are matched against the idBill column, using the same
                    // placeholder scheme as ids.
                    filter_clause += "\"idBill\" IN (";
                    for (int i = 0; i < request.departmentIds.length; ++i)
                    {
                        if (i > 0)
                            filter_clause += ",";

                        filter_clause += "?";

                        String value = request.departmentIds[i];
                        filter_arguments.add(value);
                    }
                    filter_clause += ")";
                }

                first = false;
            }

            // live is the last criterion, so first is not updated after it.
            if (request.live != null)
            {
                if (!first)
                    filter_clause += " AND ";

                filter_clause += "\"deferred\" = ?";
                // BindArgs.addBooleanArg appends the bind value for this single placeholder, and
                // the form of that value is decided there.
                BindArgs.addBooleanArg(request.live, filter_arguments);
            }
        }

        // The clause is returned even when empty. In update, an empty selection reaches
        // SQLiteDatabase, which then adds no WHERE, so every invoice row is updated.
        return new WhereClause(filter_clause, filter_arguments, 0);
    }

    // PUBLIC METHODS
    // ====================================================================================================

    @Override
    public final void insert(DAOInvoiceImpl obj) throws DataAccessException
    {
        System.currentTimeMillis();
        try
        {
            ContentValues values = InvoiceSqliteDao.toContentValues(obj);

            try
            {
                // With CONFLICT_FAIL, a constraint violation such as a duplicate key makes the
                // call throw instead of returning. Because nullColumnHack is null, the empty
                // values from an all-null object cannot form a valid INSERT, and that error is
                // wrapped like any other.
                database.insertWithOnConflict("invoice", null, values, SQLiteDatabase.CONFLICT_FAIL);
            }
            catch (Throwable e)
            {
                // Any Throwable from the database call, Errors included, is wrapped so that
                // callers see one exception type. Failures while building the values happen
                // outside this try and are not wrapped.
                throw new DataAccessException(e);
            }

        }
        finally
        {
            if (Log.isLoggable(TAG, Log.INFO))
                System.currentTimeMillis();
        }
    }

    @Override
    public final Integer update(DepartmentFilter2 filter, DAOInvoiceImpl obj, FieldSelection fields) throws DataAccessException
    {
        System.currentTimeMillis();
        try
        {
            // Only selected columns are written, so an update cannot change a column the caller
            // did not select.
            ContentValues values = InvoiceSqliteDao.toFilteredContentValues(obj, fields);

            WhereClause clause = buildWhereClause(filter);
            String query = clause.selection;
            // The argument list is copied in order to a String[], because SQLiteDatabase binds
            // selection arguments by position.
            String[] binds = clause.args.toArray(new String[clause.args.size()]);

            try
            {
                // With CONFLICT_FAIL, a constraint violation stops the statement with an error,
                // but rows changed before the failing row keep their new values. The result is the
                // count of changed rows, boxed to Integer, and zero means the filter matched
                // nothing. Empty values make SQLiteDatabase throw, and that exception is wrapped
                // below.
                return database.updateWithOnConflict("invoice", values, query, binds, SQLiteDatabase.CONFLICT_FAIL);
            }
            catch (Throwable e)
            {
                // This wraps failures the same way insert does. Errors from buildWhereClause or
                // the mapper are raised before this try and propagate unwrapped.
                throw new DataAccessException(e);
            }
        }
        finally
        {
            if (Log.isLoggable(TAG, Log.INFO))
                System.currentTimeMillis();
        }
    }
}
