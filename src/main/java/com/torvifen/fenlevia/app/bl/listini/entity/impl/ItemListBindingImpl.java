/*
 * Holds the ids of an item list, an item and a category, plus optional nested item-list and
 * sales-point objects, on top of the SynchronizedEntityImpl base fields. Each property has a
 * getter and a chaining setter that share one JSONElement name, so the serializer uses the same
 * JSON key in both directions. Parcelling delegates the base fields to SynchronizedEntityImpl
 * first and then appends this class's five fields. The Parcel constructor reads them back in the
 * same order, and CREATOR simply calls that constructor.
 */
package com.torvifen.fenlevia.app.bl.listini.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.bl.listini.entity.ItemList;
import com.torvifen.fenlevia.app.bl.listini.entity.ItemListBinding;
import com.torvifen.fenlevia.app.bl.listini.entity.ItemListSalesPoint;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class ItemListBindingImpl extends SynchronizedEntityImpl implements ItemListBinding {
	
	private String mIdItemList;
	private String mIdItem;
	private String mIdCategory;
	private ItemList mItemList;
	private ItemListSalesPoint mItemListSalesPoint;
	
	
	public ItemListBindingImpl() {
		super();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The base fields must be written first because ItemListBindingImpl(Parcel) calls
		// super(in) before reading the fields below.
		super.writeToParcel(dest, flags);
		dest.writeValue(mIdItemList);
		dest.writeValue(mIdItem);
		dest.writeValue(mIdCategory);
		// The nested list and sales point are written whole through writeValue, so their own
		// writeToParcel runs inside this parcel; an unset one is stored as a null marker.
		dest.writeValue(mItemList);
		dest.writeValue(mItemListSalesPoint);
	}
	
	/**
	 * The first five arguments fill this class's fields and the last five go to the base class
	 * constructor.
	 */
	public ItemListBindingImpl(String idItemList, String idItem, String idCategory, ItemList itemList, ItemListSalesPoint itemListSalesPoint,
			Long id, Date dateLastModified, Boolean live, Long clock, String externalId) {
		super(id, dateLastModified, live, clock, externalId);
		mIdItemList = idItemList;
		mIdItem = idItem;
		mIdCategory = idCategory;
		mItemList = itemList;
		mItemListSalesPoint = itemListSalesPoint;
	}
	
	
	@Override
	@JSONElement(name = "idItemList", type = String.class)
	public String getIdItemList() {
		return mIdItemList;
	}
	
	
	@Override
	@JSONElement(name = "idItemList", type = String.class)
	public ItemListBinding setIdItemList(String idItemList) {
		mIdItemList = idItemList;
		
		return this;
	}
	
	
	@Override
	@JSONElement(name = "idItem", type = String.class)
	public String getIdItem() {
		return mIdItem;
	}
	
	
	@Override
	@JSONElement(name = "idItem", type = String.class)
	public ItemListBinding setIdItem(String idItem) {
		mIdItem = idItem;
		
		return this;
	}
	
	
	@Override
	@JSONElement(name = "idCategory", type = String.class)
	public String getIdCategory() {
		return mIdCategory;
	}
	
	
	@Override
	@JSONElement(name = "idCategory", type = String.class)
	public ItemListBinding setIdCategory(String idCategory) {
		mIdCategory = idCategory;
		
		return this;
	}
	
	
	/**
	 * The annotation names the concrete ItemListImpl as the type, while the field and return type
	 * are the ItemList interface.
	 */
	@Override
	@JSONElement(name = "itemList", type = ItemListImpl.class)
	public ItemList getItemList() {
		return mItemList;
	}
	
	
	@Override
	@JSONElement(name = "itemList", type = ItemListImpl.class)
	public ItemListBinding setItemList(ItemList itemList) {
		mItemList = itemList;
		
		return this;
	}
	
	
	@Override
	@JSONElement(name = "itemListSalesPoint", type = ItemListSalesPointImpl.class)
	public ItemListSalesPoint getItemListSalesPoint() {
		return mItemListSalesPoint;
	}
	
	
	@Override
	@JSONElement(name = "itemListSalesPoint", type = ItemListSalesPointImpl.class)
	public ItemListBinding setItemListSalesPoint(ItemListSalesPoint itemListSalesPoint) {
		mItemListSalesPoint = itemListSalesPoint;
		
		return this;
	}
	

	@Override
	public int describeContents() { 
		return 0;
	} 	
	
	
    public ItemListBindingImpl(Parcel in) {
		// The base class consumes its share of the parcel first, leaving the read position at
		// mIdItemList.
		super(in);
        
        mIdItemList = (String) in.readValue(String.class.getClassLoader());
        mIdItem = (String) in.readValue(String.class.getClassLoader());
        mIdCategory = (String) in.readValue(String.class.getClassLoader());
        // readValue uses ItemList's class loader to resolve the class name written with the nested
        // object, so the concrete class must be loadable by it.
        mItemList = (ItemList) in.readValue(ItemList.class.getClassLoader());
        mItemListSalesPoint = (ItemListSalesPoint) in.readValue(ItemListSalesPoint.class.getClassLoader());
    }
	
	/**
	 * The creator is typed on the interface, so createFromParcel and newArray hand out
	 * ItemListBinding values.
	 */
	public static final Parcelable.Creator<ItemListBinding> CREATOR = new Parcelable.Creator<ItemListBinding>() {
		
		public ItemListBinding createFromParcel(Parcel in) {
			return new ItemListBindingImpl(in); 
		}
		
		public ItemListBinding[] newArray(int size) {
			return new ItemListBinding[size];
		}
	};
	
}
