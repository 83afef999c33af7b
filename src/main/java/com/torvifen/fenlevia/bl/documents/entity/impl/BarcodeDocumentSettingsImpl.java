/*
 * Settings type that adds no fields of its own, so its parcel form is only the inherited idPrinter
 * and courtesySentence values, written and read by DocumentSettingsImpl. The CREATOR and both
 * constructors hand the work to the superclass.
 */
package com.torvifen.fenlevia.bl.documents.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.documents.entity.BarcodeDocumentSettings;

public class BarcodeDocumentSettingsImpl extends DocumentSettingsImpl implements BarcodeDocumentSettings {


    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<BarcodeDocumentSettings> CREATOR = new Parcelable.Creator<BarcodeDocumentSettings>() {

        @Override
        public BarcodeDocumentSettings createFromParcel(Parcel in) {
            return new BarcodeDocumentSettingsImpl(in);
        }

        @Override
        public BarcodeDocumentSettings[] newArray(int size) {
            return new BarcodeDocumentSettings[size];
        }

    };

    //region CONSTRUCTORS

    public BarcodeDocumentSettingsImpl() {
    }

    public BarcodeDocumentSettingsImpl(Parcel in) {
        // Reads idPrinter and then courtesySentence. Nothing else is in the parcel for this type.
        super(in);
    }

    //endregion

    //region PARCELABLE

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    //endregion

}
