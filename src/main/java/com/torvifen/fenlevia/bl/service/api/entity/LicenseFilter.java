/*
 * Parcelable licence filter holding an array of sales point ids, with a chainable setter.
 */
package com.torvifen.fenlevia.bl.service.api.entity;

import android.os.Parcelable;

/**
 * Filter on licences sent to the licence service; a null field does not filter.
 */
public interface LicenseFilter extends Parcelable {
	Long[] getIdSalesPoint();
	LicenseFilter setIdSalesPoint(Long[] idSalesPoint);
}
