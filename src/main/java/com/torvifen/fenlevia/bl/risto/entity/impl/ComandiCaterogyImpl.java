/*
 * Holds one category: an id, a description, a position, and three lists of items, option bindings
 * and option value bindings. writeToParcel stores the three scalars, then writes each list as a
 * count followed by its elements, with -1 marking a null list; the Parcel constructor reads the
 * same sequence back. Lists rebuilt from a Parcel are LinkedLists, while the JSONElement
 * annotations declare ArrayList with the Impl element classes.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ComandiCaterogy;
import com.torvifen.fenlevia.bl.risto.entity.ComandiItem;
import com.torvifen.fenlevia.bl.risto.entity.ComandiOptionBindings;
import com.torvifen.fenlevia.bl.risto.entity.ComandiOptionValueBinding;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * The lists are kept by reference. The constructor and setters store the caller's list and the
 * getters return it, so a change made on either side shows in this object.
 */
public class ComandiCaterogyImpl implements ComandiCaterogy {

    private String mDescription;
    private String mId;
    private Integer mPosition;
    private List<ComandiItem> mItems;
    private List<ComandiOptionBindings> mOptionBindings;
    private List<ComandiOptionValueBinding> mOptionValueBindings;

    public ComandiCaterogyImpl() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is id, description, position, then option value bindings, option
        // bindings and items. This differs from the field declaration order and is defined only by
        // writeToParcel and the Parcel constructor.
        dest.writeValue(this.mId);
        dest.writeValue(this.mDescription);
        dest.writeValue(this.mPosition);
        // The count prefix tells null apart from empty: null writes -1 and no elements, while an
        // empty list writes 0. For example, a list of two bindings writes 2 and then two values,
        // and the reader loops twice.
        dest.writeInt(this.mOptionValueBindings == null ? -1 : this.mOptionValueBindings.size());
        if (this.mOptionValueBindings != null) {
            for (ComandiOptionValueBinding optionValueBindings : this.mOptionValueBindings) {
                // Elements go through writeValue, so each one must be a type Parcel can write. A
                // null element is written as a null marker and is read back as null.
                dest.writeValue(optionValueBindings);
            }
        }
        dest.writeInt(this.mOptionBindings == null ? -1 : this.mOptionBindings.size());
        if (this.mOptionBindings != null) {
            for (ComandiOptionBindings optionBindings : this.mOptionBindings) {
                dest.writeValue(optionBindings);
            }
        }
        dest.writeInt(this.mItems == null ? -1 : this.mItems.size());
        if (this.mItems != null) {
            for (ComandiItem items : this.mItems) {
                dest.writeValue(items);
            }
        }
    }

    /**
     * Stores all six values unchanged, lists included, with no copying or null checks.
     */
    public ComandiCaterogyImpl(String id, String description, Integer position, List<ComandiOptionValueBinding> optionValueBindings, List<ComandiOptionBindings> optionBindings, List<ComandiItem> items) {
        this.mId = id;
        this.mDescription = description;
        this.mPosition = position;
        this.mOptionValueBindings = optionValueBindings;
        this.mOptionBindings = optionBindings;
        this.mItems = items;
    }

    public ComandiCaterogyImpl(Parcel source) {
        this.mId = (String) source.readValue(String.class.getClassLoader());
        this.mDescription = (String) source.readValue(String.class.getClassLoader());
        this.mPosition = (Integer) source.readValue(Integer.class.getClassLoader());
        // A negative count leaves the list null, so a null list comes back null rather than empty.
        // A count of zero or more creates a new LinkedList and reads that many elements, each cast
        // to the list's element type.
        int optionValueBindingsMax = source.readInt();
        if (optionValueBindingsMax >= 0) {
            this.mOptionValueBindings = new LinkedList<>();
            for (int i = 0; i < optionValueBindingsMax; i++) {
                this.mOptionValueBindings.add((ComandiOptionValueBinding) source.readValue(ComandiOptionValueBinding.class.getClassLoader()));
            }
        }
        int optionBindingsMax = source.readInt();
        if (optionBindingsMax >= 0) {
            this.mOptionBindings = new LinkedList<>();
            for (int i = 0; i < optionBindingsMax; i++) {
                this.mOptionBindings.add((ComandiOptionBindings) source.readValue(ComandiOptionBindings.class.getClassLoader()));
            }
        }
        int itemsMax = source.readInt();
        if (itemsMax >= 0) {
            this.mItems = new LinkedList<>();
            for (int i = 0; i < itemsMax; i++) {
                this.mItems.add((ComandiItem) source.readValue(ComandiItem.class.getClassLoader()));
            }
        }
    }

    /**
     * Returns 0, declaring that the written data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @JSONElement(name = "description", type = String.class)
    public String getDescription() {
        return mDescription;
    }

    @Override
    @JSONElement(name = "id", type = String.class)
    public String getId() {
        return mId;
    }

    /**
     * The list getters and setters name the Impl classes as the JSONElement generic type, while
     * the fields hold the interfaces.
     */
    @Override
    @JSONElement(generic = ComandiItemImpl.class, name = "items", type = ArrayList.class)
    public List<ComandiItem> getItems() {
        return mItems;
    }

    @Override
    @JSONElement(generic = ComandiOptionBindingsImpl.class, name = "optionBindings", type = ArrayList.class)
    public List<ComandiOptionBindings> getOptionBindings() {
        return mOptionBindings;
    }

    @Override
    @JSONElement(generic = ComandiOptionValueBindingImpl.class, name = "optionValueBindings", type = ArrayList.class)
    public List<ComandiOptionValueBinding> getOptionValueBindings() {
        return mOptionValueBindings;
    }

    @Override
    @JSONElement(name = "position", type = Integer.class)
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * Each setter assigns one field and returns this as ComandiCaterogy for chaining.
     * setItems(null) leaves the field null, which writeToParcel then encodes as -1.
     */
    @Override
    @JSONElement(name = "description", type = String.class)
    public ComandiCaterogy setDescription(String description) {
        this.mDescription = description;
        return this;
    }

    @Override
    @JSONElement(name = "id", type = String.class)
    public ComandiCaterogy setId(String id) {
        this.mId = id;
        return this;
    }

    @Override
    @JSONElement(generic = ComandiItemImpl.class, name = "items", type = ArrayList.class)
    public ComandiCaterogy setItems(List<ComandiItem> items) {
        this.mItems = items;
        return this;
    }

    @Override
    @JSONElement(generic = ComandiOptionBindingsImpl.class, name = "optionBindings", type = ArrayList.class)
    public ComandiCaterogy setOptionBindings(List<ComandiOptionBindings> optionBindings) {
        this.mOptionBindings = optionBindings;
        return this;
    }

    @Override
    @JSONElement(generic = ComandiOptionValueBindingImpl.class, name = "optionValueBindings", type = ArrayList.class)
    public ComandiCaterogy setOptionValueBindings(List<ComandiOptionValueBinding> optionValueBindings) {
        this.mOptionValueBindings = optionValueBindings;
        return this;
    }

    @Override
    @JSONElement(name = "position", type = Integer.class)
    public ComandiCaterogy setPosition(Integer position) {
        this.mPosition = position;

        return this;
    }

    /**
     * Lets Android rebuild an instance through the Parcel constructor. newArray returns a
     * ComandiCaterogy array whose slots all start as null.
     */
    public static final Parcelable.Creator<ComandiCaterogy> CREATOR = new Parcelable.Creator<ComandiCaterogy>() {
        @Override
        public ComandiCaterogy createFromParcel(Parcel source) {
            return new ComandiCaterogyImpl(source);
        }

        @Override
        public ComandiCaterogy[] newArray(int size) {
            return new ComandiCaterogy[size];
        }
    };
}
