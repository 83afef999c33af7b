/*
 * Parcelable fidelity account with a Long id, a name, a last-update date and its list of
 * FidelitySalesPoint entries, each set through setters returning this type.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * Fidelity account as the rest of the program sees it; FidelityAccountImpl holds the data.
 */
public interface FidelityAccount extends Parcelable {
	FidelityAccount setId(Long id);
	FidelityAccount setName(String name);
	FidelityAccount setLastUpdate(Date lastUpdate);
	FidelityAccount setFidelitySalesPoints(List<FidelitySalesPoint> fidelitySalesPoints);
}
