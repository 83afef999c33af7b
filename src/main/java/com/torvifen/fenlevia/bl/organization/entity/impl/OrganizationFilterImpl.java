/*
 * Carries organization search criteria across Android components as a Parcelable and has no logic
 * beyond parcelling. writeToParcel first writes the ids array as a length prefix followed by each
 * id. It then writes the other eleven fields with one writeValue each. The CREATOR reads
 * everything back in exactly that sequence, so a new field must go into the same position in both
 * methods.
 */
package com.torvifen.fenlevia.bl.organization.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.organization.entity.OrganizationFilter;
import com.torvifen.fenlevia.bl.organization.entity.OrganizationQueryFilter;

public class OrganizationFilterImpl implements OrganizationFilter {
	
	public String[] ids;
	public String text;
	public String sortBy;
	/**
	 * This is a nested filter written with writeValue and read back with readValue. The
	 * OrganizationQueryFilter class loader is passed so the object's class can be resolved on the
	 * read side.
	 */
	public OrganizationQueryFilter queryFilter;
	public Boolean enabled;
	public Long minId;
	public Long maxId;
	public Long since;
	public Long until;
	public String label;
	public Boolean onlyLocal;
	public Boolean archived;
	
	public static final Parcelable.Creator<OrganizationFilter> CREATOR = new Parcelable.Creator<OrganizationFilter>()
    {
        @Override
        public OrganizationFilterImpl createFromParcel(Parcel parcel) {
        	OrganizationFilterImpl filter = new OrganizationFilterImpl();
        	// The length prefix tells a null array apart from an empty one. For ids {"a","b"} the
        	// parcel holds 2, "a", "b" and the loop reads two values. A prefix of -1 skips the
        	// block and leaves ids null, while 0 gives an empty array.
        	int size = parcel.readInt();
        	if (size >= 0) {
        		filter.ids = new String [size];
        		for (int i = 0; i < size; i++) {
        			filter.ids[i] = (String) parcel.readValue(String.class.getClassLoader());
        		}
        	}
        	filter.text = (String) parcel.readValue(String.class.getClassLoader());
        	filter.sortBy = (String) parcel.readValue(String.class.getClassLoader());
        	filter.queryFilter = (OrganizationQueryFilter) parcel.readValue(OrganizationQueryFilter.class.getClassLoader());
        	filter.enabled = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        	filter.minId = (Long) parcel.readValue(Long.class.getClassLoader());
        	filter.maxId = (Long) parcel.readValue(Long.class.getClassLoader());
        	filter.since = (Long) parcel.readValue(Long.class.getClassLoader());
        	filter.until = (Long) parcel.readValue(Long.class.getClassLoader());
        	filter.label = (String) parcel.readValue(String.class.getClassLoader());
        	filter.onlyLocal = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        	filter.archived = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
            return filter;
        }

        @Override
        public OrganizationFilter[] newArray(int size) {
            return new OrganizationFilter[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    	// A null array is written as -1 rather than 0, so after the round trip it comes back as
    	// null instead of a zero-length array.
    	if (ids != null) {
	    	parcel.writeInt(ids.length);
	    	for (String id : ids) {
	    		parcel.writeValue(id);
	    	}
    	} else {
    		parcel.writeInt(-1);
    	}
    	parcel.writeValue(text);
    	parcel.writeValue(sortBy);
    	// A null filter, like any other null field here, is written as a null entry and restored
    	// as null.
    	parcel.writeValue(queryFilter);
    	parcel.writeValue(enabled);
    	parcel.writeValue(minId);
    	parcel.writeValue(maxId);
    	parcel.writeValue(since);
    	parcel.writeValue(until);
    	parcel.writeValue(label);
    	parcel.writeValue(onlyLocal);
    	parcel.writeValue(archived);
    }
    
    @Override
    public int describeContents() { return 0; }
}
