/*
 * Parcelable holder for a member credential, a token and a card value, each set through a setter
 * that returns this type so calls can be chained.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

/**
 * Drame lor member credential as the rest of the program sees it; DrameLorMemberCredentialImpl holds the data.
 */
public interface DrameLorMemberCredential extends Parcelable {
	DrameLorMemberCredential setToken(String token);
	DrameLorMemberCredential setCardValue(String cardValue);
}
