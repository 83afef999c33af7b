/*
 * Maps organization records to SQLite column values and filter conditions, then applies selective
 * updates to the "organization" table. update is the entry point. It turns the record into
 * ContentValues through toContentValuesWithSelection and turns the criteria into a parameterized
 * WHERE clause through buildWhereClause. It then hands both to the database handle given to the
 * constructor. toContentValues is a separate mapping that copies only non-null fields and never
 * writes NULL. Every column name is written double-quoted, and the WHERE text uses ? placeholders
 * whose values are collected in the order the placeholders appear.
 */
package app.database2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.context.ReconciliationCriteria;
import app.context.ReconciliationCriteriaImpl;
import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.organization.entity.DAOOrganization;
import com.torvifen.fenlevia.dal.organization.entity.impl.DAOOrganizationImpl;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers build values and clauses without touching a database, so they can be used alone;
 * only update needs an instance, because it writes through the held handle.
 */
public final class OrganizationSqlite {
    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public static final String TAG = "SQLITE_MANAGE";
    /**
     * The handle update writes to; this class does not open or close it, so its lifetime belongs
     * to whoever passes it in.
     */
    public final SQLiteDatabase database;

    /**
     * Stores the handle as given, with no null check; a null handle only fails later, inside
     * update, where the error is wrapped as DataAccessException.
     */
    public OrganizationSqlite(final SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Copies every non-null field of the record into ContentValues and omits null fields entirely,
     * so the result never carries an explicit NULL. Reads go straight to the public fields, except
     * clock, lastUpdate and live, which are read through getters.
     */
    public static ContentValues toContentValues(DAOOrganizationImpl impl) {
        ContentValues values = new ContentValues();
        if (impl.id != null) {
            // Keys include the double quotes, so SQLite reads each one as a quoted identifier
            // rather than bare text. Any new column added here must follow the same quoting.
            values.put("\"id\"", impl.id);
        }
        if (impl.name != null) {
            values.put("\"name\"", impl.name);
        }
        if (impl.street != null) {
            values.put("\"street\"", impl.street);
        }
        if (impl.city != null) {
            values.put("\"city\"", impl.city);
        }
        if (impl.zipcode != null) {
            values.put("\"zipcode\"", impl.zipcode);
        }
        if (impl.district != null) {
            values.put("\"district\"", impl.district);
        }
        if (impl.vatNumber != null) {
            values.put("\"vatNumber\"", impl.vatNumber);
        }
        if (impl.phoneNumber != null) {
            values.put("\"phoneNumber\"", impl.phoneNumber);
        }
        if (impl.email != null) {
            values.put("\"email\"", impl.email);
        }
        if (impl.note != null) {
            values.put("\"note\"", impl.note);
        }
        if (impl.taxCode != null) {
            values.put("\"taxCode\"", impl.taxCode);
        }
        if (impl.local != null) {
            values.put("\"local\"", impl.local);
        }
        if (impl.variation1 != null) {
            // toPlainString avoids exponent notation: a BigDecimal of 1E+3 is stored as "1000"
            // rather than "1E+3", and 0.00001 is stored as "0.00001" rather than "1E-5".
            values.put("\"variation1\"", impl.variation1.toPlainString());
        }
        if (impl.variation2 != null) {
            values.put("\"variation2\"", impl.variation2.toPlainString());
        }
        if (impl.variation3 != null) {
            values.put("\"variation3\"", impl.variation3.toPlainString());
        }
        if (impl.variation4 != null) {
            values.put("\"variation4\"", impl.variation4.toPlainString());
        }
        if (impl.country != null) {
            values.put("\"country\"", impl.country);
        }
        if (impl.eInvoiceCode != null) {
            values.put("\"eInvoiceCode\"", impl.eInvoiceCode);
        }
        if (impl.pec != null) {
            values.put("\"pec\"", impl.pec);
        }
        if (impl.splitPayment != null) {
            values.put("\"splitPayment\"", impl.splitPayment);
        }
        if (impl.idSalesMode != null) {
            values.put("\"idSalesMode\"", impl.idSalesMode);
        }
        if (impl.bankAccountHolder != null) {
            values.put("\"bankAccountHolder\"", impl.bankAccountHolder);
        }
        if (impl.bankAccountInstitute != null) {
            values.put("\"bankAccountInstitute\"", impl.bankAccountInstitute);
        }
        if (impl.bankAccountIBAN != null) {
            values.put("\"bankAccountIBAN\"", impl.bankAccountIBAN);
        }
        if (impl.getClock() != null) {
            values.put("\"clock\"", impl.getClock());
        }
        if (impl.getLastUpdate() != null) {
            // Stores the timestamp scaled down by 1000; if getTime() returns epoch milliseconds as
            // a long, 1234567 ms becomes 1234, because integer division drops the remainder.
            values.put("\"lastUpdate\"", impl.getLastUpdate().getTime() / 1000);
        }
        if (impl.getLive() != null) {
            values.put("\"live\"", impl.getLive());
        }
        return values;
    }

    /**
     * Builds values only for the fields FieldSelections.includes reports for this selection, so an
     * update touches just those columns. Unlike toContentValues, a selected field whose value is
     * null is written as an explicit NULL. This lets an update clear a column instead of leaving
     * its old value in place.
     */
    public static ContentValues toContentValuesWithSelection(DAOOrganization impl,
                                                             FieldSelection fieldSelection) {
        ContentValues values = new ContentValues();

        // The string passed to includes must match the field name the selection uses. A
        // misspelling silently drops the column from the update rather than failing.
        if (FieldSelections.includes("id", fieldSelection)) {
            if (impl.getId() != null) {
                values.put("\"id\"", impl.getId());
            } else {
                // putNull sets the column to SQL NULL in the update; omitting the key instead
                // would keep the stored value unchanged.
                values.putNull("\"id\"");
            }
        }

        if (FieldSelections.includes("name", fieldSelection)) {
            if (impl.getName() != null) {
                values.put("\"name\"", impl.getName());
            } else {
                values.putNull("\"name\"");
            }
        }

        if (FieldSelections.includes("street", fieldSelection)) {
            if (impl.getStreet() != null) {
                values.put("\"street\"", impl.getStreet());
            } else {
                values.putNull("\"street\"");
            }
        }

        if (FieldSelections.includes("city", fieldSelection)) {
            if (impl.getCity() != null) {
                values.put("\"city\"", impl.getCity());
            } else {
                values.putNull("\"city\"");
            }
        }

        if (FieldSelections.includes("zipcode", fieldSelection)) {
            if (impl.getZipcode() != null) {
                values.put("\"zipcode\"", impl.getZipcode());
            } else {
                values.putNull("\"zipcode\"");
            }
        }

        if (FieldSelections.includes("district", fieldSelection)) {
            if (impl.getDistrict() != null) {
                values.put("\"district\"", impl.getDistrict());
            } else {
                values.putNull("\"district\"");
            }
        }

        if (FieldSelections.includes("vatNumber", fieldSelection)) {
            if (impl.getVatNumber() != null) {
                values.put("\"vatNumber\"", impl.getVatNumber());
            } else {
                values.putNull("\"vatNumber\"");
            }
        }

        if (FieldSelections.includes("phoneNumber", fieldSelection)) {
            if (impl.getPhoneNumber() != null) {
                values.put("\"phoneNumber\"", impl.getPhoneNumber());
            } else {
                values.putNull("\"phoneNumber\"");
            }
        }

        if (FieldSelections.includes("email", fieldSelection)) {
            if (impl.getEmail() != null) {
                values.put("\"email\"", impl.getEmail());
            } else {
                values.putNull("\"email\"");
            }
        }

        if (FieldSelections.includes("note", fieldSelection)) {
            if (impl.getNote() != null) {
                values.put("\"note\"", impl.getNote());
            } else {
                values.putNull("\"note\"");
            }
        }

        if (FieldSelections.includes("taxCode", fieldSelection)) {
            if (impl.getTaxCode() != null) {
                values.put("\"taxCode\"", impl.getTaxCode());
            } else {
                values.putNull("\"taxCode\"");
            }
        }

        if (FieldSelections.includes("local", fieldSelection)) {
            if (impl.getLocal() != null) {
                values.put("\"local\"", impl.getLocal());
            } else {
                values.putNull("\"local\"");
            }
        }

        if (FieldSelections.includes("variation1", fieldSelection)) {
            if (impl.getVariation1() != null) {
                // Same plain-string conversion as in toContentValues, so both paths store a given
                // number as identical text.
                values.put("\"variation1\"", impl.getVariation1().toPlainString());
            } else {
                values.putNull("\"variation1\"");
            }
        }

        if (FieldSelections.includes("variation2", fieldSelection)) {
            if (impl.getVariation2() != null) {
                values.put("\"variation2\"", impl.getVariation2().toPlainString());
            } else {
                values.putNull("\"variation2\"");
            }
        }

        if (FieldSelections.includes("variation3", fieldSelection)) {
            if (impl.getVariation3() != null) {
                values.put("\"variation3\"", impl.getVariation3().toPlainString());
            } else {
                values.putNull("\"variation3\"");
            }
        }

        if (FieldSelections.includes("variation4", fieldSelection)) {
            if (impl.getVariation4() != null) {
                values.put("\"variation4\"", impl.getVariation4().toPlainString());
            } else {
                values.putNull("\"variation4\"");
            }
        }

        if (FieldSelections.includes("country", fieldSelection)) {
            if (impl.getCountry() != null) {
                values.put("\"country\"", impl.getCountry());
            } else {
                values.putNull("\"country\"");
            }
        }

        if (FieldSelections.includes("eInvoiceCode", fieldSelection)) {
            if (impl.getEInvoiceCode() != null) {
                values.put("\"eInvoiceCode\"", impl.getEInvoiceCode());
            } else {
                values.putNull("\"eInvoiceCode\"");
            }
        }

        if (FieldSelections.includes("pec", fieldSelection)) {
            if (impl.getPec() != null) {
                values.put("\"pec\"", impl.getPec());
            } else {
                values.putNull("\"pec\"");
            }
        }

        if (FieldSelections.includes("splitPayment", fieldSelection)) {
            if (impl.getSplitPayment() != null) {
                values.put("\"splitPayment\"", impl.getSplitPayment());
            } else {
                values.putNull("\"splitPayment\"");
            }
        }

        if (FieldSelections.includes("idSalesMode", fieldSelection)) {
            if (impl.getIdSalesMode() != null) {
                values.put("\"idSalesMode\"", impl.getIdSalesMode());
            } else {
                values.putNull("\"idSalesMode\"");
            }
        }

        if (FieldSelections.includes("bankAccountHolder", fieldSelection)) {
            if (impl.getBankAccountHolder() != null) {
                values.put("\"bankAccountHolder\"", impl.getBankAccountHolder());
            } else {
                values.putNull("\"bankAccountHolder\"");
            }
        }

        if (FieldSelections.includes("bankAccountInstitute", fieldSelection)) {
            if (impl.getBankAccountInstitute() != null) {
                values.put("\"bankAccountInstitute\"", impl.getBankAccountInstitute());
            } else {
                values.putNull("\"bankAccountInstitute\"");
            }
        }

        if (FieldSelections.includes("bankAccountIBAN", fieldSelection)) {
            if (impl.getBankAccountIBAN() != null) {
                values.put("\"bankAccountIBAN\"", impl.getBankAccountIBAN());
            } else {
                values.putNull("\"bankAccountIBAN\"");
            }
        }

        if (FieldSelections.includes("clock", fieldSelection)) {
            if (impl.getClock() != null) {
                values.put("\"clock\"", impl.getClock());
            } else {
                values.putNull("\"clock\"");
            }
        }

        if (FieldSelections.includes("lastUpdate", fieldSelection)) {
            if (impl.getLastUpdate() != null) {
                // Same divide-by-1000 scaling as toContentValues, so rows written by either path
                // compare consistently.
                values.put("\"lastUpdate\"", impl.getLastUpdate().getTime() / 1000);
            } else {
                values.putNull("\"lastUpdate\"");
            }
        }

        if (FieldSelections.includes("live", fieldSelection)) {
            if (impl.getLive() != null) {
                values.put("\"live\"", impl.getLive());
            } else {
                values.putNull("\"live\"");
            }
        }

        return values;
    }

    /**
     * Joins one condition per non-null criterion with AND, appending each condition's bind values
     * right after its text so placeholders and binds stay in step. Example: ids {3,5} plus
     * fromTimestamp 100 gives "id" IN (?,?) AND "clock" > ? with binds "3","5","100".
     */
    public static WhereClause buildWhereClause(ReconciliationCriteria criteria) {
        String whereSQL = "";
        boolean whereActive = false;
        // Every bind value is converted to a String with String.valueOf before being added, so
        // numbers reach SQLite as text arguments.
        List<String> binds = new LinkedList<String>();
        // When criteria reports itself empty, no condition is added at all, and the clause text
        // and bind list are returned as first set.
        if (!criteria.isEmpty()) {
            if (criteria.ids != null) {
                if (criteria.ids.length == 0) {
                    // an empty id list matches no rows
                    whereSQL = whereSQL + "0=1";
                } else {
                    // One ? per id, comma-separated: three ids produce "id" IN (?,?,?), with the
                    // three values bound in array order.
                    whereSQL = whereSQL + "\"id\" IN (";

                    for (int i = 0; i < criteria.ids.length; i++) {
                        if (i > 0) {
                            whereSQL = whereSQL + ",";
                        }
                        whereSQL = whereSQL + "?";
                        binds.add(String.valueOf(criteria.ids[i]));
                    }
                    whereSQL = whereSQL + ")";
                }
                // Set after both branches, so the always-false clause from an empty array is also
                // followed by AND for later conditions.
                whereActive = true;
            }

            // Each later block checks whereActive to decide whether it needs a leading AND, so the
            // first condition written never starts with one.
            if (criteria.idReconciliationTax != null) {
                if (whereActive) {
                    whereSQL = whereSQL + " AND ";
                }
                // Excludes the row whose id equals idReconciliationTax.
                whereSQL = whereSQL + "\"id\" <> ?";
                binds.add(String.valueOf(criteria.idReconciliationTax));
                whereActive = true;
            }

            // idDepartment is compared for equality against the vatNumber column.
            if (criteria.idDepartment != null) {
                if (whereActive) {
                    whereSQL = whereSQL + " AND ";
                }
                whereSQL = whereSQL + "\"vatNumber\" = ?";
                binds.add(String.valueOf(criteria.idDepartment));
                whereActive = true;
            }

            // dateRange must be a ReconciliationCriteriaImpl, since each access casts it; any
            // other type throws ClassCastException here, before any SQL runs. The group is skipped
            // when dateRange is set but idOne, idTwo and idThree are all null, so no empty
            // parentheses are ever produced.
            if (criteria.dateRange != null && (((ReconciliationCriteriaImpl) criteria.dateRange).idOne != null ||
                    ((ReconciliationCriteriaImpl) criteria.dateRange).idTwo != null ||
                    ((ReconciliationCriteriaImpl) criteria.dateRange).idThree != null)) {
                if (whereActive) {
                    whereSQL = whereSQL + " AND ";
                }
                // The parentheses keep the OR alternatives together, so the group ANDs with the
                // other conditions as one unit.
                whereSQL = whereSQL + "(";
                boolean whereActive1 = false;
                if (((ReconciliationCriteriaImpl) criteria.dateRange).idOne != null) {
                    // The bound value is used as the LIKE pattern unchanged, and no % is added
                    // here, so callers must supply any wildcards. Example: idOne "Ro%" matches
                    // names starting with "Ro".
                    whereSQL = whereSQL + "\"name\" LIKE ?";
                    binds.add(String.valueOf(((ReconciliationCriteriaImpl) criteria.dateRange).idOne));
                    whereActive1 = true;
                }

                // whereActive1 tracks only this inner group, so OR is placed between alternatives
                // and never before the first one inside the parentheses.
                if (((ReconciliationCriteriaImpl) criteria.dateRange).idTwo != null) {
                    if (whereActive1) {
                        whereSQL = whereSQL + " OR ";
                    }
                    whereSQL = whereSQL + "\"vatNumber\" LIKE ?";
                    binds.add(String.valueOf(((ReconciliationCriteriaImpl) criteria.dateRange).idTwo));
                    whereActive1 = true;
                }

                if (((ReconciliationCriteriaImpl) criteria.dateRange).idThree != null) {
                    if (whereActive1) {
                        whereSQL = whereSQL + " OR ";
                    }
                    // idThree is the last alternative, so whereActive1 is not updated after it; a
                    // new alternative added below would need that flag set here.
                    whereSQL = whereSQL + "\"taxCode\" LIKE ?";
                    binds.add(String
                            .valueOf(((ReconciliationCriteriaImpl) criteria.dateRange).idThree));
                }
                // With only idTwo set, the group reads ("vatNumber" LIKE ?) with one bind.
                whereSQL = whereSQL + ")";
                whereActive = true;
            }

            if (criteria.enabled != null) {
                if (whereActive) {
                    whereSQL = whereSQL + " AND ";
                }
                whereSQL = whereSQL + "\"live\" = ?";
                // The bind for the live comparison is appended by BindArgs.addBooleanArg rather
                // than String.valueOf, so its text form is decided there.
                BindArgs.addBooleanArg(criteria.enabled, binds);
                whereActive = true;
            }

            if (criteria.fromTimestamp != null) {
                if (whereActive) {
                    whereSQL = whereSQL + " AND ";
                }
                // fromTimestamp and minValue each add a "clock" > ? condition; when both are set,
                // both are ANDed, so a row must pass both bounds.
                whereSQL = whereSQL + "\"clock\" > ?";
                binds.add(String.valueOf(criteria.fromTimestamp));
                whereActive = true;
            }

            if (criteria.label != null) {
                if (whereActive) {
                    whereSQL = whereSQL + " AND ";
                }
                whereSQL = whereSQL + "\"taxCode\" = ?";
                binds.add(String.valueOf(criteria.label));
                whereActive = true;
            }

            // flagOne and flagTwo add conditions only when true; false and null both leave the
            // clause unchanged, and IS NULL adds no bind value.
            if (criteria.flagOne != null && criteria.flagOne) {
                if (whereActive) {
                    whereSQL = whereSQL + " AND ";
                }
                whereSQL = whereSQL + "\"taxCode\" IS NULL";
                whereActive = true;
            }

            if (criteria.flagTwo != null && criteria.flagTwo) {
                if (whereActive) {
                    whereSQL = whereSQL + " AND ";
                }
                whereSQL = whereSQL + "\"vatNumber\" IS NULL";
                whereActive = true;
            }

            if (criteria.minValue != null) {
                if (whereActive) {
                    whereSQL = whereSQL + " AND ";
                }
                whereSQL = whereSQL + "\"clock\" > ?";
                binds.add(String.valueOf(criteria.minValue));
                whereActive = true;
            }

            // Combined with minValue this gives a half-open range: minValue 10 and maxValue 20
            // match clock values above 10 up to and including 20.
            if (criteria.maxValue != null) {
                if (whereActive) {
                    whereSQL = whereSQL + " AND ";
                }
                whereSQL = whereSQL + "\"clock\" <= ?";
                binds.add(String.valueOf(criteria.maxValue));
                whereActive = true;
            }

            // offsetValue is the last condition, so whereActive is not set after it; any condition
            // added after this block would need that flag updated here first.
            if (criteria.offsetValue != null) {
                if (whereActive) {
                    whereSQL = whereSQL + " AND ";
                }
                whereSQL = whereSQL + "\"clock\" = ?";
                binds.add(String.valueOf(criteria.offsetValue));
            }
        }

        // Binds come out in the same order the ? placeholders were written, which SQLite requires
        // for positional arguments.
        return new WhereClause(whereSQL, binds, 0);
    }


    /**
     * Returns the number of rows the update changed, boxed as Integer. Errors from building the
     * values or the clause, such as the ClassCastException from dateRange, occur outside the inner
     * try, so they reach the caller unwrapped.
     */
    public final Integer update(final ReconciliationCriteria criteria, final DAOOrganization impl,
                                final FieldSelection selection)
            throws DataAccessException {
        System.currentTimeMillis();

        try {
            final ContentValues values = toContentValuesWithSelection(impl, selection);
            final WhereClause whereClause = buildWhereClause(criteria);
            final String whereSQL = whereClause.selection;
            final List<String> binds = whereClause.args;
            // SQLiteDatabase takes its bind arguments as a String array, so the list is copied
            // into one with a matching size.
            final String[] whereValues = binds.toArray(new String[binds.size()]);

            try {
                // CONFLICT_FAIL makes a constraint violation abort the statement with an error.
                // Under SQLite FAIL semantics, rows already changed earlier in that same statement
                // keep their changes and are not rolled back.
                return this.database.updateWithOnConflict("organization", values, whereSQL, whereValues,
                        SQLiteDatabase.CONFLICT_FAIL);
            } catch (final Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }
}
