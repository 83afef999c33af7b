/*
 * Reads bills from the SQLite table "bill" and returns them as DAOBillImpl objects in a
 * PagedResult. queryBills drives the flow: buildColumns turns a FieldSelection into a column
 * projection, buildWhereClause turns a criteria object into a parameterised selection plus its
 * argument list, and buildOrderBy turns a SortOrder into ordering text. Each cursor row then goes
 * through mapBill, which must get the same FieldSelection that built the projection, since it
 * reads only the columns that selection names. The static dateFormat is shared by parsing and
 * formatting of datetime text, and every use locks on it.
 */
package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.support.v4.media.StringBuilders;
import android.util.Log;

import androidx.appcompat.widget.BindPlaceholders;
import androidx.appcompat.widget.ConditionBuilder;
import androidx.fragment.app.SqlStrings;

import com.bugsnag.android.BindArgs;
import com.google.android.material.datepicker.DateBinder;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOBillType;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOFidelitySystem;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOBillImpl;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOUserType;

import app.db.filter.FenteMexItemCourseSkuCriteria;
import paging.PagedResult;
import repository.BillRepository;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Has no state beyond the database handle and fixed table name, so one instance can serve repeated
 * queries; thread use depends on the SQLiteDatabase passed in.
 */
public class SqliteBillRepository implements BillRepository {
    /**
     * Log tag checked by queryBills before its debug and info blocks; logging for this class is
     * controlled through this tag.
     */
    public static final String TAG = "SQLITE_RETRIEVE";
    /**
     * Handle every query runs against; this class never opens or closes it, so its lifetime
     * belongs to whoever built the repository.
     */
    public final SQLiteDatabase database;
    /**
     * Prefix for every column reference in projections, filters and ordering, and the default
     * argument to resolveTableName.
     */
    public final String tableName = "bill";
    //Format per le colonne datetime
    public static final SimpleDateFormat dateFormat =
            new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Stores the handle only; no query runs until queryBills is called.
     */
    public SqliteBillRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Builds one bill from the cursor's current row, so the caller must position the cursor first.
     * Each field is read only when it is in selectedFields and its column is not SQL NULL;
     * otherwise it stays null, so a null field can mean either "not requested" or "stored as
     * NULL". The selection must match the one given to buildColumns, or a requested field may name
     * a column absent from the projection.
     */
    public static DAOBillImpl mapBill(Cursor cursor, FieldSelection selectedFields) {
        // Map id
        String id = null;
        // id is read without checking selectedFields because buildColumns always puts the id
        // column in the projection.
        if (!cursor.isNull(cursor.getColumnIndex("id")))
            id = cursor.getString(cursor.getColumnIndex("id"));

        // Map userType
        DAOUserType userType = null;
        // Enum valueOf throws IllegalArgumentException when the stored text matches no constant
        // name; inside queryBills this surfaces as a DataAccessException.
        if (FieldSelections.contains("userType", selectedFields) && !cursor.isNull(cursor.getColumnIndex("userType")))
            userType = DAOUserType.valueOf(cursor.getString(cursor.getColumnIndex("userType")));

        // Map idUserFO
        Long idUserFO = null;
        // Numeric id read through the CursorLongs helper by column name rather than by index.
        if (FieldSelections.contains("idUserFO", selectedFields) && !cursor.isNull(cursor.getColumnIndex("idUserFO")))
            idUserFO = CursorLongs.getLong(cursor, "idUserFO");

        // Map idUserApp
        String idUserApp = null;
        if (FieldSelections.contains("idUserApp", selectedFields) && !cursor.isNull(cursor.getColumnIndex("idUserApp")))
            idUserApp = cursor.getString(cursor.getColumnIndex("idUserApp"));

        // Map idOrganization
        String idOrganization = null;
        if (FieldSelections.contains("idOrganization", selectedFields) && !cursor.isNull(cursor.getColumnIndex("idOrganization")))
            idOrganization = cursor.getString(cursor.getColumnIndex("idOrganization"));

        // Map amount
        BigDecimal amount = null;
        if (FieldSelections.contains("amount", selectedFields) && !cursor.isNull(cursor.getColumnIndex("amount"))) {
            // Read as text and parsed into BigDecimal so the stored decimal value is kept without
            // double rounding, e.g. "12.30" keeps scale 2; non-numeric text throws
            // NumberFormatException.
            String tempAmount = cursor.getString(cursor.getColumnIndex("amount"));
            amount = new BigDecimal(tempAmount);
        }

        // Map change
        BigDecimal change = null;
        if (FieldSelections.contains("change", selectedFields) && !cursor.isNull(cursor.getColumnIndex("change"))) {
            String tempChange = cursor.getString(cursor.getColumnIndex("change"));
            change = new BigDecimal(tempChange);
        }

        // Map description
        String description = null;
        if (FieldSelections.contains("description", selectedFields) && !cursor.isNull(cursor.getColumnIndex("description")))
            description = cursor.getString(cursor.getColumnIndex("description"));

        // Map date
        Date date = null;
        // The 1000L argument here matches the one buildWhereClause passes to DateBinder.bind for
        // this column, so stored values and filter values stay on the same scale; change both
        // together.
        if (FieldSelections.contains("date", selectedFields) && !cursor.isNull(cursor.getColumnIndex("date")))
            date = new Date(CursorDates.getDate(cursor, "date", 1000L));

        // Map datetime
        Date datetime = null;
        if (FieldSelections.contains("datetime", selectedFields) && !cursor.isNull(cursor.getColumnIndex("datetime"))) {
            // Unlike date and lastUpdate, datetime is stored as text in dateFormat's pattern, e.g.
            // "2020-01-31T09:05:00.000".
            String tempDatetime = cursor.getString(cursor.getColumnIndex("datetime"));
            try {
                // SimpleDateFormat keeps internal state and is not thread-safe, so the shared
                // instance is locked for the parse; text not matching the pattern hits the catch
                // and leaves datetime null.
                synchronized (dateFormat) { datetime = dateFormat.parse(tempDatetime); }
            } catch (ParseException e) {
                // empty
            }
        }

        // Map idFidelityIdentifier
        String idFidelityIdentifier = null;
        if (FieldSelections.contains("idFidelityIdentifier", selectedFields) && !cursor.isNull(cursor.getColumnIndex("idFidelityIdentifier")))
            idFidelityIdentifier = cursor.getString(cursor.getColumnIndex("idFidelityIdentifier"));

        // Map idFidelityAccount
        String idFidelityAccount = null;
        if (FieldSelections.contains("idFidelityAccount", selectedFields) && !cursor.isNull(cursor.getColumnIndex("idFidelityAccount")))
            idFidelityAccount = cursor.getString(cursor.getColumnIndex("idFidelityAccount"));

        // Map fidelitySystem
        DAOFidelitySystem fidelitySystem = null;
        if (FieldSelections.contains("fidelitySystem", selectedFields) && !cursor.isNull(cursor.getColumnIndex("fidelitySystem")))
            fidelitySystem = DAOFidelitySystem.valueOf(cursor.getString(cursor.getColumnIndex("fidelitySystem")));

        // Map document
        Boolean document = null;
        // Stored as an integer; 0 maps to false and any other value to true.
        if (FieldSelections.contains("document", selectedFields) && !cursor.isNull(cursor.getColumnIndex("document")))
            document = cursor.getInt(cursor.getColumnIndex("document")) != 0;

        // Map idOrderSummary
        String idOrderSummary = null;
        if (FieldSelections.contains("idOrderSummary", selectedFields) && !cursor.isNull(cursor.getColumnIndex("idOrderSummary")))
            idOrderSummary = cursor.getString(cursor.getColumnIndex("idOrderSummary"));

        // Map idCustomer
        String idCustomer = null;
        if (FieldSelections.contains("idCustomer", selectedFields) && !cursor.isNull(cursor.getColumnIndex("idCustomer")))
            idCustomer = cursor.getString(cursor.getColumnIndex("idCustomer"));

        // Map idRecipientSalesPoint
        Integer idRecipientSalesPoint = null;
        // The only Integer field; read through CursorLongs.getInteger rather than as a long.
        if (FieldSelections.contains("idRecipientSalesPoint", selectedFields) && !cursor.isNull(cursor.getColumnIndex("idRecipientSalesPoint")))
            idRecipientSalesPoint = CursorLongs.getInteger(cursor, "idRecipientSalesPoint");

        // Map taxFree
        Boolean taxFree = null;
        if (FieldSelections.contains("taxFree", selectedFields) && !cursor.isNull(cursor.getColumnIndex("taxFree")))
            taxFree = cursor.getInt(cursor.getColumnIndex("taxFree")) != 0;

        // Map billType
        DAOBillType billType = null;
        if (FieldSelections.contains("billType", selectedFields) && !cursor.isNull(cursor.getColumnIndex("billType")))
            billType = DAOBillType.valueOf(cursor.getString(cursor.getColumnIndex("billType")));

        // Map note
        String note = null;
        if (FieldSelections.contains("note", selectedFields) && !cursor.isNull(cursor.getColumnIndex("note")))
            note = cursor.getString(cursor.getColumnIndex("note"));

        // Map idDDT
        String idDDT = null;
        if (FieldSelections.contains("idDDT", selectedFields) && !cursor.isNull(cursor.getColumnIndex("idDDT")))
            idDDT = cursor.getString(cursor.getColumnIndex("idDDT"));

        // Map idOrder
        String idOrder = null;
        if (FieldSelections.contains("idOrder", selectedFields) && !cursor.isNull(cursor.getColumnIndex("idOrder")))
            idOrder = cursor.getString(cursor.getColumnIndex("idOrder"));

        // Map idQuotation
        String idQuotation = null;
        if (FieldSelections.contains("idQuotation", selectedFields) && !cursor.isNull(cursor.getColumnIndex("idQuotation")))
            idQuotation = cursor.getString(cursor.getColumnIndex("idQuotation"));

        // Map idDevice
        Long idDevice = null;
        if (FieldSelections.contains("idDevice", selectedFields) && !cursor.isNull(cursor.getColumnIndex("idDevice")))
            idDevice = CursorLongs.getLong(cursor, "idDevice");

        // Map eInvoiceStatus
        String eInvoiceStatus = null;
        if (FieldSelections.contains("eInvoiceStatus", selectedFields) && !cursor.isNull(cursor.getColumnIndex("eInvoiceStatus")))
            eInvoiceStatus = cursor.getString(cursor.getColumnIndex("eInvoiceStatus"));

        // Map sdiStatus
        String sdiStatus = null;
        if (FieldSelections.contains("sdiStatus", selectedFields) && !cursor.isNull(cursor.getColumnIndex("sdiStatus")))
            sdiStatus = cursor.getString(cursor.getColumnIndex("sdiStatus"));

        // Map editable
        Boolean editable = null;
        if (FieldSelections.contains("editable", selectedFields) && !cursor.isNull(cursor.getColumnIndex("editable")))
            editable = cursor.getInt(cursor.getColumnIndex("editable")) != 0;

        // Map idDocumentReason
        String idDocumentReason = null;
        if (FieldSelections.contains("idDocumentReason", selectedFields) && !cursor.isNull(cursor.getColumnIndex("idDocumentReason")))
            idDocumentReason = cursor.getString(cursor.getColumnIndex("idDocumentReason"));

        // Map externalId
        String externalId = null;
        if (FieldSelections.contains("externalId", selectedFields) && !cursor.isNull(cursor.getColumnIndex("externalId")))
            externalId = cursor.getString(cursor.getColumnIndex("externalId"));

        // Map idWorkShift
        String idWorkShift = null;
        if (FieldSelections.contains("idWorkShift", selectedFields) && !cursor.isNull(cursor.getColumnIndex("idWorkShift")))
            idWorkShift = cursor.getString(cursor.getColumnIndex("idWorkShift"));

        // Map email
        String email = null;
        if (FieldSelections.contains("email", selectedFields) && !cursor.isNull(cursor.getColumnIndex("email")))
            email = cursor.getString(cursor.getColumnIndex("email"));

        // Map clock
        Long clock = null;
        if (FieldSelections.contains("clock", selectedFields) && !cursor.isNull(cursor.getColumnIndex("clock")))
            clock = CursorLongs.getLong(cursor, "clock");

        // Map lastUpdate
        Date lastUpdate = null;
        if (FieldSelections.contains("lastUpdate", selectedFields) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")))
            lastUpdate = new Date(CursorDates.getDate(cursor, "lastUpdate", 1000L));

        // Map live
        Boolean live = null;
        if (FieldSelections.contains("live", selectedFields) && !cursor.isNull(cursor.getColumnIndex("live")))
            live = cursor.getInt(cursor.getColumnIndex("live")) != 0;

        // Arguments are positional and must follow the DAOBillImpl constructor's parameter order;
        // many neighbours share the String type, so swapping two still compiles and silently
        // mislabels data.
        DAOBillImpl bill = new DAOBillImpl(
            id,
userType,
idUserFO,
idUserApp,
idOrganization,
amount,
change,
description,
date,
datetime,
idFidelityIdentifier,
idFidelityAccount,
fidelitySystem,
document,
idOrderSummary,
idCustomer,
idRecipientSalesPoint,
taxFree,
billType,
note,
idDDT,
idOrder,
idQuotation,
idDevice,
eInvoiceStatus,
sdiStatus,
editable,
idDocumentReason,
externalId,
idWorkShift,
email,
clock,
lastUpdate,
live
        );
        return bill;
    }

    /**
     * Returns one projection entry per selected field, in a fixed order that does not depend on
     * the order inside the selection. Each entry is qualified with tableName and the column name
     * in double quotes.
     */
    public final String[] buildColumns(FieldSelection fields) {
        LinkedList<String> columnsList = new LinkedList<>();
        StringBuilder columns = new StringBuilder();

        // The id column is added unconditionally, which is what lets mapBill read id without
        // consulting the selection.
        BindPlaceholders.appendColumn(columns, tableName, ".\"id\"", columnsList);
        if (FieldSelections.contains("userType", fields)) {
            SqlStrings.addColumn(tableName, ".\"userType\"", columnsList);
        }

        if (FieldSelections.contains("idUserFO", fields)) {
            SqlStrings.addColumn(tableName, ".\"idUserFO\"", columnsList);
        }

        if (FieldSelections.contains("idUserApp", fields)) {
            // The stored column is "idUser" but is aliased to "idUserApp", the name mapBill looks
            // up; renaming either side breaks the mapping.
            SqlStrings.addColumn(tableName, ".\"idUser\" AS \"idUserApp\"", columnsList);
        }

        if (FieldSelections.contains("idOrganization", fields)) {
            SqlStrings.addColumn(tableName, ".\"idOrganization\"", columnsList);
        }

        if (FieldSelections.contains("amount", fields)) {
            SqlStrings.addColumn(tableName, ".\"amount\"", columnsList);
        }

        if (FieldSelections.contains("change", fields)) {
            SqlStrings.addColumn(tableName, ".\"change\"", columnsList);
        }

        if (FieldSelections.contains("description", fields)) {
            SqlStrings.addColumn(tableName, ".\"description\"", columnsList);
        }

        if (FieldSelections.contains("date", fields)) {
            SqlStrings.addColumn(tableName, ".\"date\"", columnsList);
        }

        if (FieldSelections.contains("datetime", fields)) {
            SqlStrings.addColumn(tableName, ".\"datetime\"", columnsList);
        }

        if (FieldSelections.contains("idFidelityIdentifier", fields)) {
            SqlStrings.addColumn(tableName, ".\"idFidelityIdentifier\"", columnsList);
        }

        if (FieldSelections.contains("idFidelityAccount", fields)) {
            SqlStrings.addColumn(tableName, ".\"idFidelityAccount\"", columnsList);
        }

        if (FieldSelections.contains("fidelitySystem", fields)) {
            SqlStrings.addColumn(tableName, ".\"fidelitySystem\"", columnsList);
        }

        if (FieldSelections.contains("document", fields)) {
            SqlStrings.addColumn(tableName, ".\"document\"", columnsList);
        }

        if (FieldSelections.contains("idOrderSummary", fields)) {
            SqlStrings.addColumn(tableName, ".\"idOrderSummary\"", columnsList);
        }

        if (FieldSelections.contains("idCustomer", fields)) {
            SqlStrings.addColumn(tableName, ".\"idCustomer\"", columnsList);
        }

        if (FieldSelections.contains("idRecipientSalesPoint", fields)) {
            SqlStrings.addColumn(tableName, ".\"idRecipientSalesPoint\"", columnsList);
        }

        if (FieldSelections.contains("taxFree", fields)) {
            SqlStrings.addColumn(tableName, ".\"taxFree\"", columnsList);
        }

        if (FieldSelections.contains("billType", fields)) {
            SqlStrings.addColumn(tableName, ".\"billType\"", columnsList);
        }

        if (FieldSelections.contains("note", fields)) {
            SqlStrings.addColumn(tableName, ".\"note\"", columnsList);
        }

        if (FieldSelections.contains("idDDT", fields)) {
            SqlStrings.addColumn(tableName, ".\"idDDT\"", columnsList);
        }

        if (FieldSelections.contains("idOrder", fields)) {
            SqlStrings.addColumn(tableName, ".\"idOrder\"", columnsList);
        }

        if (FieldSelections.contains("idQuotation", fields)) {
            SqlStrings.addColumn(tableName, ".\"idQuotation\"", columnsList);
        }

        if (FieldSelections.contains("idDevice", fields)) {
            SqlStrings.addColumn(tableName, ".\"idDevice\"", columnsList);
        }

        if (FieldSelections.contains("eInvoiceStatus", fields)) {
            SqlStrings.addColumn(tableName, ".\"eInvoiceStatus\"", columnsList);
        }

        if (FieldSelections.contains("sdiStatus", fields)) {
            SqlStrings.addColumn(tableName, ".\"sdiStatus\"", columnsList);
        }

        if (FieldSelections.contains("editable", fields)) {
            SqlStrings.addColumn(tableName, ".\"editable\"", columnsList);
        }

        if (FieldSelections.contains("idDocumentReason", fields)) {
            SqlStrings.addColumn(tableName, ".\"idDocumentReason\"", columnsList);
        }

        if (FieldSelections.contains("externalId", fields)) {
            SqlStrings.addColumn(tableName, ".\"externalId\"", columnsList);
        }

        if (FieldSelections.contains("idWorkShift", fields)) {
            SqlStrings.addColumn(tableName, ".\"idWorkShift\"", columnsList);
        }

        if (FieldSelections.contains("email", fields)) {
            SqlStrings.addColumn(tableName, ".\"email\"", columnsList);
        }

        if (FieldSelections.contains("clock", fields)) {
            SqlStrings.addColumn(tableName, ".\"clock\"", columnsList);
        }

        if (FieldSelections.contains("lastUpdate", fields)) {
            SqlStrings.addColumn(tableName, ".\"lastUpdate\"", columnsList);
        }

        if (FieldSelections.contains("live", fields)) {
            SqlStrings.addColumn(tableName, ".\"live\"", columnsList);
        }

        // A selection with none of these names still yields a one-entry array holding only the id
        // column.
        return columnsList.toArray(new String[columnsList.size()]);
    }

    /**
     * Builds the text for the query's sort argument, e.g. keys amount → -1 and datetime → 1 give
     * bill."amount" DESC, bill."datetime". Keys are emitted in the order keySet yields them, and
     * each key is quoted as a column of tableName without being checked against the table.
     */
    public final String buildOrderBy(SortOrder orderBy) {
        String orderByClause = "";
        // An empty string is returned for a null or empty order; SQLiteDatabase.query adds no
        // ORDER BY clause for an empty sort argument, so rows come back in unspecified order.
        if (orderBy == null || orderBy.size() <= 0) {
            return orderByClause;
        }

        boolean isFirstRow = true;
        for (String key : orderBy.keySet()) {
            // The separator goes before every key except the first, giving no leading or trailing
            // comma.
            if (!isFirstRow) {
                orderByClause = SqlStrings.append(orderByClause, ", " );
            }

            orderByClause = StringBuilders.concatColumn(SqlStrings.prepare(orderByClause), tableName, ".\"", key, "\"");

            // -1 marks a descending sort
            if(orderBy.get(key) instanceof Integer) {
                // Only an Integer equal to -1 adds DESC; any other value, including a Long -1,
                // leaves the ascending default.
                if(((Integer)orderBy.get(key)).equals(-1)) {
                    orderByClause = SqlStrings.append(orderByClause, " DESC");
                }
            }
            isFirstRow = false;
        }

        return orderByClause;
    }

    /**
     * Returns its argument unchanged; being public and non-final, it is the point where a subclass
     * can redirect queries to another table name.
     */
    public String resolveTableName(String tableName) {
        return tableName;
    }

    /**
     * Turns the criteria into a selection string joined with AND plus the argument strings bound
     * to its ? placeholders, in the same order. A null or empty criteria gives an empty selection
     * and no args, which SQLiteDatabase.query treats as no WHERE clause, so every row is returned.
     */
    public WhereClause buildWhereClause(FenteMexItemCourseSkuCriteria criteria) {
        List<String> args = new LinkedList<>();
        String selection = "";

        if (criteria != null && !criteria.isEmpty()) {

            // Tracks whether any condition has been written yet, so " AND " is inserted only
            // between conditions.
            boolean isFirstSelection = true;

            if (criteria.fenteMexItemIds != null) {
                isFirstSelection = false;

                // An empty id array still means "filter on ids" and becomes 0=1, which matches no
                // rows; only a null array skips the filter.
                if (criteria.fenteMexItemIds.length == 0) {
                    selection = "0=1";
                } else {
                    selection = StringBuilders.start("", tableName, ".\"id\" IN (");
                    // bindElement adds the value to args and returns the next index
                    for (int i = 0; i < criteria.fenteMexItemIds.length; i = BindPlaceholders.bindElement(criteria.fenteMexItemIds[i], args, i, 1)) {
                        if (i > 0)
                            selection = SqlStrings.append(selection, ",");
                        selection = SqlStrings.append(selection, "?");
                    }
                    selection = SqlStrings.append(selection, ")" ) ;
                }
            }

            // courseIds filters the idOrganization column, with the same empty-array rule: an
            // empty array adds 0=1.
            if (criteria.courseIds != null) {
                if (!isFirstSelection)
                    selection = SqlStrings.append(selection, " AND ");
                isFirstSelection = false;

                if (criteria.courseIds.length == 0) {
                    selection = SqlStrings.append(selection, "0=1" );
                } else {
                    selection = ConditionBuilder.appendCondition(selection, tableName, ".\"idOrganization\" IN (");
                    for (int i = 0; i < criteria.courseIds.length; i = BindPlaceholders.bindElement(criteria.courseIds[i], args, i, 1)) {
                        if (i > 0)
                            selection = SqlStrings.append(selection, ",");
                        selection = SqlStrings.append(selection, "?");
                    }
                    selection = SqlStrings.append(selection, ")" ) ;
                }
            }

            // clockFrom and clockTo bound the date column as a half-open range, from inclusive to
            // exclusive, with values scaled through DateBinder using the same 1000L as mapBill.
            if (criteria.clockFrom != null) {
                if (!isFirstSelection)
                    selection = SqlStrings.append(selection, " AND ");
                isFirstSelection = false;

                selection = ConditionBuilder.appendCondition(selection, tableName, ".\"date\" >= ?");
                DateBinder.bind(criteria.clockFrom, 1000L, args);
            }

            if (criteria.clockTo != null) {
                if (!isFirstSelection)
                    selection = SqlStrings.append(selection, " AND ");
                isFirstSelection = false;

                selection = ConditionBuilder.appendCondition(selection, tableName, ".\"date\" < ?");
                DateBinder.bind(criteria.clockTo, 1000L, args);
            }

            // quantityFrom, quantityTo, priceFrom and priceTo all compare against the clock
            // column, using >, >, <= and = in that order; each value is bound as its
            // String.valueOf text.
            if (criteria.quantityFrom != null) {
                if (!isFirstSelection)
                    selection = SqlStrings.append(selection, " AND ");
                isFirstSelection = false;

                selection = ConditionBuilder.appendCondition(selection, tableName, ".\"clock\" > ?");
                args.add(String.valueOf(criteria.quantityFrom));
            }

            if (criteria.quantityTo != null) {
                if (!isFirstSelection)
                    selection = SqlStrings.append(selection, " AND ");
                isFirstSelection = false;

                selection = ConditionBuilder.appendCondition(selection, tableName, ".\"clock\" > ?");
                args.add(String.valueOf(criteria.quantityTo));
            }

            if (criteria.priceFrom != null) {
                if (!isFirstSelection)
                    selection = SqlStrings.append(selection, " AND ");
                isFirstSelection = false;

                selection = ConditionBuilder.appendCondition(selection, tableName, ".\"clock\" <= ?");
                args.add(String.valueOf(criteria.priceFrom));
            }

            if (criteria.priceTo != null) {
                if (!isFirstSelection)
                    selection = SqlStrings.append(selection, " AND ");
                isFirstSelection = false;

                selection = ConditionBuilder.appendCondition(selection, tableName, ".\"clock\" = ?");
                args.add(String.valueOf(criteria.priceTo));
            }

            if (criteria.lastUpdateFrom != null) {
                if (!isFirstSelection)
                    selection = SqlStrings.append(selection, " AND ");
                isFirstSelection = false;

                // datetime is stored as fixed-width text in dateFormat's pattern, so these bounds
                // are compared as strings; that order matches time order because the fields run
                // from year down to milliseconds with zero padding. The lock protects the shared
                // formatter.
                selection = ConditionBuilder.appendCondition(selection, tableName, ".\"datetime\" >= ?");
                synchronized (dateFormat) { args.add(dateFormat.format(criteria.lastUpdateFrom)); }
            }

            if (criteria.lastUpdateTo != null) {
                if (!isFirstSelection)
                    selection = SqlStrings.append(selection, " AND ");
                isFirstSelection = false;

                selection = ConditionBuilder.appendCondition(selection, tableName, ".\"datetime\" <= ?");
                synchronized (dateFormat) { args.add(dateFormat.format(criteria.lastUpdateTo)); }
            }

            if (criteria.createdFrom != null) {
                if (!isFirstSelection)
                    selection = SqlStrings.append(selection, " AND ");
                isFirstSelection = false;

                // createdFrom and createdTo bound the lastUpdate column, both ends inclusive,
                // scaled through DateBinder like the other numeric date columns.
                selection = ConditionBuilder.appendCondition(selection, tableName, ".\"lastUpdate\" >= ?");
                DateBinder.bind(criteria.createdFrom, 1000L, args);
            }

            if (criteria.createdTo != null) {
                if (!isFirstSelection)
                    selection = SqlStrings.append(selection, " AND ");
                isFirstSelection = false;

                selection = ConditionBuilder.appendCondition(selection, tableName, ".\"lastUpdate\" <= ?");
                DateBinder.bind(criteria.createdTo, 1000L, args);
            }

            // The live criterion filters the document column, and its value is turned into an
            // argument by BindArgs.bind.
            if (criteria.live != null) {
                if (!isFirstSelection)
                    selection = SqlStrings.append(selection, " AND ");
                isFirstSelection = false;

                selection = ConditionBuilder.appendCondition(selection, tableName, ".\"document\" = ?");
                BindArgs.bind(criteria.live, args);
            }

            // skuIds filters idOrderSummary and itemIds filters billType, each as an IN list with
            // the empty-array rule.
            if (criteria.skuIds != null) {
                if (!isFirstSelection)
                    selection = SqlStrings.append(selection, " AND ");
                isFirstSelection = false;

                if (criteria.skuIds.length == 0) {
                    selection = SqlStrings.append(selection, "0=1" );
                } else {
                    selection = ConditionBuilder.appendCondition(selection, tableName, ".\"idOrderSummary\" IN (");
                    for (int i = 0; i < criteria.skuIds.length; i = BindPlaceholders.bindElement(criteria.skuIds[i], args, i, 1)) {
                        if (i > 0)
                            selection = SqlStrings.append(selection, ",");
                        selection = SqlStrings.append(selection, "?");
                    }
                    selection = SqlStrings.append(selection, ")" ) ;
                }
            }

            if (criteria.itemIds != null) {
                if (!isFirstSelection)
                    selection = SqlStrings.append(selection, " AND ");
                isFirstSelection = false;

                if (criteria.itemIds.length == 0) {
                    selection = SqlStrings.append(selection, "0=1" );
                } else {
                    selection = ConditionBuilder.appendCondition(selection, tableName, ".\"billType\" IN (");
                    for (int i = 0; i < criteria.itemIds.length; i = BindPlaceholders.bindElement(criteria.itemIds[i], args, i, 1)) {
                        if (i > 0)
                            selection = SqlStrings.append(selection, ",");
                        selection = SqlStrings.append(selection, "?");
                    }
                    selection = SqlStrings.append(selection, ")" ) ;
                }
            }

            // The deleted criterion filters the live column through BindArgs.bind.
            if (criteria.deleted != null) {
                if (!isFirstSelection)
                    selection = SqlStrings.append(selection, " AND ");
                isFirstSelection = false;

                selection = ConditionBuilder.appendCondition(selection, tableName, ".\"live\" = ?");
                BindArgs.bind(criteria.deleted, args);
            }

            // The limit criterion becomes an equality on idDevice inside the WHERE clause and does
            // not restrict how many rows are returned.
            if (criteria.limit != null) {
                if (!isFirstSelection)
                    selection = SqlStrings.append(selection, " AND ");
                isFirstSelection = false;

                selection = ConditionBuilder.appendCondition(selection, tableName, ".\"idDevice\" = ?");
                args.add(String.valueOf(criteria.limit));
            }

            // categoryIds filters idWorkShift; as the last condition, nothing reads
            // isFirstSelection after it.
            if (criteria.categoryIds != null) {
                if (!isFirstSelection)
                    selection = SqlStrings.append(selection, " AND ");

                if (criteria.categoryIds.length == 0) {
                    selection = SqlStrings.append(selection, "0=1" );
                } else {
                    selection = ConditionBuilder.appendCondition(selection, tableName, ".\"idWorkShift\" IN (");
                    for (int i = 0; i < criteria.categoryIds.length; i = BindPlaceholders.bindElement(criteria.categoryIds[i], args, i, 1)) {
                        if (i > 0)
                            selection = SqlStrings.append(selection, ",");
                        selection = SqlStrings.append(selection, "?");
                    }
                    selection = SqlStrings.append(selection, ")" ) ;
                }
            }
        }

        // Placeholders in selection and entries in args have been added in matching order;
        // anything reordering conditions must move their args too.
        return new WhereClause(selection, args, 0);
    }

    /**
     * Runs one query and maps every matching row. Failures in building the clauses or running the
     * query propagate as thrown, while any Throwable during row mapping is wrapped in
     * DataAccessException; the cursor is closed on every path.
     */
    public final PagedResult<DAOBillImpl> queryBills(
            FieldSelection fields,
            SortOrder orderBy,
            FenteMexItemCourseSkuCriteria criteria
    ) throws DataAccessException {
        // Start time used by the info-level block in finally.
        long timeQueryStarted = System.currentTimeMillis();

        Cursor cursor = null;
        try {
            String[] columns = buildColumns(fields);

            WhereClause pagedWhereClause = buildWhereClause(criteria);
            String selection = pagedWhereClause.selection;
            List<String> args = pagedWhereClause.args;
            // SQLite binds these strings positionally to the ? markers in selection.
            String[] selectionArgs = args.toArray(new String[args.size()]);

            String sortOrder = buildOrderBy(orderBy);
            String table = resolveTableName(tableName);


            // Fixed at skip 0 and no limit, so every row from the cursor is mapped.
            Integer skip = 0;
            Integer limit = null;

            // The debug block formats the projection, selection and order text only when the tag
            // is loggable at DEBUG.
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", selection);
                String.format("orderBy: %s", sortOrder);
            }

            // Grouping and having are null; table comes through resolveTableName, so a subclass
            // override changes where the query runs.
            cursor = this.database.query(table, columns, selection, selectionArgs, null, null, sortOrder);

            // count is the full number of matching rows and becomes the PagedResult total,
            // independent of skip and limit.
            int count = cursor.getCount();
            // On an empty result moveToFirst returns false and isAfterLast is already true, so the
            // loop never runs and an empty list is returned with count 0.
            cursor.moveToFirst();

            List<DAOBillImpl> result = null;
            int i = 0;
            try {
                // Optimization for adding an initial size
                int capacity = (limit != null) ? limit : count;
                // Sized to limit when one is set, otherwise to the row count, to avoid growing the
                // list while mapping.
                result = new ArrayList<>(capacity);

                // Stops at the end of the cursor or once limit rows have been collected; rows
                // before skip are walked past without mapping.
                while (!cursor.isAfterLast() && (limit == null || result.size() < limit)) {
                    // Map only if i starts from skip
                    if (i >= skip)
                        result.add(mapBill(cursor, fields));
                    // The cursor advances and i counts every visited row whether or not it was
                    // mapped, so i is the cursor position used for the skip test.
                    cursor.moveToNext();
                    i++;
                }

                // Returned from inside try; the finally block still runs afterwards and closes the
                // cursor.
                return new PagedResult<>(count, result);
            } catch (Throwable e) {
                // Covers mapping errors such as an unknown enum name or unparseable decimal text,
                // so callers see one exception type for row failures.
                throw new DataAccessException(e);
            }
        } finally {
            // The cursor is null only if something threw before the query returned; otherwise it
            // is closed here on success and failure alike.
            if (cursor != null) cursor.close();

            // Elapsed time is computed only when the tag is loggable at INFO.
            if (Log.isLoggable(TAG, Log.INFO)) {
                long timeSpent = System.currentTimeMillis() - timeQueryStarted;
            }
        }
    }
}
