/*
 * Department-level totals row of a reconciliation tax that extends BaseEntityImpl and travels both
 * as JSON and as a Parcel. The JSON form goes through the paired JSONElement annotations on its
 * getters and setters. The Parcel starts with the base entity's fields, handled by super(in) and
 * super.writeToParcel, followed by this class's twenty-six values in one fixed order that both
 * methods share. Most amounts come as a pair of an original field and a plain field, while bills
 * and canceled invoices have only original fields.
 */
package com.torvifen.fenlevia.bl.reconciliation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;
import com.torvifen.fenlevia.bl.sync.entity.impl.BaseEntityImpl;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

/**
 * The totals of one department within one tax of a reconciliation; the original amounts are
 * computed from the documents, the others are the ones confirmed.
 */
public class ReconciliationTaxDepartmentImpl extends BaseEntityImpl implements ReconciliationTaxDepartment {
	/**
	 * Android finds this by its field name when unmarshalling; because it is typed to the
	 * interface, newArray returns a ReconciliationTaxDepartment[] and callers never need the
	 * concrete class.
	 */
	public static final Parcelable.Creator<ReconciliationTaxDepartment> CREATOR = new Parcelable.Creator<ReconciliationTaxDepartment>() {
		@Override
		public ReconciliationTaxDepartment createFromParcel(Parcel in) {
			return new ReconciliationTaxDepartmentImpl(in);
		}

		@Override
		public ReconciliationTaxDepartment[] newArray(int size) {
			return new ReconciliationTaxDepartment[size];
		}
	};

	/**
	 * Id of the parent reconciliation tax row that this department row is attached to.
	 */
	public String idReconciliationTax;
	/**
	 * The department is kept both as an id and as an object; the two are set separately, and
	 * nothing in this class keeps them in agreement.
	 */
	public String idDepartment;
	public Department department;
	/**
	 * Receipts are the only kind whose original and plain fields sit side by side; the other pairs
	 * are split into an original block followed by a plain block in the same order.
	 */
	public BigDecimal originalReceiptsAmount;
	public BigDecimal receiptsAmount;
	/**
	 * Start of the original block: each field from here to originalDeferredReceiptsAmount has a
	 * plain counterpart below, in matching order.
	 */
	public BigDecimal originalNotCashedAmount;
	public BigDecimal originalInvoicesAmount;
	public BigDecimal originalReceiptsCanceledAmount;
	public BigDecimal originalCreditNotesAmount;
	public BigDecimal originalCashAmount;
	public BigDecimal originalElectronicAmount;
	public BigDecimal originalDiscountOnPaymentAmount;
	public BigDecimal originalTicketsAmount;
	public BigDecimal originalDeferredReceiptsAmount;
	/**
	 * Start of the plain block, one field for each original above; nothing in this class derives
	 * one from the other, so each is set on its own.
	 */
	public BigDecimal notCashedAmount;
	public BigDecimal invoicesAmount;
	public BigDecimal receiptsCanceledAmount;
	public BigDecimal creditNotesAmount;
	public BigDecimal cashAmount;
	public BigDecimal electronicAmount;
	public BigDecimal discountOnPaymentAmount;
	public BigDecimal ticketsAmount;
	public BigDecimal deferredReceiptsAmount;
	/**
	 * These three fields have no plain counterpart. They also come last in both Parcel methods, so
	 * a new field can go after them, provided both methods take it at the same position.
	 */
	public BigDecimal originalBillsAmount;
	public BigDecimal originalBillsCanceledAmount;
	public BigDecimal originalInvoicesCanceledAmount;

	/**
	 * Leaves all of this class's fields null; amounts are null rather than zero until a setter
	 * runs.
	 */
	public ReconciliationTaxDepartmentImpl() {
	}

	/**
	 * Meant only for Parcels produced by this class's writeToParcel. Each readValue must match the
	 * write at the same position; otherwise values land in the wrong fields or a cast fails with
	 * ClassCastException.
	 */
	public ReconciliationTaxDepartmentImpl(Parcel in) {
		// Consumes the base entity's fields first, matching the super.writeToParcel call at the
		// start of writeToParcel.
		super(in);
		idReconciliationTax = (String) in.readValue(String.class.getClassLoader());
		idDepartment = (String) in.readValue(String.class.getClassLoader());
		// The class loader of DepartmentImpl lets readValue find the concrete class that was
		// recorded for the department when it was written.
		department = (Department) in.readValue(DepartmentImpl.class.getClassLoader());
		originalReceiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		// receiptsAmount is read second among the amounts because it is written right after
		// originalReceiptsAmount, not with the plain block.
		receiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalNotCashedAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalInvoicesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalReceiptsCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalCreditNotesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalCashAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalElectronicAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalDiscountOnPaymentAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalTicketsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalDeferredReceiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		notCashedAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		invoicesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		receiptsCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		creditNotesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		cashAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		electronicAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		discountOnPaymentAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		ticketsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		deferredReceiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		// The three original-only fields are read last, mirroring the end of writeToParcel.
		originalBillsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalBillsCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalInvoicesCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
	}

	/**
	 * Writes the base fields, then the twenty-six values in the order the Parcel constructor reads
	 * them; a null field is written as a null marker and read back as null.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeValue(idReconciliationTax);
		out.writeValue(idDepartment);
		// The department object is written whole, not only its id, so the rebuilt row carries it
		// without a further lookup.
		out.writeValue(department);
		out.writeValue(originalReceiptsAmount);
		out.writeValue(receiptsAmount);
		out.writeValue(originalNotCashedAmount);
		out.writeValue(originalInvoicesAmount);
		out.writeValue(originalReceiptsCanceledAmount);
		out.writeValue(originalCreditNotesAmount);
		out.writeValue(originalCashAmount);
		out.writeValue(originalElectronicAmount);
		out.writeValue(originalDiscountOnPaymentAmount);
		out.writeValue(originalTicketsAmount);
		out.writeValue(originalDeferredReceiptsAmount);
		out.writeValue(notCashedAmount);
		out.writeValue(invoicesAmount);
		out.writeValue(receiptsCanceledAmount);
		out.writeValue(creditNotesAmount);
		out.writeValue(cashAmount);
		out.writeValue(electronicAmount);
		out.writeValue(discountOnPaymentAmount);
		out.writeValue(ticketsAmount);
		out.writeValue(deferredReceiptsAmount);
		out.writeValue(originalBillsAmount);
		out.writeValue(originalBillsCanceledAmount);
		out.writeValue(originalInvoicesCanceledAmount);
	}

	/**
	 * The getter and setter of each property carry the same JSONElement name and type, so a value
	 * is read back from the same JSON key it was written under.
	 */
	@Override
	@JSONElement(name = "idReconciliationTax", type = String.class)
	public String getIdReconciliationTax() {
		return idReconciliationTax;
	}

	/**
	 * Returns this as the interface type so that setters chain, for example
	 * row.setIdReconciliationTax(t).setIdDepartment(d).
	 */
	@Override
	@JSONElement(name = "idReconciliationTax", type = String.class)
	public ReconciliationTaxDepartment setIdReconciliationTax(String idReconciliationTax) {
		this.idReconciliationTax = idReconciliationTax;
		return this;
	}

	@Override
	@JSONElement(name = "idDepartment", type = String.class)
	public String getIdDepartment() {
		return idDepartment;
	}

	@Override
	@JSONElement(name = "idDepartment", type = String.class)
	public ReconciliationTaxDepartment setIdDepartment(String idDepartment) {
		this.idDepartment = idDepartment;
		return this;
	}

	/**
	 * The JSON type is the concrete DepartmentImpl, because the declared Department is an
	 * interface, which cannot itself be instantiated.
	 */
	@Override
	@JSONElement(name = "department", type = DepartmentImpl.class)
	public Department getDepartment() {
		return department;
	}

	/**
	 * Replaces only the object; idDepartment keeps whatever value it had.
	 */
	@Override
	@JSONElement(name = "department", type = DepartmentImpl.class)
	public ReconciliationTaxDepartment setDepartment(Department department) {
		this.department = department;
		return this;
	}

	/**
	 * Returns the stored reference, or null if it was never set, so a caller that adds amounts
	 * must handle null before calling BigDecimal methods.
	 */
	@Override
	@JSONElement(name = "originalReceiptsAmount", type = BigDecimal.class)
	public BigDecimal getOriginalReceiptsAmount() {
		return originalReceiptsAmount;
	}

	/**
	 * Stores the reference as given; BigDecimal is immutable, so sharing the value with the caller
	 * cannot change this row later.
	 */
	@Override
	@JSONElement(name = "originalReceiptsAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setOriginalReceiptsAmount(BigDecimal originalReceiptsAmount) {
		this.originalReceiptsAmount = originalReceiptsAmount;
		return this;
	}

	@Override
	@JSONElement(name = "receiptsAmount", type = BigDecimal.class)
	public BigDecimal getReceiptsAmount() {
		return receiptsAmount;
	}

	/**
	 * Sets only the plain value; originalReceiptsAmount is left unchanged.
	 */
	@Override
	@JSONElement(name = "receiptsAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setReceiptsAmount(BigDecimal receiptsAmount) {
		this.receiptsAmount = receiptsAmount;
		return this;
	}

	@Override
	@JSONElement(name = "originalNotCashedAmount", type = BigDecimal.class)
	public BigDecimal getOriginalNotCashedAmount() {
		return originalNotCashedAmount;
	}

	@Override
	@JSONElement(name = "originalNotCashedAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setOriginalNotCashedAmount(BigDecimal originalNotCashedAmount) {
		this.originalNotCashedAmount = originalNotCashedAmount;
		return this;
	}

	@Override
	@JSONElement(name = "originalInvoicesAmount", type = BigDecimal.class)
	public BigDecimal getOriginalInvoicesAmount() {
		return originalInvoicesAmount;
	}

	@Override
	@JSONElement(name = "originalInvoicesAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setOriginalInvoicesAmount(BigDecimal originalInvoicesAmount) {
		this.originalInvoicesAmount = originalInvoicesAmount;
		return this;
	}

	@Override
	@JSONElement(name = "originalReceiptsCanceledAmount", type = BigDecimal.class)
	public BigDecimal getOriginalReceiptsCanceledAmount() {
		return originalReceiptsCanceledAmount;
	}

	@Override
	@JSONElement(name = "originalReceiptsCanceledAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setOriginalReceiptsCanceledAmount(BigDecimal originalReceiptsCanceledAmount) {
		this.originalReceiptsCanceledAmount = originalReceiptsCanceledAmount;
		return this;
	}

	@Override
	@JSONElement(name = "originalCreditNotesAmount", type = BigDecimal.class)
	public BigDecimal getOriginalCreditNotesAmount() {
		return originalCreditNotesAmount;
	}

	@Override
	@JSONElement(name = "originalCreditNotesAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setOriginalCreditNotesAmount(BigDecimal originalCreditNotesAmount) {
		this.originalCreditNotesAmount = originalCreditNotesAmount;
		return this;
	}

	/**
	 * Cash and electronic amounts are separate properties; no method here sums them or checks them
	 * against the receipts.
	 */
	@Override
	@JSONElement(name = "originalCashAmount", type = BigDecimal.class)
	public BigDecimal getOriginalCashAmount() {
		return originalCashAmount;
	}

	@Override
	@JSONElement(name = "originalCashAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setOriginalCashAmount(BigDecimal originalCashAmount) {
		this.originalCashAmount = originalCashAmount;
		return this;
	}

	@Override
	@JSONElement(name = "originalElectronicAmount", type = BigDecimal.class)
	public BigDecimal getOriginalElectronicAmount() {
		return originalElectronicAmount;
	}

	@Override
	@JSONElement(name = "originalElectronicAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setOriginalElectronicAmount(BigDecimal originalElectronicAmount) {
		this.originalElectronicAmount = originalElectronicAmount;
		return this;
	}

	/**
	 * The discount on payment is stored like any other amount, and its sign is whatever the caller
	 * sets.
	 */
	@Override
	@JSONElement(name = "originalDiscountOnPaymentAmount", type = BigDecimal.class)
	public BigDecimal getOriginalDiscountOnPaymentAmount() {
		return originalDiscountOnPaymentAmount;
	}

	@Override
	@JSONElement(name = "originalDiscountOnPaymentAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setOriginalDiscountOnPaymentAmount(BigDecimal originalDiscountOnPaymentAmount) {
		this.originalDiscountOnPaymentAmount = originalDiscountOnPaymentAmount;
		return this;
	}

	@Override
	@JSONElement(name = "originalTicketsAmount", type = BigDecimal.class)
	public BigDecimal getOriginalTicketsAmount() {
		return originalTicketsAmount;
	}

	@Override
	@JSONElement(name = "originalTicketsAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setOriginalTicketsAmount(BigDecimal originalTicketsAmount) {
		this.originalTicketsAmount = originalTicketsAmount;
		return this;
	}

	@Override
	@JSONElement(name = "originalDeferredReceiptsAmount", type = BigDecimal.class)
	public BigDecimal getOriginalDeferredReceiptsAmount() {
		return originalDeferredReceiptsAmount;
	}

	@Override
	@JSONElement(name = "originalDeferredReceiptsAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setOriginalDeferredReceiptsAmount(BigDecimal originalDeferredReceiptsAmount) {
		this.originalDeferredReceiptsAmount = originalDeferredReceiptsAmount;
		return this;
	}

	/**
	 * Plain counterpart of getOriginalNotCashedAmount; the two are read and written independently.
	 */
	@Override
	@JSONElement(name = "notCashedAmount", type = BigDecimal.class)
	public BigDecimal getNotCashedAmount() {
		return notCashedAmount;
	}

	@Override
	@JSONElement(name = "notCashedAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setNotCashedAmount(BigDecimal notCashedAmount) {
		this.notCashedAmount = notCashedAmount;
		return this;
	}

	/**
	 * Plain invoices value; canceled invoices exist only as originalInvoicesCanceledAmount.
	 */
	@Override
	@JSONElement(name = "invoicesAmount", type = BigDecimal.class)
	public BigDecimal getInvoicesAmount() {
		return invoicesAmount;
	}

	@Override
	@JSONElement(name = "invoicesAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setInvoicesAmount(BigDecimal invoicesAmount) {
		this.invoicesAmount = invoicesAmount;
		return this;
	}

	@Override
	@JSONElement(name = "receiptsCanceledAmount", type = BigDecimal.class)
	public BigDecimal getReceiptsCanceledAmount() {
		return receiptsCanceledAmount;
	}

	@Override
	@JSONElement(name = "receiptsCanceledAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setReceiptsCanceledAmount(BigDecimal receiptsCanceledAmount) {
		this.receiptsCanceledAmount = receiptsCanceledAmount;
		return this;
	}

	@Override
	@JSONElement(name = "creditNotesAmount", type = BigDecimal.class)
	public BigDecimal getCreditNotesAmount() {
		return creditNotesAmount;
	}

	@Override
	@JSONElement(name = "creditNotesAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setCreditNotesAmount(BigDecimal creditNotesAmount) {
		this.creditNotesAmount = creditNotesAmount;
		return this;
	}

	@Override
	@JSONElement(name = "cashAmount", type = BigDecimal.class)
	public BigDecimal getCashAmount() {
		return cashAmount;
	}

	@Override
	@JSONElement(name = "cashAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setCashAmount(BigDecimal cashAmount) {
		this.cashAmount = cashAmount;
		return this;
	}

	@Override
	@JSONElement(name = "electronicAmount", type = BigDecimal.class)
	public BigDecimal getElectronicAmount() {
		return electronicAmount;
	}

	@Override
	@JSONElement(name = "electronicAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setElectronicAmount(BigDecimal electronicAmount) {
		this.electronicAmount = electronicAmount;
		return this;
	}

	@Override
	@JSONElement(name = "discountOnPaymentAmount", type = BigDecimal.class)
	public BigDecimal getDiscountOnPaymentAmount() {
		return discountOnPaymentAmount;
	}

	@Override
	@JSONElement(name = "discountOnPaymentAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setDiscountOnPaymentAmount(BigDecimal discountOnPaymentAmount) {
		this.discountOnPaymentAmount = discountOnPaymentAmount;
		return this;
	}

	@Override
	@JSONElement(name = "ticketsAmount", type = BigDecimal.class)
	public BigDecimal getTicketsAmount() {
		return ticketsAmount;
	}

	@Override
	@JSONElement(name = "ticketsAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setTicketsAmount(BigDecimal ticketsAmount) {
		this.ticketsAmount = ticketsAmount;
		return this;
	}

	@Override
	@JSONElement(name = "deferredReceiptsAmount", type = BigDecimal.class)
	public BigDecimal getDeferredReceiptsAmount() {
		return deferredReceiptsAmount;
	}

	@Override
	@JSONElement(name = "deferredReceiptsAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setDeferredReceiptsAmount(BigDecimal deferredReceiptsAmount) {
		this.deferredReceiptsAmount = deferredReceiptsAmount;
		return this;
	}

	/**
	 * Original-only property: this class has no billsAmount getter or setter.
	 */
	@Override
	@JSONElement(name = "originalBillsAmount", type = BigDecimal.class)
	public BigDecimal getOriginalBillsAmount() {
		return originalBillsAmount;
	}

	@Override
	@JSONElement(name = "originalBillsAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setOriginalBillsAmount(BigDecimal originalBillsAmount) {
		this.originalBillsAmount = originalBillsAmount;
		return this;
	}

	/**
	 * Canceled bills, like bills, have only an original field.
	 */
	@Override
	@JSONElement(name = "originalBillsCanceledAmount", type = BigDecimal.class)
	public BigDecimal getOriginalBillsCanceledAmount() {
		return originalBillsCanceledAmount;
	}

	@Override
	@JSONElement(name = "originalBillsCanceledAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setOriginalBillsCanceledAmount(BigDecimal originalBillsCanceledAmount) {
		this.originalBillsCanceledAmount = originalBillsCanceledAmount;
		return this;
	}

	@Override
	@JSONElement(name = "originalInvoicesCanceledAmount", type = BigDecimal.class)
	public BigDecimal getOriginalInvoicesCanceledAmount() {
		return originalInvoicesCanceledAmount;
	}

	/**
	 * Like every setter here, it stores the value without validation, so negative values, null or
	 * any scale are kept as given.
	 */
	@Override
	@JSONElement(name = "originalInvoicesCanceledAmount", type = BigDecimal.class)
	public ReconciliationTaxDepartment setOriginalInvoicesCanceledAmount(BigDecimal originalInvoicesCanceledAmount) {
		this.originalInvoicesCanceledAmount = originalInvoicesCanceledAmount;
		return this;
	}
}
