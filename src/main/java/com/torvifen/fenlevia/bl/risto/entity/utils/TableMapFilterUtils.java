/*
 * Decides whether two TableMapFilter objects hold the same values and answers with a Boolean
 * object rather than a primitive. The three-argument equals does the work and stops at the first
 * difference, while the two-argument form only forwards to it.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.TableMapFilter;

public class TableMapFilterUtils {
	public static Boolean equals(TableMapFilter o1, TableMapFilter o2) {
		return equals(o1, o2, Boolean.TRUE);
	}
	
	/**
	 * Needs non-null o1 and o2 and a non-null FALSE flag. It compares the id and idTable arrays
	 * entry by entry in order, so ["t1","t2"] and ["t2","t1"] differ, and two null arrays count as
	 * equal. It then compares live.
	 */
	public static Boolean equals(TableMapFilter o1, TableMapFilter o2, Boolean checkReferencedEntities) {
		if(checkReferencedEntities) throw new RuntimeException("Deep equal is not yet fully implemented.");
		
		{String[] x = o1.getId(); String[] y = o2.getId(); if (x != y && (x == null || y == null || x.length != y.length)) return Boolean.FALSE; if (x != null) for (int i = 0; i < x.length; i++) { String a = x[i]; String b = y[i]; if (a != b && (a == null || !a.equals(b))) return Boolean.FALSE; } }
		{String[] x = o1.getIdTable(); String[] y = o2.getIdTable(); if (x != y && (x == null || y == null || x.length != y.length)) return Boolean.FALSE; if (x != null) for (int i = 0; i < x.length; i++) { String a = x[i]; String b = y[i]; if (a != b && (a == null || !a.equals(b))) return Boolean.FALSE; } }
		
		if(o1.getLive() != o2.getLive() && (o1.getLive() == null || !o1.getLive().equals(o2.getLive()))) return Boolean.FALSE;
		
		return Boolean.TRUE;
	}
}
