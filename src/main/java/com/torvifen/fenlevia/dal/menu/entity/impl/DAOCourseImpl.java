/*
 * Mutable course row of nine public fields on top of what DAOSynchronizedEntityImpl holds,
 * readable through the DAOCourse getters. It can be built empty, with only the synchronization
 * values, or complete through the long constructor. To cross a Parcel, it writes the base class
 * share and then the nine fields; CREATOR reads those fields back in the same order after the
 * Parcel constructor has passed the Parcel to the base class. The long constructor and the Parcel
 * code list the fields in the same order, which keeps the three easy to compare.
 */
package com.torvifen.fenlevia.dal.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.menu.entity.DAOCourse;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOCourse
 */
public class DAOCourseImpl extends DAOSynchronizedEntityImpl implements DAOCourse {

    public String id;
    public String idItem;
    public String description;
    public Integer position;
    public Integer min;
    public Integer max;
    public Boolean local;
    public Integer orderTicketCourseNumber;
    public String localizedDescription;

    public DAOCourseImpl() {
    }

    /**
     * The Parcel goes to the base class only; the course fields stay null until createFromParcel
     * fills them.
     */
    public DAOCourseImpl(Parcel in) {
        super(in);
    }

    public DAOCourseImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    /**
     * Course fields come first in declaration order, then clock, lastUpdate and live for the base
     * class; position, min, max and orderTicketCourseNumber are Integer objects, so null is
     * accepted for each.
     */
    public DAOCourseImpl(String id, String idItem, String description, Integer position, Integer min, Integer max, Boolean local, Integer orderTicketCourseNumber, String localizedDescription, Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
        this.id = id;
        this.idItem = idItem;
        this.description = description;
        this.position = position;
        this.min = min;
        this.max = max;
        this.local = local;
        this.orderTicketCourseNumber = orderTicketCourseNumber;
        this.localizedDescription = localizedDescription;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdItem() {
        return idItem;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public Integer getPosition() {
        return position;
    }

    @Override
    public Integer getMin() {
        return min;
    }

    @Override
    public Integer getMax() {
        return max;
    }

    @Override
    public Boolean getLocal() {
        return local;
    }

    @Override
    public Integer getOrderTicketCourseNumber() {
        return orderTicketCourseNumber;
    }

    @Override
    public String getLocalizedDescription() {
        return localizedDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(idItem);
        out.writeValue(description);
        // Integer has its own Parcel type, so writeValue stores a tag and the int; null gets a tag
        // of its own, so an unset min reads back as null, not 0.
        out.writeValue(position);
        out.writeValue(min);
        out.writeValue(max);
        out.writeValue(local);
        out.writeValue(orderTicketCourseNumber);
        out.writeValue(localizedDescription);
    }

    public static final Parcelable.Creator<DAOCourse> CREATOR = new Parcelable.Creator<DAOCourse>() {
        public DAOCourseImpl createFromParcel(Parcel in) {
            DAOCourseImpl row = new DAOCourseImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.idItem = (String) in.readValue(String.class.getClassLoader());
            row.description = (String) in.readValue(String.class.getClassLoader());
            row.position = (Integer) in.readValue(Integer.class.getClassLoader());
            row.min = (Integer) in.readValue(Integer.class.getClassLoader());
            row.max = (Integer) in.readValue(Integer.class.getClassLoader());
            // Each cast follows the type written at the same position; if the order drifted, a
            // Boolean met at an Integer slot would throw ClassCastException.
            row.local = (Boolean) in.readValue(Boolean.class.getClassLoader());
            row.orderTicketCourseNumber = (Integer) in.readValue(Integer.class.getClassLoader());
            row.localizedDescription = (String) in.readValue(String.class.getClassLoader());
            return row;
        }

        public DAOCourse[] newArray(int size) {
            return new DAOCourse[size];
        }
    };
}
