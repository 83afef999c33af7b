/*
 * Implements the operator entity so it can cross process boundaries as a Parcelable and map to
 * JSON. The CREATOR calls the parcel constructor, which reads the base class fields and then the
 * seven user fields in the order writeToParcel wrote them. Each accessor carries a JSONElement
 * annotation giving its key and type. The role uses RoleImpl as its JSON type, while the field is
 * typed as the Role interface.
 */
package com.torvifen.fenlevia.bl.managment.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.permission.entity.Role;
import com.torvifen.fenlevia.bl.permission.entity.impl.RoleImpl;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import org.daltelin.framework.serialization.JSONElement;

/**
 * User entity. The base class fields are written to the parcel first and read back first.
 */
public class UserImpl extends SynchronizedEntityImpl implements User {

	/**
	 * Typed on the User interface, so callers get a User back and arrays of User.
	 */
	public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
		@Override
		public User createFromParcel(Parcel in) {
			return new UserImpl(in);
		}

		@Override
		public User[] newArray(int size) {
			return new User[size];
		}
	};

	private String mUsername;
	private String mPassword;
	private Boolean mAdministrator;
	private Boolean mActive;
	private String mIdRole;
	private Role mRole;
	private String mBeaconId;

	public UserImpl() {
		super();
	}

	public UserImpl(Parcel in) {
		super(in);
		// The read order must follow writeToParcel exactly: username, password, administrator,
		// active, idRole, role, beaconId. Adding a field to one list and not the other shifts
		// every later value.
		mUsername = (String) in.readValue(String.class.getClassLoader());
		mPassword = (String) in.readValue(String.class.getClassLoader());
		mAdministrator = (Boolean) in.readValue(Boolean.class.getClassLoader());
		mActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
		mIdRole = (String) in.readValue(String.class.getClassLoader());
		// The role is read with the class loader of Role, which has to be able to load whatever
		// concrete class writeValue recorded for it.
		mRole = (Role) in.readValue(Role.class.getClassLoader());
		mBeaconId = (String) in.readValue(String.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(mUsername);
		dest.writeValue(mPassword);
		dest.writeValue(mAdministrator);
		dest.writeValue(mActive);
		dest.writeValue(mIdRole);
		// writeValue accepts only types the parcel knows how to write, so the role object must be
		// one of them or writing fails.
		dest.writeValue(mRole);
		dest.writeValue(mBeaconId);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@JSONElement(name = "username", type = String.class)
	@Override
	public String getUsername() {
		return mUsername;
	}

	@JSONElement(name = "username", type = String.class)
	@Override
	public User setUsername(String username) {
		mUsername = username;
		return this;
	}

	@JSONElement(name = "password", type = String.class)
	@Override
	public String getPassword() {
		return mPassword;
	}

	@JSONElement(name = "password", type = String.class)
	@Override
	public User setPassword(String password) {
		mPassword = password;
		return this;
	}

	@JSONElement(name = "administrator", type = Boolean.class)
	@Override
	public Boolean getAdministrator() {
		return mAdministrator;
	}

	@JSONElement(name = "administrator", type = Boolean.class)
	@Override
	public User setAdministrator(Boolean administrator) {
		mAdministrator = administrator;
		return this;
	}

	@JSONElement(name = "active", type = Boolean.class)
	@Override
	public Boolean getActive() {
		return mActive;
	}

	@JSONElement(name = "active", type = Boolean.class)
	@Override
	public User setActive(Boolean active) {
		mActive = active;
		return this;
	}

	@JSONElement(name = "idRole", type = String.class)
	@Override
	public String getIdRole() {
		return mIdRole;
	}

	@JSONElement(name = "idRole", type = String.class)
	@Override
	public User setIdRole(String idRole) {
		mIdRole = idRole;
		return this;
	}

	/**
	 * Deserialized as RoleImpl, while the field and accessors use the Role interface.
	 */
	@JSONElement(name = "role", type = RoleImpl.class)
	@Override
	public Role getRole() {
		return mRole;
	}

	/**
	 * Sets only the object and leaves idRole as it was, so callers that change the role have to
	 * keep the id in step themselves.
	 */
	@JSONElement(name = "role", type = RoleImpl.class)
	@Override
	public User setRole(Role role) {
		mRole = role;
		return this;
	}

	@JSONElement(name = "beaconId", type = String.class)
	@Override
	public String getBeaconId() {
		return mBeaconId;
	}

	@JSONElement(name = "beaconId", type = String.class)
	@Override
	public User setBeaconId(String beaconId) {
		mBeaconId = beaconId;
		return this;
	}
}
