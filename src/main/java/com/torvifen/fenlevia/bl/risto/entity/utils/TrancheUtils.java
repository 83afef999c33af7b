/*
 * Compares two Tranche objects by id, quantity and amount, treating two nulls as equal. It returns
 * Boolean.FALSE at the first difference and Boolean.TRUE otherwise.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.Tranche;

public class TrancheUtils {
	public static Boolean equals(Tranche o1, Tranche o2) {
		return equals(o1, o2, Boolean.TRUE);
	}
	
	public static Boolean equals(Tranche o1, Tranche o2, Boolean checkReferencedEntities) {
		// Only a non-null FALSE flag reaches the comparisons, because TRUE raises a
		// RuntimeException.
		if(checkReferencedEntities) throw new RuntimeException("Deep equal is not yet fully implemented.");
		
		// Two nulls or the same reference pass. A null on only one side, or values whose equals
		// disagree, return FALSE.
		if(o1.getId()         != o2.getId()         && (o1.getId()         == null || !o1.getId()        .equals(o2.getId())        )) return Boolean.FALSE;
		if(o1.getQuantity()   != o2.getQuantity()   && (o1.getQuantity()   == null || !o1.getQuantity()  .equals(o2.getQuantity())  )) return Boolean.FALSE;
		if(checkReferencedEntities && !SharedBillReasonUtils.equals(o1.getReason(), o2.getReason())) return Boolean.FALSE;
		if(o1.getAmount()     != o2.getAmount()     && (o1.getAmount()     == null || !o1.getAmount()    .equals(o2.getAmount())    )) return Boolean.FALSE;
		
		// Department comparison is not supported yet
		o1.getDepartment();
		o2.getDepartment();
		if(checkReferencedEntities) throw new RuntimeException("Deep equal is not yet fully implemented.");
		
		return Boolean.TRUE;
	}
}
