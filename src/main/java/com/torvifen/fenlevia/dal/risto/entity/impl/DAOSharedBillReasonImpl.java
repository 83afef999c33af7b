/*
 * Holds a reason with a description and a localized description, as a synchronized entity passed
 * through a Parcel. The full constructor fills both the parent's state and the three strings.
 * writeToParcel writes the parent's state and then the strings. CREATOR reads them back in that
 * order through the Parcel constructor.
 */
package com.torvifen.fenlevia.dal.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.risto.entity.DAOSharedBillReason;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

public class DAOSharedBillReasonImpl extends DAOSynchronizedEntityImpl implements DAOSharedBillReason {

	public String id;
	
	public String description;
	
	public String localizedDescription;
	
	public DAOSharedBillReasonImpl() {}
	
	public DAOSharedBillReasonImpl(Parcel in) {
		super(in);
	}
	
	/**
	 * Takes two ids. The String id belongs to this class, while entityId, a Long, is handed to the
	 * parent along with the sync date and the deleted flag.
	 */
	public DAOSharedBillReasonImpl(String id, String description, String localizedDescription, Long entityId, Date lastSyncDate, Boolean deleted) {
		super(entityId, lastSyncDate, deleted);
		this.id = id;
		this.description = description;
		this.localizedDescription = localizedDescription;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Parent first, so the Parcel constructor, which reads the parent part, lines up with the
		// three strings that follow.
		super.writeToParcel(out, flags);
		out.writeValue(id);
		out.writeValue(description);
		out.writeValue(localizedDescription);
	}

	public static final Parcelable.Creator<DAOSharedBillReason> CREATOR = new Parcelable.Creator<DAOSharedBillReason>() {
		// Declared to return the interface, unlike the sibling creators that return the concrete
		// class; either form satisfies the Creator type.
		public DAOSharedBillReason createFromParcel(Parcel in) {
			DAOSharedBillReasonImpl DAOSharedBillReason = new DAOSharedBillReasonImpl(in);
			DAOSharedBillReason.id = (String) in.readValue(String.class.getClassLoader());
			DAOSharedBillReason.description = (String) in.readValue(String.class.getClassLoader());
			DAOSharedBillReason.localizedDescription = (String) in.readValue(String.class.getClassLoader());
			return DAOSharedBillReason;
		}

		public DAOSharedBillReason[] newArray(int size) {
			return new DAOSharedBillReason[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public String getId() {
		return id;
	}
	
	@Override
	public String getDescription() {
		return description;
	}
	
	@Override
	public String getLocalizedDescription() {
		return localizedDescription;
	}
	
}
