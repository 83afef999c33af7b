/*
 * Parcelable filter over fidelity customers by Long ids, String customer ids and a single device
 * id.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity customer filter as the rest of the program sees it; FidelityCustomerFilterImpl holds the data.
 */
public interface FidelityCustomerFilter extends Parcelable {
	Long[] getId();
	FidelityCustomerFilter setIdCustomer(String[] idCustomer);
	FidelityCustomerFilter setIdDevice(Long idDevice);
}
