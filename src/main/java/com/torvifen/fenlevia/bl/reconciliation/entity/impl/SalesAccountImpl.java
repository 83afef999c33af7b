/*
 * Carries one sales account's description and type on top of the synchronization data handled by
 * SynchronizedEntityImpl. It exposes both values to Parcel transport and to the JSON serializer.
 * The JSONElement annotations on each getter and setter pair use the same key, so a field is read
 * and written under one name.
 */
package com.torvifen.fenlevia.bl.reconciliation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.reconciliation.entity.SalesAccount;
import com.torvifen.fenlevia.bl.reconciliation.entity.enumeration.SalesAccountType;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import org.daltelin.framework.serialization.JSONElement;

/**
 * A sales account reconciliations are booked to.
 */
public class SalesAccountImpl extends SynchronizedEntityImpl implements SalesAccount {
	public static final Parcelable.Creator<SalesAccount> CREATOR = new Parcelable.Creator<SalesAccount>() {
		@Override
		public SalesAccount createFromParcel(Parcel in) {
			return new SalesAccountImpl(in);
		}

		@Override
		public SalesAccount[] newArray(int size) {
			return new SalesAccount[size];
		}
	};

	public String description;
	public SalesAccountType salesAccountType;

	public SalesAccountImpl() {
	}

	public SalesAccountImpl(Parcel in) {
		// The superclass reads its own fields first, and writeToParcel likewise lets super write
		// before adding description and type. In both methods the subclass steps must stay after
		// the super call.
		super(in);
		description = (String) in.readValue(String.class.getClassLoader());
		// The enum arrives through readValue as a Serializable value, and a null type comes back
		// as null.
		salesAccountType = (SalesAccountType) in.readValue(SalesAccountType.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeValue(description);
		out.writeValue(salesAccountType);
	}

	@Override
	@JSONElement(name = "description", type = String.class)
	public String getDescription() {
		return description;
	}

	@Override
	@JSONElement(name = "description", type = String.class)
	public SalesAccount setDescription(String description) {
		this.description = description;
		return this;
	}

	@Override
	@JSONElement(name = "salesAccountType", type = SalesAccountType.class)
	public SalesAccountType getSalesAccountType() {
		return salesAccountType;
	}

	@Override
	@JSONElement(name = "salesAccountType", type = SalesAccountType.class)
	public SalesAccount setSalesAccountType(SalesAccountType salesAccountType) {
		this.salesAccountType = salesAccountType;
		return this;
	}
}
