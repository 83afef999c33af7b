/*
 * Holds a document reason record on top of the synchronized-entity base class and copies it
 * through an Android Parcel. writeToParcel lets the base class write first and then appends id,
 * description and local. CREATOR passes the parcel to the base-class Parcel constructor before
 * reading those three values. As a result the base part and this class's part are read in the
 * order they were written.
 */
package com.torvifen.fenlevia.dal.bill.entity.impl;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvifen.fenlevia.dal.bill.entity.DAODocumentReason;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAODocumentReason
 */
public class DAODocumentReasonImpl extends DAOSynchronizedEntityImpl implements DAODocumentReason {

    @NonNull
    public String id;

    @Nullable
    public String description;

    @Nullable
    public Boolean local;

    // region DAODocumentReason

    @Override
    @NonNull
    public String getId() {
        return this.id;
    }

    @Nullable
    @Override
    public String getDescription() {
        return this.description;
    }

    @Nullable
    @Override
    public Boolean getLocal() {
        return this.local;
    }

    // endregion

    // region Parcelable
    public DAODocumentReasonImpl(@NonNull Long id, @NonNull Date insertedDatetime, @Nullable Boolean transientt) {
        // The Long id goes to the base class. This class's String id field is not set by this
        // constructor.
        super(id, insertedDatetime, transientt);
    }

    public DAODocumentReasonImpl(@NonNull Parcel source) {
        // The creator calls this before reading this class's values, mirroring writeToParcel,
        // where the base class writes before them.
        super(source);
    }

    public DAODocumentReasonImpl() {
        // empty
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data must come first. Appending it after local would misalign every value
        // that the creator reads.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.id);
        dest.writeValue(this.description);
        dest.writeValue(this.local);
    }

    public static final Creator<DAODocumentReason> CREATOR = new Creator<DAODocumentReason>() {

        @Override
        public DAODocumentReason createFromParcel(Parcel source) {
            // Local values are read only after the base constructor has taken the parcel, keeping
            // the same order as the writes.
            DAODocumentReasonImpl documentReason = new DAODocumentReasonImpl(source);
            documentReason.id = (String) source.readValue(String.class.getClassLoader());
            documentReason.description = (String) source.readValue(String.class.getClassLoader());
            documentReason.local = (Boolean) source.readValue(Boolean.class.getClassLoader());
            return documentReason;
        }

        @Override
        public DAODocumentReason[] newArray(int size) {
            return new DAODocumentReason[size];
        }
    };

    // endregion
}
