/*
 * Parcelable filter over fidelity cards by Long ids, card codes and a single device id.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity card filter as the rest of the program sees it; FidelityCardFilterImpl holds the data.
 */
public interface FidelityCardFilter extends Parcelable {
	Long[] getId();
	FidelityCardFilter setIdDevice(Long idDevice);
	FidelityCardFilter setCode(String[] code);
}
