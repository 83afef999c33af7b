/*
 * Declares only getters for binding criteria: id arrays, binding type names, deleted-row switches,
 * a live flag and clock values.
 */
package com.torvifen.fenlevia.bl.postazioni.entity;

/**
 * Criteria of a workstation binding search; a null criterion is not applied.
 */
public interface WorkstationBindingFilter {
	String[] getId();
	String[] getIdWorkstation();
	String[] getIdCategory();
	String[] getIdItem();
	String[] getBindingType();
	/**
	 * Named with "is" but returns Boolean, so null is a third state beside true and false.
	 */
	Boolean isOnlyDeleted();
	Boolean isIncludeDeleted();
	Boolean getLive();
	Long getClock();
	Long getClockFrom();
	Long getClockTo();
	Long getZeroClock();
}
