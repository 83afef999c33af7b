/*
 * Synced tax rate record with a description, a BigDecimal rate, an external id, a nature string
 * and several Boolean flags. Values arrive through chaining setters or JSON keyed by the annotated
 * names, and they move between components as a parcel. The parcel constructor reads exactly what
 * writeToParcel writes, in the same order, after the parent's sync state. The CREATOR builds
 * instances through that constructor.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Synced tax. The parcel holds the sync state first, then the fields in declaration order.
 */
public class TaxImpl extends SynchronizedEntityImpl implements Tax {

    private String mDescription;
    /**
     * BigDecimal keeps the rate as an exact decimal; writeValue stores it as a Serializable, since
     * Parcel has no dedicated BigDecimal form.
     */
    private BigDecimal mRate;
    private Boolean mLocal;
    private String mExternalId;
    /**
     * Held as a free string rather than a TaxNatureCode, so any text the source sends is kept.
     */
    private String mNature;
    private Boolean mNoFiscalPrint;
    private Boolean mNoFiscalPrintOnMixedReceipt;
    private String mAtecoCode;
    private Boolean mVentilazione;

    /**
     * Leaves every field null, and nothing here supplies defaults.
     */
    public TaxImpl() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them,
     * after the sync state that super(in) reads.
     */
    public TaxImpl(Parcel in) {
        // Runs first so the sync state the parent wrote is consumed before these fields.
        super(in);
        mDescription = (String) in.readValue(String.class.getClassLoader());
        // Rebuilt from its Serializable form, so the scale survives: 22.00 comes back as 22.00,
        // not 22.
        mRate = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mLocal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mExternalId = (String) in.readValue(String.class.getClassLoader());
        mNature = (String) in.readValue(String.class.getClassLoader());
        mNoFiscalPrint = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mNoFiscalPrintOnMixedReceipt = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mAtecoCode = (String) in.readValue(String.class.getClassLoader());
        // The last value read; a field added later goes after it here and after mVentilazione in
        // writeToParcel.
        mVentilazione = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    @JSONElement(name = "description", type = String.class)
    public String getDescription() {
        return mDescription;
    }

    @Override
    @JSONElement(name = "description", type = String.class)
    public Tax setDescription(String description) {
        mDescription = description;
        return this;
    }

    /**
     * Returns the stored BigDecimal itself; BigDecimal is immutable, so callers cannot change it
     * through this reference.
     */
    @Override
    @JSONElement(name = "rate", type = BigDecimal.class)
    public BigDecimal getRate() {
        return mRate;
    }

    @Override
    @JSONElement(name = "rate", type = BigDecimal.class)
    public Tax setRate(BigDecimal rate) {
        mRate = rate;
        return this;
    }

    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Boolean getLocal() {
        return mLocal;
    }

    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Tax setLocal(Boolean local) {
        mLocal = local;
        return this;
    }

    @Override
    @JSONElement(name = "externalId", type = String.class)
    public String getExternalId() {
        return mExternalId;
    }

    @Override
    @JSONElement(name = "externalId", type = String.class)
    public Tax setExternalId(String externalId) {
        mExternalId = externalId;
        return this;
    }

    /**
     * The nature arrives and leaves as a plain string under the key nature, with no check against
     * known codes.
     */
    @Override
    @JSONElement(name = "nature", type = String.class)
    public String getNature() {
        return mNature;
    }

    @Override
    @JSONElement(name = "nature", type = String.class)
    public Tax setNature(String nature) {
        mNature = nature;
        return this;
    }

    @Override
    @JSONElement(name = "noFiscalPrint", type = Boolean.class)
    public Boolean getNoFiscalPrint() {
        return mNoFiscalPrint;
    }

    @Override
    @JSONElement(name = "noFiscalPrint", type = Boolean.class)
    public Tax setNoFiscalPrint(Boolean noFiscalPrint) {
        mNoFiscalPrint = noFiscalPrint;
        return this;
    }

    @Override
    @JSONElement(name = "noFiscalPrintOnMixedReceipt", type = Boolean.class)
    public Boolean getNoFiscalPrintOnMixedReceipt() {
        return mNoFiscalPrintOnMixedReceipt;
    }

    @Override
    @JSONElement(name = "noFiscalPrintOnMixedReceipt", type = Boolean.class)
    public Tax setNoFiscalPrintOnMixedReceipt(Boolean noFiscalPrintOnMixedReceipt) {
        mNoFiscalPrintOnMixedReceipt = noFiscalPrintOnMixedReceipt;
        return this;
    }

    @Override
    @JSONElement(name = "atecoCode", type = String.class)
    public String getAtecoCode() {
        return mAtecoCode;
    }

    @Override
    @JSONElement(name = "atecoCode", type = String.class)
    public Tax setAtecoCode(String atecoCode) {
        mAtecoCode = atecoCode;
        return this;
    }

    @Override
    @JSONElement(name = "ventilazione", type = Boolean.class)
    public Boolean getVentilazione() {
        return mVentilazione;
    }

    @Override
    @JSONElement(name = "ventilazione", type = Boolean.class)
    public Tax setVentilazione(Boolean ventilazione) {
        mVentilazione = ventilazione;
        return this;
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's sync state must lead, since the parcel constructor hands the stream to
        // super(in) first.
        super.writeToParcel(dest, flags);
        dest.writeValue(mDescription);
        dest.writeValue(mRate);
        dest.writeValue(mLocal);
        dest.writeValue(mExternalId);
        dest.writeValue(mNature);
        dest.writeValue(mNoFiscalPrint);
        dest.writeValue(mNoFiscalPrintOnMixedReceipt);
        dest.writeValue(mAtecoCode);
        // Any change to this order must be matched in the parcel constructor, or every later field
        // is read from the wrong slot.
        dest.writeValue(mVentilazione);
    }

    /**
     * Android finds this static field by the name CREATOR; it returns the Tax interface while
     * building a TaxImpl.
     */
    public static final Parcelable.Creator<Tax> CREATOR = new Parcelable.Creator<Tax>() {
        @Override
        public Tax createFromParcel(Parcel in) {
            return new TaxImpl(in);
        }

        @Override
        public Tax[] newArray(int size) {
            return new Tax[size];
        }
    };
}
