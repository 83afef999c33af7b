/*
 * A synchronized entity that adds a description and a local flag to the fields it inherits. Both
 * fields reach JSON through annotated getter and setter pairs, and reach parcels through
 * writeToParcel and the Parcel constructor. The superclass writes and reads its own fields first,
 * and this class adds description and then local. A new field therefore has to go at the same
 * position on both sides.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.DocumentReason;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class DocumentReasonImpl extends SynchronizedEntityImpl implements DocumentReason {
    private String mDescription;
    private Boolean mLocal;

    /**
     * Getter for mDescription
     *
     * @return String
     */
    @Override
    @JSONElement(name = "description", type = String.class)
    public String getDescription() {
        return mDescription;
    }

    @JSONElement(name = "local", type = Boolean.class)
    @Override
    public Boolean getLocal() {
        return mLocal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields have to come first because the Parcel constructor hands the parcel
        // to super(parcel) before it reads this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeValue(mDescription);
        dest.writeValue(mLocal);
    }

    public DocumentReasonImpl() {
        super();
    }

    public DocumentReasonImpl(Parcel parcel) {
        // super(parcel) reads the parent's part of the parcel, which puts the read position at
        // mDescription.
        super(parcel);

        mDescription = (String) parcel.readValue(String.class.getClassLoader());
        mLocal = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
    }

    /**
     * The sync fields (id, syncDate, syncPending, version, idBillAgency) go to the superclass, and
     * only description and local are stored here.
     */
    public DocumentReasonImpl(String description,
                              Boolean local,

                              Long id, Date syncDate,
                              Boolean syncPending, Long version,
                              String idBillAgency) {
        super(id, syncDate, syncPending, version, idBillAgency);

        mDescription = description;
        mLocal = local;
    }

    public static final Parcelable.Creator<DocumentReason> CREATOR = new Parcelable.Creator<DocumentReason>() {
        @Override
        public DocumentReason createFromParcel(Parcel parcel) {
            // Restoring goes through the Parcel constructor, so the field order is defined in one
            // place.
            return new DocumentReasonImpl(parcel);
        }

        @Override
        public DocumentReason[] newArray(int size) {
            return new DocumentReason[size];
        }
    };

	@Override
    @JSONElement(name = "description", type = String.class)
	public DocumentReason setDescription(String item) {
		// Returns this so that calls can be chained, as the other setters do.
		mDescription = item;
		return this;
	}

	@Override
    @JSONElement(name = "local", type = Boolean.class)
	public DocumentReason setLocal(Boolean item) {
		mLocal = item;
		return this;
	}
}
