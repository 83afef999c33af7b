package com.torvifen.fenlevia.bl.position.entity;

import android.os.Parcelable;

/**
 * Contract of PositionFilterImpl, as its callers use it.
 */
public interface PositionFilter extends Parcelable {
}
