/*
 * Carries a set of filter criteria across Android Parcels: five arrays of ids or positions, three
 * Booleans and four Long clock values. writeToParcel and CREATOR.createFromParcel share one fixed
 * layout. Each array is written as a count followed by its elements, with -1 marking a null array,
 * and each scalar goes through writeValue so null is kept. The fields are public and the class
 * shows only getters, so callers fill a filter by assigning fields directly. Any field that is
 * added, removed or moved must change at the same place in both methods, or every later value is
 * read into the wrong field.
 */
package com.torvifen.fenlevia.bl.position.entity.impl;

import android.os.Parcel;

import com.torvifen.fenlevia.bl.position.entity.PositionFilter;

public class PositionFilterImpl implements PositionFilter {
    public final static Creator<PositionFilter> CREATOR = new Creator<PositionFilter>() {
                @Override
                public PositionFilter createFromParcel(final Parcel in) {
                    PositionFilterImpl instance = new PositionFilterImpl(0);

                    // One counter is reused for each array in turn, and each read overwrites the
                    // previous count.
                    int elementsInArray;
                        elementsInArray = in.readInt();
                        // A negative count means a null array and matches the -1 that
                        // writeToParcel writes, while a count of 0 gives an empty array, so null
                        // and empty stay distinct. For example, ids = {"a","b"} is written as 2,
                        // "a", "b" and read back as a two-element array, but ids = null is written
                        // as -1 and leaves instance.ids null.
                        if (elementsInArray >= 0) {
                            instance.ids = new String[elementsInArray];
                            for (int i = 0; i < elementsInArray; i++) {
                                instance.ids[i] = (String)in.readValue(String.class.getClassLoader());
                            }
                        }
                        elementsInArray = in.readInt();
                        if (elementsInArray >= 0) {
                            instance.positions = new Integer[elementsInArray];
                            for (int i = 0; i < elementsInArray; i++) {
                                instance.positions[i] = (Integer) in.readValue(Integer.class.getClassLoader());
                            }
                        }
                        elementsInArray = in.readInt();
                        if (elementsInArray >= 0) {
                            instance.idDepartments = new String[elementsInArray];
                            for (int i = 0; i < elementsInArray; i++) {
                                instance.idDepartments[i] = (String) in.readValue(String.class.getClassLoader());
                            }
                        }
                        elementsInArray = in.readInt();
                        if (elementsInArray >= 0) {
                            instance.idItems = new String[elementsInArray];
                            for (int i = 0; i < elementsInArray; i++) {
                                instance.idItems[i] = (String) in.readValue(String.class.getClassLoader());
                            }
                        }
                    // enabled sits in the stream between idItems and idCategories, not beside the
                    // other Booleans, because writeToParcel writes it there. Reading it anywhere
                    // else would shift every later value.
                    instance.enabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
                        elementsInArray = in.readInt();
                        if (elementsInArray >= 0) {
                            instance.idCategories = new String[elementsInArray];
                            for (int i = 0; i < elementsInArray; i++) {
                                instance.idCategories[i] = (String) in.readValue(String.class.getClassLoader());
                            }
                        }
                    // The remaining scalars follow in write order: selected, clock, clockFrom,
                    // clockTo, zeroClock, live.
                    instance.selected = (Boolean) in.readValue(Boolean.class.getClassLoader());
                    instance.clock = (Long) in.readValue(Long.class.getClassLoader());
                    instance.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
                    instance.clockTo = (Long) in.readValue(Long.class.getClassLoader());
                    instance.zeroClock = (Long) in.readValue(Long.class.getClassLoader());
                    instance.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
                    return instance;
                }

                @Override
                public PositionFilter[] newArray(final int size) {
                    return new PositionFilter[ size ];
                }
            };

    // Attributi
    public String[] ids;
    public Integer[] positions;
    public String[] idDepartments;
    public String[] idItems;
    public String[] idCategories;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;
    public Boolean live;
    public Boolean enabled;
    public Boolean selected;


    // Costruttore
    public PositionFilterImpl() {
    }

    /**
     * Used by CREATOR; the argument is ignored.
     */
    public PositionFilterImpl(int unused) {
    }

    // Proprietà
    public final String[] getId() {
        // Each array getter returns the field's own array, so changes made to the result show up
        // in this filter.
        return this.ids;
    }
    public final Integer[] getPosition() {
        return this.positions;
    }
    public final String[] getIdDepartment() {
        return this.idDepartments;
    }
    public final String[] getIdItem() {
        return this.idItems;
    }
    public final Boolean getEnabled() {
        return this.enabled;
    }
    public final String[] getIdCategory() {
        return this.idCategories;
    }
    public final Boolean getSelected() {
        return this.selected;
    }
    public final Long getClock() {
        return this.clock;
    }
    public final Long getClockFrom() {
        return this.clockFrom;
    }
    public final Long getClockTo() {
        return this.clockTo;
    }
    public final Long getZeroClock() {
        return this.zeroClock;
    }
    public final Boolean getLive() {
        return this.live;
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // Elements are written one by one with writeValue, so null entries inside an array are
        // kept as well.
        if (this.ids != null) {
            dest.writeInt(this.ids.length);
            for (String x : this.ids)
                dest.writeValue(x);
        }
        else {
            // -1 marks a null array so that the reader can restore null instead of an empty array.
            dest.writeInt(-1);
        }
        if (this.positions != null) {
            dest.writeInt(this.positions.length);
            for (Integer x : this.positions)
                dest.writeValue(x);
        }
        else {
            dest.writeInt(-1);
        }
        if (this.idDepartments != null) {
            dest.writeInt(this.idDepartments.length);
            for (String x : this.idDepartments)
                dest.writeValue(x);
        }
        else {
            dest.writeInt(-1);
        }
        if (this.idItems != null) {
            dest.writeInt(this.idItems.length);
            for (String x : this.idItems)
                dest.writeValue(x);
        }
        else {
            dest.writeInt(-1);
        }
        // Written between idItems and idCategories, and createFromParcel reads it in the same
        // place.
        dest.writeValue(this.enabled);
        if (this.idCategories != null) {
            dest.writeInt(this.idCategories.length);
            for (String x : this.idCategories)
                dest.writeValue(x);
        }
        else {
            dest.writeInt(-1);
        }
        // These six scalars must keep this order, which is the order createFromParcel reads them.
        dest.writeValue(this.selected);
        dest.writeValue(this.clock);
        dest.writeValue(this.clockFrom);
        dest.writeValue(this.clockTo);
        dest.writeValue(this.zeroClock);
        dest.writeValue(this.live);
    }
}
