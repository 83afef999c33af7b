/*
 * Parcelable record linking an AppPromo to a fidelity account by id, with its own Long id, a live
 * flag and a last-update date.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * App communication as the rest of the program sees it; AppCommunicationImpl holds the data.
 */
public interface AppCommunication extends Parcelable {
	/**
	 * The full AppPromo object, next to its id from getIdAppPromo.
	 */
	com.torvifen.fenlevia.bl.fidelity.entity.AppPromo getAppPromo();
	Long getId();
	Long getIdAppPromo();
	Long getIdFidelityAccount();
	AppCommunication setId(Long id);
	AppCommunication setIdFidelityAccount(Long idFidelityAccount);
	AppCommunication setLastUpdate(Date lastUpdate);
	AppCommunication setLive(Boolean live);
}
