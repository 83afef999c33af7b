/*
 * Gives invoice document settings their own Parcelable type without adding any state.
 * writeToParcel and the Parcel constructor just defer to DocumentSettingsImpl, so the Parcel
 * layout is the base layout. CREATOR lets Android rebuild the object as an
 * InvoiceDocumentSettings.
 */
package com.torvifen.fenlevia.bl.documents.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.documents.entity.InvoiceDocumentSettings;

public class InvoiceDocumentSettingsImpl extends DocumentSettingsImpl implements InvoiceDocumentSettings {

	public InvoiceDocumentSettingsImpl() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
	}
	
	@SuppressWarnings("unused")
	public static final Parcelable.Creator<InvoiceDocumentSettings> CREATOR = new Parcelable.Creator<InvoiceDocumentSettings>() {
	    public InvoiceDocumentSettings createFromParcel(Parcel parcel) {
	        return new InvoiceDocumentSettingsImpl(parcel);
	    }

	    public InvoiceDocumentSettings[] newArray(int size) {
	        return new InvoiceDocumentSettings[size];
	    }
	};

	public InvoiceDocumentSettingsImpl(Parcel parcel) {
		super(parcel);
	}
}
