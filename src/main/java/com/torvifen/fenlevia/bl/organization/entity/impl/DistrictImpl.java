/*
 * Holds a district as a code plus a description, and moves it between Android components as a
 * Parcelable. The CREATOR rebuilds an instance by reading two values in the same order
 * writeToParcel writes them: code first, then description. JSONElement-annotated getters and
 * setters expose both values.
 */
package com.torvifen.fenlevia.bl.organization.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.organization.entity.District;

import org.daltelin.framework.serialization.JSONElement;

public class DistrictImpl implements District {
	
	/*
	 * FIELDS
	 */
	
	public String code;
	public String description;
	
	/*
	 * N.B. (Android) Parcelable implementations must declare a static CREATOR field
	 */
	public static final Parcelable.Creator<District> CREATOR = new Parcelable.Creator<District>() {
		
		@Override
		public DistrictImpl createFromParcel(Parcel parcel) {
			// The fields are public, so they are filled directly. Each readValue consumes the next
			// entry, so swapping these two lines would put the description into code and the code
			// into description.
			DistrictImpl district = new DistrictImpl();
			district.code = (String) parcel.readValue(String.class.getClassLoader());
			district.description = (String) parcel.readValue(String.class.getClassLoader());
			return district;
        }

        @Override
        public District[] newArray(int size) {
            return new District[size];
        }
    };

	/*
	 * METHODS	
	 */
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    	// This write order must match createFromParcel. A null code or description is written as a
    	// null entry and read back as null.
    	parcel.writeValue(code);
        parcel.writeValue(description);
    }
    
    @Override
    public int describeContents() { return 0; }
    
    /*
     * GETTERS
     */
    
	@JSONElement(name="code", type=String.class)
	public String getCode() {
		return code;
	}
    
	@JSONElement(name="description", type=String.class)
	public String getDescription() {
		return description;
	}
    
    /**
     * SETTERS
     */
    
	@JSONElement(name="code", type=String.class)
	public District setCode(String code) {
		// Returns this so calls can chain, as in new DistrictImpl().setCode(c).setDescription(d).
		// The getter and setter of each property carry the same JSONElement name and type, so a
		// change to one should be mirrored in the other.
		this.code = code;
		return this;
	}
    
	@JSONElement(name="description", type=String.class)
	public District setDescription(String description) {
		this.description = description;
		return this;
	}
}
