/*
 * Carries a device id and a map of promo usages keyed by Long, both as a JSON body and across
 * Android Parcels. The Parcel constructor and writeToParcel must stay in step: idDevice first,
 * then an int count, then each key followed by its value. The getter and setter of each property
 * carry the same annotation name, and the setters return this so a request can be built in one
 * chain.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.PromoUsage;
import com.torvifen.fenlevia.bl.fidelity.entity.PromosUsagesRequest;

import java.util.HashMap;
import java.util.Map;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Promo usages request sent as JSON through the annotated getters; its Parcel holds the device id,
 * then the usages as key/value pairs after their count (-1 for none).
 */
public class PromosUsagesRequestImpl implements PromosUsagesRequest {
	public static final Parcelable.Creator<PromosUsagesRequest> CREATOR = new Parcelable.Creator<PromosUsagesRequest>() {
		@Override
		public PromosUsagesRequest createFromParcel(Parcel in) {
			return new PromosUsagesRequestImpl(in);
		}

		@Override
		public PromosUsagesRequest[] newArray(int size) {
			return new PromosUsagesRequest[size];
		}
	};

	public Long idDevice;
	public Map<Long, PromoUsage> promoUsages;

	public PromosUsagesRequestImpl() {
	}

	public PromosUsagesRequestImpl(Parcel in) {
		idDevice = (Long) in.readValue(Long.class.getClassLoader());
		// A count of -1 means writeToParcel saw a null map, so promoUsages stays null. A count of
		// 0 yields an empty HashMap, which keeps a null map and an empty map apart after the round
		// trip.
		int size = in.readInt();
		if (size >= 0) {
			promoUsages = new HashMap<Long, PromoUsage>();
			for (int i = 0; i < size; i++) {
				// Each key is read just before its value, matching the pairwise write; for
				// example, a count of 2 reads key, value, key, value.
				Long key = (Long) in.readValue(Long.class.getClassLoader());
				promoUsages.put(key, (PromoUsage) in.readValue(PromoUsageImpl.class.getClassLoader()));
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(idDevice);
		if (promoUsages != null) {
			out.writeInt(promoUsages.size());
			for (Map.Entry<Long, PromoUsage> entry : promoUsages.entrySet()) {
				out.writeValue(entry.getKey());
				out.writeValue(entry.getValue());
			}
		} else {
			// The reader's size >= 0 check relies on this -1 marker for a null map.
			out.writeInt(-1);
		}
	}

	@Override
	@JSONElement(name = "idDevice", type = Long.class)
	public Long getIdDevice() {
		return idDevice;
	}

	@Override
	@JSONElement(name = "idDevice", type = Long.class)
	public PromosUsagesRequest setIdDevice(Long idDevice) {
		this.idDevice = idDevice;
		return this;
	}

	@Override
	@JSONElement(name = "promoUsages", type = HashMap.class, generic = {Long.class, PromoUsageImpl.class})
	public Map<Long, PromoUsage> getPromoUsages() {
		return promoUsages;
	}

	@Override
	@JSONElement(name = "promoUsages", type = HashMap.class, generic = {Long.class, PromoUsageImpl.class})
	public PromosUsagesRequest setPromoUsages(Map<Long, PromoUsage> promoUsages) {
		this.promoUsages = promoUsages;
		return this;
	}
}
