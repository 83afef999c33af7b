/*
 * Declares chainable setters only, with no getters, for a prize configuration's id, name, live
 * flag and last update time.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * Fidelity prize config as the rest of the program sees it; FidelityPrizeConfigImpl holds the data.
 */
public interface FidelityPrizeConfig extends Parcelable {
	FidelityPrizeConfig setId(Long id);
	FidelityPrizeConfig setLastUpdate(Date lastUpdate);
	FidelityPrizeConfig setLive(Boolean live);
	FidelityPrizeConfig setName(String name);
}
