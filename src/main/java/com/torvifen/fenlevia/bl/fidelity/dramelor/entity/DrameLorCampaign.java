/*
 * Parcelable campaign that exposes only a String id and a String tipo, both read-only here.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

/**
 * Drame lor campaign as the rest of the program sees it; DrameLorCampaignImpl holds the data.
 */
public interface DrameLorCampaign extends Parcelable {
	String getId();
	String getTipo();
}
