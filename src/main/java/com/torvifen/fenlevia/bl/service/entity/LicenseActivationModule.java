/*
 * Wraps one Module enabled by a license activation; only that module is exposed here.
 */
package com.torvifen.fenlevia.bl.service.entity;

import android.os.Parcelable;

/**
 * License activation module as the rest of the program sees it; LicenseActivationModuleImpl holds the data.
 */
public interface LicenseActivationModule extends Parcelable {
	Module getModule();
}
