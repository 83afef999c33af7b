/*
 * Declares the criteria for looking up points programs, with a chaining setter matching each
 * getter. Criteria come in three shapes: arrays for a field that may match any of several values,
 * From and To dates that bound a range, and Boolean flags about a field being null.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity points program filter as the rest of the program sees it; FidelityPointsProgramFilterImpl holds the data.
 */
public interface FidelityPointsProgramFilter extends Parcelable {
	/**
	 * Each array holds alternative values for one field, for example several program ids; an unset
	 * array stays null.
	 */
	Long[] getId();
	FidelityPointsProgramFilter setId(Long[] id);
	String[] getName();
	FidelityPointsProgramFilter setName(String[] name);
	java.util.Date getValidityStartDateFrom();
	FidelityPointsProgramFilter setValidityStartDateFrom(java.util.Date validityStartDateFrom);
	java.util.Date getValidityStartDateTo();
	FidelityPointsProgramFilter setValidityStartDateTo(java.util.Date validityStartDateTo);
	java.util.Date getValidityEndDateFrom();
	FidelityPointsProgramFilter setValidityEndDateFrom(java.util.Date validityEndDateFrom);
	java.util.Date getValidityEndDateTo();
	FidelityPointsProgramFilter setValidityEndDateTo(java.util.Date validityEndDateTo);
	java.util.Date getPointsValidityStartDateFrom();
	FidelityPointsProgramFilter setPointsValidityStartDateFrom(java.util.Date pointsValidityStartDateFrom);
	java.util.Date getPointsValidityStartDateTo();
	FidelityPointsProgramFilter setPointsValidityStartDateTo(java.util.Date pointsValidityStartDateTo);
	Long[] getIdFidelitySalesPoint();
	FidelityPointsProgramFilter setIdFidelitySalesPoint(Long[] idFidelitySalesPoint);
	Long[] getIdFidelityAccount();
	FidelityPointsProgramFilter setIdFidelityAccount(Long[] idFidelityAccount);
	Long[] getIdFidelityCircuit();
	FidelityPointsProgramFilter setIdFidelityCircuit(Long[] idFidelityCircuit);
	/**
	 * The customer is the only id criterion given as a single Long; the other id criteria are
	 * arrays.
	 */
	Long getIdFidelityCustomer();
	FidelityPointsProgramFilter setIdFidelityCustomer(Long idFidelityCustomer);
	Boolean getLive();
	FidelityPointsProgramFilter setLive(Boolean live);
	/**
	 * The IsNull flags are Boolean, so null, true and false are three distinct values that an
	 * implementation can tell apart.
	 */
	Boolean getValidityEndDateIsNull();
	FidelityPointsProgramFilter setValidityEndDateIsNull(Boolean validityEndDateIsNull);
	Boolean getPointsValidityEndDateIsNull();
	FidelityPointsProgramFilter setPointsValidityEndDateIsNull(Boolean pointsValidityEndDateIsNull);
	java.util.Date getValidityEndDateFromOrNull();
	FidelityPointsProgramFilter setValidityEndDateFromOrNull(java.util.Date validityEndDateFromOrNull);
	Boolean getCombinable();
	FidelityPointsProgramFilter setCombinable(Boolean combinable);
}
