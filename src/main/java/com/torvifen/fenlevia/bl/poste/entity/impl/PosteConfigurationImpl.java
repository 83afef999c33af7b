/*
 * Carries merchant, shop, terminal and QR code settings plus a hybridEnabled flag. Each value has
 * a getter and a setter that returns the object itself, with JSONElement annotations on both for
 * JSON binding. The same six values travel through Android parcels: writeToParcel writes
 * merchantId, merchantSecret, shopId, terminalId, qrCode and hybridEnabled in that order, and the
 * CREATOR reads them back in that sequence into a fresh instance. Values are matched by position,
 * not by name, so a new field must be appended at the same place on both sides.
 */
package com.torvifen.fenlevia.bl.poste.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.poste.entity.PosteConfiguration;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Poste Configuration object.
 */
public class PosteConfigurationImpl implements PosteConfiguration {

	/**
	 * Constructor.
	 */
	public PosteConfigurationImpl() {}

	/**
	 * Field hybridEnabled.
	 */
	public Boolean hybridEnabled;

	/**
	 * hybridEnabled, qrCode and terminalId give only a name in their annotation, with no separate
	 * bind key. The boxed Boolean has three states: true, false, and null when it was never set.
	 */
	@JSONElement(name = "hybridEnabled", type = Boolean.class)
	@Override
	public Boolean getHybridEnabled() {
		return this.hybridEnabled;
	}

	/**
	 * Field hybridEnabled.
	 */
	@JSONElement(name = "hybridEnabled", type = Boolean.class)
	@Override
	public PosteConfiguration setHybridEnabled(final Boolean hybridEnabled) {
		this.hybridEnabled = hybridEnabled;
        // Setters only assign. No value is checked, so null or empty strings are stored as given.
        return this;
	}

	/**
	 * Field merchantId.
	 */
	public String merchantId;

	@JSONElement(bind = "merchantId", name = "merchantId", type = String.class)
	@Override
	public String getMerchantId() {
		return this.merchantId;
	}

	/**
	 * Field merchantId.
	 */
	@JSONElement(bind = "merchantId", name = "merchantId", type = String.class)
	public PosteConfiguration setMerchantId(final String merchantId) {
		this.merchantId = merchantId;
        return this;
	}

	/**
	 * Field merchantSecret.
	 */
	public String merchantSecret;

	@JSONElement(bind = "merchantSecret", name = "merchantSecret", type = String.class)
	@Override
	public String getMerchantSecret() {
		return this.merchantSecret;
	}

	/**
	 * Field merchantSecret.
	 */
	@JSONElement(bind = "merchantSecret", name = "merchantSecret", type = String.class)
	public PosteConfiguration setMerchantSecret(final String merchantSecret) {
		this.merchantSecret = merchantSecret;
        return this;
	}

	/**
	 * Field qrCode.
	 */
	public String qrCode;

	@JSONElement(name = "qrCode", type = String.class)
	@Override
	public String getQrCode() {
		return this.qrCode;
	}

	/**
	 * Field qrCode.
	 */
	@JSONElement(name = "qrCode", type = String.class)
	@Override
	public PosteConfiguration setQrCode(final String qrCode) {
		this.qrCode = qrCode;
        return this;
	}

	/**
	 * Field shopId.
	 */
	public String shopId;

	@JSONElement(bind = "shopId", name = "shopId", type = String.class)
	@Override
	public String getShopId() {
		return this.shopId;
	}

	/**
	 * Field shopId.
	 */
	@JSONElement(bind = "shopId", name = "shopId", type = String.class)
	public PosteConfiguration setShopId(final String shopId) {
		this.shopId = shopId;
        return this;
	}

	/**
	 * Field terminalId.
	 */
	public String terminalId;

	@JSONElement(name = "terminalId", type = String.class)
	@Override
	public String getTerminalId() {
		return this.terminalId;
	}

	/**
	 * Field terminalId.
	 */
	@JSONElement(name = "terminalId", type = String.class)
	@Override
	public PosteConfiguration setTerminalId(final String terminalId) {
		this.terminalId = terminalId;
        return this;
	}

	/**
	 * Type of parcel class
	 */
	public static final Parcelable.Creator<PosteConfiguration> CREATOR = new Parcelable.Creator<PosteConfiguration>() {

		@Override
		public PosteConfiguration createFromParcel(Parcel parcel) {
			final PosteConfigurationImpl ret = new PosteConfigurationImpl();
			// Each readValue consumes one tagged value, and the sequence must match writeToParcel
			// exactly. For example, reading shopId before merchantSecret would put the
			// merchantSecret value into shopId without any error, since both are Strings.
			ret.merchantId = (String) parcel.readValue(String.class.getClassLoader());
			ret.merchantSecret = (String) parcel.readValue(String.class.getClassLoader());
			ret.shopId = (String) parcel.readValue(String.class.getClassLoader());
			ret.terminalId = (String) parcel.readValue(String.class.getClassLoader());
			ret.qrCode = (String) parcel.readValue(String.class.getClassLoader());
			// hybridEnabled is written last, so it is read last. readValue returns a Boolean or
			// null, which the boxed field can hold; a primitive boolean field would throw on
			// unboxing a null here.
			ret.hybridEnabled = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
			return ret;
		}

		/* (non-Javadoc) @see android.os.Parcelable.Creator$(non-Javadoc) */
		@Override
		public PosteConfiguration[] newArray(int dim) {
			// Returns an array of dim null slots, which Parcel uses when it rebuilds arrays of
			// this type.
			return new PosteConfiguration[dim];
		}
	};

	/* (non-Javadoc) @see android.os.Parcelable(non-Javadoc) */
	@Override
	public int describeContents() {
		// 0: none of the six values carries a file descriptor.
		return 0;
	}

	/* (non-Javadoc) @see android.os.Parcelable(non-Javadoc) */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// writeValue stores a type tag with each value and allows null, so unset fields survive
		// the round trip as null.
		parcel.writeValue(this.merchantId);
		parcel.writeValue(this.merchantSecret);
		parcel.writeValue(this.shopId);
		parcel.writeValue(this.terminalId);
		parcel.writeValue(this.qrCode);
		parcel.writeValue(this.hybridEnabled);
	}
}
