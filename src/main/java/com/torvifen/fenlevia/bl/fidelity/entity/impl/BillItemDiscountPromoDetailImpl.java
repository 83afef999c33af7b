/*
 * Holds a bill-item discount promo detail: two BigDecimal variations, a limitType string, and
 * three string arrays named items, categories and departments. Values arrive through chained
 * setters or through JSON, where each getter and setter pair shares one JSONElement mapping. They
 * travel between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * work as a pair. The scalars go first, in the order percentageVariation, variation, limitType.
 * Each array follows as a length prefix and then its elements, in the order items, categories,
 * departments. That order, not the order the fields are declared in, is the parcel layout, so a
 * new field must be added at the same position on both sides.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.BillItemDiscountPromoDetail;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class BillItemDiscountPromoDetailImpl extends PromoDetailImpl implements BillItemDiscountPromoDetail
{

    public BillItemDiscountPromoDetailImpl()
    {
    }

    // Used by CREATOR when restoring from a Parcel
    public BillItemDiscountPromoDetailImpl(int i)
    {
        // Passes 0 to the parent's int constructor and ignores i.
        super(0);
    }

    /**
     * Declared first, but written to the parcel third, after both variations.
     */
    public String limitType;

    @JSONElement(name = "limitType", type = String.class)
    public BillItemDiscountPromoDetail setLimitType(String limitType)
    {
        this.limitType = limitType;
        return this;
    }

    @JSONElement(name = "limitType", type = String.class)
    @Override
    public String getLimitType()
    {
        return this.limitType;
    }    
    public BigDecimal percentageVariation;

    /**
     * Precision 2 here against 5 for variation. The setter and getter annotations of each pair
     * must stay identical.
     */
    @JSONElement(name = "percentageVariation", type = BigDecimal.class, precision = 2)
    public BillItemDiscountPromoDetail setPercentageVariation(BigDecimal percentageVariation)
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

    @JSONElement(name = "variation", type = BigDecimal.class, precision = 5)
    public BillItemDiscountPromoDetail setVariation(BigDecimal variation)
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

    /**
     * The setters keep the caller's array itself, not a copy. Later changes to that array show
     * through getCategories and also in what gets parcelled.
     */
    public String[] categories;

    @JSONElement(name = "categories", type = String[].class)
    public BillItemDiscountPromoDetail setCategories(String[] categories)
    {
        this.categories = categories;
        return this;
    }

    @JSONElement(name = "categories", type = String[].class)
    @Override
    public String[] getCategories()
    {
        return this.categories;
    }    

    public String[] departments;

    @JSONElement(name = "departments", type = String[].class)
    public BillItemDiscountPromoDetail setDepartments(String[] departments)
    {
        this.departments = departments;
        return this;
    }

    @JSONElement(name = "departments", type = String[].class)
    @Override
    public String[] getDepartments()
    {
        return this.departments;
    }

    public String[] items;

    @JSONElement(name = "items", type = String[].class)
    public BillItemDiscountPromoDetail setItems(String[] items)
    {
        this.items = items;
        return this;
    }

    @JSONElement(name = "items", type = String[].class)
    @Override
    public String[] getItems()
    {
        return this.items;
    }    

    /**
     * 0 tells Android the flattened form carries no file descriptors.
     */
    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // The three scalars use writeValue, so each one may be null.
        dest.writeValue(percentageVariation);
        dest.writeValue(variation);
        dest.writeValue(limitType);
        // Each array is written as its length followed by each element, and null becomes a lone
        // -1, so null and empty stay distinct. For example, items = {"A1","B2"} writes 2, "A1",
        // "B2"; an empty array writes just 0; null writes -1. Elements go through writeValue, so a
        // null entry inside an array comes back as null.
        if (items != null)
        {
            dest.writeInt(items.length);
            for (String param3 : items)
            {
                dest.writeValue(param3);
            }
        }
        else
        {
            dest.writeInt(-1);
        }
        // categories must stay second among the arrays, matching the reader.
        if (categories != null)
        {
            dest.writeInt(categories.length);
            for (String param3 : categories)
            {
                dest.writeValue(param3);
            }
        }
        else
        {
            dest.writeInt(-1);
        }
        if (departments != null)
        {
            dest.writeInt(departments.length);
            for (String param3 : departments)
            {
                dest.writeValue(param3);
            }
        }
        else
        {
            dest.writeInt(-1);
        }
    }

    public static final Parcelable.Creator<BillItemDiscountPromoDetail> CREATOR = new Parcelable.Creator()
                                                                                {
        public BillItemDiscountPromoDetail createFromParcel(Parcel in)
        {

            // The read order mirrors writeToParcel exactly: the three scalars, then items,
            // categories and departments.
            BillItemDiscountPromoDetailImpl p = new BillItemDiscountPromoDetailImpl(0);
            p.percentageVariation = (java.math.BigDecimal) in.readValue(java.math.BigDecimal.class.getClassLoader());
            p.variation = (java.math.BigDecimal) in.readValue(java.math.BigDecimal.class.getClassLoader());
            p.limitType = (String) in.readValue(String.class.getClassLoader());

            int items$size = in.readInt();
            // A negative size means the writer had null, so the field is left null. A size of 0
            // gives an empty array.
            if (items$size >= 0)
            {
                p.items = new String[items$size];
                for (int i = 0; i < items$size; i++)
                {
                    p.items[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int categories$size = in.readInt();
            if (categories$size >= 0)
            {
                p.categories = new String[categories$size];
                for (int i = 0; i < categories$size; i++)
                {
                    p.categories[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int departments$size = in.readInt();
            if (departments$size >= 0)
            {
                p.departments = new String[departments$size];
                for (int i = 0; i < departments$size; i++)
                {
                    p.departments[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            return p;
        }

        @Override
        public BillItemDiscountPromoDetail[] newArray(int i)
        {
            // Returns an array of the requested size filled with nulls, as the Creator contract
            // expects.
            return new BillItemDiscountPromoDetail[i];
        }

    };
}
