/*
 * Parcelable join record linking one fidelity identifier to one FidelityPrepaidAccount, with its
 * own Long id, the identifier id as a String, and the prepaid account both as a Long id and as an
 * object.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity identifier fidelity prepaid account as the rest of the program sees it; FidelityIdentifierFidelityPrepaidAccountImpl holds the data.
 */
public interface FidelityIdentifierFidelityPrepaidAccount extends Parcelable {
	FidelityIdentifierFidelityPrepaidAccount setId(Long id);
	FidelityIdentifierFidelityPrepaidAccount setIdFidelityIdentifier(String idFidelityIdentifier);
	FidelityIdentifierFidelityPrepaidAccount setIdFidelityPrepaidAccount(Long idFidelityPrepaidAccount);
	FidelityIdentifierFidelityPrepaidAccount setFidelityPrepaidAccount(FidelityPrepaidAccount fidelityPrepaidAccount);
}
