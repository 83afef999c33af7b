/*
 * Wraps one Boolean error flag that reaches the program as JSON through the annotated accessors
 * and can be forwarded in a Parcel. The flag is a wrapper and starts null, so callers should treat
 * null apart from false, because unboxing null throws.
 */
package com.torvifen.fenlevia.bl.payment.device.midenix.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.device.midenix.entity.MideNixDiagnosis;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Diagnosis of the MideNix drawer: whether it reports an error.
 */
public class MideNixDiagnosisImpl implements MideNixDiagnosis {
	public static final Parcelable.Creator<MideNixDiagnosis> CREATOR = new Parcelable.Creator<MideNixDiagnosis>() {
		@Override
		public MideNixDiagnosis createFromParcel(Parcel in) {
			return new MideNixDiagnosisImpl(in);
		}

		@Override
		public MideNixDiagnosis[] newArray(int size) {
			return new MideNixDiagnosis[size];
		}
	};

	public Boolean withError;

	public MideNixDiagnosisImpl() {
	}

	/**
	 * The one readValue mirrors the single writeValue in writeToParcel.
	 */
	public MideNixDiagnosisImpl(Parcel in) {
		withError = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(withError);
	}

	/**
	 * The key withError on both accessors maps the JSON field onto the same member.
	 */
	@Override
	@JSONElement(name = "withError", type = Boolean.class)
	public Boolean getWithError() {
		return withError;
	}

	@Override
	@JSONElement(name = "withError", type = Boolean.class)
	public MideNixDiagnosis setWithError(Boolean withError) {
		this.withError = withError;
		return this;
	}
}
