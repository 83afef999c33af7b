/*
 * Parcelable bundle tying a member card id, card value, token and BigDecimal balance to one
 * DrameLorCampaign and its list of DrameLorPromotion entries. DramelorResponse carries a list of
 * these. Each setter returns DrameLorPromotionCampaign, so all values can be set in one chained
 * expression, and the id, balance, token, campaign and promotions can be read back.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**
 * Drame lor promotion campaign as the rest of the program sees it; DrameLorPromotionCampaignImpl holds the data.
 */
public interface DrameLorPromotionCampaign extends Parcelable {
	String getIdMemberCard();
	DrameLorPromotionCampaign setIdMemberCard(String idMemberCard);
	DrameLorPromotionCampaign setCardValue(String cardValue);
	BigDecimal getBalance();
	DrameLorPromotionCampaign setBalance(BigDecimal balance);
	String getToken();
	DrameLorPromotionCampaign setToken(String token);
	DrameLorCampaign getCampaign();
	DrameLorPromotionCampaign setCampaign(DrameLorCampaign campaign);
	List<DrameLorPromotion> getPromo();
	DrameLorPromotionCampaign setPromo(List<DrameLorPromotion> promo);
	DrameLorPromotionCampaign setChecked(Boolean checked);
}
