/*
 * Parcelable pair of a campaign name and a BigDecimal balance; each setter returns the campaign so
 * calls chain.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * A points campaign of the bill's customer with the balance it reached, as printed at the foot of
 * the receipt.
 */
public interface BillCampaign extends Parcelable {
	String getCampaignName();
	BillCampaign setCampaignName(String name);
	BigDecimal getBalance();
	BillCampaign setBalance(BigDecimal amount);
}
