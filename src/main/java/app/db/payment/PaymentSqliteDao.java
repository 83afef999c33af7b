/*
 * Writes payment entities into the SQLite table payment, either as new rows or as column updates
 * on rows picked by a filter. For insert, toContentValues copies every non-null field of a
 * DAOPaymentImpl into ContentValues. For update, toUpdateValues copies only the fields the
 * FieldSelection names, and toWhereClause turns a PaymentFilter into a parameterized IN clause
 * plus its bind arguments. Both kinds of write go through the one database handle held by the
 * object. Any exception thrown by the SQLite insert or update call itself is rethrown wrapped in a
 * DataAccessException.
 */
package app.db.payment;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import app.payment.handler.PaymentDao;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOFidelitySystem;
import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOPaymentType;
import com.torvifen.fenlevia.dal.payment.entity.impl.DAOPaymentImpl;

import filter.PaymentFilter;
import query.FieldSelection;
import query.FieldSelections;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class PaymentSqliteDao implements PaymentDao {
  public static final String TAG = "SQLITE_MANAGE";
  /**
   * The handle is used exactly as passed to the constructor and is never opened or closed here, so
   * the caller must keep it open while this object writes.
   */
  public final SQLiteDatabase database;

  static {
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
  }

  public PaymentSqliteDao(final SQLiteDatabase database) {
    this.database = database;
  }
  
  /**
   * Builds the values for a fresh row by skipping every null field, so a null field adds no key at
   * all rather than an explicit NULL. Column names carry their own double quotes, making SQLite
   * read each one as a quoted identifier. The enum fields are stored through toString().
   */
  public static ContentValues toContentValues(final DAOPaymentImpl instance) {
    final ContentValues values = new ContentValues();
    if (instance.id != null) {
      values.put("\"id\"", instance.id);
    }
    if (instance.idBill != null) {
      values.put("\"idBill\"", instance.idBill);
    }
    if (instance.idPurchaseDocument != null) {
      values.put("\"idPurchaseDocument\"", instance.idPurchaseDocument);
    }
    if (instance.paymentType != null) {
      values.put("\"paymentType\"", instance.paymentType.toString());
    }
    if (instance.amount != null) {
      // toPlainString keeps the stored text free of exponent notation, e.g. a BigDecimal of 1E+3
      // is written as "1000" rather than "1E+3"; change below is stored the same way.
      values.put("\"amount\"", instance.amount.toPlainString());
    }
    if (instance.idFidelityIdentifier != null) {
      values.put("\"idFidelityIdentifier\"", instance.idFidelityIdentifier);
    }
    if (instance.idFidelityAccount != null) {
      values.put("\"idFidelityAccount\"", instance.idFidelityAccount);
    }
    if (instance.idFidelityTransaction != null) {
      values.put("\"idFidelityTransaction\"", instance.idFidelityTransaction);
    }
    if (instance.fidelitySystem != null) {
      values.put("\"fidelitySystem\"", instance.fidelitySystem.toString());
    }
    if (instance.note != null) {
      values.put("\"note\"", instance.note);
    }
    if (instance.bankAccountHolder != null) {
      values.put("\"bankAccountHolder\"", instance.bankAccountHolder);
    }
    if (instance.bankAccountInstitute != null) {
      values.put("\"bankAccountInstitute\"", instance.bankAccountInstitute);
    }
    if (instance.bankAccountIBAN != null) {
      values.put("\"bankAccountIBAN\"", instance.bankAccountIBAN);
    }
    if (instance.change != null) {
      values.put("\"change\"", instance.change.toPlainString());
    }
    if (instance.idCustomPayment != null) {
      values.put("\"idCustomPayment\"", instance.idCustomPayment);
    }
    if (instance.idTicket != null) {
      values.put("\"idTicket\"", instance.idTicket);
    }
    if (instance.idTicketOption != null) {
      values.put("\"idTicketOption\"", instance.idTicketOption);
    }
    if (instance.ticketNumber != null) {
      values.put("\"ticketNumber\"", instance.ticketNumber);
    }
    if (instance.idOrder != null) {
      values.put("\"idOrder\"", instance.idOrder);
    }
    return values;
  }
  
  /**
   * Unlike toContentValues, a field that FieldSelections.isSelected accepts is written even when
   * it is null, as an explicit putNull, so an update can clear a column. Fields that are not
   * selected add no key and keep their stored value. The id column is selectable like any other,
   * so a selection that includes it can rewrite the key of every matched row.
   */
  public static ContentValues toUpdateValues(final DAOPaymentImpl instance, final FieldSelection selection) {
    final ContentValues values = new ContentValues();
    if (FieldSelections.isSelected("id", selection)) {
      if (instance.id != null) {
        values.put("\"id\"", instance.id);
      } else {
        values.putNull("\"id\"");
      }
    }
    if (FieldSelections.isSelected("idBill", selection)) {
      if (instance.idBill != null) {
        values.put("\"idBill\"", instance.idBill);
      } else {
        values.putNull("\"idBill\"");
      }
    }
    if (FieldSelections.isSelected("idPurchaseDocument", selection)) {
      if (instance.idPurchaseDocument != null) {
        values.put("\"idPurchaseDocument\"", instance.idPurchaseDocument);
      } else {
        values.putNull("\"idPurchaseDocument\"");
      }
    }
    if (FieldSelections.isSelected("paymentType", selection)) {
      if (instance.paymentType != null) {
        values.put("\"paymentType\"", instance.paymentType.toString());
      } else {
        values.putNull("\"paymentType\"");
      }
    }
    if (FieldSelections.isSelected("amount", selection)) {
      if (instance.amount != null) {
        values.put("\"amount\"", instance.amount.toPlainString());
      } else {
        values.putNull("\"amount\"");
      }
    }
    if (FieldSelections.isSelected("idFidelityIdentifier", selection)) {
      if (instance.idFidelityIdentifier != null) {
        values.put("\"idFidelityIdentifier\"", instance.idFidelityIdentifier);
      } else {
        values.putNull("\"idFidelityIdentifier\"");
      }
    }
    if (FieldSelections.isSelected("idFidelityAccount", selection)) {
      if (instance.idFidelityAccount != null) {
        values.put("\"idFidelityAccount\"", instance.idFidelityAccount);
      } else {
        values.putNull("\"idFidelityAccount\"");
      }
    }
    if (FieldSelections.isSelected("idFidelityTransaction", selection)) {
      if (instance.idFidelityTransaction != null) {
        values.put("\"idFidelityTransaction\"", instance.idFidelityTransaction);
      } else {
        values.putNull("\"idFidelityTransaction\"");
      }
    }
    if (FieldSelections.isSelected("fidelitySystem", selection)) {
      if (instance.fidelitySystem != null) {
        values.put("\"fidelitySystem\"", instance.fidelitySystem.toString());
      } else {
        values.putNull("\"fidelitySystem\"");
      }
    }
    if (FieldSelections.isSelected("note", selection)) {
      if (instance.note != null) {
        values.put("\"note\"", instance.note);
      } else {
        values.putNull("\"note\"");
      }
    }
    if (FieldSelections.isSelected("bankAccountHolder", selection)) {
      if (instance.bankAccountHolder != null) {
        values.put("\"bankAccountHolder\"", instance.bankAccountHolder);
      } else {
        values.putNull("\"bankAccountHolder\"");
      }
    }
    if (FieldSelections.isSelected("bankAccountInstitute", selection)) {
      if (instance.bankAccountInstitute != null) {
        values.put("\"bankAccountInstitute\"", instance.bankAccountInstitute);
      } else {
        values.putNull("\"bankAccountInstitute\"");
      }
    }
    if (FieldSelections.isSelected("bankAccountIBAN", selection)) {
      if (instance.bankAccountIBAN != null) {
        values.put("\"bankAccountIBAN\"", instance.bankAccountIBAN);
      } else {
        values.putNull("\"bankAccountIBAN\"");
      }
    }
    if (FieldSelections.isSelected("change", selection)) {
      if (instance.change != null) {
        values.put("\"change\"", instance.change.toPlainString());
      } else {
        values.putNull("\"change\"");
      }
    }
    if (FieldSelections.isSelected("idCustomPayment", selection)) {
      if (instance.idCustomPayment != null) {
        values.put("\"idCustomPayment\"", instance.idCustomPayment);
      } else {
        values.putNull("\"idCustomPayment\"");
      }
    }
    if (FieldSelections.isSelected("idTicket", selection)) {
      if (instance.idTicket != null) {
        values.put("\"idTicket\"", instance.idTicket);
      } else {
        values.putNull("\"idTicket\"");
      }
    }
    if (FieldSelections.isSelected("idTicketOption", selection)) {
      if (instance.idTicketOption != null) {
        values.put("\"idTicketOption\"", instance.idTicketOption);
      } else {
        values.putNull("\"idTicketOption\"");
      }
    }
    if (FieldSelections.isSelected("ticketNumber", selection)) {
      if (instance.ticketNumber != null) {
        values.put("\"ticketNumber\"", instance.ticketNumber);
      } else {
        values.putNull("\"ticketNumber\"");
      }
    }
    if (FieldSelections.isSelected("idOrder", selection)) {
      if (instance.idOrder != null) {
        values.put("\"idOrder\"", instance.idOrder);
      } else {
        values.putNull("\"idOrder\"");
      }
    }
    return values;
  }
  
  /**
   * Builds the selection string and its bind arguments from up to four id lists, read in the fixed
   * order ids, billIds, purchaseDocumentIds, orderIds. Each non-null list adds one IN condition,
   * and the conditions are joined with AND. A null filter, or one whose four lists are all null,
   * leaves the selection as an empty string with no arguments.
   */
  public static WhereClause toWhereClause(final PaymentFilter filter) {
    String where = "";
    final LinkedList<String> args = new LinkedList<String>();
    if (filter != null) {
      // No other part of the filter is read, so a filter that sets only other fields also produces
      // the empty selection.
      if (filter.ids != null || filter.billIds != null || filter.purchaseDocumentIds != null || filter.orderIds != null) {
        boolean and = false;
        if (filter.ids != null) {
          and = true;
          // an empty id list matches no rows
          if (filter.ids.length == 0) {
            where = "0=1";
          } else {
            where = "\"id\" IN (";
            // The counter is advanced only by the value that o0_2.addBindArg returns, not in the
            // loop header.
            for (int i = 0; i < filter.ids.length; ) {
              final String parameter = filter.ids[i];
              if (i > 0) {
                where = l_2.concat(where, ",");
              }
              where = l_2.concat(where, "?");
              // Arguments are collected in the same order the "?" placeholders are appended, and
              // the lists are walked in the same order as their clauses, so the positional binding
              // stays aligned. For example, ids {"a","b"} followed by billIds {"c"} give the
              // fragments "id" IN (?,?) AND "idBill" IN (?) with args a, b, c.
              i = o0_2.addBindArg(parameter, args, i, 1);
            }
            where = l_2.concat(where, ")");
          }
        }
        if (filter.billIds != null) {
          // The and flag records whether an earlier condition was already written, so " AND " is
          // placed only between conditions and never before the first.
          if (and) {
            where = l_2.concat(where, " AND ");
          } else {
            and = true;
          }
          // An empty array still adds its condition as 0=1, which makes the whole ANDed selection
          // false. For example, ids {"a"} with an empty billIds matches no rows at all.
          if (filter.billIds.length == 0) {
            where = l_2.concat(where, "0=1");
          } else {
            where = l_2.concat(where, "\"idBill\" IN (");
            for (int i = 0; i < filter.billIds.length; ) {
              final String parameter = filter.billIds[i];
              if (i > 0) {
                where = l_2.concat(where, ",");
              }
              where = l_2.concat(where, "?");
              i = o0_2.addBindArg(parameter, args, i, 1);
            }
            where = l_2.concat(where, ")");
          }
        }
        if (filter.purchaseDocumentIds != null) {
          if (and) {
            where = l_2.concat(where, " AND ");
          } else {
            and = true;
          }
          if (filter.purchaseDocumentIds.length == 0) {
            where = l_2.concat(where, "0=1");
          } else {
            where = l_2.concat(where, "\"idPurchaseDocument\" IN (");
            for (int i = 0; i < filter.purchaseDocumentIds.length; ) {
              final String parameter = filter.purchaseDocumentIds[i];
              if (i > 0) {
                where = l_2.concat(where, ",");
              }
              where = l_2.concat(where, "?");
              i = o0_2.addBindArg(parameter, args, i, 1);
            }
            where = l_2.concat(where, ")");
          }
        }
        if (filter.orderIds != null) {
          // orderIds is the last list handled, so nothing after it reads the and flag.
          if (and) {
            where = l_2.concat(where, " AND ");
          }
          if (filter.orderIds.length == 0) {
            where = l_2.concat(where, "0=1");
          } else {
            where = l_2.concat(where, "\"idOrder\" IN (");
            for (int i = 0; i < filter.orderIds.length; ) {
              final String parameter = filter.orderIds[i];
              if (i > 0) {
                where = l_2.concat(where, ",");
              }
              where = l_2.concat(where, "?");
              i = o0_2.addBindArg(parameter, args, i, 1);
            }
            where = l_2.concat(where, ")");
          }
        }
      }
    }
    // An empty selection string reaches SQLiteDatabase as having no WHERE clause, so update then
    // applies to every row of payment.
    return new WhereClause(where, args, 0);
  }
  
  /**
   * Converts the entity and inserts it into payment. Fields left null get no value from this code,
   * so the table's column defaults decide what those columns hold. Errors raised inside
   * toContentValues, such as a null instance, are thrown before the wrapping try and reach the
   * caller unwrapped.
   */
  public final void insert(final DAOPaymentImpl instance) throws DataAccessException {
    final long startTime = System.currentTimeMillis();
    try {
      final ContentValues values = toContentValues(instance);
      try {
        // CONFLICT_FAIL makes a constraint violation, such as a duplicate key, abort this
        // statement without rolling back earlier work in an enclosing transaction. The returned
        // row id is discarded.
        this.database.insertWithOnConflict("payment", null, values, SQLiteDatabase.CONFLICT_FAIL);
      } catch (Throwable cause) {
        throw new DataAccessException(cause);
      }
    } finally {
      // This block only runs when INFO logging is enabled for the tag.
      if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
        final long endTime = System.currentTimeMillis();
      }
    }
  }
  
  /**
   * Applies the selected fields of instance to every row that filter matches and returns how many
   * rows changed. If the selection yields no values, ContentValues is empty and
   * updateWithOnConflict rejects the call, which reaches the caller as a DataAccessException.
   */
  public final Integer update(final PaymentFilter filter, final DAOPaymentImpl instance, final FieldSelection selection) throws DataAccessException {
    final long startTime = System.currentTimeMillis();
    try {
      final ContentValues values = toUpdateValues(instance, selection);
      final WhereClause whereClause = toWhereClause(filter);
      final String where = whereClause.selection;
      final List argList = whereClause.args;
      // updateWithOnConflict takes bind arguments as a String array, so the collected list is
      // copied into one whose length equals the number of placeholders.
      final String[] args = (String[]) argList.toArray(new String[argList.size()]);
      try {
        // The int row count from SQLite is autoboxed into the Integer result. A filter whose lists
        // produce 0=1 therefore returns 0 without touching any row.
        return this.database.updateWithOnConflict("payment", values, where, args, SQLiteDatabase.CONFLICT_FAIL);
      } catch (Throwable cause) {
        throw new DataAccessException(cause);
      }
    } finally {
      if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
        final long endTime = System.currentTimeMillis();
      }
    }
  }
}
