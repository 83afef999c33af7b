/*
 * Holds an item's id and name together with a list of prices per sales mode, exposed through
 * getters and chainable setters that carry matching JSON element names. The Android Parcel layout
 * writes the two strings first, then an int count, then that many list elements. CREATOR reads
 * them back in that same order. The count also encodes whether the list was null.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.ChangePriceAdditionalInfo;
import com.torvifen.fenlevia.bl.permission.entity.PriceForSaleMode;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class ChangePriceAdditionalInfoImpl implements ChangePriceAdditionalInfo {

	public String idItem;

	public String itemName;

	public List<PriceForSaleMode> pricesForSalesMode;

	@JSONElement(name = "idItem", type = String.class)
	public String getIdItem() {
		return idItem;
	}

	@JSONElement(name = "itemName", type = String.class)
	public String getItemName() {
		return itemName;
	}

	/**
	 * The annotation gives ArrayList as the container and PriceForSaleModeImpl as the element
	 * class, while the field itself is typed by the interface.
	 */
	@JSONElement(name = "pricesForSalesMode", type = ArrayList.class, generic = PriceForSaleModeImpl.class)
	public List<PriceForSaleMode> getPricesForSalesMode() {
		return pricesForSalesMode;
	}

	@JSONElement(name = "idItem", type = String.class)
	public ChangePriceAdditionalInfo setIdItem(String idItem) {
		this.idItem = idItem;
		return this;
	}

	@JSONElement(name = "itemName", type = String.class)
	public ChangePriceAdditionalInfo setItemName(String itemName) {
		this.itemName = itemName;
		return this;
	}

	/**
	 * Stores the caller's list reference as given and returns this for chaining.
	 */
	@JSONElement(name = "pricesForSalesMode", type = ArrayList.class, generic = PriceForSaleModeImpl.class)
	public ChangePriceAdditionalInfo setPricesForSalesMode(List<PriceForSaleMode> pricesForSalesMode) {
		this.pricesForSalesMode = pricesForSalesMode;
		return this;
	}
	
	public static final Parcelable.Creator<ChangePriceAdditionalInfo> CREATOR = new Parcelable.Creator<ChangePriceAdditionalInfo>() {

		@Override
		public ChangePriceAdditionalInfo createFromParcel(Parcel in) {
			ChangePriceAdditionalInfoImpl obj =  new ChangePriceAdditionalInfoImpl();
			obj.idItem = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			obj.itemName = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			// A count of -1 marks a list that was null when written, and the field then stays
			// null. A count of 0 gives an empty list, so null and empty stay distinct through the
			// round trip.
			int pricesForSalesMode_n = in.readInt();
			if(pricesForSalesMode_n >= 0) {
				// The rebuilt list is always a LinkedList, e.g. three written elements come back
				// as a three-element LinkedList.
				obj.pricesForSalesMode = new LinkedList<PriceForSaleMode>();
				for(int i = 0; i < pricesForSalesMode_n; i++) {
					// Each element is read with the PriceForSaleMode class loader, so the
					// element's concrete class must be loadable from it.
					obj.pricesForSalesMode.add((PriceForSaleMode)in.readValue(PriceForSaleMode.class.getClassLoader()));
				}
			}
			return obj;
		}

		@Override
		public ChangePriceAdditionalInfo[] newArray(int size) {
			return new ChangePriceAdditionalInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(idItem);
		out.writeValue(itemName);
		// Writes the size and then each element, e.g. two prices give 2, p1, p2. The runtime type
		// of each element must be one that writeValue can write.
		if(pricesForSalesMode != null) {
			out.writeInt(pricesForSalesMode.size());
			for (PriceForSaleMode cur : pricesForSalesMode) {
				out.writeValue(cur);
			}
		} else {
			// -1 tells CREATOR to leave the list null rather than create one.
			out.writeInt(-1);
		}
	}
}
