/*
 * Converts customer entities into SQLite column values and turns a ReconciliationFilter into a
 * parameterized WHERE clause, then uses both to update rows of the customer table. toContentValues
 * and toUpdateValues read the entity getters into ContentValues keyed by double-quoted column
 * names. buildSelection goes through the filter's optional fields, joins one condition per present
 * field with AND, and collects bind arguments in the same order as their placeholders. update
 * calls toUpdateValues and buildSelection, hands their output to
 * SQLiteDatabase.updateWithOnConflict, and wraps failures of that call in DataAccessException.
 * Both converters use the static dateFormat and lock it while formatting.
 */
package app.customer.query;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import query.FieldSelection;
import query.FieldSelections;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.filter.model.ReconciliationFilter;
import app.filter.model.TaxFilterImpl2;
import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.customer.entity.DAOCustomer;
import com.torvifen.fenlevia.dal.customer.entity.impl.DAOCustomerImpl;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * The only instance state is the database handle; the two converters and buildSelection are static
 * and can be called without a CustomerStore.
 */
public final class CustomerStore {

    /**
     * Used only as the tag passed to Log.isLoggable in update.
     */
    public static final String TAG = "SQLITE_MANAGE";
    /**
     * One shared SimpleDateFormat instance formats dateOfBirth in every conversion;
     * SimpleDateFormat is not thread-safe, so every use synchronizes on this instance.
     * Locale.ENGLISH keeps the digits fixed whatever the device locale.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Supplied by the caller; nothing in this class opens or closes it, so its lifetime belongs to
     * whoever built the store.
     */
    public final SQLiteDatabase database;

    public CustomerStore(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Builds values for a full-row write: a column whose getter returns null is left out entirely
     * rather than written as NULL, so an insert gets the column default and an update leaves it
     * unchanged. Column names are wrapped in double quotes, which SQL treats as identifier
     * quoting.
     */
    public static ContentValues toContentValues(DAOCustomerImpl entity) {
        final ContentValues contentValues = new ContentValues();
        if (entity.getId() != null) contentValues.put("\"id\"", entity.getId());
        if (entity.getIdOrganization() != null) contentValues.put("\"idOrganization\"", entity.getIdOrganization());
        if (entity.getName() != null) contentValues.put("\"name\"", entity.getName());
        synchronized (dateFormat) {
            // The pattern keeps milliseconds and has no zone suffix, so the text reflects the
            // formatter's default time zone, the device zone; toUpdateValues formats the same way,
            // so both paths store identical text for equal dates.
            if (entity.getDateOfBirth() != null) contentValues.put("\"dateOfBirth\"", dateFormat.format(entity.getDateOfBirth()));
        }
        // Stored as whatever toString returns for the gender value; reading it back depends on
        // that text staying stable.
        if (entity.getGender() != null) contentValues.put("\"gender\"", entity.getGender().toString());
        if (entity.getVatNumber() != null) contentValues.put("\"vatNumber\"", entity.getVatNumber());
        if (entity.getTaxCode() != null) contentValues.put("\"taxCode\"", entity.getTaxCode());
        if (entity.getStreet() != null) contentValues.put("\"street\"", entity.getStreet());
        if (entity.getCity() != null) contentValues.put("\"city\"", entity.getCity());
        if (entity.getZipcode() != null) contentValues.put("\"zipcode\"", entity.getZipcode());
        if (entity.getDistrict() != null) contentValues.put("\"district\"", entity.getDistrict());
        if (entity.getCountry() != null) contentValues.put("\"country\"", entity.getCountry());
        if (entity.getPhoneNumber() != null) contentValues.put("\"phoneNumber\"", entity.getPhoneNumber());
        if (entity.getEmail() != null) contentValues.put("\"email\"", entity.getEmail());
        // toPlainString never uses exponent notation: a BigDecimal equal to 1E+3 is stored as
        // "1000", not "1E+3". The same applies to the other three variation columns.
        if (entity.getVariation1() != null) contentValues.put("\"variation1\"", entity.getVariation1().toPlainString());
        if (entity.getVariation2() != null) contentValues.put("\"variation2\"", entity.getVariation2().toPlainString());
        if (entity.getVariation3() != null) contentValues.put("\"variation3\"", entity.getVariation3().toPlainString());
        if (entity.getVariation4() != null) contentValues.put("\"variation4\"", entity.getVariation4().toPlainString());
        if (entity.getNote() != null) contentValues.put("\"note\"", entity.getNote());
        // Stored as whole epoch seconds; integer division truncates, so 1234567 ms becomes 1234
        // and the 567 ms are lost. lastUpdate below uses the same conversion.
        if (entity.getActivationDate() != null) contentValues.put("\"activationDate\"", entity.getActivationDate().getTime() / 1000);
        if (entity.getActivationChannel() != null) contentValues.put("\"activationChannel\"", entity.getActivationChannel().toString());
        if (entity.getExternalId() != null) contentValues.put("\"externalId\"", entity.getExternalId());
        if (entity.getLocal() != null) contentValues.put("\"local\"", entity.getLocal());
        if (entity.getIdSalesMode() != null) contentValues.put("\"idSalesMode\"", entity.getIdSalesMode());
        if (entity.getBankAccountHolder() != null) contentValues.put("\"bankAccountHolder\"", entity.getBankAccountHolder());
        if (entity.getBankAccountInstitute() != null) contentValues.put("\"bankAccountInstitute\"", entity.getBankAccountInstitute());
        if (entity.getBankAccountIBAN() != null) contentValues.put("\"bankAccountIBAN\"", entity.getBankAccountIBAN());
        if (entity.getLotteryCode() != null) contentValues.put("\"lotteryCode\"", entity.getLotteryCode());
        if (entity.getClock() != null) contentValues.put("\"clock\"", entity.getClock());
        if (entity.getLastUpdate() != null) contentValues.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000);
        if (entity.getLive() != null) contentValues.put("\"live\"", entity.getLive());
        return contentValues;
    }

    /**
     * Builds the SET list for a partial update: only fields that fieldSelection marks as selected
     * appear, and a selected field whose getter returns null is written as an explicit NULL, so
     * selecting a null field clears that column. An unselected field is left out whatever its
     * value. The names passed to isSelected are the column names without quotes.
     */
    public static ContentValues toUpdateValues(DAOCustomer entity, FieldSelection fieldSelection) {
        final ContentValues contentValues = new ContentValues();
        // If no field is selected the returned ContentValues is empty.
        if (FieldSelections.isSelected("id", fieldSelection)) {
            if (entity.getId() != null) contentValues.put("\"id\"", entity.getId()); else
                contentValues.putNull("\"id\"");
        }
        if (FieldSelections.isSelected("idOrganization", fieldSelection)) {
            if (entity.getIdOrganization() != null) contentValues.put("\"idOrganization\"", entity.getIdOrganization()); else
                contentValues.putNull("\"idOrganization\"");
        }
        if (FieldSelections.isSelected("name", fieldSelection)) {
            if (entity.getName() != null) contentValues.put("\"name\"", entity.getName()); else
                contentValues.putNull("\"name\"");
        }
        if (FieldSelections.isSelected("dateOfBirth", fieldSelection)) {
            // The lock covers both the null check and the format call, so the shared formatter is
            // never used by two threads at once.
            synchronized (dateFormat) {
                if (entity.getDateOfBirth() != null) contentValues.put("\"dateOfBirth\"", dateFormat.format(entity.getDateOfBirth())); else
                    contentValues.putNull("\"dateOfBirth\"");
            }
        }
        if (FieldSelections.isSelected("gender", fieldSelection)) {
            if (entity.getGender() != null) contentValues.put("\"gender\"", entity.getGender().toString()); else
                contentValues.putNull("\"gender\"");
        }
        if (FieldSelections.isSelected("vatNumber", fieldSelection)) {
            if (entity.getVatNumber() != null) contentValues.put("\"vatNumber\"", entity.getVatNumber()); else
                contentValues.putNull("\"vatNumber\"");
        }
        if (FieldSelections.isSelected("taxCode", fieldSelection)) {
            if (entity.getTaxCode() != null) contentValues.put("\"taxCode\"", entity.getTaxCode()); else
                contentValues.putNull("\"taxCode\"");
        }
        if (FieldSelections.isSelected("street", fieldSelection)) {
            if (entity.getStreet() != null) contentValues.put("\"street\"", entity.getStreet()); else
                contentValues.putNull("\"street\"");
        }
        if (FieldSelections.isSelected("city", fieldSelection)) {
            if (entity.getCity() != null) contentValues.put("\"city\"", entity.getCity()); else
                contentValues.putNull("\"city\"");
        }
        if (FieldSelections.isSelected("zipcode", fieldSelection)) {
            if (entity.getZipcode() != null) contentValues.put("\"zipcode\"", entity.getZipcode()); else
                contentValues.putNull("\"zipcode\"");
        }
        if (FieldSelections.isSelected("district", fieldSelection)) {
            if (entity.getDistrict() != null) contentValues.put("\"district\"", entity.getDistrict()); else
                contentValues.putNull("\"district\"");
        }
        if (FieldSelections.isSelected("country", fieldSelection)) {
            if (entity.getCountry() != null) contentValues.put("\"country\"", entity.getCountry()); else
                contentValues.putNull("\"country\"");
        }
        if (FieldSelections.isSelected("phoneNumber", fieldSelection)) {
            if (entity.getPhoneNumber() != null) contentValues.put("\"phoneNumber\"", entity.getPhoneNumber()); else
                contentValues.putNull("\"phoneNumber\"");
        }
        if (FieldSelections.isSelected("email", fieldSelection)) {
            if (entity.getEmail() != null) contentValues.put("\"email\"", entity.getEmail()); else
                contentValues.putNull("\"email\"");
        }
        if (FieldSelections.isSelected("variation1", fieldSelection)) {
            if (entity.getVariation1() != null) contentValues.put("\"variation1\"", entity.getVariation1().toPlainString()); else
                contentValues.putNull("\"variation1\"");
        }
        if (FieldSelections.isSelected("variation2", fieldSelection)) {
            if (entity.getVariation2() != null) contentValues.put("\"variation2\"", entity.getVariation2().toPlainString()); else
                contentValues.putNull("\"variation2\"");
        }
        if (FieldSelections.isSelected("variation3", fieldSelection)) {
            if (entity.getVariation3() != null) contentValues.put("\"variation3\"", entity.getVariation3().toPlainString()); else
                contentValues.putNull("\"variation3\"");
        }
        if (FieldSelections.isSelected("variation4", fieldSelection)) {
            if (entity.getVariation4() != null) contentValues.put("\"variation4\"", entity.getVariation4().toPlainString()); else
                contentValues.putNull("\"variation4\"");
        }
        if (FieldSelections.isSelected("note", fieldSelection)) {
            if (entity.getNote() != null) contentValues.put("\"note\"", entity.getNote()); else
                contentValues.putNull("\"note\"");
        }
        if (FieldSelections.isSelected("activationDate", fieldSelection)) {
            // Same truncating millisecond-to-second conversion as in toContentValues, e.g. 2500 ms
            // is stored as 2.
            if (entity.getActivationDate() != null) contentValues.put("\"activationDate\"", entity.getActivationDate().getTime() / 1000); else
                contentValues.putNull("\"activationDate\"");
        }
        if (FieldSelections.isSelected("activationChannel", fieldSelection)) {
            if (entity.getActivationChannel() != null) contentValues.put("\"activationChannel\"", entity.getActivationChannel().toString()); else
                contentValues.putNull("\"activationChannel\"");
        }
        if (FieldSelections.isSelected("externalId", fieldSelection)) {
            if (entity.getExternalId() != null) contentValues.put("\"externalId\"", entity.getExternalId()); else
                contentValues.putNull("\"externalId\"");
        }
        if (FieldSelections.isSelected("local", fieldSelection)) {
            if (entity.getLocal() != null) contentValues.put("\"local\"", entity.getLocal()); else
                contentValues.putNull("\"local\"");
        }
        if (FieldSelections.isSelected("idSalesMode", fieldSelection)) {
            if (entity.getIdSalesMode() != null) contentValues.put("\"idSalesMode\"", entity.getIdSalesMode()); else
                contentValues.putNull("\"idSalesMode\"");
        }
        if (FieldSelections.isSelected("bankAccountHolder", fieldSelection)) {
            if (entity.getBankAccountHolder() != null) contentValues.put("\"bankAccountHolder\"", entity.getBankAccountHolder()); else
                contentValues.putNull("\"bankAccountHolder\"");
        }
        if (FieldSelections.isSelected("bankAccountInstitute", fieldSelection)) {
            if (entity.getBankAccountInstitute() != null) contentValues.put("\"bankAccountInstitute\"", entity.getBankAccountInstitute()); else
                contentValues.putNull("\"bankAccountInstitute\"");
        }
        if (FieldSelections.isSelected("bankAccountIBAN", fieldSelection)) {
            if (entity.getBankAccountIBAN() != null) contentValues.put("\"bankAccountIBAN\"", entity.getBankAccountIBAN()); else
                contentValues.putNull("\"bankAccountIBAN\"");
        }
        if (FieldSelections.isSelected("lotteryCode", fieldSelection)) {
            if (entity.getLotteryCode() != null) contentValues.put("\"lotteryCode\"", entity.getLotteryCode()); else
                contentValues.putNull("\"lotteryCode\"");
        }
        if (FieldSelections.isSelected("clock", fieldSelection)) {
            if (entity.getClock() != null) contentValues.put("\"clock\"", entity.getClock()); else
                contentValues.putNull("\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
            if (entity.getLastUpdate() != null) contentValues.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000); else
                contentValues.putNull("\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", fieldSelection)) {
            if (entity.getLive() != null) contentValues.put("\"live\"", entity.getLive()); else
                contentValues.putNull("\"live\"");
        }
        return contentValues;
    }

    /**
     * Builds the WHERE text and its positional arguments. Each non-null filter field adds one
     * condition, joined by AND in fixed order: ids, noPrinter, printerFlag, clockAfter,
     * departmentIds, taxFilter. appendAnd records whether a condition already precedes, so the
     * first one gets no leading AND. SQLite binds ? by position, so a block that is moved must
     * move its text and its arguments together. Example: ids {5, 7} plus clockAfter 100 give "id"
     * IN (?,?) AND "clock" > ? with the two id arguments followed by "100".
     */
    public static WhereClause buildSelection(final ReconciliationFilter filter) {
        String selection = "";
        final List<String> selectionArgs = new LinkedList<>();
        boolean appendAnd = false;

        // When every one of these fields is null, the selection stays empty and no arguments are
        // collected.
        if (filter.ids != null || filter.noPrinter != null || filter.printerFlag != null || filter.clockAfter != null || filter.departmentIds != null || filter.taxFilter != null) {
            if (filter.ids != null) {
                // an empty list matches no rows
                if (filter.ids.length == 0)
                    selection = "0=1";

                else {
                    // One placeholder per element: three ids give "id" IN (?,?,?), with three
                    // arguments added in array order.
                    selection = "\"id\" IN (";
                    // the helper adds the value as an argument and returns the next index
                    for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], selectionArgs, i, 1)) {
                        // A comma goes before every placeholder except the first.
                        if (i > 0)
                            selection += ",";
                        selection += "?";
                    }
                    selection += ")";
                }
                appendAnd = true;
            }
            if (filter.noPrinter != null) {
                if (appendAnd)
                    selection += " AND ";
                // The noPrinter field is matched against the live column.
                selection += "\"live\" = ?";
                // adds the flag as an argument
                BindArgs.addBooleanArg(filter.noPrinter, selectionArgs);
                appendAnd = true;
            }
            if (filter.printerFlag != null) {
                if (appendAnd)
                    selection += " AND ";
                // The printerFlag field is matched against the local column.
                selection += "\"local\" = ?";
                BindArgs.addBooleanArg(filter.printerFlag, selectionArgs);
                appendAnd = true;
            }
            if (filter.clockAfter != null) {
                if (appendAnd)
                    selection += " AND ";
                selection += "\"clock\" > ?";
                // Bound as its decimal text; the comparison is strict, so with clockAfter 100 a
                // row whose clock is 101 matches and one whose clock is 100 does not.
                selectionArgs.add(String.valueOf(filter.clockAfter));
                appendAnd = true;
            }
            if (filter.departmentIds != null) {
                if (appendAnd)
                    selection += " AND ";
                // An empty departmentIds array adds the always-false 0=1; because it is joined
                // with AND, the whole clause then matches no rows, whatever the other fields say.
                if (filter.departmentIds.length == 0)
                    selection += "0=1";

                else {
                    // The departmentIds values are matched against the externalId column.
                    selection += "\"externalId\" IN (";
                    for (int i = 0; i < filter.departmentIds.length; i = o0_2.addBindArg(filter.departmentIds[i], selectionArgs, i, 1)) {
                        if (i > 0)
                            selection += ",";
                        selection += "?";
                    }
                    selection += ")";
                }
                appendAnd = true;
            }
            if (filter.taxFilter != null) {
                // taxFilter must be a TaxFilterImpl2 instance or this cast throws
                // ClassCastException; update calls buildSelection outside its try, so that
                // exception is not wrapped.
                TaxFilterImpl2 customerFilter = (TaxFilterImpl2) filter.taxFilter;

                // If all four fields are null nothing is appended, not even parentheses, so the
                // SQL never contains an empty ().
                if (customerFilter.code != null || customerFilter.description != null || customerFilter.rate != null || customerFilter.label != null) {
                    if (appendAnd)
                        selection += " AND ";
                    // The parentheses keep the OR terms together; without them, A AND B OR C would
                    // parse as (A AND B) OR C and match rows that fail the earlier conditions.
                    selection += "(";

                    customerFilter = (TaxFilterImpl2) filter.taxFilter;
                    boolean appendOr = false;

                    if (customerFilter.code != null) {
                        // The code field is matched against the name column. Values are bound
                        // unchanged, so any % or _ wildcard must already be in the value; without
                        // one, SQLite's LIKE behaves as an equality test that ignores ASCII case.
                        selection += "\"name\" LIKE ?";
                        selectionArgs.add(String.valueOf(customerFilter.code));
                        appendOr = true;
                    }
                    if (customerFilter.description != null) {
                        if (appendOr)
                            selection += " OR ";
                        // The description field is matched against vatNumber; appendOr puts OR
                        // before every term except the first present one.
                        selection += "\"vatNumber\" LIKE ?";
                        selectionArgs.add(String.valueOf(customerFilter.description));
                        appendOr = true;
                    }
                    if (customerFilter.rate != null) {
                        if (appendOr)
                            selection += " OR ";
                        // The rate field is matched against taxCode using the same LIKE rules.
                        selection += "\"taxCode\" LIKE ?";
                        selectionArgs.add(String.valueOf(customerFilter.rate));
                        appendOr = true;
                    }
                    if (customerFilter.label != null) {
                        if (appendOr)
                            selection += " OR ";
                        // The label field is matched against email; as the last term, it has no
                        // need to set appendOr.
                        selection += "\"email\" LIKE ?";
                        selectionArgs.add(String.valueOf(customerFilter.label));
                    }
                    selection += ")";
                }
            }
        }
        return new WhereClause(selection, selectionArgs, 0);
    }

    /**
     * Writes the selected fields to every customer row matching the filter and returns the number
     * of rows SQLiteDatabase reports as changed, boxed as Integer. CONFLICT_FAIL makes a
     * constraint violation end the statement with an exception; by SQLite's FAIL rule, rows it
     * already changed stay changed. An empty field selection gives empty values, which
     * updateWithOnConflict rejects with IllegalArgumentException, so it arrives wrapped as
     * DataAccessException.
     */
    public final Integer update(final ReconciliationFilter filter, final DAOCustomer entity, final FieldSelection fieldSelection) throws DataAccessException {
        long t = System.currentTimeMillis();

        try {
            // Conversion and clause building run outside the inner try, so exceptions raised here
            // propagate as they are, not as DataAccessException.
            final ContentValues values = toUpdateValues(entity, fieldSelection);
            final WhereClause whereClause = buildSelection(filter);
            final String table = "customer";
            final String whereClause1 = whereClause.selection;
            // toArray keeps list order, which is the order of the ? placeholders in the selection.
            final String[] selectionArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            try {
                // Catching Throwable wraps every failure of the database call, errors included, in
                // DataAccessException with the original as its cause.
                return database.updateWithOnConflict(table, values, whereClause1, selectionArgs, SQLiteDatabase.CONFLICT_FAIL);
            } catch (final Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            // The finally block runs whether the update returns or throws; the elapsed time is
            // computed only when INFO logging is enabled for TAG.
            if (Log.isLoggable(TAG, Log.INFO)) {
                t = (System.currentTimeMillis() - t);
            }
        }
    }

}
