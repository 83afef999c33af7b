/*
 * Holds a supplier's code for one SKU: the SKU and supplier identifiers, the code string, optional
 * loaded Supplier and Sku objects and a local flag, on top of the synchronized-entity fields of
 * its superclass. Parcel transport writes the superclass data first and then these six fields. The
 * Parcel constructor, reached through CREATOR, reads them back in the same order. JSONElement
 * annotations pair each getter with its setter under one JSON name, and the setters return this
 * for chaining.
 */
package com.torvifen.fenlevia.app.bl.supplier.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.bl.supplier.entity.SkuSupplierCode;
import com.torvifen.fenlevia.app.bl.supplier.entity.Supplier;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Implementation of {@link SkuSupplierCode}
 */
public class SkuSupplierCodeImpl extends SynchronizedEntityImpl implements SkuSupplierCode {


    /**
     * Kept apart from mSku: setting one leaves the other unchanged, since no code here keeps them
     * in step.
     */
    private String mIdSku;
    private String mIdSupplier;
    private String mCode;
    private Supplier mSupplier;
    private Sku mSku;
    private Boolean mLocal;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first to match super(in) at the start of the Parcel constructor,
        // and the six values after it must keep this order on both sides.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.mIdSku);
        dest.writeValue(this.mIdSupplier);
        // writeValue tags each value with its type, so a null code is written and read back as
        // null.
        dest.writeValue(this.mCode);
        dest.writeValue(this.mSupplier);
        dest.writeValue(this.mSku);
        dest.writeValue(this.mLocal);
    }



    /** Constructor */
    public SkuSupplierCodeImpl(String idSku, String idSupplier, String code, Supplier supplier, Sku sku, Boolean local, Long id, Date lastUpdate, Boolean removed, Long clock, String idOwner) {
        super(id, lastUpdate, removed, clock, idOwner);
        this.mIdSku = idSku;
        this.mIdSupplier = idSupplier;
        this.mCode = code;
        this.mSupplier = supplier;
        this.mSku = sku;
        this.mLocal = local;
    }

    /** Constructor */
    public SkuSupplierCodeImpl() {
        // Own fields stay null, mLocal included, until a setter or the full constructor fills
        // them.
        super();

    }

    /** Parcel constructor */
    public SkuSupplierCodeImpl(Parcel in) {
        super(in);
        // Same order as writeToParcel; readValue uses each class loader to resolve the class of a
        // nested object such as the Supplier or Sku.
        this.mIdSku = (String) in.readValue(String.class.getClassLoader());
        this.mIdSupplier = (String) in.readValue(String.class.getClassLoader());
        this.mCode = (String) in.readValue(String.class.getClassLoader());
        this.mSupplier = (Supplier) in.readValue(Supplier.class.getClassLoader());
        this.mSku = (Sku) in.readValue(Sku.class.getClassLoader());
        this.mLocal = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /** Creator */
    public static final Parcelable.Creator<SkuSupplierCode> CREATOR = new Parcelable.Creator<SkuSupplierCode>() {
        @Override
        public SkuSupplierCode createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the superclass reads its part before the
            // fields of this class.
            return new SkuSupplierCodeImpl(source);
        }

        @Override
        public SkuSupplierCode[] newArray(int size) {
            return new SkuSupplierCode[size];
        }
    };



    @Override
    @JSONElement(name = "idSku", type = String.class)
    public String getIdSku() {
        return this.mIdSku;
    }

    @Override
    @JSONElement(name = "idSupplier", type = String.class)
    public String getIdSupplier() {
        return this.mIdSupplier;
    }

    @Override
    @JSONElement(name = "code", type = String.class)
    public String getCode() {
        return this.mCode;
    }

    @Override
    @JSONElement(name = "supplier", type = SupplierImpl.class)
    public Supplier getSupplier() {
        return this.mSupplier;
    }

    /**
     * The JSON type names SkuImpl, the concrete class, while the method deals in the Sku
     * interface; setSku carries the same pair.
     */
    @Override
    @JSONElement(name = "sku", type = SkuImpl.class)
    public Sku getSku() {
        return this.mSku;
    }


    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Boolean getLocal() {
        return this.mLocal;
    }

    @Override
    @JSONElement(name = "idSku", type = String.class)
    public SkuSupplierCode setIdSku(String value) {
        this.mIdSku = value;
        return this;
    }

    @Override
    @JSONElement(name = "idSupplier", type = String.class)
    public SkuSupplierCode setIdSupplier(String value) {
        this.mIdSupplier = value;
        return this;
    }

    @Override
    @JSONElement(name = "code", type = String.class)
    public SkuSupplierCode setCode(String value) {
        this.mCode = value;
        return this;
    }

    @Override
    @JSONElement(name = "supplier", type = SupplierImpl.class)
    public SkuSupplierCode setSupplier(Supplier value) {
        this.mSupplier = value;
        return this;
    }

    @Override
    @JSONElement(name = "sku", type = SkuImpl.class)
    public SkuSupplierCode setSku(Sku value) {
        this.mSku = value;
        return this;
    }


    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public SkuSupplierCode setLocal(Boolean value) {
        this.mLocal = value;
        return this;
    }
}
