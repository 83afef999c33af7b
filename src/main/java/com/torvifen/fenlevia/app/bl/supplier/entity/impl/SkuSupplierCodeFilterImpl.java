/*
 * Carries the criteria of a lookup on SKU supplier codes: four arrays of strings for id, SKU id,
 * supplier id and code, then sync settings held as nullable Long and Boolean values. Fields are
 * public and also reachable through chaining getters and setters annotated for JSON. writeToParcel
 * writes each array as a length followed by its elements, with -1 for a null array, and then the
 * six scalar values. CREATOR rebuilds an instance by reading the same sequence into a fresh
 * object's fields, so both sides must keep one order.
 */
package com.torvifen.fenlevia.app.bl.supplier.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.bl.supplier.entity.SkuSupplierCodeFilter;

import org.daltelin.framework.serialization.JSONElement;

public class SkuSupplierCodeFilterImpl implements SkuSupplierCodeFilter {

    /**
     * A null array and an empty array stay distinct in the parcel: null is written as length -1
     * and read back as null, while empty is written as length 0 and read back as a new empty
     * array.
     */
    public String[] id;
    public String[] idSku;
    public String[] idSupplier;
    public String[] code;


    // Sync Filter

    public Long clock;
    /**
     * Boxed types let every sync setting stay unset; writeValue and readValue carry a null through
     * the parcel unchanged.
     */
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;
    public Boolean live;
    public Boolean local;
    

    /** Default Constructor */
    public SkuSupplierCodeFilterImpl() {
        super();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Example: id = {"a", null} writes 2, then "a", then a null marker; CREATOR reads 2, makes
        // a two-slot array and fills slot 1 with null.
        if (this.id != null) {
            dest.writeInt(this.id.length);
            for (String id : this.id) {
                dest.writeValue(id);
            }
        } else {
            // -1 stands for a null array; CREATOR checks length >= 0 and, on -1, reads no elements
            // and leaves the field null.
            dest.writeInt(-1);
        }
        if (this.idSku != null) {
            dest.writeInt(this.idSku.length);
            for (String idSku : this.idSku) {
                dest.writeValue(idSku);
            }
        } else {
            dest.writeInt(-1);
        }
        if (this.idSupplier != null) {
            dest.writeInt(this.idSupplier.length);
            for (String idSupplier : this.idSupplier) {
                dest.writeValue(idSupplier);
            }
        } else {
            dest.writeInt(-1);
        }
        if (this.code != null) {
            dest.writeInt(this.code.length);
            for (String code : this.code) {
                dest.writeValue(code);
            }
        } else {
            dest.writeInt(-1);
        }
        // These six values follow the four arrays in the order CREATOR reads them, so adding a
        // field means writing it here and reading it at the matching point there.
        dest.writeValue(this.clock);
        dest.writeValue(this.clockFrom);
        dest.writeValue(this.clockTo);
        dest.writeValue(this.zeroClock);
        dest.writeValue(this.live);
        dest.writeValue(this.local);
    }


    /** Creator */
    public static final Parcelable.Creator<SkuSupplierCodeFilter> CREATOR = new Parcelable.Creator<SkuSupplierCodeFilter>() {
        @Override
        public SkuSupplierCodeFilter createFromParcel(Parcel source) {
            // Builds through the default constructor and assigns the public fields directly
            // instead of using a Parcel constructor, so the read order here is the only link to
            // writeToParcel.
            SkuSupplierCodeFilterImpl instance = new SkuSupplierCodeFilterImpl();
            int idLength = source.readInt();
            if (idLength >= 0) {
                instance.id = new String[idLength];
                for (int i = 0; i < idLength; i ++) {
                    instance.id[i] = (String) source.readValue(String.class.getClassLoader());
                }
            }
            // Second length written, for idSku.
            int refLength = source.readInt();
            if (refLength >= 0) {
                instance.idSku = new String[refLength];
                for (int i = 0; i < refLength; i ++) {
                    instance.idSku[i] = (String) source.readValue(String.class.getClassLoader());
                }
            }
            // Third length written, for idSupplier.
            int barcodeLength = source.readInt();
            if (barcodeLength >= 0) {
                instance.idSupplier = new String[barcodeLength];
                for (int i = 0; i < barcodeLength; i ++) {
                    instance.idSupplier[i] = (String) source.readValue(String.class.getClassLoader());
                }
            }
            int codeLength = source.readInt();
            if (codeLength >= 0) {
                instance.code = new String[codeLength];
                for (int i = 0; i < codeLength; i ++) {
                    instance.code[i] = (String) source.readValue(String.class.getClassLoader());
                }
            }
            // The scalar values come after all four arrays, in the order they were written.
            instance.clock = (Long) source.readValue(Long.class.getClassLoader());
            instance.clockFrom = (Long) source.readValue(Long.class.getClassLoader());
            instance.clockTo = (Long) source.readValue(Long.class.getClassLoader());
            instance.zeroClock = (Long) source.readValue(Long.class.getClassLoader());
            instance.live = (Boolean) source.readValue(Boolean.class.getClassLoader());
            instance.local = (Boolean) source.readValue(Boolean.class.getClassLoader());
            return instance;
        }

        @Override
        public SkuSupplierCodeFilter[] newArray(int size) {
            // Gives an array typed to the interface, with every slot null.
            return new SkuSupplierCodeFilter[size];
        }
    };


    @Override
    @JSONElement(name = "id", type = String[].class)
    public String[] getId() {
        // Returns the stored array itself, not a copy, so changes to its elements show through the
        // filter.
        return this.id;
    }

    @Override
    @JSONElement(name = "idSku", type = String[].class)
    public String[] getIdSku() {
        return this.idSku;
    }

    @Override
    @JSONElement(name = "idSupplier", type = String[].class)
    public String[] getIdSupplier() {
        return this.idSupplier;
    }

    @Override
    @JSONElement(name = "code", type = String[].class)
    public String[] getCode() {
        return this.code;
    }

    @Override
    @JSONElement(name = "clock", type = Long.class)
    public Long getClock() {
        return this.clock;
    }

    @Override
    @JSONElement(name = "clockFrom", type = Long.class)
    public Long getClockFrom() {
        return this.clockFrom;
    }

    @Override
    @JSONElement(name = "clockTo", type = Long.class)
    public Long getClockTo() {
        return this.clockTo;
    }

    @Override
    @JSONElement(name = "zeroClock", type = Long.class)
    public Long getZeroClock() {
        return this.zeroClock;
    }

    @Override
    @JSONElement(name = "live", type = Boolean.class)
    public Boolean getLive() {
        return this.live;
    }

    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Boolean getLocal() {
        return this.local;
    }



    @Override
    @JSONElement(name = "id", type = String[].class)
    public SkuSupplierCodeFilter setId(String[] value) {
        // Stores the caller's array without copying it. Later changes to that array show up in
        // this filter and in what writeToParcel writes.
        this.id = value;
        return this;
    }
    @JSONElement(name = "idSku", type = String[].class)
    public SkuSupplierCodeFilter setIdSku(String[] value) {
        this.idSku = value;
        return this;
    }

    @Override
    @JSONElement(name = "idSupplier", type = String[].class)
    public SkuSupplierCodeFilter setIdSupplier(String[] value) {
        this.idSupplier = value;
        return this;
    }

    @JSONElement(name = "code", type = String[].class)
    public SkuSupplierCodeFilter setCode(String[] value) {
        this.code = value;
        return this;
    }

    @Override
    @JSONElement(name = "clock", type = Long.class)
    public SkuSupplierCodeFilter setClock(Long value) {
        this.clock = value;
        return this;
    }

    @JSONElement(name = "clockFrom", type = Long.class)
    public SkuSupplierCodeFilter setClockFrom(Long value) {
        this.clockFrom = value;
        return this;
    }

    @JSONElement(name = "clockTo", type = Long.class)
    public SkuSupplierCodeFilter setClockTo(Long value) {
        this.clockTo = value;
        return this;
    }

    @JSONElement(name = "zeroClock", type = Long.class)
    public SkuSupplierCodeFilter setZeroClock(Long value) {
        this.zeroClock = value;
        return this;
    }

    @Override
    @JSONElement(name = "live", type = Boolean.class)
    public SkuSupplierCodeFilter setLive(Boolean value) {
        this.live = value;
        return this;
    }

    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public SkuSupplierCodeFilter setLocal(Boolean value) {
        this.local = value;
        return this;
    }


}
