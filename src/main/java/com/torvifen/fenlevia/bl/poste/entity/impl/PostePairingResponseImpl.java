/*
 * Describes the reply to a pairing request: a PostePairingResult code, an error string and a
 * response string, plus the result field inherited from PosteResponseImpl. JSON binding fills code
 * using the PostePairingResult type named in its annotation. For parcels, writeToParcel writes
 * result, code, error and response. createFromParcel lets the superclass parcel constructor
 * consume what comes before code, then reads the remaining three itself.
 */
package com.torvifen.fenlevia.bl.poste.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.poste.entity.PostePairingResponse;
import com.torvifen.fenlevia.bl.poste.entity.enumeration.PostePairingResult;

import org.daltelin.framework.serialization.JSONElement;

/**
 * POste pairing response object
 */
public class PostePairingResponseImpl extends PosteResponseImpl implements PostePairingResponse {


    /**
     * Field code.
     */
    public PostePairingResult code;

    /**
     * Constructor.
     */
    public PostePairingResponseImpl() {
    }

    /**
     * Constructor reading the base response fields from a parcel.
     */
    public PostePairingResponseImpl(Parcel parcel) {
        // Runs first so that the subclass reads begin at code, which writeToParcel places right
        // after result.
        super(parcel);
    }

    /**
     * Returns null when no code was set or bound.
     */
    @JSONElement(name = "code", type = PostePairingResult.class)
    @Override
    public PostePairingResult getCode() {
        return this.code;
    }

    /**
     * Field code.
     */
    @JSONElement(name = "code", type = PostePairingResult.class)
    @Override
    public PostePairingResponse setCode(final PostePairingResult code) {
        // Stores the value without checking it. code, error and response are independent, so
        // nothing here keeps them consistent with each other.
        this.code = code;
        return this;
    }

    /**
     * Field error.
     */
    public String error;

    @JSONElement(name = "error", type = String.class)
    @Override
    public String getError() {
        return this.error;
    }

    /**
     * Field error.
     */
    @JSONElement(name = "error", type = String.class)
    @Override
    public PostePairingResponse setError(final String error) {
        this.error = error;
        return this;
    }

    /**
     * Field response.
     */
    public String response;

    @JSONElement(name = "response", type = String.class)
    @Override
    public String getResponse() {
        return this.response;
    }

    /**
     * Field response.
     */
    @JSONElement(name = "response", type = String.class)
    @Override
    public PostePairingResponse setResponse(final String response) {
        this.response = response;
        return this;
    }

    /**
     * Type of parcel class
     */
    public static final Parcelable.Creator<PostePairingResponse> CREATOR = new Parcelable.Creator<PostePairingResponse>() {

        @Override
        public PostePairingResponse createFromParcel(Parcel parcel) {
            final PostePairingResponseImpl ret = new PostePairingResponseImpl(parcel);
            // readValue uses the class loader of PostePairingResult to rebuild the code in
            // whatever form writeValue chose for it. A null code comes back as null.
            ret.code = (PostePairingResult) parcel.readValue(PostePairingResult.class.getClassLoader());
            ret.error = (String) parcel.readValue(String.class.getClassLoader());
            // response is read last, matching its position at the end of writeToParcel.
            ret.response = (String) parcel.readValue(String.class.getClassLoader());
            return ret;
        }

        /* (non-Javadoc) @see android.os.Parcelable.Creator$(non-Javadoc) */
        @Override
        public PostePairingResponse[] newArray(int dim) {
            // Returns dim null slots for Parcel's array handling.
            return new PostePairingResponse[dim];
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
        // The order is result, code, error, response. Any change here needs the same change in
        // createFromParcel, and result must stay first because super(parcel) reads before code.
        parcel.writeValue(this.result);
        parcel.writeValue(this.code);
        parcel.writeValue(this.error);
        parcel.writeValue(this.response);
    }
}
