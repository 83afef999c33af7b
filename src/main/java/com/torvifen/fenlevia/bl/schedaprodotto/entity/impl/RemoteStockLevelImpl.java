/*
 * Pairs a sales point with its stock level as a BigDecimal, using SalesPointImpl as the concrete
 * type for JSON, and parcels the two as values in a fixed order.
 */
package com.torvifen.fenlevia.bl.schedaprodotto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.schedaprodotto.entity.RemoteStockLevel;
import com.torvifen.fenlevia.bl.service.entity.SalesPoint;
import com.torvifen.fenlevia.bl.service.entity.impl.SalesPointImpl;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class RemoteStockLevelImpl implements RemoteStockLevel
{

    public SalesPoint salesPoint;
    public BigDecimal stockLevel;

    @JSONElement(name = "salesPoint", type = SalesPointImpl.class)
    public SalesPoint getSalesPoint()
    {
        return this.salesPoint;
    }

    @JSONElement(name = "stockLevel", type = BigDecimal.class)
    public BigDecimal getStockLevel()
    {
        return this.stockLevel;
    }

    @JSONElement(name = "salesPoint", type = SalesPointImpl.class)
    public RemoteStockLevel setSalesPoint(SalesPoint salesPoint)
    {
        this.salesPoint = salesPoint;
        return this;
    }

    @JSONElement(name = "stockLevel", type = BigDecimal.class)
    public RemoteStockLevel setStockLevel(BigDecimal stockLevel)
    {
        this.stockLevel = stockLevel;
        return this;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.salesPoint);
        // BigDecimal has no dedicated Parcel type, so writeValue stores it through Java
        // serialization; createFromParcel reads the sales point first, then this value.
        dest.writeValue(this.stockLevel);
    }

    public static final Parcelable.Creator<RemoteStockLevel> CREATOR = new Parcelable.Creator<RemoteStockLevel>() {
        public RemoteStockLevel createFromParcel(Parcel in) {
            // Fields are assigned directly because they are public; values written as null read
            // back as null.
            RemoteStockLevelImpl res = new RemoteStockLevelImpl();

            res.salesPoint = ((SalesPoint) in.readValue(SalesPoint.class.getClassLoader()));
            res.stockLevel = ((BigDecimal) in.readValue(BigDecimal.class.getClassLoader()));

            return res;
        }

        public RemoteStockLevel[] newArray(int size) {
            return new RemoteStockLevel[size];
        }
    };

}
