/*
 * Holds one stored reconciliation row as public fields and carries it through Android Parcels.
 * Code that builds a row assigns the fields directly, and the getters hand them back through
 * DAOReconciliation. writeToParcel lets DAOSynchronizedEntityImpl write its sync state first, then
 * writes every field in a fixed order; the Parcel constructor, reached through CREATOR, reads that
 * same sequence back. Most totals are kept twice, as an original* value and a plain value, and
 * both sets travel together. Every field is an object type, so any of them may be null.
 */
package com.torvifen.fenlevia.dal.reconciliation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOSdiStatus;
import com.torvifen.fenlevia.dal.reconciliation.entity.DAOReconciliation;
import com.torvifen.fenlevia.dal.reconciliation.entity.enumeration.DAOEReconciliationStatus;
import com.torvifen.fenlevia.dal.reconciliation.entity.enumeration.DAOReconciliationType;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Reconciliation (daily closing) row as stored.
 */
public class DAOReconciliationImpl extends DAOSynchronizedEntityImpl implements DAOReconciliation {
	/**
	 * Android finds this by the CREATOR name. It returns the interface type, so callers that
	 * unparcel a row only see DAOReconciliation.
	 */
	public static final Parcelable.Creator<DAOReconciliation> CREATOR = new Parcelable.Creator<DAOReconciliation>() {
		@Override
		public DAOReconciliation createFromParcel(Parcel in) {
			// All field reading happens in the Parcel constructor, so this only delegates to it.
			return new DAOReconciliationImpl(in);
		}

		@Override
		public DAOReconciliation[] newArray(int size) {
			// Typed array for Parcel array reads; its slots start as null.
			return new DAOReconciliation[size];
		}
	};

	/**
	 * Fields are public and assigned directly by whoever builds the row; nothing in this class
	 * checks them, so any may be null.
	 */
	public String id;
	/**
	 * Long rather than long, so an unset number stays null and round-trips through the parcel as
	 * null.
	 */
	public Long number;
	public String serialNumber;
	/**
	 * Enum values travel through writeValue as Serializable objects, and a serialized enum is
	 * resolved by constant name when read back.
	 */
	public DAOReconciliationType reconciliationType;
	public Integer originalReceiptsCount;
	/**
	 * BigDecimal goes through the parcel as a Serializable object with its scale intact, so 10.50
	 * comes back as 10.50, not 10.5, and compareTo and equals behave as they did before
	 * parcelling.
	 */
	public BigDecimal originalReceiptsAmount;
	public BigDecimal originalNotCashedAmount;
	/**
	 * First and last invoice are plain strings, so whatever format they hold comes back unchanged.
	 */
	public String originalFirstInvoice;
	public String originalLastInvoice;
	public Integer originalInvoicesCount;
	public BigDecimal originalInvoicesFromReceiptsAmount;
	public BigDecimal originalInvoicesAmount;
	public Integer originalCreditNotesCount;
	public BigDecimal originalCreditNotesAmount;
	public Integer originalReceiptsCanceledCount;
	public BigDecimal originalReceiptsCanceledAmount;
	public BigDecimal originalCashAmount;
	public BigDecimal originalElectronicAmount;
	public BigDecimal originalDiscountOnPaymentAmount;
	public BigDecimal originalTicketsAmount;
	public Integer originalTicketsCount;
	public BigDecimal originalDeferredReceiptsAmount;
	/**
	 * The plain group starts here and mirrors the original* fields one for one, from receiptsCount
	 * to deferredReceiptsAmount, in the same order.
	 */
	public Integer receiptsCount;
	public BigDecimal receiptsAmount;
	public BigDecimal notCashedAmount;
	public String firstInvoice;
	public String lastInvoice;
	public Integer invoicesCount;
	public BigDecimal invoicesFromReceiptsAmount;
	public BigDecimal invoicesAmount;
	public Integer creditNotesCount;
	public BigDecimal creditNotesAmount;
	public Integer receiptsCanceledCount;
	public BigDecimal receiptsCanceledAmount;
	public BigDecimal cashAmount;
	public BigDecimal electronicAmount;
	public BigDecimal discountOnPaymentAmount;
	public BigDecimal ticketsAmount;
	public Integer ticketsCount;
	public BigDecimal deferredReceiptsAmount;
	/**
	 * These six original* fields have no plain twin in this class. They come after the plain group
	 * here, and in the same place in the parcel order.
	 */
	public Integer originalBillsCount;
	public BigDecimal originalBillsAmount;
	public Integer originalBillsCanceledCount;
	public BigDecimal originalBillsCanceledAmount;
	public Integer originalInvoicesCanceledCount;
	public BigDecimal originalInvoicesCanceledAmount;
	/**
	 * Links to other rows: the ids are strings except idUserFO, which is an Integer, and idDevice,
	 * which is a Long.
	 */
	public String idWorkshift;
	public String idSalesAccount;
	public String idUserApp;
	public Integer idUserFO;
	/**
	 * Both dates are mutable java.util.Date objects. The parcel rebuilds them as new objects, so a
	 * row read from a Parcel does not share Date instances with the one written.
	 */
	public Date referenceDate;
	public Date date;
	public Long idDevice;
	public DAOEReconciliationStatus eReconciliationStatus;
	public DAOSdiStatus sdiStatus;

	/**
	 * Empty row for code that assigns fields one by one. The sync state is whatever the superclass
	 * no-arg constructor leaves.
	 */
	public DAOReconciliationImpl() {
	}

	/**
	 * Sets only the sync metadata in the superclass; every row field stays null until assigned.
	 */
	public DAOReconciliationImpl(Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
	}

	/**
	 * super(in) must come first, because writeToParcel writes the superclass part before the row
	 * fields, so the reader has to consume it first.
	 */
	public DAOReconciliationImpl(Parcel in) {
		super(in);
		// Reads follow writeToParcel one for one. Adding, removing or moving a field on one side
		// only shifts every later read. For example, dropping the number read would hand the Long
		// written for number to the serialNumber cast and throw ClassCastException.
		id = (String) in.readValue(String.class.getClassLoader());
		number = (Long) in.readValue(Long.class.getClassLoader());
		serialNumber = (String) in.readValue(String.class.getClassLoader());
		reconciliationType = (DAOReconciliationType) in.readValue(DAOReconciliationType.class.getClassLoader());
		originalReceiptsCount = (Integer) in.readValue(Integer.class.getClassLoader());
		originalReceiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalNotCashedAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalFirstInvoice = (String) in.readValue(String.class.getClassLoader());
		originalLastInvoice = (String) in.readValue(String.class.getClassLoader());
		originalInvoicesCount = (Integer) in.readValue(Integer.class.getClassLoader());
		originalInvoicesFromReceiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalInvoicesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalCreditNotesCount = (Integer) in.readValue(Integer.class.getClassLoader());
		originalCreditNotesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalReceiptsCanceledCount = (Integer) in.readValue(Integer.class.getClassLoader());
		originalReceiptsCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalCashAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalElectronicAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalDiscountOnPaymentAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalTicketsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalTicketsCount = (Integer) in.readValue(Integer.class.getClassLoader());
		originalDeferredReceiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		receiptsCount = (Integer) in.readValue(Integer.class.getClassLoader());
		receiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		notCashedAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		firstInvoice = (String) in.readValue(String.class.getClassLoader());
		lastInvoice = (String) in.readValue(String.class.getClassLoader());
		invoicesCount = (Integer) in.readValue(Integer.class.getClassLoader());
		invoicesFromReceiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		invoicesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		creditNotesCount = (Integer) in.readValue(Integer.class.getClassLoader());
		creditNotesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		receiptsCanceledCount = (Integer) in.readValue(Integer.class.getClassLoader());
		receiptsCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		cashAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		electronicAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		discountOnPaymentAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		ticketsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		ticketsCount = (Integer) in.readValue(Integer.class.getClassLoader());
		deferredReceiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		// The trailing original* bills and invoices-canceled values are read here, after
		// deferredReceiptsAmount, matching where writeToParcel puts them rather than where the
		// other original* fields sit.
		originalBillsCount = (Integer) in.readValue(Integer.class.getClassLoader());
		originalBillsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalBillsCanceledCount = (Integer) in.readValue(Integer.class.getClassLoader());
		originalBillsCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalInvoicesCanceledCount = (Integer) in.readValue(Integer.class.getClassLoader());
		originalInvoicesCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		// Links, dates, device and statuses close the parcel. sdiStatus is the last value on both
		// sides, and anything new must be appended at the same position in both methods.
		idWorkshift = (String) in.readValue(String.class.getClassLoader());
		idSalesAccount = (String) in.readValue(String.class.getClassLoader());
		idUserApp = (String) in.readValue(String.class.getClassLoader());
		idUserFO = (Integer) in.readValue(Integer.class.getClassLoader());
		referenceDate = (Date) in.readValue(Date.class.getClassLoader());
		date = (Date) in.readValue(Date.class.getClassLoader());
		idDevice = (Long) in.readValue(Long.class.getClassLoader());
		eReconciliationStatus = (DAOEReconciliationStatus) in.readValue(DAOEReconciliationStatus.class.getClassLoader());
		sdiStatus = (DAOSdiStatus) in.readValue(DAOSdiStatus.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors; none of the fields are descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Superclass sync fields go first; the Parcel constructor calls super(in) before any field
		// read for the same reason.
		super.writeToParcel(out, flags);
		// writeValue writes a type tag before each value, so a null field is written as a null tag
		// and read back as null instead of failing.
		out.writeValue(id);
		out.writeValue(number);
		out.writeValue(serialNumber);
		out.writeValue(reconciliationType);
		out.writeValue(originalReceiptsCount);
		out.writeValue(originalReceiptsAmount);
		out.writeValue(originalNotCashedAmount);
		out.writeValue(originalFirstInvoice);
		out.writeValue(originalLastInvoice);
		out.writeValue(originalInvoicesCount);
		out.writeValue(originalInvoicesFromReceiptsAmount);
		out.writeValue(originalInvoicesAmount);
		out.writeValue(originalCreditNotesCount);
		out.writeValue(originalCreditNotesAmount);
		out.writeValue(originalReceiptsCanceledCount);
		out.writeValue(originalReceiptsCanceledAmount);
		out.writeValue(originalCashAmount);
		out.writeValue(originalElectronicAmount);
		out.writeValue(originalDiscountOnPaymentAmount);
		out.writeValue(originalTicketsAmount);
		out.writeValue(originalTicketsCount);
		out.writeValue(originalDeferredReceiptsAmount);
		out.writeValue(receiptsCount);
		out.writeValue(receiptsAmount);
		out.writeValue(notCashedAmount);
		out.writeValue(firstInvoice);
		out.writeValue(lastInvoice);
		out.writeValue(invoicesCount);
		out.writeValue(invoicesFromReceiptsAmount);
		out.writeValue(invoicesAmount);
		out.writeValue(creditNotesCount);
		out.writeValue(creditNotesAmount);
		out.writeValue(receiptsCanceledCount);
		out.writeValue(receiptsCanceledAmount);
		out.writeValue(cashAmount);
		out.writeValue(electronicAmount);
		out.writeValue(discountOnPaymentAmount);
		out.writeValue(ticketsAmount);
		out.writeValue(ticketsCount);
		out.writeValue(deferredReceiptsAmount);
		// Written after deferredReceiptsAmount; the Parcel constructor expects these six at
		// exactly this point.
		out.writeValue(originalBillsCount);
		out.writeValue(originalBillsAmount);
		out.writeValue(originalBillsCanceledCount);
		out.writeValue(originalBillsCanceledAmount);
		out.writeValue(originalInvoicesCanceledCount);
		out.writeValue(originalInvoicesCanceledAmount);
		out.writeValue(idWorkshift);
		out.writeValue(idSalesAccount);
		out.writeValue(idUserApp);
		out.writeValue(idUserFO);
		out.writeValue(referenceDate);
		out.writeValue(date);
		out.writeValue(idDevice);
		out.writeValue(eReconciliationStatus);
		out.writeValue(sdiStatus);
	}

	/**
	 * Getters return the public fields as they are. Nothing is copied or defaulted, so a
	 * never-assigned field comes back as null.
	 */
	@Override
	public String getId() {
		return id;
	}

	@Override
	public Long getNumber() {
		return number;
	}

	@Override
	public String getSerialNumber() {
		return serialNumber;
	}

	@Override
	public DAOReconciliationType getReconciliationType() {
		return reconciliationType;
	}

	/**
	 * Original* getters and plain getters are independent: nothing here derives one group from the
	 * other or keeps them equal.
	 */
	@Override
	public Integer getOriginalReceiptsCount() {
		return originalReceiptsCount;
	}

	@Override
	public BigDecimal getOriginalReceiptsAmount() {
		return originalReceiptsAmount;
	}

	@Override
	public BigDecimal getOriginalNotCashedAmount() {
		return originalNotCashedAmount;
	}

	@Override
	public String getOriginalFirstInvoice() {
		return originalFirstInvoice;
	}

	@Override
	public String getOriginalLastInvoice() {
		return originalLastInvoice;
	}

	@Override
	public Integer getOriginalInvoicesCount() {
		return originalInvoicesCount;
	}

	@Override
	public BigDecimal getOriginalInvoicesFromReceiptsAmount() {
		return originalInvoicesFromReceiptsAmount;
	}

	@Override
	public BigDecimal getOriginalInvoicesAmount() {
		return originalInvoicesAmount;
	}

	@Override
	public Integer getOriginalCreditNotesCount() {
		return originalCreditNotesCount;
	}

	@Override
	public BigDecimal getOriginalCreditNotesAmount() {
		return originalCreditNotesAmount;
	}

	@Override
	public Integer getOriginalReceiptsCanceledCount() {
		return originalReceiptsCanceledCount;
	}

	@Override
	public BigDecimal getOriginalReceiptsCanceledAmount() {
		return originalReceiptsCanceledAmount;
	}

	@Override
	public BigDecimal getOriginalCashAmount() {
		return originalCashAmount;
	}

	@Override
	public BigDecimal getOriginalElectronicAmount() {
		return originalElectronicAmount;
	}

	@Override
	public BigDecimal getOriginalDiscountOnPaymentAmount() {
		return originalDiscountOnPaymentAmount;
	}

	@Override
	public BigDecimal getOriginalTicketsAmount() {
		return originalTicketsAmount;
	}

	@Override
	public Integer getOriginalTicketsCount() {
		return originalTicketsCount;
	}

	@Override
	public BigDecimal getOriginalDeferredReceiptsAmount() {
		return originalDeferredReceiptsAmount;
	}

	@Override
	public Integer getReceiptsCount() {
		return receiptsCount;
	}

	@Override
	public BigDecimal getReceiptsAmount() {
		return receiptsAmount;
	}

	@Override
	public BigDecimal getNotCashedAmount() {
		return notCashedAmount;
	}

	@Override
	public String getFirstInvoice() {
		return firstInvoice;
	}

	@Override
	public String getLastInvoice() {
		return lastInvoice;
	}

	@Override
	public Integer getInvoicesCount() {
		return invoicesCount;
	}

	@Override
	public BigDecimal getInvoicesFromReceiptsAmount() {
		return invoicesFromReceiptsAmount;
	}

	@Override
	public BigDecimal getInvoicesAmount() {
		return invoicesAmount;
	}

	@Override
	public Integer getCreditNotesCount() {
		return creditNotesCount;
	}

	@Override
	public BigDecimal getCreditNotesAmount() {
		return creditNotesAmount;
	}

	@Override
	public Integer getReceiptsCanceledCount() {
		return receiptsCanceledCount;
	}

	@Override
	public BigDecimal getReceiptsCanceledAmount() {
		return receiptsCanceledAmount;
	}

	@Override
	public BigDecimal getCashAmount() {
		return cashAmount;
	}

	@Override
	public BigDecimal getElectronicAmount() {
		return electronicAmount;
	}

	@Override
	public BigDecimal getDiscountOnPaymentAmount() {
		return discountOnPaymentAmount;
	}

	@Override
	public BigDecimal getTicketsAmount() {
		return ticketsAmount;
	}

	@Override
	public Integer getTicketsCount() {
		return ticketsCount;
	}

	@Override
	public BigDecimal getDeferredReceiptsAmount() {
		return deferredReceiptsAmount;
	}

	/**
	 * The bills and invoices-canceled getters exist only in original* form, matching the fields.
	 */
	@Override
	public Integer getOriginalBillsCount() {
		return originalBillsCount;
	}

	@Override
	public BigDecimal getOriginalBillsAmount() {
		return originalBillsAmount;
	}

	@Override
	public Integer getOriginalBillsCanceledCount() {
		return originalBillsCanceledCount;
	}

	@Override
	public BigDecimal getOriginalBillsCanceledAmount() {
		return originalBillsCanceledAmount;
	}

	@Override
	public Integer getOriginalInvoicesCanceledCount() {
		return originalInvoicesCanceledCount;
	}

	@Override
	public BigDecimal getOriginalInvoicesCanceledAmount() {
		return originalInvoicesCanceledAmount;
	}

	@Override
	public String getIdWorkshift() {
		return idWorkshift;
	}

	@Override
	public String getIdSalesAccount() {
		return idSalesAccount;
	}

	@Override
	public String getIdUserApp() {
		return idUserApp;
	}

	@Override
	public Integer getIdUserFO() {
		return idUserFO;
	}

	/**
	 * Both Date getters return the row's own mutable object, so a caller that changes the returned
	 * Date changes the row.
	 */
	@Override
	public Date getReferenceDate() {
		return referenceDate;
	}

	@Override
	public Date getDate() {
		return date;
	}

	@Override
	public Long getIdDevice() {
		return idDevice;
	}

	/**
	 * Returns the stored status, which stays null if it was never assigned or was written as null.
	 */
	@Override
	public DAOEReconciliationStatus getEReconciliationStatus() {
		return eReconciliationStatus;
	}

	@Override
	public DAOSdiStatus getSdiStatus() {
		return sdiStatus;
	}
}
