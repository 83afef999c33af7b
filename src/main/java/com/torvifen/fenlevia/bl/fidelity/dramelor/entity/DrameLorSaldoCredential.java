/*
 * Parcelable holder for a token, a member card id and a campaign id, each set by a setter that
 * returns this type for chaining.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

/**
 * Drame lor saldo credential as the rest of the program sees it; DrameLorSaldoCredentialImpl holds the data.
 */
public interface DrameLorSaldoCredential extends Parcelable {
	DrameLorSaldoCredential setToken(String token);
	DrameLorSaldoCredential setIdMemberCard(String idMemberCard);
	DrameLorSaldoCredential setIdCampaign(String idCampaign);
}
