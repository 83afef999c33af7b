package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * App promo usage as the rest of the program sees it; AppPromoUsageImpl holds the data.
 */
public interface AppPromoUsage extends Parcelable {
	Long getId();
	AppPromoUsage setId(Long id);
	Long getIdAppCustomerDevice();
	AppPromoUsage setIdAppCustomerDevice(Long idAppCustomerDevice);
	BigDecimal getQuantity();
	AppPromoUsage setQuantity(BigDecimal quantity);
}
