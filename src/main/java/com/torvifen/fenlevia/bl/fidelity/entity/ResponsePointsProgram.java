/*
 * Pairs the returned records with a total count held apart from the list's size. Both setters
 * return the response for chaining.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * A page of points programs returned by the fidelity service.
 */
public interface ResponsePointsProgram extends Parcelable {
	List<FidelityPointsProgram> getRecords();
	ResponsePointsProgram setRecords(List<FidelityPointsProgram> records);
	Integer getTotalCount();
	ResponsePointsProgram setTotalCount(Integer totalCount);
}
