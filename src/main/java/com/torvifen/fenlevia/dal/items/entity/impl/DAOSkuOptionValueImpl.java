/*
 * Links a SKU to an option value binding through two string identifiers, on top of the sync base
 * state, and carries that link through Android Parcels. writeToParcel appends id,
 * idOptionValueBinding and idSku after the base state. CREATOR reads the same three values back,
 * in the same order, after the Parcel constructor has consumed the base part.
 */
package com.torvifen.fenlevia.dal.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.DAOSkuOptionValue;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

public class DAOSkuOptionValueImpl extends DAOSynchronizedEntityImpl implements DAOSkuOptionValue {

    public String id;

    public String idOptionValueBinding;

    public String idSku;


    /**
     * Sets only the sync state; the three identifiers stay null until they are assigned directly.
     */
    public DAOSkuOptionValueImpl(Long syncId, Date date, Boolean locked) {
        super(syncId, date, locked);
    }

    public DAOSkuOptionValueImpl() {
        super();
    }


    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getIdOptionValueBinding() {
        return idOptionValueBinding;
    }

    @Override
    public final String getIdSku() {
        return idSku;
    }

    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // All three values are Strings, so swapping two of them on one side would not throw; the
        // link would just come back with its ends silently exchanged.
        dest.writeValue(this.id);
        dest.writeValue(this.idOptionValueBinding);
        dest.writeValue(this.idSku);
    }

    /**
     * Reads the base state alone; called directly, it yields a link whose identifiers are null.
     */
    public DAOSkuOptionValueImpl(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<DAOSkuOptionValue> CREATOR = new Parcelable.Creator<DAOSkuOptionValue>() {
        @Override
        public final DAOSkuOptionValue createFromParcel(Parcel source) {
            // The constructor restores the base state; own fields follow in write order
            DAOSkuOptionValueImpl impl = new DAOSkuOptionValueImpl(source);
            impl.id = (String) source.readValue(String.class.getClassLoader());
            impl.idOptionValueBinding = (String) source.readValue(String.class.getClassLoader());
            impl.idSku = (String) source.readValue(String.class.getClassLoader());
            return impl;
        }
        @Override
        public final DAOSkuOptionValue[] newArray(int size) { return new DAOSkuOptionValue[size]; }
    };

}
