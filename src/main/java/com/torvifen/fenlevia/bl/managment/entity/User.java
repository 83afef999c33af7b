/*
 * Declares the operator entity on top of SynchronizedEntity; each setter returns the User so calls
 * can be chained.
 */
package com.torvifen.fenlevia.bl.managment.entity;

import com.torvifen.fenlevia.bl.permission.entity.Role;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * An operator of the sales point: credentials, flags, role and the beacon that identifies them.
 */
public interface User extends SynchronizedEntity {
	String getUsername();
	User setUsername(String username);
	String getPassword();
	User setPassword(String password);
	Boolean getAdministrator();
	User setAdministrator(Boolean administrator);
	Boolean getActive();
	User setActive(Boolean active);
	/**
	 * Both the role id and the role object are kept; nothing in this contract requires them to
	 * match.
	 */
	String getIdRole();
	User setIdRole(String idRole);
	Role getRole();
	User setRole(Role role);
	String getBeaconId();
	User setBeaconId(String beaconId);
}
