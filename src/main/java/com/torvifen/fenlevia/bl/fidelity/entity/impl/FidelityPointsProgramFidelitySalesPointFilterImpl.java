/*
 * Holds four nullable Long arrays, id, notId, idFidelityPointsProgram and idFidelitySalesPoint.
 * They move to JSON through getter and setter pairs that share a key and the Long[] type. To a
 * Parcel, each array goes as a length prefix plus its elements. Both Parcel methods take the
 * arrays in that same order, unlike the alphabetical order of the getters. A parcel has no field
 * names, so reordering either method without the other shifts every later value into the wrong
 * array.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgramFidelitySalesPointFilter;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityPointsProgramFidelitySalesPointFilterImpl implements FidelityPointsProgramFidelitySalesPointFilter {

	/**
	 * Each array may be null, which is distinct from an empty array in both the JSON fields and
	 * the parcel form.
	 */
	public Long[] id;

	public Long[] notId;

	public Long[] idFidelityPointsProgram;

	public Long[] idFidelitySalesPoint;

	public FidelityPointsProgramFidelitySalesPointFilterImpl() {

	}

	@JSONElement(name = "id", type = Long[].class)
	public Long[] getId() {
		return id;
	}

	@JSONElement(name = "idFidelityPointsProgram", type = Long[].class)
	public Long[] getIdFidelityPointsProgram() {
		return idFidelityPointsProgram;
	}

	@JSONElement(name = "idFidelitySalesPoint", type = Long[].class)
	public Long[] getIdFidelitySalesPoint() {
		return idFidelitySalesPoint;
	}

	@JSONElement(name = "notId", type = Long[].class)
	public Long[] getNotId() {
		return notId;
	}

	@JSONElement(name = "id", type = Long[].class)
	public FidelityPointsProgramFidelitySalesPointFilter setId(Long[] id) {
		this.id = id;
		return this;
	}

	@JSONElement(name = "idFidelityPointsProgram", type = Long[].class)
	public FidelityPointsProgramFidelitySalesPointFilter setIdFidelityPointsProgram(Long[] idFidelityPointsProgram) {
		this.idFidelityPointsProgram = idFidelityPointsProgram;
		return this;
	}

	@JSONElement(name = "idFidelitySalesPoint", type = Long[].class)
	public FidelityPointsProgramFidelitySalesPointFilter setIdFidelitySalesPoint(Long[] idFidelitySalesPoint) {
		this.idFidelitySalesPoint = idFidelitySalesPoint;
		return this;
	}

	@JSONElement(name = "notId", type = Long[].class)
	public FidelityPointsProgramFidelitySalesPointFilter setNotId(Long[] notId) {
		this.notId = notId;
		return this;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Writes each array as its length then its elements, or -1 for null. For example, id =
		// {3L, 4L} and notId = null write 2, 3, 4, then -1, then the next two arrays.
		if (id != null) {
			dest.writeInt(id.length);
			for (Long value : id) {
				dest.writeValue(value);
			}
		} else {
			dest.writeInt(-1);
		}
		if (notId != null) {
			dest.writeInt(notId.length);
			for (Long value : notId) {
				dest.writeValue(value);
			}
		} else {
			dest.writeInt(-1);
		}
		if (idFidelityPointsProgram != null) {
			dest.writeInt(idFidelityPointsProgram.length);
			for (Long value : idFidelityPointsProgram) {
				dest.writeValue(value);
			}
		} else {
			dest.writeInt(-1);
		}
		if (idFidelitySalesPoint != null) {
			dest.writeInt(idFidelitySalesPoint.length);
			for (Long value : idFidelitySalesPoint) {
				dest.writeValue(value);
			}
		} else {
			dest.writeInt(-1);
		}
	}

	public static final Parcelable.Creator<FidelityPointsProgramFidelitySalesPointFilter> CREATOR = new Parcelable.Creator<FidelityPointsProgramFidelitySalesPointFilter>() {
		@Override
		public FidelityPointsProgramFidelitySalesPointFilter createFromParcel(Parcel in) {
			FidelityPointsProgramFidelitySalesPointFilterImpl obj = new FidelityPointsProgramFidelitySalesPointFilterImpl();

			// Reads a length and, if it is not negative, allocates and fills an array of that
			// size. A -1 leaves the field null. Tracing the example above: 2 rebuilds id as {3L,
			// 4L}, then -1 leaves notId null.
			int idSize = in.readInt();
			if (idSize >= 0) {
				obj.id = new Long[idSize];
				for (int i = 0; i < idSize; i++) {
					// Each element is cast to Long, so any other value at this position raises a
					// ClassCastException.
					obj.id[i] = (Long) in.readValue(Long.class.getClassLoader());
				}
			}

			int notIdSize = in.readInt();
			if (notIdSize >= 0) {
				obj.notId = new Long[notIdSize];
				for (int i = 0; i < notIdSize; i++) {
					obj.notId[i] = (Long) in.readValue(Long.class.getClassLoader());
				}
			}

			int idFidelityPointsProgramSize = in.readInt();
			if (idFidelityPointsProgramSize >= 0) {
				obj.idFidelityPointsProgram = new Long[idFidelityPointsProgramSize];
				for (int i = 0; i < idFidelityPointsProgramSize; i++) {
					obj.idFidelityPointsProgram[i] = (Long) in.readValue(Long.class.getClassLoader());
				}
			}

			int idFidelitySalesPointSize = in.readInt();
			if (idFidelitySalesPointSize >= 0) {
				obj.idFidelitySalesPoint = new Long[idFidelitySalesPointSize];
				for (int i = 0; i < idFidelitySalesPointSize; i++) {
					obj.idFidelitySalesPoint[i] = (Long) in.readValue(Long.class.getClassLoader());
				}
			}

			// Any array read back with length -1 is still null here.
			return obj;
		}

		@Override
		public FidelityPointsProgramFidelitySalesPointFilter[] newArray(int size) {
			// Elements of the new array start as null.
			return new FidelityPointsProgramFidelitySalesPointFilter[size];
		}

	};

}
