package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

/**
 * Outgoing movement filter as the rest of the program sees it; OutgoingMovementFilterImpl holds the data.
 */
public interface OutgoingMovementFilter extends Parcelable {
}
