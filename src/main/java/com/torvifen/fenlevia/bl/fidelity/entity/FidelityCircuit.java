/*
 * Parcelable circuit grouping FidelityIdentifier entries under one account and sales point, with a
 * live flag, a last-update date and a BigDecimal variation.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Fidelity circuit as the rest of the program sees it; FidelityCircuitImpl holds the data.
 */
public interface FidelityCircuit extends Parcelable {
	FidelityCircuit setId(Long id);
	FidelityCircuit setIdFidelityAccount(Long idFidelityAccount);
	FidelityCircuit setIdFidelitySalesPoint(Long idFidelitySalesPoint);
	Boolean getLive();
	FidelityCircuit setLive(Boolean live);
	FidelityCircuit setLastUpdate(Date lastUpdate);
	BigDecimal getVariation();
	/**
	 * Each identifier also points back through FidelityIdentifier.getIdFidelityCircuit.
	 */
	List<FidelityIdentifier> getFidelityIdentifiers();
}
