/*
 * Carries one last-sale entry: the SKU sold, its quantity and amount as BigDecimals, and the
 * sale's date-time. Paired @JSONElement accessors map it to JSON, with the date declared as
 * DateType.DATETIME. writeToParcel and CREATOR move the four fields through an Android Parcel in
 * declaration order.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.LastSellingResult;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class LastSellingResultImpl implements LastSellingResult {

    /**
     * Fields are public and nullable; CREATOR fills them directly rather than through the setters.
     */
    public Sku sku;
    public BigDecimal quantity;
    public BigDecimal amount;
    public Date date;

    @JSONElement(name = "sku", type = SkuImpl.class)
    public Sku getSku() {
        return sku;
    }

    @JSONElement(name = "quantity", type = BigDecimal.class)
    public BigDecimal getQuantity() {
        return quantity;
    }

    @JSONElement(name = "amount", type = BigDecimal.class)
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * date uses DateType.DATETIME on both getter and setter, as HitFilterImpl does for its dates,
     * unlike the TIMESTAMP on FidelitySalesPointImpl.lastUpdate.
     */
    @JSONElement(name = "date", type = Date.class, dateType = DateType.DATETIME)
    public Date getDate() {
        return date;
    }

    /**
     * Setters store the value as given, null included, and return this, so calls chain on the same
     * object.
     */
    @JSONElement(name = "sku", type = SkuImpl.class)
    public LastSellingResult setSku(Sku sku) {
        this.sku = sku;
        return this;
    }

    @JSONElement(name = "quantity", type = BigDecimal.class)
    public LastSellingResult setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
        return this;
    }

    @JSONElement(name = "amount", type = BigDecimal.class)
    public LastSellingResult setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    @JSONElement(name = "date", type = Date.class, dateType = DateType.DATETIME)
    public LastSellingResult setDate(Date date) {
        this.date = date;
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes sku, quantity, amount and date with writeValue, which accepts null; createFromParcel
     * must read them in this order.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.sku);
        dest.writeValue(this.quantity);
        dest.writeValue(this.amount);
        dest.writeValue(this.date);
    }

    public LastSellingResultImpl() {
    }

    public LastSellingResultImpl(int i) {
    }

    public static final Parcelable.Creator<LastSellingResult> CREATOR = new Parcelable.Creator<LastSellingResult>() {
        @SuppressWarnings("unchecked")
        public LastSellingResult createFromParcel(Parcel source) {
            // Each read is cast to its field's type in write order, so a field added to only one
            // of the two methods would shift every later value.
            LastSellingResultImpl instance = new LastSellingResultImpl();
            instance.sku = ((Sku) source.readValue((Sku.class.getClassLoader())));
            instance.quantity = ((BigDecimal) source.readValue((BigDecimal.class.getClassLoader())));
            instance.amount = ((BigDecimal) source.readValue((BigDecimal.class.getClassLoader())));
            instance.date = ((Date) source.readValue((Date.class.getClassLoader())));
            return instance;
        }

        // Returns a new array of the given size with all slots null.
        public LastSellingResult[] newArray(int size) {
            return new LastSellingResult[size];
        }
    };

}
