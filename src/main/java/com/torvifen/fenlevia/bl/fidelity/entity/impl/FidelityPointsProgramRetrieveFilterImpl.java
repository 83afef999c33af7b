/*
 * Extends the points-program filter with a customer id array, a device id and a visibility flag,
 * and carries all three through an Android Parcel after the data the parent class handles. Writing
 * calls super.writeToParcel first and reading calls the parent's Parcel constructor first, so the
 * parent's data always comes before these three values.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgramRetrieveFilter;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Implementation of the FidelityPointsProgram Retrieve Filter Entity.
 */

public class FidelityPointsProgramRetrieveFilterImpl extends FidelityPointsProgramFilterImpl implements FidelityPointsProgramRetrieveFilter{

	/**
	 * Null and an empty array stay distinct through the parcel: null is written as length -1 and
	 * left null on read, while an empty array is written as 0.
	 */
	public String[] idCustomer;


	public Long idDevice;


	/**
	 * This is a nullable Boolean, and null, true and false all come through the parcel unchanged.
	 */
	public Boolean onlyVisibileByCustomer;


	/**
	 * All three fields here are left null, and the parent is initialized by its own no-argument
	 * constructor through the implicit super call.
	 */
	public FidelityPointsProgramRetrieveFilterImpl(){

	}


	// Reads the inherited filter fields from the parcel
	public FidelityPointsProgramRetrieveFilterImpl(Parcel source){
		super(source);
	}


	/*
	 * Getters and Setters
	 */

	/**
	 * 
	 * @return idCustomer
	 */
	@JSONElement(name = "idCustomer", type = String[].class)
	public String[] getIdCustomer() {
		return this.idCustomer;
	}


	/**
	 * 
	 * @param idCustomer idCustomer
	 * @return this (FidelityPointsProgramRetrieveFilter instance)
	 */	
	@JSONElement(name = "idCustomer", type = String[].class)
	@Override
	public FidelityPointsProgramRetrieveFilter setIdCustomer(String[] idCustomer) {
		// The caller's array is stored without copying, so later changes to it show through
		// getIdCustomer.
		this.idCustomer = idCustomer;
		return this;
	}	


	/**
	 * 
	 * @return idDevice
	 */
	@JSONElement(name = "idDevice", type = Long.class)
	public Long getIdDevice() {
		return this.idDevice;
	}


	/**
	 * 
	 * @param idDevice idDevice
	 * @return this (FidelityPointsProgramRetrieveFilter instance)
	 */	
	@JSONElement(name = "idDevice", type = Long.class)
	@Override
	public FidelityPointsProgramRetrieveFilter setIdDevice(Long idDevice) {
		this.idDevice = idDevice;
		return this;
	}	


	/**
	 * 
	 * @return onlyVisibileByCustomer
	 */
	@JSONElement(name = "onlyVisibileByCustomer", type = Boolean.class)
	public Boolean getOnlyVisibileByCustomer() {
		return this.onlyVisibileByCustomer;
	}


	/**
	 * 
	 * @param onlyVisibileByCustomer onlyVisibileByCustomer
	 * @return this (FidelityPointsProgramRetrieveFilter instance)
	 */	
	@JSONElement(name = "onlyVisibileByCustomer", type = Boolean.class)
	@Override
	public FidelityPointsProgramRetrieveFilter setOnlyVisibileByCustomer(Boolean onlyVisibileByCustomer) {
		this.onlyVisibileByCustomer = onlyVisibileByCustomer;
		return this;
	}	



	/*
	 * CREATOR
	 */
	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator<FidelityPointsProgramRetrieveFilter> CREATOR = new Parcelable.Creator() {

		@Override
		public FidelityPointsProgramRetrieveFilter createFromParcel(Parcel source) {

			// The Parcel constructor consumes the parent's data first, so the reads below begin
			// right where it stopped.
			FidelityPointsProgramRetrieveFilter entity = new FidelityPointsProgramRetrieveFilterImpl(source);
			// idCustomer
			int idCustomerSize = source.readInt();
			// A size of -1 leaves idCustomer null. Otherwise a size of 2 reads two values into a
			// two-element array, and 0 gives an empty array.
			if (idCustomerSize >= 0) {
				String[] idCustomerArray = new String[idCustomerSize];
				for (int i = 0; i < idCustomerSize; ++i) {
					// A null entry written by writeValue reads back as null, so individual slots
					// in the array may be null.
					idCustomerArray[i] = (String) source
							.readValue(String.class.getClassLoader());
				}
				entity.setIdCustomer(idCustomerArray);
			}			
			// idDevice
			entity.setIdDevice((Long) source.readValue(Long.class.getClassLoader()));
			// onlyVisibileByCustomer
			entity.setOnlyVisibileByCustomer((Boolean) source.readValue(Boolean.class.getClassLoader()));

			return entity;

		}

		@Override
		public FidelityPointsProgramRetrieveFilter[] newArray(int size) {
			return new FidelityPointsProgramRetrieveFilter[size];
		}

	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This call has to stay first, because createFromParcel reads the parent's data before
		// these fields; writing these earlier would misalign every read.
		super.writeToParcel(dest, flags);
		// idCustomer
		String[] idCustomerArray = getIdCustomer();
		if (idCustomerArray != null) {
			// The length goes first so the reader can size the array before reading any elements.
			dest.writeInt(idCustomerArray.length);
			for (String id : idCustomerArray) {
				dest.writeValue(id);
			}
		} else {
			dest.writeInt(-1);
		}
		// idDevice
		dest.writeValue(getIdDevice());
		// onlyVisibileByCustomer
		dest.writeValue(getOnlyVisibileByCustomer());

	}


	/*
	 * DESCRIBE CONTENTS
	 */
	@Override
	public int describeContents() {

		// Returning 0 declares that no file descriptors or other special objects are in the
		// parcelled data.
		return 0;

	}



}
