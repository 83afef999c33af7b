/*
 * Converts order entities into SQLite column maps and turns an OrderFilter2 into a parameterized
 * WHERE clause, then runs delete and update statements against the "table_order" table. Data flows
 * one way: the filter goes through buildSelection to a selection string plus positional string
 * arguments, and for updates the entity goes through toFilteredContentValues into a ContentValues
 * map; both are then handed to SQLiteDatabase in a single call. The static helpers keep no state
 * between calls, and the only instance state is the database handle given to the constructor. Any
 * failure thrown by the database call itself is rethrown as the checked DataAccessException.
 */
package app.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;
import androidx.lifecycle.h0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOOrderImpl;

import filter.OrderFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class OrderSqlManager {
    /**
     * Tag passed to Log.isLoggable in the finally blocks of delete and update, so the INFO check
     * follows whatever log level is configured for this tag.
     */
    public static final String TAG = "SQLITE_MANAGE";
    /**
     * Handle used by every instance method; the class never opens or closes it, so whoever creates
     * the manager must keep it open for as long as delete or update may be called.
     */
    public final SQLiteDatabase database;

    static {
        new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                Locale.ENGLISH);
    }

    /**
     * Only stores the handle; nothing is checked here, so a null database fails only later, inside
     * the wrapped database call, and surfaces as a DataAccessException.
     */
    public OrderSqlManager(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Builds a column map holding only the non-null fields: a null field gets no key at all, so an
     * insert with this map leaves that column to its table default, and an update with it leaves
     * the column unchanged. Every key is wrapped in double quotes so SQLite reads it as a quoted
     * identifier.
     */
    public static ContentValues toContentValues(DAOOrderImpl entity) {
        ContentValues values = new ContentValues();
        // Each field follows the same rule of putting the value if present and skipping it
        // otherwise, so adding a column means adding one more block in this style with the quoted
        // column name.
        if (entity.id != null) {
            values.put("\"id\"", entity.id);
        }
        if (entity.seatsBusy != null) {
            values.put("\"seatsBusy\"", entity.seatsBusy);
        }
        if (entity.currentCourse != null) {
            values.put("\"currentCourse\"", entity.currentCourse);
        }
        if (entity.idUser != null) {
            values.put("\"idUser\"", entity.idUser);
        }
        // The two time fields go through h0_2.putDate with 1000L, the same figure that
        // lastUpdate's getTime() value is divided by further down.
        if (entity.openingTime != null) {
            h0_2.putDate(entity.openingTime, 1000L, values, "\"openingTime\"");
        }
        if (entity.lastServiceTime != null) {
            h0_2.putDate(entity.lastServiceTime, 1000L, values, "\"lastServiceTime\"");
        }
        if (entity.status != null) {
            values.put("\"status\"", entity.status);
        }
        if (entity.orderTicketStatus != null) {
            values.put("\"orderTicketStatus\"", entity.orderTicketStatus);
        }
        if (entity.note != null) {
            values.put("\"note\"", entity.note);
        }
        // Decimal amounts are stored as text from toPlainString, which never uses exponent
        // notation: a BigDecimal written as 1E+3 is stored as "1000", and 2.50 keeps its scale as
        // "2.50".
        if (entity.amount != null) {
            values.put("\"amount\"", entity.amount.toPlainString());
        }
        if (entity.maxCourse != null) {
            values.put("\"maxCourse\"", entity.maxCourse);
        }
        if (entity.idCoverCharge != null) {
            values.put("\"idCoverCharge\"", entity.idCoverCharge);
        }
        if (entity.idTable != null) {
            values.put("\"idTable\"", entity.idTable);
        }
        if (entity.waitCourse != null) {
            values.put("\"waitCourse\"", entity.waitCourse);
        }
        if (entity.tranches != null) {
            values.put("\"tranches\"", entity.tranches);
        }
        if (entity.paidCovers != null) {
            values.put("\"paidCovers\"", entity.paidCovers);
        }
        if (entity.paidTranches != null) {
            values.put("\"paidTranches\"", entity.paidTranches);
        }
        if (entity.idOrderSummary != null) {
            values.put("\"idOrderSummary\"", entity.idOrderSummary);
        }
        if (entity.paidAmount != null) {
            values.put("\"paidAmount\"", entity.paidAmount.toPlainString());
        }
        if (entity.idSalesMode != null) {
            values.put("\"idSalesMode\"", entity.idSalesMode);
        }
        if (entity.nextMenuNumber != null) {
            values.put("\"nextMenuNumber\"", entity.nextMenuNumber);
        }
        if (entity.idOrderLock != null) {
            values.put("\"idOrderLock\"", entity.idOrderLock);
        }
        if (entity.idCollectorUser != null) {
            values.put("\"idCollectorUser\"", entity.idCollectorUser);
        }
        if (entity.code != null) {
            values.put("\"code\"", entity.code);
        }
        if (entity.paymentEmail != null) {
            values.put("\"paymentEmail\"", entity.paymentEmail);
        }
        if (entity.paymentDocumentType != null) {
            values.put("\"paymentDocumentType\"", entity.paymentDocumentType);
        }
        if (entity.postponedProduction != null) {
            values.put("\"postponedProduction\"", entity.postponedProduction);
        }
        if (entity.variation != null) {
            values.put("\"variation\"", entity.variation.toPlainString());
        }
        // The variation type is stored as its toString() text, so reading it back depends on that
        // text form staying stable.
        if (entity.variationType != null) {
            values.put("\"variationType\"", entity.variationType.toString());
        }
        if (entity.percentageVariation != null) {
            values.put("\"percentageVariation\"", entity.percentageVariation.toPlainString());
        }
        if (entity.idPresetVariation != null) {
            values.put("\"idPresetVariation\"", entity.idPresetVariation);
        }
        if (entity.idReservation != null) {
            values.put("\"idReservation\"", entity.idReservation);
        }
        if (entity.idCustomer != null) {
            values.put("\"idCustomer\"", entity.idCustomer);
        }
        if (entity.idOrganization != null) {
            values.put("\"idOrganization\"", entity.idOrganization);
        }
        // clock, lastUpdate and live are read through getters rather than through fields like the
        // columns above.
        if (entity.getClock() != null) {
            values.put("\"clock\"", entity.getClock());
        }
        // Integer division by 1000 drops the remainder: a getTime() value of 12345 is stored as
        // 12.
        if (entity.getLastUpdate() != null) {
            values.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000);
        }
        if (entity.getLive() != null) {
            values.put("\"live\"", entity.getLive());
        }
        return values;
    }

    /**
     * Builds the map for an update under a field selection: a field that
     * FieldSelections.isSelected rejects gets no key and keeps its stored value, while a selected
     * field is always written, using an explicit NULL when the entity field is null. Unlike
     * toContentValues, a selected null here clears the column instead of skipping it.
     */
    public static ContentValues toFilteredContentValues(DAOOrderImpl entity) {
        ContentValues values = new ContentValues();
        // The name checked is the bare field name, while the key written is the double-quoted
        // column name; both must be changed together if a column is renamed.
        if (FieldSelections.isSelected("id", null)) {
            if (entity.id != null) {
                values.put("\"id\"", entity.id);
            } else {
                values.putNull("\"id\"");
            }
        }
        if (FieldSelections.isSelected("seatsBusy", null)) {
            if (entity.seatsBusy != null) {
                values.put("\"seatsBusy\"", entity.seatsBusy);
            } else {
                values.putNull("\"seatsBusy\"");
            }
        }
        if (FieldSelections.isSelected("currentCourse", null)) {
            if (entity.currentCourse != null) {
                values.put("\"currentCourse\"", entity.currentCourse);
            } else {
                values.putNull("\"currentCourse\"");
            }
        }
        if (FieldSelections.isSelected("idUser", null)) {
            if (entity.idUser != null) {
                values.put("\"idUser\"", entity.idUser);
            } else {
                values.putNull("\"idUser\"");
            }
        }
        // The time fields go through the same h0_2.putDate call as in toContentValues, so both
        // maps store these columns the same way.
        if (FieldSelections.isSelected("openingTime", null)) {
            if (entity.openingTime != null) {
                h0_2.putDate(entity.openingTime, 1000L, values, "\"openingTime\"");
            } else {
                values.putNull("\"openingTime\"");
            }
        }
        if (FieldSelections.isSelected("lastServiceTime", null)) {
            if (entity.lastServiceTime != null) {
                h0_2.putDate(entity.lastServiceTime, 1000L, values, "\"lastServiceTime\"");
            } else {
                values.putNull("\"lastServiceTime\"");
            }
        }
        if (FieldSelections.isSelected("status", null)) {
            if (entity.status != null) {
                values.put("\"status\"", entity.status);
            } else {
                values.putNull("\"status\"");
            }
        }
        if (FieldSelections.isSelected("orderTicketStatus", null)) {
            if (entity.orderTicketStatus != null) {
                values.put("\"orderTicketStatus\"", entity.orderTicketStatus);
            } else {
                values.putNull("\"orderTicketStatus\"");
            }
        }
        if (FieldSelections.isSelected("note", null)) {
            if (entity.note != null) {
                values.put("\"note\"", entity.note);
            } else {
                values.putNull("\"note\"");
            }
        }
        // Same conversion as in toContentValues: decimals are written as plain text, or as NULL
        // when selected but absent.
        if (FieldSelections.isSelected("amount", null)) {
            if (entity.amount != null) {
                values.put("\"amount\"", entity.amount.toPlainString());
            } else {
                values.putNull("\"amount\"");
            }
        }
        if (FieldSelections.isSelected("maxCourse", null)) {
            if (entity.maxCourse != null) {
                values.put("\"maxCourse\"", entity.maxCourse);
            } else {
                values.putNull("\"maxCourse\"");
            }
        }
        if (FieldSelections.isSelected("idCoverCharge", null)) {
            if (entity.idCoverCharge != null) {
                values.put("\"idCoverCharge\"", entity.idCoverCharge);
            } else {
                values.putNull("\"idCoverCharge\"");
            }
        }
        if (FieldSelections.isSelected("idTable", null)) {
            if (entity.idTable != null) {
                values.put("\"idTable\"", entity.idTable);
            } else {
                values.putNull("\"idTable\"");
            }
        }
        if (FieldSelections.isSelected("waitCourse", null)) {
            if (entity.waitCourse != null) {
                values.put("\"waitCourse\"", entity.waitCourse);
            } else {
                values.putNull("\"waitCourse\"");
            }
        }
        if (FieldSelections.isSelected("tranches", null)) {
            if (entity.tranches != null) {
                values.put("\"tranches\"", entity.tranches);
            } else {
                values.putNull("\"tranches\"");
            }
        }
        if (FieldSelections.isSelected("paidCovers", null)) {
            if (entity.paidCovers != null) {
                values.put("\"paidCovers\"", entity.paidCovers);
            } else {
                values.putNull("\"paidCovers\"");
            }
        }
        if (FieldSelections.isSelected("paidTranches", null)) {
            if (entity.paidTranches != null) {
                values.put("\"paidTranches\"", entity.paidTranches);
            } else {
                values.putNull("\"paidTranches\"");
            }
        }
        if (FieldSelections.isSelected("idOrderSummary", null)) {
            if (entity.idOrderSummary != null) {
                values.put("\"idOrderSummary\"", entity.idOrderSummary);
            } else {
                values.putNull("\"idOrderSummary\"");
            }
        }
        if (FieldSelections.isSelected("paidAmount", null)) {
            if (entity.paidAmount != null) {
                values.put("\"paidAmount\"", entity.paidAmount.toPlainString());
            } else {
                values.putNull("\"paidAmount\"");
            }
        }
        if (FieldSelections.isSelected("idSalesMode", null)) {
            if (entity.idSalesMode != null) {
                values.put("\"idSalesMode\"", entity.idSalesMode);
            } else {
                values.putNull("\"idSalesMode\"");
            }
        }
        if (FieldSelections.isSelected("nextMenuNumber", null)) {
            if (entity.nextMenuNumber != null) {
                values.put("\"nextMenuNumber\"", entity.nextMenuNumber);
            } else {
                values.putNull("\"nextMenuNumber\"");
            }
        }
        if (FieldSelections.isSelected("idOrderLock", null)) {
            if (entity.idOrderLock != null) {
                values.put("\"idOrderLock\"", entity.idOrderLock);
            } else {
                values.putNull("\"idOrderLock\"");
            }
        }
        if (FieldSelections.isSelected("idCollectorUser", null)) {
            if (entity.idCollectorUser != null) {
                values.put("\"idCollectorUser\"", entity.idCollectorUser);
            } else {
                values.putNull("\"idCollectorUser\"");
            }
        }
        if (FieldSelections.isSelected("code", null)) {
            if (entity.code != null) {
                values.put("\"code\"", entity.code);
            } else {
                values.putNull("\"code\"");
            }
        }
        if (FieldSelections.isSelected("paymentEmail", null)) {
            if (entity.paymentEmail != null) {
                values.put("\"paymentEmail\"", entity.paymentEmail);
            } else {
                values.putNull("\"paymentEmail\"");
            }
        }
        if (FieldSelections.isSelected("paymentDocumentType", null)) {
            if (entity.paymentDocumentType != null) {
                values.put("\"paymentDocumentType\"", entity.paymentDocumentType);
            } else {
                values.putNull("\"paymentDocumentType\"");
            }
        }
        if (FieldSelections.isSelected("postponedProduction", null)) {
            if (entity.postponedProduction != null) {
                values.put("\"postponedProduction\"", entity.postponedProduction);
            } else {
                values.putNull("\"postponedProduction\"");
            }
        }
        if (FieldSelections.isSelected("variation", null)) {
            if (entity.variation != null) {
                values.put("\"variation\"", entity.variation.toPlainString());
            } else {
                values.putNull("\"variation\"");
            }
        }
        // When selected, the type is written as its toString() text, or as NULL when the field is
        // null.
        if (FieldSelections.isSelected("variationType", null)) {
            if (entity.variationType != null) {
                values.put("\"variationType\"", entity.variationType.toString());
            } else {
                values.putNull("\"variationType\"");
            }
        }
        if (FieldSelections.isSelected("percentageVariation", null)) {
            if (entity.percentageVariation != null) {
                values.put("\"percentageVariation\"", entity.percentageVariation.toPlainString());
            } else {
                values.putNull("\"percentageVariation\"");
            }
        }
        if (FieldSelections.isSelected("idPresetVariation", null)) {
            if (entity.idPresetVariation != null) {
                values.put("\"idPresetVariation\"", entity.idPresetVariation);
            } else {
                values.putNull("\"idPresetVariation\"");
            }
        }
        if (FieldSelections.isSelected("idReservation", null)) {
            if (entity.idReservation != null) {
                values.put("\"idReservation\"", entity.idReservation);
            } else {
                values.putNull("\"idReservation\"");
            }
        }
        if (FieldSelections.isSelected("idCustomer", null)) {
            if (entity.idCustomer != null) {
                values.put("\"idCustomer\"", entity.idCustomer);
            } else {
                values.putNull("\"idCustomer\"");
            }
        }
        if (FieldSelections.isSelected("idOrganization", null)) {
            if (entity.idOrganization != null) {
                values.put("\"idOrganization\"", entity.idOrganization);
            } else {
                values.putNull("\"idOrganization\"");
            }
        }
        if (FieldSelections.isSelected("clock", null)) {
            if (entity.getClock() != null) {
                values.put("\"clock\"", entity.getClock());
            } else {
                values.putNull("\"clock\"");
            }
        }
        // Same seconds conversion as in toContentValues: a getTime() value of 12345 becomes 12,
        // and a null value becomes NULL.
        if (FieldSelections.isSelected("lastUpdate", null)) {
            if (entity.getLastUpdate() != null) {
                values.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000);
            } else {
                values.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.isSelected("live", null)) {
            if (entity.getLive() != null) {
                values.put("\"live\"", entity.getLive());
            } else {
                values.putNull("\"live\"");
            }
        }
        return values;
    }

    /**
     * Translates the filter into one selection string and a matching list of string arguments.
     * Each condition that is set adds a clause, and clauses are joined with AND, so a row must
     * meet all of them. The placeholders and the arguments are produced in the same pass and in
     * the same order, which SQLite relies on because it binds "?" by position.
     */
    public static WhereClause buildSelection(OrderFilter2 filter) {
        // Starts empty; if the filter has no condition set, the returned clause has an empty
        // selection and no arguments.
        String selection = "";
        List<String> args = new LinkedList<>();
        // When filter.isEmpty() returns true, all clause building is skipped.
        if (!filter.isEmpty()) {
            // Records whether any clause has been written yet, so that " AND " is added only
            // between clauses and never before the first one.
            boolean whereInserted = false;
            if (filter.ids != null) {
                // A non-null but empty id list produces "0=1", which is false for every row, so
                // the whole AND chain matches nothing. This is different from a null list, which
                // adds no condition at all.
                if (filter.ids.length == 0) {
                    selection = "0=1";
                } else {
                    // One "?" is written per element and the element is added to args in the same
                    // loop step. For example, ids {5, 9} give "\"id\" IN (?,?)" with two
                    // arguments, and a further single idTable then gives "\"id\" IN (?,?) AND
                    // \"idTable\" IN (?)" with three.
                    selection = "\"id\" IN (";
                    // o0_2.addBindArg adds the value to the argument list and returns the next index
                    for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], args, i, 1)) {
                        // The comma goes before every placeholder except the first, so the list
                        // never starts or ends with a comma.
                        if (i > 0) {
                            selection = l_2.concat(selection, ",");
                        }
                        selection = l_2.concat(selection, "?");
                    }
                    // Closes the IN list; because this step comes only after at least one
                    // placeholder, the clause is never "IN ()".
                    selection = l_2.concat(selection, ")");
                }
                // Set whether an IN list or "0=1" was written, since either one needs an AND
                // before the next clause.
                whereInserted = true;
            }
            // Every later list filter repeats the same pattern: add AND if a clause is already
            // there, then either "0=1" for an empty array or an IN list with one bound argument
            // per element.
            if (filter.idTables != null) {
                // Without this check a leading " AND " would make the SQL invalid whenever this is
                // the first condition that is set.
                if (whereInserted) {
                    selection = l_2.concat(selection, " AND ");
                }
                if (filter.idTables.length == 0) {
                    selection = l_2.concat(selection, "0=1");
                } else {
                    selection = l_2.concat(selection, "\"idTable\" IN (");
                    for (int i = 0; i < filter.idTables.length; i = o0_2.addBindArg(filter.idTables[i], args, i, 1)) {
                        if (i > 0) {
                            selection = l_2.concat(selection, ",");
                        }
                        selection = l_2.concat(selection, "?");
                    }
                    selection = l_2.concat(selection, ")");
                }
                whereInserted = true;
            }
            if (filter.idCoverTables != null) {
                if (whereInserted) {
                    selection = l_2.concat(selection, " AND ");
                }
                if (filter.idCoverTables.length == 0) {
                    selection = l_2.concat(selection, "0=1");
                } else {
                    selection = l_2.concat(selection, "\"idCoverTable\" IN (");
                    for (int i = 0; i < filter.idCoverTables.length; i = o0_2.addBindArg(filter.idCoverTables[i], args, i, 1)) {
                        if (i > 0) {
                            selection = l_2.concat(selection, ",");
                        }
                        selection = l_2.concat(selection, "?");
                    }
                    selection = l_2.concat(selection, ")");
                }
                whereInserted = true;
            }
            if (filter.idCoverCharges != null) {
                if (whereInserted) {
                    selection = l_2.concat(selection, " AND ");
                }
                if (filter.idCoverCharges.length == 0) {
                    selection = l_2.concat(selection, "0=1");
                } else {
                    selection = l_2.concat(selection, "\"idCoverCharge\" IN (");
                    for (int i = 0; i < filter.idCoverCharges.length; i = o0_2.addBindArg(filter.idCoverCharges[i], args, i, 1)) {
                        if (i > 0) {
                            selection = l_2.concat(selection, ",");
                        }
                        selection = l_2.concat(selection, "?");
                    }
                    selection = l_2.concat(selection, ")");
                }
                whereInserted = true;
            }
            // Strict lower bound on clock, bound through String.valueOf so the argument list stays
            // all strings.
            if (filter.clockGreaterThan != null) {
                if (whereInserted) {
                    selection = l_2.concat(selection, " AND ");
                }
                selection = l_2.concat(selection, "\"clock\" > ?");
                args.add(String.valueOf(filter.clockGreaterThan));
                whereInserted = true;
            }
            // Writes the same "\"clock\" > ?" condition as clockGreaterThan; when both are set,
            // two separate lower bounds are combined with AND, so in effect the larger one
            // applies.
            if (filter.clockAfter != null) {
                if (whereInserted) {
                    selection = l_2.concat(selection, " AND ");
                }
                selection = l_2.concat(selection, "\"clock\" > ?");
                args.add(String.valueOf(filter.clockAfter));
                whereInserted = true;
            }
            // Inclusive upper bound: together with a lower bound, a clockAfter of 10 and a
            // clockUpTo of 20 select clocks 11 through 20 when the values are integers.
            if (filter.clockUpTo != null) {
                if (whereInserted) {
                    selection = l_2.concat(selection, " AND ");
                }
                selection = l_2.concat(selection, "\"clock\" <= ?");
                args.add(String.valueOf(filter.clockUpTo));
                whereInserted = true;
            }
            if (filter.clockEquals != null) {
                if (whereInserted) {
                    selection = l_2.concat(selection, " AND ");
                }
                selection = l_2.concat(selection, "\"clock\" = ?");
                args.add(String.valueOf(filter.clockEquals));
                whereInserted = true;
            }
            // The live condition is a single equality with one placeholder; the argument is added
            // through BindArgs rather than String.valueOf.
            if (filter.live != null) {
                if (whereInserted) {
                    selection = l_2.concat(selection, " AND ");
                }
                selection = l_2.concat(selection, "\"live\" = ?");
                BindArgs.addBooleanArg(filter.live, args);
                whereInserted = true;
            }
            // Order-lock ids follow the list pattern, with an empty array again matching no rows.
            if (filter.idOrderLocks != null) {
                if (whereInserted) {
                    selection = l_2.concat(selection, " AND ");
                }
                if (filter.idOrderLocks.length == 0) {
                    selection = l_2.concat(selection, "0=1");
                } else {
                    selection = l_2.concat(selection, "\"idOrderLock\" IN (");
                    for (int i = 0; i < filter.idOrderLocks.length; i = o0_2.addBindArg(filter.idOrderLocks[i], args, i, 1)) {
                        if (i > 0) {
                            selection = l_2.concat(selection, ",");
                        }
                        selection = l_2.concat(selection, "?");
                    }
                    selection = l_2.concat(selection, ")");
                }
                whereInserted = true;
            }
            // Only Boolean.TRUE adds this clause; false and null both leave idTable unfiltered. IS
            // NULL needs no bound argument, so args does not change here.
            if (filter.withoutTable != null && filter.withoutTable) {
                if (whereInserted) {
                    selection = l_2.concat(selection, " AND ");
                }
                selection = l_2.concat(selection, "\"idTable\" IS NULL");
                whereInserted = true;
            }
            // Codes follow the list pattern; each code is bound as an argument and never written
            // into the SQL text.
            if (filter.codes != null) {
                if (whereInserted) {
                    selection = l_2.concat(selection, " AND ");
                }
                if (filter.codes.length == 0) {
                    selection = l_2.concat(selection, "0=1");
                } else {
                    selection = l_2.concat(selection, "\"code\" IN (");
                    for (int i = 0; i < filter.codes.length; i = o0_2.addBindArg(filter.codes[i], args, i, 1)) {
                        if (i > 0) {
                            selection = l_2.concat(selection, ",");
                        }
                        selection = l_2.concat(selection, "?");
                    }
                    selection = l_2.concat(selection, ")");
                }
                whereInserted = true;
            }
            // Statuses are the last clause, so whereInserted is not updated after them because no
            // later step reads it.
            if (filter.statuses != null) {
                if (whereInserted) {
                    selection = l_2.concat(selection, " AND ");
                }
                if (filter.statuses.length == 0) {
                    selection = l_2.concat(selection, "0=1");
                } else {
                    selection = l_2.concat(selection, "\"status\" IN (");
                    for (int i = 0; i < filter.statuses.length; i = o0_2.addBindArg(filter.statuses[i], args, i, 1)) {
                        if (i > 0) {
                            selection = l_2.concat(selection, ",");
                        }
                        selection = l_2.concat(selection, "?");
                    }
                    selection = l_2.concat(selection, ")");
                }
            }
        }
        // Wraps the finished selection and its ordered arguments; the clause is only valid while
        // the number of "?" marks equals args.size().
        return new WhereClause(selection, args, 0);
    }

    /**
     * Deletes the orders matching the filter.
     */
    public Integer delete(OrderFilter2 filter) throws DataAccessException {
        long startTime = System.currentTimeMillis();
        try {
            // Exceptions thrown while building the clause happen outside the inner try, so they
            // propagate as they are and are not wrapped in DataAccessException.
            final WhereClause clause = buildSelection(filter);
            final String selection = clause.selection;
            final List<String> args = clause.args;
            // SQLiteDatabase takes the bind values as a String array, in the same order as the "?"
            // marks in the selection.
            String[] argsArray = args.toArray(new String[args.size()]);
            Integer value;
            // The result is the number of deleted rows, as returned by SQLiteDatabase.delete.
            try {
                value = database.delete("table_order", selection, argsArray);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
            return value;
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long endTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Applies the field-selected values of entity to every row matching the filter and returns how
     * many rows were changed. The map is built before the selection, and neither step touches the
     * database.
     */
    public Integer update(OrderFilter2 filter, DAOOrderImpl entity) throws DataAccessException {
        long startTime = System.currentTimeMillis();
        try {
            // Only selected fields appear in the map, so which columns change depends on
            // FieldSelections at the moment of the call, not only on the entity.
            final ContentValues values = toFilteredContentValues(entity);
            final WhereClause clause = buildSelection(filter);
            final String selection = clause.selection;
            final List<String> args = clause.args;
            String[] argsArray = args.toArray(new String[args.size()]);
            Integer value;
            try {
                // CONFLICT_FAIL makes SQLite stop the statement at the first constraint violation
                // while keeping rows already changed by it. Android reports the violation as an
                // exception, which is wrapped here, as is the IllegalArgumentException Android
                // throws when the values map has no keys.
                value = database.updateWithOnConflict("table_order",
                        values,
                        selection,
                        argsArray,
                        SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
            return value;
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long endTime = System.currentTimeMillis();
            }
        }
    }
}
