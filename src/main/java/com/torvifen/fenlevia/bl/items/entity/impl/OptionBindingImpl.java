/*
 * Synced binding of an option group to an item or a category, with a binding type, a position and
 * the option object itself. Values come in through chaining setters or the JSON names the
 * annotations declare, and they leave as JSON or as a parcel. The parcel constructor and
 * writeToParcel must walk the same fields in the same order, after the parent's sync state. The
 * CREATOR rebuilds instances through that constructor.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Option;
import com.torvifen.fenlevia.bl.items.entity.OptionBinding;
import com.torvifen.fenlevia.bl.items.entity.enumeration.BindingType;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Synced option binding. The parcel holds the sync state first, then the fields in declaration
 * order.
 */
public class OptionBindingImpl extends SynchronizedEntityImpl implements OptionBinding {

    /**
     * Item and category ids sit side by side, and nothing here requires either one to be set.
     */
    private String mIdItem;
    private String mIdCategory;
    private String mIdOption;
    private Boolean mLocal;
    /**
     * Enum value, written to the parcel with writeValue, which stores an enum as a Serializable.
     */
    private BindingType mBindingType;
    private Integer mPosition;
    /**
     * Nested option group, kept beside mIdOption; setting one never changes the other.
     */
    private Option mOption;

    /**
     * Leaves every field null until the setters fill them.
     */
    public OptionBindingImpl() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them,
     * after the sync state that super(in) reads.
     */
    public OptionBindingImpl(Parcel in) {
        // Must run first, because the parent wrote its sync state ahead of these fields.
        super(in);
        mIdItem = (String) in.readValue(String.class.getClassLoader());
        mIdCategory = (String) in.readValue(String.class.getClassLoader());
        mIdOption = (String) in.readValue(String.class.getClassLoader());
        mLocal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mBindingType = (BindingType) in.readValue(BindingType.class.getClassLoader());
        mPosition = (Integer) in.readValue(Integer.class.getClassLoader());
        // readValue restores whatever concrete class writeValue recorded, and returns null where
        // null was written.
        mOption = (Option) in.readValue(Option.class.getClassLoader());
    }

    @Override
    @JSONElement(name = "idItem", type = String.class)
    public String getIdItem() {
        return mIdItem;
    }

    @Override
    @JSONElement(name = "idItem", type = String.class)
    public OptionBinding setIdItem(String idItem) {
        mIdItem = idItem;
        return this;
    }

    @Override
    @JSONElement(name = "idCategory", type = String.class)
    public String getIdCategory() {
        return mIdCategory;
    }

    @Override
    @JSONElement(name = "idCategory", type = String.class)
    public OptionBinding setIdCategory(String idCategory) {
        mIdCategory = idCategory;
        return this;
    }

    @Override
    @JSONElement(name = "idOption", type = String.class)
    public String getIdOption() {
        return mIdOption;
    }

    @Override
    @JSONElement(name = "idOption", type = String.class)
    public OptionBinding setIdOption(String idOption) {
        mIdOption = idOption;
        return this;
    }

    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Boolean getLocal() {
        return mLocal;
    }

    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public OptionBinding setLocal(Boolean local) {
        mLocal = local;
        return this;
    }

    @Override
    @JSONElement(name = "bindingType", type = BindingType.class)
    public BindingType getBindingType() {
        return mBindingType;
    }

    @Override
    @JSONElement(name = "bindingType", type = BindingType.class)
    public OptionBinding setBindingType(BindingType bindingType) {
        mBindingType = bindingType;
        return this;
    }

    @Override
    @JSONElement(name = "position", type = Integer.class)
    public Integer getPosition() {
        return mPosition;
    }

    @Override
    @JSONElement(name = "position", type = Integer.class)
    public OptionBinding setPosition(Integer position) {
        mPosition = position;
        return this;
    }

    /**
     * The annotation names the concrete OptionImpl as type, while the property is declared as the
     * Option interface.
     */
    @Override
    @JSONElement(name = "option", type = OptionImpl.class)
    public Option getOption() {
        return mOption;
    }

    @Override
    @JSONElement(name = "option", type = OptionImpl.class)
    public OptionBinding setOption(Option option) {
        mOption = option;
        return this;
    }

    /**
     * Zero says the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent state goes first so the parcel constructor can hand the same stream to super(in)
        // before reading these fields.
        super.writeToParcel(dest, flags);
        dest.writeValue(mIdItem);
        dest.writeValue(mIdCategory);
        dest.writeValue(mIdOption);
        dest.writeValue(mLocal);
        dest.writeValue(mBindingType);
        dest.writeValue(mPosition);
        // A new field must be written here and read in the constructor at the same position; any
        // mismatch shifts every later read.
        dest.writeValue(mOption);
    }

    /**
     * Android locates this static field by the name CREATOR; it is typed to the interface, so
     * callers get an OptionBinding back.
     */
    public static final Parcelable.Creator<OptionBinding> CREATOR = new Parcelable.Creator<OptionBinding>() {
        @Override
        public OptionBinding createFromParcel(Parcel in) {
            return new OptionBindingImpl(in);
        }

        @Override
        public OptionBinding[] newArray(int size) {
            return new OptionBinding[size];
        }
    };
}
