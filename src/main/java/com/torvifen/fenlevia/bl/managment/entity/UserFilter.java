/*
 * Read-only contract: the id and role criteria take arrays of values, the others one value each.
 */
package com.torvifen.fenlevia.bl.managment.entity;

/**
 * Criteria of a user search; a null criterion is not applied.
 */
public interface UserFilter {
	String[] getId();
	String[] getIdRole();
	Boolean getAdministrator();
	String getUsername();
	String getPassword();
	Boolean getActive();
	Boolean getLive();
	Long getClock();
}
