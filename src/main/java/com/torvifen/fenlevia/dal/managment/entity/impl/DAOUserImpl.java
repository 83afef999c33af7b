/*
 * Mutable user row: seven public user fields on top of what DAOSynchronizedEntityImpl holds,
 * readable through the DAOUser getters and able to cross a Parcel. writeToParcel calls
 * super.writeToParcel first and then writes the user fields in a fixed order. CREATOR mirrors it:
 * it passes the Parcel to the Parcel constructor for the base class, then reads the same fields
 * back in that order. The empty constructor leaves every user field null, while the long
 * constructor fills them all in one call.
 */
package com.torvifen.fenlevia.dal.managment.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.managment.entity.DAOUser;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOUser
 */
public class DAOUserImpl extends DAOSynchronizedEntityImpl implements DAOUser {

	public static final Parcelable.Creator<DAOUser> CREATOR = new Parcelable.Creator<DAOUser>() {
		@Override
		public DAOUser createFromParcel(Parcel in) {
			// The base class takes its share of the Parcel here, before the user fields are read,
			// because super.writeToParcel wrote its share first.
			DAOUserImpl impl = new DAOUserImpl(in);
			impl.id = (String) in.readValue(String.class.getClassLoader());
			impl.username = (String) in.readValue(String.class.getClassLoader());
			impl.password = (String) in.readValue(String.class.getClassLoader());
			impl.administrator = (Boolean) in.readValue(Boolean.class.getClassLoader());
			impl.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
			impl.idRole = (String) in.readValue(String.class.getClassLoader());
			impl.beaconId = (String) in.readValue(String.class.getClassLoader());
			return impl;
		}

		@Override
		public DAOUser[] newArray(int size) {
			return new DAOUser[size];
		}
	};

	public String id;
	public String username;
	public String password;
	public Boolean administrator;
	public Boolean active;
	public String idRole;
	public String beaconId;

	public DAOUserImpl() {
	}

	public DAOUserImpl(Parcel in) {
		super(in);
	}

	/**
	 * The user fields come first, and the three synchronization values last; those go straight to
	 * the base class.
	 */
	public DAOUserImpl(String id, String username, String password, Boolean administrator, Boolean active, String idRole, String beaconId, Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
		this.id = id;
		this.username = username;
		this.password = password;
		this.administrator = administrator;
		this.active = active;
		this.idRole = idRole;
		this.beaconId = beaconId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(id);
		dest.writeValue(username);
		dest.writeValue(password);
		// writeValue records null apart from false, so administrator and active can come back as
		// null after a round trip.
		dest.writeValue(administrator);
		dest.writeValue(active);
		dest.writeValue(idRole);
		dest.writeValue(beaconId);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getUsername() {
		return username;
	}

	@Override
	public String getPassword() {
		return password;
	}

	@Override
	public Boolean getAdministrator() {
		return administrator;
	}

	@Override
	public Boolean getActive() {
		return active;
	}

	@Override
	public String getIdRole() {
		return idRole;
	}

	@Override
	public String getBeaconId() {
		return beaconId;
	}
}
