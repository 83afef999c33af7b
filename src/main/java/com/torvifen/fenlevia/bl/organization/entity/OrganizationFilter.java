package com.torvifen.fenlevia.bl.organization.entity;

import android.os.Parcelable;

/**
 * Organization filter as the rest of the program sees it; OrganizationFilterImpl holds the data.
 */
public interface OrganizationFilter extends Parcelable {
}
