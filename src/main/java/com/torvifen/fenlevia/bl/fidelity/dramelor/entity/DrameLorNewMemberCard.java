/*
 * Parcelable wrapper carrying a list of DrameLorNewMemberCardResponse entries, set through
 * setMember_card, whose return type allows further chained calls on the wrapper.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * Drame lor new member card as the rest of the program sees it; DrameLorNewMemberCardImpl holds the data.
 */
public interface DrameLorNewMemberCard extends Parcelable {
	DrameLorNewMemberCard setMember_card(List<DrameLorNewMemberCardResponse> memberCard);
}
