/*
 * Reads purchase DDT rows from the SQLite table purchase_ddt and turns them into
 * DAOPurchaseDDTImpl objects, fetching only the columns named in a FieldSelection. queryRows
 * drives the flow: selectColumns builds the column list, whereClause turns a NameFilter into a
 * parameterised condition, and orderByClause builds the ORDER BY text. The cursor is then walked
 * and each row is mapped by readRow. readRow must check the same selection that selectColumns
 * used, because a column left out of the query cannot be read back from the cursor.
 */
package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import dataaccess.DataAccessException;
import query.FieldSelection;
import query.FieldSelections;
import paging.PagedResult;
import app.db.PurchaseDdtReader;
import query.SortOrder;
import dataaccess.WhereClause;
import app.db.filter.NameFilter;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOTransporter;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseDDTImpl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Holds no state other than the database handle, so one instance can serve repeated queries on
 * that handle.
 */
public final class PurchaseDdtDao implements PurchaseDdtReader {
  /**
   * Tag passed to Log.isLoggable in queryRows to decide whether the DEBUG and INFO branches run.
   */
  public static final String TAG = "SQLITE_RETRIEVE";

  static {
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
  }

  /**
   * Every query in this class runs on this handle; nothing here opens or closes it, so the caller
   * owns its lifecycle.
   */
  public final SQLiteDatabase database;

  public PurchaseDdtDao(SQLiteDatabase database) {
    this.database = database;
  }

  /**
   * Maps the cursor's current row and does not move the cursor. id is always read because
   * selectColumns always includes it. Each other field is read only when the selection names its
   * column and the value is not SQL NULL; otherwise the field stays null. Checking the selection
   * first matters: getColumnIndex returns -1 for a column that was not queried, and reading index
   * -1 would fail.
   */
  public static DAOPurchaseDDTImpl readRow(Cursor __cursor, FieldSelection __selection) {
    DAOPurchaseDDTImpl __item = new DAOPurchaseDDTImpl(0);
    __item.id = __cursor.isNull(__cursor.getColumnIndex("id")) ? null : __cursor.getString(__cursor.getColumnIndex("id"));
    __item.idPurchaseDocument = FieldSelections.contains("idPurchaseDocument", __selection) && !__cursor.isNull(__cursor.getColumnIndex("idPurchaseDocument")) ? __cursor.getString(__cursor.getColumnIndex("idPurchaseDocument")) : null;
    __item.number = FieldSelections.contains("number", __selection) && !__cursor.isNull(__cursor.getColumnIndex("number")) ? __cursor.getLong(__cursor.getColumnIndex("number")) : null;
    __item.supplierNumber = FieldSelections.contains("supplierNumber", __selection) && !__cursor.isNull(__cursor.getColumnIndex("supplierNumber")) ? __cursor.getString(__cursor.getColumnIndex("supplierNumber")) : null;
    __item.supplierName = FieldSelections.contains("status", __selection) && !__cursor.isNull(__cursor.getColumnIndex("status")) ? __cursor.getString(__cursor.getColumnIndex("status")) : null;
    // SQLite has no boolean type, so the flag is stored as an integer: 0 becomes false and any
    // other value, such as 1 or 2, becomes true.
    __item.needInvoice = FieldSelections.contains("needInvoice", __selection) && !__cursor.isNull(__cursor.getColumnIndex("needInvoice")) ? (__cursor.getInt(__cursor.getColumnIndex("needInvoice")) == 0 ? false : true) : null;
    __item.idDocumentNumbering = FieldSelections.contains("idDocumentNumbering", __selection) && !__cursor.isNull(__cursor.getColumnIndex("idDocumentNumbering")) ? __cursor.getString(__cursor.getColumnIndex("idDocumentNumbering")) : null;
    __item.packages = FieldSelections.contains("packages", __selection) && !__cursor.isNull(__cursor.getColumnIndex("packages")) ? __cursor.getInt(__cursor.getColumnIndex("packages")) : null;
    // Same integer-to-boolean rule as needInvoice: 0 is false and any other value is true.
    __item.costs = FieldSelections.contains("costs", __selection) && !__cursor.isNull(__cursor.getColumnIndex("costs")) ? (__cursor.getInt(__cursor.getColumnIndex("costs")) == 0 ? false : true) : null;
    // weight is read as text and parsed into BigDecimal. A value that is not numeric throws
    // NumberFormatException, which queryRows wraps in DataAccessException.
    __item.weight = FieldSelections.contains("weight", __selection) && !__cursor.isNull(__cursor.getColumnIndex("weight")) ? new BigDecimal(__cursor.getString(__cursor.getColumnIndex("weight"))) : null;
    __item.transportReason = FieldSelections.contains("transportReason", __selection) && !__cursor.isNull(__cursor.getColumnIndex("transportReason")) ? __cursor.getString(__cursor.getColumnIndex("transportReason")) : null;
    __item.transportNote = FieldSelections.contains("transportNote", __selection) && !__cursor.isNull(__cursor.getColumnIndex("transportNote")) ? __cursor.getString(__cursor.getColumnIndex("transportNote")) : null;
    // The stored text must exactly match a DAOTransporter constant name. An unknown name makes
    // valueOf throw IllegalArgumentException, which queryRows also wraps.
    __item.transporter = FieldSelections.contains("transporter", __selection) && !__cursor.isNull(__cursor.getColumnIndex("transporter")) ? DAOTransporter.valueOf(__cursor.getString(__cursor.getColumnIndex("transporter"))) : null;
    __item.appearance = FieldSelections.contains("appearance", __selection) && !__cursor.isNull(__cursor.getColumnIndex("appearance")) ? __cursor.getString(__cursor.getColumnIndex("appearance")) : null;
    __item.destinationStreet = FieldSelections.contains("destinationStreet", __selection) && !__cursor.isNull(__cursor.getColumnIndex("destinationStreet")) ? __cursor.getString(__cursor.getColumnIndex("destinationStreet")) : null;
    __item.destinationCountry = FieldSelections.contains("destinationCountry", __selection) && !__cursor.isNull(__cursor.getColumnIndex("destinationCountry")) ? __cursor.getString(__cursor.getColumnIndex("destinationCountry")) : null;
    __item.destinationCity = FieldSelections.contains("destinationCity", __selection) && !__cursor.isNull(__cursor.getColumnIndex("destinationCity")) ? __cursor.getString(__cursor.getColumnIndex("destinationCity")) : null;
    __item.destinationZipcode = FieldSelections.contains("destinationZipcode", __selection) && !__cursor.isNull(__cursor.getColumnIndex("destinationZipcode")) ? __cursor.getString(__cursor.getColumnIndex("destinationZipcode")) : null;
    __item.destinationDistrict = FieldSelections.contains("destinationDistrict", __selection) && !__cursor.isNull(__cursor.getColumnIndex("destinationDistrict")) ? __cursor.getString(__cursor.getColumnIndex("destinationDistrict")) : null;
    __item.carrierName = FieldSelections.contains("carrierName", __selection) && !__cursor.isNull(__cursor.getColumnIndex("carrierName")) ? __cursor.getString(__cursor.getColumnIndex("carrierName")) : null;
    __item.carrierFirstname = FieldSelections.contains("carrierFirstname", __selection) && !__cursor.isNull(__cursor.getColumnIndex("carrierFirstname")) ? __cursor.getString(__cursor.getColumnIndex("carrierFirstname")) : null;
    __item.carrierLastname = FieldSelections.contains("carrierLastname", __selection) && !__cursor.isNull(__cursor.getColumnIndex("carrierLastname")) ? __cursor.getString(__cursor.getColumnIndex("carrierLastname")) : null;
    __item.carrierVatNumber = FieldSelections.contains("carrierVatNumber", __selection) && !__cursor.isNull(__cursor.getColumnIndex("carrierVatNumber")) ? __cursor.getString(__cursor.getColumnIndex("carrierVatNumber")) : null;
    __item.carrierCountry = FieldSelections.contains("carrierCountry", __selection) && !__cursor.isNull(__cursor.getColumnIndex("carrierCountry")) ? __cursor.getString(__cursor.getColumnIndex("carrierCountry")) : null;
    return __item;
  }

  /**
   * Builds the projection for the query, with each column prefixed by the table and double-quoted
   * so mixed-case names keep their case. The order of the list does not matter, because readRow
   * looks columns up by name.
   */
  public final String[] selectColumns(FieldSelection __selection) {
    LinkedList<String> __columns = new LinkedList<>();
    // Added unconditionally, so the result always has at least one column and every object gets
    // its id.
    __columns.add("purchase_ddt.\"id\"");
    if (FieldSelections.contains("idPurchaseDocument", __selection)) {
      __columns.add("purchase_ddt.\"idPurchaseDocument\"");
    }
    if (FieldSelections.contains("number", __selection)) {
      __columns.add("purchase_ddt.\"number\"");
    }
    if (FieldSelections.contains("supplierNumber", __selection)) {
      __columns.add("purchase_ddt.\"supplierNumber\"");
    }
    if (FieldSelections.contains("status", __selection)) {
      __columns.add("purchase_ddt.\"status\"");
    }
    if (FieldSelections.contains("needInvoice", __selection)) {
      __columns.add("purchase_ddt.\"needInvoice\"");
    }
    if (FieldSelections.contains("idDocumentNumbering", __selection)) {
      __columns.add("purchase_ddt.\"idDocumentNumbering\"");
    }
    if (FieldSelections.contains("packages", __selection)) {
      __columns.add("purchase_ddt.\"packages\"");
    }
    if (FieldSelections.contains("costs", __selection)) {
      __columns.add("purchase_ddt.\"costs\"");
    }
    if (FieldSelections.contains("weight", __selection)) {
      __columns.add("purchase_ddt.\"weight\"");
    }
    if (FieldSelections.contains("transportReason", __selection)) {
      __columns.add("purchase_ddt.\"transportReason\"");
    }
    if (FieldSelections.contains("transportNote", __selection)) {
      __columns.add("purchase_ddt.\"transportNote\"");
    }
    if (FieldSelections.contains("transporter", __selection)) {
      __columns.add("purchase_ddt.\"transporter\"");
    }
    if (FieldSelections.contains("appearance", __selection)) {
      __columns.add("purchase_ddt.\"appearance\"");
    }
    if (FieldSelections.contains("destinationStreet", __selection)) {
      __columns.add("purchase_ddt.\"destinationStreet\"");
    }
    if (FieldSelections.contains("destinationCountry", __selection)) {
      __columns.add("purchase_ddt.\"destinationCountry\"");
    }
    if (FieldSelections.contains("destinationCity", __selection)) {
      __columns.add("purchase_ddt.\"destinationCity\"");
    }
    if (FieldSelections.contains("destinationZipcode", __selection)) {
      __columns.add("purchase_ddt.\"destinationZipcode\"");
    }
    if (FieldSelections.contains("destinationDistrict", __selection)) {
      __columns.add("purchase_ddt.\"destinationDistrict\"");
    }
    if (FieldSelections.contains("carrierName", __selection)) {
      __columns.add("purchase_ddt.\"carrierName\"");
    }
    if (FieldSelections.contains("carrierFirstname", __selection)) {
      __columns.add("purchase_ddt.\"carrierFirstname\"");
    }
    if (FieldSelections.contains("carrierLastname", __selection)) {
      __columns.add("purchase_ddt.\"carrierLastname\"");
    }
    if (FieldSelections.contains("carrierVatNumber", __selection)) {
      __columns.add("purchase_ddt.\"carrierVatNumber\"");
    }
    if (FieldSelections.contains("carrierCountry", __selection)) {
      __columns.add("purchase_ddt.\"carrierCountry\"");
    }
    // Converts the list to the String[] form that SQLiteDatabase.query expects for its columns
    // argument.
    return __columns.toArray(new String[__columns.size()]);
  }

  /**
   * Returns an empty string for a null or empty SortOrder, which leaves the query unsorted. Keys
   * are copied into the quoted identifier as they are, so each key must be a real column name.
   */
  public final String orderByClause(SortOrder __orderBy) {
    String __orderByClause = "";
    if (__orderBy != null && __orderBy.size() > 0) {
      boolean __firstOrder = true;
      for (String __key : __orderBy.keySet()) {
        if (!__firstOrder) {
          __orderByClause = __orderByClause + ", ";
        }
        __orderByClause = __orderByClause + "purchase_ddt.\"" + __key + "\"";
        // Only an Integer value equal to -1 produces DESC; any other value uses SQLite's default
        // ascending order. For example, number→-1 followed by id→1 gives: purchase_ddt."number"
        // DESC, purchase_ddt."id".
        if (__orderBy.get(__key) instanceof Integer && __orderBy.get(__key).equals(-1)) {
          __orderByClause = __orderByClause + " DESC";
        }
        __firstOrder = false;
      }
    }
    return __orderByClause;
  }

  /**
   * Builds the condition with ? placeholders and collects the values separately, so ids and names
   * are bound as arguments rather than pasted into the SQL. A null filter, or one with both arrays
   * null, yields an empty string, which the query treats as having no WHERE clause.
   */
  public final WhereClause whereClause(NameFilter __filter) {
    LinkedList<String> __arguments = new LinkedList<>();
    String __whereClause = "";
    if (__filter != null && (__filter.ids != null || __filter.names != null)) {
      boolean appendAnd = false;
      if (__filter.ids != null) {
        appendAnd = true;
        // A non-null but empty array means "match nothing", and SQL cannot express IN (). The
        // always-false 0=1 is used instead, so it does not fall back to returning every row.
        if (__filter.ids.length == 0) {
          __whereClause = "0=1";
        } else {
          __whereClause = "purchase_ddt.\"id\" IN (";
          for (int i = 0; i < __filter.ids.length; ++i) {
            if (i > 0) {
              __whereClause = __whereClause + ",";
            }
            __whereClause = __whereClause + "?";
            __arguments.add(__filter.ids[i]);
          }
          __whereClause = __whereClause + ")";
        }
      }
      // The names array is matched against the idPurchaseDocument column. For example, ids
      // {"a","b"} with names {"x"} gives: purchase_ddt."id" IN (?,?) AND
      // purchase_ddt."idPurchaseDocument" IN (?), with arguments a, b, x in that order.
      if (__filter.names != null) {
        // AND is added only when an ids condition was written first, so the text never starts with
        // a stray AND.
        if (appendAnd) {
          __whereClause = __whereClause + " AND ";
        }
        if (__filter.names.length == 0) {
          __whereClause = __whereClause + "0=1";
        } else {
          __whereClause = __whereClause + "purchase_ddt.\"idPurchaseDocument\" IN (";
          for (int i = 0; i < __filter.names.length; ++i) {
            if (i > 0) {
              __whereClause = __whereClause + ",";
            }
            __whereClause = __whereClause + "?";
            __arguments.add(__filter.names[i]);
          }
          __whereClause = __whereClause + ")";
        }
      }
    }
    return new WhereClause(__whereClause, __arguments, 0);
  }

  /**
   * Runs one query and returns every matching row in a PagedResult together with the row count.
   * Because offset is 0 and the page size equals the count, the loop never skips or drops a row.
   */
  public final PagedResult queryRows(FieldSelection __selection, SortOrder __orderBy, NameFilter __filter)
      throws DataAccessException {
    String[] selectionArgs;
    Cursor cursor = null;
    PagedResult result;
    System.currentTimeMillis();
    try {
      final int offset = 0;
      final String[] columns = selectColumns(__selection);
      WhereClause where = whereClause(__filter);

      String selection = where.selection;
      // The arguments are copied in the order whereClause added them, which must match the order
      // of the ? placeholders.
      selectionArgs = new String[where.args.size()];
      selectionArgs = where.args.toArray(selectionArgs);

      String orderBy = orderByClause(__orderBy);
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        String.format("columns: %s", Arrays.toString(columns));
        String.format("where: %s", selection);
        String.format("orderBy: %s", orderBy);
      }
      cursor = database.query("purchase_ddt", columns, selection, selectionArgs, null, null, orderBy);

      // getCount gives the full number of matching rows. It serves both as the total in the result
      // and as the capacity and limit for the list.
      final int totalCount = cursor.getCount();
      // On an empty result, moveToFirst leaves the cursor after the last row. The loop then never
      // runs and the result holds an empty list with a count of 0.
      cursor.moveToFirst();
      final Integer finalPageSize = totalCount;
      final Integer finalOffset = offset;

      List ret = new ArrayList(finalPageSize);
      int n = 0;
      try {

        // n counts the rows visited, and only rows at or past finalOffset are mapped. The size
        // check stops the loop once the list is full.
        while (!cursor.isAfterLast() && ret.size() < finalPageSize) {
          if (n >= finalOffset)
            ret.add(readRow(cursor, __selection));
          n++;
          cursor.moveToNext();
        }

        cursor.close();
        result = new PagedResult(totalCount, ret);
      } catch (Throwable e) {
        throw new DataAccessException(e);
      }
    } finally {
      // Closes the cursor on every exit path, including when the query or the mapping throws.
      if (cursor != null)
        cursor.close();
      if (Log.isLoggable(TAG, Log.INFO)) {
        System.currentTimeMillis();
      }
    }
    return result;
  }

}
