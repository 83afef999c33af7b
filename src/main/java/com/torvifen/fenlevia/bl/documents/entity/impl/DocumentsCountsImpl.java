/*
 * Carries per-period document figures on top of the synchronization fields of
 * SynchronizedEntityImpl: a year, a month and thirteen more Integer values named for sale and
 * purchase documents. Each value has a getter and a chained setter that share one JSON name, and
 * the whole object travels through a Parcel. writeToParcel and the Parcel constructor form one
 * fixed layout: base fields first, then the fifteen Integers in one order. Any added field must go
 * in the same place on both sides. Every value is a boxed Integer and may be null.
 */
package com.torvifen.fenlevia.bl.documents.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.documents.entity.DocumentsCounts;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class DocumentsCountsImpl extends SynchronizedEntityImpl implements DocumentsCounts {

	/**
	 * Year and month sit first in the Parcel layout, ahead of the thirteen counts.
	 */
	private Integer mYear;
	private Integer mMonth;
	private Integer mSaleDeferredInvoices;
	private Integer mSaleInvoices;
	private Integer mSaleReceipts;
	private Integer mSaleBills;
	private Integer mSaleReceiptForDeferredInvoices;
	private Integer mSaleCreditNotes;
	private Integer mSaleOrders;
	private Integer mSaleDdts;
	private Integer mSaleQuotations;
	private Integer mPurchaseInvoices;
	private Integer mPurchaseOrders;
	private Integer mPurchaseDdts;
	private Integer mSaleDocumentsDelta;
	
	/**
	 * Leaves all fifteen Integer fields null; fill them through the chained setters.
	 */
	public DocumentsCountsImpl() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Each getter shares its JSON name with the matching setter below, here "year", so both
	 * accessors of one field map to the same key.
	 */
	@Override
	@JSONElement(name = "year", type = Integer.class)
	public Integer getYear() {
		return this.mYear;
	}

	@Override
	@JSONElement(name = "month", type = Integer.class)
	public Integer getMonth() {
		return this.mMonth;
	}

	@Override
	@JSONElement(name = "saleDeferredInvoices", type = Integer.class)
	public Integer getSaleDeferredInvoices() {
		return this.mSaleDeferredInvoices;
	}

	@Override
	@JSONElement(name = "saleInvoices", type = Integer.class)
	public Integer getSaleInvoices() {
		return this.mSaleInvoices;
	}

	@Override
	@JSONElement(name = "saleReceipts", type = Integer.class)
	public Integer getSaleReceipts() {
		return this.mSaleReceipts;
	}

	@Override
	@JSONElement(name = "saleBills", type = Integer.class)
	public Integer getSaleBills() {
		return this.mSaleBills;
	}

	@Override
	@JSONElement(name = "saleReceiptForDeferredInvoices", type = Integer.class)
	public Integer getSaleReceiptForDeferredInvoices() {
		return this.mSaleReceiptForDeferredInvoices;
	}

	@Override
	@JSONElement(name = "saleCreditNotes", type = Integer.class)
	public Integer getSaleCreditNotes() {
		return this.mSaleCreditNotes;
	}

	@Override
	@JSONElement(name = "saleOrders", type = Integer.class)
	public Integer getSaleOrders() {
		return this.mSaleOrders;
	}

	@Override
	@JSONElement(name = "saleDdts", type = Integer.class)
	public Integer getSaleDdts() {
		return this.mSaleDdts;
	}

	@Override
	@JSONElement(name = "saleQuotations", type = Integer.class)
	public Integer getSaleQuotations() {
		return this.mSaleQuotations;
	}

	@Override
	@JSONElement(name = "purchaseInvoices", type = Integer.class)
	public Integer getPurchaseInvoices() {
		return this.mPurchaseInvoices;
	}

	@Override
	@JSONElement(name = "purchaseOrders", type = Integer.class)
	public Integer getPurchaseOrders() {
		return this.mPurchaseOrders;
	}

	@Override
	@JSONElement(name = "purchaseDdts", type = Integer.class)
	public Integer getPurchaseDdts() {
		return this.mPurchaseDdts;
	}

	/**
	 * Returns the stored value unchanged; nothing in this class derives it from the other counts.
	 */
	@Override
	@JSONElement(name = "saleDocumentsDelta", type = Integer.class)
	public Integer getSaleDocumentsDelta() {
		return this.mSaleDocumentsDelta;
	}

	/**
	 * Setters return this, typed as DocumentsCounts, so calls chain, as in
	 * counts.setYear(y).setMonth(m).setSaleInvoices(n). They accept null and do no range check, so
	 * a month of 13 or a negative count is stored as is.
	 */
	@Override
	@JSONElement(name = "year", type = Integer.class)
	public DocumentsCounts setYear(Integer year) {
		this.mYear = year;
		return this;
	}

	@Override
	@JSONElement(name = "month", type = Integer.class)
	public DocumentsCounts setMonth(Integer month) {
		this.mMonth = month;
		return this;
	}

	@Override
	@JSONElement(name = "saleDeferredInvoices", type = Integer.class)
	public DocumentsCounts setSaleDeferredInvoices(Integer saleDeferredInvoices) {
		this.mSaleDeferredInvoices = saleDeferredInvoices;
		return this;
	}

	@Override
	@JSONElement(name = "saleInvoices", type = Integer.class)
	public DocumentsCounts setSaleInvoices(Integer saleInvoices) {
		this.mSaleInvoices = saleInvoices;
		return this;
	}

	@Override
	@JSONElement(name = "saleReceipts", type = Integer.class)
	public DocumentsCounts setSaleReceipts(Integer saleReceipts) {
		this.mSaleReceipts = saleReceipts;
		return this;
	}

	@Override
	@JSONElement(name = "saleBills", type = Integer.class)
	public DocumentsCounts setSaleBills(Integer saleBills) {
		this.mSaleBills = saleBills;
		return this;
	}

	@Override
	@JSONElement(name = "saleReceiptForDeferredInvoices", type = Integer.class)
	public DocumentsCounts setSaleReceiptForDeferredInvoices(Integer saleReceiptForDeferredInvoices) {
		this.mSaleReceiptForDeferredInvoices = saleReceiptForDeferredInvoices;
		return this;
	}

	@Override
	@JSONElement(name = "saleCreditNotes", type = Integer.class)
	public DocumentsCounts setSaleCreditNotes(Integer saleCreditNotes) {
		this.mSaleCreditNotes = saleCreditNotes;
		return this;
	}

	@Override
	@JSONElement(name = "saleOrders", type = Integer.class)
	public DocumentsCounts setSaleOrders(Integer saleOrders) {
		this.mSaleOrders = saleOrders;
		return this;
	}

	@Override
	@JSONElement(name = "saleDdts", type = Integer.class)
	public DocumentsCounts setSaleDdts(Integer saleDdts) {
		this.mSaleDdts = saleDdts;
		return this;
	}

	@Override
	@JSONElement(name = "saleQuotations", type = Integer.class)
	public DocumentsCounts setSaleQuotations(Integer saleQuotations) {
		this.mSaleQuotations = saleQuotations;
		return this;
	}

	@Override
	@JSONElement(name = "purchaseInvoices", type = Integer.class)
	public DocumentsCounts setPurchaseInvoices(Integer purchaseInvoices) {
		this.mPurchaseInvoices = purchaseInvoices;
		return this;
	}

	@Override
	@JSONElement(name = "purchaseOrders", type = Integer.class)
	public DocumentsCounts setPurchaseOrders(Integer purchaseOrders) {
		this.mPurchaseOrders = purchaseOrders;
		return this;
	}

	@Override
	@JSONElement(name = "purchaseDdts", type = Integer.class)
	public DocumentsCounts setPurchaseDdts(Integer purchaseDdts) {
		this.mPurchaseDdts = purchaseDdts;
		return this;
	}

	/**
	 * Stored as given, like the other counts; no code here keeps it in step with them.
	 */
	@Override
	@JSONElement(name = "saleDocumentsDelta", type = Integer.class)
	public DocumentsCounts setSaleDocumentsDelta(Integer saleDocumentsDelta) {
		this.mSaleDocumentsDelta = saleDocumentsDelta;
		return this;
	}

	/**
	 * Writes the layout that the Parcel constructor reads: base fields, then year, month and the
	 * thirteen counts.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Must come first, since DocumentsCountsImpl(Parcel) calls super(parcel) before reading
		// any count; writing the counts before the base fields would make each side read the
		// other's bytes.
		super.writeToParcel(parcel, flags);
		
		// writeValue tags each entry with its type, so a null count is written as a null entry and
		// comes back as null rather than 0.
		parcel.writeValue(this.mYear);
		parcel.writeValue(this.mMonth);
		parcel.writeValue(this.mSaleDeferredInvoices);
		parcel.writeValue(this.mSaleInvoices);
		parcel.writeValue(this.mSaleReceipts);
		parcel.writeValue(this.mSaleBills);
		parcel.writeValue(this.mSaleReceiptForDeferredInvoices);
		parcel.writeValue(this.mSaleCreditNotes);
		parcel.writeValue(this.mSaleOrders);
		parcel.writeValue(this.mSaleDdts);
		parcel.writeValue(this.mSaleQuotations);
		parcel.writeValue(this.mPurchaseInvoices);
		parcel.writeValue(this.mPurchaseOrders);
		parcel.writeValue(this.mPurchaseDdts);
		// Fifteenth and last value; a new field added after it must also be read after
		// mSaleDocumentsDelta in the Parcel constructor.
		parcel.writeValue(this.mSaleDocumentsDelta);
	}
	
	/**
	 * Rebuilds instances through the Parcel constructor, so the read order lives in one place.
	 */
	@SuppressWarnings("unused")
	public static final Parcelable.Creator<DocumentsCounts> CREATOR = new Parcelable.Creator<DocumentsCounts>() {
	    public DocumentsCounts createFromParcel(Parcel parcel) {
	        return new DocumentsCountsImpl(parcel);
	    }

	    // Returns an array of the interface type with every slot null.
	    public DocumentsCounts[] newArray(int size) {
	        return new DocumentsCounts[size];
	    }
	};

	/**
	 * Hands id, timeStamp, scheduledForDeletion, remoteId and remoteUUID to the base class and
	 * stores the fifteen counts without checks. The argument list puts the counts before the base
	 * values, the reverse of the Parcel layout, so positional calls must follow this signature,
	 * not the write order.
	 */
	public DocumentsCountsImpl(Integer year, Integer month, Integer saleDeferredInvoices, Integer saleInvoices, Integer saleReceipts, Integer saleBills, Integer saleReceiptForDeferredInvoices, Integer saleCreditNotes, Integer saleOrders, Integer saleDdts, Integer saleQuotations, Integer purchaseInvoices, Integer purchaseOrders, Integer purchaseDdts, Integer saleDocumentsDelta, Long id, Date timeStamp, Boolean scheduledForDeletion, Long remoteId, String remoteUUID) {
		super(id, timeStamp, scheduledForDeletion, remoteId, remoteUUID);
		this.mYear = year;
		this.mMonth = month;
		this.mSaleDeferredInvoices = saleDeferredInvoices;
		this.mSaleInvoices = saleInvoices;
		this.mSaleReceipts = saleReceipts;
		this.mSaleBills = saleBills;
		this.mSaleReceiptForDeferredInvoices = saleReceiptForDeferredInvoices;
		this.mSaleCreditNotes = saleCreditNotes;
		this.mSaleOrders = saleOrders;
		this.mSaleDdts = saleDdts;
		this.mSaleQuotations = saleQuotations;
		this.mPurchaseInvoices = purchaseInvoices;
		this.mPurchaseOrders = purchaseOrders;
		this.mPurchaseDdts = purchaseDdts;
		this.mSaleDocumentsDelta = saleDocumentsDelta;
	}

	/**
	 * Reads in exactly the order writeToParcel wrote; super(parcel) consumes the base fields, so
	 * the first readValue lands on the year.
	 */
	public DocumentsCountsImpl(Parcel parcel) {
		super(parcel);
		
		// Example: an object with year set and month null is written as an Integer entry and then
		// a null entry, and these two lines restore the same Integer and null. If the layout
		// shifted and a non-Integer value landed here, the cast would throw ClassCastException.
		this.mYear = (Integer)parcel.readValue(Integer.class.getClassLoader());
		this.mMonth = (Integer)parcel.readValue(Integer.class.getClassLoader());
		this.mSaleDeferredInvoices = (Integer)parcel.readValue(Integer.class.getClassLoader());
		this.mSaleInvoices = (Integer)parcel.readValue(Integer.class.getClassLoader());
		this.mSaleReceipts = (Integer)parcel.readValue(Integer.class.getClassLoader());
		this.mSaleBills = (Integer)parcel.readValue(Integer.class.getClassLoader());
		this.mSaleReceiptForDeferredInvoices = (Integer)parcel.readValue(Integer.class.getClassLoader());
		this.mSaleCreditNotes = (Integer)parcel.readValue(Integer.class.getClassLoader());
		this.mSaleOrders = (Integer)parcel.readValue(Integer.class.getClassLoader());
		this.mSaleDdts = (Integer)parcel.readValue(Integer.class.getClassLoader());
		this.mSaleQuotations = (Integer)parcel.readValue(Integer.class.getClassLoader());
		this.mPurchaseInvoices = (Integer)parcel.readValue(Integer.class.getClassLoader());
		this.mPurchaseOrders = (Integer)parcel.readValue(Integer.class.getClassLoader());
		this.mPurchaseDdts = (Integer)parcel.readValue(Integer.class.getClassLoader());
		// The final read; after it the Parcel position sits just past this object's data.
		this.mSaleDocumentsDelta = (Integer)parcel.readValue(Integer.class.getClassLoader());
	}


}
