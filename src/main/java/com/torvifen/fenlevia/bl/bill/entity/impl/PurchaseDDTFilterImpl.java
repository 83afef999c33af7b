/*
 * Carries two optional string-array filters: its own ids and purchase document ids. It moves them
 * across a Parcel by writing each array as its length followed by its elements, or as -1 when the
 * array is null. createFromParcel reads the two arrays back in that same order.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.PurchaseDDTFilter;

public class PurchaseDDTFilterImpl implements PurchaseDDTFilter {

	public static final Parcelable.Creator<PurchaseDDTFilter> CREATOR = new Parcelable.Creator<PurchaseDDTFilter>() {
		@Override
		public PurchaseDDTFilter createFromParcel(Parcel in) {
			// The fields start as null, so a -1 length leaves the matching array null, while a
			// length of 0 gives an empty array.
			PurchaseDDTFilterImpl PurchaseDDTFilterImpl = new PurchaseDDTFilterImpl();
			int idsSize = in.readInt();
			if (idsSize >= 0){
				PurchaseDDTFilterImpl.ids = new String[idsSize];
				for( int i=0; i<idsSize; i++){
					PurchaseDDTFilterImpl.ids[i] = (String)in.readValue(String.class.getClassLoader());
				}
			}

			int purchaseDocumentIdsSize = in.readInt();
			if (purchaseDocumentIdsSize >= 0){
				PurchaseDDTFilterImpl.purchaseDocumentIds = new String[purchaseDocumentIdsSize];
				for( int i=0; i<purchaseDocumentIdsSize; i++){
					PurchaseDDTFilterImpl.purchaseDocumentIds[i] = (String)in.readValue(String.class.getClassLoader());
				}
			}

			return PurchaseDDTFilterImpl;
		}

		@Override
		public PurchaseDDTFilter[] newArray(int size) {
			return new PurchaseDDTFilter[size];
		}
	};

	public String[]	ids;
	public String[]	purchaseDocumentIds;

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) { 
		// For an ids array of length 2, this writes 2 and then two values. A null element inside
		// the array is written and read back as null.
		if (ids != null) {
			dest.writeInt(ids.length);
			for( String value:ids ) {
				dest.writeValue(value);
			}
		} else {
			dest.writeInt(-1);
		}

		if (purchaseDocumentIds != null) {
			dest.writeInt(purchaseDocumentIds.length);
			for( String value:purchaseDocumentIds ) {
				dest.writeValue(value);
			}
		} else {
			dest.writeInt(-1);
		}
	}

	/**
	 * Returns the internal array itself, so any change made through it alters the filter.
	 * getIdPurchaseDocument behaves the same way.
	 */
	@Override
	public final String[] getId() {
		return this.ids;
	}

	@Override
	public final String[] getIdPurchaseDocument() {
		return this.purchaseDocumentIds;
	}

}
