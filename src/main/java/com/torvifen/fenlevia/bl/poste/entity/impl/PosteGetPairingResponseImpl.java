/*
 * Holds the outcome of a pairing lookup as two strings, response and error, on top of the result
 * field inherited from PosteResponseImpl. Parcelling is split across the two classes.
 * writeToParcel writes result, then response, then error. createFromParcel first lets the
 * PosteResponseImpl parcel constructor consume the leading part, then reads response and error
 * itself.
 */
package com.torvifen.fenlevia.bl.poste.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.poste.entity.PosteGetPairingResponse;

import org.daltelin.framework.serialization.JSONElement;

/**
 * POste response object.
 */
public class PosteGetPairingResponseImpl extends PosteResponseImpl implements PosteGetPairingResponse {

	/**
	 * Constructor.
	 */
	public PosteGetPairingResponseImpl() {}

	/**
	 * Constructor reading the base response fields from a parcel.
	 */
	public PosteGetPairingResponseImpl(Parcel parcel) {
		// Must run before the subclass fields are read, because writeToParcel places the inherited
		// result ahead of them.
		super(parcel);
	}

	/**
	 * Field response.
	 */
	public String response;

	@JSONElement(name = "response", type = String.class)
	@Override
	public String getResponse() {
		return this.response;
	}

	/**
	 * Field response.
	 */
	@JSONElement(name = "response", type = String.class)
	public PosteGetPairingResponse setResponse(final String response) {
		this.response = response;
        return this;
	}

	/**
	 * Field error.
	 */
	public String error;

	@JSONElement(name = "error", type = String.class)
	@Override
	public String getError() {
		return this.error;
	}

	/**
	 * Field error.
	 */
	@JSONElement(name = "error", type = String.class)
	public PosteGetPairingResponse setError(final String error) {
		this.error = error;
        return this;
	}

	/**
	 * Type of parcel class
	 */
	public static final Parcelable.Creator<PosteGetPairingResponse> CREATOR = new Parcelable.Creator<PosteGetPairingResponse>() {

		@Override
		public PosteGetPairingResponse createFromParcel(Parcel parcel) {
			// Passing the parcel to this constructor, rather than using the no-argument one, keeps
			// the read position aligned: after super(parcel) the next value should be response.
			final PosteGetPairingResponseImpl ret = new PosteGetPairingResponseImpl(parcel);
			ret.response = (String) parcel.readValue(String.class.getClassLoader());
			ret.error = (String) parcel.readValue(String.class.getClassLoader());
			return ret;
		}

		/* (non-Javadoc) @see android.os.Parcelable.Creator$(non-Javadoc) */
		@Override
		public PosteGetPairingResponse[] newArray(int dim) {
			return new PosteGetPairingResponse[dim];
		}
	};

	/* (non-Javadoc) @see android.os.Parcelable(non-Javadoc) */
	@Override
	public int describeContents() {
		return 0;
	}

	/* (non-Javadoc) @see android.os.Parcelable(non-Javadoc) */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// result is written first so that it comes before response and error, the two values
		// createFromParcel reads after the superclass constructor.
		parcel.writeValue(this.result);
		parcel.writeValue(this.response);
		parcel.writeValue(this.error);
	}
}
