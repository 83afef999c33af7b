/*
 * Carries the criteria for selecting SKUs and moves them across a Parcel. The criteria are id,
 * item id, external id and code arrays, a barcode, a query object, clock values and several
 * Boolean flags. Each getter and chained setter reads or writes one public field, and with no
 * constructor every field starts null. writeToParcel and the CREATOR walk the same eighteen fields
 * in one fixed order. String arrays are written as a length prefix followed by their elements.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.SkuFilter;
import com.torvifen.fenlevia.bl.items.entity.SkuQueryFilter;

public class SkuFilterImpl implements SkuFilter {

    /**
     * The fields are public so the CREATOR can assign them directly. The array setters store the
     * caller's array reference as passed.
     */
    public String[] ids;
    public String[] idItems;
    public String barcode;
    public SkuQueryFilter query;
    public Boolean live;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;
    public Boolean local;
    public String[] externalIds;
    public Boolean stockOnly;
    public Boolean inItemList;
    public Boolean salable;
    public Boolean salableOnly;
    public String[] codes;
    public Boolean hidden;
    public Boolean disabled;

    /**
     * getCode and setCode work on the codes field. getExternalId, getId and getIdItem likewise use
     * the plural fields externalIds, ids and idItems.
     */
    @Override
    public final String[] getCode() {
        return codes;
    }

    @Override
    public final String[] getExternalId() {
        return externalIds;
    }

    @Override
    public final String[] getId() {
        return ids;
    }

    @Override
    public final String[] getIdItem() {
        return idItems;
    }

    @Override
    public final Boolean getInItemList() {
        return inItemList;
    }

    @Override
    public final Boolean getLive() {
        return live;
    }

    @Override
    public final Boolean getLocal() {
        return local;
    }

    @Override
    public final Boolean getSalable() {
        return salable;
    }

    /**
     * Setters return SkuFilterImpl rather than the interface, so a chain keeps the concrete type.
     * Every accessor is final.
     */
    @Override
    public final SkuFilterImpl setCode(String[] code) {
        this.codes = code;
        return this;
    }

    @Override
    public final SkuFilterImpl setExternalId(String[] externalId) {
        this.externalIds = externalId;
        return this;
    }

    @Override
    public final SkuFilterImpl setId(String[] id) {
        this.ids = id;
        return this;
    }

    @Override
    public final SkuFilterImpl setIdItem(String[] idItem) {
        this.idItems = idItem;
        return this;
    }

    @Override
    public final SkuFilterImpl setLive(Boolean live) {
        this.live = live;
        return this;
    }

    /**
     * The clock setters store their values unchanged. No setter compares clockFrom with clockTo.
     */
    @Override
    public final SkuFilterImpl setClock(Long clock) {
        this.clock = clock;
        return this;
    }

    @Override
    public final SkuFilterImpl setClockFrom(Long clockFrom) {
        this.clockFrom = clockFrom;
        return this;
    }

    @Override
    public final SkuFilterImpl setClockTo(Long clockTo) {
        this.clockTo = clockTo;
        return this;
    }

    @Override
    public final Long getZeroClock() {
        return zeroClock;
    }

    @Override
    public final SkuFilterImpl setZeroClock(Long zeroClock) {
        this.zeroClock = zeroClock;
        return this;
    }

    @Override
    public final SkuFilterImpl setLocal(Boolean local) {
        this.local = local;
        return this;
    }

    @Override
    public final SkuFilterImpl setInItemList(Boolean inItemList) {
        this.inItemList = inItemList;
        return this;
    }

    @Override
    public final SkuFilterImpl setSalable(Boolean salable) {
        this.salable = salable;
        return this;
    }

    @Override
    public final SkuFilterImpl setBarcode(String barcode) {
        this.barcode = barcode;
        return this;
    }

    @Override
    public final String getBarcode() {
        return barcode;
    }

    @Override
    public final SkuQueryFilter getQuery() {
        return query;
    }

    @Override
    public final SkuFilterImpl setQuery(SkuQueryFilter query) {
        this.query = query;
        return this;
    }

    @Override
    public final Long getClock() {
        return clock;
    }

    @Override
    public final Long getClockFrom() {
        return clockFrom;
    }

    @Override
    public final Long getClockTo() {
        return clockTo;
    }

    @Override
    public final SkuFilterImpl setStockOnly(Boolean stockOnly) {
        this.stockOnly = stockOnly;
        return this;
    }

    @Override
    public final Boolean getStockOnly() {
        return stockOnly;
    }

    @Override
    public final SkuFilterImpl setHidden(Boolean isHidden) {
        this.hidden = isHidden;
        return this;
    }

    @Override
    public final Boolean getHidden() {
        return hidden;
    }

    @Override
    public final SkuFilterImpl setSalableOnly(Boolean salableOnly) {
        this.salableOnly = salableOnly;
        return this;
    }

    @Override
    public final Boolean getSalableOnly() {
        return salableOnly;
    }

    @Override
    public final SkuFilterImpl setDisabled(Boolean disabled) {
        this.disabled = disabled;
        return this;
    }

    @Override
    public final Boolean getDisabled() {
        return disabled;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A null array is written as -1 alone. An array of length n writes n and then n values, so
        // an empty array writes just 0 and comes back empty rather than null. For example, ids =
        // {"a", null} writes 2, "a", null.
        if (ids != null) {
            dest.writeInt(ids.length);
            for (String obj : ids) {
                dest.writeValue(obj);
            }
        } else {
            dest.writeInt(-1);
        }
        if (idItems != null) {
            dest.writeInt(idItems.length);
            for (String obj : idItems) {
                dest.writeValue(obj);
            }
        } else {
            dest.writeInt(-1);
        }
        // writeValue tags each value with its type and also records null, so a null Boolean or
        // Long is read back as null rather than false or 0.
        dest.writeValue(barcode);
        dest.writeValue(query);
        dest.writeValue(live);
        dest.writeValue(clock);
        dest.writeValue(clockFrom);
        dest.writeValue(clockTo);
        dest.writeValue(zeroClock);
        dest.writeValue(local);
        if (externalIds != null) {
            dest.writeInt(externalIds.length);
            for (String obj : externalIds) {
                dest.writeValue(obj);
            }
        } else {
            dest.writeInt(-1);
        }
        // The flags follow externalIds in this exact sequence, and the CREATOR reads them back in
        // the same sequence.
        dest.writeValue(stockOnly);
        dest.writeValue(inItemList);
        dest.writeValue(salable);
        dest.writeValue(salableOnly);
        if (codes != null) {
            dest.writeInt(codes.length);
            for (String obj : codes) {
                dest.writeValue(obj);
            }
        } else {
            dest.writeInt(-1);
        }
        dest.writeValue(hidden);
        dest.writeValue(disabled);
    }

    /**
     * Builds a new instance through the implicit constructor and fills its fields in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<SkuFilter> CREATOR = new Parcelable.Creator<SkuFilter>() {
        @Override
        public SkuFilter createFromParcel(Parcel in) {

            SkuFilterImpl instance = new SkuFilterImpl();

            // Any negative length leaves the field null, and writeToParcel only writes -1, for a
            // null array. A length of 0 gives an empty array. For example, the sequence 2, "a",
            // null rebuilds ids as {"a", null}.
            int ids_length = in.readInt();
            if (ids_length >= 0) {
                instance.ids = new String[ids_length];
                for (int i = 0; i < ids_length; i++) {
                    instance.ids[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            int idItems_length = in.readInt();
            if (idItems_length >= 0) {
                instance.idItems = new String[idItems_length];
                for (int i = 0; i < idItems_length; i++) {
                    instance.idItems[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            instance.barcode = (String) in.readValue(String.class.getClassLoader());
            // Reading query with the SkuQueryFilter class loader lets readValue resolve the
            // object's class.
            instance.query = (SkuQueryFilter) in.readValue(SkuQueryFilter.class.getClassLoader());
            instance.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
            instance.clock = (Long) in.readValue(Long.class.getClassLoader());
            instance.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
            instance.clockTo = (Long) in.readValue(Long.class.getClassLoader());
            instance.zeroClock = (Long) in.readValue(Long.class.getClassLoader());
            instance.local = (Boolean) in.readValue(Boolean.class.getClassLoader());

            // externalIds sits between local and stockOnly, as in the writer. Moving it on one
            // side only misaligns every field after it.
            int externalIds_length = in.readInt();
            if (externalIds_length >= 0) {
                instance.externalIds = new String[externalIds_length];
                for (int i = 0; i < externalIds_length; i++) {
                    instance.externalIds[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            instance.stockOnly = (Boolean) in.readValue(Boolean.class.getClassLoader());
            instance.inItemList = (Boolean) in.readValue(Boolean.class.getClassLoader());
            instance.salable = (Boolean) in.readValue(Boolean.class.getClassLoader());
            instance.salableOnly = (Boolean) in.readValue(Boolean.class.getClassLoader());

            // codes is the last array in the parcel, followed by hidden and disabled, the final
            // two values.
            int codes_length = in.readInt();
            if (codes_length >= 0) {
                instance.codes = new String[codes_length];
                for (int i = 0; i < codes_length; i++) {
                    instance.codes[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            instance.hidden = (Boolean) in.readValue(Boolean.class.getClassLoader());
            instance.disabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return instance;

        }

        // newArray returns an array typed to the SkuFilter interface, matching the CREATOR's type
        // parameter.
        @Override
        public SkuFilter[] newArray(int size) {
            return new SkuFilter[size];
        }
    };
}
