/*
 * Records an item's quantity change on a bill after printing: category and item ids, item name,
 * old and new quantity, and a level flag. Instances move across Android Parcels through the
 * CREATOR and writeToParcel, and map to JSON through annotated accessors whose setters return this
 * for chaining. The Parcel order is fixed by writeToParcel and differs from the field declaration
 * order.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.RemoveFromBillAfterPrintAdditionalInfo;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class RemoveFromBillAfterPrintAdditionalInfoImpl implements
RemoveFromBillAfterPrintAdditionalInfo {

public RemoveFromBillAfterPrintAdditionalInfoImpl() {
super();
}

public String     idCategory;
public String     idItem;
public Boolean    isLevelInfo;
public String     itemName;
/**
 * Quantities are BigDecimal and may be null; nothing here compares the old quantity with the new
 * one.
 */
public BigDecimal quantityNew;
public BigDecimal quantityOld;



/**
 * Reads idCategory, itemName, quantityNew, idItem, quantityOld and isLevelInfo in turn, matching
 * writeToParcel. The reads alternate types, so moving one field changes what every later read
 * receives; for example, reading idItem second would hand it the item name.
 */
public static final Parcelable.Creator<RemoveFromBillAfterPrintAdditionalInfo> CREATOR = new Parcelable.Creator<RemoveFromBillAfterPrintAdditionalInfo>() {

@SuppressWarnings("unchecked")
public RemoveFromBillAfterPrintAdditionalInfo createFromParcel(Parcel in) {
RemoveFromBillAfterPrintAdditionalInfoImpl instance = new RemoveFromBillAfterPrintAdditionalInfoImpl();
instance.idCategory = (String) in.readValue(String.class.getClassLoader());
instance.itemName = (String) in.readValue(String.class.getClassLoader());
instance.quantityNew = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
instance.idItem = (String) in.readValue(String.class.getClassLoader());
instance.quantityOld = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
// isLevelInfo is a boxed Boolean, so a null written on one side reads back as null rather than
// false.
instance.isLevelInfo = (Boolean) in.readValue(Boolean.class.getClassLoader());
return instance;
}

public RemoveFromBillAfterPrintAdditionalInfo[] newArray(int size) {
return (new RemoveFromBillAfterPrintAdditionalInfo[size]);
}

};



/**
 * Returns 0 because nothing written is a file descriptor.
 */
@Override
public final int describeContents() {
return 0;
}

/**
 * Writes each field once with writeValue, which records its type along with the value, so a null
 * field still takes one slot and keeps later positions aligned.
 */
@Override
public final void writeToParcel(Parcel dest, int flags) {

// Id Category
dest.writeValue(this.idCategory);
// Item Name
dest.writeValue(this.itemName);
// Quantity New
dest.writeValue(this.quantityNew);
// Id Item
dest.writeValue(this.idItem);
// Quantity Old
dest.writeValue(this.quantityOld);
// Is Level Info
dest.writeValue(this.isLevelInfo);
} 

@JSONElement(name="idCategory", type=String.class)
public String getIdCategory() {
return this.idCategory;
}

@JSONElement(name="idItem", type=String.class)
public String getIdItem() {
return this.idItem;
}

@JSONElement(name="isLevelInfo", type=Boolean.class)
public Boolean getIsLevelInfo() {
return this.isLevelInfo;
}

@JSONElement(name="itemName", type=String.class)
public String getItemName() {
return this.itemName;
}

@JSONElement(name="quantityNew", type=BigDecimal.class)
public BigDecimal getQuantityNew() {
return this.quantityNew;
}

@JSONElement(name="quantityOld", type=BigDecimal.class)
public BigDecimal getQuantityOld() {
return this.quantityOld;
}

@JSONElement(name="idCategory", type=String.class)
public RemoveFromBillAfterPrintAdditionalInfo setIdCategory(String idCategory) {
this.idCategory = idCategory;
return this;
}

@JSONElement(name="idItem", type=String.class)
public RemoveFromBillAfterPrintAdditionalInfo setIdItem(String idItem) {
this.idItem = idItem;
return this;
}

/**
 * Stores the flag as given; passing null clears it.
 */
@JSONElement(name="isLevelInfo", type=Boolean.class)
public RemoveFromBillAfterPrintAdditionalInfo setIsLevelInfo(Boolean isLevelInfo) {
this.isLevelInfo = isLevelInfo;
return this;
}

@JSONElement(name="itemName", type=String.class)
public RemoveFromBillAfterPrintAdditionalInfo setItemName(String itemName) {
this.itemName = itemName;
return this;
}

@JSONElement(name="quantityNew", type=BigDecimal.class)
public RemoveFromBillAfterPrintAdditionalInfo setQuantityNew(BigDecimal quantityNew) {
this.quantityNew = quantityNew;
return this;
}

@JSONElement(name="quantityOld", type=BigDecimal.class)
public RemoveFromBillAfterPrintAdditionalInfo setQuantityOld(BigDecimal quantityOld) {
this.quantityOld = quantityOld;
return this;
}


}
