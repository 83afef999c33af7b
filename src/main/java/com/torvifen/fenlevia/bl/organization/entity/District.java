package com.torvifen.fenlevia.bl.organization.entity;

import android.os.Parcelable;

/**
 * District as the rest of the program sees it; DistrictImpl holds the data.
 */
public interface District extends Parcelable {
}
