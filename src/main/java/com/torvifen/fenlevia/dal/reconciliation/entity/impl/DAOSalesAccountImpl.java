/*
 * Holds a sales account, made of an id, a description and a DAOSalesAccountType, on top of the
 * fields that DAOSynchronizedEntityImpl carries. Parcelling runs in two layers, superclass first:
 * writeToParcel calls super before it writes its own three fields, and CREATOR builds through the
 * Parcel constructor so that super(in) reads the superclass data before the subclass fields.
 */
package com.torvifen.fenlevia.dal.reconciliation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.reconciliation.entity.DAOSalesAccount;
import com.torvifen.fenlevia.dal.reconciliation.entity.enumeration.DAOSalesAccountType;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

public class DAOSalesAccountImpl extends DAOSynchronizedEntityImpl implements DAOSalesAccount {

    public static final Parcelable.Creator<DAOSalesAccount> CREATOR = new Parcelable.Creator<DAOSalesAccount>() {
        public DAOSalesAccount createFromParcel(Parcel in) {
            // new DAOSalesAccountImpl(in) runs super(in) first, which moves the Parcel past the
            // superclass data. The three reads below then start at the subclass fields, in the
            // order writeToParcel wrote them.
            DAOSalesAccountImpl value = new DAOSalesAccountImpl(in);
            value.id = (String) in.readValue(String.class.getClassLoader());
            value.description = (String) in.readValue(String.class.getClassLoader());
            value.salesAccountType = (DAOSalesAccountType) in.readValue(DAOSalesAccountType.class.getClassLoader());
            return value;
        }

        public DAOSalesAccount[] newArray(int size) {
            return (new DAOSalesAccount[size]);
        }
    };
    public String id;
    public String description;
    public DAOSalesAccountType salesAccountType;

    public DAOSalesAccountImpl() {
        super();
    }

    public DAOSalesAccountImpl(Parcel in) {
        super(in);
    }

    /**
     * Passes all three arguments straight to the matching superclass constructor and sets none of
     * this class's own fields.
     */
    public DAOSalesAccountImpl(Long number, Date date, Boolean flag) {
        super(number, date, flag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super must write first, because the Parcel constructor reads the superclass part before
        // CREATOR reads id, description and salesAccountType.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.id);
        dest.writeValue(this.description);
        dest.writeValue(this.salesAccountType);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public DAOSalesAccountType getSalesAccountType() {
        return salesAccountType;
    }
}
