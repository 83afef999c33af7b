/*
 * Extends the StockStatusImpl quantities and sync metadata with three more fields: a SKU id,
 * rsOutgoingQuantity and a warning level. These are exposed to JSON through JSONElement
 * annotations. In Parcel form the superclass writes its fields first and these three follow, and
 * the Parcel constructor reads them back in the same order. ComandiSkuImpl uses this class as the
 * concrete type for its stock status.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.impl.StockStatusImpl;
import com.torvifen.fenlevia.bl.risto.entity.ComandiStockStatus;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class ComandiStockStatusImpl extends StockStatusImpl implements ComandiStockStatus {

    private String mIdSku;
    private BigDecimal mRsOutgoingQuantity;
    private BigDecimal mWarningLevel;

    /**
     * Leaves the three fields added here null. Whatever the StockStatusImpl no-argument
     * constructor does still applies.
     */
    public ComandiStockStatusImpl() {
    }

    public ComandiStockStatusImpl(String idSku, BigDecimal rsOutgoingQuantity, BigDecimal warningLevel, BigDecimal availableQuantity, BigDecimal reservedQuantity, BigDecimal incomingQuantity, BigDecimal outgoingQuantity, BigDecimal minimumQuantity, BigDecimal maximumQuantity, BigDecimal orderQuantity, Long version, Date lastUpdate, Boolean deleted, Long serverId, String remoteId) {
        // Hands the quantities and the version, lastUpdate, deleted, serverId and remoteId values
        // to StockStatusImpl. Only idSku, rsOutgoingQuantity and warningLevel are stored in this
        // class.
        super(availableQuantity, reservedQuantity, incomingQuantity, outgoingQuantity, minimumQuantity, maximumQuantity, orderQuantity, version, lastUpdate, deleted, serverId, remoteId);
        mIdSku = idSku;
        mRsOutgoingQuantity = rsOutgoingQuantity;
        mWarningLevel = warningLevel;
    }

    @JSONElement(name = "idSku", type = String.class)
    @Override
    public String getIdSku() {
        return mIdSku;
    }

    @JSONElement(name = "rsOutgoingQuantity", type = BigDecimal.class)
    @Override
    public BigDecimal getRsOutgoingQuantity() {
        return mRsOutgoingQuantity;
    }

    @JSONElement(name = "warningLevel", type = BigDecimal.class)
    @Override
    public BigDecimal getWarningLevel() {
        return mWarningLevel;
    }

    @JSONElement(name = "idSku", type = String.class)
    @Override
    public ComandiStockStatus setIdSku(String idSku) {
        mIdSku = idSku;
        return this;
    }

    @JSONElement(name = "rsOutgoingQuantity", type = BigDecimal.class)
    @Override
    public ComandiStockStatus setRsOutgoingQuantity(BigDecimal rsOutgoingQuantity) {
        mRsOutgoingQuantity = rsOutgoingQuantity;
        return this;
    }

    @JSONElement(name = "warningLevel", type = BigDecimal.class)
    @Override
    public ComandiStockStatus setWarningLevel(BigDecimal warningLevel) {
        mWarningLevel = warningLevel;
        return this;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field here needs special Parcel handling such as a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The superclass fields must come first, because the Parcel constructor calls
        // super(parcel) before it reads the three fields below. Swapping the order would hand the
        // superclass the wrong values.
        super.writeToParcel(parcel, i);
        parcel.writeValue(mIdSku);
        // BigDecimal has no dedicated Parcel type, so writeValue falls back to Java serialization
        // for these two values, and a null is still written as null.
        parcel.writeValue(mRsOutgoingQuantity);
        parcel.writeValue(mWarningLevel);
    }

    public ComandiStockStatusImpl(Parcel parcel) {
        // Lets StockStatusImpl consume its own fields first, which leaves the Parcel positioned at
        // idSku.
        super(parcel);
        mIdSku = (String) parcel.readValue(String.class.getClassLoader());
        mRsOutgoingQuantity = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
        mWarningLevel = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
    }

    /**
     * Declared with the ComandiStockStatus interface type, so the Parcel machinery hands back the
     * interface while building this concrete class.
     */
    public static final Parcelable.Creator<ComandiStockStatus> CREATOR = new Parcelable.Creator<ComandiStockStatus>() {
        @Override
        public ComandiStockStatus createFromParcel(Parcel parcel) {
            return new ComandiStockStatusImpl(parcel);
        }
        @Override
        public ComandiStockStatus[] newArray(int i) {
            return new ComandiStockStatus[i];
        }
    };

}
