/*
 * Mutable localized string row that adds a public id, locale and value to what
 * DAOSynchronizedEntityImpl holds. It round-trips through a Parcel: writeToParcel calls
 * super.writeToParcel and then writes the three strings, and CREATOR builds the row through the
 * Parcel constructor, which hands the Parcel to the base class, before reading the strings back in
 * the same order. A new field must go in at the same position on both sides.
 */
package com.torvifen.fenlevia.dal.locale.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.locale.entity.DAOLocalizedString;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOLocalizedString
 */
public class DAOLocalizedStringImpl extends DAOSynchronizedEntityImpl implements DAOLocalizedString {

    public String id;
    public String locale;
    public String value;

    public DAOLocalizedStringImpl() {
    }

    /**
     * The Parcel goes to the base class only; the three strings stay null until createFromParcel
     * reads them right after.
     */
    public DAOLocalizedStringImpl(Parcel in) {
        super(in);
    }

    public DAOLocalizedStringImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getLocale() {
        return locale;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order id, locale, value must match the reads in createFromParcel; writeValue also
        // records a null, so a null string comes back as null.
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(locale);
        out.writeValue(value);
    }

    public static final Parcelable.Creator<DAOLocalizedString> CREATOR = new Parcelable.Creator<DAOLocalizedString>() {
        public DAOLocalizedStringImpl createFromParcel(Parcel in) {
            DAOLocalizedStringImpl row = new DAOLocalizedStringImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.locale = (String) in.readValue(String.class.getClassLoader());
            row.value = (String) in.readValue(String.class.getClassLoader());
            return row;
        }

        public DAOLocalizedString[] newArray(int size) {
            return new DAOLocalizedString[size];
        }
    };
}
