/*
 * Parcelable request bundling a FidelityCard with a BigDecimal credit, a device id, a customer id
 * and a sales-point-customer flag.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Card request as the rest of the program sees it; CardRequestImpl holds the data.
 */
public interface CardRequest extends Parcelable {
	CardRequest setCredit(BigDecimal credit);
	CardRequest setFidelityCard(FidelityCard fidelityCard);
	CardRequest setIdDevice(Long idDevice);
	CardRequest setIsSalesPointCustomer(Boolean isSalesPointCustomer);
	CardRequest setIdCustomer(String idCustomer);
}
