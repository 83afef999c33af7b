/*
 * Keeps four string settings for mobile commerce: the default document numbering id, the default
 * sales mode id, and the name and info of another delivery option. They are copied as JSON through
 * annotations on each getter and setter, and through an Android Parcel. The parcel order is
 * numbering id, sales mode id, info, then name, which differs from the field order. writeToParcel
 * and createFromParcel must keep that same order.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.ExternalOrdersMobileCommerceSettings;

import org.daltelin.framework.serialization.JSONElement;

public class ExternalOrdersMobileCommerceSettingsImpl implements ExternalOrdersMobileCommerceSettings {

    public String defaultDocumentNumberingId;
    public String defaultSalesModeId;
    public String otherDeliveryName;
    public String otherDeliveryInfo;

    /**
     * Reads info before name, matching writeToParcel. Because all four values are strings,
     * swapping the order on one side would throw nothing and would silently exchange the name and
     * info texts.
     */
    public static final Parcelable.Creator<ExternalOrdersMobileCommerceSettings> CREATOR = new Parcelable.Creator<ExternalOrdersMobileCommerceSettings>() {

        @Override
        public ExternalOrdersMobileCommerceSettings createFromParcel(Parcel in) {
            ExternalOrdersMobileCommerceSettings instance = new ExternalOrdersMobileCommerceSettingsImpl();
            instance.setDefaultDocumentNumberingId(((String) in.readValue((String.class.getClassLoader()))));
            instance.setDefaultSalesModeId(((String) in.readValue((String.class.getClassLoader()))));
            instance.setOtherDeliveryInfo(((String) in.readValue((String.class.getClassLoader()))));
            instance.setOtherDeliveryName(((String) in.readValue((String.class.getClassLoader()))));
            return instance;
        }

        @Override
        public ExternalOrdersMobileCommerceSettings[] newArray(int size) {
            return new ExternalOrdersMobileCommerceSettings[size];
        }

    };

    @JSONElement(name = "defaultDocumentNumberingId", type = String.class)
    public String getDefaultDocumentNumberingId() { return this.defaultDocumentNumberingId; }

    /**
     * Stores the id as given, with no check that it is non-empty or refers to a known record, and
     * returns this for chaining.
     */
    @JSONElement(name = "defaultDocumentNumberingId", type = String.class)
    public ExternalOrdersMobileCommerceSettings setDefaultDocumentNumberingId(String defaultDocumentNumberingId) {
        this.defaultDocumentNumberingId = defaultDocumentNumberingId;
        return this;
    }

    @JSONElement(name = "defaultSalesModeId", type = String.class)
    public String getDefaultSalesModeId() { return this.defaultSalesModeId; }

    @JSONElement(name = "defaultSalesModeId", type = String.class)
    public ExternalOrdersMobileCommerceSettings setDefaultSalesModeId(String defaultSalesModeId) {
        this.defaultSalesModeId = defaultSalesModeId;
        return this;
    }

    @Override
    @JSONElement(name = "otherDeliveryName", type = String.class)
    public String getOtherDeliveryName() { return this.otherDeliveryName; }

    @JSONElement(name = "otherDeliveryName", type = String.class)
    public ExternalOrdersMobileCommerceSettings setOtherDeliveryName(String otherDeliveryName) {
        this.otherDeliveryName = otherDeliveryName;
        return this;
    }

    @Override
    @JSONElement(name = "otherDeliveryInfo", type = String.class)
    public String getOtherDeliveryInfo() { return this.otherDeliveryInfo; }

    @JSONElement(name = "otherDeliveryInfo", type = String.class)
    public ExternalOrdersMobileCommerceSettings setOtherDeliveryInfo(String otherDeliveryInfo) {
        this.otherDeliveryInfo = otherDeliveryInfo;
        return this;
    }

    /**
     * Returns 0 since only strings are held and no file descriptor is involved.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each string, so a null name or info comes back as null rather than as an
     * empty string.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.defaultDocumentNumberingId);
        dest.writeValue(this.defaultSalesModeId);
        dest.writeValue(this.otherDeliveryInfo);
        dest.writeValue(this.otherDeliveryName);
    }

}
