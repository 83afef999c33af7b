/*
 * Represents a table as a synchronized entity that also carries its room, status, order, parent
 * and child tables, maps and next reservation. Besides the related objects, it keeps the room,
 * order and parent ids as plain strings. JSONElement annotations on each getter and setter give
 * the JSON key and the concrete class used for the value. The Parcelable path first lets
 * SynchronizedEntityImpl write or read its own fields, then handles this class's fields in one
 * fixed order. Lists use a size prefix, or -1 for null. Setters return this as Table, so updates
 * can be chained.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.reservation.entity.Reservation;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationImpl;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.Room;
import com.torvifen.fenlevia.bl.risto.entity.Table;
import com.torvifen.fenlevia.bl.risto.entity.TableMap;
import com.torvifen.fenlevia.bl.risto.entity.TableStatus;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class TableImpl extends SynchronizedEntityImpl implements Table {


    private String mName;
    private Integer mSeatsAvailable;
    private String mIdOrder;
    private String mIdRoom;
    /**
     * The id strings (mIdRoom, mIdOrder, mIdParent) and the related objects are set independently.
     * Nothing in this class keeps an id and its object in agreement.
     */
    private Room mRoom;
    private TableStatus mTableStatus;
    private Order mOrder;
    private Boolean mVisible;
    private String mIdParent;
    private String mExternalId;
    /**
     * mChildTables and mParentTable link tables into a parent/child hierarchy. Both are parceled
     * as full nested tables, not as ids.
     */
    private List<Table> mChildTables;
    private Table mParentTable;
    private List<TableMap> mTableMaps;
    private Reservation mNextReservation;


    //<editor-fold desc="Constuctors">
    public TableImpl(String mName, Integer mSeatsAvailable, String mIdOrder, String mIdRoom, Room mRoom, TableStatus mTableStatus, Order mOrder, Boolean mVisible, String mIdParent, String mExternalId, List<Table> mChildTables, Table mParentTable, List<TableMap> mTableMaps, Reservation mNextReservation, Long version, Date updatedAt, Boolean dirty, Long syncVersion, String id) {
        // version, updatedAt, dirty, syncVersion and id go to SynchronizedEntityImpl. The lists
        // and related objects are stored by reference, without copying.
        super(version, updatedAt, dirty, syncVersion, id);
        this.mName = mName;
        this.mSeatsAvailable = mSeatsAvailable;
        this.mIdOrder = mIdOrder;
        this.mIdRoom = mIdRoom;
        this.mRoom = mRoom;
        this.mTableStatus = mTableStatus;
        this.mOrder = mOrder;
        this.mVisible = mVisible;
        this.mIdParent = mIdParent;
        this.mExternalId = mExternalId;
        this.mChildTables = mChildTables;
        this.mParentTable = mParentTable;
        this.mTableMaps = mTableMaps;
        this.mNextReservation = mNextReservation;
    }

    /**
     * Leaves all of this class's fields null; it is the starting point for chained setters.
     */
    public TableImpl() {
    }
    //</editor-fold>

    @JSONElement(generic = TableImpl.class, name = "childTables", type = ArrayList.class)
    @Override
    public List<Table> getChildTables() {
        // The annotation names ArrayList with TableImpl elements for JSON, while the Parcel
        // constructor rebuilds this list as a LinkedList. Callers should rely only on the List
        // interface.
        return this.mChildTables;
    }

    /**
     * Each getter and its setter repeat the same JSONElement. Properties typed by an interface
     * name their Impl class, e.g. order maps to OrderImpl and nextReservation to ReservationImpl.
     */
    @JSONElement(name = "externalId", type = String.class)
    @Override
    public String getExternalId() {
        return this.mExternalId;
    }

    @JSONElement(name = "idOrder", type = String.class)
    @Override
    public String getIdOrder() {
        return this.mIdOrder;
    }

    @JSONElement(name = "idParent", type = String.class)
    @Override
    public String getIdParent() {
        return this.mIdParent;
    }

    @JSONElement(name = "idRoom", type = String.class)
    @Override
    public String getIdRoom() {
        return this.mIdRoom;
    }

    @JSONElement(name = "name", type = String.class)
    @Override
    public String getName() {
        return this.mName;
    }

    @JSONElement(name = "nextReservation", type = ReservationImpl.class)
    @Override
    public Reservation getNextReservation() {
        return this.mNextReservation;
    }

    @JSONElement(name = "order", type = OrderImpl.class)
    @Override
    public Order getOrder() {
        return this.mOrder;
    }

    @JSONElement(name = "parentTable", type = TableImpl.class)
    @Override
    public Table getParentTable() {
        return this.mParentTable;
    }

    @JSONElement(name = "room", type = RoomImpl.class)
    @Override
    public Room getRoom() {
        return this.mRoom;
    }

    @JSONElement(name = "seatsAvailable", type = Integer.class)
    @Override
    public Integer getSeatsAvailable() {
        return this.mSeatsAvailable;
    }

    @JSONElement(generic = TableMapImpl.class, name = "tableMaps", type = ArrayList.class)
    @Override
    public List<TableMap> getTableMaps() {
        return this.mTableMaps;
    }

    @JSONElement(name = "tableStatus", type = TableStatusImpl.class)
    @Override
    public TableStatus getTableStatus() {
        return this.mTableStatus;
    }

    @JSONElement(name = "visible", type = Boolean.class)
    @Override
    public Boolean getVisible() {
        return this.mVisible;
    }

    @JSONElement(generic = TableImpl.class, name = "childTables", type = ArrayList.class)
    @Override
    public Table setChildTables(List<Table> mChildTables) {
        // Like every setter here, this assigns the field and returns this instance as Table so
        // calls can be chained.
        this.mChildTables = mChildTables;
        return this;
    }

    @JSONElement(name = "externalId", type = String.class)
    @Override
    public Table setExternalId(String mExternalId) {
        this.mExternalId = mExternalId;
        return this;
    }

    @JSONElement(name = "idOrder", type = String.class)
    @Override
    public Table setIdOrder(String mIdOrder) {
        this.mIdOrder = mIdOrder;
        return this;
    }

    @JSONElement(name = "idParent", type = String.class)
    @Override
    public Table setIdParent(String mIdParent) {
        this.mIdParent = mIdParent;
        return this;
    }

    @JSONElement(name = "idRoom", type = String.class)
    @Override
    public Table setIdRoom(String mIdRoom) {
        this.mIdRoom = mIdRoom;
        return this;
    }

    @JSONElement(name = "name", type = String.class)
    @Override
    public Table setName(String mName) {
        this.mName = mName;
        return this;
    }

    @JSONElement(name = "nextReservation", type = ReservationImpl.class)
    @Override
    public Table setNextReservation(Reservation mNextReservation) {
        this.mNextReservation = mNextReservation;
        return this;
    }

    @JSONElement(name = "order", type = OrderImpl.class)
    @Override
    public Table setOrder(Order mOrder) {
        this.mOrder = mOrder;
        return this;
    }

    @JSONElement(name = "parentTable", type = TableImpl.class)
    @Override
    public Table setParentTable(Table mParentTable) {
        this.mParentTable = mParentTable;
        return this;
    }

    @JSONElement(name = "room", type = RoomImpl.class)
    @Override
    public Table setRoom(Room mRoom) {
        this.mRoom = mRoom;
        return this;
    }

    @JSONElement(name = "seatsAvailable", type = Integer.class)
    @Override
    public Table setSeatsAvailable(Integer mSeatsAvailable) {
        this.mSeatsAvailable = mSeatsAvailable;
        return this;
    }

    @JSONElement(generic = TableMapImpl.class, name = "tableMaps", type = ArrayList.class)
    @Override
    public Table setTableMaps(List<TableMap> mTableMaps) {
        this.mTableMaps = mTableMaps;
        return this;
    }

    @JSONElement(name = "tableStatus", type = TableStatusImpl.class)
    @Override
    public Table setTableStatus(TableStatus mTableStatus) {
        this.mTableStatus = mTableStatus;
        return this;
    }

    @JSONElement(name = "visible", type = Boolean.class)
    @Override
    public Table setVisible(Boolean mVisible) {
        this.mVisible = mVisible;
        return this;
    }

    //<editor-fold desc="Parcelable section">
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first. The Parcel constructor likewise calls super(src)
        // before anything else, and the two sequences must line up exactly.
        super.writeToParcel(dest, flags);

        dest.writeValue(this.mName);


        dest.writeValue(this.mSeatsAvailable);


        dest.writeValue(this.mIdOrder);


        dest.writeValue(this.mIdRoom);


        // Related entities are written as nested values through writeValue. The parcel therefore
        // holds their full contents rather than just ids.
        dest.writeValue(this.mRoom);


        dest.writeValue(this.mTableStatus);


        dest.writeValue(this.mOrder);


        dest.writeValue(this.mVisible);


        dest.writeValue(this.mIdParent);


        dest.writeValue(this.mExternalId);


        // A list is written as its size followed by each element as a nested value, or -1 when
        // null. Example: two child tables write 2 and then both tables in list order.
        if(this.mChildTables != null) {
            dest.writeInt(this.mChildTables.size());
            for(Table o : this.mChildTables)
                dest.writeValue(o);
        }
        else
            dest.writeInt(-1);


        // The parent table sits between the child list and the map list. Reading must take it from
        // exactly this position.
        dest.writeValue(this.mParentTable);


        if(this.mTableMaps != null) {
            dest.writeInt(this.mTableMaps.size());
            for(TableMap o : this.mTableMaps)
                dest.writeValue(o);
        }
        else
            dest.writeInt(-1);


        // This is the last field written. A new field must be appended at the same place here and
        // in the Parcel constructor.
        dest.writeValue(this.mNextReservation);

    }

    /**
     * Reads fields in the order writeToParcel wrote them, after super(src) has consumed the
     * superclass part.
     */
    public TableImpl(Parcel src) {
        super(src);


        this.mName = (String)src.readValue(String.class.getClassLoader());


        this.mSeatsAvailable = (Integer)src.readValue(Integer.class.getClassLoader());


        this.mIdOrder = (String)src.readValue(String.class.getClassLoader());


        this.mIdRoom = (String)src.readValue(String.class.getClassLoader());


        // readValue is handed the interface's class loader. The concrete class is whatever
        // writeValue recorded in the parcel.
        this.mRoom = (Room)src.readValue(Room.class.getClassLoader());


        this.mTableStatus = (TableStatus)src.readValue(TableStatus.class.getClassLoader());


        this.mOrder = (Order)src.readValue(Order.class.getClassLoader());


        this.mVisible = (Boolean)src.readValue(Boolean.class.getClassLoader());


        this.mIdParent = (String)src.readValue(String.class.getClassLoader());


        this.mExternalId = (String)src.readValue(String.class.getClassLoader());


        // A length of -1 leaves the list null. Any non-negative length, including 0, gives a new
        // LinkedList filled with that many tables.
        int l = src.readInt();
        if(l >= 0) {
            this.mChildTables = new LinkedList<>();
            for(int i = 0; i < l; i += 1)
                this.mChildTables.add((Table)src.readValue(Table.class.getClassLoader()));
        }


        this.mParentTable = (Table)src.readValue(Table.class.getClassLoader());


        l = src.readInt();
        if(l >= 0) {
            this.mTableMaps = new LinkedList<>();
            for(int i = 0; i < l; i += 1)
                this.mTableMaps.add((TableMap)src.readValue(TableMap.class.getClassLoader()));
        }


        // The next reservation comes back last, matching its place at the end of writeToParcel.
        this.mNextReservation = (Reservation)src.readValue(Reservation.class.getClassLoader());

    }

    /**
     * The platform finds this public static CREATOR when unparceling a table. It builds TableImpl
     * instances but exposes them as Table.
     */
    public static final Parcelable.Creator<Table> CREATOR = new Parcelable.Creator<Table>() {
        @Override
        public Table createFromParcel(Parcel source) {
            return new TableImpl(source);
        }

        @Override
        public Table[] newArray(int size) {
            return new Table[size];
        }
    };
    //</editor-fold>


}
