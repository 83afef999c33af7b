/*
 * Holds user search criteria in public fields that callers set directly, and exposes them through
 * the read-only UserFilter getters.
 */
package com.torvifen.fenlevia.bl.managment.entity.impl;

import com.torvifen.fenlevia.bl.managment.entity.UserFilter;

/**
 * Filter of optional criteria in which a null field means the criterion is not set. getId and
 * getIdRole use the singular name but return the plural fields.
 */
public class UserFilterImpl implements UserFilter {

	/**
	 * The getters return these arrays themselves, not copies, so changing an element through a
	 * getter changes the filter.
	 */
	public String[] ids;
	public String[] idRoles;
	/**
	 * Boolean fields have three states, null, TRUE or FALSE, and only null means the criterion is
	 * unset.
	 */
	public Boolean administrator;
	public String username;
	public String password;
	public Boolean active;
	public Boolean live;
	public Long clock;

	@Override
	public String[] getId() {
		return ids;
	}

	@Override
	public String[] getIdRole() {
		return idRoles;
	}

	@Override
	public Boolean getAdministrator() {
		return administrator;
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
	public Boolean getActive() {
		return active;
	}

	@Override
	public Boolean getLive() {
		return live;
	}

	@Override
	public Long getClock() {
		return clock;
	}
}
