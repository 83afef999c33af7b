/*
 * Implements DAOCustomerDisplayFeature with public fields and fluent setters, and carries the row
 * across a Parcel. writeToParcel lets the superclass write first, then appends id,
 * idCustomerDisplay and feature. CREATOR builds the row with the Parcel constructor, which reads
 * only the superclass part, and then reads the three fields in the same order.
 */
package com.torvifen.fenlevia.dal.customerdisplay.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOCustomerDisplayFeature;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

/**
 * @see DAOCustomerDisplayFeature
 */
public class DAOCustomerDisplayFeatureImpl extends DAOSynchronizedEntityImpl implements DAOCustomerDisplayFeature {

	public static final Parcelable.Creator<DAOCustomerDisplayFeature> CREATOR = new Parcelable.Creator<DAOCustomerDisplayFeature>() {
		@Override
		public DAOCustomerDisplayFeature createFromParcel(Parcel in) {
			// The constructor reads the superclass part, so the three reads below start where
			// super.writeToParcel stopped. All three are strings, so reordering them against
			// writeToParcel would swap the display id and the feature without any error.
			DAOCustomerDisplayFeatureImpl impl = new DAOCustomerDisplayFeatureImpl(in);
			impl.id = (String) in.readValue(String.class.getClassLoader());
			impl.idCustomerDisplay = (String) in.readValue(String.class.getClassLoader());
			impl.feature = (String) in.readValue(String.class.getClassLoader());
			return impl;
		}

		@Override
		public DAOCustomerDisplayFeature[] newArray(int size) {
			return new DAOCustomerDisplayFeature[size];
		}
	};

	public String id;
	public String idCustomerDisplay;
	public String feature;

	public DAOCustomerDisplayFeatureImpl() {
	}

	public DAOCustomerDisplayFeatureImpl(Parcel in) {
		super(in);
	}

	public DAOCustomerDisplayFeatureImpl(Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(id);
		dest.writeValue(idCustomerDisplay);
		dest.writeValue(feature);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public DAOCustomerDisplayFeature setId(String id) {
		this.id = id;
		return this;
	}

	@Override
	public String getIdCustomerDisplay() {
		return idCustomerDisplay;
	}

	@Override
	public DAOCustomerDisplayFeature setIdCustomerDisplay(String idCustomerDisplay) {
		this.idCustomerDisplay = idCustomerDisplay;
		return this;
	}

	@Override
	public String getFeature() {
		return feature;
	}

	@Override
	public DAOCustomerDisplayFeature setFeature(String feature) {
		this.feature = feature;
		return this;
	}
}
