/*
 * Holds a catalogue item record: descriptions, references to a department and a category,
 * pricing-by-weight data, display data and many per-channel Boolean switches, on top of the
 * synchronisation state from DAOSynchronizedEntityImpl. writeToParcel writes the superclass part,
 * then 30 own fields. CREATOR builds the object through the Parcel constructor, which lets the
 * superclass consume its part, then reads those 30 fields back in exactly the written order. The
 * all-arguments constructor takes the 30 own values followed by three sync values. The empty
 * constructor leaves every own field null.
 */
package com.torvifen.fenlevia.dal.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.DAOItem;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

public class DAOItemImpl extends DAOSynchronizedEntityImpl implements DAOItem {

	public String id;
	public String description;
	public String descriptionLabel;
	/**
	 * idDepartment and idCategory are plain String ids. Nothing here loads or checks the records
	 * they point to.
	 */
	public String idDepartment;
	public String idCategory;
	public Boolean starred;
	public String image;
	public Boolean soldByWeight;
	/**
	 * defaultTare is a boxed Integer, so an unset tare stays null through a Parcel round trip
	 * instead of becoming 0.
	 */
	public Integer defaultTare;
	public Boolean multivariant;
	public Boolean local;
	public String externalId;
	public Integer position;
	public Boolean menu;
	public String color;
	public Boolean ristoEnabled;
	public Boolean inItemList;
	public String descriptionExtended;
	public Boolean enableForSale;
	public Boolean enableForDelivery;
	public Boolean salable;
	public Boolean enableForECommerce;
	public Boolean enableForMobileCommerce;
	public Boolean enableForSelfOrderMenu;
	public Boolean enableForKiosk;
	public Boolean composition;
	public Boolean soldOnlyInComposition;
	/**
	 * The three localized texts are kept apart from description, descriptionLabel and
	 * descriptionExtended. Each pair is read and written as a separate value.
	 */
	public String localizedDescription;
	public String localizedDescriptionLabel;
	public String localizedDescriptionExtended;

	/**
	 * CREATOR does not use this constructor: it needs the Parcel constructor so the superclass
	 * part is read.
	 */
	public DAOItemImpl() {}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getDescriptionLabel() {
		return descriptionLabel;
	}

	@Override
	public String getIdDepartment() {
		return idDepartment;
	}

	@Override
	public String getIdCategory() {
		return idCategory;
	}

	/**
	 * Returns the boxed field unchanged. A condition such as if (item.getStarred()) throws
	 * NullPointerException when the flag was never set.
	 */
	@Override
	public Boolean getStarred() {
		return this.starred;
	}

	@Override
	public String getImage() {
		return image;
	}

	/**
	 * Like every flag getter here, this may return null, which is distinct from false.
	 */
	@Override
	public Boolean getSoldByWeight() {
		return soldByWeight;
	}

	@Override
	public Integer getDefaultTare() {
		// May be null. Callers doing arithmetic must unbox it only after a null check.
		return defaultTare;
	}

	@Override
	public Boolean getMultivariant() {
		return multivariant;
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
	public Boolean getMenu() {
		return menu;
    }

	@Override
	public String getColor() {
		return this.color;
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
	public String getDescriptionExtended() {
		return this.descriptionExtended;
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
	public Boolean getSalable() {
		return this.salable;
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
	public Boolean getComposition() {
		return this.composition;
	}

	@Override
	public Boolean getSoldOnlyInComposition() {
		return this.soldOnlyInComposition;
	}

	@Override
	public String getLocalizedDescription() {
		return this.localizedDescription;
	}

	@Override
	public String getLocalizedDescriptionLabel() {
		return this.localizedDescriptionLabel;
	}

	@Override
	public String getLocalizedDescriptionExtended() {
		return this.localizedDescriptionExtended;
	}

	/**
	 * Deserialises in two stages: superclass state through the Parcel constructor, then the 30 own
	 * fields. The Parcel has no field names, so position in the stream is the only link between a
	 * write and its read.
	 */
	public static final Parcelable.Creator<DAOItem> CREATOR = new Parcelable.Creator<DAOItem>() {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		public DAOItem createFromParcel(Parcel in) {
			// Must come before the field reads, because writeToParcel puts the superclass part at
			// the front of the parcel.
			DAOItemImpl obj = new DAOItemImpl(in);
			obj.id = (String) in.readValue(String.class.getClassLoader());
			obj.description = (String) in.readValue(String.class.getClassLoader());
			obj.descriptionLabel = (String) in.readValue(String.class.getClassLoader());
			obj.idDepartment = (String) in.readValue(String.class.getClassLoader());
			obj.idCategory = (String) in.readValue(String.class.getClassLoader());
			obj.starred = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.image = (String) in.readValue(String.class.getClassLoader());
			obj.soldByWeight = (Boolean) in.readValue(Boolean.class.getClassLoader());
			// Each cast must match the type written at that slot. If soldByWeight and defaultTare
			// were swapped on one side only, a Boolean would hit the Integer cast and throw
			// ClassCastException. Two adjacent Boolean flags swapped would instead exchange values
			// silently.
			obj.defaultTare = (Integer) in.readValue(Integer.class.getClassLoader());
			obj.multivariant = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.local = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.externalId = (String) in.readValue(String.class.getClassLoader());
			obj.position = (Integer) in.readValue(Integer.class.getClassLoader());
			obj.menu = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.color = (String) in.readValue(String.class.getClassLoader());
			obj.ristoEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.inItemList = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.descriptionExtended = (String) in.readValue(String.class.getClassLoader());
			obj.enableForSale = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.enableForDelivery = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.salable = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.enableForECommerce = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.enableForMobileCommerce = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.enableForSelfOrderMenu = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.enableForKiosk = (Boolean) in.readValue(Boolean.class.getClassLoader());
			// composition and soldOnlyInComposition are read as two independent flags. Nothing
			// here enforces any relation between them.
			obj.composition = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.soldOnlyInComposition = (Boolean) in.readValue(Boolean.class.getClassLoader());
			obj.localizedDescription = (String) in.readValue(String.class.getClassLoader());
			obj.localizedDescriptionLabel = (String) in.readValue(String.class.getClassLoader());
			obj.localizedDescriptionExtended = (String) in.readValue(String.class.getClassLoader());
			// By this point exactly 30 values have been read after the superclass part, one for
			// each own field.
			return obj;
		}

		public DAOItem[] newArray(int size) {
			return (new DAOItem[size]);
		}
	};

	@Override
	public int describeContents() {
		// Zero: no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Superclass part first, matching the Parcel constructor that CREATOR calls before any own
		// read.
		super.writeToParcel(dest, flags);
		dest.writeValue(id);
		dest.writeValue(description);
		dest.writeValue(descriptionLabel);
		dest.writeValue(idDepartment);
		dest.writeValue(idCategory);
		dest.writeValue(starred);
		dest.writeValue(image);
		dest.writeValue(soldByWeight);
		dest.writeValue(defaultTare);
		dest.writeValue(multivariant);
		dest.writeValue(local);
		dest.writeValue(externalId);
		dest.writeValue(position);
		dest.writeValue(menu);
		dest.writeValue(color);
		dest.writeValue(ristoEnabled);
		dest.writeValue(inItemList);
		dest.writeValue(descriptionExtended);
		dest.writeValue(enableForSale);
		dest.writeValue(enableForDelivery);
		dest.writeValue(salable);
		dest.writeValue(enableForECommerce);
		dest.writeValue(enableForMobileCommerce);
		dest.writeValue(enableForSelfOrderMenu);
		dest.writeValue(enableForKiosk);
		dest.writeValue(composition);
		dest.writeValue(soldOnlyInComposition);
		dest.writeValue(localizedDescription);
		dest.writeValue(localizedDescriptionLabel);
		dest.writeValue(localizedDescriptionExtended);
	}

	/**
	 * Argument order follows the field declarations, then syncId, syncDate and superFlag for the
	 * superclass. With 33 parameters, many of them consecutive Booleans, a misordered call
	 * compiles and silently stores values in the wrong fields.
	 */
	public DAOItemImpl(String id, String description, String descriptionLabel, String idDepartment, String idCategory, Boolean starred, String image, Boolean soldByWeight,
					   Integer defaultTare, Boolean multivariant, Boolean local, String externalId, Integer position, Boolean menu, String color, Boolean ristoEnabled,
					   Boolean inItemList, String descriptionExtended, Boolean enableForSale, Boolean enableForDelivery, Boolean salable, Boolean enableForECommerce,
					   Boolean enableForMobileCommerce, Boolean enableForSelfOrderMenu, Boolean enableForKiosk, Boolean composition, Boolean soldOnlyInComposition,
					   String localizedDescription, String localizedDescriptionLabel, String localizedDescriptionExtended, Long syncId, Date syncDate, Boolean superFlag) {
		super(syncId, syncDate, superFlag);
		this.id = id;
		this.description = description;
		this.descriptionLabel = descriptionLabel;
		this.idDepartment = idDepartment;
		this.idCategory = idCategory;
		this.starred = starred;
		this.image = image;
		this.soldByWeight = soldByWeight;
		this.defaultTare = defaultTare;
		this.multivariant = multivariant;
		this.local = local;
		this.externalId = externalId;
		this.position = position;
		this.menu = menu;
		this.color = color;
		this.ristoEnabled = ristoEnabled;
		this.inItemList = inItemList;
		this.descriptionExtended = descriptionExtended;
		this.enableForSale = enableForSale;
		this.enableForDelivery = enableForDelivery;
		this.salable = salable;
		this.enableForECommerce = enableForECommerce;
		this.enableForMobileCommerce = enableForMobileCommerce;
		this.enableForSelfOrderMenu = enableForSelfOrderMenu;
		this.enableForKiosk = enableForKiosk;
		this.composition = composition;
		this.soldOnlyInComposition = soldOnlyInComposition;
		this.localizedDescription = localizedDescription;
		this.localizedDescriptionLabel = localizedDescriptionLabel;
		this.localizedDescriptionExtended = localizedDescriptionExtended;
	}

	/**
	 * Reads only the superclass part. All 30 own fields stay null until CREATOR fills them.
	 */
	public DAOItemImpl(Parcel in) {
		super(in);
	}

}
