/*
 * Holds one record that links a points program id to a sales point id, with an optional nested
 * sales point object, and moves it across Android Parcels and the framework's JSON mapping.
 * writeToParcel writes the four values in a fixed order with writeValue, and
 * CREATOR.createFromParcel reads them back in that same order through the setters, so the two
 * sequences must change together. Each property carries matching JSONElement annotations on its
 * getter and setter, and every setter returns this so calls can be chained.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgramFidelitySalesPoint;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelitySalesPoint;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityPointsProgramFidelitySalesPointImpl implements
		FidelityPointsProgramFidelitySalesPoint {

	/**
	 * id
	 */
	public Long	id;
	/**
	 * idFidelityPointsProgram
	 */
	public Long	idFidelityPointsProgram;
	/**
	 * idFidelitySalesPoint
	 */
	public Long	idFidelitySalesPoint;
	/**
	 * fidelitySalesPoint
	 */
	public FidelitySalesPoint	fidelitySalesPoint;

	/**
	 * Parcelable.Creator
	 */
	public static final Parcelable.Creator<FidelityPointsProgramFidelitySalesPoint> CREATOR = new Parcelable.Creator<FidelityPointsProgramFidelitySalesPoint>() {

		@Override
		public FidelityPointsProgramFidelitySalesPoint createFromParcel(Parcel source) {
			// Starts from the no-argument constructor, so any value not read back stays null.
			FidelityPointsProgramFidelitySalesPoint instance = new FidelityPointsProgramFidelitySalesPointImpl();

			// Reads must follow the exact order of writeToParcel: id, program id, sales point id,
			// then the nested sales point. Swapping two Long reads would silently exchange their
			// values, since both carry the same type tag.
			instance.setId((Long) source.readValue(Long.class.getClassLoader()));
			instance.setIdFidelityPointsProgram((Long) source.readValue(Long.class.getClassLoader()));
			instance.setIdFidelitySalesPoint((Long) source.readValue(Long.class.getClassLoader()));
			// The FidelitySalesPoint class loader is passed so readValue can resolve the nested
			// object's class; a null written on the other side comes back as null.
			instance.setFidelitySalesPoint((FidelitySalesPoint) source.readValue(FidelitySalesPoint.class.getClassLoader()));

			return instance;
		}

		@Override
		public FidelityPointsProgramFidelitySalesPoint[] newArray(int size) {
			// Returns a typed array of the requested size with every slot null.
			return new FidelityPointsProgramFidelitySalesPoint[size];
		}
	};

	/**
	 * instantiates a new "FidelityPointsProgramFidelitySalesPoint" instance
	 */
	public FidelityPointsProgramFidelitySalesPointImpl() {
		;
	}

	@Override
	public final int describeContents() {
		// No file descriptors or other special objects are written, so no content flags are
		// reported; final keeps subclasses from changing that.
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// writeValue tags each value with its type and accepts null, so an unset id is written and
		// read back as null.
		dest.writeValue(this.getId());
		dest.writeValue(this.getIdFidelityPointsProgram());
		dest.writeValue(this.getIdFidelitySalesPoint());
		dest.writeValue(this.getFidelitySalesPoint());
	}

	/**
	 * Returns the id
	 * @return the id
	 */
	@Override
	@JSONElement(name="id", type=Long.class)
	public Long getId() {
		return this.id;
	}

	/**
	 * Sets the id
	 * @param id The id to set
	 */
	@Override
	@JSONElement(name="id", type=Long.class)
	public FidelityPointsProgramFidelitySalesPoint setId(Long id) {
		this.id = id;
		return this;
	}

	/**
	 * Returns the idFidelityPointsProgram
	 * @return the idFidelityPointsProgram
	 */
	@Override
	@JSONElement(name="idFidelityPointsProgram", type=Long.class)
	public Long getIdFidelityPointsProgram() {
		return this.idFidelityPointsProgram;
	}

	/**
	 * Sets the idFidelityPointsProgram
	 * @param idFidelityPointsProgram The idFidelityPointsProgram to set
	 */
	@Override
	@JSONElement(name="idFidelityPointsProgram", type=Long.class)
	public FidelityPointsProgramFidelitySalesPoint setIdFidelityPointsProgram(Long idFidelityPointsProgram) {
		this.idFidelityPointsProgram = idFidelityPointsProgram;
		return this;
	}

	/**
	 * Returns the idFidelitySalesPoint
	 * @return the idFidelitySalesPoint
	 */
	@Override
	@JSONElement(name="idFidelitySalesPoint", type=Long.class)
	public Long getIdFidelitySalesPoint() {
		return this.idFidelitySalesPoint;
	}

	/**
	 * Sets the idFidelitySalesPoint
	 * @param idFidelitySalesPoint The idFidelitySalesPoint to set
	 */
	@Override
	@JSONElement(name="idFidelitySalesPoint", type=Long.class)
	public FidelityPointsProgramFidelitySalesPoint setIdFidelitySalesPoint(Long idFidelitySalesPoint) {
		this.idFidelitySalesPoint = idFidelitySalesPoint;
		return this;
	}

	/**
	 * Returns the fidelitySalesPoint
	 * @return the fidelitySalesPoint
	 */
	@Override
	@JSONElement(name="fidelitySalesPoint", type=FidelitySalesPointImpl.class)
	public FidelitySalesPoint getFidelitySalesPoint() {
		// The JSON annotation names FidelitySalesPointImpl here, while the field and return type
		// use the interface.
		return this.fidelitySalesPoint;
	}

	/**
	 * Sets the fidelitySalesPoint
	 * @param fidelitySalesPoint The fidelitySalesPoint to set
	 */
	@Override
	@JSONElement(name="fidelitySalesPoint", type=FidelitySalesPointImpl.class)
	public FidelityPointsProgramFidelitySalesPoint setFidelitySalesPoint(FidelitySalesPoint fidelitySalesPoint) {
		this.fidelitySalesPoint = fidelitySalesPoint;
		return this;
	}
}
