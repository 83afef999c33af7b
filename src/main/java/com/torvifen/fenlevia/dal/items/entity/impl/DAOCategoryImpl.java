/*
 * Holds a category record: text fields, ordering numbers and a set of per-channel Boolean
 * switches, plus the synchronisation state kept by DAOSynchronizedEntityImpl. writeToParcel lets
 * the superclass write first and then appends 16 own fields. CREATOR mirrors this by building the
 * object through the Parcel constructor, which hands the parcel to the superclass, and then
 * reading the 16 fields in the same order. The all-arguments constructor fills every field plus
 * the three sync values, while the empty one leaves all own fields null.
 */
package com.torvifen.fenlevia.dal.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.DAOCategory;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

public class DAOCategoryImpl extends DAOSynchronizedEntityImpl implements DAOCategory {

	public String id;
	public String description;
	public Boolean local;
	public String externalId;
	public Integer position;
	/**
	 * Every flag is a boxed Boolean, so it can be null as well as true or false. readValue returns
	 * null for a value written as null, and unboxing such a getter result into a boolean throws
	 * NullPointerException.
	 */
	public Boolean ristoEnabled;
	public Boolean inItemList;
	public Boolean enableForSale;
	public Boolean enableForDelivery;
	public Boolean enableForECommerce;
	public Boolean enableForMobileCommerce;
	public Boolean enableForSelfOrderMenu;
	public Boolean enableForKiosk;
	public String imageUrl;
	public Integer mobileCommercePosition;
	public String localizedDescription;

	public DAOCategoryImpl() {}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public Boolean getLocal() {
		return local;
	}

	@Override
	public String getExternalId() {
		return externalId;
	}

	@Override
	public Integer getPosition() {
		return position;
	}

	@Override
	public Boolean getRistoEnabled() {
		return this.ristoEnabled;
	}

	@Override
	public Boolean getInItemList() {
		return this.inItemList;
	}

	@Override
	public Boolean getEnableForSale() {
		return this.enableForSale;
	}

	@Override
	public Boolean getEnableForDelivery() {
		return this.enableForDelivery;
	}

	@Override
	public Boolean getEnableForECommerce() {
		return this.enableForECommerce;
	}

	@Override
	public Boolean getEnableForMobileCommerce() {
		return this.enableForMobileCommerce;
	}

	@Override
	public Boolean getEnableForSelfOrderMenu() {
		return this.enableForSelfOrderMenu;
	}

	@Override
	public Boolean getEnableForKiosk() {
		return this.enableForKiosk;
	}

	@Override
	public String getImageUrl() {
		return this.imageUrl;
	}

	@Override
	public Integer getMobileCommercePosition() {
		return this.mobileCommercePosition;
	}

	@Override
	public String getLocalizedDescription() {
		return this.localizedDescription;
	}

	public static final Parcelable.Creator<DAOCategory> CREATOR = new Parcelable.Creator<DAOCategory>() {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		public DAOCategory createFromParcel(Parcel in) {
			// The Parcel constructor runs before any own field is read, so the superclass part
			// that writeToParcel wrote first is consumed and the parcel then sits at id. Reading
			// own fields first would feed superclass data into id.
			DAOCategoryImpl obj = new DAOCategoryImpl(in);
			obj.id = (String) in.readValue(String.class.getClassLoader());
			obj.description = (String) in.readValue(String.class.getClassLoader());
			// Each read must meet the type written at that position. If local and externalId were
			// swapped here only, the String would reach the Boolean cast and throw
			// ClassCastException.
			obj.local = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.externalId = (String) in.readValue(String.class.getClassLoader());
			obj.position = (Integer) in.readValue(Integer.class.getClassLoader());
			obj.ristoEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.inItemList = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.enableForSale = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.enableForDelivery = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.enableForECommerce = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.enableForMobileCommerce = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.enableForSelfOrderMenu = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.enableForKiosk = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.imageUrl = (String) in.readValue(String.class.getClassLoader());
			obj.mobileCommercePosition = (Integer) in.readValue(Integer.class.getClassLoader());
			obj.localizedDescription = (String) in.readValue(String.class.getClassLoader());
			return obj;
		}

		public DAOCategory[] newArray(int size) {
			return (new DAOCategory[size]);
		}
	};

	@Override
	public int describeContents() {
		// Zero tells Android the flattened form holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Superclass state goes first, matching the Parcel constructor that CREATOR calls before
		// it reads the own fields.
		super.writeToParcel(dest, flags);
		dest.writeValue(id);
		dest.writeValue(description);
		dest.writeValue(local);
		dest.writeValue(externalId);
		dest.writeValue(position);
		dest.writeValue(this.ristoEnabled);
		dest.writeValue(inItemList);
		dest.writeValue(enableForSale);
		dest.writeValue(enableForDelivery);
		dest.writeValue(enableForECommerce);
		dest.writeValue(enableForMobileCommerce);
		dest.writeValue(enableForSelfOrderMenu);
		dest.writeValue(enableForKiosk);
		dest.writeValue(imageUrl);
		dest.writeValue(mobileCommercePosition);
		dest.writeValue(localizedDescription);
	}

	/**
	 * Takes the 16 own values, then the three sync values, which go straight to the superclass.
	 * The parameter named restoEnabled is stored in ristoEnabled. Many adjacent parameters share
	 * the type Boolean, so passing two of them in the wrong order compiles without error.
	 */
	public DAOCategoryImpl(String id, String description, Boolean local, String externalId, Integer position, Boolean restoEnabled, Boolean inItemList, Boolean enableForSale,
						   Boolean enableForDelivery, Boolean enableForECommerce, Boolean enableForMobileCommerce, Boolean enableForSelfOrderMenu, Boolean enableForKiosk,
						   String imageUrl, Integer mobileCommercePosition, String localizedDescription, Long syncId, Date syncDate, Boolean superFlag) {
		super(syncId, syncDate, superFlag);
		this.id = id;
		this.description = description;
		this.local = local;
		this.externalId = externalId;
		this.position = position;
		this.ristoEnabled = restoEnabled;
		this.inItemList = inItemList;
		this.enableForSale = enableForSale;
		this.enableForDelivery = enableForDelivery;
		this.enableForECommerce = enableForECommerce;
		this.enableForMobileCommerce = enableForMobileCommerce;
		this.enableForSelfOrderMenu = enableForSelfOrderMenu;
		this.enableForKiosk = enableForKiosk;
		this.imageUrl = imageUrl;
		this.mobileCommercePosition = mobileCommercePosition;
		this.localizedDescription = localizedDescription;
	}

	/**
	 * Fills only the superclass part. The own fields stay null until CREATOR reads them, so
	 * calling this alone gives a half-built object and leaves the parcel positioned at the first
	 * own field.
	 */
	public DAOCategoryImpl(Parcel in) {
		super(in);
	}

}
