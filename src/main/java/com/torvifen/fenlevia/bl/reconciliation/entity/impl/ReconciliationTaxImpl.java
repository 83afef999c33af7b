/*
 * Holds one tax's share of a reconciliation as a data entity: a reconciliation id, a tax id and
 * tax object, 29 BigDecimal amounts, and two child lists of payment and department rows. Every
 * getter and setter carries a JSONElement annotation giving its JSON key and value type, and each
 * setter returns this so calls can be chained. The same state also moves between Android
 * components as a Parcelable. writeToParcel writes the base entity first, then the fields in a
 * fixed order, then each list as a count followed by its items. The Parcel constructor, reached
 * through CREATOR, reads them back in exactly that order. No field gets a default value, so every
 * amount and both lists start out null.
 */
package com.torvifen.fenlevia.bl.reconciliation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxPayment;
import com.torvifen.fenlevia.bl.sync.entity.impl.BaseEntityImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * The fields are public and the setters only assign, so writing a field directly has the same
 * effect as calling its setter. Neither path checks for null, sign or scale.
 */
public class ReconciliationTaxImpl extends BaseEntityImpl implements ReconciliationTax {

        public String idReconciliation;

        public String idTax;

        /**
         * The field is typed by the Tax interface, while the JSON annotation on its accessors
         * names TaxImpl as the type. idTax is stored on its own, and no code here checks that it
         * matches this object.
         */
        public Tax tax;

        /**
         * The thirteen original-prefixed amounts from here to originalDeferredReceiptsAmount each
         * have a plain-named counterpart further down; for example, originalCashAmount pairs with
         * cashAmount. The two halves of a pair are separate fields, and no method here derives one
         * from the other.
         */
        public BigDecimal originalReceiptsAmount;

        public BigDecimal originalNotCashedAmount;

        public BigDecimal originalInvoicesAmount;

        public BigDecimal originalReceiptsCanceledAmount;

        public BigDecimal originalCreditNotesAmount;

        public BigDecimal originalPendingGoodsAmount;

        public BigDecimal originalNotCashedServicesAmount;

        public BigDecimal originalNotCashedGiftsAmount;

        public BigDecimal originalCashAmount;

        public BigDecimal originalElectronicAmount;

        public BigDecimal originalDiscountOnPaymentAmount;

        public BigDecimal originalTicketsAmount;

        public BigDecimal originalDeferredReceiptsAmount;

        /**
         * Plain-named amounts, each mirroring an original-prefixed field above; each is set, read
         * and parceled independently of its partner.
         */
        public BigDecimal receiptsAmount;

        public BigDecimal notCashedAmount;

        public BigDecimal invoicesAmount;

        public BigDecimal receiptsCanceledAmount;

        public BigDecimal cashAmount;

        public BigDecimal electronicAmount;

        public BigDecimal discountOnPaymentAmount;

        public BigDecimal ticketsAmount;

        public BigDecimal deferredReceiptsAmount;

        public BigDecimal creditNotesAmount;

        public BigDecimal pendingGoodsAmount;

        public BigDecimal notCashedServicesAmount;

        public BigDecimal notCashedGiftsAmount;

        /**
         * These three original-prefixed amounts have no plain-named counterpart. They are declared
         * after the others and are also written and read last among the amounts in the parcel
         * code, just before the lists.
         */
        public BigDecimal originalBillsAmount;

        public BigDecimal originalBillsCanceledAmount;

        public BigDecimal originalInvoicesCanceledAmount;

        /**
         * Null and empty are distinct states for both lists: the parcel code writes -1 for null
         * and 0 for an empty list, and restores each case as it was.
         */
        public List<ReconciliationTaxPayment> reconciliationTaxPayments;

        public List<ReconciliationTaxDepartment> reconciliationTaxDepartments;

        /**
         * Leaves every field null; callers fill the entity through the setters or the public
         * fields.
         */
        public ReconciliationTaxImpl() {

            super();
        }

        /**
         * Each getter below has a setter with an identical JSONElement annotation, including name,
         * type and any bind or precision value. Keep the two in step when changing a key.
         */
        @Override
        @JSONElement(name = "idReconciliation", type = String.class)
        public String getIdReconciliation() {

            return idReconciliation;
        }

        /**
         * Typed to return the ReconciliationTax interface, so a chain such as
         * setIdReconciliation(r).setIdTax(t) stays on the interface's setters.
         */
        @Override
        @JSONElement(name = "idReconciliation", type = String.class)
        public ReconciliationTax setIdReconciliation(String idReconciliation) {

            this.idReconciliation = idReconciliation;
            return this;
        }

        @Override
        @JSONElement(name = "idTax", type = String.class)
        public String getIdTax() {

            return idTax;
        }

        @Override
        @JSONElement(name = "idTax", type = String.class)
        public ReconciliationTax setIdTax(String idTax) {

            this.idTax = idTax;
            return this;
        }

        @Override
        @JSONElement(name = "tax", type = TaxImpl.class)
        public Tax getTax() {

            return tax;
        }

        /**
         * Stores the reference as given; idTax is not updated from it.
         */
        @Override
        @JSONElement(name = "tax", type = TaxImpl.class)
        public ReconciliationTax setTax(Tax tax) {

            this.tax = tax;
            return this;
        }

        /**
         * Unlike most amounts, this pair of accessors also declares bind = originalCanceledAmount.
         * The receiptsCanceledAmount accessors do the same with canceledAmount, and the two list
         * accessors with payments and departments; no other accessor sets bind.
         */
        @Override
        @JSONElement(
            name = "originalReceiptsCanceledAmount",
            bind = "originalCanceledAmount",
            type = BigDecimal.class,
            precision = 5
        )
        public BigDecimal getOriginalReceiptsCanceledAmount() {

            return originalReceiptsCanceledAmount;
        }

        @Override
        @JSONElement(
            name = "originalReceiptsCanceledAmount",
            bind = "originalCanceledAmount",
            type = BigDecimal.class,
            precision = 5
        )
        public ReconciliationTax setOriginalReceiptsCanceledAmount(BigDecimal originalReceiptsCanceledAmount) {

            this.originalReceiptsCanceledAmount = originalReceiptsCanceledAmount;
            return this;
        }

        /**
         * The bind value here, canceledAmount, is the plain-named counterpart of
         * originalCanceledAmount on the original-prefixed accessors above.
         */
        @Override
        @JSONElement(name = "receiptsCanceledAmount", bind = "canceledAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getReceiptsCanceledAmount() {

            return receiptsCanceledAmount;
        }

        @Override
        @JSONElement(name = "receiptsCanceledAmount", bind = "canceledAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setReceiptsCanceledAmount(BigDecimal receiptsCanceledAmount) {

            this.receiptsCanceledAmount = receiptsCanceledAmount;
            return this;
        }

        /**
         * Every BigDecimal accessor in this class declares precision = 5. A new amount field
         * should carry the same setting on both its getter and its setter.
         */
        @Override
        @JSONElement(name = "originalCashAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getOriginalCashAmount() {

            return originalCashAmount;
        }

        @Override
        @JSONElement(name = "originalCashAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setOriginalCashAmount(BigDecimal originalCashAmount) {

            this.originalCashAmount = originalCashAmount;
            return this;
        }

        @Override
        @JSONElement(name = "cashAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getCashAmount() {

            return cashAmount;
        }

        @Override
        @JSONElement(name = "cashAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setCashAmount(BigDecimal cashAmount) {

            this.cashAmount = cashAmount;
            return this;
        }

        @Override
        @JSONElement(name = "originalElectronicAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getOriginalElectronicAmount() {

            return originalElectronicAmount;
        }

        @Override
        @JSONElement(name = "originalElectronicAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setOriginalElectronicAmount(BigDecimal originalElectronicAmount) {

            this.originalElectronicAmount = originalElectronicAmount;
            return this;
        }

        @Override
        @JSONElement(name = "electronicAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getElectronicAmount() {

            return electronicAmount;
        }

        @Override
        @JSONElement(name = "electronicAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setElectronicAmount(BigDecimal electronicAmount) {

            this.electronicAmount = electronicAmount;
            return this;
        }

        @Override
        @JSONElement(name = "originalInvoicesAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getOriginalInvoicesAmount() {

            return originalInvoicesAmount;
        }

        @Override
        @JSONElement(name = "originalInvoicesAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setOriginalInvoicesAmount(BigDecimal originalInvoicesAmount) {

            this.originalInvoicesAmount = originalInvoicesAmount;
            return this;
        }

        @Override
        @JSONElement(name = "invoicesAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getInvoicesAmount() {

            return invoicesAmount;
        }

        @Override
        @JSONElement(name = "invoicesAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setInvoicesAmount(BigDecimal invoicesAmount) {

            this.invoicesAmount = invoicesAmount;
            return this;
        }

        @Override
        @JSONElement(name = "originalReceiptsAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getOriginalReceiptsAmount() {

            return originalReceiptsAmount;
        }

        /**
         * The parameter is named originalCloseAmount but is stored in originalReceiptsAmount, the
         * field that getOriginalReceiptsAmount returns.
         */
        @Override
        @JSONElement(name = "originalReceiptsAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setOriginalReceiptsAmount(BigDecimal originalCloseAmount) {

            this.originalReceiptsAmount = originalCloseAmount;
            return this;
        }

        @Override
        @JSONElement(name = "receiptsAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getReceiptsAmount() {

            return receiptsAmount;
        }

        /**
         * The parameter closeAmount is stored in receiptsAmount.
         */
        @Override
        @JSONElement(name = "receiptsAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setReceiptsAmount(BigDecimal closeAmount) {

            this.receiptsAmount = closeAmount;
            return this;
        }

        @Override
        @JSONElement(name = "originalTicketsAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getOriginalTicketsAmount() {

            return originalTicketsAmount;
        }

        @Override
        @JSONElement(name = "originalTicketsAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setOriginalTicketsAmount(BigDecimal originalTicketsAmount) {

            this.originalTicketsAmount = originalTicketsAmount;
            return this;
        }

        @Override
        @JSONElement(name = "ticketsAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getTicketsAmount() {

            return ticketsAmount;
        }

        /**
         * Although the parameter is named originalTicketsAmount, it is stored in ticketsAmount;
         * the originalTicketsAmount field is left untouched.
         */
        @Override
        @JSONElement(name = "ticketsAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setTicketsAmount(BigDecimal originalTicketsAmount) {

            this.ticketsAmount = originalTicketsAmount;
            return this;
        }

        @Override
        @JSONElement(name = "originalCreditNotesAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getOriginalCreditNotesAmount() {

            return originalCreditNotesAmount;
        }

        @Override
        @JSONElement(name = "originalCreditNotesAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setOriginalCreditNotesAmount(BigDecimal originalCreditNotesAmount) {

            this.originalCreditNotesAmount = originalCreditNotesAmount;
            return this;
        }

        @Override
        @JSONElement(name = "originalDeferredReceiptsAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getOriginalDeferredReceiptsAmount() {

            return originalDeferredReceiptsAmount;
        }

        @Override
        @JSONElement(name = "originalDeferredReceiptsAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setOriginalDeferredReceiptsAmount(BigDecimal originalDeferredReceiptsAmount) {

            this.originalDeferredReceiptsAmount = originalDeferredReceiptsAmount;
            return this;
        }

        /**
         * The matching setter is not next to this getter. It sits after the discount-on-payment
         * accessors and carries the same annotation.
         */
        @Override
        @JSONElement(name = "deferredReceiptsAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getDeferredReceiptsAmount() {

            return deferredReceiptsAmount;
        }

        @Override
        @JSONElement(name = "originalDiscountOnPaymentAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getOriginalDiscountOnPaymentAmount() {

            return originalDiscountOnPaymentAmount;
        }

        @Override
        @JSONElement(name = "originalDiscountOnPaymentAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setOriginalDiscountOnPaymentAmount(BigDecimal originalDiscountOnPaymentAmount) {

            this.originalDiscountOnPaymentAmount = originalDiscountOnPaymentAmount;
            return this;
        }

        @Override
        @JSONElement(name = "discountOnPaymentAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getDiscountOnPaymentAmount() {

            return discountOnPaymentAmount;
        }

        @Override
        @JSONElement(name = "discountOnPaymentAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setDiscountOnPaymentAmount(BigDecimal discountOnPaymentAmount) {

            this.discountOnPaymentAmount = discountOnPaymentAmount;
            return this;
        }

        /**
         * Assigns deferredReceiptsAmount despite the parameter name deferredTicketsAmount;
         * ticketsAmount is not touched.
         */
        @Override
        @JSONElement(name = "deferredReceiptsAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setDeferredReceiptsAmount(BigDecimal deferredTicketsAmount) {

            this.deferredReceiptsAmount = deferredTicketsAmount;
            return this;
        }

        @Override
        @JSONElement(name = "creditNotesAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getCreditNotesAmount() {

            return creditNotesAmount;
        }

        @Override
        @JSONElement(name = "creditNotesAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setCreditNotesAmount(BigDecimal creditNotesAmount) {

            this.creditNotesAmount = creditNotesAmount;
            return this;
        }

        @Override
        @JSONElement(name = "originalPendingGoodsAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getOriginalPendingGoodsAmount() {

            return originalPendingGoodsAmount;
        }

        @Override
        @JSONElement(name = "originalPendingGoodsAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setOriginalPendingGoodsAmount(BigDecimal originalPendingGoodsAmount) {

            this.originalPendingGoodsAmount = originalPendingGoodsAmount;
            return this;
        }

        @Override
        @JSONElement(name = "pendingGoodsAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getPendingGoodsAmount() {

            return pendingGoodsAmount;
        }

        @Override
        @JSONElement(name = "pendingGoodsAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setPendingGoodsAmount(BigDecimal pendingGoodsAmount) {

            this.pendingGoodsAmount = pendingGoodsAmount;
            return this;
        }

        @Override
        @JSONElement(name = "originalNotCashedGiftsAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getOriginalNotCashedGiftsAmount() {

            return originalNotCashedGiftsAmount;
        }

        @Override
        @JSONElement(name = "originalNotCashedGiftsAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setOriginalNotCashedGiftsAmount(BigDecimal originalNotCashedGiftsAmount) {

            this.originalNotCashedGiftsAmount = originalNotCashedGiftsAmount;

            return this;
        }

        @Override
        @JSONElement(name = "notCashedGiftsAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getNotCashedGiftsAmount() {

            return notCashedGiftsAmount;
        }

        @Override
        @JSONElement(name = "notCashedGiftsAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setNotCashedGiftsAmount(BigDecimal notCashedGiftsAmount) {

            this.notCashedGiftsAmount = notCashedGiftsAmount;
            return this;
        }

        @Override
        @JSONElement(name = "originalNotCashedServicesAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getOriginalNotCashedServicesAmount() {

            return originalNotCashedServicesAmount;
        }

        @Override
        @JSONElement(name = "originalNotCashedServicesAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setOriginalNotCashedServicesAmount(BigDecimal originalNotCashedServicesAmount) {

            this.originalNotCashedServicesAmount = originalNotCashedServicesAmount;
            return this;
        }

        @Override
        @JSONElement(name = "notCashedServicesAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getNotCashedServicesAmount() {

            return notCashedServicesAmount;
        }

        @Override
        @JSONElement(name = "notCashedServicesAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setNotCashedServicesAmount(BigDecimal notCashedServicesAmount) {

            this.notCashedServicesAmount = notCashedServicesAmount;
            return this;
        }

        /**
         * No code here computes this value from originalNotCashedServicesAmount or
         * originalNotCashedGiftsAmount; each of the three is set separately.
         */
        @Override
        @JSONElement(name = "originalNotCashedAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getOriginalNotCashedAmount() {

            return originalNotCashedAmount;
        }

        @Override
        @JSONElement(name = "originalNotCashedAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setOriginalNotCashedAmount(BigDecimal originalNotCashedAmount) {

            this.originalNotCashedAmount = originalNotCashedAmount;
            return this;
        }

        @Override
        @JSONElement(name = "notCashedAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getNotCashedAmount() {

            return notCashedAmount;
        }

        @Override
        @JSONElement(name = "notCashedAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setNotCashedAmount(BigDecimal notCashedAmount) {

            this.notCashedAmount = notCashedAmount;
            return this;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this entity. The JSON
         * annotation names ArrayList with ReconciliationTaxPaymentImpl elements, while the field
         * is typed as a list of the interface.
         */
        @Override
        @JSONElement(
            name = "reconciliationTaxPayments",
            type = ArrayList.class,
            generic = ReconciliationTaxPaymentImpl.class,
            bind = "payments"
        )
        public List<ReconciliationTaxPayment> getReconciliationTaxPayments() {

            return reconciliationTaxPayments;
        }

        @Override
        @JSONElement(
            name = "reconciliationTaxPayments",
            type = ArrayList.class,
            generic = ReconciliationTaxPaymentImpl.class,
            bind = "payments"
        )
        public ReconciliationTax setReconciliationTaxPayments(List<ReconciliationTaxPayment> reconciliationTaxPayments) {

            // Keeps the caller's list by reference, so later changes to that list show up here and
            // in the next writeToParcel.
            this.reconciliationTaxPayments = reconciliationTaxPayments;
            return this;
        }

        @Override
        @JSONElement(
            name = "reconciliationTaxDepartments",
            type = ArrayList.class,
            generic = ReconciliationTaxDepartmentImpl.class,
            bind = "departments"
        )
        public List<ReconciliationTaxDepartment> getReconciliationTaxDepartments() {

            return reconciliationTaxDepartments;
        }

        @Override
        @JSONElement(
            name = "reconciliationTaxDepartments",
            type = ArrayList.class,
            generic = ReconciliationTaxDepartmentImpl.class,
            bind = "departments"
        )
        public ReconciliationTax setReconciliationTaxDepartments(List<ReconciliationTaxDepartment> reconciliationTaxDepartments) {

            this.reconciliationTaxDepartments = reconciliationTaxDepartments;
            return this;
        }

        /**
         * Returns 0, so no CONTENTS_FILE_DESCRIPTOR flag is reported. The method is final, as is
         * writeToParcel, so subclasses cannot change the parcel layout.
         */
        @Override
        public final int describeContents() {

            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {

            // The base entity's data goes first so that super(in) in the Parcel constructor reads
            // it before this class reads its own fields.
            super.writeToParcel(dest, flags);

            // writeValue tags each value with its kind and writes null as a null marker, so null
            // ids and amounts survive the round trip. BigDecimal is Serializable and is written
            // that way. These calls must match the reads in the Parcel constructor one for one, in
            // the same order.
            dest.writeValue(this.idReconciliation);
            dest.writeValue(this.idTax);
            // The loader passed on the read side comes from the Tax interface. readValue uses that
            // loader to resolve the concrete class of whatever was written here.
            dest.writeValue(this.tax);
            dest.writeValue(this.originalReceiptsAmount);
            dest.writeValue(this.originalNotCashedAmount);
            dest.writeValue(this.originalInvoicesAmount);
            dest.writeValue(this.originalReceiptsCanceledAmount);
            dest.writeValue(this.originalCreditNotesAmount);
            dest.writeValue(this.originalPendingGoodsAmount);
            dest.writeValue(this.originalNotCashedServicesAmount);
            dest.writeValue(this.originalNotCashedGiftsAmount);
            dest.writeValue(this.originalCashAmount);
            dest.writeValue(this.originalElectronicAmount);
            dest.writeValue(this.originalDiscountOnPaymentAmount);
            dest.writeValue(this.originalTicketsAmount);
            dest.writeValue(this.originalDeferredReceiptsAmount);
            dest.writeValue(this.receiptsAmount);
            dest.writeValue(this.notCashedAmount);
            dest.writeValue(this.invoicesAmount);
            dest.writeValue(this.receiptsCanceledAmount);
            dest.writeValue(this.cashAmount);
            dest.writeValue(this.electronicAmount);
            dest.writeValue(this.discountOnPaymentAmount);
            dest.writeValue(this.ticketsAmount);
            dest.writeValue(this.deferredReceiptsAmount);
            dest.writeValue(this.creditNotesAmount);
            dest.writeValue(this.pendingGoodsAmount);
            dest.writeValue(this.notCashedServicesAmount);
            dest.writeValue(this.notCashedGiftsAmount);
            // The three unpaired original-prefixed amounts come last. A new field must be inserted
            // at the same position in both the write code and the read code.
            dest.writeValue(this.originalBillsAmount);
            dest.writeValue(this.originalBillsCanceledAmount);
            dest.writeValue(this.originalInvoicesCanceledAmount);

            // A list is written as its size followed by each element, and -1 marks a null list.
            // For example, two payments write 2, payment0, payment1, while a null list writes only
            // -1.
            if(reconciliationTaxPayments != null) {
                dest.writeInt(reconciliationTaxPayments.size());
                for(ReconciliationTaxPayment payment : reconciliationTaxPayments) {
                    dest.writeValue(payment);
                }
            } else {
                dest.writeInt(-1);
            }

            // Uses the same count-then-items scheme as payments and is written after them, so the
            // reader meets the two counts in that order.
            if(reconciliationTaxDepartments != null) {
                dest.writeInt(reconciliationTaxDepartments.size());
                for(ReconciliationTaxDepartment department : reconciliationTaxDepartments) {
                    dest.writeValue(department);
                }
            } else {
                dest.writeInt(-1);
            }
        }

        /**
         * Reads exactly what writeToParcel wrote, in the same order, starting with the base entity
         * through super(in).
         */
        public ReconciliationTaxImpl(Parcel in) {

            super(in);

            // Each readValue consumes one tagged value, and the cast must fit what was written at
            // that position. Because most entries are BigDecimal, swapping two of them would not
            // throw; it would silently put each amount in the other's field.
            this.idReconciliation = (String) in.readValue(String.class.getClassLoader());
            this.idTax = (String) in.readValue(String.class.getClassLoader());
            this.tax = (Tax) in.readValue(Tax.class.getClassLoader());
            this.originalReceiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.originalNotCashedAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.originalInvoicesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.originalReceiptsCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.originalCreditNotesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.originalPendingGoodsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.originalNotCashedServicesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.originalNotCashedGiftsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.originalCashAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.originalElectronicAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.originalDiscountOnPaymentAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.originalTicketsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.originalDeferredReceiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.receiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.notCashedAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.invoicesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.receiptsCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.cashAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.electronicAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.discountOnPaymentAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.ticketsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.deferredReceiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.creditNotesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.pendingGoodsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.notCashedServicesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.notCashedGiftsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.originalBillsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.originalBillsCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            this.originalInvoicesCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());

            // A count of -1 leaves the list null, 0 gives an empty list, and n reads n elements.
            // For example, a count of 3 builds a list of three payments.
            int payments = in.readInt();
            if(payments >= 0) {
                // A LinkedList is built here whatever list type was written, so a list set as an
                // ArrayList comes back as a LinkedList after a round trip.
                this.reconciliationTaxPayments = new LinkedList<>();
                for(int i = 0; i < payments; ++i) {
                    this.reconciliationTaxPayments.add((ReconciliationTaxPayment) in.readValue(ReconciliationTaxPayment.class.getClassLoader()));
                }
            }

            // Read after the payments, matching the write order; the same -1, 0 or n rule applies.
            int departments = in.readInt();
            if(departments >= 0) {
                this.reconciliationTaxDepartments = new LinkedList<>();
                for(int i = 0; i < departments; ++i) {
                    this.reconciliationTaxDepartments.add((ReconciliationTaxDepartment) in.readValue(ReconciliationTaxDepartment.class.getClassLoader()));
                }
            }
        }

        /**
         * Android looks up this static field by the name CREATOR when unparceling. It is typed by
         * the interface, so createFromParcel hands back a ReconciliationTax built by the Parcel
         * constructor.
         */
        public static final Parcelable.Creator<ReconciliationTax> CREATOR = new Parcelable.Creator<ReconciliationTax>() {

            @Override
            public ReconciliationTax createFromParcel(Parcel source) {

                return new ReconciliationTaxImpl(source);
            }

            // Builds an interface-typed array whose slots all start null, as Parcel needs for
            // typed arrays.
            @Override
            public ReconciliationTax[] newArray(int size) {

                return new ReconciliationTax[size];
            }
        };

        /**
         * The accessors for the three unpaired original-prefixed amounts sit after CREATOR. They
         * follow the same annotation and chaining pattern as the rest.
         */
        @Override
        @JSONElement(name = "originalBillsAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getOriginalBillsAmount() {

            return originalBillsAmount;
        }

        @Override
        @JSONElement(name = "originalBillsAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setOriginalBillsAmount(BigDecimal originalBillsAmount) {

            this.originalBillsAmount = originalBillsAmount;
            return this;
        }

        @Override
        @JSONElement(name = "originalBillsCanceledAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getOriginalBillsCanceledAmount() {

            return originalBillsCanceledAmount;
        }

        @Override
        @JSONElement(name = "originalBillsCanceledAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setOriginalBillsCanceledAmount(BigDecimal originalBillsCanceledAmount) {

            this.originalBillsCanceledAmount = originalBillsCanceledAmount;

            return this;
        }

        @Override
        @JSONElement(name = "originalInvoicesCanceledAmount", type = BigDecimal.class, precision = 5)
        public BigDecimal getOriginalInvoicesCanceledAmount() {

            return originalInvoicesCanceledAmount;
        }

        /**
         * Like every setter in this class, it assigns without a null check and returns this.
         */
        @Override
        @JSONElement(name = "originalInvoicesCanceledAmount", type = BigDecimal.class, precision = 5)
        public ReconciliationTax setOriginalInvoicesCanceledAmount(BigDecimal originalInvoicesCanceledAmount) {

            this.originalInvoicesCanceledAmount = originalInvoicesCanceledAmount;

            return this;
        }
}
