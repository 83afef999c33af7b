/*
 * Adds a display id and a FeatureType to the synchronized entity fields held by
 * SynchronizedEntityImpl, and exposes them through JSON-mapped chaining accessors. Parcelling is
 * layered: the superclass writes and reads its own fields first, then this class appends its two.
 */
package com.torvifen.fenlevia.bl.customerdisplay.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplayFeature;
import com.torvifen.fenlevia.bl.customerdisplay.entity.enumeration.FeatureType;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import org.daltelin.framework.serialization.JSONElement;

/**
 * A feature (what it shows) enabled on a customer display.
 */
public class CustomerDisplayFeatureImpl extends SynchronizedEntityImpl implements CustomerDisplayFeature {
	public static final Parcelable.Creator<CustomerDisplayFeature> CREATOR = new Parcelable.Creator<CustomerDisplayFeature>() {
		@Override
		public CustomerDisplayFeature createFromParcel(Parcel in) {
			return new CustomerDisplayFeatureImpl(in);
		}

		@Override
		public CustomerDisplayFeature[] newArray(int size) {
			return new CustomerDisplayFeature[size];
		}
	};

	public String idCustomerDisplay;
	public FeatureType feature;

	public CustomerDisplayFeatureImpl() {
	}

	public CustomerDisplayFeatureImpl(Parcel in) {
		// Must come first: writeToParcel lets the superclass write before this class does, so the
		// superclass fields sit at the front of the Parcel.
		super(in);
		idCustomerDisplay = (String) in.readValue(String.class.getClassLoader());
		// The enum goes through readValue; a feature that was never set is written as null and
		// comes back as null.
		feature = (FeatureType) in.readValue(FeatureType.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Called before the two writes below to mirror the constructor; moving it would misalign
		// every field on read.
		super.writeToParcel(out, flags);
		out.writeValue(idCustomerDisplay);
		out.writeValue(feature);
	}

	@Override
	@JSONElement(name = "idCustomerDisplay", type = String.class)
	public String getIdCustomerDisplay() {
		return idCustomerDisplay;
	}

	@Override
	@JSONElement(name = "idCustomerDisplay", type = String.class)
	public CustomerDisplayFeature setIdCustomerDisplay(String idCustomerDisplay) {
		this.idCustomerDisplay = idCustomerDisplay;
		return this;
	}

	@Override
	@JSONElement(name = "feature", type = FeatureType.class)
	public FeatureType getFeature() {
		return feature;
	}

	@Override
	@JSONElement(name = "feature", type = FeatureType.class)
	public CustomerDisplayFeature setFeature(FeatureType feature) {
		this.feature = feature;
		return this;
	}
}
