/*
 * Implements the workstation filter as public fields with getters that return them unchanged.
 * There are no setters, so callers assign the fields directly before passing the filter on.
 */
package com.torvifen.fenlevia.bl.postazioni.entity.impl;

import com.torvifen.fenlevia.bl.postazioni.entity.WorkstationFilter;

/**
 * Filter of optional criteria in which a null field means the criterion is not set.
 */
public class WorkstationFilterImpl implements WorkstationFilter {
	/**
	 * The getters hand these arrays out without copying, so edits made through a returned array
	 * show up in the filter.
	 */
	public String[] id;
	public String[] name;
	public String[] idPrinter;
	public String[] kMonitorId;
	/**
	 * Boxed, so it has three states; null is the unset one, while true or false is a value to
	 * match.
	 */
	public Boolean active;
	public Boolean live;
	public Long clock;
	public Long clockFrom;
	public Long clockTo;
	public Long zeroClock;

	@Override
	public String[] getId() {
		return id;
	}

	@Override
	public String[] getName() {
		return name;
	}

	@Override
	public String[] getIdPrinter() {
		return idPrinter;
	}

	@Override
	public String[] getKMonitorId() {
		return kMonitorId;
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

	@Override
	public Long getClockFrom() {
		return clockFrom;
	}

	@Override
	public Long getClockTo() {
		return clockTo;
	}

	@Override
	public Long getZeroClock() {
		return zeroClock;
	}
}
