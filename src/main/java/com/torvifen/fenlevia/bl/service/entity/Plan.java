package com.torvifen.fenlevia.bl.service.entity;

import android.os.Parcelable;

/**
 * Plan as the rest of the program sees it; PlanImpl holds the data.
 */
public interface Plan extends Parcelable {
}
