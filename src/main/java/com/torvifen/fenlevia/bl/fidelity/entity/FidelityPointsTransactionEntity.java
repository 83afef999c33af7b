/*
 * Wraps a points transaction with the id of the points program it applies to. PointsTransaction
 * carries a list of these, and only the program id can be read back here.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity points transaction entity as the rest of the program sees it; FidelityPointsTransactionEntityImpl holds the data.
 */
public interface FidelityPointsTransactionEntity extends Parcelable {
	Long getIdFidelityPointsProgram();
	FidelityPointsTransactionEntity setIdFidelityPointsProgram(Long idFidelityPointsProgram);
	FidelityPointsTransactionEntity setFidelityPointsTransaction(FidelityPointsTransaction fidelityPointsTransaction);
}
