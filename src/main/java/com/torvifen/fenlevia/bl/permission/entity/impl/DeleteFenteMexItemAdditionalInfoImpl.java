/*
 * Carries six string identifiers and names plus a BigDecimal quantity, and moves them across
 * Android Parcels and through JSON accessors. writeToParcel writes the seven fields with
 * writeValue, and the CREATOR reads them back in the same sequence into a fresh instance,
 * assigning the public fields directly. Each getter and its setter share one JSONElement key and
 * type, and the setters return this for chaining. Nothing here checks the values, and any field
 * may be null.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.DeleteFenteMexItemAdditionalInfo;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class DeleteFenteMexItemAdditionalInfoImpl implements DeleteFenteMexItemAdditionalInfo {

    /* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
      // Zero flags no special contents, since none of the seven fields holds a file descriptor.
      return 0;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is quantity, idCategory, idFenteMex, itemName, description, idItem,
        // idFenteMexItem. The CREATOR depends on this exact sequence. Adding or moving a field
        // means changing both sides in step.
        dest.writeValue(this.quantity);
        dest.writeValue(this.idCategory);
        dest.writeValue(this.idFenteMex);
        dest.writeValue(this.itemName);
        dest.writeValue(this.description);
        dest.writeValue(this.idItem);
        dest.writeValue(this.idFenteMexItem);
    }

    /**
     * The name CREATOR and its public static final modifiers are what Android looks for when it
     * rebuilds a Parcelable, so they must stay unchanged.
     */
    public static final Parcelable.Creator<DeleteFenteMexItemAdditionalInfo> CREATOR = new Parcelable.Creator<DeleteFenteMexItemAdditionalInfo>() {
        @Override
        public DeleteFenteMexItemAdditionalInfo createFromParcel(Parcel source) {
            DeleteFenteMexItemAdditionalInfoImpl instance = new DeleteFenteMexItemAdditionalInfoImpl();
            // BigDecimal is not one of Parcel's built-in value types, so writeValue stores it
            // through Java serialization and readValue deserializes it here. Quantity is the only
            // non-String slot. If a String ever landed in slot one, this cast would throw
            // ClassCastException, whereas a slip among the six string slots would pass and swap
            // values.
            instance.quantity = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            instance.idCategory = (String) source.readValue(String.class.getClassLoader());
            instance.idFenteMex = (String) source.readValue(String.class.getClassLoader());
            instance.itemName = (String) source.readValue(String.class.getClassLoader());
            instance.description = (String) source.readValue(String.class.getClassLoader());
            instance.idItem = (String) source.readValue(String.class.getClassLoader());
            // This is the seventh and last read. Reading one value fewer or one more would shift
            // the position for whatever the caller reads next from the same Parcel.
            instance.idFenteMexItem = (String) source.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public DeleteFenteMexItemAdditionalInfo[] newArray(int size) {
            // Used when a Parcel rebuilds an array of these objects. Every slot of the returned
            // array starts as null until it is filled.
            return new DeleteFenteMexItemAdditionalInfo[size];
        }
    };

	/**
	 * All fields default to null. An instance built with the no-argument constructor and no setter
	 * calls writes seven null slots, and the CREATOR restores seven nulls.
	 */
	public String description;

    public String idCategory;

    public String idItem;

    public String idFenteMex;

    public String idFenteMexItem;

    public String itemName;

    /**
     * BigDecimal keeps a decimal quantity such as 1.5 exact. Compare with compareTo, because
     * equals treats 1.5 and 1.50 as different.
     */
    public BigDecimal quantity;

    /**
     * @return description
     */
    @JSONElement(name = "description", type = String.class)
    public String getDescription() {
        return this.description;
    }

    /**
     * @return idCategory
     */
    @JSONElement(name = "idCategory", type = String.class)
    public String getIdCategory() {
        return this.idCategory;
    }

    /**
     * @return idItem
     */
    @JSONElement(name = "idItem", type = String.class)
    public String getIdItem() {
        return this.idItem;
    }

    /**
     * @return idFenteMex
     */
    @JSONElement(name = "idFenteMex", type = String.class)
    public String getIdFenteMex() {
        return this.idFenteMex;
    }

    /**
     * @return idFenteMexItem
     */
    @JSONElement(name = "idFenteMexItem", type = String.class)
    public String getIdFenteMexItem() {
        return this.idFenteMexItem;
    }

    /**
     * @return itemName
     */
    @JSONElement(name = "itemName", type = String.class)
    public String getItemName() {
        return this.itemName;
    }

    /**
     * @return quantity
     */
    @JSONElement(name = "quantity", type = BigDecimal.class)
    public BigDecimal getQuantity() {
        // Returns the stored reference, which may be null if it was never set or if it was
        // parcelled as null.
        return this.quantity;
    }

    /**
     * @param description description
     */
    @JSONElement(name = "description", type = String.class)
    public DeleteFenteMexItemAdditionalInfo setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * @param idCategory idCategory
     */
    @JSONElement(name = "idCategory", type = String.class)
    public DeleteFenteMexItemAdditionalInfo setIdCategory(String idCategory) {
        this.idCategory = idCategory;
        return this;
    }

    /**
     * @param idItem idItem
     */
    @JSONElement(name = "idItem", type = String.class)
    public DeleteFenteMexItemAdditionalInfo setIdItem(String idItem) {
        this.idItem = idItem;
        return this;
    }

    /**
     * @param idFenteMex idFenteMex
     */
    @JSONElement(name = "idFenteMex", type = String.class)
    public DeleteFenteMexItemAdditionalInfo setIdFenteMex(String idFenteMex) {
        this.idFenteMex = idFenteMex;
        return this;
    }

    /**
     * @param idFenteMexItem idFenteMexItem
     */
    @JSONElement(name = "idFenteMexItem", type = String.class)
    public DeleteFenteMexItemAdditionalInfo setIdFenteMexItem(String idFenteMexItem) {
        this.idFenteMexItem = idFenteMexItem;
        return this;
    }

    /**
     * @param itemName itemName
     */
    @JSONElement(name = "itemName", type = String.class)
    public DeleteFenteMexItemAdditionalInfo setItemName(String itemName) {
        this.itemName = itemName;
        return this;
    }

    /**
     * @param quantity quantity
     */
    @JSONElement(name = "quantity", type = BigDecimal.class)
    public DeleteFenteMexItemAdditionalInfo setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
        // Stores the value as given, null included. No scale, sign or range is checked.
        return this;
    }

}
