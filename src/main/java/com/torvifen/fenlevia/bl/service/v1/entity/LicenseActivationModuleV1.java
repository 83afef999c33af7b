package com.torvifen.fenlevia.bl.service.v1.entity;

import android.os.Parcelable;

/**
 * License activation modulev1 as the rest of the program sees it; LicenseActivationModuleV1Impl holds the data.
 */
public interface LicenseActivationModuleV1 extends Parcelable {
}
