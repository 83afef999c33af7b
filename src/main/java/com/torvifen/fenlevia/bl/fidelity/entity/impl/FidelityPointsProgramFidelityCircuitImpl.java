/*
 * Represents one link between a points program and a fidelity circuit: its own id, the program and
 * circuit ids, and optionally the circuit object embedded. Annotated getter and setter pairs map
 * each field to a JSON key. writeToParcel and CREATOR move the same four fields through a Parcel
 * in one fixed order. The class never checks that idFidelityCircuit agrees with the id inside
 * fidelityCircuit; each is set on its own.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCircuit;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgramFidelityCircuit;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityPointsProgramFidelityCircuitImpl implements FidelityPointsProgramFidelityCircuit {

	public Long id;

	public Long idFidelityPointsProgram;

	public Long idFidelityCircuit;

	public FidelityCircuit fidelityCircuit;

	public FidelityPointsProgramFidelityCircuitImpl() {

	}

	/**
	 * The JSON type names the concrete FidelityCircuitImpl, since the declared FidelityCircuit is
	 * an interface and cannot be built directly.
	 */
	@JSONElement(name = "fidelityCircuit", type = FidelityCircuitImpl.class)
	public FidelityCircuit getFidelityCircuit() {
		return fidelityCircuit;
	}

	@JSONElement(name = "id", type = Long.class)
	public Long getId() {
		return id;
	}

	@Override
	@JSONElement(name = "idFidelityCircuit", type = Long.class)
	public Long getIdFidelityCircuit() {
		return idFidelityCircuit;
	}

	@JSONElement(name = "idFidelityPointsProgram", type = Long.class)
	public Long getIdFidelityPointsProgram() {
		return idFidelityPointsProgram;
	}

	/**
	 * Like every setter here, it returns this typed as the interface so calls can chain.
	 */
	@JSONElement(name = "fidelityCircuit", type = FidelityCircuitImpl.class)
	public FidelityPointsProgramFidelityCircuit setFidelityCircuit(FidelityCircuit fidelityCircuit) {
		this.fidelityCircuit = fidelityCircuit;
		return this;
	}

	@JSONElement(name = "id", type = Long.class)
	public FidelityPointsProgramFidelityCircuit setId(Long id) {
		this.id = id;
		return this;
	}

	@JSONElement(name = "idFidelityCircuit", type = Long.class)
	public FidelityPointsProgramFidelityCircuit setIdFidelityCircuit(Long idFidelityCircuit) {
		this.idFidelityCircuit = idFidelityCircuit;
		return this;
	}

	@JSONElement(name = "idFidelityPointsProgram", type = Long.class)
	public FidelityPointsProgramFidelityCircuit setIdFidelityPointsProgram(Long idFidelityPointsProgram) {
		this.idFidelityPointsProgram = idFidelityPointsProgram;
		return this;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The order is id, idFidelityPointsProgram, idFidelityCircuit, fidelityCircuit, and
		// createFromParcel must read in exactly this order. writeValue tags each value with its
		// type, so null fields round-trip as null.
		dest.writeValue(id);
		dest.writeValue(idFidelityPointsProgram);
		dest.writeValue(idFidelityCircuit);
		// The embedded circuit's runtime class must be a type writeValue accepts, such as
		// Parcelable.
		dest.writeValue(fidelityCircuit);
	}

	public static final Parcelable.Creator<FidelityPointsProgramFidelityCircuit> CREATOR = new Parcelable.Creator<FidelityPointsProgramFidelityCircuit>() {
		@Override
		public FidelityPointsProgramFidelityCircuit createFromParcel(Parcel in) {
			FidelityPointsProgramFidelityCircuitImpl obj = new FidelityPointsProgramFidelityCircuitImpl();
			obj.id = (Long)in.readValue(Long.class.getClassLoader());
			obj.idFidelityPointsProgram = (Long)in.readValue(Long.class.getClassLoader());
			obj.idFidelityCircuit = (Long)in.readValue(Long.class.getClassLoader());
			// The circuit is read with the interface's class loader and cast to FidelityCircuit. A
			// circuit written as null comes back as null.
			obj.fidelityCircuit = (FidelityCircuit)in.readValue(FidelityCircuit.class.getClassLoader());
			return obj;
		}

		@Override
		public FidelityPointsProgramFidelityCircuit[] newArray(int size) {
			// Elements of the new array start as null.
			return new FidelityPointsProgramFidelityCircuit[size];
		}

	};

}
