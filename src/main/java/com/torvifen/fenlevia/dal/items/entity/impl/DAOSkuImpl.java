/*
 * Represents one SKU row tied to an item by idItem, with three description variants, a localized
 * label, a code and a position, on top of the sync base state, and ships it across Android
 * Parcels. Objects come from the all-arguments constructor, from the no-argument constructor
 * followed by direct field assignment, or from CREATOR. writeToParcel writes the base state and
 * then ten own values. CREATOR reads those values back in exactly that order after the Parcel
 * constructor has consumed the base part.
 */
package com.torvifen.fenlevia.dal.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.DAOSku;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

public class DAOSkuImpl extends DAOSynchronizedEntityImpl implements DAOSku {

    public String id;

    public String externalId;

    public String idItem;

    public String descriptionLabel;

    public String descriptionReceipt;

    public String descriptionOrderTicket;

    public String code;

    public Boolean local;

    /**
     * Boxed so that an unset position stays null, and it comes back through the parcel as null;
     * unboxing it to int without a check throws NullPointerException.
     */
    public Integer position;

    public String localizedDescriptionLabel;

    /**
     * Stores each argument exactly as given, nulls included, with no checks. The own-field
     * arguments appear in the same order as the parcel layout, and the base sync values come last.
     */
    public DAOSkuImpl(String id, String externalId, String idItem, String descriptionLabel, String descriptionReceipt, String descriptionOrderTicket, String code, Boolean local, Integer position, String localizedDescriptionLabel, Long syncId, Date date, Boolean locked) {
        super(syncId, date, locked);
        this.id = id;
        this.externalId = externalId;
        this.idItem = idItem;
        this.descriptionLabel = descriptionLabel;
        this.descriptionReceipt = descriptionReceipt;
        this.descriptionOrderTicket = descriptionOrderTicket;
        this.code = code;
        this.local = local;
        this.position = position;
        this.localizedDescriptionLabel = localizedDescriptionLabel;
    }

    /**
     * Leaves all ten own fields null; callers fill the public fields directly.
     */
    public DAOSkuImpl() {
        super();
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getExternalId() {
        return externalId;
    }

    @Override
    public final String getIdItem() {
        return idItem;
    }

    @Override
    public final String getDescriptionLabel() {
        return descriptionLabel;
    }

    @Override
    public final String getDescriptionReceipt() {
        return descriptionReceipt;
    }

    @Override
    public final String getDescriptionOrderTicket() {
        return descriptionOrderTicket;
    }

    @Override
    public final String getCode() {
        return code;
    }

    @Override
    public final Boolean getLocal() {
        return local;
    }

    @Override
    public final Integer getPosition() {
        return position;
    }

    @Override
    public final String getLocalizedDescriptionLabel() {
        return localizedDescriptionLabel;
    }

    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The sequence is id, externalId, idItem, the three descriptions, code, local, position
        // and localizedDescriptionLabel, and CREATOR expects exactly this wire format. Inserting a
        // field on one side only shifts every later read, so a Boolean slot would be cast to
        // Integer and throw ClassCastException.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.id);
        dest.writeValue(this.externalId);
        dest.writeValue(this.idItem);
        dest.writeValue(this.descriptionLabel);
        dest.writeValue(this.descriptionReceipt);
        dest.writeValue(this.descriptionOrderTicket);
        dest.writeValue(this.code);
        dest.writeValue(this.local);
        dest.writeValue(this.position);
        dest.writeValue(this.localizedDescriptionLabel);
    }

    /**
     * Consumes only the base state, so the ten own fields stay null until CREATOR fills them.
     */
    public DAOSkuImpl(Parcel in) {
        super(in);
    }

    /**
     * Typed to the DAOSku interface, so unparcelling yields that type, and newArray returns DAOSku
     * arrays whose slots start null.
     */
    public static final Parcelable.Creator<DAOSku> CREATOR = new Parcelable.Creator<DAOSku>() {
        @Override
        public final DAOSku createFromParcel(Parcel source) {
            // The constructor restores the base state; own fields follow in write order
            DAOSkuImpl impl = new DAOSkuImpl(source);
            impl.id = (String) source.readValue(String.class.getClassLoader());
            impl.externalId = (String) source.readValue(String.class.getClassLoader());
            impl.idItem = (String) source.readValue(String.class.getClassLoader());
            impl.descriptionLabel = (String) source.readValue(String.class.getClassLoader());
            impl.descriptionReceipt = (String) source.readValue(String.class.getClassLoader());
            impl.descriptionOrderTicket = (String) source.readValue(String.class.getClassLoader());
            impl.code = (String) source.readValue(String.class.getClassLoader());
            impl.local = (Boolean) source.readValue(Boolean.class.getClassLoader());
            impl.position = (Integer) source.readValue(Integer.class.getClassLoader());
            impl.localizedDescriptionLabel = (String) source.readValue(String.class.getClassLoader());
            return impl;
        }
        @Override
        public final DAOSku[] newArray(int size) { return new DAOSku[size]; }
    };

}
