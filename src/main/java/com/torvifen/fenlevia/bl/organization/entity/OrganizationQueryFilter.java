/*
 * Read-only query criteria for organizations by name, tax code and VAT number, passable between
 * Android components as a Parcelable.
 */
package com.torvifen.fenlevia.bl.organization.entity;

import android.os.Parcelable;

/**
 * Organization query filter as the rest of the program sees it; OrganizationQueryFilterImpl holds the data.
 */
public interface OrganizationQueryFilter extends Parcelable {
	String getName();
	String getTaxCode();
	String getVatNumber();
}
