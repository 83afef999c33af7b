/*
 * Holds one reservation question as public fields and moves it through Android Parcels.
 * writeToParcel writes the superclass sync state, then id, text, order and type. CREATOR calls the
 * Parcel constructor for the superclass part and reads the four fields itself in the same order,
 * so the two lists must stay aligned.
 */
package com.torvifen.fenlevia.dal.reservation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.reservation.entity.enumeration.DAOReservationQuestionType;
import com.torvifen.fenlevia.dal.reservation.entity.DAOReservationQuestion;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOReservationQuestion
 */
public class DAOReservationQuestionImpl extends DAOSynchronizedEntityImpl implements DAOReservationQuestion {

    public String id;
    public String reservationQuestion;
    /**
     * Integer, so an order may be null; nothing here keeps orders unique.
     */
    public Integer questionOrder;
    public DAOReservationQuestionType reservationQuestionType;

    public DAOReservationQuestionImpl() {
    }

    /**
     * Reads only the superclass part; the four fields remain null until CREATOR reads them.
     */
    public DAOReservationQuestionImpl(Parcel in) {
        super(in);
    }

    public DAOReservationQuestionImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getReservationQuestion() {
        return reservationQuestion;
    }

    @Override
    public Integer getQuestionOrder() {
        return questionOrder;
    }

    @Override
    public DAOReservationQuestionType getReservationQuestionType() {
        return reservationQuestionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Superclass first, matching the super(in) read done before CREATOR reads the fields.
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(reservationQuestion);
        out.writeValue(questionOrder);
        out.writeValue(reservationQuestionType);
    }

    public static final Parcelable.Creator<DAOReservationQuestion> CREATOR = new Parcelable.Creator<DAOReservationQuestion>() {
        public DAOReservationQuestionImpl createFromParcel(Parcel in) {
            DAOReservationQuestionImpl row = new DAOReservationQuestionImpl(in);
            // Reads follow the write order. Moving the questionOrder read after the type read
            // would cast a DAOReservationQuestionType to Integer and throw ClassCastException.
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.reservationQuestion = (String) in.readValue(String.class.getClassLoader());
            row.questionOrder = (Integer) in.readValue(Integer.class.getClassLoader());
            row.reservationQuestionType = (DAOReservationQuestionType) in.readValue(DAOReservationQuestionType.class.getClassLoader());
            return row;
        }

        public DAOReservationQuestion[] newArray(int size) {
            return new DAOReservationQuestion[size];
        }
    };
}
