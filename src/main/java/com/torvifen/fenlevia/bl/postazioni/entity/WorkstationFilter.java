/*
 * Declares only getters for workstation criteria: id, name, printer and kitchen monitor arrays,
 * active and live flags, and clock values.
 */
package com.torvifen.fenlevia.bl.postazioni.entity;

/**
 * Criteria of a workstation search; a null criterion is not applied.
 */
public interface WorkstationFilter {
	String[] getId();
	String[] getName();
	String[] getIdPrinter();
	String[] getKMonitorId();
	Boolean getActive();
	Boolean getLive();
	Long getClock();
	Long getClockFrom();
	Long getClockTo();
	Long getZeroClock();
}
