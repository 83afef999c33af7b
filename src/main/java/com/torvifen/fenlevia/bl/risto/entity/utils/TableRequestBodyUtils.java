/*
 * Compares two TableRequestBody objects by their token alone, returning Boolean.TRUE when both
 * tokens are null or equal and Boolean.FALSE otherwise.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.TableRequestBody;

public class TableRequestBodyUtils {
	public static Boolean equals(TableRequestBody o1, TableRequestBody o2) {
		return equals(o1, o2, Boolean.TRUE);
	}
	
	public static Boolean equals(TableRequestBody o1, TableRequestBody o2, Boolean checkReferencedEntities) {
		// Only a non-null FALSE flag reaches the token check.
		if(checkReferencedEntities) throw new RuntimeException("Deep equal is not yet fully implemented.");
		
		if(o1.getToken() != o2.getToken() && (o1.getToken() == null || !o1.getToken().equals(o2.getToken()))) return Boolean.FALSE;
		
		return Boolean.TRUE;
	}
}
