/*
 * Holds one value of an option: its own id, the owning option id, a raw value and a localized
 * value, a ValueType, a display position, an external id and a local flag, on top of the inherited
 * sync state. The all-arguments constructor fills the eight fields and passes internalId,
 * tsLastUpdate and needsSync upward. For Parcel transport, writeToParcel writes the superclass
 * data and then the eight fields. createFromParcel lets the superclass read first and then reads
 * the same eight fields in the same order.
 */
package com.torvifen.fenlevia.dal.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.DAOOptionValue;
import com.torvifen.fenlevia.dal.items.entity.enumeration.ValueType;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

public class DAOOptionValueImpl extends DAOSynchronizedEntityImpl implements DAOOptionValue {

    public static final Parcelable.Creator<DAOOptionValue> CREATOR = new Parcelable.Creator<DAOOptionValue>() {

        public DAOOptionValue createFromParcel(Parcel parcel) {
            // Superclass values are consumed inside this constructor, so the eight reads that
            // follow line up with the field writes.
            DAOOptionValueImpl daoOptionValue = new DAOOptionValueImpl(parcel);
            daoOptionValue.id = (String) parcel.readValue(String.class.getClassLoader());
            daoOptionValue.idOption = (String) parcel.readValue(String.class.getClassLoader());
            daoOptionValue.value = (String) parcel.readValue(String.class.getClassLoader());
            daoOptionValue.local = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
            // The enum goes through writeValue's Serializable path and comes back as the same
            // constant; a null type stays null.
            daoOptionValue.valueType = (ValueType) parcel.readValue(ValueType.class.getClassLoader());
            // Boxed Integer, so an unset position is preserved as null rather than 0.
            daoOptionValue.position = (Integer) parcel.readValue(Integer.class.getClassLoader());
            daoOptionValue.externalId = (String) parcel.readValue(String.class.getClassLoader());
            daoOptionValue.localizedValue = (String) parcel.readValue(String.class.getClassLoader());
            return daoOptionValue;
        }

        // Typed to the interface, matching CREATOR's generic type.
        public DAOOptionValue[] newArray(int supportedSize) {
            return new DAOOptionValue[supportedSize];
        }

    };
    public String id;
    public String idOption;
    public String value;
    public Boolean local;
    public ValueType valueType;
    public Integer position;
    public String externalId;
    public String localizedValue;

    public DAOOptionValueImpl() {
    }

    public DAOOptionValueImpl(Parcel parcel) {
        super(parcel);
    }

    /**
     * The entity fields come first and the superclass values last, which is the reverse of the
     * parcel layout.
     */
    public DAOOptionValueImpl(String id, String idOption, String value, Boolean local, ValueType valueType, Integer position, String externalId, String localizedValue, Long internalId, Date tsLastUpdate, Boolean needsSync) {
        super(internalId, tsLastUpdate, needsSync);
        this.id = id;
        this.idOption = idOption;
        this.value = value;
        this.local = local;
        this.valueType = valueType;
        this.position = position;
        this.externalId = externalId;
        this.localizedValue = localizedValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Superclass first; the parcel constructor depends on this order.
        super.writeToParcel(parcel, flags);
        parcel.writeValue(this.id);
        parcel.writeValue(this.idOption);
        parcel.writeValue(this.value);
        parcel.writeValue(this.local);
        parcel.writeValue(this.valueType);
        parcel.writeValue(this.position);
        parcel.writeValue(this.externalId);
        // Written last and read last. Any new field goes after this line and after the matching
        // read, or every later cast breaks.
        parcel.writeValue(this.localizedValue);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getIdOption() {
        return this.idOption;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public Boolean getLocal() {
        return this.local;
    }

    @Override
    public ValueType getValueType() {
        return this.valueType;
    }

    @Override
    public Integer getPosition() {
        // May be null when no position was set.
        return this.position;
    }

    @Override
    public String getExternalId() {
        return this.externalId;
    }

    @Override
    public String getLocalizedValue() {
        return this.localizedValue;
    }

}
