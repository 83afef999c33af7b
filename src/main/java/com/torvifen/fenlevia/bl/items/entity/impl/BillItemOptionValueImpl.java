/*
 * Stores one option value attached to a bill item: its own id, the option value id, an embedded
 * OptionValue, the bill item id, a price and a percentage price. Each getter and setter pair
 * carries a matching JSONElement annotation, and setters return this so calls can be chained.
 * writeToParcel writes the six fields with writeValue in a fixed order, and CREATOR reads them
 * back in exactly that order. Adding or moving a field means changing both.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.BillItemOptionValue;
import com.torvifen.fenlevia.bl.items.entity.OptionValue;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class BillItemOptionValueImpl implements BillItemOptionValue, Parcelable {

    public static final Parcelable.Creator<BillItemOptionValue> CREATOR = new Parcelable.Creator<BillItemOptionValue>() {
        @Override
        public BillItemOptionValue createFromParcel(Parcel in) {
            BillItemOptionValueImpl instance = new BillItemOptionValueImpl();

            // Each readValue call consumes the next value written by writeToParcel. A field that
            // was null when written comes back as null.
            instance.id = (String) in.readValue((String.class.getClassLoader()));
            instance.idOptionValue = (String) in.readValue((String.class.getClassLoader()));
            // The embedded OptionValue is read with its interface's class loader. For
            // writeToParcel to succeed, the stored object must be of a type that Parcel.writeValue
            // accepts.
            instance.optionValue = (OptionValue) in.readValue((OptionValue.class.getClassLoader()));
            instance.idBillItem = (String) in.readValue((String.class.getClassLoader()));
            // BigDecimal is Serializable, so writeValue stores both amounts through Java
            // serialization and readValue restores them with their scale intact.
            instance.price = (BigDecimal) in.readValue((BigDecimal.class.getClassLoader()));
            instance.percentagePrice = (BigDecimal) in.readValue((BigDecimal.class.getClassLoader()));

            return instance;
        }

        @Override
        public BillItemOptionValue[] newArray(int size) {
            return new BillItemOptionValue[size];
        }
    };
    public String id;
    public String idOptionValue;
    public OptionValue optionValue;
    public String idBillItem;
    public BigDecimal price;
    public BigDecimal percentagePrice;

    /**
     * The no-argument constructor leaves every field null; CREATOR or the setters fill them in
     * afterwards.
     */
    public BillItemOptionValueImpl() {
    }

    @Override
    @JSONElement(name = "id", type = String.class)
    public String getId() {
        return id;
    }

    @Override
    @JSONElement(name = "id", type = String.class)
    public BillItemOptionValue setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    @JSONElement(name = "idOptionValue", type = String.class)
    public String getIdOptionValue() {
        return idOptionValue;
    }

    @Override
    @JSONElement(name = "idOptionValue", type = String.class)
    public BillItemOptionValue setIdOptionValue(String idOptionValue) {
        this.idOptionValue = idOptionValue;
        return this;
    }

    /**
     * The annotation names the concrete OptionValueImpl as its type, while the field and the
     * return type are declared as the OptionValue interface.
     */
    @Override
    @JSONElement(name = "optionValue", type = OptionValueImpl.class)
    public OptionValue getOptionValue() {
        return optionValue;
    }

    @Override
    @JSONElement(name = "optionValue", type = OptionValueImpl.class)
    public BillItemOptionValue setOptionValue(OptionValue optionValue) {
        this.optionValue = optionValue;
        return this;
    }

    @Override
    @JSONElement(name = "idBillItem", type = String.class)
    public String getIdBillItem() {
        return idBillItem;
    }

    @Override
    @JSONElement(name = "idBillItem", type = String.class)
    public BillItemOptionValue setIdBillItem(String idBillItem) {
        this.idBillItem = idBillItem;
        return this;
    }

    @Override
    @JSONElement(name = "price", type = BigDecimal.class)
    public BigDecimal getPrice() {
        return price;
    }

    @Override
    @JSONElement(name = "price", type = BigDecimal.class)
    public BillItemOptionValue setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    @Override
    @JSONElement(name = "percentagePrice", type = BigDecimal.class)
    public BigDecimal getPercentagePrice() {
        return percentagePrice;
    }

    @Override
    @JSONElement(name = "percentagePrice", type = BigDecimal.class)
    public BillItemOptionValue setPercentagePrice(BigDecimal percentagePrice) {
        this.percentagePrice = percentagePrice;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(id);
        out.writeValue(idOptionValue);
        out.writeValue(optionValue);
        out.writeValue(idBillItem);
        out.writeValue(price);
        out.writeValue(percentagePrice);
    }
}
