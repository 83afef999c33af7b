/*
 * Holds one option value: its option id, the value text, a ValueType, a position, an embedded
 * Option, its own external id and localized text, all on top of the fields kept by
 * SynchronizedEntityImpl. Each getter and setter pair carries a matching JSONElement name and
 * type, and nested types are named by concrete class: OptionImpl, and LocalizedStringImpl elements
 * in an ArrayList. Setters return this for chaining. Parceling writes the base fields first
 * through super, then these nine fields, and the Parcel constructor reads them back in that same
 * order.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Option;
import com.torvifen.fenlevia.bl.items.entity.OptionValue;
import com.torvifen.fenlevia.bl.items.entity.enumeration.ValueType;
import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.locale.entity.impl.LocalizedStringImpl;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class OptionValueImpl extends SynchronizedEntityImpl implements OptionValue {
    private String mIdOption;
    private String mValue;
    private Boolean mLocal;
    private ValueType mValueType;
    private Integer mPosition;
    private Option mOption;
    /**
     * Kept in this class and written to the parcel separately from the external id that the full
     * constructor passes to the base class.
     */
    private String mExternalId;
    private String mLocalizedValue;
    /**
     * A list of LocalizedString entries, kept as given, alongside the single string in
     * mLocalizedValue.
     */
    private List<LocalizedString> mLocalizedValues;

    /**
     * Leaves every field of this class null.
     */
    public OptionValueImpl() {
    }

    @JSONElement(type = String.class, name = "idOption")
    @Override
    public String getIdOption() {
        return mIdOption;
    }

    @JSONElement(type = String.class, name = "idOption")
    @Override
    public OptionValue setIdOption(String idOption) {
        mIdOption = idOption;
        return this;
    }

    @JSONElement(type = String.class, name = "value")
    @Override
    public String getValue() {
        return mValue;
    }

    @JSONElement(type = String.class, name = "value")
    @Override
    public OptionValue setValue(String value) {
        mValue = value;
        return this;
    }

    @JSONElement(type = Boolean.class, name = "local")
    @Override
    public Boolean getLocal() {
        return mLocal;
    }

    @JSONElement(type = Boolean.class, name = "local")
    @Override
    public OptionValue setLocal(Boolean local) {
        mLocal = local;
        return this;
    }

    @JSONElement(type = ValueType.class, name = "valueType")
    @Override
    public ValueType getValueType() {
        return mValueType;
    }

    @JSONElement(type = ValueType.class, name = "valueType")
    @Override
    public OptionValue setValueType(ValueType valueType) {
        mValueType = valueType;
        return this;
    }

    @JSONElement(type = Integer.class, name = "position")
    @Override
    public Integer getPosition() {
        return mPosition;
    }

    @JSONElement(type = Integer.class, name = "position")
    @Override
    public OptionValue setPosition(Integer position) {
        mPosition = position;
        return this;
    }

    /**
     * The annotation names OptionImpl so a concrete class can be built for the nested option,
     * while the getter exposes the Option interface.
     */
    @JSONElement(type = OptionImpl.class, name = "option")
    @Override
    public Option getOption() {
        return mOption;
    }

    @JSONElement(type = OptionImpl.class, name = "option")
    @Override
    public OptionValue setOption(Option option) {
        mOption = option;
        return this;
    }

    @JSONElement(type = String.class, name = "externalId")
    @Override
    public String getExternalId() {
        return mExternalId;
    }

    @JSONElement(type = String.class, name = "externalId")
    @Override
    public OptionValue setExternalId(String externalId) {
        mExternalId = externalId;
        return this;
    }

    @JSONElement(type = String.class, name = "localizedValue")
    @Override
    public String getLocalizedValue() {
        return mLocalizedValue;
    }

    @JSONElement(type = String.class, name = "localizedValue")
    @Override
    public OptionValue setLocalizedValue(String localizedValue) {
        mLocalizedValue = localizedValue;
        return this;
    }

    /**
     * The annotation describes an ArrayList of LocalizedStringImpl; parcel reading builds a
     * LinkedList instead.
     */
    @JSONElement(type = ArrayList.class, name = "localizedValues", generic = LocalizedStringImpl.class)
    @Override
    public List<LocalizedString> getLocalizedValues() {
        return mLocalizedValues;
    }

    @JSONElement(type = ArrayList.class, name = "localizedValues", generic = LocalizedStringImpl.class)
    @Override
    public OptionValue setLocalizedValues(List<LocalizedString> localizedValues) {
        mLocalizedValues = localizedValues;
        return this;
    }

    /**
     * Takes two external ids: externalId sets mExternalId here, and externalId1 goes to the base
     * constructor together with id, serverTimestamp, deleted and clock. Swapping the two arguments
     * compiles silently because both are Strings.
     */
    public OptionValueImpl(String idOption, String value, Boolean local, ValueType valueType, Integer position, Option option, String externalId, String localizedValue, List<LocalizedString> localizedValues, Long id, Date serverTimestamp, Boolean deleted, Long clock, String externalId1) {
        super(id, serverTimestamp, deleted, clock, externalId1);
        mIdOption = idOption;
        mValue = value;
        mLocal = local;
        mValueType = valueType;
        mPosition = position;
        mOption = option;
        mExternalId = externalId;
        mLocalizedValue = localizedValue;
        mLocalizedValues = localizedValues;
    }

    public OptionValueImpl(Parcel in) {
        // Must come first because writeToParcel writes the base fields before this class's fields.
        super(in);
        mIdOption = (String) in.readValue(String.class.getClassLoader());
        mValue = (String) in.readValue(String.class.getClassLoader());
        mLocal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The enum is written through writeValue, which parcels it as a Serializable, and the cast
        // restores the ValueType constant.
        mValueType = (ValueType) in.readValue(ValueType.class.getClassLoader());
        mPosition = (Integer) in.readValue(Integer.class.getClassLoader());
        mOption = (Option) in.readValue(Option.class.getClassLoader());
        mExternalId = (String) in.readValue(String.class.getClassLoader());
        mLocalizedValue = (String) in.readValue(String.class.getClassLoader());
        int _mLocalizedValuesSize = in.readInt();
        // A negative size, written for a null list, leaves mLocalizedValues null; otherwise a
        // LinkedList is filled, so size 0 gives an empty list.
        if (_mLocalizedValuesSize >= 0) {
            mLocalizedValues = new LinkedList<>();
            for (int _i = 0; _i < _mLocalizedValuesSize; _i++) {
                mLocalizedValues.add((LocalizedString) in.readValue(LocalizedString.class.getClassLoader()));
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, matching super(in) in the Parcel constructor; reordering either
        // side shifts every later read.
        super.writeToParcel(dest, flags);
        dest.writeValue(mIdOption);
        dest.writeValue(mValue);
        dest.writeValue(mLocal);
        dest.writeValue(mValueType);
        dest.writeValue(mPosition);
        dest.writeValue(mOption);
        dest.writeValue(mExternalId);
        dest.writeValue(mLocalizedValue);
        if (mLocalizedValues != null) {
            dest.writeInt(mLocalizedValues.size());
            for (LocalizedString _i : mLocalizedValues) {
                dest.writeValue(_i);
            }
        } else {
            // -1 marks a null list, distinct from the 0 written for an empty one.
            dest.writeInt(-1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to the Parcel constructor, so the field order is defined in one place.
     */
    public static final Parcelable.Creator<OptionValue> CREATOR = new Parcelable.Creator() {
        @Override
        public OptionValue createFromParcel(Parcel in) {
            return new OptionValueImpl(in);
        }

        @Override
        public OptionValue[] newArray(int size) {
            return new OptionValue[size];
        }
    };

}
