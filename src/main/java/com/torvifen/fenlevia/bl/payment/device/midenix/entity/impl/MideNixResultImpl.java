/*
 * Holds the drawer's reply as a code and a data string, filled from JSON through the annotated
 * accessors and passed between components in a Parcel. Neither field is checked or parsed here, so
 * reading the code and decoding the data is left to callers.
 */
package com.torvifen.fenlevia.bl.payment.device.midenix.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.device.midenix.entity.MideNixResult;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Answer of the MideNix drawer to a request: a result code (1 success, -2 busy) and its data.
 */
public class MideNixResultImpl implements MideNixResult {
	public static final Parcelable.Creator<MideNixResult> CREATOR = new Parcelable.Creator<MideNixResult>() {
		@Override
		public MideNixResult createFromParcel(Parcel in) {
			return new MideNixResultImpl(in);
		}

		@Override
		public MideNixResult[] newArray(int size) {
			return new MideNixResult[size];
		}
	};

	/**
	 * This is an Integer wrapper, and == between two boxed Integers tests identity. Compare with
	 * equals, or unbox after a null check.
	 */
	public Integer code;
	public String data;

	public MideNixResultImpl() {
	}

	/**
	 * Reads code and then data, the order writeToParcel uses.
	 */
	public MideNixResultImpl(Parcel in) {
		code = (Integer) in.readValue(Integer.class.getClassLoader());
		data = (String) in.readValue(String.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(code);
		out.writeValue(data);
	}

	@Override
	@JSONElement(name = "code", type = Integer.class)
	public Integer getCode() {
		return code;
	}

	@Override
	@JSONElement(name = "code", type = Integer.class)
	public MideNixResult setCode(Integer code) {
		this.code = code;
		return this;
	}

	@Override
	@JSONElement(name = "data", type = String.class)
	public String getData() {
		return data;
	}

	@Override
	@JSONElement(name = "data", type = String.class)
	public MideNixResult setData(String data) {
		this.data = data;
		return this;
	}
}
