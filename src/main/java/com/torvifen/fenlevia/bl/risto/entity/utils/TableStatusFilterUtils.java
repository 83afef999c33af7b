/*
 * Compares two TableStatusFilter objects value by value, mixing array criteria with single-valued
 * ones. The array fields id, idTable, idOpenerUser, seatsAvailable and idParentTable must both be
 * null, or else have equal length and pairwise equal entries in the same order. The scalar fields
 * clock, clockFrom, clockTo, zeroClock and live pass when both are null or when equals accepts
 * them. The first mismatch returns Boolean.FALSE.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.TableStatusFilter;

public class TableStatusFilterUtils {
	public static Boolean equals(TableStatusFilter o1, TableStatusFilter o2) {
		return equals(o1, o2, Boolean.TRUE);
	}
	
	/**
	 * o1 and o2 must be non-null. Position matters in the arrays: seatsAvailable {2,4} against
	 * {4,2} fails at index 0. {2,4} against {2,4} held in separate arrays passes, because
	 * Integer.equals compares values, not boxes. A null array against an empty one counts as
	 * different, since only the non-null side has a length.
	 */
	public static Boolean equals(TableStatusFilter o1, TableStatusFilter o2, Boolean checkReferencedEntities) {
		// The flag must be FALSE, because TRUE throws a RuntimeException before any field is read.
		if(checkReferencedEntities) throw new RuntimeException("Deep equal is not yet fully implemented.");
		
		{String[] x = o1.getId(); String[] y = o2.getId(); if (x != y && (x == null || y == null || x.length != y.length)) return Boolean.FALSE; if (x != null) for (int i = 0; i < x.length; i++) { String a = x[i]; String b = y[i]; if (a != b && (a == null || !a.equals(b))) return Boolean.FALSE; } }
		{String[] x = o1.getIdTable(); String[] y = o2.getIdTable(); if (x != y && (x == null || y == null || x.length != y.length)) return Boolean.FALSE; if (x != null) for (int i = 0; i < x.length; i++) { String a = x[i]; String b = y[i]; if (a != b && (a == null || !a.equals(b))) return Boolean.FALSE; } }
		{String[] x = o1.getIdOpenerUser(); String[] y = o2.getIdOpenerUser(); if (x != y && (x == null || y == null || x.length != y.length)) return Boolean.FALSE; if (x != null) for (int i = 0; i < x.length; i++) { String a = x[i]; String b = y[i]; if (a != b && (a == null || !a.equals(b))) return Boolean.FALSE; } }
		{Integer[] x = o1.getSeatsAvailable(); Integer[] y = o2.getSeatsAvailable(); if (x != y && (x == null || y == null || x.length != y.length)) return Boolean.FALSE; if (x != null) for (int i = 0; i < x.length; i++) { Integer a = x[i]; Integer b = y[i]; if (a != b && (a == null || !a.equals(b))) return Boolean.FALSE; } }
		
		// From here on, each single value passes when both sides are null or the left one's equals
		// accepts the right. A value against null, or null against a value, returns FALSE.
		if(o1.getClock() != o2.getClock() && (o1.getClock() == null || !o1.getClock().equals(o2.getClock()))) return Boolean.FALSE;
		if(o1.getClockFrom() != o2.getClockFrom() && (o1.getClockFrom() == null || !o1.getClockFrom().equals(o2.getClockFrom()))) return Boolean.FALSE;
		if(o1.getClockTo() != o2.getClockTo() && (o1.getClockTo() == null || !o1.getClockTo().equals(o2.getClockTo()))) return Boolean.FALSE;
		if(o1.getZeroClock() != o2.getZeroClock() && (o1.getZeroClock() == null || !o1.getZeroClock().equals(o2.getZeroClock()))) return Boolean.FALSE;
		if(o1.getLive() != o2.getLive() && (o1.getLive() == null || !o1.getLive().equals(o2.getLive()))) return Boolean.FALSE;
		
		{String[] x = o1.getIdParentTable(); String[] y = o2.getIdParentTable(); if (x != y && (x == null || y == null || x.length != y.length)) return Boolean.FALSE; if (x != null) for (int i = 0; i < x.length; i++) { String a = x[i]; String b = y[i]; if (a != b && (a == null || !a.equals(b))) return Boolean.FALSE; } }
		
		// Reached only when every array and scalar criterion matched, including idParentTable.
		return Boolean.TRUE;
	}
}
