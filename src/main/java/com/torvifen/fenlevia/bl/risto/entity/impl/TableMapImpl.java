/*
 * Holds one table's placement on a room map (size, position, shape, rotation and seat count) on
 * top of the state kept by SynchronizedEntityImpl. Instances are built either from explicit values
 * or from a Parcel. writeToParcel mirrors the Parcel constructor: each handles the superclass
 * state first and then the nine fields in one fixed order. Each field's getter and setter carry
 * matching JSONElement annotations, and every setter returns this so calls can be chained.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.TableMap;
import com.torvifen.fenlevia.bl.risto.entity.enumeration.TableMapShape;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class TableMapImpl extends SynchronizedEntityImpl implements TableMap {

	/**
	 * All nine fields are boxed types, so each may be null; writeValue and readValue encode null
	 * explicitly, so a null field comes back as null after a Parcel round trip.
	 */
	private String mIdTable;
    private String mIdRoomMap;
    private Integer mTableWidth;
    private Integer mTableHeight;
    private Integer mPositionX;
    private Integer mPositionY;
    private TableMapShape mTableShape;
    private Float mRotation;
    private Integer mSeatsAvailable;

    /**
     * Leaves all nine fields of this class null until the setters fill them.
     */
    public TableMapImpl() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state goes first because the Parcel constructor calls super(in) before
        // reading anything of its own; swapping these steps misaligns every read.
        super.writeToParcel(dest, flags);
        // The fields follow in exactly the order the Parcel constructor reads them. Adding,
        // removing or reordering one here without the same change there moves every later read
        // onto the wrong slot and breaks its cast.
        dest.writeValue(this.mIdTable);
        dest.writeValue(this.mIdRoomMap);
        dest.writeValue(this.mTableWidth);
        dest.writeValue(this.mTableHeight);
        dest.writeValue(this.mPositionX);
        dest.writeValue(this.mPositionY);
        dest.writeValue(this.mTableShape);
        dest.writeValue(this.mRotation);
        dest.writeValue(this.mSeatsAvailable);
    }

    /**
     * The first nine arguments fill this class's fields; the last five go unchanged to the
     * superclass constructor.
     */
    public TableMapImpl(String idTable, String idRoomMap, Integer tableWidth, Integer tableHeight, Integer positionX, Integer positionY, TableMapShape tableShape, Float rotation, Integer seatsAvailable, Long autokey, Date timestamp, Boolean enabled, Long revision, String uuid) {
        super(autokey, timestamp, enabled, revision, uuid);
        this.mIdTable = idTable;
        this.mIdRoomMap = idRoomMap;
        this.mTableWidth = tableWidth;
        this.mTableHeight = tableHeight;
        this.mPositionX = positionX;
        this.mPositionY = positionY;
        this.mTableShape = tableShape;
        this.mRotation = rotation;
        this.mSeatsAvailable = seatsAvailable;
    }

    /**
     * Reads a parcel produced by writeToParcel: super(in) consumes the inherited state, then each
     * field is read back in write order. Each cast must match the type written for that slot or a
     * ClassCastException follows.
     */
    public TableMapImpl(Parcel in) {
        super(in);
        this.mIdTable = (String) in.readValue(String.class.getClassLoader());
        this.mIdRoomMap = (String) in.readValue(String.class.getClassLoader());
        this.mTableWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mTableHeight = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mPositionX = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mPositionY = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mTableShape = (TableMapShape) in.readValue(TableMapShape.class.getClassLoader());
        this.mRotation = (Float) in.readValue(Float.class.getClassLoader());
        this.mSeatsAvailable = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Lets Android rebuild instances through the Parcel constructor; it is typed by the TableMap
     * interface, so newArray returns TableMap arrays rather than TableMapImpl arrays.
     */
    public static final Parcelable.Creator<TableMap> CREATOR = new Parcelable.Creator<TableMap>() {
        @Override
        public TableMap createFromParcel(Parcel source) {
            return new TableMapImpl(source);
        }

        @Override
        public TableMap[] newArray(int size) {
            return new TableMap[size];
        }
    };

    /**
     * Returns 0, flagging no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each getter below and its matching setter carry the same JSONElement name and type; renaming
     * the key on one side only leaves the pair mismatched.
     */
    @JSONElement(name="idRoomMap", type=String.class)
    @Override
    public String getIdRoomMap() {
        return mIdRoomMap;
    }

    @JSONElement(name="idTable", type=String.class)
    @Override
    public String getIdTable() {
        return mIdTable;
    }

    @JSONElement(name="positionX", type=Integer.class)
    @Override
    public Integer getPositionX() {
        return mPositionX;
    }

    @JSONElement(name="positionY", type=Integer.class)
    @Override
    public Integer getPositionY() {
        return mPositionY;
    }

    @JSONElement(name="rotation", type=Float.class)
    @Override
    public Float getRotation() {
        return mRotation;
    }

    @JSONElement(name="seatsAvailable", type=Integer.class)
    @Override
    public Integer getSeatsAvailable() {
        return mSeatsAvailable;
    }

    @JSONElement(name="tableHeight", type=Integer.class)
    @Override
    public Integer getTableHeight() {
        return mTableHeight;
    }

    @JSONElement(name="tableShape", type=TableMapShape.class)
    @Override
    public TableMapShape getTableShape() {
        return mTableShape;
    }

    @JSONElement(name="tableWidth", type=Integer.class)
    @Override
    public Integer getTableWidth() {
        return mTableWidth;
    }

    /**
     * Setters assign without any check, so null or any value is accepted. They return this,
     * allowing chains such as setPositionX(3).setPositionY(5).
     */
    @JSONElement(name="idRoomMap", type=String.class)
    @Override
    public TableMap setIdRoomMap(String name) {
        mIdRoomMap = name;
        return this;
    }

    @JSONElement(name="idTable", type=String.class)
    @Override
    public TableMap setIdTable(String name) {
        mIdTable = name;
        return this;
    }

    @JSONElement(name="positionX", type=Integer.class)
    @Override
    public TableMap setPositionX(Integer name) {
        mPositionX = name;
        return this;
    }

    @JSONElement(name="positionY", type=Integer.class)
    @Override
    public TableMap setPositionY(Integer name) {
        mPositionY = name;
        return this;
    }

    @JSONElement(name="rotation", type=Float.class)
    @Override
    public TableMap setRotation(Float name) {
        mRotation = name;
        return this;
    }

    @JSONElement(name="seatsAvailable", type=Integer.class)
    @Override
    public TableMap setSeatsAvailable(Integer name) {
        mSeatsAvailable = name;
        return this;
    }

    @JSONElement(name="tableHeight", type=Integer.class)
    @Override
    public TableMap setTableHeight(Integer name) {
        mTableHeight = name;
        return this;
    }

    @JSONElement(name="tableShape", type=TableMapShape.class)
    @Override
    public TableMap setTableShape(TableMapShape name) {
        mTableShape = name;
        return this;
    }

    @JSONElement(name="tableWidth", type=Integer.class)
    @Override
    public TableMap setTableWidth(Integer name) {
        mTableWidth = name;
        return this;
    }
}
