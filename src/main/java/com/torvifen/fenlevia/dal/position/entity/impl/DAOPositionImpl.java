/*
 * Holds one position row, an Integer position plus category, department and item ids, on top of
 * the synchronized-entity state of its base class. Its setters return the same object, so a row
 * can be built in one chained expression such as new DAOPositionImpl().setId(a).setPosition(3).
 * Parcelling writes the base part, then id, position, idCategory, idDepartment and idItem. CREATOR
 * rebuilds the row from the parcel and reads the five fields in that order.
 */
package com.torvifen.fenlevia.dal.position.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.position.entity.DAOPosition;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOPosition
 */
public class DAOPositionImpl extends DAOSynchronizedEntityImpl implements DAOPosition {

    public String id;
    /**
     * Boxed, so it is null when unset; getPosition returns it as is, and callers must check for
     * null before unboxing.
     */
    public Integer position;
    public String idCategory;
    public String idDepartment;
    public String idItem;

    public DAOPositionImpl() {
    }

    public DAOPositionImpl(Parcel in) {
        super(in);
    }

    public DAOPositionImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Integer getPosition() {
        return position;
    }

    @Override
    public String getIdCategory() {
        return idCategory;
    }

    @Override
    public String getIdDepartment() {
        return idDepartment;
    }

    @Override
    public String getIdItem() {
        return idItem;
    }

    /**
     * Each setter returns this instead of void so calls can be chained; none of them checks its
     * argument.
     */
    public DAOPositionImpl setId(String id) {
        this.id = id;
        return this;
    }

    public DAOPositionImpl setIdCategory(String idCategory) {
        this.idCategory = idCategory;
        return this;
    }

    public DAOPositionImpl setIdDepartment(String idDepartment) {
        this.idDepartment = idDepartment;
        return this;
    }

    public DAOPositionImpl setIdItem(String idItem) {
        this.idItem = idItem;
        return this;
    }

    public DAOPositionImpl setPosition(Integer position) {
        this.position = position;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(position);
        out.writeValue(idCategory);
        out.writeValue(idDepartment);
        out.writeValue(idItem);
    }

    public static final Parcelable.Creator<DAOPosition> CREATOR = new Parcelable.Creator<DAOPosition>() {
        public DAOPositionImpl createFromParcel(Parcel in) {
            // The base class reads its values in the constructor before position and the ids are
            // taken; if the order differs from writeToParcel, the cast on readValue fails at
            // runtime.
            DAOPositionImpl row = new DAOPositionImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.position = (Integer) in.readValue(Integer.class.getClassLoader());
            row.idCategory = (String) in.readValue(String.class.getClassLoader());
            row.idDepartment = (String) in.readValue(String.class.getClassLoader());
            row.idItem = (String) in.readValue(String.class.getClassLoader());
            return row;
        }

        public DAOPosition[] newArray(int size) {
            return new DAOPosition[size];
        }
    };
}
