/*
 * Holds a per-SKU stock setting, a BigDecimal warning level, on top of the sync base state, and
 * parcels it for Android. writeToParcel writes the base state, then id, idSku and warningLevel.
 * CREATOR reads these back in the same order after the Parcel constructor has taken the base part.
 * setId is the only setter; the other fields are assigned directly.
 */
package com.torvifen.fenlevia.dal.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.DAOStockConfig;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

public class DAOStockConfigImpl extends DAOSynchronizedEntityImpl implements DAOStockConfig {

    public String id;

    public String idSku;

    public BigDecimal warningLevel;

    public DAOStockConfigImpl(Long syncId, Date date, Boolean locked) {
        super(syncId, date, locked);
    }

    public DAOStockConfigImpl() {
        super();
    }


    @Override
    public final String getId() {
        return id;
    }
    /**
     * Returns this with the concrete type, so calls can be chained. The id is stored without any
     * check, null included.
     */
    @Override
    public final DAOStockConfigImpl setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public final String getIdSku() {
        return idSku;
    }

    @Override
    public final BigDecimal getWarningLevel() {
        return warningLevel;
    }

    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.id);
        dest.writeValue(this.idSku);
        // BigDecimal goes through writeValue's serializable branch, which keeps the scale: 5.00
        // comes back as 5.00. Such a value is not equal to 5 under equals, although compareTo
        // returns 0.
        dest.writeValue(this.warningLevel);
    }

    /**
     * Consumes only the base state; idSku and warningLevel stay null until CREATOR reads them.
     */
    public DAOStockConfigImpl(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<DAOStockConfig> CREATOR = new Parcelable.Creator<DAOStockConfig>() {
        @Override
        public final DAOStockConfig createFromParcel(Parcel source) {
            // The constructor restores the base state; own fields follow in write order
            DAOStockConfigImpl impl = new DAOStockConfigImpl(source);
            impl.id = (String) source.readValue(String.class.getClassLoader());
            impl.idSku = (String) source.readValue(String.class.getClassLoader());
            impl.warningLevel = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            return impl;
        }
        @Override
        public final DAOStockConfig[] newArray(int size) { return new DAOStockConfig[size]; }
    };

}
