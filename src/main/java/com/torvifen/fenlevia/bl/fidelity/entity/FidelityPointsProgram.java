/*
 * Declares the fluent accessors of a points program. Every setter returns the program type, so
 * calls can be chained while one is built, and the interface extends Parcelable so a program can
 * be passed between Android components. Only some fields can be read back: id, account id, name,
 * the two conversion factors, combinable, priority, circuits and selected. The others have setters
 * only.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Fidelity points program as the rest of the program sees it; FidelityPointsProgramImpl holds the data.
 */
public interface FidelityPointsProgram extends Parcelable {
	Long getId();
	FidelityPointsProgram setId(Long id);
	Long getIdFidelityAccount();
	FidelityPointsProgram setIdFidelityAccount(Long idFidelityAccount);
	FidelityPointsProgram setLive(Boolean live);
	FidelityPointsProgram setLastUpdate(Date lastUpdate);
	String getName();
	FidelityPointsProgram setName(String name);
	FidelityPointsProgram setValidityStartDate(Date validityStartDate);
	FidelityPointsProgram setValidityEndDate(Date validityEndDate);
	FidelityPointsProgram setPointsValidityEndDate(Date pointsValidityEndDate);
	/**
	 * The conversion factors are BigDecimal, so a decimal factor keeps its exact digits instead of
	 * being rounded as a double would be.
	 */
	BigDecimal getPointsConversionFactor();
	FidelityPointsProgram setPointsConversionFactor(BigDecimal pointsConversionFactor);
	BigDecimal getCurrencyConversionFactor();
	FidelityPointsProgram setCurrencyConversionFactor(BigDecimal currencyConversionFactor);
	/**
	 * Combinable, priority and selected are boxed types, so a getter returns null when nothing was
	 * set and callers must check before unboxing.
	 */
	Boolean getCombinable();
	FidelityPointsProgram setCombinable(Boolean combinable);
	Integer getPriority();
	FidelityPointsProgram setPriority(Integer priority);
	FidelityPointsProgram setFidelityAccount(FidelityAccount fidelityAccount);
	FidelityPointsProgram setFidelitySalesPoints(List<FidelityPointsProgramFidelitySalesPoint> fidelitySalesPoints);
	FidelityPointsProgram setAppPromos(List<AppPromo> appPromos);
	FidelityPointsProgram setPrizeConfigs(List<FidelityPrizeConfig> prizeConfigs);
	List<FidelityPointsProgramFidelityCircuit> getFidelityCircuits();
	FidelityPointsProgram setFidelityCircuits(List<FidelityPointsProgramFidelityCircuit> fidelityCircuits);
	FidelityPointsProgram setFidelityPointsAccounts(List<FidelityPointsAccount> fidelityPointsAccounts);
	Boolean getSelected();
	FidelityPointsProgram setSelected(Boolean selected);
}
