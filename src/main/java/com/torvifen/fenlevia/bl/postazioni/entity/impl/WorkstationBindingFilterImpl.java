/*
 * Implements the binding filter with public fields that callers assign directly, because there are
 * no setters. Each getter returns its field as is. Arrays are handed out without copying, so
 * changing an element through a getter's result changes the filter itself.
 */
package com.torvifen.fenlevia.bl.postazioni.entity.impl;

import com.torvifen.fenlevia.bl.postazioni.entity.WorkstationBindingFilter;

/**
 * Filter of optional criteria in which a null field means the criterion is not set.
 */
public class WorkstationBindingFilterImpl implements WorkstationBindingFilter {
	public String[] id;
	public String[] idWorkstation;
	public String[] idCategory;
	public String[] idItem;
	public String[] bindingType;
	/**
	 * onlyDeleted and includeDeleted are independent fields, each with its own three states: null,
	 * true and false.
	 */
	public Boolean onlyDeleted;
	public Boolean includeDeleted;
	public Boolean live;
	/**
	 * The clock values are boxed Long, so an unset value reads as null rather than 0; unboxing one
	 * without a null check throws NullPointerException.
	 */
	public Long clock;
	public Long clockFrom;
	public Long clockTo;
	public Long zeroClock;

	@Override
	public String[] getId() {
		return id;
	}

	@Override
	public String[] getIdWorkstation() {
		return idWorkstation;
	}

	@Override
	public String[] getIdCategory() {
		return idCategory;
	}

	@Override
	public String[] getIdItem() {
		return idItem;
	}

	@Override
	public String[] getBindingType() {
		return bindingType;
	}

	@Override
	public Boolean isOnlyDeleted() {
		return onlyDeleted;
	}

	@Override
	public Boolean isIncludeDeleted() {
		return includeDeleted;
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
