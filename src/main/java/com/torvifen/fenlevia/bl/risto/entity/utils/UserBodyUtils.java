/*
 * Compares two UserBody objects by id, username and passwordRequired, with two nulls counting as
 * equal, and returns Boolean.FALSE at the first difference.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.UserBody;

public class UserBodyUtils {
	public static Boolean equals(UserBody o1, UserBody o2) {
		return equals(o1, o2, Boolean.TRUE);
		}
	
	public static Boolean equals(UserBody o1, UserBody o2, Boolean checkReferencedEntities) {
		// A TRUE flag raises a RuntimeException and a null one fails on unboxing, so callers pass
		// FALSE.
		if(checkReferencedEntities) throw new RuntimeException("Deep equal is not yet fully implemented.");
		
		if(o1.getId() != o2.getId() && (o1.getId() == null || !o1.getId().equals(o2.getId()))) return Boolean.FALSE;
		if(o1.getUsername() != o2.getUsername() && (o1.getUsername() == null || !o1.getUsername().equals(o2.getUsername()))) return Boolean.FALSE;
		if(o1.getPasswordRequired() != o2.getPasswordRequired() && (o1.getPasswordRequired() == null || !o1.getPasswordRequired().equals(o2.getPasswordRequired()))) return Boolean.FALSE;
		
		return Boolean.TRUE;
	}
}
