/*
 * Represents a sales-point record that stores the id of an item list on top of the
 * SynchronizedEntityImpl base fields. The getter and the chaining setter share the idItemList JSON
 * name. Parcelling writes the base fields first and then mIdItemList, and the Parcel constructor
 * used by CREATOR reads them back in that order.
 */
package com.torvifen.fenlevia.app.bl.listini.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.bl.listini.entity.ItemListSalesPoint;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class ItemListSalesPointImpl extends SynchronizedEntityImpl implements ItemListSalesPoint {
	
	private String mIdItemList;
	
	
	public ItemListSalesPointImpl() {
		super();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// This is written after the base fields so that super(in) consumes its share before
		// mIdItemList is read.
		dest.writeValue(mIdItemList);
	}
	
	public ItemListSalesPointImpl(String idItemList,
			Long id, Date dateLastModified, Boolean live, Long clock, String externalId) {
		super(id, dateLastModified, live, clock, externalId);
		mIdItemList = idItemList;
	}
	
	
	@Override
	@JSONElement(name = "idItemList", type = String.class)
	public String getIdItemList() {
		return mIdItemList;
	}
	
	
	@Override
	@JSONElement(name = "idItemList", type = String.class)
	public ItemListSalesPoint setIdItemList(String idItemList) {
		// Returns this so setter calls can be chained.
		mIdItemList = idItemList;
		
		return this;
	}
	

	@Override
	public int describeContents() { 
		return 0;
	} 	
	
	
    public ItemListSalesPointImpl(Parcel in) {
		super(in);
        
        mIdItemList = (String) in.readValue(String.class.getClassLoader());
    }
	
	public static final Parcelable.Creator<ItemListSalesPoint> CREATOR = new Parcelable.Creator<ItemListSalesPoint>() {
		
		public ItemListSalesPoint createFromParcel(Parcel in) {
			return new ItemListSalesPointImpl(in); 
		}
		
		public ItemListSalesPoint[] newArray(int size) {
			return new ItemListSalesPoint[size];
		}
	};
	
}
