/*
 * One entry of the list held by DrameLorNewMemberCard, with an id and a card string, each set
 * through a setter returning this type.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

/**
 * Drame lor new member card response as the rest of the program sees it; DrameLorNewMemberCardResponseImpl holds the data.
 */
public interface DrameLorNewMemberCardResponse extends Parcelable {
	DrameLorNewMemberCardResponse setId(String id);
	DrameLorNewMemberCardResponse setCard(String card);
}
