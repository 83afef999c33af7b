/*
 * A read-only view with getters only, so a batch is filled through PointsTransactionImpl's public
 * fields or rebuilt from a Parcel.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * The points movements of one bill sent together to the fidelity service, with the customer and
 * the device that made them.
 */
public interface PointsTransaction extends Parcelable {
	Long getIdDevice();
	String getIdCustomer();
	Boolean getWasScanned();
	List<FidelityPointsTransactionEntity> getTransactions();
}
