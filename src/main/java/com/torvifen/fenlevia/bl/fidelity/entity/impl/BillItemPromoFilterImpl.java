/*
 * Filters bill-item promos by three optional string-array criteria: idPromo, id and idBillItem.
 * They are set through chained setters or through JSON, and the filter is passed between Android
 * components as a Parcelable. Each array is parcelled as its length, or -1 for null, followed by
 * its elements. writeToParcel emits the arrays in the order id, idBillItem, idPromo, and
 * createFromParcel reads them in that same order, which differs from the declaration order. A null
 * array stays null across the parcel, and an empty one stays empty.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromoFilter;

import org.daltelin.framework.serialization.JSONElement;

public class BillItemPromoFilterImpl implements BillItemPromoFilter
{

    public BillItemPromoFilterImpl()
    {
    }

    // Used by CREATOR when restoring from a Parcel
    public BillItemPromoFilterImpl(int i)
    {
    }

    /**
     * The setters store the caller's array reference as given, so later edits to it are visible
     * through the getter.
     */
    public String[] idPromo;

    /**
     * The setter and getter carry the same JSONElement name and type; keep them in step.
     */
    @JSONElement(name = "idPromo", type = String[].class)
    public BillItemPromoFilter setIdPromo(String[] idPromo)
    {
        this.idPromo = idPromo;
        return this;
    }

    @JSONElement(name = "idPromo", type = String[].class)
    @Override
    public String[] getIdPromo()
    {
        return this.idPromo;
    }    
    public String[] id;

    @JSONElement(name = "id", type = String[].class)
    public BillItemPromoFilter setId(String[] id)
    {
        this.id = id;
        return this;
    }

    @JSONElement(name = "id", type = String[].class)
    @Override
    public String[] getId()
    {
        return this.id;
    }    

    public String[] idBillItem;

    @JSONElement(name = "idBillItem", type = String[].class)
    @Override
    public BillItemPromoFilter setIdBillItem(String[] idBillItem)
    {
        this.idBillItem = idBillItem;
        return this;
    }

    @JSONElement(name = "idBillItem", type = String[].class)
    @Override
    public String[] getIdBillItem()
    {
        return this.idBillItem;
    }

    @Override
    public final int describeContents()
    {
        // 0 means no file descriptors are included in the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // For example, id = {"x"} writes 1 then "x". id = null writes -1 and nothing else, so the
        // reader moves straight on to idBillItem.
        if (id != null)
        {
            dest.writeInt(id.length);
            for (String param3 : id)
            {
                dest.writeValue(param3);
            }
        }
        else
        {
            dest.writeInt(-1);
        }
        if (idBillItem != null)
        {
            dest.writeInt(idBillItem.length);
            for (String param3 : idBillItem)
            {
                dest.writeValue(param3);
            }
        }
        else
        {
            dest.writeInt(-1);
        }
        // idPromo is written last although it is declared first.
        if (idPromo != null)
        {
            dest.writeInt(idPromo.length);
            for (String param3 : idPromo)
            {
                dest.writeValue(param3);
            }
        }
        else
        {
            dest.writeInt(-1);
        }
    }

    public static final Parcelable.Creator<BillItemPromoFilter> CREATOR = new Parcelable.Creator()
                                                                             {
        public BillItemPromoFilter createFromParcel(Parcel in)
        {
            // Every array field starts null. Each block below replaces one only when its size
            // prefix is 0 or more.
            BillItemPromoFilterImpl p = new BillItemPromoFilterImpl(0);

            int id$size = in.readInt();
            if (id$size >= 0)
            {
                p.id = new String[id$size];
                for (int i = 0; i < id$size; i++)
                {
                    p.id[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            // idBillItem is read second, matching writeToParcel. Reading idPromo here instead
            // would swap the two lists without any error.
            int idBillItem$size = in.readInt();
            if (idBillItem$size >= 0)
            {
                p.idBillItem = new String[idBillItem$size];
                for (int i = 0; i < idBillItem$size; i++)
                {
                    p.idBillItem[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            int idPromo$size = in.readInt();
            if (idPromo$size >= 0)
            {
                p.idPromo = new String[idPromo$size];
                for (int i = 0; i < idPromo$size; i++)
                {
                    p.idPromo[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            return p;
        }

        @Override
        public BillItemPromoFilter[] newArray(int i)
        {
            // The new array holds nulls until the caller fills it.
            return new BillItemPromoFilter[i];
        }

    };
}
