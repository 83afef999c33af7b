package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

/**
 * Drame lor member card as the rest of the program sees it; DrameLorMemberCardImpl holds the data.
 */
public interface DrameLorMemberCard extends Parcelable {
}
