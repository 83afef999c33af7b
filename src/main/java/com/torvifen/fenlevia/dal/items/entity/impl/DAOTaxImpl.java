/*
 * Describes a tax entry on top of the sync base state: a BigDecimal rate, a description, a nature,
 * an atecoCode, an externalId and several Boolean flags. It moves this entry across Android
 * Parcels. writeToParcel writes the base state, then ten own values, and CREATOR reads them back
 * in that order after the Parcel constructor has taken the base part. The constructors handle only
 * the base state, so the own values are set by assigning the public fields.
 */
package com.torvifen.fenlevia.dal.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.DAOTax;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

public class DAOTaxImpl extends DAOSynchronizedEntityImpl implements DAOTax {

    public String id;

    public String description;

    public BigDecimal rate;

    public Boolean local;

    public String externalId;

    public String nature;

    /**
     * The flags are boxed and may be null. Unboxing a null flag in a condition throws
     * NullPointerException, whereas Boolean.TRUE.equals treats it as false.
     */
    public Boolean noFiscalPrint;

    public Boolean noFiscalPrintOnMixedReceipt;

    public String atecoCode;

    public Boolean ventilazione;

    /**
     * Passes on only the sync state; the rate, the flags and the text fields start null.
     */
    public DAOTaxImpl(Long syncId, Date date, Boolean locked) {
        super(syncId, date, locked);
    }

    public DAOTaxImpl() {
        super();
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final BigDecimal getRate() {
        return rate;
    }

    @Override
    public final Boolean getLocal() {
        return local;
    }

    @Override
    public final String getExternalId() {
        return externalId;
    }

    @Override
    public final String getNature() {
        return nature;
    }

    @Override
    public final Boolean getNoFiscalPrint() {
        return noFiscalPrint;
    }

    @Override
    public final Boolean getNoFiscalPrintOnMixedReceipt() {
        return noFiscalPrintOnMixedReceipt;
    }

    @Override
    public final String getAtecoCode() {
        return atecoCode;
    }

    @Override
    public final Boolean getVentilazione() {
        return ventilazione;
    }

    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Readers cast each slot by its position. Reordering on one side throws ClassCastException
        // where the types differ, or silently swaps Strings such as description and nature where
        // they don't.
        dest.writeValue(this.id);
        dest.writeValue(this.description);
        dest.writeValue(this.rate);
        dest.writeValue(this.local);
        dest.writeValue(this.externalId);
        dest.writeValue(this.nature);
        dest.writeValue(this.noFiscalPrint);
        dest.writeValue(this.noFiscalPrintOnMixedReceipt);
        dest.writeValue(this.atecoCode);
        dest.writeValue(this.ventilazione);
    }

    /**
     * Reads only the base state; the own fields are left to CREATOR.
     */
    public DAOTaxImpl(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<DAOTax> CREATOR = new Parcelable.Creator<DAOTax>() {
        @Override
        public final DAOTax createFromParcel(Parcel source) {
            // The constructor restores the base state; own fields follow in write order
            DAOTaxImpl impl = new DAOTaxImpl(source);
            impl.id = (String) source.readValue(String.class.getClassLoader());
            impl.description = (String) source.readValue(String.class.getClassLoader());
            impl.rate = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            impl.local = (Boolean) source.readValue(Boolean.class.getClassLoader());
            impl.externalId = (String) source.readValue(String.class.getClassLoader());
            impl.nature = (String) source.readValue(String.class.getClassLoader());
            impl.noFiscalPrint = (Boolean) source.readValue(Boolean.class.getClassLoader());
            impl.noFiscalPrintOnMixedReceipt = (Boolean) source.readValue(Boolean.class.getClassLoader());
            impl.atecoCode = (String) source.readValue(String.class.getClassLoader());
            // ventilazione is the last value read. Anything added later has to be appended after
            // it both here and in writeToParcel.
            impl.ventilazione = (Boolean) source.readValue(Boolean.class.getClassLoader());
            return impl;
        }
        @Override
        public final DAOTax[] newArray(int size) { return new DAOTax[size]; }
    };

}
