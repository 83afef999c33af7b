/*
 * A position entity that adds an Integer position and three string ids (category, department,
 * item) to the synchronized-entity state inherited from SynchronizedEntityImpl. When parcelled,
 * the superclass writes its own part first and this class then appends its four fields. The Parcel
 * constructor reads them back the same way: super first, then position, idCategory, idDepartment,
 * idItem. Each getter and setter pair maps one field to a JSON element of the same name, and the
 * setters return this for chaining.
 */
package com.torvifen.fenlevia.bl.position.entity.impl;

import android.os.Parcel;

import com.torvifen.fenlevia.bl.position.entity.Position;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class PositionImpl extends SynchronizedEntityImpl implements Position {

    public final static Creator<Position> CREATOR = new Creator<Position>() {
        @Override
        public Position createFromParcel(final Parcel in) {
            // Delegates to the Parcel constructor so that the superclass reads its part of the
            // stream before the subclass fields.
            return new PositionImpl(in);
        }

        @Override
        public Position[] newArray(final int size) {
            return new Position[size];
        }
    };

    // Attributi
    private Integer mPosition;
    private String mIdCategory;
    private String mIdDepartment;
    private String mIdItem;


    // Costruttore
    public PositionImpl() {
        super();
    }
    public PositionImpl(final Integer position,
                        final String idCategory,
                        final String idDepartment,
                        final String idItem,
                        final Long pid,
                        final Date clock,
                        final Boolean live,
                        final Long zeroClock,
                        final String localId) {
        // pid, clock, live, zeroClock and localId are handed to the superclass; this class stores
        // only the first four arguments.
        super(pid, clock, live, zeroClock, localId);

        this.mPosition = position;
        this.mIdCategory = idCategory;
        this.mIdDepartment = idDepartment;
        this.mIdItem = idItem;
    }
    public PositionImpl(Parcel source) {
        // Must come first, because it consumes the superclass values from the parcel so that the
        // reads below start at position.
        super(source);

        // The read order matches writeToParcel: position, idCategory, idDepartment, idItem.
        this.mPosition = (Integer)source.readValue(Integer.class.getClassLoader());
        this.mIdCategory = (String)source.readValue(String.class.getClassLoader());
        this.mIdDepartment = (String)source.readValue(String.class.getClassLoader());
        this.mIdItem = (String)source.readValue(String.class.getClassLoader());
    }

    @Override
    @JSONElement(name = "position", type = Integer.class)
    public Integer getPosition() {
        return this.mPosition;
    }

    @Override
    @JSONElement(name = "position", type = Integer.class)
    public Position setPosition(Integer position) {
        this.mPosition = position;
        return this;
    }

    @Override
    @JSONElement(name = "idCategory", type = String.class)
    public String getIdCategory() {
        return this.mIdCategory;
    }

    @Override
    @JSONElement(name = "idCategory", type = String.class)
    public Position setIdCategory(String idCategory) {
        this.mIdCategory = idCategory;
        return this;
    }

    @Override
    @JSONElement(name = "idDepartment", type = String.class)
    public String getIdDepartment() {
        return this.mIdDepartment;
    }

    @Override
    @JSONElement(name = "idDepartment", type = String.class)
    public Position setIdDepartment(String idDepartment) {
        this.mIdDepartment = idDepartment;
        return this;
    }

    @Override
    @JSONElement(name = "idItem", type = String.class)
    public String getIdItem() {
        return this.mIdItem;
    }

    @Override
    @JSONElement(name = "idItem", type = String.class)
    public Position setIdItem(String idItem) {
        this.mIdItem = idItem;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first. Reversing this order would misalign the reads in
        // PositionImpl(Parcel).
        super.writeToParcel(dest, flags);
        dest.writeValue(this.mPosition);
        dest.writeValue(this.mIdCategory);
        dest.writeValue(this.mIdDepartment);
        dest.writeValue(this.mIdItem);
    }
}
