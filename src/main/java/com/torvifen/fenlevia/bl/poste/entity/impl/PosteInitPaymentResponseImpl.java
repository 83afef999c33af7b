/*
 * Wraps a PosteInitPaymentResult under the key response, on top of the result field inherited from
 * PosteResponseImpl. The annotation names PosteInitPaymentResultImpl rather than the interface as
 * the type used for the nested JSON object. For parcels, writeToParcel writes result and then the
 * nested object. createFromParcel lets the superclass parcel constructor read first and then reads
 * the nested object.
 */
package com.torvifen.fenlevia.bl.poste.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.poste.entity.PosteInitPaymentResponse;
import com.torvifen.fenlevia.bl.poste.entity.PosteInitPaymentResult;

import org.daltelin.framework.serialization.JSONElement;

/**
 * POste response object.
 */
public class PosteInitPaymentResponseImpl extends PosteResponseImpl implements PosteInitPaymentResponse {

    /**
     * Constructor.
     */
    public PosteInitPaymentResponseImpl() {
    }

    /**
     * Constructor reading the base response fields from a parcel.
     */
    public PosteInitPaymentResponseImpl(Parcel parcel) {
        super(parcel);
    }

    /**
     * Field response.
     */
    public PosteInitPaymentResult response;

    /**
     * type names the concrete class, since the interface alone cannot be instantiated when the
     * nested object is built.
     */
    @JSONElement(name = "response", type = PosteInitPaymentResultImpl.class)
    @Override
    public PosteInitPaymentResult getResponse() {
        return this.response;
    }

    /**
     * Field response.
     */
    @JSONElement(name = "response", type = PosteInitPaymentResultImpl.class)
    @Override
    public PosteInitPaymentResponse setResponse(final PosteInitPaymentResult response) {
        this.response = response;
        return this;
    }

    /**
     * Type of parcel class
     */
    public static final Parcelable.Creator<PosteInitPaymentResponse> CREATOR = new Parcelable.Creator<PosteInitPaymentResponse>() {

        @Override
        public PosteInitPaymentResponse createFromParcel(Parcel parcel) {
            final PosteInitPaymentResponseImpl ret = new PosteInitPaymentResponseImpl(parcel);
            // writeValue stores a Parcelable with its class name, and readValue uses the given
            // class loader to find that class and its CREATOR. PosteInitPaymentResultImpl supplies
            // that CREATOR, and a null response comes back as null.
            ret.response = (PosteInitPaymentResult) parcel.readValue(PosteInitPaymentResult.class.getClassLoader());
            return ret;
        }

        /* (non-Javadoc) @see android.os.Parcelable.Creator$(non-Javadoc) */
        @Override
        public PosteInitPaymentResponse[] newArray(int dim) {
            return new PosteInitPaymentResponse[dim];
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
        // result comes before response so that super(parcel) in createFromParcel meets it first.
        parcel.writeValue(this.result);
        parcel.writeValue(this.response);
    }
}
