/*
 * Read access to a user row: username, password, administrator and active flags, a role id and a
 * beacon id; unlike most rows here, this contract does not extend Parcelable.
 */
package com.torvifen.fenlevia.dal.managment.entity;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * A row of the user table.
 */
public interface DAOUser extends DAOSynchronizedEntity {
	String getId();
	String getUsername();
	String getPassword();
	Boolean getAdministrator();
	Boolean getActive();
	String getIdRole();
	String getBeaconId();
}
