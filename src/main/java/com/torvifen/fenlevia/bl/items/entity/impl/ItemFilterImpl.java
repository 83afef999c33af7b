/*
 * Holds a set of optional item filter values and carries them across an Android Parcel. Every
 * field is nullable, and the chained setters fill in only the values a caller wants, leaving the
 * rest null. writeToParcel flattens the fields in one fixed sequence, writing each string array as
 * a length followed by its elements. CREATOR reads the fields back in exactly that sequence into a
 * fresh instance. The two nested filters, query and idOrCategoryOrLocalFilter, travel as
 * Parcelable values of their own, so their own writeToParcel and CREATOR take part in the round
 * trip.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.ItemFilter;
import com.torvifen.fenlevia.bl.items.entity.ItemIdOrCategoryOrLocalFilter;
import com.torvifen.fenlevia.bl.items.entity.ItemQueryFilter;

public class ItemFilterImpl implements ItemFilter {
    /**
     * The four id arrays, and idOptionGroup below, keep null apart from empty across a parcel. A
     * null array is written as a length of -1 and read back as null, while an empty array is
     * written as 0 and read back as an empty array.
     */
    public String[] id;
    public String[] idCategory;
    public String[] idDepartment;
    public String[] externalId;
    /**
     * Boolean and Long fields are boxed so that null can mean no value. writeValue tags each value
     * with its type, so a null here comes back as null rather than false or zero.
     */
    public Boolean local;
    public Boolean starred;
    public Boolean menu;
    public Boolean multivariant;
    public Boolean live;
    public Boolean soldByWeight;
    public Boolean available;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;
    public String description;
    /**
     * Written with writeValue as a nested Parcelable, so on read its class is resolved through the
     * ItemQueryFilter class loader before its own CREATOR rebuilds it.
     */
    public ItemQueryFilter query;
    public String tag;
    public Boolean salable;
    public Boolean ristoEnabled;
    public Boolean inItemList;
    public Boolean enableForReceipt;
    public Boolean enableForWeb;
    public String[] idOptionGroup;
    public Boolean enableForSale;
    public ItemIdOrCategoryOrLocalFilter idOrCategoryOrLocalFilter;
    public Boolean enableForSelfOrderMenu;
    public Boolean enableForKiosk;
    public Boolean composition;
    public Boolean soldOnlyInComposition;
    public Boolean enableForRemote;
    public Boolean enableForTakeaway;
    public Boolean enableForDelivery;

    /**
     * Leaves every field null. Callers fill in values through the setters or the public fields,
     * and CREATOR uses it as the empty starting point before reading.
     */
    public ItemFilterImpl() {
    }

    /**
     * Returns the stored array itself, not a copy, so a caller's changes to it show up in this
     * filter and in whatever is parcelled later.
     */
    @Override
    public String[] getId() {
        return id;
    }

    /**
     * Each setter stores the reference it is given and returns this typed as ItemFilterImpl, so
     * calls can be chained, as in new ItemFilterImpl().setLocal(true).setAvailable(true).
     */
    @Override
    public ItemFilterImpl setId(String[] id) {
        this.id = id;
        return this;
    }

    @Override
    public String[] getIdCategory() {
        return idCategory;
    }

    @Override
    public ItemFilterImpl setIdCategory(String[] idCategory) {
        this.idCategory = idCategory;
        return this;
    }

    @Override
    public String[] getIdDepartment() {
        return idDepartment;
    }

    @Override
    public ItemFilterImpl setIdDepartment(String[] idDepartment) {
        this.idDepartment = idDepartment;
        return this;
    }

    @Override
    public String[] getExternalId() {
        return externalId;
    }

    @Override
    public ItemFilterImpl setExternalId(String[] externalId) {
        this.externalId = externalId;
        return this;
    }

    @Override
    public Boolean getLocal() {
        return local;
    }

    @Override
    public ItemFilterImpl setLocal(Boolean local) {
        this.local = local;
        return this;
    }

    @Override
    public Boolean getStarred() {
        return starred;
    }

    @Override
    public ItemFilterImpl setStarred(Boolean starred) {
        this.starred = starred;
        return this;
    }

    @Override
    public Boolean getMenu() {
        return menu;
    }

    @Override
    public ItemFilterImpl setMenu(Boolean menu) {
        this.menu = menu;
        return this;
    }

    @Override
    public Boolean getMultivariant() {
        return multivariant;
    }

    @Override
    public ItemFilterImpl setMultivariant(Boolean multivariant) {
        this.multivariant = multivariant;
        return this;
    }

    @Override
    public Boolean getLive() {
        return live;
    }

    @Override
    public ItemFilterImpl setLive(Boolean live) {
        this.live = live;
        return this;
    }

    @Override
    public Boolean getSoldByWeight() {
        return soldByWeight;
    }

    @Override
    public ItemFilterImpl setSoldByWeight(Boolean soldByWeight) {
        this.soldByWeight = soldByWeight;
        return this;
    }

    @Override
    public Boolean getAvailable() {
        return available;
    }

    @Override
    public ItemFilterImpl setAvailable(Boolean available) {
        this.available = available;
        return this;
    }

    @Override
    public Long getClock() {
        return clock;
    }

    @Override
    public ItemFilterImpl setClock(Long clock) {
        this.clock = clock;
        return this;
    }

    @Override
    public Long getClockFrom() {
        return clockFrom;
    }

    @Override
    public ItemFilterImpl setClockFrom(Long clockFrom) {
        this.clockFrom = clockFrom;
        return this;
    }

    @Override
    public Long getClockTo() {
        return clockTo;
    }

    @Override
    public ItemFilterImpl setClockTo(Long clockTo) {
        this.clockTo = clockTo;
        return this;
    }

    @Override
    public Long getZeroClock() {
        return zeroClock;
    }

    @Override
    public ItemFilterImpl setZeroClock(Long zeroClock) {
        this.zeroClock = zeroClock;
        return this;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public ItemFilterImpl setDescription(String description) {
        this.description = description;
        return this;
    }

    @Override
    public ItemQueryFilter getQuery() {
        return query;
    }

    @Override
    public ItemFilterImpl setQuery(ItemQueryFilter query) {
        this.query = query;
        return this;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public ItemFilterImpl setTag(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public Boolean getSalable() {
        return salable;
    }

    @Override
    public ItemFilterImpl setSalable(Boolean salable) {
        this.salable = salable;
        return this;
    }

    @Override
    public Boolean getRistoEnabled() {
        return ristoEnabled;
    }

    @Override
    public ItemFilterImpl setRistoEnabled(Boolean ristoEnabled) {
        this.ristoEnabled = ristoEnabled;
        return this;
    }

    @Override
    public Boolean getInItemList() {
        return inItemList;
    }

    @Override
    public ItemFilterImpl setInItemList(Boolean inItemList) {
        this.inItemList = inItemList;
        return this;
    }

    @Override
    public Boolean getEnableForReceipt() {
        return enableForReceipt;
    }

    @Override
    public ItemFilterImpl setEnableForReceipt(Boolean enableForReceipt) {
        this.enableForReceipt = enableForReceipt;
        return this;
    }

    @Override
    public Boolean getEnableForWeb() {
        return enableForWeb;
    }

    @Override
    public ItemFilterImpl setEnableForWeb(Boolean enableForWeb) {
        this.enableForWeb = enableForWeb;
        return this;
    }

    @Override
    public String[] getIdOptionGroup() {
        return idOptionGroup;
    }

    @Override
    public ItemFilterImpl setIdOptionGroup(String[] idOptionGroup) {
        this.idOptionGroup = idOptionGroup;
        return this;
    }

    @Override
    public Boolean getEnableForSale() {
        return enableForSale;
    }

    @Override
    public ItemFilterImpl setEnableForSale(Boolean enableForSale) {
        this.enableForSale = enableForSale;
        return this;
    }

    @Override
    public ItemIdOrCategoryOrLocalFilter getIdOrCategoryOrLocalFilter() {
        return idOrCategoryOrLocalFilter;
    }

    @Override
    public ItemFilterImpl setIdOrCategoryOrLocalFilter(ItemIdOrCategoryOrLocalFilter idOrCategoryOrLocalFilter) {
        this.idOrCategoryOrLocalFilter = idOrCategoryOrLocalFilter;
        return this;
    }

    @Override
    public Boolean getEnableForSelfOrderMenu() {
        return enableForSelfOrderMenu;
    }

    @Override
    public ItemFilterImpl setEnableForSelfOrderMenu(Boolean enableForSelfOrderMenu) {
        this.enableForSelfOrderMenu = enableForSelfOrderMenu;
        return this;
    }

    @Override
    public Boolean getEnableForKiosk() {
        return enableForKiosk;
    }

    @Override
    public ItemFilterImpl setEnableForKiosk(Boolean enableForKiosk) {
        this.enableForKiosk = enableForKiosk;
        return this;
    }

    @Override
    public Boolean getComposition() {
        return composition;
    }

    @Override
    public ItemFilterImpl setComposition(Boolean composition) {
        this.composition = composition;
        return this;
    }

    @Override
    public Boolean getSoldOnlyInComposition() {
        return soldOnlyInComposition;
    }

    @Override
    public ItemFilterImpl setSoldOnlyInComposition(Boolean soldOnlyInComposition) {
        this.soldOnlyInComposition = soldOnlyInComposition;
        return this;
    }

    @Override
    public Boolean getEnableForRemote() {
        return enableForRemote;
    }

    @Override
    public ItemFilterImpl setEnableForRemote(Boolean enableForRemote) {
        this.enableForRemote = enableForRemote;
        return this;
    }

    @Override
    public Boolean getEnableForTakeaway() {
        return enableForTakeaway;
    }

    @Override
    public ItemFilterImpl setEnableForTakeaway(Boolean enableForTakeaway) {
        this.enableForTakeaway = enableForTakeaway;
        return this;
    }

    @Override
    public Boolean getEnableForDelivery() {
        return enableForDelivery;
    }

    @Override
    public ItemFilterImpl setEnableForDelivery(Boolean enableForDelivery) {
        this.enableForDelivery = enableForDelivery;
        return this;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format, and createFromParcel reads the same fields in the
     * same sequence. Adding, removing or moving a field must change both methods together, or
     * every later field is read as the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each array is a length prefix followed by that many values. For id = {"a", null} this
        // writes 2, then "a", then a tagged null, and the reader rebuilds a two-element array with
        // null at index 1.
        if (id != null) {
            dest.writeInt(id.length);
            for (String value : id) {
                dest.writeValue(value);
            }
        } else {
            // 0xffffffff is the int -1, which the reader treats as a null array because it fails
            // the length >= 0 test.
            dest.writeInt(0xffffffff);
        }
        if (idCategory != null) {
            dest.writeInt(idCategory.length);
            for (String value : idCategory) {
                dest.writeValue(value);
            }
        } else {
            dest.writeInt(0xffffffff);
        }
        if (idDepartment != null) {
            dest.writeInt(idDepartment.length);
            for (String value : idDepartment) {
                dest.writeValue(value);
            }
        } else {
            dest.writeInt(0xffffffff);
        }
        if (externalId != null) {
            dest.writeInt(externalId.length);
            for (String value : externalId) {
                dest.writeValue(value);
            }
        } else {
            dest.writeInt(0xffffffff);
        }
        // Scalars go through writeValue rather than writeInt or writeLong so that the type tag can
        // carry null as well as a value.
        dest.writeValue(local);
        dest.writeValue(starred);
        dest.writeValue(menu);
        dest.writeValue(multivariant);
        dest.writeValue(live);
        dest.writeValue(soldByWeight);
        dest.writeValue(available);
        dest.writeValue(clock);
        dest.writeValue(clockFrom);
        dest.writeValue(clockTo);
        dest.writeValue(zeroClock);
        dest.writeValue(description);
        // The nested query filter is written in place, so all of its own fields sit in the stream
        // between description and tag.
        dest.writeValue(query);
        dest.writeValue(tag);
        dest.writeValue(salable);
        dest.writeValue(ristoEnabled);
        dest.writeValue(inItemList);
        dest.writeValue(enableForReceipt);
        // idOptionGroup and enableForWeb appear in the stream at a different place than in the
        // field declarations. The reader mirrors the stream order, not the declaration order.
        if (idOptionGroup != null) {
            dest.writeInt(idOptionGroup.length);
            for (String value : idOptionGroup) {
                dest.writeValue(value);
            }
        } else {
            dest.writeInt(0xffffffff);
        }
        dest.writeValue(enableForSale);
        dest.writeValue(enableForWeb);
        // Written as a nested Parcelable, and the reader resolves it through the
        // ItemIdOrCategoryOrLocalFilter class loader.
        dest.writeValue(idOrCategoryOrLocalFilter);
        dest.writeValue(enableForSelfOrderMenu);
        dest.writeValue(enableForKiosk);
        dest.writeValue(composition);
        dest.writeValue(soldOnlyInComposition);
        dest.writeValue(enableForRemote);
        dest.writeValue(enableForTakeaway);
        dest.writeValue(enableForDelivery);
    }

    /**
     * CREATOR is typed by the ItemFilter interface but always builds an ItemFilterImpl, so
     * anything unparcelled through it is this class.
     */
    public static final Parcelable.Creator<ItemFilter> CREATOR = new Parcelable.Creator<ItemFilter>() {
        @Override
        public ItemFilter createFromParcel(Parcel in) {
            ItemFilterImpl obj = new ItemFilterImpl();
            // A negative length, including the -1 written for a null array, leaves obj.id null,
            // while 0 yields an empty array.
            int idLength = in.readInt();
            if (idLength >= 0) {
                obj.id = new String[idLength];
                for (int i = 0; i < idLength; i++) {
                    // Elements are cast back to String to match the writeValue calls that stored
                    // them, and a null element stays null.
                    obj.id[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int idCategoryLength = in.readInt();
            if (idCategoryLength >= 0) {
                obj.idCategory = new String[idCategoryLength];
                for (int i = 0; i < idCategoryLength; i++) {
                    obj.idCategory[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int idDepartmentLength = in.readInt();
            if (idDepartmentLength >= 0) {
                obj.idDepartment = new String[idDepartmentLength];
                for (int i = 0; i < idDepartmentLength; i++) {
                    obj.idDepartment[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int externalIdLength = in.readInt();
            if (externalIdLength >= 0) {
                obj.externalId = new String[externalIdLength];
                for (int i = 0; i < externalIdLength; i++) {
                    obj.externalId[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            // From here the reads mirror the writes one by one, each casting the result of
            // readValue back to the boxed type it was written as.
            obj.local = (Boolean) in.readValue(Boolean.class.getClassLoader());
            obj.starred = (Boolean) in.readValue(Boolean.class.getClassLoader());
            obj.menu = (Boolean) in.readValue(Boolean.class.getClassLoader());
            obj.multivariant = (Boolean) in.readValue(Boolean.class.getClassLoader());
            obj.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
            obj.soldByWeight = (Boolean) in.readValue(Boolean.class.getClassLoader());
            obj.available = (Boolean) in.readValue(Boolean.class.getClassLoader());
            obj.clock = (Long) in.readValue(Long.class.getClassLoader());
            obj.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
            obj.clockTo = (Long) in.readValue(Long.class.getClassLoader());
            obj.zeroClock = (Long) in.readValue(Long.class.getClassLoader());
            obj.description = (String) in.readValue(String.class.getClassLoader());
            obj.query = (ItemQueryFilter) in.readValue(ItemQueryFilter.class.getClassLoader());
            obj.tag = (String) in.readValue(String.class.getClassLoader());
            obj.salable = (Boolean) in.readValue(Boolean.class.getClassLoader());
            obj.ristoEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
            obj.inItemList = (Boolean) in.readValue(Boolean.class.getClassLoader());
            obj.enableForReceipt = (Boolean) in.readValue(Boolean.class.getClassLoader());
            // Read between enableForReceipt and enableForSale, exactly where writeToParcel placed
            // the idOptionGroup array.
            int idOptionGroupLength = in.readInt();
            if (idOptionGroupLength >= 0) {
                obj.idOptionGroup = new String[idOptionGroupLength];
                for (int i = 0; i < idOptionGroupLength; i++) {
                    obj.idOptionGroup[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            // enableForSale is read before enableForWeb because writeToParcel wrote them in that
            // order. Since both are Booleans, swapping these two lines would exchange their values
            // without any error.
            obj.enableForSale = (Boolean) in.readValue(Boolean.class.getClassLoader());
            obj.enableForWeb = (Boolean) in.readValue(Boolean.class.getClassLoader());
            obj.idOrCategoryOrLocalFilter = (ItemIdOrCategoryOrLocalFilter) in.readValue(ItemIdOrCategoryOrLocalFilter.class.getClassLoader());
            obj.enableForSelfOrderMenu = (Boolean) in.readValue(Boolean.class.getClassLoader());
            obj.enableForKiosk = (Boolean) in.readValue(Boolean.class.getClassLoader());
            obj.composition = (Boolean) in.readValue(Boolean.class.getClassLoader());
            obj.soldOnlyInComposition = (Boolean) in.readValue(Boolean.class.getClassLoader());
            obj.enableForRemote = (Boolean) in.readValue(Boolean.class.getClassLoader());
            obj.enableForTakeaway = (Boolean) in.readValue(Boolean.class.getClassLoader());
            obj.enableForDelivery = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return obj;
        }

        // Parcel calls this when it rebuilds arrays of filters, and every slot starts null.
        @Override
        public ItemFilter[] newArray(int size) {
            return new ItemFilter[size];
        }
    };
}
