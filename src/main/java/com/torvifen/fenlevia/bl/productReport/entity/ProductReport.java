package com.torvifen.fenlevia.bl.productReport.entity;

import android.os.Parcelable;

/**
 * Contract of ProductReportImpl, as its callers use it.
 */
public interface ProductReport extends Parcelable {
}
