/*
 * Read-only Parcelable view of a member card entry, giving its id and card as strings.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

/**
 * Drame lor member card info as the rest of the program sees it; DrameLorMemberCardInfoImpl holds the data.
 */
public interface DrameLorMemberCardInfo extends Parcelable {
	String getId();
	String getCard();
}
