/*
 * Carries three optional lists of ids for selecting deferred invoice bills and moves between
 * components as a Parcelable. The CREATOR calls the Parcel constructor, which reads the three
 * arrays back in the order writeToParcel wrote them.
 */
package com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.DeferredInvoiceBillFilter;

/**
 * @see DeferredInvoiceBillFilter (a null field does not filter)
 */
public class DeferredInvoiceBillFilterImpl implements DeferredInvoiceBillFilter, Parcelable {
	public static final Parcelable.Creator<DeferredInvoiceBillFilterImpl> CREATOR = new Parcelable.Creator<DeferredInvoiceBillFilterImpl>() {
		@Override
		public DeferredInvoiceBillFilterImpl createFromParcel(Parcel in) {
			return new DeferredInvoiceBillFilterImpl(in);
		}

		@Override
		public DeferredInvoiceBillFilterImpl[] newArray(int size) {
			return new DeferredInvoiceBillFilterImpl[size];
		}
	};

	public String[] id;
	public String[] idBill;
	public String[] idInvoice;

	public DeferredInvoiceBillFilterImpl() {
	}

	/**
	 * The three reads must stay in the same order as the writes in writeToParcel; swapping two of
	 * them would silently put bill ids in the invoice slot.
	 */
	public DeferredInvoiceBillFilterImpl(Parcel in) {
		id = in.createStringArray();
		idBill = in.createStringArray();
		idInvoice = in.createStringArray();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// writeStringArray records a null array as null, so a filter with no ids comes back null
		// after the round trip.
		out.writeStringArray(id);
		out.writeStringArray(idBill);
		out.writeStringArray(idInvoice);
	}

	@Override
	public String[] getId() {
		return id;
	}

	@Override
	public String[] getIdBill() {
		return idBill;
	}

	@Override
	public String[] getIdInvoice() {
		return idInvoice;
	}
}
