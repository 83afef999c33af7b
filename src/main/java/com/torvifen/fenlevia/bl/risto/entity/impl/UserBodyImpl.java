/*
 * Carries a user's id, username, password-required flag and list of permissions. Data enters
 * through the constructors, the setters or a Parcel, and leaves through the JSONElement-marked
 * getters or writeToParcel. The scalar fields use writeValue, while the permission list is written
 * as a count followed by each element. Null lists and empty lists therefore stay distinct after a
 * parcel round trip.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ComandiPermission;
import com.torvifen.fenlevia.bl.risto.entity.UserBody;

import java.util.LinkedList;

import org.daltelin.framework.serialization.JSONElement;

/**
 * The implementation of {@link UserBody}
 * 
 */
public class UserBodyImpl implements UserBody {
	
	// ********************************************************************************************
	// Property Variables
	// ********************************************************************************************
	
	/**
	 * The id of the user.
	 */
	private String mId;
	
	/**
	 * True if the password is required 
	 */
	private Boolean mPasswordRequired;
	
	/**
	 * A list of permission associated with this user
	 */
	private java.util.List<ComandiPermission> mPermissions;
	
	/**
	 * The username of the user.
	 */
	private String mUsername;
	
	
	// ********************************************************************************************
	// Parcelable
	// ********************************************************************************************
	/**
	 * Parcelable creator.
	 */
	public static final Parcelable.Creator<UserBody> CREATOR = new Parcelable.Creator<UserBody>() {
		
		
	// @formatter:off
	    public UserBody createFromParcel(Parcel pIn) {
	        // Delegates to the Parcel constructor, which reads the fields in the order they were
	        // written.
	        return new UserBodyImpl( pIn);
	    }
	    
	    public UserBody[] newArray(int pSize) {
	        return new UserBody[ pSize];
	    }
	    
	 //@formatter:on
	
	    };
	    
	    public int describeContents() {
	        return 0;
	    }
	    
	    /**
	     * The order is id, username, passwordRequired and then the list; the Parcel constructor
	     * reads in that same order.
	     */
	    public void writeToParcel( Parcel pDest, int pFlags) {
	        pDest.writeValue( mId);
	        pDest.writeValue( mUsername);
	        pDest.writeValue( mPasswordRequired);
	        
	        // the size is written first, -1 marks a null list
	        if (mPermissions != null) {
	            // For example, a list of two permissions writes 2 followed by two values, and an
	            // empty list writes 0 and nothing else.
	            pDest.writeInt( mPermissions.size());
	            
	            	for (ComandiPermission v : mPermissions) {
	    				// Each element goes through writeValue, so a null element is kept and
	    				// comes back as a null entry.
	    				pDest.writeValue( v);
	            	}
	        } else {
	            pDest.writeInt(- 1);
	        }
	    }
	    
    	/**
	 * Builds a new empty instance (useful in reflection).
	 */
	public UserBodyImpl() {
	}

	/**
	 * Builds a new instance.
	 */
	public UserBodyImpl(final String pId, final String pUsername, final Boolean pPasswordRequired, final java.util.List<ComandiPermission> pPermissions) {
		
		mId = pId;
		mUsername = pUsername;
		mPasswordRequired = pPasswordRequired;
		mPermissions = pPermissions;
		
	}

	/**
	 * Creates a new instance.
	 * 
	 * @param pIn a parcel
	 */
	public UserBodyImpl(final Parcel pIn) {
		mId = (String) pIn.readValue(String.class.getClassLoader());
		mUsername = (String) pIn.readValue(String.class.getClassLoader());
		mPasswordRequired = (Boolean) pIn.readValue(Boolean.class.getClassLoader());
		
		// This count was written with writeInt, after the three scalar values.
		int permissionsSize = pIn.readInt();
		
		// A count of -1, written for a null list, leaves mPermissions null. A count of zero
		// creates an empty list, so null and empty stay apart.
		if (permissionsSize >= 0) {
			// The rebuilt list is a LinkedList whatever list type was written, while the
			// JSONElement marking names ArrayList. The concrete list type therefore depends on the
			// path the object took.
			mPermissions = new LinkedList<com.torvifen.fenlevia.bl.risto.entity.ComandiPermission>();
			
		    // Counts down from the stored size and reads one element per step; for a size of 3 the
		    // loop runs with 3, 2 and 1 and stops at 0.
		    for (;permissionsSize > 0; permissionsSize--) {
		    	mPermissions.add((ComandiPermission) pIn.readValue(ComandiPermission.class.getClassLoader()));
		    }
		}
	}

	
	@JSONElement(name = "id", type = java.lang.String.class)
	public String getId(){
		return mId;
	}
	@JSONElement(name = "passwordRequired", type = java.lang.Boolean.class)
	public Boolean getPasswordRequired(){
		return mPasswordRequired;
	}
	/**
	 * The permissions property names ArrayList as its container and ComandiPermissionImpl as the
	 * element type, and its setter carries the same marking.
	 */
	@JSONElement(name = "permissions", generic = com.torvifen.fenlevia.bl.risto.entity.impl.ComandiPermissionImpl.class,  type = java.util.ArrayList.class)
	public java.util.List<ComandiPermission> getPermissions(){
		return mPermissions;
	}
	@JSONElement(name = "username", type = java.lang.String.class)
	public String getUsername(){
		return mUsername;
	}
	@JSONElement(name = "id", type = java.lang.String.class)
	public UserBody setId(String pId){
		mId = pId;
		return this;
	}
	@JSONElement(name = "passwordRequired", type = java.lang.Boolean.class)
	public UserBody setPasswordRequired(Boolean pPasswordRequired){
		mPasswordRequired = pPasswordRequired;
		return this;
	}
	/**
	 * The list is stored by reference, so later changes the caller makes to it show in this object
	 * and in what writeToParcel writes.
	 */
	@JSONElement(name = "permissions", generic = com.torvifen.fenlevia.bl.risto.entity.impl.ComandiPermissionImpl.class,  type = java.util.ArrayList.class)
	public UserBody setPermissions(java.util.List<ComandiPermission> pPermissions){
		mPermissions = pPermissions;
		return this;
	}
	@JSONElement(name = "username", type = java.lang.String.class)
	public UserBody setUsername(String pUsername){
		mUsername = pUsername;
		return this;
	}
}
