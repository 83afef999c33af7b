/*
 * Stores one table's placement on a room map, alongside the base class's sync state: integer size
 * and position, a shape, a Float rotation and a seat count. A row can be built empty and filled
 * through the public fields, or built with a clock, a last update and a live flag for the base. It
 * can also be rebuilt from a Parcel by CREATOR. The getters serve DAOTableMap callers.
 * writeToParcel and CREATOR mirror each other value for value, so a change in one needs the same
 * change, at the same place, in the other.
 */
package com.torvifen.fenlevia.dal.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.risto.entity.enumeration.DAOTableMapShape;
import com.torvifen.fenlevia.dal.risto.entity.DAOTableMap;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * Row of the table_map table. The parcel holds the sync state first, then the fields in declaration
 * order.
 */
public class DAOTableMapImpl extends DAOSynchronizedEntityImpl implements DAOTableMap {

    public String id;
    public String idTable;
    public String idRoomMap;
    public Integer tableWidth;
    public Integer tableHeight;
    public Integer positionX;
    public Integer positionY;
    public DAOTableMapShape tableShape;
    /**
     * rotation is a Float, so it parcels as a float value, and a null rotation comes back as null.
     */
    public Float rotation;
    public Integer seatsAvailable;

    public DAOTableMapImpl() {}

    /**
     * Reads only the base sync state. The fields remain null until CREATOR reads them, so calling
     * this anywhere else leaves the parcel partway through the record.
     */
    public DAOTableMapImpl(Parcel in) {
        super(in);
    }

    public DAOTableMapImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdTable() {
        return idTable;
    }

    @Override
    public String getIdRoomMap() {
        return idRoomMap;
    }

    @Override
    public Integer getTableWidth() {
        return tableWidth;
    }

    @Override
    public Integer getTableHeight() {
        return tableHeight;
    }

    @Override
    public Integer getPositionX() {
        return positionX;
    }

    @Override
    public Integer getPositionY() {
        return positionY;
    }

    @Override
    public DAOTableMapShape getTableShape() {
        return tableShape;
    }

    @Override
    public Float getRotation() {
        return rotation;
    }

    @Override
    public Integer getSeatsAvailable() {
        return seatsAvailable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(idTable);
        out.writeValue(idRoomMap);
        out.writeValue(tableWidth);
        out.writeValue(tableHeight);
        out.writeValue(positionX);
        out.writeValue(positionY);
        // tableShape is an enum and goes through writeValue's Serializable path. readValue, with
        // the enum's class loader, restores the same constant.
        out.writeValue(tableShape);
        out.writeValue(rotation);
        out.writeValue(seatsAvailable);
    }

    /**
     * Declared with the interface type so Parcel readers get a DAOTableMap; createFromParcel still
     * returns the concrete class.
     */
    public static final Parcelable.Creator<DAOTableMap> CREATOR = new Parcelable.Creator<DAOTableMap>() {
        public DAOTableMapImpl createFromParcel(Parcel in) {
            DAOTableMapImpl row = new DAOTableMapImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.idTable = (String) in.readValue(String.class.getClassLoader());
            row.idRoomMap = (String) in.readValue(String.class.getClassLoader());
            row.tableWidth = (Integer) in.readValue(Integer.class.getClassLoader());
            row.tableHeight = (Integer) in.readValue(Integer.class.getClassLoader());
            row.positionX = (Integer) in.readValue(Integer.class.getClassLoader());
            row.positionY = (Integer) in.readValue(Integer.class.getClassLoader());
            row.tableShape = (DAOTableMapShape) in.readValue(DAOTableMapShape.class.getClassLoader());
            row.rotation = (Float) in.readValue(Float.class.getClassLoader());
            row.seatsAvailable = (Integer) in.readValue(Integer.class.getClassLoader());
            return row;
        }

        public DAOTableMap[] newArray(int size) {
            return new DAOTableMap[size];
        }
    };
}
