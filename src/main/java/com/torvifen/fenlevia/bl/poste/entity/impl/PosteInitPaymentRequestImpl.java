/*
 * Collects what a payment initiation needs: order id, timestamp, amount, currency, channel,
 * merchant, shop and terminal identifiers, and terminal type, vendor and OS version. These are
 * eleven public fields with getters and chainable setters. The JSONElement annotations map
 * snake_case wire keys such as order_id or terminal_os_version to camelCase property names, while
 * timestamp, amount, currency and channel use one name on both sides. writeToParcel and the
 * CREATOR move all eleven values in declaration order, so the parcel form is a fixed sequence both
 * methods must keep in step.
 */
package com.torvifen.fenlevia.bl.poste.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.poste.entity.PosteInitPaymentRequest;

import org.daltelin.framework.serialization.JSONElement;

/**
 * POste request object
 */
public class PosteInitPaymentRequestImpl implements PosteInitPaymentRequest {

    /**
     * Constructor.
     */
    public PosteInitPaymentRequestImpl() {
    }

    /**
     * Field order_id.
     */
    public String orderId;

    /**
     * Returns null until set, because no field in this class has a default value.
     */
    @JSONElement(bind = "order_id", name = "orderId", type = String.class)
    @Override
    public String getOrderId() {
        return this.orderId;
    }

    /**
     * Field order_id.
     */
    @JSONElement(bind = "order_id", name = "orderId", type = String.class)
    @Override
    public PosteInitPaymentRequest setOrderId(final String orderId) {
        this.orderId = orderId;
        // The setter returns the request typed as PosteInitPaymentRequest, so calls chain. For
        // example, new PosteInitPaymentRequestImpl().setOrderId(id).setAmount(100).setCurrency(c)
        // leaves three fields set and the other eight null.
        return this;
    }

    /**
     * Field timestamp.
     */
    public Long timestamp;

    /**
     * timestamp is a boxed Long, so an unset value stays null. This class only stores and copies
     * it, without interpreting it.
     */
    @JSONElement(name = "timestamp", type = Long.class)
    @Override
    public Long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Field timestamp.
     */
    @JSONElement(name = "timestamp", type = Long.class)
    @Override
    public PosteInitPaymentRequest setTimestamp(final Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * Field amount.
     */
    public Integer amount;

    /**
     * amount is a boxed Integer, so it holds a value from -2147483648 to 2147483647, or null. No
     * range or sign check is applied here.
     */
    @JSONElement(name = "amount", type = Integer.class)
    @Override
    public Integer getAmount() {
        return this.amount;
    }

    /**
     * Field amount.
     */
    @JSONElement(name = "amount", type = Integer.class)
    @Override
    public PosteInitPaymentRequest setAmount(final Integer amount) {
        // Stores the value as given, so zero or negative amounts are accepted at this point.
        this.amount = amount;
        return this;
    }

    /**
     * Field currency.
     */
    public String currency;

    @JSONElement(name = "currency", type = String.class)
    @Override
    public String getCurrency() {
        return this.currency;
    }

    /**
     * Field currency.
     */
    @JSONElement(name = "currency", type = String.class)
    @Override
    public PosteInitPaymentRequest setCurrency(final String currency) {
        this.currency = currency;
        return this;
    }

    /**
     * Field channel.
     */
    public String channel;

    @JSONElement(name = "channel", type = String.class)
    @Override
    public String getChannel() {
        return this.channel;
    }

    /**
     * Field channel.
     */
    @JSONElement(name = "channel", type = String.class)
    @Override
    public PosteInitPaymentRequest setChannel(final String channel) {
        this.channel = channel;
        return this;
    }

    /**
     * Field merchant_id.
     */
    public String merchantId;

    /**
     * This request binds merchant_id, shop_id and terminal_id, while PosteConfigurationImpl binds
     * merchantId and shopId unchanged. A value copied from one object to the other therefore
     * appears under a different JSON key.
     */
    @JSONElement(bind = "merchant_id", name = "merchantId", type = String.class)
    @Override
    public String getMerchantId() {
        return this.merchantId;
    }

    /**
     * Field merchant_id.
     */
    @JSONElement(bind = "merchant_id", name = "merchantId", type = String.class)
    @Override
    public PosteInitPaymentRequest setMerchantId(final String merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    /**
     * Field shop_id.
     */
    public String shopId;

    @JSONElement(bind = "shop_id", name = "shopId", type = String.class)
    @Override
    public String getShopId() {
        return this.shopId;
    }

    /**
     * Field shop_id.
     */
    @JSONElement(bind = "shop_id", name = "shopId", type = String.class)
    @Override
    public PosteInitPaymentRequest setShopId(final String shopId) {
        this.shopId = shopId;
        return this;
    }

    /**
     * Field terminal_id.
     */
    public String terminalId;

    @JSONElement(bind = "terminal_id", name = "terminalId", type = String.class)
    @Override
    public String getTerminalId() {
        return this.terminalId;
    }

    /**
     * Field terminal_id.
     */
    @JSONElement(bind = "terminal_id", name = "terminalId", type = String.class)
    @Override
    public PosteInitPaymentRequest setTerminalId(final String terminalId) {
        this.terminalId = terminalId;
        return this;
    }

    /**
     * Field terminal_type.
     */
    public String terminalType;

    /**
     * terminal_type, terminal_vendor and terminal_os_version are plain strings with no format
     * check.
     */
    @JSONElement(bind = "terminal_type", name = "terminalType", type = String.class)
    @Override
    public String getTerminalType() {
        return this.terminalType;
    }

    /**
     * Field terminal_type.
     */
    @JSONElement(bind = "terminal_type", name = "terminalType", type = String.class)
    @Override
    public PosteInitPaymentRequest setTerminalType(final String terminalType) {
        this.terminalType = terminalType;
        return this;
    }

    /**
     * Field terminal_vendor.
     */
    public String terminalVendor;

    @JSONElement(bind = "terminal_vendor", name = "terminalVendor", type = String.class)
    @Override
    public String getTerminalVendor() {
        return this.terminalVendor;
    }

    /**
     * Field terminal_vendor.
     */
    @JSONElement(bind = "terminal_vendor", name = "terminalVendor", type = String.class)
    @Override
    public PosteInitPaymentRequest setTerminalVendor(final String terminalVendor) {
        this.terminalVendor = terminalVendor;
        return this;
    }

    /**
     * Field terminal_os_version.
     */
    public String terminalOsVersion;

    @JSONElement(bind = "terminal_os_version", name = "terminalOsVersion", type = String.class)
    @Override
    public String getTerminalOsVersion() {
        return this.terminalOsVersion;
    }

    /**
     * Field terminal_os_version.
     */
    @JSONElement(bind = "terminal_os_version", name = "terminalOsVersion", type = String.class)
    @Override
    public PosteInitPaymentRequest setTerminalOsVersion(final String terminalOsVersion) {
        this.terminalOsVersion = terminalOsVersion;
        return this;
    }

    /**
     * Type of parcel class
     */
    public static final Parcelable.Creator<PosteInitPaymentRequest> CREATOR = new Parcelable.Creator<PosteInitPaymentRequest>() {

        @Override
        public PosteInitPaymentRequest createFromParcel(Parcel parcel) {
            // Starts from the no-argument constructor, so each field stays null until its matching
            // readValue assigns it.
            final PosteInitPaymentRequestImpl ret = new PosteInitPaymentRequestImpl();
            ret.orderId = (String) parcel.readValue(String.class.getClassLoader());
            // The cast to Long matches what writeValue stored for the boxed timestamp. If write
            // and read order drifted apart, this cast would meet a String and throw
            // ClassCastException.
            ret.timestamp = (Long) parcel.readValue(Long.class.getClassLoader());
            // A null amount written by writeValue comes back as null, not as 0.
            ret.amount = (Integer) parcel.readValue(Integer.class.getClassLoader());
            ret.currency = (String) parcel.readValue(String.class.getClassLoader());
            ret.channel = (String) parcel.readValue(String.class.getClassLoader());
            ret.merchantId = (String) parcel.readValue(String.class.getClassLoader());
            ret.shopId = (String) parcel.readValue(String.class.getClassLoader());
            ret.terminalId = (String) parcel.readValue(String.class.getClassLoader());
            ret.terminalType = (String) parcel.readValue(String.class.getClassLoader());
            ret.terminalVendor = (String) parcel.readValue(String.class.getClassLoader());
            ret.terminalOsVersion = (String) parcel.readValue(String.class.getClassLoader());
            return ret;
        }

        /* (non-Javadoc) @see android.os.Parcelable.Creator$(non-Javadoc) */
        @Override
        public PosteInitPaymentRequest[] newArray(int dim) {
            // Returns dim empty slots, which Parcel uses to rebuild arrays of this type.
            return new PosteInitPaymentRequest[dim];
        }
    };

    /* (non-Javadoc) @see android.os.Parcelable(non-Javadoc) */
    @Override
    public int describeContents() {
        // 0: the request holds no file descriptors.
        return 0;
    }

    /* (non-Javadoc) @see android.os.Parcelable(non-Javadoc) */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The writes run orderId, timestamp, amount, currency, channel, merchantId, shopId,
        // terminalId, terminalType, terminalVendor, terminalOsVersion, identical to the reads in
        // createFromParcel. A new field must be appended at the same position in both.
        parcel.writeValue(this.orderId);
        parcel.writeValue(this.timestamp);
        parcel.writeValue(this.amount);
        parcel.writeValue(this.currency);
        parcel.writeValue(this.channel);
        parcel.writeValue(this.merchantId);
        parcel.writeValue(this.shopId);
        parcel.writeValue(this.terminalId);
        parcel.writeValue(this.terminalType);
        parcel.writeValue(this.terminalVendor);
        parcel.writeValue(this.terminalOsVersion);
    }
}
