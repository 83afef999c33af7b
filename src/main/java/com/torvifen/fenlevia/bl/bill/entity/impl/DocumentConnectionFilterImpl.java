/*
 * Carries five optional id arrays through an Android Parcel. Unlike the other entities here, it
 * implements Parcelable directly and has no accessors, so callers read and write the public
 * arrays.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Filter on document connections by their ids and by the documents they link; a null field does
 * not filter.
 */
public class DocumentConnectionFilterImpl implements Parcelable {
	/**
	 * Typed to the class itself, because no interface stands in between.
	 */
	public static final Parcelable.Creator<DocumentConnectionFilterImpl> CREATOR = new Parcelable.Creator<DocumentConnectionFilterImpl>() {
		@Override
		public DocumentConnectionFilterImpl createFromParcel(Parcel in) {
			return new DocumentConnectionFilterImpl(in);
		}

		@Override
		public DocumentConnectionFilterImpl[] newArray(int size) {
			return new DocumentConnectionFilterImpl[size];
		}
	};

	public String[] ids;
	public String[] idsBill;
	public String[] idsPurchaseDocument;
	public String[] idsBillSource;
	public String[] idsPurchaseDocumentSource;

	public DocumentConnectionFilterImpl() {
	}

	/**
	 * createStringArray returns null when writeStringArray was given null, so an unset array stays
	 * null. The five reads follow the write order exactly.
	 */
	public DocumentConnectionFilterImpl(Parcel in) {
		ids = in.createStringArray();
		idsBill = in.createStringArray();
		idsPurchaseDocument = in.createStringArray();
		idsBillSource = in.createStringArray();
		idsPurchaseDocumentSource = in.createStringArray();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeStringArray(ids);
		out.writeStringArray(idsBill);
		out.writeStringArray(idsPurchaseDocument);
		out.writeStringArray(idsBillSource);
		out.writeStringArray(idsPurchaseDocumentSource);
	}
}
