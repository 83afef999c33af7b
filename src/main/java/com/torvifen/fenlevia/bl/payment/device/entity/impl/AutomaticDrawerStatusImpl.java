/*
 * Holds the state of one cash-drawer operation so it can be passed in a Parcel and rebuilt through
 * CREATOR: the operation, the drawer's response, the open flag, four money amounts and an error
 * text. It can be built empty and filled with the chained setters, or built in one step with the
 * eight-argument constructor. Every field is a nullable reference, and writeToParcel and the
 * Parcel constructor must list the fields in the same order.
 */
package com.torvifen.fenlevia.bl.payment.device.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.device.entity.AutomaticDrawerStatus;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerOperation;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerResponse;

import java.math.BigDecimal;

/**
 * State of an operation on an automatic cash drawer: the amount asked, what was paid in, the change given and the change it could not give.
 */
public class AutomaticDrawerStatusImpl implements AutomaticDrawerStatus {
	/**
	 * Turns a Parcel back into a status through the Parcel constructor, and gives out arrays typed
	 * as the interface.
	 */
	public static final Parcelable.Creator<AutomaticDrawerStatus> CREATOR = new Parcelable.Creator<AutomaticDrawerStatus>() {
		@Override
		public AutomaticDrawerStatus createFromParcel(Parcel in) {
			return new AutomaticDrawerStatusImpl(in);
		}

		@Override
		public AutomaticDrawerStatus[] newArray(int size) {
			return new AutomaticDrawerStatus[size];
		}
	};

	public AutomaticDrawerOperation automaticDrawerOperation;
	public AutomaticDrawerResponse automaticDrawerResponse;
	/**
	 * The four amounts are separate BigDecimal values that nothing here derives from one another.
	 * For example, with amount 7.50 and paid 10.00, change stays null until a caller sets it to
	 * 2.50.
	 */
	public BigDecimal amount;
	public BigDecimal paid;
	public BigDecimal change;
	public BigDecimal missingChange;
	/**
	 * This is a nullable wrapper, so null means the open state was never set, which is not the
	 * same as false.
	 */
	public Boolean open;
	public String errorInfo;

	/**
	 * Leaves every field null; callers then fill it with the chained setters.
	 */
	public AutomaticDrawerStatusImpl() {
	}

	/**
	 * The argument order differs from the field and Parcel order: response comes before operation,
	 * and open comes before the amounts. The four BigDecimal arguments share one type, so swapping
	 * amount and paid still compiles.
	 */
	public AutomaticDrawerStatusImpl(AutomaticDrawerResponse automaticDrawerResponse, AutomaticDrawerOperation automaticDrawerOperation, Boolean open, BigDecimal amount, BigDecimal paid, BigDecimal change, BigDecimal missingChange, String errorInfo) {
		this.automaticDrawerResponse = automaticDrawerResponse;
		this.automaticDrawerOperation = automaticDrawerOperation;
		this.open = open;
		this.amount = amount;
		this.paid = paid;
		this.change = change;
		this.missingChange = missingChange;
		this.errorInfo = errorInfo;
	}

	/**
	 * Reads in writeToParcel's order: operation, response, the four amounts, open, then errorInfo.
	 * Each readValue consumes the type tag that writeValue wrote, so a null field comes back null.
	 */
	public AutomaticDrawerStatusImpl(Parcel in) {
		automaticDrawerOperation = (AutomaticDrawerOperation) in.readValue(AutomaticDrawerOperation.class.getClassLoader());
		automaticDrawerResponse = (AutomaticDrawerResponse) in.readValue(AutomaticDrawerResponse.class.getClassLoader());
		amount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		paid = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		change = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		missingChange = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		open = (Boolean) in.readValue(Boolean.class.getClassLoader());
		errorInfo = (String) in.readValue(String.class.getClassLoader());
	}

	/**
	 * Returns zero because no file descriptors are carried.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Enums and BigDecimal go through writeValue as Serializable. The order here must match
		// the Parcel constructor.
		out.writeValue(automaticDrawerOperation);
		out.writeValue(automaticDrawerResponse);
		out.writeValue(amount);
		out.writeValue(paid);
		out.writeValue(change);
		out.writeValue(missingChange);
		out.writeValue(open);
		out.writeValue(errorInfo);
	}

	@Override
	public AutomaticDrawerOperation getAutomaticDrawerOperation() {
		return automaticDrawerOperation;
	}

	/**
	 * Setters return this, so calls chain, for example new
	 * AutomaticDrawerStatusImpl().setAmount(a).setPaid(p).
	 */
	@Override
	public AutomaticDrawerStatus setAutomaticDrawerOperation(AutomaticDrawerOperation automaticDrawerOperation) {
		this.automaticDrawerOperation = automaticDrawerOperation;
		return this;
	}

	@Override
	public AutomaticDrawerResponse getAutomaticDrawerResponse() {
		return automaticDrawerResponse;
	}

	@Override
	public AutomaticDrawerStatus setAutomaticDrawerResponse(AutomaticDrawerResponse automaticDrawerResponse) {
		this.automaticDrawerResponse = automaticDrawerResponse;
		return this;
	}

	@Override
	public BigDecimal getAmount() {
		return amount;
	}

	@Override
	public AutomaticDrawerStatus setAmount(BigDecimal amount) {
		this.amount = amount;
		return this;
	}

	@Override
	public BigDecimal getPaid() {
		return paid;
	}

	@Override
	public AutomaticDrawerStatus setPaid(BigDecimal paid) {
		this.paid = paid;
		return this;
	}

	@Override
	public BigDecimal getChange() {
		return change;
	}

	@Override
	public AutomaticDrawerStatus setChange(BigDecimal change) {
		this.change = change;
		return this;
	}

	@Override
	public BigDecimal getMissingChange() {
		return missingChange;
	}

	@Override
	public AutomaticDrawerStatus setMissingChange(BigDecimal missingChange) {
		this.missingChange = missingChange;
		return this;
	}

	@Override
	public Boolean getOpen() {
		return open;
	}

	@Override
	public AutomaticDrawerStatus setOpen(Boolean open) {
		this.open = open;
		return this;
	}

	@Override
	public String getErrorInfo() {
		return errorInfo;
	}

	@Override
	public AutomaticDrawerStatus setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
		return this;
	}
}
