/*
 * Pairs a points program id with one points transaction so the pair can be mapped to JSON through
 * the annotated accessors and passed through an Android Parcel. writeToParcel writes the id and
 * then the transaction, and createFromParcel reads them back in that same order, so the two
 * methods have to change together.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsTransaction;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsTransactionEntity;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityPointsTransactionEntityImpl implements FidelityPointsTransactionEntity {

	/**
	 * Only the program's id is kept here, not a program object, and nothing in this class checks
	 * what it refers to.
	 */
	public Long idFidelityPointsProgram;
	
	
	/**
	 * The field is typed by the interface. JSON maps it to FidelityPointsTransactionImpl through
	 * the accessor annotations, and in the parcel it goes through writeValue, so its concrete
	 * class has to be one writeValue can marshal.
	 */
	public FidelityPointsTransaction fidelityPointsTransaction;
	
	
	/**
	 * Both fields are left null until they are set.
	 */
	public FidelityPointsTransactionEntityImpl(){
	
	}
	
	
	// Used by CREATOR; the argument is ignored
	public FidelityPointsTransactionEntityImpl(int i){
	
	}
	
	
	/*
	 * Getters and Setters
	 */

	/**
	 * 
	 * @return idFidelityPointsProgram
	 */
	@JSONElement(name = "idFidelityPointsProgram", type = Long.class)
	public Long getIdFidelityPointsProgram() {
		return this.idFidelityPointsProgram;
	}
	
	
	/**
	 * 
	 * @param idFidelityPointsProgram idFidelityPointsProgram
	 * @return this (FidelityPointsTransactionEntity instance)
	 */	
	@JSONElement(name = "idFidelityPointsProgram", type = Long.class)
	@Override
	public FidelityPointsTransactionEntity setIdFidelityPointsProgram(Long idFidelityPointsProgram) {
		this.idFidelityPointsProgram = idFidelityPointsProgram;
		return this;
	}	
	
	
	/**
	 * 
	 * @return fidelityPointsTransaction
	 */
	@JSONElement(name = "fidelityPointsTransaction", type = FidelityPointsTransactionImpl.class)
	public FidelityPointsTransaction getFidelityPointsTransaction() {
		return this.fidelityPointsTransaction;
	}
	
	
	/**
	 * 
	 * @param fidelityPointsTransaction fidelityPointsTransaction
	 * @return this (FidelityPointsTransactionEntity instance)
	 */	
	@JSONElement(name = "fidelityPointsTransaction", type = FidelityPointsTransactionImpl.class)
	@Override
	public FidelityPointsTransactionEntity setFidelityPointsTransaction(FidelityPointsTransaction fidelityPointsTransaction) {
		this.fidelityPointsTransaction = fidelityPointsTransaction;
		return this;
	}	
	
	
	
	/*
	 * CREATOR
	 */
	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator<FidelityPointsTransactionEntity> CREATOR = new Parcelable.Creator() {

		@Override
		public FidelityPointsTransactionEntity createFromParcel(Parcel source) {

			// The variable is typed by the interface, and both setters called below carry
			// @Override, so they are reachable through it.
			FidelityPointsTransactionEntity entity = new FidelityPointsTransactionEntityImpl(0);
			// idFidelityPointsProgram
			entity.setIdFidelityPointsProgram((Long) source.readValue(Long.class.getClassLoader()));
			// fidelityPointsTransaction
			entity.setFidelityPointsTransaction((FidelityPointsTransaction) source.readValue(FidelityPointsTransaction.class.getClassLoader()));		

			// A null written for either field reads back as null, since writeValue and readValue
			// handle null values.
			return entity;

		}

		@Override
		public FidelityPointsTransactionEntity[] newArray(int size) {
			// Parcelable.Creator requires this to allocate typed arrays of this interface, with
			// every slot starting out null.
			return new FidelityPointsTransactionEntity[size];
		}

	};


	/*
	 * DESCRIBE CONTENTS
	 */
	@Override
	public int describeContents() {

		// Returning 0 means no file descriptors or other special objects are in the parcelled
		// data.
		return 0;

	}


	/*
	 * WRITE TO PARCELABLE
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// idFidelityPointsProgram
		dest.writeValue(getIdFidelityPointsProgram());	
		// fidelityPointsTransaction
		dest.writeValue(getFidelityPointsTransaction());

	}

}
