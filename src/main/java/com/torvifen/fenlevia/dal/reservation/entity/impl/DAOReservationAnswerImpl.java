/*
 * Holds one reservation answer as public fields and moves it through Android Parcels.
 * writeToParcel writes the superclass sync state, then the four strings. CREATOR builds the row
 * with the Parcel constructor, which reads only the superclass part, then reads the four strings
 * itself in the same order. All four fields are strings, so a read-order mistake does not throw;
 * it silently moves values between fields.
 */
package com.torvifen.fenlevia.dal.reservation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.reservation.entity.DAOReservationAnswer;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOReservationAnswer
 */
public class DAOReservationAnswerImpl extends DAOSynchronizedEntityImpl implements DAOReservationAnswer {

    public String id;
    public String idReservation;
    public String idReservationQuestion;
    public String response;

    public DAOReservationAnswerImpl() {
    }

    /**
     * Reads only the superclass part. The four fields stay null until CREATOR reads them, so this
     * constructor alone does not rebuild a full row.
     */
    public DAOReservationAnswerImpl(Parcel in) {
        super(in);
    }

    public DAOReservationAnswerImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    /**
     * The callers pass 0; the fields are assigned afterwards.
     */
    public DAOReservationAnswerImpl(int unused) {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdReservation() {
        return idReservation;
    }

    @Override
    public String getIdReservationQuestion() {
        return idReservationQuestion;
    }

    @Override
    public String getResponse() {
        return response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Superclass first, so the super(in) call in the Parcel constructor finds its own data at
        // the front.
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(idReservation);
        out.writeValue(idReservationQuestion);
        out.writeValue(response);
    }

    public static final Parcelable.Creator<DAOReservationAnswer> CREATOR = new Parcelable.Creator<DAOReservationAnswer>() {
        public DAOReservationAnswerImpl createFromParcel(Parcel in) {
            DAOReservationAnswerImpl row = new DAOReservationAnswerImpl(in);
            // Reads must match writeToParcel: id, idReservation, idReservationQuestion, response.
            // Swapping two of these lines would not fail; it would silently swap two ids, since
            // all four values are strings.
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.idReservation = (String) in.readValue(String.class.getClassLoader());
            row.idReservationQuestion = (String) in.readValue(String.class.getClassLoader());
            row.response = (String) in.readValue(String.class.getClassLoader());
            return row;
        }

        public DAOReservationAnswer[] newArray(int size) {
            return new DAOReservationAnswer[size];
        }
    };
}
