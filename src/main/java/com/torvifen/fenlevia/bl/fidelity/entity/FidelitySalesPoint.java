/*
 * Exposes a sales point of a fidelity account: its name, active flag and the underlying
 * SalesPoint. Only the id and account id can be set, each returning the sales point.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.SalesPoint;

/**
 * Fidelity sales point as the rest of the program sees it; FidelitySalesPointImpl holds the data.
 */
public interface FidelitySalesPoint extends Parcelable {
	Long getId();
	Long getIdFidelityAccount();
	Boolean getActive();
	String getName();
	SalesPoint getSalesPoint();
	FidelitySalesPoint setId(Long id);
	FidelitySalesPoint setIdFidelityAccount(Long idFidelityAccount);
}
