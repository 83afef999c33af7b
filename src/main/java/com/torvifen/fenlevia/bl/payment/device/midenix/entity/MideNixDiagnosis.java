/*
 * Holds a single nullable flag with a chaining setter; because it is Parcelable, it can be handed
 * between components.
 */
package com.torvifen.fenlevia.bl.payment.device.midenix.entity;

import android.os.Parcelable;

/**
 * Diagnosis of the MideNix drawer: whether it reports an error.
 */
public interface MideNixDiagnosis extends Parcelable {
	Boolean getWithError();
	MideNixDiagnosis setWithError(Boolean withError);
}
