/*
 * Holds optional criteria for selecting table maps: id arrays, table id arrays and a Boolean flag.
 * Instances are built with chained setters or the full constructor. writeToParcel and the Parcel
 * constructor use one field order, with arrays written as a length prefix or -1 for null.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.TableMapFilter;

public class TableMapFilterImpl implements TableMapFilter {

    private String[] mId;
    private String[] mIdTable;
    private Boolean mLive;

    //<editor-fold desc="Constuctors">
    public TableMapFilterImpl(String[] mId, String[] mIdTable, Boolean mLive) {
        this.mId = mId;
        this.mIdTable = mIdTable;
        this.mLive = mLive;
    }

    public TableMapFilterImpl() {
    }

    //</editor-fold>


    @Override
    public String[] getId() {
        return this.mId;
    }

    @Override
    public String[] getIdTable() {
        return this.mIdTable;
    }

    @Override
    public Boolean getLive() {
        return this.mLive;
    }

    @Override
    public TableMapFilter setId(String[] mId) {
        // Setters return this instance as TableMapFilter so criteria can be chained.
        this.mId = mId;
        return this;
    }

    @Override
    public TableMapFilter setIdTable(String[] mIdTable) {
        this.mIdTable = mIdTable;
        return this;
    }

    @Override
    public TableMapFilter setLive(Boolean mLive) {
        this.mLive = mLive;
        return this;
    }

    //<editor-fold desc="Parcelable section">
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: mId = {"t1"} writes 1 then "t1". A null array writes only -1, and an empty one
        // writes only 0.
        if(this.mId != null) {
            dest.writeInt(this.mId.length);
            for(String o : this.mId)
                dest.writeValue(o);
        }
        else
            dest.writeInt(-1);


        if(this.mIdTable != null) {
            dest.writeInt(this.mIdTable.length);
            for(String o : this.mIdTable)
                dest.writeValue(o);
        }
        else
            dest.writeInt(-1);


        dest.writeValue(this.mLive);

    }

    /**
     * Reads in writeToParcel's order. A -1 length leaves the array null, and 0 gives an empty
     * array.
     */
    public TableMapFilterImpl(Parcel src) {
        int l;
        int i;
        l = src.readInt();
        if(l >= 0) {
            this.mId = new String[l];
            for(i = 0; i < l; i += 1)
                this.mId[i] = (String)src.readValue(String.class.getClassLoader());
        }


        l = src.readInt();
        if(l >= 0) {
            this.mIdTable = new String[l];
            for(i = 0; i < l; i += 1)
                this.mIdTable[i] = (String)src.readValue(String.class.getClassLoader());
        }


        this.mLive = (Boolean)src.readValue(Boolean.class.getClassLoader());

    }

    /**
     * The platform uses CREATOR to rebuild filters, which come back typed as TableMapFilter.
     */
    public static final Parcelable.Creator<TableMapFilter> CREATOR = new Parcelable.Creator<TableMapFilter>() {
        @Override
        public TableMapFilter createFromParcel(Parcel source) {
            return new TableMapFilterImpl(source);
        }

        @Override
        public TableMapFilter[] newArray(int size) {
            return new TableMapFilter[size];
        }
    };
    //</editor-fold>


}
