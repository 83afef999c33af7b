/*
 * Mutable course choice row: six public fields (id, course id, item id, category id, multiplier
 * and local flag) on top of what DAOSynchronizedEntityImpl holds. writeToParcel calls
 * super.writeToParcel and then writes those six in that order. CREATOR hands the Parcel to the
 * Parcel constructor for the base class, then reads the six back in the same order, casting each
 * to the type written there. Reordering one side alone shifts every later value.
 */
package com.torvifen.fenlevia.dal.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.menu.entity.DAOCourseChoice;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @see DAOCourseChoice
 */
public class DAOCourseChoiceImpl extends DAOSynchronizedEntityImpl implements DAOCourseChoice {

    public String id;
    public String idCourse;
    public String idItem;
    public String idCategory;
    public BigDecimal multiplier;
    public Boolean local;

    public DAOCourseChoiceImpl() {
    }

    /**
     * The Parcel goes to the base class only; the six fields stay null until createFromParcel
     * reads them.
     */
    public DAOCourseChoiceImpl(Parcel in) {
        super(in);
    }

    /**
     * Passes only the synchronization values on; no constructor here fills the choice fields.
     */
    public DAOCourseChoiceImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdCourse() {
        return idCourse;
    }

    @Override
    public String getIdItem() {
        return idItem;
    }

    @Override
    public String getIdCategory() {
        return idCategory;
    }

    @Override
    public BigDecimal getMultiplier() {
        return multiplier;
    }

    @Override
    public Boolean getLocal() {
        return local;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(idCourse);
        out.writeValue(idItem);
        out.writeValue(idCategory);
        // The multiplier goes through writeValue's serialization path, so its exact scale
        // survives, and a null is written as null rather than as zero.
        out.writeValue(multiplier);
        out.writeValue(local);
    }

    public static final Parcelable.Creator<DAOCourseChoice> CREATOR = new Parcelable.Creator<DAOCourseChoice>() {
        public DAOCourseChoiceImpl createFromParcel(Parcel in) {
            DAOCourseChoiceImpl row = new DAOCourseChoiceImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.idCourse = (String) in.readValue(String.class.getClassLoader());
            row.idItem = (String) in.readValue(String.class.getClassLoader());
            row.idCategory = (String) in.readValue(String.class.getClassLoader());
            row.multiplier = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            row.local = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return row;
        }

        public DAOCourseChoice[] newArray(int size) {
            return new DAOCourseChoice[size];
        }
    };
}
