/*
 * Holds the three values returned when a payment is started: an NFC URL, a transaction id and a QR
 * code URL, each bound from a snake_case key. It is parcelable on its own and also travels nested
 * inside PosteInitPaymentResponseImpl, whose parcel code writes and reads it as one value.
 * writeToParcel and createFromParcel both keep the order nfcUrl, transactionId, qrcodeUrl.
 */
package com.torvifen.fenlevia.bl.poste.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.poste.entity.PosteInitPaymentResult;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Poste init payment result
 */
public class PosteInitPaymentResultImpl implements PosteInitPaymentResult {


    /**
     * Field nfc_url.
     */
    public String nfcUrl;

    /**
     * Constructor.
     */
    public PosteInitPaymentResultImpl() {
    }

    /**
     * Returns the stored string unchanged; no URL format is checked.
     */
    @JSONElement(bind = "nfc_url", name = "nfcUrl", type = String.class)
    @Override
    public String getNfcUrl() {
        return this.nfcUrl;
    }

    /**
     * Field nfc_url.
     */
    @JSONElement(bind = "nfc_url", name = "nfcUrl", type = String.class)
    @Override
    public PosteInitPaymentResult setNfcUrl(final String nfcUrl) {
        this.nfcUrl = nfcUrl;
        // Returning this lets a caller fill the object in one chain, e.g.
        // setNfcUrl(a).setTransactionId(b).setQrcodeUrl(c).
        return this;
    }

    /**
     * Field transaction_id.
     */
    public String transactionId;

    @JSONElement(bind = "transaction_id", name = "transactionId", type = String.class)
    @Override
    public String getTransactionId() {
        return this.transactionId;
    }

    /**
     * Field transaction_id.
     */
    @JSONElement(bind = "transaction_id", name = "transactionId", type = String.class)
    @Override
    public PosteInitPaymentResult setTransactionId(final String transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    /**
     * Field qrcode_url.
     */
    public String qrcodeUrl;

    /**
     * qrcodeUrl and nfcUrl are independent, and nothing here requires either to be set.
     */
    @JSONElement(bind = "qrcode_url", name = "qrcodeUrl", type = String.class)
    @Override
    public String getQrcodeUrl() {
        return this.qrcodeUrl;
    }

    /**
     * Field qrcode_url.
     */
    @JSONElement(bind = "qrcode_url", name = "qrcodeUrl", type = String.class)
    @Override
    public PosteInitPaymentResult setQrcodeUrl(final String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
        return this;
    }

    /**
     * Type of parcel class
     */
    public static final Parcelable.Creator<PosteInitPaymentResult> CREATOR = new Parcelable.Creator<PosteInitPaymentResult>() {

        @Override
        public PosteInitPaymentResult createFromParcel(Parcel parcel) {
            // A fresh instance is filled in write order. All three values are Strings, so a
            // swapped line would exchange values silently rather than throw.
            final PosteInitPaymentResultImpl ret = new PosteInitPaymentResultImpl();
            ret.nfcUrl = (String) parcel.readValue(String.class.getClassLoader());
            ret.transactionId = (String) parcel.readValue(String.class.getClassLoader());
            ret.qrcodeUrl = (String) parcel.readValue(String.class.getClassLoader());
            return ret;
        }

        /* (non-Javadoc) @see android.os.Parcelable.Creator$(non-Javadoc) */
        @Override
        public PosteInitPaymentResult[] newArray(int dim) {
            // Returns dim null slots for Parcel's array handling.
            return new PosteInitPaymentResult[dim];
        }
    };

    /* (non-Javadoc) @see android.os.Parcelable(non-Javadoc) */
    @Override
    public int describeContents() {
        return 0;
    }

    /* (non-Javadoc) @see android.os.Parcelable(non-Javadoc) */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order must stay identical to the three reads in createFromParcel.
        parcel.writeValue(this.nfcUrl);
        parcel.writeValue(this.transactionId);
        parcel.writeValue(this.qrcodeUrl);
    }
}
