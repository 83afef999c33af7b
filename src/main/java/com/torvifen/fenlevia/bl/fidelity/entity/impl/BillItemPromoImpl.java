/*
 * Records one promo applied to a bill item. It holds its own id, the promo id, the bill-item id, a
 * BigDecimal variation, and two nested objects: a BillPromo and an AppCommunication. The setters
 * return this so calls can be chained. The JSONElement annotations on the two nested fields name
 * the concrete classes BillPromoImpl and AppCommunicationImpl, while the fields themselves are
 * typed by interface. Parcelling writes all six fields with writeValue in declaration order, and
 * CREATOR reads them back in that same order.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.AppCommunication;
import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromo;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class BillItemPromoImpl implements BillItemPromo
{

    public BillItemPromoImpl()
    {
    }

    // Used by CREATOR when restoring from a Parcel
    public BillItemPromoImpl(int i)
    {
    }

    /**
     * The three id fields are plain Strings, and any of them may be null both in JSON and in the
     * parcel.
     */
    public String id;

    @JSONElement(name = "id", type = String.class)
    @Override
    public BillItemPromo setId(String id)
    {
        this.id = id;
        return this;
    }

    @JSONElement(name = "id", type = String.class)
    @Override
    public String getId()
    {
        return this.id;
    }    

    public String idPromo;

    @JSONElement(name = "idPromo", type = String.class)
    @Override
    public BillItemPromo setIdPromo(String idPromo)
    {
        this.idPromo = idPromo;
        return this;
    }

    @JSONElement(name = "idPromo", type = String.class)
    @Override
    public String getIdPromo()
    {
        return this.idPromo;
    }

    public String idBillItem;

    @JSONElement(name = "idBillItem", type = String.class)
    @Override
    public BillItemPromo setIdBillItem(String idBillItem)
    {
        this.idBillItem = idBillItem;
        return this;
    }

    @JSONElement(name = "idBillItem", type = String.class)
    @Override
    public String getIdBillItem()
    {
        return this.idBillItem;
    }

    public BigDecimal variation;

    /**
     * Precision 5, the same as the variation fields in the discount detail classes. The getter
     * repeats it.
     */
    @JSONElement(name = "variation", type = BigDecimal.class, precision = 5)
    @Override
    public BillItemPromo setVariation(BigDecimal variation)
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
     * Stored as given, so the caller and this object share the same BillPromo instance.
     */
    public BillPromo billPromo;

    /**
     * The setter and getter both name BillPromoImpl as the JSON type. Keep the two annotations
     * identical.
     */
    @JSONElement(name = "billPromo", type = BillPromoImpl.class)
    @Override
    public BillItemPromo setBillPromo(BillPromo billPromo)
    {
        this.billPromo = billPromo;
        return this;
    }

    @JSONElement(name = "billPromo", type = BillPromoImpl.class)
    @Override
    public BillPromo getBillPromo()
    {
        return this.billPromo;
    }

    public AppCommunication appCommunication;

    /**
     * As with billPromo, the JSON type is the concrete AppCommunicationImpl, declared on both
     * accessors.
     */
    @JSONElement(name = "appCommunication", type = AppCommunicationImpl.class)
    @Override
    public BillItemPromo setAppCommunication(AppCommunication appCommunication)
    {
        this.appCommunication = appCommunication;
        return this;
    }

    @JSONElement(name = "appCommunication", type = AppCommunicationImpl.class)
    @Override
    public AppCommunication getAppCommunication()
    {
        return this.appCommunication;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    /**
     * The nested objects go through writeValue like the scalars. writeValue throws at runtime for
     * a value whose class it cannot write, and a null is written as null.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(id);
        dest.writeValue(idPromo);
        dest.writeValue(idBillItem);
        dest.writeValue(variation);
        dest.writeValue(billPromo);
        dest.writeValue(appCommunication);
    }

    public static final Parcelable.Creator<BillItemPromo> CREATOR = new Parcelable.Creator()
                                                                       {
        public BillItemPromo createFromParcel(Parcel in)
        {
            // Reads follow the write order. Each readValue takes the class loader of the declared
            // type, which it uses to resolve Parcelable or Serializable classes found in the data.
            BillItemPromoImpl p = new BillItemPromoImpl(0);

            p.id = (String) in.readValue(String.class.getClassLoader());
            p.idPromo = (String) in.readValue(String.class.getClassLoader());
            p.idBillItem = (String) in.readValue(String.class.getClassLoader());
            p.variation = (java.math.BigDecimal) in.readValue(java.math.BigDecimal.class.getClassLoader());
            // The cast is to the interface; the concrete class comes from whatever was written,
            // not from BillPromoImpl.
            p.billPromo = (BillPromo) in.readValue(BillPromo.class.getClassLoader());
            p.appCommunication = (AppCommunication) in.readValue(AppCommunication.class.getClassLoader());

            return p;
        }

        @Override
        public BillItemPromo[] newArray(int i)
        {
            // The new array holds nulls until the caller fills it.
            return new BillItemPromo[i];
        }

    };
}
