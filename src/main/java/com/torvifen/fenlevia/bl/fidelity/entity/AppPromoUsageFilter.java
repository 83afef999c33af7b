/*
 * Parcelable filter for AppPromoUsage records: an array of promo ids, one customer device id, and
 * a from and to date range.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * App promo usage filter as the rest of the program sees it; AppPromoUsageFilterImpl holds the data.
 */
public interface AppPromoUsageFilter extends Parcelable {
	AppPromoUsageFilter setIdAppPromo(Long[] idAppPromo);
	AppPromoUsageFilter setIdAppCustomerDevice(Long idAppCustomerDevice);
	AppPromoUsageFilter setDateFrom(Date dateFrom);
	AppPromoUsageFilter setDateTo(Date dateTo);
}
