/*
 * Carries a token, an order id and a course number as a request body. It is built empty, from the
 * three values, or from a Parcel. Each property has a getter and a setter marked with the same
 * JSONElement name and type. The Parcel path writes and reads token, order id and course in that
 * fixed order.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.WaitOrderRequestBody;

import org.daltelin.framework.serialization.JSONElement;

/**
 * The implementation of {@link WaitOrderRequestBody}
 * 
 */
public class WaitOrderRequestBodyImpl implements WaitOrderRequestBody {
	
	// ********************************************************************************************
	// Property Variables
	// ********************************************************************************************
	
	/**
	 * The course.
	 */
	private Integer mCourse;
	
	/**
	 * The order id
	 */
	private String mIdOrder;
	
	/**
	 * The token.
	 */
	private String mToken;
	
	
	// ********************************************************************************************
	// Parcelable
	// ********************************************************************************************
	/**
	 * Parcelable creator.
	 */
	public static final Parcelable.Creator<WaitOrderRequestBody> CREATOR = new Parcelable.Creator<WaitOrderRequestBody>() {
		
		
	// @formatter:off
	    public WaitOrderRequestBody createFromParcel(Parcel pIn) {
	        // Delegates to the Parcel constructor, which reads the three fields in write order.
	        return new WaitOrderRequestBodyImpl( pIn);
	    }
	    
	    public WaitOrderRequestBody[] newArray(int pSize) {
	        return new WaitOrderRequestBody[ pSize];
	    }
	    
	 //@formatter:on
	
	    };
	    
	    public int describeContents() {
	        return 0;
	    }
	    
	    /**
	     * The order token, idOrder, course must match the Parcel constructor. Token and idOrder
	     * are both Strings, so swapping them on one side only would silently exchange their values
	     * rather than fail.
	     */
	    public void writeToParcel( Parcel pDest, int pFlags) {
	        pDest.writeValue( mToken);
	        pDest.writeValue( mIdOrder);
	        pDest.writeValue( mCourse);
	    }
	    
    	/**
	 * Builds a new empty instance (useful in reflection).
	 */
	public WaitOrderRequestBodyImpl() {
	}

	/**
	 * Builds a new instance.
	 */
	public WaitOrderRequestBodyImpl(final String pToken, final String pIdOrder, final Integer pCourse) {
		
		// Values are stored as passed; a null course stays null and survives the parcel round trip
		// through writeValue.
		mToken = pToken;
		mIdOrder = pIdOrder;
		mCourse = pCourse;
		
	}

	/**
	 * Creates a new instance.
	 * 
	 * @param pIn a parcel
	 */
	public WaitOrderRequestBodyImpl(final Parcel pIn) {
		// Reads mirror writeToParcel exactly; course is last and is cast to Integer.
		mToken = (String) pIn.readValue(String.class.getClassLoader());
		mIdOrder = (String) pIn.readValue(String.class.getClassLoader());
		mCourse = (Integer) pIn.readValue(Integer.class.getClassLoader());
	}

	
	@JSONElement(name = "course", type = java.lang.Integer.class)
	public Integer getCourse(){
		return mCourse;
	}
	@JSONElement(name = "idOrder", type = java.lang.String.class)
	public String getIdOrder(){
		return mIdOrder;
	}
	@JSONElement(name = "token", type = java.lang.String.class)
	public String getToken(){
		return mToken;
	}
	/**
	 * Setters keep the passed value and return this, so calls can be chained on the returned
	 * WaitOrderRequestBody.
	 */
	@JSONElement(name = "course", type = java.lang.Integer.class)
	public WaitOrderRequestBody setCourse(Integer pCourse){
		mCourse = pCourse;
		return this;
	}
	@JSONElement(name = "idOrder", type = java.lang.String.class)
	public WaitOrderRequestBody setIdOrder(String pIdOrder){
		mIdOrder = pIdOrder;
		return this;
	}
	@JSONElement(name = "token", type = java.lang.String.class)
	public WaitOrderRequestBody setToken(String pToken){
		mToken = pToken;
		return this;
	}
}
