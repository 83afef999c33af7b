/*
 * Holds one status report from the drawer, a state string and three totals, filled from JSON
 * through the annotated accessors and forwarded in a Parcel. The totals stay BigDecimal as
 * received, so any conversion from cents happens outside this class. Setters return this for
 * chaining, and all fields start null.
 */
package com.torvifen.fenlevia.bl.payment.device.midenix.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.device.midenix.entity.MideNixStatus;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

/**
 * State of an operation on the MideNix drawer (I in progress, F finished) with its totals in cents.
 */
public class MideNixStatusImpl implements MideNixStatus {
	public static final Parcelable.Creator<MideNixStatus> CREATOR = new Parcelable.Creator<MideNixStatus>() {
		@Override
		public MideNixStatus createFromParcel(Parcel in) {
			return new MideNixStatusImpl(in);
		}

		@Override
		public MideNixStatus[] newArray(int size) {
			return new MideNixStatus[size];
		}
	};

	public String state;
	/**
	 * BigDecimal keeps the cents exact. For example, a total of 1250 becomes 12.50 only after a
	 * caller shifts it, as with movePointLeft(2).
	 */
	public BigDecimal total;
	public BigDecimal totalin;
	public BigDecimal totalout;

	public MideNixStatusImpl() {
	}

	/**
	 * Reads state, total, totalin and totalout in the order writeToParcel writes them, and the
	 * BigDecimal values travel as Serializable.
	 */
	public MideNixStatusImpl(Parcel in) {
		state = (String) in.readValue(String.class.getClassLoader());
		total = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		totalin = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		totalout = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(state);
		out.writeValue(total);
		out.writeValue(totalin);
		out.writeValue(totalout);
	}

	@Override
	@JSONElement(name = "state", type = String.class)
	public String getState() {
		return state;
	}

	@Override
	@JSONElement(name = "state", type = String.class)
	public MideNixStatus setState(String state) {
		this.state = state;
		return this;
	}

	@Override
	@JSONElement(name = "total", type = BigDecimal.class)
	public BigDecimal getTotal() {
		return total;
	}

	@Override
	@JSONElement(name = "total", type = BigDecimal.class)
	public MideNixStatus setTotal(BigDecimal total) {
		this.total = total;
		return this;
	}

	/**
	 * The key is the all-lowercase totalin, and totalout is spelled the same way; keep that
	 * spelling rather than camel case when editing the key.
	 */
	@Override
	@JSONElement(name = "totalin", type = BigDecimal.class)
	public BigDecimal getTotalin() {
		return totalin;
	}

	@Override
	@JSONElement(name = "totalin", type = BigDecimal.class)
	public MideNixStatus setTotalin(BigDecimal totalin) {
		this.totalin = totalin;
		return this;
	}

	@Override
	@JSONElement(name = "totalout", type = BigDecimal.class)
	public BigDecimal getTotalout() {
		return totalout;
	}

	@Override
	@JSONElement(name = "totalout", type = BigDecimal.class)
	public MideNixStatus setTotalout(BigDecimal totalout) {
		this.totalout = totalout;
		return this;
	}
}
