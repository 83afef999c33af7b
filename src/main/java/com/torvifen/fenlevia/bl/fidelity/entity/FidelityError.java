/*
 * Parcelable error holding an Integer id and a message, each with a getter and a setter returning
 * this type.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity error as the rest of the program sees it; FidelityErrorImpl holds the data.
 */
public interface FidelityError extends Parcelable {
	Integer getErrorId();
	FidelityError setErrorId(Integer errorId);
	String getErrorMsg();
	FidelityError setErrorMsg(String errorMsg);
}
