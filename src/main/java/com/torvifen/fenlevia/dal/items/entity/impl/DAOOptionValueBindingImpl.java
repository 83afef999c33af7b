/*
 * Links an option value id to an item id and a category id, with local and isDefault flags and the
 * sync state inherited from DAOSynchronizedEntityImpl. The object travels between Android
 * components as a Parcelable. writeToParcel emits the superclass data and then six values. CREATOR
 * rebuilds the object by letting the superclass read its part and then reading the six values back
 * in the same order.
 */
package com.torvifen.fenlevia.dal.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.DAOOptionValueBinding;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

public class DAOOptionValueBindingImpl extends DAOSynchronizedEntityImpl implements DAOOptionValueBinding {

    public static final Parcelable.Creator<DAOOptionValueBinding> CREATOR = new Parcelable.Creator<DAOOptionValueBinding>() {

        public DAOOptionValueBinding createFromParcel(Parcel parcel) {
            // The parcel constructor reads the superclass portion first, so the six reads below
            // start on this class's values.
            DAOOptionValueBindingImpl daoOptionValueBinding = new DAOOptionValueBindingImpl(parcel);
            daoOptionValueBinding.id = (String) parcel.readValue(String.class.getClassLoader());
            daoOptionValueBinding.idOptionValue = (String) parcel.readValue(String.class.getClassLoader());
            daoOptionValueBinding.idItem = (String) parcel.readValue(String.class.getClassLoader());
            daoOptionValueBinding.idCategory = (String) parcel.readValue(String.class.getClassLoader());
            daoOptionValueBinding.local = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
            // A boxed Boolean: a null written by writeValue reads back as null, not false, so
            // check before unboxing.
            daoOptionValueBinding.isDefault = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
            return daoOptionValueBinding;
        }

        // Array factory required by Parcelable.Creator.
        public DAOOptionValueBinding[] newArray(int supportedSize) {
            return new DAOOptionValueBinding[supportedSize];
        }

    };
    public String id;
    public String idOptionValue;
    public String idItem;
    public String idCategory;
    public Boolean local;
    public Boolean isDefault;

    public DAOOptionValueBindingImpl() {
    }

    public DAOOptionValueBindingImpl(Parcel parcel) {
        super(parcel);
    }

    /**
     * All six fields come from the arguments; the last three go to the superclass.
     */
    public DAOOptionValueBindingImpl(String id, String idOptionValue, String idItem, String idCategory, Boolean local,Boolean isDefault, Long internalId, Date tsLastUpdate, Boolean needsSync) {
        super(internalId, tsLastUpdate, needsSync);
        this.id = id;
        this.idOptionValue = idOptionValue;
        this.idItem = idItem;
        this.idCategory = idCategory;
        this.local = local;
        this.isDefault = isDefault;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Must run before the field writes, because the parcel constructor reads the superclass
        // data before any field here.
        super.writeToParcel(parcel, flags);
        parcel.writeValue(this.id);
        parcel.writeValue(this.idOptionValue);
        parcel.writeValue(this.idItem);
        parcel.writeValue(this.idCategory);
        parcel.writeValue(this.local);
        // The last value written. A later field should be appended after it and read after
        // isDefault in createFromParcel.
        parcel.writeValue(this.isDefault);
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled.
        return 0;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getIdOptionValue() {
        return this.idOptionValue;
    }

    @Override
    public String getIdItem() {
        return this.idItem;
    }

    @Override
    public String getIdCategory() {
        return this.idCategory;
    }

    @Override
    public Boolean getLocal() {
        return this.local;
    }

    @Override
    public Boolean getIsDefault() {
        return this.isDefault;
    }
}
