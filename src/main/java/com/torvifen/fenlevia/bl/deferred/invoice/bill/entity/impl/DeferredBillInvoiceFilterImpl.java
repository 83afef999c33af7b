/*
 * Holds deferred bill invoice criteria in public fields with getters only, and copies them through
 * an Android Parcel; callers fill it by assigning the fields. The reader and the writer must keep
 * the order id, invoiceLive, idBillInvoice, idReceipt.
 */
package com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.DeferredBillInvoiceFilter;

/**
 * @see DeferredBillInvoiceFilter (a null field does not filter)
 */
public class DeferredBillInvoiceFilterImpl implements DeferredBillInvoiceFilter, Parcelable {
	/**
	 * Typed on the implementation class, unlike the entity creators, so both methods return
	 * DeferredBillInvoiceFilterImpl.
	 */
	public static final Parcelable.Creator<DeferredBillInvoiceFilterImpl> CREATOR = new Parcelable.Creator<DeferredBillInvoiceFilterImpl>() {
		@Override
		public DeferredBillInvoiceFilterImpl createFromParcel(Parcel in) {
			return new DeferredBillInvoiceFilterImpl(in);
		}

		@Override
		public DeferredBillInvoiceFilterImpl[] newArray(int size) {
			return new DeferredBillInvoiceFilterImpl[size];
		}
	};

	public String[] id;
	public Boolean invoiceLive;
	public String[] idBillInvoice;
	public String[] idReceipt;

	public DeferredBillInvoiceFilterImpl() {
	}

	public DeferredBillInvoiceFilterImpl(Parcel in) {
		id = in.createStringArray();
		// invoiceLive is the only single value, read with readValue between the string arrays;
		// null round-trips as null.
		invoiceLive = (Boolean) in.readValue(Boolean.class.getClassLoader());
		idBillInvoice = in.createStringArray();
		idReceipt = in.createStringArray();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeStringArray(id);
		out.writeValue(invoiceLive);
		out.writeStringArray(idBillInvoice);
		out.writeStringArray(idReceipt);
	}

	@Override
	public String[] getId() {
		return id;
	}

	@Override
	public Boolean getInvoiceLive() {
		return invoiceLive;
	}

	@Override
	public String[] getIdBillInvoice() {
		return idBillInvoice;
	}

	@Override
	public String[] getIdReceipt() {
		return idReceipt;
	}
}
