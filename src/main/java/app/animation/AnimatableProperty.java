/*
 * Declares the base type for a float-valued property tied to a fixed target object, with
 * subclasses supplying how the value is read from and written to an object, what its value type is
 * and how an indexed lookup works. A separate static helper, buildFilter, builds a new
 * FieldSelection that holds only those names from a fixed list that the given selection contains,
 * each mapped to Boolean.TRUE. The abstract members and the helper share no state, so buildFilter
 * can be called without any instance.
 */
package app.animation;

import query.FieldSelection;
import query.FieldSelections;

/**
 * The only state kept here is target, which is set once in the constructor and, being final,
 * cannot be reassigned afterwards, though the object it refers to may still change.
 */
public abstract class AnimatableProperty {
  public final Object target;

  /**
   * Any object is accepted as target, including null, since the constructor stores it without a
   * check.
   */
  public AnimatableProperty (Object target) {
    this.target = target;
  }

  /**
   * The object to read from is passed on each call, separately from target, so one property
   * instance can be applied to more than one object.
   */
  public abstract float getValue(Object obj);

  /**
   * Counterpart of getValue: writes the float back into the given object, in whatever way the
   * subclass defines.
   */
  public abstract void setValue(Object obj, float value);


  public abstract Object getValueType();

  /**
   * The meaning of index and value, and of the returned object, is left entirely to each subclass.
   */
  public abstract Object getValueAt(int index, Object value);

  /**
   * Works as a whitelist: each name in the fixed list below is tested with
   * FieldSelections.contains against fields and, when present, put into the new selection as TRUE,
   * while names in fields outside the list are dropped. For example, a selection holding date, id
   * and colour yields one holding only date and id. A fresh selection is returned every time,
   * empty when nothing matches; what happens for a null fields depends on
   * FieldSelections.contains.
   */
  public static FieldSelection buildFilter (FieldSelection fields) {
    FieldSelection filter = new FieldSelection();
    // The checks are independent of one another, so their order does not change which names end up
    // in filter, and supporting a new field means adding one more block of this shape.
    if (FieldSelections.contains("number", fields)) {
      filter.put("number", Boolean.TRUE);
    }
    if (FieldSelections.contains("serialNumber", fields)) {
      filter.put("serialNumber", Boolean.TRUE);
    }
    if (FieldSelections.contains("reconciliationType", fields)) {
      filter.put("reconciliationType", Boolean.TRUE);
    }
    // Each original-prefixed name is tested separately from its unprefixed counterpart further
    // down, so selecting receiptsCount does not bring in originalReceiptsCount, or the reverse.
    if (FieldSelections.contains("originalReceiptsCount", fields)) {
      filter.put("originalReceiptsCount", Boolean.TRUE);
    }
    if (FieldSelections.contains("originalReceiptsAmount", fields)) {
      filter.put("originalReceiptsAmount", Boolean.TRUE);
    }
    if (FieldSelections.contains("originalNotCashedAmount", fields)) {
      filter.put("originalNotCashedAmount", Boolean.TRUE);
    }
    if (FieldSelections.contains("originalFirstInvoice", fields)) {
      filter.put("originalFirstInvoice", Boolean.TRUE);
    }
    if (FieldSelections.contains("originalLastInvoice", fields)) {
      filter.put("originalLastInvoice", Boolean.TRUE);
    }
    if (FieldSelections.contains("originalInvoicesCount", fields)) {
      filter.put("originalInvoicesCount", Boolean.TRUE);
    }
    if (FieldSelections.contains("originalInvoicesAmount", fields)) {
      filter.put("originalInvoicesAmount", Boolean.TRUE);
    }
    if (FieldSelections.contains("originalCreditNotesCount", fields)) {
      filter.put("originalCreditNotesCount", Boolean.TRUE);
    }
    if (FieldSelections.contains("originalCreditNotesAmount", fields)) {
      filter.put("originalCreditNotesAmount", Boolean.TRUE);
    }
    if (FieldSelections.contains("originalReceiptsCanceledCount", fields)) {
      filter.put("originalReceiptsCanceledCount", Boolean.TRUE);
    }
    if (FieldSelections.contains("originalReceiptsCanceledAmount", fields)) {
      filter.put("originalReceiptsCanceledAmount", Boolean.TRUE);
    }
    if (FieldSelections.contains("originalCashAmount", fields)) {
      filter.put("originalCashAmount", Boolean.TRUE);
    }
    if (FieldSelections.contains("originalElectronicAmount", fields)) {
      filter.put("originalElectronicAmount", Boolean.TRUE);
    }
    if (FieldSelections.contains("originalDiscountOnPaymentAmount", fields)) {
      filter.put("originalDiscountOnPaymentAmount", Boolean.TRUE);
    }
    if (FieldSelections.contains("originalTicketsAmount", fields)) {
      filter.put("originalTicketsAmount", Boolean.TRUE);
    }
    if (FieldSelections.contains("originalTicketsCount", fields)) {
      filter.put("originalTicketsCount", Boolean.TRUE);
    }
    if (FieldSelections.contains("originalDeferredReceiptsAmount", fields)) {
      filter.put("originalDeferredReceiptsAmount", Boolean.TRUE);
    }
    if (FieldSelections.contains("receiptsCount", fields)) {
      filter.put("receiptsCount", Boolean.TRUE);
    }
    if (FieldSelections.contains("receiptsAmount", fields)) {
      filter.put("receiptsAmount", Boolean.TRUE);
    }
    if (FieldSelections.contains("notCashedAmount", fields)) {
      filter.put("notCashedAmount", Boolean.TRUE);
    }
    if (FieldSelections.contains("firstInvoice", fields)) {
      filter.put("firstInvoice", Boolean.TRUE);
    }
    if (FieldSelections.contains("lastInvoice", fields)) {
      filter.put("lastInvoice", Boolean.TRUE);
    }
    if (FieldSelections.contains("invoicesCount", fields)) {
      filter.put("invoicesCount", Boolean.TRUE);
    }
    if (FieldSelections.contains("invoicesAmount", fields)) {
      filter.put("invoicesAmount", Boolean.TRUE);
    }
    if (FieldSelections.contains("creditNotesCount", fields)) {
      filter.put("creditNotesCount", Boolean.TRUE);
    }
    if (FieldSelections.contains("creditNotesAmount", fields)) {
      filter.put("creditNotesAmount", Boolean.TRUE);
    }
    if (FieldSelections.contains("receiptsCanceledCount", fields)) {
      filter.put("receiptsCanceledCount", Boolean.TRUE);
    }
    if (FieldSelections.contains("receiptsCanceledAmount", fields)) {
      filter.put("receiptsCanceledAmount", Boolean.TRUE);
    }
    if (FieldSelections.contains("cashAmount", fields)) {
      filter.put("cashAmount", Boolean.TRUE);
    }
    if (FieldSelections.contains("electronicAmount", fields)) {
      filter.put("electronicAmount", Boolean.TRUE);
    }
    if (FieldSelections.contains("discountOnPaymentAmount", fields)) {
      filter.put("discountOnPaymentAmount", Boolean.TRUE);
    }
    if (FieldSelections.contains("ticketsAmount", fields)) {
      filter.put("ticketsAmount", Boolean.TRUE);
    }
    if (FieldSelections.contains("ticketsCount", fields)) {
      filter.put("ticketsCount", Boolean.TRUE);
    }
    if (FieldSelections.contains("deferredReceiptsAmount", fields)) {
      filter.put("deferredReceiptsAmount", Boolean.TRUE);
    }
    // The Bills and InvoicesCanceled names exist only in their original-prefixed form in this
    // list, so an unprefixed name of that kind in fields is not carried over.
    if (FieldSelections.contains("originalBillsCount", fields)) {
      filter.put("originalBillsCount", Boolean.TRUE);
    }
    if (FieldSelections.contains("originalBillsAmount", fields)) {
      filter.put("originalBillsAmount", Boolean.TRUE);
    }
    if (FieldSelections.contains("originalBillsCanceledCount", fields)) {
      filter.put("originalBillsCanceledCount", Boolean.TRUE);
    }
    if (FieldSelections.contains("originalBillsCanceledAmount", fields)) {
      filter.put("originalBillsCanceledAmount", Boolean.TRUE);
    }
    if (FieldSelections.contains("originalInvoicesCanceledCount", fields)) {
      filter.put("originalInvoicesCanceledCount", Boolean.TRUE);
    }
    if (FieldSelections.contains("originalInvoicesCanceledAmount", fields)) {
      filter.put("originalInvoicesCanceledAmount", Boolean.TRUE);
    }
    // Names beginning with id are handled the same way as the counts and amounts: present in
    // fields means TRUE in filter, absent means no entry at all.
    if (FieldSelections.contains("idWorkshift", fields)) {
      filter.put("idWorkshift", Boolean.TRUE);
    }
    if (FieldSelections.contains("idSalesAccount", fields)) {
      filter.put("idSalesAccount", Boolean.TRUE);
    }
    if (FieldSelections.contains("idUserApp", fields)) {
      filter.put("idUserApp", Boolean.TRUE);
    }
    if (FieldSelections.contains("idUserFO", fields)) {
      filter.put("idUserFO", Boolean.TRUE);
    }
    if (FieldSelections.contains("referenceDate", fields)) {
      filter.put("referenceDate", Boolean.TRUE);
    }
    if (FieldSelections.contains("date", fields)) {
      filter.put("date", Boolean.TRUE);
    }
    if (FieldSelections.contains("idDevice", fields)) {
      filter.put("idDevice", Boolean.TRUE);
    }
    if (FieldSelections.contains("eReconciliationStatus", fields)) {
      filter.put("eReconciliationStatus", Boolean.TRUE);
    }
    if (FieldSelections.contains("sdiStatus", fields)) {
      filter.put("sdiStatus", Boolean.TRUE);
    }
    if (FieldSelections.contains("clock", fields)) {
      filter.put("clock", Boolean.TRUE);
    }
    if (FieldSelections.contains("lastUpdate", fields)) {
      filter.put("lastUpdate", Boolean.TRUE);
    }
    if (FieldSelections.contains("live", fields)) {
      filter.put("live", Boolean.TRUE);
    }
    // The plain id has its own check, separate from idWorkshift, idDevice and the other
    // id-prefixed names, so the result can hold any mix of them.
    if (FieldSelections.contains("id", fields)) {
      filter.put("id", Boolean.TRUE);
    }
    // Only filter is written to; the caller's fields is read and left unchanged.
    return filter;
  }

}
