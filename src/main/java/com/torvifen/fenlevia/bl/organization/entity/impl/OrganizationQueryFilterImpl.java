/*
 * Holds three search criteria (name, vatNumber and taxCode) as a Parcelable, exposed to callers
 * through getters only although the fields are public. The CREATOR reads the three strings in the
 * same order writeToParcel writes them.
 */
package com.torvifen.fenlevia.bl.organization.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.organization.entity.OrganizationQueryFilter;

public class OrganizationQueryFilterImpl implements OrganizationQueryFilter {
	
	/*
	 * FIELDS
	 */
	
	public String name;
	public String vatNumber;
	public String taxCode;
	
	public static final Parcelable.Creator<OrganizationQueryFilter> CREATOR = new Parcelable.Creator<OrganizationQueryFilter>()
    {
        @Override
        public OrganizationQueryFilterImpl createFromParcel(Parcel parcel) {
        	OrganizationQueryFilterImpl filter = new OrganizationQueryFilterImpl();
			// Read order is name, vatNumber, taxCode. Moving any line here without the matching
			// write would swap criteria, for example putting the tax code into vatNumber.
			filter.name = (String) parcel.readValue(String.class.getClassLoader());
        	filter.vatNumber = (String) parcel.readValue(String.class.getClassLoader());
        	filter.taxCode = (String) parcel.readValue(String.class.getClassLoader());
            return filter;
        }

        @Override
        public OrganizationQueryFilter[] newArray(int size) {
            return new OrganizationQueryFilter[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    	// A criterion that was never set is written as null and read back as null, so it stays
    	// absent after the round trip.
    	parcel.writeValue(name);
    	parcel.writeValue(vatNumber);
    	parcel.writeValue(taxCode);
    }
    
    @Override
    public int describeContents() { return 0; }
	
	/*
	 * GETTERS
	 */

	@Override
	public String getName() {
		return name;
	}
	
    @Override
	public String getTaxCode() {
		return taxCode;
	}
    
    @Override
	public String getVatNumber() {
		return vatNumber;
	}
    
}
