/*
 * Bundles one prepaid transaction with the id of the device sending it. Both setters return the
 * wrapper, so the request can be built in one chained expression.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity prepaid transaction post service as the rest of the program sees it; FidelityPrepaidTransactionPostServiceImpl holds the data.
 */
public interface FidelityPrepaidTransactionPostService extends Parcelable {
	FidelityPrepaidTransactionPostService setFidelityPrepaidTransaction(FidelityPrepaidTransaction fidelityPrepaidTransaction);
	FidelityPrepaidTransactionPostService setIdDevice(Long idDevice);
}
