package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of ChangeOrganizationDiscountAdditionalInfoImpl, as its callers use it.
 */
public interface ChangeOrganizationDiscountAdditionalInfo extends Parcelable {
}
