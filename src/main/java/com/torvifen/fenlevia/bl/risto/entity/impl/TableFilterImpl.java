/*
 * Holds the optional criteria for selecting tables and carries them across Android Parcel
 * boundaries. Callers build one through the empty constructor plus chained setters, or through the
 * all-fields constructor, and read the criteria back through the getters. writeToParcel and the
 * Parcel constructor share one fixed field order. Each array field is written as a length prefix
 * followed by its elements, and each scalar as a single tagged value. CREATOR lets the platform
 * rebuild instances, typed as TableFilter.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.TableFilter;

import java.util.Date;

public class TableFilterImpl implements TableFilter {

    /**
     * Array fields may be null or empty, and the parcel format below keeps those two states apart.
     */
    private String[] mId;
    private String[] mIdRoom;
    private String[] mIdOrder;
    private String[] mIdTableStatus;
    /**
     * Boolean and Long fields are boxed, so null is a third state beside the real values, and
     * writeValue carries that null through the parcel unchanged.
     */
    private Boolean mIdOrderNull;
    private Integer[] mSeatsAvailable;
    private Long mClock;
    private Long mClockFrom;
    private Long mClockTo;
    private Long mZeroClock;
    private Boolean mLive;
    private Boolean mIdParentNull;
    private String[] mIdParent;
    /**
     * The only Date field; writeValue handles it as a Serializable value, unlike the strings and
     * numbers around it.
     */
    private Date mNextReservationStartTo;

    //<editor-fold desc="Constuctors">
    public TableFilterImpl(String[] mId, String[] mIdRoom, String[] mIdOrder, String[] mIdTableStatus, Boolean mOrderNull, Integer[] mSeatsAvailable, Long mClock, Long mClockFrom, Long mClockTo, Long mZeroClock, Boolean mLive, Boolean mIdParentNull, String[] mIdParent, Date mNextReservationStartTo) {
        // The parameter mOrderNull lands in mIdOrderNull. Arrays and the Date are stored by
        // reference, so later changes to the caller's arrays show through the getters.
        this.mId = mId;
        this.mIdRoom = mIdRoom;
        this.mIdOrder = mIdOrder;
        this.mIdTableStatus = mIdTableStatus;
        this.mIdOrderNull = mOrderNull;
        this.mSeatsAvailable = mSeatsAvailable;
        this.mClock = mClock;
        this.mClockFrom = mClockFrom;
        this.mClockTo = mClockTo;
        this.mZeroClock = mZeroClock;
        this.mLive = mLive;
        this.mIdParentNull = mIdParentNull;
        this.mIdParent = mIdParent;
        this.mNextReservationStartTo = mNextReservationStartTo;
    }

    /**
     * Leaves every field null; callers then fill in only the criteria they need through the
     * setters.
     */
    public TableFilterImpl() {
    }
    //</editor-fold>

    @Override
    public Long getClock() {
        return this.mClock;
    }

    @Override
    public Long getClockFrom() {
        return this.mClockFrom;
    }

    @Override
    public Long getClockTo() {
        return this.mClockTo;
    }

    @Override
    public String[] getId() {
        return this.mId;
    }

    @Override
    public String[] getIdOrder() {
        return this.mIdOrder;
    }

    @Override
    public Boolean getIdOrderNull() {
        return this.mIdOrderNull;
    }

    @Override
    public String[] getIdParent() {
        return this.mIdParent;
    }

    @Override
    public Boolean getIdParentNull() {
        return this.mIdParentNull;
    }

    @Override
    public String[] getIdRoom() {
        return this.mIdRoom;
    }

    @Override
    public String[] getIdTableStatus() {
        return this.mIdTableStatus;
    }

    @Override
    public Boolean getLive() {
        return this.mLive;
    }

    @Override
    public Date getNextReservationStartTo() {
        return this.mNextReservationStartTo;
    }

    @Override
    public Integer[] getSeatsAvailable() {
        return this.mSeatsAvailable;
    }

    @Override
    public Long getZeroClock() {
        return this.mZeroClock;
    }

    @Override
    public TableFilter setClock(Long mClock) {
        // Every setter returns this same instance typed as TableFilter so calls can be chained,
        // e.g. new TableFilterImpl().setIdRoom(rooms).setLive(true).
        this.mClock = mClock;
        return this;
    }

    @Override
    public TableFilter setClockFrom(Long mClockFrom) {
        this.mClockFrom = mClockFrom;
        return this;
    }

    @Override
    public TableFilter setClockTo(Long mClockTo) {
        this.mClockTo = mClockTo;
        return this;
    }

    @Override
    public TableFilter setId(String[] mId) {
        this.mId = mId;
        return this;
    }

    @Override
    public TableFilter setIdOrder(String[] mIdOrder) {
        this.mIdOrder = mIdOrder;
        return this;
    }

    @Override
    public TableFilter setIdOrderNull(Boolean mIdOrderNull) {
        this.mIdOrderNull = mIdOrderNull;
        return this;
    }

    @Override
    public TableFilter setIdParent(String[] mIdParent) {
        this.mIdParent = mIdParent;
        return this;
    }

    @Override
    public TableFilter setIdParentNull(Boolean mIdParentNull) {
        this.mIdParentNull = mIdParentNull;
        return this;
    }

    @Override
    public TableFilter setIdRoom(String[] mIdRoom) {
        this.mIdRoom = mIdRoom;
        return this;
    }

    @Override
    public TableFilter setIdTableStatus(String[] mIdTableStatus) {
        this.mIdTableStatus = mIdTableStatus;
        return this;
    }

    @Override
    public TableFilter setLive(Boolean mLive) {
        this.mLive = mLive;
        return this;
    }

    @Override
    public TableFilter setNextReservationStartTo(Date mNextReservationStartTo) {
        this.mNextReservationStartTo = mNextReservationStartTo;
        return this;
    }

    @Override
    public TableFilter setSeatsAvailable(Integer[] mSeatsAvailable) {
        this.mSeatsAvailable = mSeatsAvailable;
        return this;
    }

    @Override
    public TableFilter setZeroClock(Long mZeroClock) {
        this.mZeroClock = mZeroClock;
        return this;
    }

    //<editor-fold desc="Parcelable section">
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each array is written as its length followed by one writeValue per element, or as -1
        // when null. Example: mId = {"a","b"} writes 2, "a", "b"; an empty array writes 0 and
        // nothing else.
        if(this.mId != null) {
            dest.writeInt(this.mId.length);
            for(String o : this.mId)
                dest.writeValue(o);
        }
        else
            dest.writeInt(-1);


        if(this.mIdRoom != null) {
            dest.writeInt(this.mIdRoom.length);
            for(String o : this.mIdRoom)
                dest.writeValue(o);
        }
        else
            dest.writeInt(-1);


        if(this.mIdOrder != null) {
            dest.writeInt(this.mIdOrder.length);
            for(String o : this.mIdOrder)
                dest.writeValue(o);
        }
        else
            dest.writeInt(-1);


        if(this.mIdTableStatus != null) {
            dest.writeInt(this.mIdTableStatus.length);
            for(String o : this.mIdTableStatus)
                dest.writeValue(o);
        }
        else
            dest.writeInt(-1);


        // Scalars go straight through writeValue, which tags the value's type and encodes null
        // itself, so they need no length or null marker.
        dest.writeValue(this.mIdOrderNull);


        if(this.mSeatsAvailable != null) {
            dest.writeInt(this.mSeatsAvailable.length);
            for(Integer o : this.mSeatsAvailable)
                dest.writeValue(o);
        }
        else
            dest.writeInt(-1);


        dest.writeValue(this.mClock);


        dest.writeValue(this.mClockFrom);


        dest.writeValue(this.mClockTo);


        dest.writeValue(this.mZeroClock);


        dest.writeValue(this.mLive);


        dest.writeValue(this.mIdParentNull);


        if(this.mIdParent != null) {
            dest.writeInt(this.mIdParent.length);
            for(String o : this.mIdParent)
                dest.writeValue(o);
        }
        else
            dest.writeInt(-1);


        // This is the last field written. The Parcel constructor must consume exactly this
        // sequence, so a new field has to be added at the same position on both sides.
        dest.writeValue(this.mNextReservationStartTo);

    }

    /**
     * Rebuilds a filter by reading fields in the order writeToParcel wrote them. One read out of
     * step would shift every later read onto the wrong slot, and the casts would then fail.
     */
    public TableFilterImpl(Parcel src) {
        int l;
        int i;
        l = src.readInt();
        // A length of -1 fails this test and leaves the field null, while 0 gives an empty array,
        // so null and empty survive the round trip as distinct states.
        if(l >= 0) {
            this.mId = new String[l];
            for(i = 0; i < l; i += 1)
                this.mId[i] = (String)src.readValue(String.class.getClassLoader());
        }


        l = src.readInt();
        if(l >= 0) {
            this.mIdRoom = new String[l];
            for(i = 0; i < l; i += 1)
                this.mIdRoom[i] = (String)src.readValue(String.class.getClassLoader());
        }


        l = src.readInt();
        if(l >= 0) {
            this.mIdOrder = new String[l];
            for(i = 0; i < l; i += 1)
                this.mIdOrder[i] = (String)src.readValue(String.class.getClassLoader());
        }


        l = src.readInt();
        if(l >= 0) {
            this.mIdTableStatus = new String[l];
            for(i = 0; i < l; i += 1)
                this.mIdTableStatus[i] = (String)src.readValue(String.class.getClassLoader());
        }


        // Each cast must match the type writeToParcel wrote into this slot. Here it is the Boolean
        // written between the mIdTableStatus array and the mSeatsAvailable array.
        this.mIdOrderNull = (Boolean)src.readValue(Boolean.class.getClassLoader());


        l = src.readInt();
        if(l >= 0) {
            this.mSeatsAvailable = new Integer[l];
            for(i = 0; i < l; i += 1)
                this.mSeatsAvailable[i] = (Integer)src.readValue(Integer.class.getClassLoader());
        }


        this.mClock = (Long)src.readValue(Long.class.getClassLoader());


        this.mClockFrom = (Long)src.readValue(Long.class.getClassLoader());


        this.mClockTo = (Long)src.readValue(Long.class.getClassLoader());


        this.mZeroClock = (Long)src.readValue(Long.class.getClassLoader());


        this.mLive = (Boolean)src.readValue(Boolean.class.getClassLoader());


        this.mIdParentNull = (Boolean)src.readValue(Boolean.class.getClassLoader());


        l = src.readInt();
        if(l >= 0) {
            this.mIdParent = new String[l];
            for(i = 0; i < l; i += 1)
                this.mIdParent[i] = (String)src.readValue(String.class.getClassLoader());
        }


        // The Date comes back last, after the mIdParent array, mirroring the write order.
        this.mNextReservationStartTo = (Date)src.readValue(Date.class.getClassLoader());

    }

    /**
     * The platform locates this public static CREATOR when unparceling. It is declared over
     * TableFilter, so results come back interface-typed, and newArray yields a TableFilter array
     * of nulls.
     */
    public static final Parcelable.Creator<TableFilter> CREATOR = new Parcelable.Creator<TableFilter>() {
        @Override
        public TableFilter createFromParcel(Parcel source) {
            return new TableFilterImpl(source);
        }

        @Override
        public TableFilter[] newArray(int size) {
            return new TableFilter[size];
        }
    };
    //</editor-fold>


}
