/*
 * Implements DAOCustomerDisplay with public fields and setters that return the row, and moves the
 * row through a Parcel. writeToParcel writes the superclass part, then id, description and
 * pairingCode. CREATOR reads the superclass part through the Parcel constructor and then the three
 * strings in that order.
 */
package com.torvifen.fenlevia.dal.customerdisplay.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOCustomerDisplay;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

/**
 * @see DAOCustomerDisplay
 */
public class DAOCustomerDisplayImpl extends DAOSynchronizedEntityImpl implements DAOCustomerDisplay {

	public static final Parcelable.Creator<DAOCustomerDisplay> CREATOR = new Parcelable.Creator<DAOCustomerDisplay>() {
		@Override
		public DAOCustomerDisplay createFromParcel(Parcel in) {
			// Three string fields follow the superclass part in the order id, description,
			// pairingCode. A mismatch with writeToParcel would not fail a cast; it would put
			// values in the wrong field.
			DAOCustomerDisplayImpl impl = new DAOCustomerDisplayImpl(in);
			impl.id = (String) in.readValue(String.class.getClassLoader());
			impl.description = (String) in.readValue(String.class.getClassLoader());
			impl.pairingCode = (String) in.readValue(String.class.getClassLoader());
			return impl;
		}

		@Override
		public DAOCustomerDisplay[] newArray(int size) {
			return new DAOCustomerDisplay[size];
		}
	};

	public String id;
	public String description;
	public String pairingCode;

	public DAOCustomerDisplayImpl() {
	}

	/**
	 * Reads only the superclass state. id, description and pairingCode stay null until CREATOR
	 * assigns them.
	 */
	public DAOCustomerDisplayImpl(Parcel in) {
		super(in);
	}

	public DAOCustomerDisplayImpl(Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(id);
		dest.writeValue(description);
		dest.writeValue(pairingCode);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public DAOCustomerDisplay setId(String id) {
		this.id = id;
		return this;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public DAOCustomerDisplay setDescription(String description) {
		this.description = description;
		return this;
	}

	@Override
	public String getPairingCode() {
		return pairingCode;
	}

	@Override
	public DAOCustomerDisplay setPairingCode(String pairingCode) {
		this.pairingCode = pairingCode;
		return this;
	}
}
