/*
 * Base settings holding a printer id and a courtesy sentence, both nullable strings, with
 * JSON-annotated getters and fluent setters. Its parcel form is the two strings in that order. The
 * bill and barcode settings subclasses build on this form: they call this writeToParcel before
 * writing their own values, and they read their values after this Parcel constructor has run.
 */
package com.torvifen.fenlevia.bl.documents.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.documents.entity.DocumentSettings;

import org.daltelin.framework.serialization.JSONElement;

public class DocumentSettingsImpl implements DocumentSettings {

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<DocumentSettings> CREATOR = new Parcelable.Creator<DocumentSettings>() {

        @Override
        public DocumentSettings createFromParcel(Parcel in) {
            return new DocumentSettingsImpl(in);
        }

        @Override
        public DocumentSettings[] newArray(int size) {
            return new DocumentSettings[size];
        }

    };

    //region PROPERTIES

    public String idPrinter;
    public String courtesySentence;

    //endregion

    //region CONSTRUCTORS

    public DocumentSettingsImpl() {
        // The explicit nulls match the field defaults. Both non-parcel constructors leave the
        // object with no printer and no sentence set.
        this.idPrinter = null;
        this.courtesySentence = null;
    }

    // Overload used by subclasses that set their own fields explicitly
    public DocumentSettingsImpl(int i) {
        this.idPrinter = null;
        this.courtesySentence = null;
    }

    public DocumentSettingsImpl(Parcel in) {
        // Reads in the order writeToParcel writes, idPrinter and then courtesySentence. Any
        // subclass data follows these two values.
        this.idPrinter = (String) in.readValue(String.class.getClassLoader());
        this.courtesySentence = (String) in.readValue(String.class.getClassLoader());
    }

    //endregion

    //region SETTERS & GETTERS

    @Override
    @JSONElement(name = "idPrinter", type = String.class)
    public String getIdPrinter() {
        return this.idPrinter;
    }

    @Override
    @JSONElement(name = "idPrinter", type = String.class)
    public DocumentSettings setIdPrinter(String idPrinter) {
        this.idPrinter = idPrinter;
        return this;
    }

    @Override
    @JSONElement(name = "courtesySentence", type = String.class)
    public String getCourtesySentence() {
        return this.courtesySentence;
    }

    @Override
    @JSONElement(name = "courtesySentence", type = String.class)
    public DocumentSettings setCourtesySentence(String courtesySentence) {
        this.courtesySentence = courtesySentence;
        return this;
    }

    //endregion

    //region PARCELABLE

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Non-final so subclasses can extend the parcel. They call this first, which keeps the two
        // strings at the start.
        dest.writeValue(this.idPrinter);
        dest.writeValue(this.courtesySentence);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //endregion

}
