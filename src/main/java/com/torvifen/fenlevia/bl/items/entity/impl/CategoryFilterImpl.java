/*
 * Describes a category query as a set of optional criteria: id and external id arrays, a
 * description, a group of Boolean flags, several Long clock values and a nested
 * CategoryIdOrLocalFilter. Every field uses a wrapper or array type, so any field can be null,
 * which stays separate from false or zero, and the parcel round trip keeps that null. Setters
 * return this typed as CategoryFilterImpl, so a filter can be built in one chained expression.
 * writeToParcel and CREATOR walk the fields in one fixed order, and both sides must be changed
 * together.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.CategoryFilter;
import com.torvifen.fenlevia.bl.items.entity.CategoryIdOrLocalFilter;

public class CategoryFilterImpl implements CategoryFilter, Parcelable {

    public static final Creator<CategoryFilter> CREATOR = new Creator<CategoryFilter>() {
        @Override
        public CategoryFilter createFromParcel(Parcel in) {
            CategoryFilterImpl instance = new CategoryFilterImpl();
            // The first int is the id array length written by writeToParcel. Any negative value,
            // as written for null, leaves id null; 0 yields an empty array.
            int idSize = in.readInt();
            if (idSize >= 0) {
                instance.id = new String[idSize];
                for (int i = 0; i < idSize; i++) {
                    instance.id[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            instance.description = (String) in.readValue(String.class.getClassLoader());
            // Flags and clocks are read as boxed Boolean and Long. A null written by writeToParcel
            // comes back as null, not false or 0, so anyone unboxing them must check for null
            // first.
            instance.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
            instance.ristoEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
            instance.clock = (Long) in.readValue(Long.class.getClassLoader());
            instance.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
            instance.clockTo = (Long) in.readValue(Long.class.getClassLoader());
            instance.zeroClock = (Long) in.readValue(Long.class.getClassLoader());
            // The external id array uses the same length-prefix encoding as id and is read at the
            // position where it was written, right after zeroClock.
            int externalIdSize = in.readInt();
            if (externalIdSize >= 0) {
                instance.externalId = new String[externalIdSize];
                for (int i = 0; i < externalIdSize; i++) {
                    instance.externalId[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            instance.local = (Boolean) in.readValue(Boolean.class.getClassLoader());
            instance.inItemList = (Boolean) in.readValue(Boolean.class.getClassLoader());
            instance.enableForSale = (Boolean) in.readValue(Boolean.class.getClassLoader());
            instance.enableForDelivery = (Boolean) in.readValue(Boolean.class.getClassLoader());
            // The nested filter was written with writeValue and is restored with its interface's
            // class loader. Its stored object must be of a type that Parcel can write, such as a
            // Parcelable.
            instance.categoryIdOrLocalFilter = (CategoryIdOrLocalFilter) in.readValue(CategoryIdOrLocalFilter.class.getClassLoader());
            instance.enableForSelfOrderMenu = (Boolean) in.readValue(Boolean.class.getClassLoader());
            instance.enableForKiosk = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return instance;
        }

        // Returns an array of the interface type with every slot null, as Parcelable.Creator
        // requires.
        @Override
        public CategoryFilter[] newArray(int size) {
            return new CategoryFilter[size];
        }
    };
    /**
     * The getters return these array references directly and the setters store them directly. A
     * caller who changes an array after setId or setExternalId also changes this filter.
     */
    public String[] id;

    public String description;
    public Boolean live;
    public Boolean ristoEnabled;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;
    public String[] externalId;
    public Boolean local;
    public Boolean inItemList;
    public Boolean enableForSale;
    public Boolean enableForDelivery;
    public CategoryIdOrLocalFilter categoryIdOrLocalFilter;
    public Boolean enableForSelfOrderMenu;
    public Boolean enableForKiosk;

    /**
     * The empty constructor is where createFromParcel starts, and any field it does not read stays
     * null.
     */
    public CategoryFilterImpl() {
    }

    @Override
    public String[] getId() {
        return id;
    }

    @Override
    public CategoryFilterImpl setId(String[] id) {
        this.id = id;
        return this;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public CategoryFilterImpl setDescription(String description) {
        this.description = description;
        return this;
    }

    @Override
    public Boolean getLive() {
        return live;
    }

    @Override
    public CategoryFilterImpl setLive(Boolean live) {
        this.live = live;
        return this;
    }

    @Override
    public Boolean getRistoEnabled() {
        return ristoEnabled;
    }

    @Override
    public CategoryFilterImpl setRistoEnabled(Boolean ristoEnabled) {
        this.ristoEnabled = ristoEnabled;
        return this;
    }

    @Override
    public Long getClock() {
        return clock;
    }

    @Override
    public CategoryFilterImpl setClock(Long clock) {
        this.clock = clock;
        return this;
    }

    @Override
    public Long getClockFrom() {
        return clockFrom;
    }

    @Override
    public CategoryFilterImpl setClockFrom(Long clockFrom) {
        this.clockFrom = clockFrom;
        return this;
    }

    @Override
    public Long getClockTo() {
        return clockTo;
    }

    @Override
    public CategoryFilterImpl setClockTo(Long clockTo) {
        this.clockTo = clockTo;
        return this;
    }

    @Override
    public Long getZeroClock() {
        return zeroClock;
    }

    @Override
    public CategoryFilterImpl setZeroClock(Long zeroClock) {
        this.zeroClock = zeroClock;
        return this;
    }

    @Override
    public String[] getExternalId() {
        return externalId;
    }

    @Override
    public CategoryFilterImpl setExternalId(String[] externalId) {
        this.externalId = externalId;
        return this;
    }

    @Override
    public Boolean getLocal() {
        return local;
    }

    @Override
    public CategoryFilterImpl setLocal(Boolean local) {
        this.local = local;
        return this;
    }

    @Override
    public Boolean getInItemList() {
        return inItemList;
    }

    @Override
    public CategoryFilterImpl setInItemList(Boolean inItemList) {
        this.inItemList = inItemList;
        return this;
    }

    @Override
    public Boolean getEnableForSale() {
        return enableForSale;
    }

    @Override
    public CategoryFilterImpl setEnableForSale(Boolean enableForSale) {
        this.enableForSale = enableForSale;
        return this;
    }

    @Override
    public Boolean getEnableForDelivery() {
        return enableForDelivery;
    }

    @Override
    public CategoryFilterImpl setEnableForDelivery(Boolean enableForDelivery) {
        this.enableForDelivery = enableForDelivery;
        return this;
    }

    @Override
    public CategoryIdOrLocalFilter getCategoryIdOrLocalFilter() {
        return categoryIdOrLocalFilter;
    }

    @Override
    public CategoryFilterImpl setCategoryIdOrLocalFilter(CategoryIdOrLocalFilter categoryIdOrLocalFilter) {
        this.categoryIdOrLocalFilter = categoryIdOrLocalFilter;
        return this;
    }

    @Override
    public Boolean getEnableForSelfOrderMenu() {
        return enableForSelfOrderMenu;
    }

    @Override
    public CategoryFilterImpl setEnableForSelfOrderMenu(Boolean enableForSelfOrderMenu) {
        this.enableForSelfOrderMenu = enableForSelfOrderMenu;
        return this;
    }

    @Override
    public Boolean getEnableForKiosk() {
        return enableForKiosk;
    }

    @Override
    public CategoryFilterImpl setEnableForKiosk(Boolean enableForKiosk) {
        this.enableForKiosk = enableForKiosk;
        return this;
    }

    /**
     * Zero means the parcel holds no file descriptors that need special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * For id = {a} and externalId = null, this writes 1 and a, then description through zeroClock,
     * then -1, then the seven remaining values.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (id != null) {
            out.writeInt(id.length);
            for (String val : id) {
                out.writeValue(val);
            }
        } else {
            out.writeInt(-1);
        }
        out.writeValue(description);
        out.writeValue(live);
        out.writeValue(ristoEnabled);
        out.writeValue(clock);
        out.writeValue(clockFrom);
        out.writeValue(clockTo);
        out.writeValue(zeroClock);
        if (externalId != null) {
            out.writeInt(externalId.length);
            for (String val : externalId) {
                out.writeValue(val);
            }
        } else {
            out.writeInt(-1);
        }
        // These seven values follow externalId. They must stay in the same order as the reads in
        // createFromParcel, which begin with local and end with enableForKiosk.
        out.writeValue(local);
        out.writeValue(inItemList);
        out.writeValue(enableForSale);
        out.writeValue(enableForDelivery);
        out.writeValue(categoryIdOrLocalFilter);
        out.writeValue(enableForSelfOrderMenu);
        out.writeValue(enableForKiosk);
    }
}
