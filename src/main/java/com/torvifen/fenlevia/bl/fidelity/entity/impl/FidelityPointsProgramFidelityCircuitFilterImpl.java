/*
 * Holds four nullable Long arrays, id, notId, idFidelityPointsProgram and idFidelityCircuit, and
 * moves them to JSON through annotated getter and setter pairs and to a Parcel as length-prefixed
 * runs. writeToParcel and createFromParcel take the arrays in that same order, which differs from
 * the alphabetical order of the getters. Nothing else marks where one array ends and the next
 * begins, so adding or moving an array means changing both methods together.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgramFidelityCircuitFilter;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityPointsProgramFidelityCircuitFilterImpl implements FidelityPointsProgramFidelityCircuitFilter {

	public Long[] id;

	public Long[] notId;

	public Long[] idFidelityPointsProgram;

	public Long[] idFidelityCircuit;

	public FidelityPointsProgramFidelityCircuitFilterImpl() {

	}

	@JSONElement(name = "id", type = Long[].class)
	public Long[] getId() {
		return id;
	}

	@JSONElement(name = "idFidelityCircuit", type = Long[].class)
	public Long[] getIdFidelityCircuit() {
		return idFidelityCircuit;
	}

	@JSONElement(name = "idFidelityPointsProgram", type = Long[].class)
	public Long[] getIdFidelityPointsProgram() {
		return idFidelityPointsProgram;
	}

	@JSONElement(name = "notId", type = Long[].class)
	public Long[] getNotId() {
		return notId;
	}

	@JSONElement(name = "id", type = Long[].class)
	public FidelityPointsProgramFidelityCircuitFilter setId(Long[] id) {
		this.id = id;
		return this;
	}

	@JSONElement(name = "idFidelityCircuit", type = Long[].class)
	public FidelityPointsProgramFidelityCircuitFilter setIdFidelityCircuit(Long[] idFidelityCircuit) {
		this.idFidelityCircuit = idFidelityCircuit;
		return this;
	}

	@JSONElement(name = "idFidelityPointsProgram", type = Long[].class)
	public FidelityPointsProgramFidelityCircuitFilter setIdFidelityPointsProgram(Long[] idFidelityPointsProgram) {
		this.idFidelityPointsProgram = idFidelityPointsProgram;
		return this;
	}

	@JSONElement(name = "notId", type = Long[].class)
	public FidelityPointsProgramFidelityCircuitFilter setNotId(Long[] notId) {
		this.notId = notId;
		return this;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Writes each array as its length followed by its elements, or as -1 when the array is
		// null. For example, id = {7L, null} writes 2, 7 and a tagged null, and an empty array
		// writes only 0.
		if (id != null){
			dest.writeInt(id.length);
			for (Long value: id ) {
				dest.writeValue(value);
			}
		}else{
		dest.writeInt(-1);
	}
		if (notId != null){
			dest.writeInt(notId.length);
			for (Long value: notId ) {
				dest.writeValue(value);
			}
		}else{
			dest.writeInt(-1);
		}
		if (idFidelityPointsProgram != null){
			dest.writeInt(idFidelityPointsProgram.length);
			for (Long value: idFidelityPointsProgram ) {
				dest.writeValue(value);
			}
		}else{
			dest.writeInt(-1);
		}
		if (idFidelityCircuit != null){
			dest.writeInt(idFidelityCircuit.length);
			for (Long value: idFidelityCircuit ) {
				dest.writeValue(value);
			}
		}else{
			dest.writeInt(-1);
		}
	}

	public static final Parcelable.Creator<FidelityPointsProgramFidelityCircuitFilter> CREATOR = new Parcelable.Creator<FidelityPointsProgramFidelityCircuitFilter>() {
		@Override
		public FidelityPointsProgramFidelityCircuitFilter createFromParcel(Parcel in) {
			FidelityPointsProgramFidelityCircuitFilterImpl obj = new FidelityPointsProgramFidelityCircuitFilterImpl();

			// Reads a length, allocates an array of that size and fills it. A negative length,
			// which writeToParcel produces only as -1 for null, leaves the field null. A length of
			// 0 gives an empty array, so null and empty stay distinct after the round trip.
			int idSize = in.readInt();
			if (idSize>=0) {
				obj.id = new Long[idSize];
				for (int i = 0; i < idSize; i++) {
					// An element may come back null, because writeValue tagged each element on its
					// own.
					obj.id[i] = (Long)in.readValue(Long.class.getClassLoader());
				}
			}

			int notIdSize = in.readInt();
			if (notIdSize>=0) {
				obj.notId = new Long[notIdSize];
				for (int i = 0; i < notIdSize; i++) {
					obj.notId[i] = (Long)in.readValue(Long.class.getClassLoader());
				}
			}

			int idFidelityPointsProgramSize = in.readInt();
			if (idFidelityPointsProgramSize>=0) {
				obj.idFidelityPointsProgram = new Long[idFidelityPointsProgramSize];
				for (int i = 0; i < idFidelityPointsProgramSize; i++) {
					obj.idFidelityPointsProgram[i] = (Long)in.readValue(Long.class.getClassLoader());
				}
			}

			int idFidelityCircuitSize = in.readInt();
			if (idFidelityCircuitSize>=0) {
				obj.idFidelityCircuit = new Long[idFidelityCircuitSize];
				for (int i = 0; i < idFidelityCircuitSize; i++) {
					obj.idFidelityCircuit[i] = (Long)in.readValue(Long.class.getClassLoader());
				}
			}

			// Any array whose length was -1 is still null, as the constructor left it.
			return obj;
		}

		@Override
		public FidelityPointsProgramFidelityCircuitFilter[] newArray(int size) {
			return new FidelityPointsProgramFidelityCircuitFilter[size];
		}

	};

}
