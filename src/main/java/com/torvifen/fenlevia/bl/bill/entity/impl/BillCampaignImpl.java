/*
 * Holds a campaign name and a BigDecimal balance and carries them in two ways: through the Android
 * Parcel pair, which is the Parcel constructor and writeToParcel, and through JSON mapping
 * declared on the accessors. The JSON keys are "name" and "amount". They match the field names,
 * not the accessor names getCampaignName and getBalance.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.BillCampaign;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

/**
 * A points campaign of the bill's customer with the balance it reached, as printed at the foot of
 * the receipt.
 */
public class BillCampaignImpl implements BillCampaign {
	/**
	 * Rebuilds instances through the Parcel constructor and is typed to the interface, so callers
	 * get a BillCampaign.
	 */
	public static final Parcelable.Creator<BillCampaign> CREATOR = new Parcelable.Creator<BillCampaign>() {
		@Override
		public BillCampaign createFromParcel(Parcel in) {
			return new BillCampaignImpl(in);
		}

		@Override
		public BillCampaign[] newArray(int size) {
			return new BillCampaign[size];
		}
	};

	public String name;
	public BigDecimal amount;

	public BillCampaignImpl() {
	}

	// The argument is ignored; same as the no-argument constructor.
	public BillCampaignImpl(int i) {
	}

	/**
	 * Reads the fields in the same order writeToParcel writes them. readValue restores a null as
	 * null and returns the BigDecimal that writeValue stored.
	 */
	public BillCampaignImpl(Parcel in) {
		name = (String) in.readValue(String.class.getClassLoader());
		amount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(name);
		out.writeValue(amount);
	}

	@Override
	@JSONElement(name = "name", type = String.class)
	public String getCampaignName() {
		return name;
	}

	@Override
	@JSONElement(name = "name", type = String.class)
	public BillCampaign setCampaignName(String name) {
		this.name = name;
		return this;
	}

	@Override
	@JSONElement(name = "amount", type = BigDecimal.class)
	public BigDecimal getBalance() {
		return amount;
	}

	@Override
	@JSONElement(name = "amount", type = BigDecimal.class)
	public BillCampaign setBalance(BigDecimal amount) {
		this.amount = amount;
		return this;
	}
}
