package com.torvifen.fenlevia.bl.productReport.entity;

import android.os.Parcelable;

/**
 * Contract of ProductReportResultImpl, as its callers use it.
 */
public interface ProductReportResult extends Parcelable {
}
