/*
 * A Parcelable and JSON-mapped holder for a single nullable id. The same JSONElement key sits on
 * both the getter and the setter, and the parcel carries only that one value.
 */
package com.torvifen.fenlevia.bl.service.v1.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.v1.entity.SalesPointV1;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Sales point of an activation stored by the first version of the app.
 */
public class SalesPointV1Impl implements SalesPointV1 {
	public static final Parcelable.Creator<SalesPointV1> CREATOR = new Parcelable.Creator<SalesPointV1>() {
		@Override
		public SalesPointV1 createFromParcel(Parcel in) {
			return new SalesPointV1Impl(in);
		}

		@Override
		public SalesPointV1[] newArray(int size) {
			return new SalesPointV1[size];
		}
	};

	public Long id;

	public SalesPointV1Impl() {
	}

	public SalesPointV1Impl(Parcel in) {
		// readValue with the Long class loader reads back what writeValue stored, including a null
		// id. This read must stay in step with writeToParcel.
		id = (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(id);
	}

	@Override
	@JSONElement(name = "id", type = Long.class)
	public Long getId() {
		return id;
	}

	@Override
	@JSONElement(name = "id", type = Long.class)
	public SalesPointV1 setId(Long id) {
		this.id = id;
		return this;
	}
}
