/*
 * Carries one row of a hit result: a SKU id, the SKU object, and three BigDecimal figures named
 * position, quantity and profit. Paired @JSONElement accessors map it to JSON, and writeToParcel
 * with CREATOR move it through Android parcels. The parcel form is the five fields in declaration
 * order, each written with writeValue and read back with a cast in that same order.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.HitResult;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class HitResultImpl implements HitResult {

    /**
     * idSku and sku are stored separately; nothing here keeps idSku equal to any id inside the sku
     * object.
     */
    public String idSku;
    public Sku sku;
    public BigDecimal position;
    public BigDecimal quantity;
    public BigDecimal profit;

    @JSONElement(name = "idSku", type = String.class)
    public String getIdSku() {
        return idSku;
    }

    /**
     * The annotation names the concrete SkuImpl while the accessors use the Sku interface; the
     * setter repeats it so both directions agree.
     */
    @JSONElement(name = "sku", type = SkuImpl.class)
    public Sku getSku() {
        return sku;
    }

    @JSONElement(name = "position", type = BigDecimal.class)
    public BigDecimal getPosition() {
        return position;
    }

    @JSONElement(name = "quantity", type = BigDecimal.class)
    public BigDecimal getQuantity() {
        return quantity;
    }

    @JSONElement(name = "profit", type = BigDecimal.class)
    public BigDecimal getProfit() {
        return profit;
    }

    /**
     * Setters assign the argument as passed, null included, and return this.
     */
    @JSONElement(name = "idSku", type = String.class)
    public HitResult setIdSku(String idSku) {
        this.idSku = idSku;
        return this;
    }

    @JSONElement(name = "sku", type = SkuImpl.class)
    public HitResult setSku(Sku sku) {
        this.sku = sku;
        return this;
    }

    @JSONElement(name = "position", type = BigDecimal.class)
    public HitResult setPosition(BigDecimal position) {
        this.position = position;
        return this;
    }

    @JSONElement(name = "quantity", type = BigDecimal.class)
    public HitResult setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
        return this;
    }

    @JSONElement(name = "profit", type = BigDecimal.class)
    public HitResult setProfit(BigDecimal profit) {
        this.profit = profit;
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value and accepts null, so unset fields round-trip as null; a new field
     * must be added at the same position here and in createFromParcel.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.idSku);
        dest.writeValue(this.sku);
        dest.writeValue(this.position);
        dest.writeValue(this.quantity);
        dest.writeValue(this.profit);
    }

    public HitResultImpl() {
    }

    public HitResultImpl(int i) {
    }

    public static final Parcelable.Creator<HitResult> CREATOR = new Parcelable.Creator<HitResult>() {
        @SuppressWarnings("unchecked")
        public HitResult createFromParcel(Parcel source) {
            // Reads idSku, sku, position, quantity and profit in the order written; a read out of
            // step would hand a value of another kind to the cast.
            HitResultImpl instance = new HitResultImpl();
            instance.idSku = ((String) source.readValue((String.class.getClassLoader())));
            instance.sku = ((Sku) source.readValue((Sku.class.getClassLoader())));
            instance.position = ((BigDecimal) source.readValue((BigDecimal.class.getClassLoader())));
            instance.quantity = ((BigDecimal) source.readValue((BigDecimal.class.getClassLoader())));
            instance.profit = ((BigDecimal) source.readValue((BigDecimal.class.getClassLoader())));
            return instance;
        }

        // Returns an array of the requested size with every slot null.
        public HitResult[] newArray(int size) {
            return new HitResult[size];
        }
    };

}
