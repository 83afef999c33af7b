package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Hit result response as the rest of the program sees it; HitResultResponseImpl holds the data.
 */
public interface HitResultResponse extends Parcelable {
}
