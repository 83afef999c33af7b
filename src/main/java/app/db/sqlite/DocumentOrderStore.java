/*
 * Maps document order entities to rows of the SQLite table document_order and writes them through
 * an Android SQLiteDatabase held by the store. insert turns every non-null field of an order into
 * a column value and adds one row. update builds values only for the fields named in a
 * FieldSelection and applies them to the rows that a criteria object selects. buildSelectionQuery
 * turns that criteria into WHERE text plus a list of bind arguments, kept in the same order as the
 * ? placeholders. Both writes wrap any failure of the database call itself in DataAccessException.
 */
package app.db.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;
import androidx.lifecycle.h0_2;

import com.bugsnag.android.BindArgs;
import com.google.android.material.datepicker.DateArgs;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAODeliveryMode;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOExternalChannel;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOExternalWorkflowStatus;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOOrderInternalWorkflowStatus;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOOrderStatus;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOPrepaymentStatus;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAODocumentOrderImpl;

import gb.DocumentOrderDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.db.filter.DocumentOrderCriteria;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

/**
 * Holds no per-call state beyond the database handle. Every column key is written with its double
 * quotes included, so the generated SQL treats each name as a quoted identifier and never as a
 * keyword.
 */
public final class DocumentOrderStore implements DocumentOrderDao {
    /**
     * Shared by every instance and used only for the dueDatetime column. The pattern has no zone
     * field and no time zone is set on it, so times are written in the JVM default zone; a local
     * time of 14:05:09.250 ends in T14:05:09.250.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    /**
     * After each write, Log.isLoggable checks this tag at INFO level.
     */
    public static final String TAG = "SQLITE_MANAGE";
    /**
     * Supplied by the caller and used for every write. The store never opens or closes it.
     */
    public final SQLiteDatabase database;

    /**
     * Keeps the given handle without checking it. A null handle shows up only at the first write,
     * where the resulting exception is caught and rethrown as DataAccessException.
     */
    public DocumentOrderStore(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Builds the values for a full insert. Each non-null field becomes one entry, and each null
     * field is left out entirely, so its column takes whatever default the table defines rather
     * than an explicit NULL. Enum fields are stored as their toString text, and SQLite binds
     * Boolean fields as 1 or 0. For an order with only id and status set, the result holds exactly
     * two entries.
     */
    public static ContentValues toContentValues(DAODocumentOrderImpl order) {
        ContentValues contentValues = new ContentValues();
        String id = order.id;
        if (id != null) {
            // The key text includes the quote characters, so the column is named as a quoted
            // identifier in the insert statement.
            contentValues.put("\"id\"", id);
        }
        String idBill = order.idBill;
        if (idBill != null) {
            contentValues.put("\"idBill\"", idBill);
        }
        DAOExternalChannel externalChannel = order.externalChannel;
        if (externalChannel != null) {
            // Stored as the enum's toString text, so renaming a constant or overriding toString
            // changes what is written for new rows.
            contentValues.put("\"externalChannel\"", externalChannel.toString());
        }
        DAOOrderInternalWorkflowStatus internalWorkflowStatus = order.internalWorkflowStatus;
        if (internalWorkflowStatus != null) {
            contentValues.put("\"internalWorkflowStatus\"", internalWorkflowStatus.toString());
        }
        DAOExternalWorkflowStatus externalWorkflowStatus = order.externalWorkflowStatus;
        if (externalWorkflowStatus != null) {
            contentValues.put("\"externalWorkflowStatus\"", externalWorkflowStatus.toString());
        }
        DAOOrderStatus status = order.status;
        if (status != null) {
            contentValues.put("\"status\"", status.toString());
        }
        Long number = order.number;
        if (number != null) {
            // Written as an integer value. buildSelectionQuery filters this column using the
            // decimal text of each wanted number.
            contentValues.put("\"number\"", number);
        }
        String idDocumentNumbering = order.idDocumentNumbering;
        if (idDocumentNumbering != null) {
            contentValues.put("\"idDocumentNumbering\"", idDocumentNumbering);
        }
        Date dueDate = order.dueDate;
        if (dueDate != null) {
            // dueDate is handed to h0_2.putDate with the factor 1000L, the same factor
            // buildSelectionQuery passes to DateArgs.addScaled when filtering on it. dueDatetime
            // below is written as text instead, so the two date columns hold different forms.
            h0_2.putDate(dueDate, 1000L, contentValues, "\"dueDate\"");
        }
        Date dueDatetime = order.dueDatetime;
        if (dueDatetime != null) {
            // Formatted with the shared pattern, so every dueDatetime value is text of one fixed
            // width and layout.
            contentValues.put("\"dueDatetime\"", dateFormat.format(dueDatetime));
        }
        DAODeliveryMode deliveryMode = order.deliveryMode;
        if (deliveryMode != null) {
            contentValues.put("\"deliveryMode\"", deliveryMode.toString());
        }
        String destinationStreet = order.destinationStreet;
        if (destinationStreet != null) {
            contentValues.put("\"destinationStreet\"", destinationStreet);
        }
        String destinationCountry = order.destinationCountry;
        if (destinationCountry != null) {
            contentValues.put("\"destinationCountry\"", destinationCountry);
        }
        String destinationCity = order.destinationCity;
        if (destinationCity != null) {
            contentValues.put("\"destinationCity\"", destinationCity);
        }
        String destinationZipcode = order.destinationZipcode;
        if (destinationZipcode != null) {
            contentValues.put("\"destinationZipcode\"", destinationZipcode);
        }
        String destinationDistrict = order.destinationDistrict;
        if (destinationDistrict != null) {
            contentValues.put("\"destinationDistrict\"", destinationDistrict);
        }
        String transportNote = order.transportNote;
        if (transportNote != null) {
            contentValues.put("\"transportNote\"", transportNote);
        }
        Boolean prepay = order.prepay;
        if (prepay != null) {
            // SQLite stores a Boolean as the integer 1 or 0.
            contentValues.put("\"prepay\"", prepay);
        }
        String prepaymentType = order.prepaymentType;
        if (prepaymentType != null) {
            contentValues.put("\"prepaymentType\"", prepaymentType);
        }
        DAOPrepaymentStatus prepaymentStatus = order.prepaymentStatus;
        if (prepaymentStatus != null) {
            contentValues.put("\"prepaymentStatus\"", prepaymentStatus.toString());
        }
        String prepaymentTransactionId = order.prepaymentTransactionId;
        if (prepaymentTransactionId != null) {
            contentValues.put("\"prepaymentTransactionId\"", prepaymentTransactionId);
        }
        String rejectionReason = order.rejectionReason;
        if (rejectionReason != null) {
            contentValues.put("\"rejectionReason\"", rejectionReason);
        }
        String otherDeliveryDestination = order.otherDeliveryDestination;
        if (otherDeliveryDestination != null) {
            contentValues.put("\"otherDeliveryDestination\"", otherDeliveryDestination);
        }
        String idTable = order.idTable;
        if (idTable != null) {
            contentValues.put("\"idTable\"", idTable);
        }
        Boolean read = order.read;
        if (read != null) {
            // read is used here only as a column name, and the double quotes keep it an
            // identifier.
            contentValues.put("\"read\"", read);
        }
        String deliveryChannel = order.deliveryChannel;
        if (deliveryChannel != null) {
            contentValues.put("\"deliveryChannel\"", deliveryChannel);
        }
        String code = order.code;
        if (code != null) {
            contentValues.put("\"code\"", code);
        }
        String phoneNumber = order.phoneNumber;
        if (phoneNumber != null) {
            contentValues.put("\"phoneNumber\"", phoneNumber);
        }
        Boolean movedToTable = order.movedToTable;
        if (movedToTable != null) {
            contentValues.put("\"movedToTable\"", movedToTable);
        }
        // Returns empty values when every field of the order is null.
        return contentValues;
    }

    /**
     * Builds the values for a partial update. A field is written only when its name is in the
     * selection, and a selected field that is null is written as an explicit NULL, which clears
     * the stored value. Unselected fields are left out, so their columns keep their current
     * values. Take a selection naming status and rejectionReason, with status set and
     * rejectionReason null: the result sets status to its text, sets rejectionReason to NULL, and
     * leaves every other column as it was.
     */
    public static ContentValues toUpdateContentValues(DAODocumentOrderImpl order, FieldSelection fieldSelection) {
        ContentValues contentValues = new ContentValues();
        // The selection is matched by the plain field name, while the key written carries the SQL
        // quotes. The names checked must match exactly as spelled here.
        if (FieldSelections.contains("id", fieldSelection)) {
            String id = order.id;
            if (id != null) {
                contentValues.put("\"id\"", id);
            } else {
                // putNull makes the update set this column to NULL. toContentValues would leave
                // the column out instead.
                contentValues.putNull("\"id\"");
            }
        }
        if (FieldSelections.contains("idBill", fieldSelection)) {
            String idBill = order.idBill;
            if (idBill != null) {
                contentValues.put("\"idBill\"", idBill);
            } else {
                contentValues.putNull("\"idBill\"");
            }
        }
        if (FieldSelections.contains("externalChannel", fieldSelection)) {
            DAOExternalChannel externalChannel = order.externalChannel;
            if (externalChannel != null) {
                contentValues.put("\"externalChannel\"", externalChannel.toString());
            } else {
                contentValues.putNull("\"externalChannel\"");
            }
        }
        if (FieldSelections.contains("internalWorkflowStatus", fieldSelection)) {
            DAOOrderInternalWorkflowStatus internalWorkflowStatus = order.internalWorkflowStatus;
            if (internalWorkflowStatus != null) {
                contentValues.put("\"internalWorkflowStatus\"", internalWorkflowStatus.toString());
            } else {
                contentValues.putNull("\"internalWorkflowStatus\"");
            }
        }
        if (FieldSelections.contains("externalWorkflowStatus", fieldSelection)) {
            DAOExternalWorkflowStatus externalWorkflowStatus = order.externalWorkflowStatus;
            if (externalWorkflowStatus != null) {
                contentValues.put("\"externalWorkflowStatus\"", externalWorkflowStatus.toString());
            } else {
                contentValues.putNull("\"externalWorkflowStatus\"");
            }
        }
        if (FieldSelections.contains("status", fieldSelection)) {
            DAOOrderStatus status = order.status;
            if (status != null) {
                contentValues.put("\"status\"", status.toString());
            } else {
                contentValues.putNull("\"status\"");
            }
        }
        if (FieldSelections.contains("number", fieldSelection)) {
            Long number = order.number;
            if (number != null) {
                contentValues.put("\"number\"", number);
            } else {
                contentValues.putNull("\"number\"");
            }
        }
        if (FieldSelections.contains("idDocumentNumbering", fieldSelection)) {
            String idDocumentNumbering = order.idDocumentNumbering;
            if (idDocumentNumbering != null) {
                contentValues.put("\"idDocumentNumbering\"", idDocumentNumbering);
            } else {
                contentValues.putNull("\"idDocumentNumbering\"");
            }
        }
        if (FieldSelections.contains("dueDate", fieldSelection)) {
            Date dueDate = order.dueDate;
            if (dueDate != null) {
                // Uses the same call and factor as toContentValues, so inserted and updated rows
                // hold dueDate in one form.
                h0_2.putDate(dueDate, 1000L, contentValues, "\"dueDate\"");
            } else {
                contentValues.putNull("\"dueDate\"");
            }
        }
        if (FieldSelections.contains("dueDatetime", fieldSelection)) {
            Date dueDatetime = order.dueDatetime;
            if (dueDatetime != null) {
                // Uses the same shared pattern as the insert path, so dueDatetime text stays
                // uniform across inserts and updates.
                contentValues.put("\"dueDatetime\"", dateFormat.format(dueDatetime));
            } else {
                contentValues.putNull("\"dueDatetime\"");
            }
        }
        if (FieldSelections.contains("deliveryMode", fieldSelection)) {
            DAODeliveryMode deliveryMode = order.deliveryMode;
            if (deliveryMode != null) {
                contentValues.put("\"deliveryMode\"", deliveryMode.toString());
            } else {
                contentValues.putNull("\"deliveryMode\"");
            }
        }
        if (FieldSelections.contains("destinationStreet", fieldSelection)) {
            String destinationStreet = order.destinationStreet;
            if (destinationStreet != null) {
                contentValues.put("\"destinationStreet\"", destinationStreet);
            } else {
                contentValues.putNull("\"destinationStreet\"");
            }
        }
        if (FieldSelections.contains("destinationCountry", fieldSelection)) {
            String destinationCountry = order.destinationCountry;
            if (destinationCountry != null) {
                contentValues.put("\"destinationCountry\"", destinationCountry);
            } else {
                contentValues.putNull("\"destinationCountry\"");
            }
        }
        if (FieldSelections.contains("destinationCity", fieldSelection)) {
            String destinationCity = order.destinationCity;
            if (destinationCity != null) {
                contentValues.put("\"destinationCity\"", destinationCity);
            } else {
                contentValues.putNull("\"destinationCity\"");
            }
        }
        if (FieldSelections.contains("destinationZipcode", fieldSelection)) {
            String destinationZipcode = order.destinationZipcode;
            if (destinationZipcode != null) {
                contentValues.put("\"destinationZipcode\"", destinationZipcode);
            } else {
                contentValues.putNull("\"destinationZipcode\"");
            }
        }
        if (FieldSelections.contains("destinationDistrict", fieldSelection)) {
            String destinationDistrict = order.destinationDistrict;
            if (destinationDistrict != null) {
                contentValues.put("\"destinationDistrict\"", destinationDistrict);
            } else {
                contentValues.putNull("\"destinationDistrict\"");
            }
        }
        if (FieldSelections.contains("transportNote", fieldSelection)) {
            String transportNote = order.transportNote;
            if (transportNote != null) {
                contentValues.put("\"transportNote\"", transportNote);
            } else {
                contentValues.putNull("\"transportNote\"");
            }
        }
        if (FieldSelections.contains("prepay", fieldSelection)) {
            Boolean prepay = order.prepay;
            if (prepay != null) {
                // A selected null Boolean writes NULL, which is neither 1 nor 0, so the row
                // matches neither value of an equality filter on prepay.
                contentValues.put("\"prepay\"", prepay);
            } else {
                contentValues.putNull("\"prepay\"");
            }
        }
        if (FieldSelections.contains("prepaymentType", fieldSelection)) {
            String prepaymentType = order.prepaymentType;
            if (prepaymentType != null) {
                contentValues.put("\"prepaymentType\"", prepaymentType);
            } else {
                contentValues.putNull("\"prepaymentType\"");
            }
        }
        if (FieldSelections.contains("prepaymentStatus", fieldSelection)) {
            DAOPrepaymentStatus prepaymentStatus = order.prepaymentStatus;
            if (prepaymentStatus != null) {
                contentValues.put("\"prepaymentStatus\"", prepaymentStatus.toString());
            } else {
                contentValues.putNull("\"prepaymentStatus\"");
            }
        }
        if (FieldSelections.contains("prepaymentTransactionId", fieldSelection)) {
            String prepaymentTransactionId = order.prepaymentTransactionId;
            if (prepaymentTransactionId != null) {
                contentValues.put("\"prepaymentTransactionId\"", prepaymentTransactionId);
            } else {
                contentValues.putNull("\"prepaymentTransactionId\"");
            }
        }
        if (FieldSelections.contains("rejectionReason", fieldSelection)) {
            String rejectionReason = order.rejectionReason;
            if (rejectionReason != null) {
                contentValues.put("\"rejectionReason\"", rejectionReason);
            } else {
                contentValues.putNull("\"rejectionReason\"");
            }
        }
        if (FieldSelections.contains("otherDeliveryDestination", fieldSelection)) {
            String otherDeliveryDestination = order.otherDeliveryDestination;
            if (otherDeliveryDestination != null) {
                contentValues.put("\"otherDeliveryDestination\"", otherDeliveryDestination);
            } else {
                contentValues.putNull("\"otherDeliveryDestination\"");
            }
        }
        if (FieldSelections.contains("idTable", fieldSelection)) {
            String idTable = order.idTable;
            if (idTable != null) {
                contentValues.put("\"idTable\"", idTable);
            } else {
                contentValues.putNull("\"idTable\"");
            }
        }
        if (FieldSelections.contains("read", fieldSelection)) {
            Boolean read = order.read;
            if (read != null) {
                contentValues.put("\"read\"", read);
            } else {
                contentValues.putNull("\"read\"");
            }
        }
        if (FieldSelections.contains("deliveryChannel", fieldSelection)) {
            String deliveryChannel = order.deliveryChannel;
            if (deliveryChannel != null) {
                contentValues.put("\"deliveryChannel\"", deliveryChannel);
            } else {
                contentValues.putNull("\"deliveryChannel\"");
            }
        }
        if (FieldSelections.contains("code", fieldSelection)) {
            String code = order.code;
            if (code != null) {
                contentValues.put("\"code\"", code);
            } else {
                contentValues.putNull("\"code\"");
            }
        }
        if (FieldSelections.contains("phoneNumber", fieldSelection)) {
            String phoneNumber = order.phoneNumber;
            if (phoneNumber != null) {
                contentValues.put("\"phoneNumber\"", phoneNumber);
            } else {
                contentValues.putNull("\"phoneNumber\"");
            }
        }
        if (FieldSelections.contains("movedToTable", fieldSelection)) {
            Boolean movedToTable = order.movedToTable;
            if (movedToTable != null) {
                contentValues.put("\"movedToTable\"", movedToTable);
            } else {
                contentValues.putNull("\"movedToTable\"");
            }
        }
        // An empty selection, or one naming no field listed above, gives empty values.
        // SQLiteDatabase rejects empty update values with IllegalArgumentException, and update
        // wraps that exception.
        return contentValues;
    }

    /**
     * Turns the criteria into WHERE text and a bind list. It visits each filter in a fixed order
     * and joins the ones present with AND. Each filter adds its arguments at the moment its
     * placeholders are written, so the list order always matches the ? order, and any reordering
     * must move a filter's text and its arguments together. A null filter is skipped, but an empty
     * array still counts as a filter. For ids {"a","b"} with prepay true, the text is "id" IN
     * (?,?) AND "prepay" = ? and the first two arguments are a and b.
     */
    public static WhereClause buildSelectionQuery(DocumentOrderCriteria criteria) {
        // Holds the bind arguments in placeholder order. update later copies this list into a
        // String array.
        LinkedList linkedList = new LinkedList();
        // Stays empty when no filter applies. Android then adds no WHERE clause, so an update with
        // such a criteria changes every row of document_order.
        String str = "";
        // Records whether any filter has been written yet, so AND appears only between filters and
        // never at the start.
        boolean hasCondition = false;
        // Null criteria, and criteria whose isEmpty returns true, both leave the text and the list
        // empty.
        if (criteria != null && !criteria.isEmpty()) {
            if (criteria.ids != null) {
                // An empty id array yields 0=1, which matches no row.
                if (criteria.ids.length == 0) {
                    // The id filter is always the first one visited, so its text is assigned
                    // directly with no AND before it.
                    str = "0=1";
                } else {
                    String clause = "\"id\" IN (";
                    // the increment binds the current element and moves to the next index
                    for (int index = 0; index < criteria.ids.length; index = o0_2.addBindArg(criteria.ids[index], linkedList, index, 1)) {
                        // A comma goes before every placeholder except the first, so three ids
                        // give IN (?,?,?).
                        if (index > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        clause = l_2.concat(clause, "?");
                    }
                    str = l_2.concat(clause, ")");
                }
                hasCondition = true;
            }
            Date dueDateGte = criteria.dueDateFrom;
            if (dueDateGte != null) {
                // AND is added only when an earlier filter was written. With only dueDateFrom set,
                // the text starts with the comparison itself.
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                // The lower bound is inclusive and the upper bound below is exclusive. A from/to
                // pair therefore selects a half-open range, and back-to-back ranges never share a
                // row.
                str = l_2.concat(str, "\"dueDate\" >= ?");
                // Passes the same factor 1000L that the dueDate writes pass to h0_2.putDate.
                DateArgs.addScaled(dueDateGte, 1000L, linkedList);
                hasCondition = true;
            }
            Date dueDateLt = criteria.dueDateTo;
            if (dueDateLt != null) {
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                str = l_2.concat(str, "\"dueDate\" < ?");
                DateArgs.addScaled(dueDateLt, 1000L, linkedList);
                hasCondition = true;
            }
            DAOExternalWorkflowStatus[] externalWorkflowStatuses = criteria.externalWorkflowStatuses;
            if (externalWorkflowStatuses != null) {
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                // An empty status array yields 0=1, so no row matches no matter what the other
                // filters allow.
                if (externalWorkflowStatuses.length == 0) {
                    str = l_2.concat(str, "0=1");
                } else {
                    // This clause starts from the text built so far, unlike the id clause, because
                    // earlier filters may already be present.
                    String clause = l_2.concat(str, "\"externalWorkFlowStatus\" IN (");
                    for (int index = 0; index < criteria.externalWorkflowStatuses.length; index = o0_2.addBindArg(criteria.externalWorkflowStatuses[index], linkedList, index, 1)) {
                        if (index > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        clause = l_2.concat(clause, "?");
                    }
                    str = l_2.concat(clause, ")");
                }
                hasCondition = true;
            }
            DAOExternalWorkflowStatus[] excludedExternalWorkflowStatuses = criteria.excludedExternalWorkflowStatuses;
            if (excludedExternalWorkflowStatuses != null) {
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                // An empty exclusion list gives "1=1", so it excludes nothing.
                if (excludedExternalWorkflowStatuses.length == 0) {
                    str = l_2.concat(str, "1=1");
                } else {
                    // NOT IN keeps rows whose status is any other value. In SQL, a NULL column
                    // compared with NOT IN against a non-empty list gives NULL, so such rows are
                    // not returned.
                    String clause = l_2.concat(str, "\"externalWorkFlowStatus\" NOT IN (");
                    for (int index = 0; index < criteria.excludedExternalWorkflowStatuses.length; index = o0_2.addBindArg(criteria.excludedExternalWorkflowStatuses[index], linkedList, index, 1)) {
                        if (index > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        clause = l_2.concat(clause, "?");
                    }
                    str = l_2.concat(clause, ")");
                }
                hasCondition = true;
            }
            Boolean prepay = criteria.prepay;
            if (prepay != null) {
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                // An equality test, so a row with NULL prepay matches neither true nor false.
                str = l_2.concat(str, "\"prepay\" = ?");
                BindArgs.addBooleanArg(prepay, linkedList);
                hasCondition = true;
            }
            DAODeliveryMode[] deliveryModes = criteria.deliveryModes;
            if (deliveryModes != null) {
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                // An empty mode array yields 0=1 and matches no row.
                if (deliveryModes.length == 0) {
                    str = l_2.concat(str, "0=1");
                } else {
                    String clause = l_2.concat(str, "\"deliveryMode\" IN (");
                    for (int index = 0; index < criteria.deliveryModes.length; index = o0_2.addBindArg(criteria.deliveryModes[index], linkedList, index, 1)) {
                        if (index > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        clause = l_2.concat(clause, "?");
                    }
                    str = l_2.concat(clause, ")");
                }
                hasCondition = true;
            }
            DAOExternalChannel[] excludedExternalChannels = criteria.excludedExternalChannels;
            if (excludedExternalChannels != null) {
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                // An empty excluded-channel list yields "1=1", so it excludes nothing.
                if (excludedExternalChannels.length == 0) {
                    str = l_2.concat(str, "1=1");
                } else {
                    // As with the status exclusion, rows whose externalChannel is NULL are not
                    // returned once the list is non-empty.
                    String clause = l_2.concat(str, "\"externalChannel\" NOT IN (");
                    for (int index = 0; index < criteria.excludedExternalChannels.length; index = o0_2.addBindArg(criteria.excludedExternalChannels[index], linkedList, index, 1)) {
                        if (index > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        clause = l_2.concat(clause, "?");
                    }
                    str = l_2.concat(clause, ")");
                }
                hasCondition = true;
            }
            long[] numbers = criteria.numbers;
            if (numbers != null) {
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                // An empty number array yields 0=1 and matches no row.
                if (numbers.length == 0) {
                    str = l_2.concat(str, "0=1");
                } else {
                    String clause = l_2.concat(str, "\"number\" IN (");
                    // Unlike the other lists, this loop binds each value inline. Numbers {7, 12}
                    // give "number" IN (?,?) with the arguments "7" and "12".
                    for (int index = 0; index < criteria.numbers.length; index++) {
                        long number = criteria.numbers[index];
                        if (index > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        clause = l_2.concat(clause, "?");
                        // Added as decimal text, which keeps the entry a String for the array copy
                        // in update.
                        linkedList.add(String.valueOf(number));
                    }
                    str = l_2.concat(clause, ")");
                }
                hasCondition = true;
            }
            Boolean movedToTable = criteria.movedToTable;
            // movedToTable is the last filter visited, so this block does not need to set the flag
            // for any later filter.
            if (movedToTable != null) {
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                str = l_2.concat(str, "\"movedToTable\" = ?");
                BindArgs.addBooleanArg(movedToTable, linkedList);
            }
        }
        // Returns the text and its arguments together, so callers receive the arguments already in
        // placeholder order.
        return new WhereClause(str, linkedList, 0);
    }

    /**
     * Applies the selected fields of the order to every row the criteria matches and returns the
     * number of rows changed. The values and the selection are built before the inner try. A
     * failure there, such as an ArrayStoreException from a non-String argument during the array
     * copy, therefore escapes unwrapped. Anything the database call throws, Errors included,
     * becomes a DataAccessException.
     */
    @Override // gb.DocumentOrderDao
    public final Integer update(DocumentOrderCriteria criteria, DAODocumentOrderImpl order, FieldSelection fieldSelection) throws DataAccessException {
        boolean loggable;
        System.currentTimeMillis();
        try {
            // An order given as null fails here only if the selection names at least one field,
            // because fields are read only for selected names.
            ContentValues updateContentValues = toUpdateContentValues(order, fieldSelection);
            WhereClause selectionQuery = buildSelectionQuery(criteria);
            String selection = selectionQuery.selection;
            List args = selectionQuery.args;
            // The array is sized to the list. The copy succeeds only while every argument that
            // buildSelectionQuery added is a String.
            String[] selectionArgs = (String[]) args.toArray(new String[args.size()]);
            try {
                // With CONFLICT_FAIL a constraint violation
                // stops this statement but keeps changes already made by it.
                return Integer.valueOf(database.updateWithOnConflict("document_order", updateContentValues, selection, selectionArgs, SQLiteDatabase.CONFLICT_FAIL));
            } catch (Throwable e) {
                // Keeps the original throwable as the cause, so callers handle a single exception
                // type and still see the SQLite error.
                throw new DataAccessException(e);
            }
        } finally {
            // This check runs whether the write succeeded or threw.
            loggable = Log.isLoggable(TAG, Log.INFO);
            if (loggable) {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Adds one row built from the order's non-null fields. Only the database call sits inside the
     * inner try, so failures during that call reach callers as DataAccessException.
     */
    @Override // gb.DocumentOrderDao
    public final void insert(DAODocumentOrderImpl order) throws DataAccessException {
        boolean loggable;
        System.currentTimeMillis();
        try {
            // This runs outside the inner try, so a null order throws NullPointerException here
            // unwrapped rather than as DataAccessException.
            ContentValues contentValues = toContentValues(order);
            try {
                // The null column hack is accepted here because toContentValues may return empty
                // values only when every field is null. With CONFLICT_FAIL
                // a duplicate key makes the insert throw rather than replace the existing row.
                database.insertWithOnConflict("document_order", null, contentValues, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                // Keeps the cause, so the SQLite error text stays available to callers.
                throw new DataAccessException(e);
            }
        } finally {
            // Checked in finally so it runs on both success and failure.
            loggable = Log.isLoggable(TAG, Log.INFO);
            if (loggable) {
                System.currentTimeMillis();
            }
        }
    }
}
