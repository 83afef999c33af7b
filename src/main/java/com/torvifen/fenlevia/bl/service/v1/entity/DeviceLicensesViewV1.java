package com.torvifen.fenlevia.bl.service.v1.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.Device;

/**
 * Device of a licence stored by the first version of the app.
 */
public interface DeviceLicensesViewV1 extends Parcelable {
	Long getId();
	DeviceLicensesViewV1 setId(Long id);
}
