/*
 * Holds a bill-level discount promo detail as two BigDecimal values, percentageVariation and
 * variation. They are filled through chained setters or through JSON, where each getter and setter
 * pair shares one JSONElement mapping. The object is carried between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order: percentageVariation first, then variation.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.BillDiscountPromoDetail;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class BillDiscountPromoDetailImpl extends PromoDetailImpl implements BillDiscountPromoDetail
{

    public BillDiscountPromoDetailImpl()
    {
    }

    // Used by CREATOR when restoring from a Parcel
    public BillDiscountPromoDetailImpl(int i)
    {
        super(0);
    }

    public BigDecimal percentageVariation;

    /**
     * The setter and getter repeat the same JSONElement name, type and precision, so change both
     * together. The setter returns this so calls can be chained.
     */
    @JSONElement(name = "percentageVariation", type = BigDecimal.class, precision = 2)
    public BillDiscountPromoDetail setPercentageVariation(BigDecimal percentageVariation)
    {
        this.percentageVariation = percentageVariation;
        return this;
    }

    @JSONElement(name = "percentageVariation", type = BigDecimal.class, precision = 2)
    @Override
    public BigDecimal getPercentageVariation()
    {
        return this.percentageVariation;
    }

    public BigDecimal variation;

    /**
     * The precision here is 5, unlike the 2 used for percentageVariation. Keep this pair's two
     * annotations matching each other.
     */
    @JSONElement(name = "variation", type = BigDecimal.class, precision = 5)
    public BillDiscountPromoDetail setVariation(BigDecimal variation)
    {
        this.variation = variation;
        return this;
    }

    @JSONElement(name = "variation", type = BigDecimal.class, precision = 5)
    @Override
    public BigDecimal getVariation()
    {
        return this.variation;
    }    

    @Override
    public final int describeContents()
    {
        return 0;
    }

    /**
     * Only this class's two fields are written. writeValue tags each value with its type, so a
     * null field comes back as null.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(percentageVariation);
        dest.writeValue(variation);

    }

    public static final Parcelable.Creator<BillDiscountPromoDetail> CREATOR = new Parcelable.Creator()
                                                                                 {
        public BillDiscountPromoDetail createFromParcel(Parcel in)
        {
            // The fields are read back in the order writeToParcel wrote them. Both are BigDecimal,
            // so swapping these two reads would raise no error and would silently exchange the
            // values.
            BillDiscountPromoDetailImpl p = new BillDiscountPromoDetailImpl(0);
            p.percentageVariation = (java.math.BigDecimal) in.readValue(java.math.BigDecimal.class.getClassLoader());
            p.variation = (java.math.BigDecimal) in.readValue(java.math.BigDecimal.class.getClassLoader());

            return p;
        }

        @Override
        public BillDiscountPromoDetail[] newArray(int i)
        {
            return new BillDiscountPromoDetail[i];
        }

    };
}
