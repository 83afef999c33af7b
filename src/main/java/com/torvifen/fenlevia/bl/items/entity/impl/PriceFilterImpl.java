package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.PriceFilter;

/**
 * Query filter for prices: each field left null adds no condition. Unlike the preset variation
 * filter, it has getters only, so callers set the public fields directly.
 */
public class PriceFilterImpl implements PriceFilter {

    //region Filtering fields.

    /**
     * Expected values for 'id' field.
     */
    public String[] id;

    /**
     * Expected values for 'idItem' field.
     */
    public String[] idItem;

    /**
     * Expected values for 'idSalesMode' field.
     */
    public String[] idSalesMode;

    /**
     * Expected values for 'idSku' field.
     */
    public String[] idSku;

    /**
     * Expected values for 'idOptionValueBinding' field.
     */
    public String[] idOptionValueBinding;

    /**
     * Expected values for 'pending' field.
     */
    public Boolean pending;

    /**
     * Expected values for 'idCourseChoice' field.
     */
    public String[] idCourseChoice;

    /**
     * Expected values for 'live' field.
     */
    public Boolean live;

    /**
     * Greater or equal than the specified value <code>clock</code>.
     */
    public Long clock;

    /**
     * Must be between <code>clockFrom</code> and <code>clockTo</code>.
     */
    public Long clockFrom;

    /**
     * Must be between <code>clockFrom</code> and <code>clockTo</code>.
     */
    public Long clockTo;

    /**
     * Greater or equal than the specified value <code>clock</code> also for not pending/clocked items.
     */
    public Long zeroClock;

    /**
     * Expected values for 'local' field.
     */
    public Boolean local;

    /**
     * Expected values for 'active' field.
     */
    public Boolean active;

    /**
     * Expected values for 'promotional' field.
     */
    public Boolean promotional;

    /**
     * Expected values for 'archived' field.
     */
    public Boolean archived;

    //endregion

    //region Constructors.

    /**
     * Constructor.
     */
    public PriceFilterImpl() {
    }

    /**
     * Constructor; the argument is ignored.
     */
    public PriceFilterImpl(int i) {
    }

    //endregion

    //region Getters.

    @Override
    public final String[] getId() {
        return id;
    }

    @Override
    public final String[] getIdItem() {
        return idItem;
    }

    @Override
    public final String[] getIdSalesMode() {
        return idSalesMode;
    }

    @Override
    public final String[] getIdSku() {
        return idSku;
    }

    @Override
    public final String[] getIdOptionValueBinding() {
        return idOptionValueBinding;
    }

    @Override
    public final Boolean getPending() {
        return pending;
    }

    @Override
    public final String[] getIdCourseChoice() {
        return idCourseChoice;
    }

    @Override
    public final Boolean getLive() {
        return live;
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
    public final Long getZeroClock() {
        return zeroClock;
    }

    @Override
    public final Boolean getLocal() {
        return local;
    }

    @Override
    public final Boolean getActive() {
        return active;
    }

    @Override
    public final Boolean getPromotional() {
        return promotional;
    }

    @Override
    public final Boolean getArchived() {
        return archived;
    }

    //endregion

    //region Parcelable.

    /* package */ PriceFilterImpl(Parcel in) {
        // Id.
        int sizeDate = in.readInt();
        // Each array is preceded by its length: -1 means null, and 0 means an empty array, so the
        // two stay distinct after a round trip.
        if (sizeDate >= 0) {
            id = new String[sizeDate];
            for (int i = 0; i < id.length; i++) {
                id[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }

        // Id item.
        sizeDate = in.readInt();
        if (sizeDate >= 0) {
            idItem = new String[sizeDate];
            for (int i = 0; i < idItem.length; i++) {
                idItem[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }

        // Id sales mode.
        sizeDate = in.readInt();
        if (sizeDate >= 0) {
            idSalesMode = new String[sizeDate];
            for (int i = 0; i < idSalesMode.length; i++) {
                idSalesMode[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }

        // Id SKU.
        sizeDate = in.readInt();
        if (sizeDate >= 0) {
            idSku = new String[sizeDate];
            for (int i = 0; i < idSku.length; i++) {
                idSku[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }

        // Id option value binding.
        sizeDate = in.readInt();
        if (sizeDate >= 0) {
            idOptionValueBinding = new String[sizeDate];
            for (int i = 0; i < idOptionValueBinding.length; i++) {
                idOptionValueBinding[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }

        // Pending.
        pending = (Boolean) in.readValue(Boolean.class.getClassLoader());

        // Id course choice.
        sizeDate = in.readInt();
        if (sizeDate >= 0) {
            idCourseChoice = new String[sizeDate];
            for (int i = 0; i < idCourseChoice.length; i++) {
                idCourseChoice[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }

        // Live.
        live = (Boolean) in.readValue(Boolean.class.getClassLoader());

        // Clock.
        clock = (Long) in.readValue(Long.class.getClassLoader());

        // Clock from.
        clockFrom = (Long) in.readValue(Long.class.getClassLoader());

        // Clock to.
        clockTo = (Long) in.readValue(Long.class.getClassLoader());

        // Zero clock.
        zeroClock = (Long) in.readValue(Long.class.getClassLoader());

        // Local.
        local = (Boolean) in.readValue(Boolean.class.getClassLoader());

        // Active.
        active = (Boolean) in.readValue(Boolean.class.getClassLoader());

        // Promotional.
        promotional = (Boolean) in.readValue(Boolean.class.getClassLoader());

        // Archived.
        archived = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Id.
        if (id != null) {
            // The arrays and scalars are written in declaration order, except that pending comes
            // before idCourseChoice; the Parcel constructor relies on this exact sequence.
            dest.writeInt(id.length);
            for (String i : id) {
                dest.writeValue(i);
            }
        } else {
            // -1 marks a null array; the reader's size >= 0 check turns it back into null.
            dest.writeInt(-1);
        }

        // Id item.
        if (idItem != null) {
            dest.writeInt(idItem.length);
            for (String n : idItem) {
                dest.writeValue(n);
            }
        } else {
            dest.writeInt(-1);
        }

        // Id sales mode.
        if (idSalesMode != null) {
            dest.writeInt(idSalesMode.length);
            for (String s : idSalesMode) {
                dest.writeValue(s);
            }
        } else {
            dest.writeInt(-1);
        }

        // Id SKU.
        if (idSku != null) {
            dest.writeInt(idSku.length);
            for (String s : idSku) {
                dest.writeValue(s);
            }
        } else {
            dest.writeInt(-1);
        }

        // Id option value binding.
        if (idOptionValueBinding != null) {
            dest.writeInt(idOptionValueBinding.length);
            for (String o : idOptionValueBinding) {
                dest.writeValue(o);
            }
        } else {
            dest.writeInt(-1);
        }

        // Pending.
        dest.writeValue(pending);

        // Id course choice.
        if (idCourseChoice != null) {
            dest.writeInt(idCourseChoice.length);
            for (String r : idCourseChoice) {
                dest.writeValue(r);
            }
        } else {
            dest.writeInt(-1);
        }

        // Live.
        dest.writeValue(live);

        // Clock.
        dest.writeValue(clock);

        // Clock from.
        dest.writeValue(clockFrom);

        // Clock to.
        dest.writeValue(clockTo);

        // Zero clock.
        dest.writeValue(zeroClock);

        // Local.
        dest.writeValue(local);

        // Active.
        dest.writeValue(active);

        // Promotional.
        dest.writeValue(promotional);

        // Archived.
        dest.writeValue(archived);
    }

    /**
     * Parcelable requires this static CREATOR field; it builds instances through the
     * package-private Parcel constructor.
     */
    public static final Parcelable.Creator<PriceFilter> CREATOR = new Parcelable.Creator<PriceFilter>() {
        @Override
        public PriceFilter createFromParcel(Parcel in) {
            return new PriceFilterImpl(in);
        }

        @Override
        public PriceFilter[] newArray(int size) {
            return new PriceFilter[size];
        }
    };

    //endregion
}
