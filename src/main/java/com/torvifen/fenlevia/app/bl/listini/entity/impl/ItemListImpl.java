/*
 * Represents an item list with a description, its own external id and a locked-prices flag. It is
 * layered on SynchronizedEntityImpl, which holds the shared id, modification date, live flag,
 * clock and entity external id. Getters and chaining setters carry matching JSONElement names for
 * the serializer. writeToParcel writes the base fields first and then the three own fields. The
 * Parcel constructor reads them back in the same order, and CREATOR delegates to it.
 */
package com.torvifen.fenlevia.app.bl.listini.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.bl.listini.entity.ItemList;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class ItemListImpl extends SynchronizedEntityImpl implements ItemList {
	
	private String mDescription;
	/**
	 * This is kept apart from the external id held by the base class; the full constructor fills
	 * the two from different arguments.
	 */
	private String mExternalId;
	private Boolean mLockedPrices;
	
	
	public ItemListImpl() {
		super();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This must come before the own fields, to match super(in) in the Parcel constructor.
		super.writeToParcel(dest, flags);
		dest.writeValue(mDescription);
		dest.writeValue(mExternalId);
		dest.writeValue(mLockedPrices);
	}
	
	/**
	 * description, externalId and lockedPrices stay in this class; the other five arguments,
	 * including entityExternalId, go to the base constructor.
	 */
	public ItemListImpl(String description, String externalId, Boolean lockedPrices,
			Long id, Date dateLastModified, Boolean live, Long clock, String entityExternalId) {
		super(id, dateLastModified, live, clock, entityExternalId);
		mDescription = description;
		mExternalId = externalId;
		mLockedPrices = lockedPrices;
	}
	
	
	@Override
	@JSONElement(name = "description", type = String.class)
	public String getDescription() {
		return mDescription;
	}
	
	
	@Override
	@JSONElement(name = "description", type = String.class)
	public ItemList setDescription(String description) {
		mDescription = description;
		
		return this;
	}
	
	
	@Override
	@JSONElement(name = "externalId", type = String.class)
	public String getExternalId() {
		return mExternalId;
	}
	
	
	@Override
	@JSONElement(name = "externalId", type = String.class)
	public ItemList setExternalId(String externalId) {
		mExternalId = externalId;
		
		return this;
	}
	
	
	@Override
	@JSONElement(name = "lockedPrices", type = Boolean.class)
	public Boolean getLockedPrices() {
		return mLockedPrices;
	}
	
	
	@Override
	@JSONElement(name = "lockedPrices", type = Boolean.class)
	public ItemList setLockedPrices(Boolean lockedPrices) {
		// Returns this so setter calls can be chained.
		mLockedPrices = lockedPrices;
		
		return this;
	}
	

	@Override
	public int describeContents() { 
		return 0;
	} 	
	
	
    public ItemListImpl(Parcel in) {
		super(in);
        
        mDescription = (String) in.readValue(String.class.getClassLoader());
        mExternalId = (String) in.readValue(String.class.getClassLoader());
        // A null lockedPrices is written as a null marker and reads back as null, not false.
        mLockedPrices = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }
	
	public static final Parcelable.Creator<ItemList> CREATOR = new Parcelable.Creator<ItemList>() {
		
		public ItemList createFromParcel(Parcel in) {
			return new ItemListImpl(in); 
		}
		
		public ItemList[] newArray(int size) {
			return new ItemList[size];
		}
	};
	
}
