package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**
 * Fidelity points program as the rest of the program sees it; FidelityPointsProgramImpl holds the data.
 */
public interface FidelityPointsProgram extends Parcelable {
	Long getId();
	Long getIdFidelityAccount();
	FidelityPointsProgram setIdFidelityAccount(Long idFidelityAccount);
	String getName();
	BigDecimal getPointsConversionFactor();
	BigDecimal getCurrencyConversionFactor();
	Boolean getCombinable();
	Integer getPriority();
	List<FidelityPointsProgramFidelityCircuit> getFidelityCircuits();
	Boolean getSelected();
	FidelityPointsProgram setSelected(Boolean selected);
}
