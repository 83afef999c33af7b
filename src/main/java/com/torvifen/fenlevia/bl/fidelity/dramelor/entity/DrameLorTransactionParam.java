/*
 * Parcelable parameter set for a transaction: token, card value, member card id, campaign id and
 * type, promotion id, item id, description, a duplication check string, and two BigDecimal values,
 * amount and updatedBalance. Every field has a setter returning DrameLorTransactionParam, so a
 * full parameter set can be built in one chain.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Drame lor transaction param as the rest of the program sees it; DrameLorTransactionParamImpl holds the data.
 */
public interface DrameLorTransactionParam extends Parcelable {
	/**
	 * BigDecimal keeps the amount exact in decimal, unlike float or double.
	 */
	BigDecimal getAmount();
	String getCampaignType();
	String getCardValue();
	String getIdCampaign();
	String getIdMemberCard();
	String getIdPromotion();
	String getToken();
	BigDecimal getUpdatedBalance();
	DrameLorTransactionParam setAmount(BigDecimal amount);
	DrameLorTransactionParam setCampaignType(String campaignType);
	DrameLorTransactionParam setCardValue(String cardValue);
	DrameLorTransactionParam setDescription(String description);
	DrameLorTransactionParam setDuplicationCheck(String duplicationCheck);
	DrameLorTransactionParam setIdCampaign(String idCampaign);
	DrameLorTransactionParam setIdItem(String idItem);
	DrameLorTransactionParam setIdMemberCard(String idMemberCard);
	DrameLorTransactionParam setIdPromotion(String idPromotion);
	DrameLorTransactionParam setToken(String token);
	DrameLorTransactionParam setUpdatedBalance(BigDecimal updatedBalance);
}
