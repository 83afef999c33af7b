/*
 * Carries supplier lookup criteria: arrays of id, external id and VAT number strings, one nested
 * SupplierQueryFilter, and sync settings held as nullable Long and Boolean values. Fields are
 * public and also exposed through chaining getters and setters annotated for JSON, with the query
 * mapped to SupplierQueryFilterImpl. writeToParcel writes each array as its length followed by its
 * elements, with -1 for a null array, and then the query and six scalar values. CREATOR reads the
 * same sequence into the public fields of a new instance, so both must change together.
 */
package com.torvifen.fenlevia.app.bl.supplier.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.bl.supplier.entity.SupplierFilter;
import com.torvifen.fenlevia.app.bl.supplier.entity.SupplierQueryFilter;

import org.daltelin.framework.serialization.JSONElement;

public class SupplierFilterImpl implements SupplierFilter {

    /**
     * Null and empty arrays stay distinct across a parcel: null goes out as length -1 and comes
     * back null, while empty goes out as 0 and comes back as a new empty array.
     */
    public String[] id;
    public String[] externalId;
    public String[] vatNumber;
    /**
     * Unlike the arrays, this is written as a single value, which may be null.
     */
    public SupplierQueryFilter query;


    // Sync Filter

    public Long clock;
    /**
     * Boxed types let each sync setting stay unset, and a null here passes through the parcel as
     * null.
     */
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;
    public Boolean live;
    public Boolean local;
    

    /** Default Constructor */
    public SupplierFilterImpl() {
        super();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if (this.id != null) {
            dest.writeInt(this.id.length);
            for (String id : this.id) {
                dest.writeValue(id);
            }
        } else {
            dest.writeInt(-1);
        }
        // Example: externalId = {} writes 0 and no elements, and CREATOR rebuilds an empty array;
        // externalId = null writes -1, and CREATOR leaves the field null.
        if (this.externalId != null) {
            dest.writeInt(this.externalId.length);
            for (String externalId : this.externalId) {
                dest.writeValue(externalId);
            }
        } else {
            dest.writeInt(-1);
        }
        if (this.vatNumber != null) {
            dest.writeInt(this.vatNumber.length);
            for (String vatNumber : this.vatNumber) {
                dest.writeValue(vatNumber);
            }
        } else {
            dest.writeInt(-1);
        }
        // The query sits between the arrays and the scalar values, and CREATOR reads it at the
        // same point. Moving it here without moving the read would shift every later value.
        dest.writeValue(this.query);
        dest.writeValue(this.clock);
        dest.writeValue(this.clockFrom);
        dest.writeValue(this.clockTo);
        dest.writeValue(this.zeroClock);
        dest.writeValue(this.live);
        dest.writeValue(this.local);
    }


    /** Creator */
    public static final Parcelable.Creator<SupplierFilter> CREATOR = new Parcelable.Creator<SupplierFilter>() {
        @Override
        public SupplierFilter createFromParcel(Parcel source) {
            // Fills a default-constructed instance field by field, so this read order is the only
            // link to writeToParcel.
            SupplierFilterImpl instance = new SupplierFilterImpl();
            int idLength = source.readInt();
            if (idLength >= 0) {
                instance.id = new String[idLength];
                for (int i = 0; i < idLength; i ++) {
                    instance.id[i] = (String) source.readValue(String.class.getClassLoader());
                }
            }
            // Second length written, for externalId.
            int refLength = source.readInt();
            if (refLength >= 0) {
                instance.externalId = new String[refLength];
                for (int i = 0; i < refLength; i ++) {
                    instance.externalId[i] = (String) source.readValue(String.class.getClassLoader());
                }
            }
            // Third length written, for vatNumber.
            int barcodeLength = source.readInt();
            if (barcodeLength >= 0) {
                instance.vatNumber = new String[barcodeLength];
                for (int i = 0; i < barcodeLength; i ++) {
                    instance.vatNumber[i] = (String) source.readValue(String.class.getClassLoader());
                }
            }
            // The SupplierQueryFilter class loader lets readValue resolve the class of the nested
            // object that was written.
            instance.query =  (SupplierQueryFilter) source.readValue(SupplierQueryFilter.class.getClassLoader());
            instance.clock = (Long) source.readValue(Long.class.getClassLoader());
            instance.clockFrom = (Long) source.readValue(Long.class.getClassLoader());
            instance.clockTo = (Long) source.readValue(Long.class.getClassLoader());
            instance.zeroClock = (Long) source.readValue(Long.class.getClassLoader());
            instance.live = (Boolean) source.readValue(Boolean.class.getClassLoader());
            instance.local = (Boolean) source.readValue(Boolean.class.getClassLoader());
            return instance;
        }

        @Override
        public SupplierFilter[] newArray(int size) {
            // Gives an array typed to the interface, with every slot null.
            return new SupplierFilter[size];
        }
    };


    @Override
    @JSONElement(name = "id", type = String[].class)
    public String[] getId() {
        // Returns the stored array, not a copy, so element changes show through.
        return this.id;
    }

    @Override
    @JSONElement(name = "externalId", type = String[].class)
    public String[] getExternalId() {
        return this.externalId;
    }

    @Override
    @JSONElement(name = "vatNumber", type = String[].class)
    public String[] getVatNumber() {
        return this.vatNumber;
    }

    @Override
    @JSONElement(name = "query", type = SupplierQueryFilterImpl.class)
    public SupplierQueryFilter getQuery() {
        return this.query;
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
    public SupplierFilter setId(String[] value) {
        // Keeps the caller's array as it is. Later changes to that array alter this filter and
        // what gets parceled.
        this.id = value;
        return this;
    }

    @Override
    @JSONElement(name = "externalId", type = String[].class)
    public SupplierFilter setExternalId(String[] value) {
        this.externalId = value;
        return this;
    }

    @Override
    @JSONElement(name = "vatNumber", type = String[].class)
    public SupplierFilter setVatNumber(String[] value) {
        this.vatNumber = value;
        return this;
    }

    @Override
    @JSONElement(name = "query", type = SupplierQueryFilterImpl.class)
    public SupplierFilter setQuery(SupplierQueryFilter value) {
        this.query = value;
        return this;
    }

    @Override
    @JSONElement(name = "clock", type = Long.class)
    public SupplierFilter setClock(Long value) {
        this.clock = value;
        return this;
    }

    @Override
    @JSONElement(name = "clockFrom", type = Long.class)
    public SupplierFilter setClockFrom(Long value) {
        this.clockFrom = value;
        return this;
    }

    @Override
    @JSONElement(name = "clockTo", type = Long.class)
    public SupplierFilter setClockTo(Long value) {
        this.clockTo = value;
        return this;
    }

    @Override
    @JSONElement(name = "zeroClock", type = Long.class)
    public SupplierFilter setZeroClock(Long value) {
        this.zeroClock = value;
        return this;
    }

    @Override
    @JSONElement(name = "live", type = Boolean.class)
    public SupplierFilter setLive(Boolean value) {
        this.live = value;
        return this;
    }

    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public SupplierFilter setLocal(Boolean value) {
        this.local = value;
        return this;
    }


}
