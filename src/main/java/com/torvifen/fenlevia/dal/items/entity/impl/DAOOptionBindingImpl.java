/*
 * Associates an option id with an item id and a category id, plus a local flag, a DAOBindingType
 * and an ordering position, and serialises the record through Android's Parcel. The full
 * constructor sets all seven fields and passes internalId, tsLastUpdate and needsSync to the
 * superclass. The parcel path lets the superclass read its data first and then fills the fields in
 * the order writeToParcel emits them. Nothing here checks which of idItem and idCategory is set,
 * so either or both may be null.
 */
package com.torvifen.fenlevia.dal.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.DAOOptionBinding;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOBindingType;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

public class DAOOptionBindingImpl extends DAOSynchronizedEntityImpl implements DAOOptionBinding {

    public static final Parcelable.Creator<DAOOptionBinding> CREATOR = new Parcelable.Creator<DAOOptionBinding>() {

        public DAOOptionBinding createFromParcel(Parcel parcel) {
            // The superclass reads its values inside this constructor, so the seven reads below
            // see only this class's data.
            DAOOptionBindingImpl daoOptionBinding = new DAOOptionBindingImpl(parcel);
            daoOptionBinding.id = (String) parcel.readValue(String.class.getClassLoader());
            daoOptionBinding.idItem = (String) parcel.readValue(String.class.getClassLoader());
            daoOptionBinding.idCategory = (String) parcel.readValue(String.class.getClassLoader());
            daoOptionBinding.idOption = (String) parcel.readValue(String.class.getClassLoader());
            daoOptionBinding.local = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
            // An enum is Serializable, so writeValue serialises it and readValue returns the
            // matching constant, or null if none was written.
            daoOptionBinding.bindingType = (DAOBindingType) parcel.readValue(DAOBindingType.class.getClassLoader());
            // Read as a boxed Integer, so an unset position stays null instead of becoming 0.
            daoOptionBinding.position = (Integer) parcel.readValue(Integer.class.getClassLoader());
            return daoOptionBinding;
        }

        // Array factory required by Parcelable.Creator, typed to the interface.
        public DAOOptionBinding[] newArray(int supportedSize) {
            return new DAOOptionBinding[supportedSize];
        }

    };
    public String id;
    public String idItem;
    public String idCategory;
    public String idOption;
    public Boolean local;
    public DAOBindingType bindingType;
    public Integer position;

    public DAOOptionBindingImpl() {
    }

    public DAOOptionBindingImpl(Parcel parcel) {
        super(parcel);
    }

    /**
     * The argument order differs from the parcel order: entity fields come first, then the three
     * superclass values.
     */
    public DAOOptionBindingImpl(String id, String idItem, String idCategory, String idOption, Boolean local, DAOBindingType bindingType, Integer position, Long internalId, Date tsLastUpdate, Boolean needsSync) {
        super(internalId, tsLastUpdate, needsSync);
        this.id = id;
        this.idItem = idItem;
        this.idCategory = idCategory;
        this.idOption = idOption;
        this.local = local;
        this.bindingType = bindingType;
        this.position = position;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Superclass first, then the fields in exactly the order createFromParcel casts them; if
        // two writes of different types are swapped, the read side throws ClassCastException.
        super.writeToParcel(parcel, flags);
        parcel.writeValue(this.id);
        parcel.writeValue(this.idItem);
        parcel.writeValue(this.idCategory);
        parcel.writeValue(this.idOption);
        parcel.writeValue(this.local);
        parcel.writeValue(this.bindingType);
        parcel.writeValue(this.position);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are parcelled.
        return 0;
    }

    @Override
    public String getId() {
        return this.id;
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
    public String getIdOption() {
        return this.idOption;
    }

    @Override
    public Boolean getLocal() {
        return this.local;
    }

    @Override
    public DAOBindingType getBindingType() {
        return this.bindingType;
    }

    @Override
    public Integer getPosition() {
        // Boxed, so callers must allow for null when no position was set, for example after the
        // no-argument constructor.
        return this.position;
    }
}
