package com.torvifen.fenlevia.bl.reconciliation.entity;

import android.os.Parcelable;

/**
 * Reconciliation tax payment filter as the rest of the program sees it; ReconciliationTaxPaymentFilterImpl holds the data.
 */
public interface ReconciliationTaxPaymentFilter extends Parcelable {
}
