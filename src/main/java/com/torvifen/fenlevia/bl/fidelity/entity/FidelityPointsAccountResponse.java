/*
 * Parcelable response returning a list of FidelityPointsAccount records with an Integer total
 * count.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * Fidelity points account response as the rest of the program sees it; FidelityPointsAccountResponseImpl holds the data.
 */
public interface FidelityPointsAccountResponse extends Parcelable {
	List<FidelityPointsAccount> getRecords();
	Integer getTotalCount();
}
