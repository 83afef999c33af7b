/*
 * Carries one tranche of a shared bill: an id, a quantity, a reason, an amount and a department.
 * It is built empty, from all five values, or from a Parcel, and it is changed through setters
 * that return this. The Parcel path is the only serialization in this class, and its write and
 * read orders must match.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.risto.entity.SharedBillReason;
import com.torvifen.fenlevia.bl.risto.entity.Tranche;

import java.math.BigDecimal;

/**
 * The implementation of {@link Tranche}
 * 
 */
public class TrancheImpl implements Tranche {
	
	// ********************************************************************************************
	// Property Variables
	// ********************************************************************************************
	
	/**
	 * The amount of the tranche.
	 */
	private BigDecimal mAmount;
	
	/**
	 * Department of the tranche.
	 */
	private Department mDepartment;
	
	/**
	 * The id of the tranche.
	 */
	private String mId;
	
	/**
	 * The quantity of the tranche
	 */
	private Integer mQuantity;
	
	/**
	 * The shared bill reason of the tranche.
	 */
	private SharedBillReason mReason;
	
	
	// ********************************************************************************************
	// Parcelable
	// ********************************************************************************************
	/**
	 * Parcelable creator.
	 */
	public static final Parcelable.Creator<Tranche> CREATOR = new Parcelable.Creator<Tranche>() {
		
		
	// @formatter:off
	    public Tranche createFromParcel(Parcel pIn) {
	        // Delegates to the Parcel constructor, which reads the five fields in the order
	        // writeToParcel wrote them.
	        return new TrancheImpl( pIn);
	    }
	    
	    public Tranche[] newArray(int pSize) {
	        return new Tranche[ pSize];
	    }
	    
	 //@formatter:on
	
	    };
	    
	    public int describeContents() {
	        return 0;
	    }
	    
	    /**
	     * Writes id, quantity, reason, amount and then department, which is not the field
	     * declaration order. The Parcel constructor reads in this same order, so the two lists
	     * must be changed together.
	     */
	    public void writeToParcel( Parcel pDest, int pFlags) {
	        pDest.writeValue( mId);
	        pDest.writeValue( mQuantity);
	        pDest.writeValue( mReason);
	        pDest.writeValue( mAmount);
	        pDest.writeValue( mDepartment);
	    }
	    
    	/**
	 * Builds a new empty instance (useful in reflection).
	 */
	public TrancheImpl() {
	}

	/**
	 * Builds a new instance.
	 */
	public TrancheImpl(final String pId, final Integer pQuantity, final SharedBillReason pReason, final BigDecimal pAmount, final Department pDepartment) {
		
		// Stores the five values as passed; nulls are allowed and survive the parcel round trip
		// because writeValue records them as null.
		mId = pId;
		mQuantity = pQuantity;
		mReason = pReason;
		mAmount = pAmount;
		mDepartment = pDepartment;
		
	}

	/**
	 * Creates a new instance.
	 * 
	 * @param pIn a parcel
	 */
	public TrancheImpl(final Parcel pIn) {
		// The read order mirrors writeToParcel. For instance, reading amount before reason would
		// cast a BigDecimal to SharedBillReason and throw ClassCastException.
		mId = (String) pIn.readValue(String.class.getClassLoader());
		mQuantity = (Integer) pIn.readValue(Integer.class.getClassLoader());
		// Reason and department are read with the class loader of their interface types, so the
		// concrete class stored in the parcel can be resolved.
		mReason = (SharedBillReason) pIn.readValue(SharedBillReason.class.getClassLoader());
		mAmount = (BigDecimal) pIn.readValue(BigDecimal.class.getClassLoader());
		mDepartment = (Department) pIn.readValue(Department.class.getClassLoader());
	}

	
	@Override
	public BigDecimal getAmount(){
		return mAmount;
	}
	@Override
	public Department getDepartment(){
		return mDepartment;
	}
	@Override
	public String getId(){
		return mId;
	}
	@Override
	public Integer getQuantity(){
		return mQuantity;
	}
	@Override
	public SharedBillReason getReason(){
		return mReason;
	}
	/**
	 * Setters keep the passed reference and return this, so calls can be chained on the returned
	 * Tranche.
	 */
	@Override
	public Tranche setAmount(BigDecimal pAmount){
		mAmount = pAmount;
		return this;
	}
	@Override
	public Tranche setDepartment(Department pDepartment){
		mDepartment = pDepartment;
		return this;
	}
	@Override
	public Tranche setId(String pId){
		mId = pId;
		return this;
	}
	@Override
	public Tranche setQuantity(Integer pQuantity){
		mQuantity = pQuantity;
		return this;
	}
	@Override
	public Tranche setReason(SharedBillReason pReason){
		mReason = pReason;
		return this;
	}
}
