/*
 * Links a points program to a sales point. It carries both ids and the full FidelitySalesPoint,
 * and every setter returns the link so calls can be chained.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity points program fidelity sales point as the rest of the program sees it; FidelityPointsProgramFidelitySalesPointImpl holds the data.
 */
public interface FidelityPointsProgramFidelitySalesPoint extends Parcelable {
	Long getId();
	FidelityPointsProgramFidelitySalesPoint setId(Long id);
	Long getIdFidelityPointsProgram();
	FidelityPointsProgramFidelitySalesPoint setIdFidelityPointsProgram(Long idFidelityPointsProgram);
	Long getIdFidelitySalesPoint();
	FidelityPointsProgramFidelitySalesPoint setIdFidelitySalesPoint(Long idFidelitySalesPoint);
	/**
	 * The embedded sales point and idFidelitySalesPoint are set separately, so nothing here keeps
	 * the two in step.
	 */
	FidelitySalesPoint getFidelitySalesPoint();
	FidelityPointsProgramFidelitySalesPoint setFidelitySalesPoint(FidelitySalesPoint fidelitySalesPoint);
}
