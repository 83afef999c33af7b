/*
 * Holds an old and a new price for one sales mode, together with the mode's id and description. It
 * crosses Android Parcels through the CREATOR and writeToParcel, and maps to JSON through
 * annotated getters and setters that return this.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.PriceForSaleMode;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class PriceForSaleModeImpl implements
PriceForSaleMode {

public PriceForSaleModeImpl() {
super();
}

public String     idSalesMode;
/**
 * Prices are BigDecimal, which keeps decimal amounts exact; either price may be null.
 */
public BigDecimal priceNew;
public BigDecimal priceOld;
public String     salesModeDescr;



/**
 * Reads priceOld, priceNew, salesModeDescr, then idSalesMode, which is the order writeToParcel
 * uses rather than the field order. Both methods must change together, since a mismatch between
 * the two string reads would swap id and description without any error.
 */
public static final Parcelable.Creator<PriceForSaleMode> CREATOR = new Parcelable.Creator<PriceForSaleMode>() {

@SuppressWarnings("unchecked")
public PriceForSaleMode createFromParcel(Parcel in) {
PriceForSaleModeImpl instance = new PriceForSaleModeImpl();
instance.priceOld = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
instance.priceNew = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
instance.salesModeDescr = (String) in.readValue(String.class.getClassLoader());
instance.idSalesMode = (String) in.readValue(String.class.getClassLoader());
return instance;
}

public PriceForSaleMode[] newArray(int size) {
return (new PriceForSaleMode[size]);
}

};



@Override
public final int describeContents() {
return 0;
}

/**
 * BigDecimal has no dedicated Parcel type, so writeValue stores each price through its generic
 * Serializable path, and readValue restores it.
 */
@Override
public final void writeToParcel(Parcel dest, int flags) {

// Price Old
dest.writeValue(this.priceOld);
// Price New
dest.writeValue(this.priceNew);
// Sales Mode Descr
dest.writeValue(this.salesModeDescr);
// Id Sales Mode
dest.writeValue(this.idSalesMode);
} 

@JSONElement(name="idSalesMode", type=String.class)
public String getIdSalesMode() {
return this.idSalesMode;
}

@JSONElement(name="priceNew", type=BigDecimal.class)
public BigDecimal getPriceNew() {
return this.priceNew;
}

@JSONElement(name="priceOld", type=BigDecimal.class)
public BigDecimal getPriceOld() {
return this.priceOld;
}

@JSONElement(name="salesModeDescr", type=String.class)
public String getSalesModeDescr() {
return this.salesModeDescr;
}

@JSONElement(name="idSalesMode", type=String.class)
public PriceForSaleMode setIdSalesMode(String idSalesMode) {
this.idSalesMode = idSalesMode;
return this;
}

/**
 * Stores the amount as given, with no scale or sign check.
 */
@JSONElement(name="priceNew", type=BigDecimal.class)
public PriceForSaleMode setPriceNew(BigDecimal priceNew) {
this.priceNew = priceNew;
return this;
}

@JSONElement(name="priceOld", type=BigDecimal.class)
public PriceForSaleMode setPriceOld(BigDecimal priceOld) {
this.priceOld = priceOld;
return this;
}

@JSONElement(name="salesModeDescr", type=String.class)
public PriceForSaleMode setSalesModeDescr(String salesModeDescr) {
this.salesModeDescr = salesModeDescr;
return this;
}


}
