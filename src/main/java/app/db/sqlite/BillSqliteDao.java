/*
 * Maps bill records to and from a SQLite table named "bill" through Android's SQLiteDatabase. Two
 * static converters turn a DAOBillImpl into ContentValues: the insert one writes only non-null
 * fields, and the update one writes SQL NULL for selected fields that are null. A static builder
 * turns a FenteMexItemCourseSkuCriteria into a selection string with ? placeholders plus an
 * argument list, and delete and update both pass that pair to SQLiteDatabase. Timestamps are
 * stored either as whole epoch seconds or as text from the shared dateTimeFormat, and filters
 * convert their bounds the same way so the comparisons line up. Failures thrown by the
 * SQLiteDatabase calls reach callers wrapped in DataAccessException.
 */
package app.db.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.bill.entity.impl.DAOBillImpl;

import query.FieldSelections;
import app.db.filter.FenteMexItemCourseSkuCriteria;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.db.store.BillStore;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements BillStore on top of one SQLiteDatabase given at construction. Apart from that handle,
 * the only state the operations share is the static formatter.
 */
public final class BillSqliteDao implements BillStore {
  /**
   * Used only as the tag passed to Log.isLoggable in the finally blocks below.
   */
  public static final String TAG = "SQLITE_MANAGE";

  /**
   * Shared by both converters and the where-clause builder, so stored and queried datetime text
   * follow one layout. Locale.ENGLISH keeps the digits ASCII whatever the device locale, and the
   * fixed-width fields let SQL text comparison follow time order. It formats in the JVM default
   * time zone.
   */
  public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

  /**
   * Create ContentValues for insert
   */
  public static ContentValues toContentValues(DAOBillImpl db) {
    // Builds the row for an insert. A null field adds no key, so that column takes its table
    // default rather than an explicit NULL.
    final ContentValues values = new ContentValues();
    if (db.id != null) {
      // Each key carries its own double quotes, so SQLite reads it as a quoted identifier and
      // keeps its exact spelling and case.
      values.put("\"id\"", db.id);
    }

    if (db.userType != null) {
      // Enum-like values such as userType, fidelitySystem and billType are stored as their
      // toString() text, so a change in that text changes what is written and matched.
      values.put("\"userType\"", db.userType.toString());
    }

    if (db.idUserFO != null) {
      values.put("\"idUserFO\"", db.idUserFO);
    }

    if (db.idUserApp != null) {
      // The Java field idUserApp is written to the column "idUser". The update converter uses the
      // same column name, both as its key and as its selection name.
      values.put("\"idUser\"", db.idUserApp);
    }

    if (db.idOrganization != null) {
      values.put("\"idOrganization\"", db.idOrganization);
    }

    if (db.amount != null) {
      // Stored as plain decimal text from toPlainString, which never uses exponent notation, so a
      // value printed elsewhere as 1E+3 is written as 1000.
      values.put("\"amount\"", db.amount.toPlainString());
    }

    if (db.change != null) {
      values.put("\"change\"", db.change.toPlainString());
    }

    if (db.description != null) {
      values.put("\"description\"", db.description);
    }

    if (db.date != null) {
      // Stored as whole epoch seconds. toSeconds truncates, so 1,700 ms becomes 1 and the
      // milliseconds are lost. buildWhereClause converts its date bounds the same way before
      // comparing them with this column.
      values.put("\"date\"", TimeUnit.MILLISECONDS.toSeconds(db.date.getTime()));
    }

    if (db.datetime != null) {
      // Unlike date, datetime keeps milliseconds because it is written as formatted text in the
      // dateTimeFormat pattern.
      values.put("\"datetime\"", dateTimeFormat.format(db.datetime));
    }

    if (db.idFidelityIdentifier != null) {
      values.put("\"idFidelityIdentifier\"", db.idFidelityIdentifier);
    }

    if (db.idFidelityAccount != null) {
      values.put("\"idFidelityAccount\"", db.idFidelityAccount);
    }

    if (db.fidelitySystem != null) {
      values.put("\"fidelitySystem\"", db.fidelitySystem.toString());
    }

    if (db.document != null) {
      values.put("\"document\"", db.document);
    }

    if (db.idOrderSummary != null) {
      values.put("\"idOrderSummary\"", db.idOrderSummary);
    }

    if (db.idCustomer != null) {
      values.put("\"idCustomer\"", db.idCustomer);
    }

    if (db.idRecipientSalesPoint != null) {
      values.put("\"idRecipientSalesPoint\"", db.idRecipientSalesPoint);
    }

    if (db.taxFree != null) {
      values.put("\"taxFree\"", db.taxFree);
    }

    if (db.billType != null) {
      values.put("\"billType\"", db.billType.toString());
    }

    if (db.note != null) {
      values.put("\"note\"", db.note);
    }

    if (db.idSource != null) {
      // idSource is written to the column "idDDT", and idReference (below) to "idQuotation". These
      // renames must be kept in step with toNullableContentValues.
      values.put("\"idDDT\"", db.idSource);
    }

    if (db.idOrder != null) {
      values.put("\"idOrder\"", db.idOrder);
    }

    if (db.idReference != null) {
      values.put("\"idQuotation\"", db.idReference);
    }

    if (db.idDevice != null) {
      values.put("\"idDevice\"", db.idDevice);
    }

    if (db.eInvoiceStatus != null) {
      values.put("\"eInvoiceStatus\"", db.eInvoiceStatus);
    }

    if (db.sdiStatus != null) {
      values.put("\"sdiStatus\"", db.sdiStatus);
    }

    if (db.editable != null) {
      values.put("\"editable\"", db.editable);
    }

    if (db.idDocumentReason != null) {
      values.put("\"idDocumentReason\"", db.idDocumentReason);
    }

    if (db.externalId != null) {
      values.put("\"externalId\"", db.externalId);
    }

    if (db.idWorkShift != null) {
      values.put("\"idWorkShift\"", db.idWorkShift);
    }

    if (db.email != null) {
      values.put("\"email\"", db.email);
    }

    if (db.getClock() != null) {
      // clock, lastUpdate and live are read through getters rather than fields. lastUpdate gets
      // the same millisecond-to-second truncation as date.
      values.put("\"clock\"", db.getClock());
    }

    if (db.getLastUpdate() != null) {
      values.put("\"lastUpdate\"", TimeUnit.MILLISECONDS.toSeconds(db.getLastUpdate().getTime()));
    }

    if (db.getLive() != null) {
      values.put("\"live\"", db.getLive());
    }

    return values;
  }

  /** Create ContentValues for update allowing null values */
  public static ContentValues toNullableContentValues(final DAOBillImpl db) {
    // Builds the SET list for an update. A column is written only if FieldSelections.isSelected
    // accepts its name. A selected field that is null becomes an explicit SQL NULL, while an
    // unselected one is left out and keeps its stored value. If nothing is selected, the result is
    // empty.
    final ContentValues values = new ContentValues();
    // The names checked are column names, not Java field names, so idUserApp is checked as
    // "idUser", idSource as "idDDT" and idReference as "idQuotation".
    if (FieldSelections.isSelected("id", null)) {
      if (db.id != null) {
        values.put("\"id\"", db.id);
      } else {
        values.putNull("\"id\"");
      }
    }

    if (FieldSelections.isSelected("userType", null)) {
      if (db.userType != null) {
        values.put("\"userType\"", db.userType.toString());
      } else {
        values.putNull("\"userType\"");
      }
    }

    if (FieldSelections.isSelected("idUserFO", null)) {
      if (db.idUserFO != null) {
        values.put("\"idUserFO\"", db.idUserFO);
      } else {
        values.putNull("\"idUserFO\"");
      }
    }

    // Selected by the column name "idUser" even though the value comes from idUserApp.
    if (FieldSelections.isSelected("idUser", null)) {
      if (db.idUserApp != null) {
        values.put("\"idUser\"", db.idUserApp);
      } else {
        values.putNull("\"idUser\"");
      }
    }

    if (FieldSelections.isSelected("idOrganization", null)) {
      if (db.idOrganization != null) {
        values.put("\"idOrganization\"", db.idOrganization);
      } else {
        values.putNull("\"idOrganization\"");
      }
    }

    if (FieldSelections.isSelected("amount", null)) {
      if (db.amount != null) {
        values.put("\"amount\"", db.amount.toPlainString());
      } else {
        values.putNull("\"amount\"");
      }
    }

    if (FieldSelections.isSelected("change", null)) {
      if (db.change != null) {
        values.put("\"change\"", db.change.toPlainString());
      } else {
        values.putNull("\"change\"");
      }
    }

    if (FieldSelections.isSelected("description", null)) {
      if (db.description != null) {
        values.put("\"description\"", db.description);
      } else {
        values.putNull("\"description\"");
      }
    }

    if (FieldSelections.isSelected("date", null)) {
      if (db.date != null) {
        // Same seconds conversion as the insert path, so 2,999 ms is written as 2.
        values.put("\"date\"", TimeUnit.MILLISECONDS.toSeconds(db.date.getTime()));
      } else {
        values.putNull("\"date\"");
      }
    }

    if (FieldSelections.isSelected("datetime", null)) {
      if (db.datetime != null) {
        // Same text layout as the insert path, so rows written by either converter compare alike.
        values.put("\"datetime\"", dateTimeFormat.format(db.datetime));
      } else {
        values.putNull("\"datetime\"");
      }
    }

    if (FieldSelections.isSelected("idFidelityIdentifier", null)) {
      if (db.idFidelityIdentifier != null) {
        values.put("\"idFidelityIdentifier\"", db.idFidelityIdentifier);
      } else {
        values.putNull("\"idFidelityIdentifier\"");
      }
    }

    if (FieldSelections.isSelected("idFidelityAccount", null)) {
      if (db.idFidelityAccount != null) {
        values.put("\"idFidelityAccount\"", db.idFidelityAccount);
      } else {
        values.putNull("\"idFidelityAccount\"");
      }
    }

    if (FieldSelections.isSelected("fidelitySystem", null)) {
      if (db.fidelitySystem != null) {
        values.put("\"fidelitySystem\"", db.fidelitySystem.toString());
      } else {
        values.putNull("\"fidelitySystem\"");
      }
    }

    if (FieldSelections.isSelected("document", null)) {
      if (db.document != null) {
        values.put("\"document\"", db.document);
      } else {
        values.putNull("\"document\"");
      }
    }

    if (FieldSelections.isSelected("idOrderSummary", null)) {
      if (db.idOrderSummary != null) {
        values.put("\"idOrderSummary\"", db.idOrderSummary);
      } else {
        values.putNull("\"idOrderSummary\"");
      }
    }

    if (FieldSelections.isSelected("idCustomer", null)) {
      if (db.idCustomer != null) {
        values.put("\"idCustomer\"", db.idCustomer);
      } else {
        values.putNull("\"idCustomer\"");
      }
    }

    if (FieldSelections.isSelected("idRecipientSalesPoint", null)) {
      if (db.idRecipientSalesPoint != null) {
        values.put("\"idRecipientSalesPoint\"", db.idRecipientSalesPoint);
      } else {
        values.putNull("\"idRecipientSalesPoint\"");
      }
    }

    if (FieldSelections.isSelected("taxFree", null)) {
      if (db.taxFree != null) {
        values.put("\"taxFree\"", db.taxFree);
      } else {
        values.putNull("\"taxFree\"");
      }
    }

    if (FieldSelections.isSelected("billType", null)) {
      if (db.billType != null) {
        values.put("\"billType\"", db.billType.toString());
      } else {
        values.putNull("\"billType\"");
      }
    }

    if (FieldSelections.isSelected("note", null)) {
      if (db.note != null) {
        values.put("\"note\"", db.note);
      } else {
        values.putNull("\"note\"");
      }
    }

    // Selection name and key are both "idDDT", while the value is read from idSource.
    if (FieldSelections.isSelected("idDDT", null)) {
      if (db.idSource != null) {
        values.put("\"idDDT\"", db.idSource);
      } else {
        values.putNull("\"idDDT\"");
      }
    }

    if (FieldSelections.isSelected("idOrder", null)) {
      if (db.idOrder != null) {
        values.put("\"idOrder\"", db.idOrder);
      } else {
        values.putNull("\"idOrder\"");
      }
    }

    // Selection name and key are both "idQuotation", while the value is read from idReference.
    if (FieldSelections.isSelected("idQuotation", null)) {
      if (db.idReference != null) {
        values.put("\"idQuotation\"", db.idReference);
      } else {
        values.putNull("\"idQuotation\"");
      }
    }

    if (FieldSelections.isSelected("idDevice", null)) {
      if (db.idDevice != null) {
        values.put("\"idDevice\"", db.idDevice);
      } else {
        values.putNull("\"idDevice\"");
      }
    }

    if (FieldSelections.isSelected("eInvoiceStatus", null)) {
      if (db.eInvoiceStatus != null) {
        values.put("\"eInvoiceStatus\"", db.eInvoiceStatus);
      } else {
        values.putNull("\"eInvoiceStatus\"");
      }
    }

    if (FieldSelections.isSelected("sdiStatus", null)) {
      if (db.sdiStatus != null) {
        values.put("\"sdiStatus\"", db.sdiStatus);
      } else {
        values.putNull("\"sdiStatus\"");
      }
    }

    if (FieldSelections.isSelected("editable", null)) {
      if (db.editable != null) {
        values.put("\"editable\"", db.editable);
      } else {
        values.putNull("\"editable\"");
      }
    }

    if (FieldSelections.isSelected("idDocumentReason", null)) {
      if (db.idDocumentReason != null) {
        values.put("\"idDocumentReason\"", db.idDocumentReason);
      } else {
        values.putNull("\"idDocumentReason\"");
      }
    }

    if (FieldSelections.isSelected("externalId", null)) {
      if (db.externalId != null) {
        values.put("\"externalId\"", db.externalId);
      } else {
        values.putNull("\"externalId\"");
      }
    }

    if (FieldSelections.isSelected("idWorkShift", null)) {
      if (db.idWorkShift != null) {
        values.put("\"idWorkShift\"", db.idWorkShift);
      } else {
        values.putNull("\"idWorkShift\"");
      }
    }

    if (FieldSelections.isSelected("email", null)) {
      if (db.email != null) {
        values.put("\"email\"", db.email);
      } else {
        values.putNull("\"email\"");
      }
    }

    if (FieldSelections.isSelected("clock", null)) {
      if (db.getClock() != null) {
        values.put("\"clock\"", db.getClock());
      } else {
        values.putNull("\"clock\"");
      }
    }

    if (FieldSelections.isSelected("lastUpdate", null)) {
      if (db.getLastUpdate() != null) {
        // Truncated to whole seconds, as on insert.
        values.put("\"lastUpdate\"", TimeUnit.MILLISECONDS.toSeconds(db.getLastUpdate().getTime()));
      } else {
        values.putNull("\"lastUpdate\"");
      }
    }

    if (FieldSelections.isSelected("live", null)) {
      if (db.getLive() != null) {
        values.put("\"live\"", db.getLive());
      } else {
        values.putNull("\"live\"");
      }
    }

    return values;
  }

  /**
   * Returns a selection string and an argument list in the order the placeholders appear, so
   * SQLite binds each value by position. When criteria is null or reports isEmpty(), the string
   * stays empty and no arguments are added.
   */
  public static WhereClause buildWhereClause(final FenteMexItemCourseSkuCriteria criteria) {
    // All arguments are strings. Numbers and timestamps are turned into decimal text by
    // concatenation with "".
    final List<String> args = new LinkedList<String>();
    String whereClause = "";
    // connector stays empty until the first condition is written. Every later block prepends it
    // before its own condition, so the conditions are joined with AND and none starts with one.
    String connector = "";
    if (criteria != null && !criteria.isEmpty()) {
      if (criteria.fenteMexItemIds != null) {
        connector = " AND ";
        // An empty id array must match nothing, so the always-false 0=1 is written instead of an
        // IN list. For example, ids {"a","b"} with an empty courseIds gives "id" IN (?,?) AND 0=1
        // with args [a, b], which selects no rows.
        if (criteria.fenteMexItemIds.length == 0) whereClause += "0=1";
        else {
          whereClause += "\"id\" IN (";
          for (int i = 0; i < criteria.fenteMexItemIds.length; i++) {
            // A comma goes before every placeholder except the first, so three ids give (?,?,?).
            if (i > 0) whereClause += ",";

            whereClause += "?";
            // Values are bound rather than spliced into the SQL, so ids containing quotes need no
            // escaping.
            args.add(criteria.fenteMexItemIds[i]);
          }
          whereClause += ")";
        }
      }

      if (criteria.courseIds != null) {
        // If the previous block did not run, connector is still empty here and this condition
        // starts the string.
        whereClause += connector;
        connector = " AND ";
        if (criteria.courseIds.length == 0) whereClause += "0=1";
        else {
          whereClause += "\"idOrganization\" IN (";
          for (int i = 0; i < criteria.courseIds.length; i++) {
            if (i > 0) whereClause += ",";

            whereClause += "?";
            args.add(criteria.courseIds[i]);
          }
          whereClause += ")";
        }
      }

      if (criteria.clockFrom != null) {
        whereClause += connector;
        connector = " AND ";
        // The lower bound is inclusive and the upper bound (below) exclusive, both in epoch
        // seconds like the stored date. For example, 5,000 ms and 9,000 ms become "date" >= 5 AND
        // "date" < 9.
        whereClause += "\"date\" >= ?";
        args.add(TimeUnit.MILLISECONDS.toSeconds(criteria.clockFrom.getTime()) + "");
      }

      if (criteria.clockTo != null) {
        whereClause += connector;
        connector = " AND ";
        whereClause += "\"date\" < ?";
        args.add(TimeUnit.MILLISECONDS.toSeconds(criteria.clockTo.getTime()) + "");
      }

      if (criteria.quantityFrom != null) {
        whereClause += connector;
        connector = " AND ";
        whereClause += "\"clock\" > ?";
        args.add(criteria.quantityFrom + "");
      }

      if (criteria.quantityTo != null) {
        whereClause += connector;
        connector = " AND ";
        whereClause += "\"clock\" > ?";
        args.add(criteria.quantityTo + "");
      }

      if (criteria.priceFrom != null) {
        whereClause += connector;
        connector = " AND ";
        whereClause += "\"clock\" <= ?";
        args.add(criteria.priceFrom + "");
      }

      if (criteria.priceTo != null) {
        whereClause += connector;
        connector = " AND ";
        whereClause += "\"clock\" = ?";
        args.add(criteria.priceTo + "");
      }

      if (criteria.lastUpdateFrom != null) {
        whereClause += connector;
        connector = " AND ";
        whereClause += "\"datetime\" >= ?";
        // Bounds are formatted with the same pattern as the stored datetime text, so the SQL
        // string comparison follows time order. Both ends are inclusive.
        args.add(dateTimeFormat.format(criteria.lastUpdateFrom));
      }

      if (criteria.lastUpdateTo != null) {
        whereClause += connector;
        connector = " AND ";
        whereClause += "\"datetime\" <= ?";
        args.add(dateTimeFormat.format(criteria.lastUpdateTo));
      }

      if (criteria.createdFrom != null) {
        whereClause += connector;
        connector = " AND ";
        whereClause += "\"lastUpdate\" >= ?";
        args.add(TimeUnit.MILLISECONDS.toSeconds(criteria.createdFrom.getTime()) + "");
      }

      if (criteria.createdTo != null) {
        whereClause += connector;
        connector = " AND ";
        whereClause += "\"lastUpdate\" <= ?";
        args.add(TimeUnit.MILLISECONDS.toSeconds(criteria.createdTo.getTime()) + "");
      }

      if (criteria.live != null) {
        whereClause += connector;
        connector = " AND ";
        whereClause += "\"document\" = ?";
        args.add(criteria.live ? "1" : "0");
      }

      if (criteria.skuIds != null) {
        whereClause += connector;
        connector = " AND ";
        // Same rule as the other id lists: an empty array forces 0=1 and adds no arguments.
        if (criteria.skuIds.length == 0) whereClause += "0=1";
        else {
          whereClause += "\"idOrderSummary\" IN (";
          for (int i = 0; i < criteria.skuIds.length; i++) {
            if (i > 0) whereClause += ",";

            whereClause += "?";
            args.add(criteria.skuIds[i]);
          }
          whereClause += ")";
        }
      }

      if (criteria.itemIds != null) {
        whereClause += connector;
        connector = " AND ";
        if (criteria.itemIds.length == 0) whereClause += "0=1";
        else {
          whereClause += "\"billType\" IN (";
          for (int i = 0; i < criteria.itemIds.length; i++) {
            if (i > 0) whereClause += ",";

            whereClause += "?";
            args.add(criteria.itemIds[i]);
          }
          whereClause += ")";
        }
      }

      if (criteria.deleted != null) {
        whereClause += connector;
        connector = " AND ";
        whereClause += "\"live\" = ?";
        args.add(criteria.deleted ? "1" : "0");
      }

      if (criteria.limit != null) {
        whereClause += connector;
        connector = " AND ";
        whereClause += "\"idDevice\" = ?";
        args.add(criteria.limit + "");
      }

      if (criteria.categoryIds != null) {
        whereClause += connector;
        connector = " AND ";
        if (criteria.categoryIds.length == 0) whereClause += "0=1";
        else {
          whereClause += "\"idWorkShift\" IN (";
          for (int i = 0; i < criteria.categoryIds.length; i++) {
            if (i > 0) whereClause += ",";

            whereClause += "?";
            args.add(criteria.categoryIds[i]);
          }
          whereClause += ")";
        }
      }
    }

    // Always returns a WhereClause, even when no condition was added. Callers then get an empty
    // selection and an empty argument list.
    return new WhereClause(whereClause, args, 0);
  }

  /**
   * The single handle used by every operation. The class never opens or closes it, so the caller
   * owns its lifetime.
   */
  public final SQLiteDatabase database;

  /**
   * Stores the handle as given. A null handle only fails later, when an operation calls into it.
   */
  public BillSqliteDao(final SQLiteDatabase database) {
    this.database = database;
  }

  public final void insert(final DAOBillImpl db) throws DataAccessException {
    System.currentTimeMillis();
    try {
      // Only non-null fields are written, so omitted columns take their table defaults.
      final ContentValues values = toContentValues(db);

      // CONFLICT_FAIL makes a constraint violation abort this statement with an exception rather
      // than replace or ignore the row. That exception, like any other Throwable from the call, is
      // rethrown as DataAccessException. The returned row id is discarded.
      try { database.insertWithOnConflict("bill", null, values, SQLiteDatabase.CONFLICT_FAIL); }
      catch (final Throwable e) { throw new DataAccessException(e); }
    } finally { if (Log.isLoggable(TAG, Log.INFO)) System.currentTimeMillis(); }
  }

  @Override
  public final Integer delete(final FenteMexItemCourseSkuCriteria criteria) throws DataAccessException {
    System.currentTimeMillis();
    try {
      // A null or empty criteria gives an empty selection, which SQLiteDatabase treats as no WHERE
      // clause, so every row of bill is deleted.
      final WhereClause where = buildWhereClause(criteria);
      final String whereClause = where.selection;
      final List<String> args = where.args;

      // Returns the number of rows removed, boxed to Integer. The argument array keeps the
      // placeholder order built above.
      try { return database.delete("bill", whereClause, args.toArray(new String[args.size()])); }
      catch (final Throwable e) { throw new DataAccessException(e); }
    } finally { if (Log.isLoggable(TAG, Log.INFO)) System.currentTimeMillis(); }
  }

  public final Integer update(final FenteMexItemCourseSkuCriteria criteria, final DAOBillImpl db) throws DataAccessException {
    System.currentTimeMillis();
    try {
      // The values are built before the selection. If no field is selected, the values are empty;
      // updateWithOnConflict rejects that with IllegalArgumentException, which reaches the caller
      // as DataAccessException.
      final ContentValues values = toNullableContentValues(db);
      final WhereClause where = buildWhereClause(criteria);
      final String whereClause = where.selection;
      final List<String> args = where.args;

      // Returns the count of rows changed. An empty selection updates every row. Under
      // CONFLICT_FAIL, a constraint violation stops the statement at the failing row, and rows
      // changed before it stay changed.
      try { return database.updateWithOnConflict("bill", values, whereClause, args.toArray(new String[args.size()]), SQLiteDatabase.CONFLICT_FAIL); }
      catch (final Throwable e) { throw new DataAccessException(e); }
    } finally { if (Log.isLoggable(TAG, Log.INFO)) System.currentTimeMillis(); }
  }
}
