/*
 * Parcelable response wrapping a list of DrameLorPromotionCampaign entries, read through
 * getResultList and replaced through a setter that returns the response.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * Dramelor response as the rest of the program sees it; DramelorResponseImpl holds the data.
 */
public interface DramelorResponse extends Parcelable {
	List<DrameLorPromotionCampaign> getResultList();
	DramelorResponse setResultList(List<DrameLorPromotionCampaign> resultList);
}
