/*
 * Carries the two values of a pairing request, a QR code string and a terminal id, bound to the
 * wire keys qr_code and terminal_id. The setters return the request for chaining. writeToParcel
 * and the CREATOR pass qrCode then terminalId, so a parceled copy comes back field for field.
 */
package com.torvifen.fenlevia.bl.poste.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.poste.entity.PostePairingRequest;

import org.daltelin.framework.serialization.JSONElement;

/**
 * POste pairing request object.
 */
public class PostePairingRequestImpl implements PostePairingRequest {

	/**
	 * Constructor.
	 */
	public PostePairingRequestImpl() {}

	/**
	 * Field qr_code.
	 */
	public String qrCode;

	/**
	 * qr_code here is snake_case, while PosteConfigurationImpl binds its qrCode under the bare
	 * name qrCode. Copying the value between them changes the JSON key.
	 */
	@JSONElement(bind = "qr_code", name = "qrCode", type = String.class)
	@Override
	public String getQrCode() {
		return this.qrCode;
	}

	/**
	 * Field qr_code.
	 */
	@JSONElement(bind = "qr_code", name = "qrCode", type = String.class)
	@Override
	public PostePairingRequest setQrCode(final String qrCode) {
		this.qrCode = qrCode;
        // Assigns without validation, so null or empty strings are kept.
        return this;
	}

	/**
	 * Field terminal_id.
	 */
	public String terminalId;

	@JSONElement(bind = "terminal_id", name = "terminalId", type = String.class)
	@Override
	public String getTerminalId() {
		return this.terminalId;
	}

	/**
	 * Field terminal_id.
	 */
	@JSONElement(bind = "terminal_id", name = "terminalId", type = String.class)
	@Override
	public PostePairingRequest setTerminalId(final String terminalId) {
		this.terminalId = terminalId;
        return this;
	}

	/**
	 * Type of parcel class
	 */
	public static final Parcelable.Creator<PostePairingRequest> CREATOR = new Parcelable.Creator<PostePairingRequest>() {

		@Override
		public PostePairingRequest createFromParcel(Parcel parcel) {
			final PostePairingRequestImpl ret = new PostePairingRequestImpl();
			// Reads happen in the order they were written. Both values are Strings, so swapping
			// these lines would exchange them silently rather than throw.
			ret.qrCode = (String) parcel.readValue(String.class.getClassLoader());
			ret.terminalId = (String) parcel.readValue(String.class.getClassLoader());
			return ret;
		}

		/* (non-Javadoc) @see android.os.Parcelable.Creator$(non-Javadoc) */
		@Override
		public PostePairingRequest[] newArray(int dim) {
			return new PostePairingRequest[dim];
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
		parcel.writeValue(this.qrCode);
		// terminalId is written after qrCode, matching the read order.
		parcel.writeValue(this.terminalId);
	}
}
