/*
 * Holds one stored shift, on top of the base class's sync state: a name, a repetition type with a
 * weekly repetition string, and integer start, duration, default reservation duration, timeslot
 * duration and capacity. Values come in through the public fields or from a Parcel via CREATOR.
 * They go out through the read-only getters or writeToParcel. The writer and CREATOR share one
 * order of nine values after the base state, so adding, removing or reordering a field means
 * changing both at the same position.
 */
package com.torvifen.fenlevia.dal.reservation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.reservation.entity.enumeration.DAOShiftRepetitionType;
import com.torvifen.fenlevia.dal.reservation.entity.DAOShift;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOShift
 */
public class DAOShiftImpl extends DAOSynchronizedEntityImpl implements DAOShift {

    public String id;
    public String name;
    public DAOShiftRepetitionType repetitionType;
    public String weeklyRepetition;
    /**
     * This class does not fix the units of these Integer values. It only stores and carries them,
     * and any of them may be null.
     */
    public Integer start;
    public Integer duration;
    public Integer reservationDefaultDuration;
    public Integer timeslotDuration;
    public Integer capacity;

    public DAOShiftImpl() {
    }

    /**
     * Leaves every field null after the base reads its part; createFromParcel fills them next.
     */
    public DAOShiftImpl(Parcel in) {
        super(in);
    }

    public DAOShiftImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public DAOShiftRepetitionType getRepetitionType() {
        return repetitionType;
    }

    @Override
    public String getWeeklyRepetition() {
        return weeklyRepetition;
    }

    @Override
    public Integer getStart() {
        return start;
    }

    @Override
    public Integer getDuration() {
        return duration;
    }

    @Override
    public Integer getReservationDefaultDuration() {
        return reservationDefaultDuration;
    }

    @Override
    public Integer getTimeslotDuration() {
        return timeslotDuration;
    }

    @Override
    public Integer getCapacity() {
        return capacity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(name);
        // repetitionType is an enum, so writeValue stores it through its Serializable path.
        // readValue, given the enum's class loader, returns the same constant, or null if null was
        // written.
        out.writeValue(repetitionType);
        out.writeValue(weeklyRepetition);
        out.writeValue(start);
        out.writeValue(duration);
        out.writeValue(reservationDefaultDuration);
        out.writeValue(timeslotDuration);
        out.writeValue(capacity);
    }

    /**
     * Declared with the interface type so callers unparcel a DAOShift, while createFromParcel
     * returns the concrete class. newArray gives the typed array that Android needs for parcelled
     * arrays.
     */
    public static final Parcelable.Creator<DAOShift> CREATOR = new Parcelable.Creator<DAOShift>() {
        public DAOShiftImpl createFromParcel(Parcel in) {
            DAOShiftImpl row = new DAOShiftImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.name = (String) in.readValue(String.class.getClassLoader());
            row.repetitionType = (DAOShiftRepetitionType) in.readValue(DAOShiftRepetitionType.class.getClassLoader());
            row.weeklyRepetition = (String) in.readValue(String.class.getClassLoader());
            row.start = (Integer) in.readValue(Integer.class.getClassLoader());
            row.duration = (Integer) in.readValue(Integer.class.getClassLoader());
            row.reservationDefaultDuration = (Integer) in.readValue(Integer.class.getClassLoader());
            row.timeslotDuration = (Integer) in.readValue(Integer.class.getClassLoader());
            row.capacity = (Integer) in.readValue(Integer.class.getClassLoader());
            return row;
        }

        public DAOShift[] newArray(int size) {
            return new DAOShift[size];
        }
    };
}
