/*
 * Holds a scope string and two REST endpoint strings, one for starting a transaction and one for
 * querying its status, read from JSON through the JSONElement-annotated accessors. Each accessor
 * pair reads or replaces one public field, and the setters return the object for chaining.
 * Parcelling writes scope, inittransactionRestEndpoint and statustransactionRestEndpoint in that
 * order. The CREATOR reads them back in the same order into a new instance.
 */
package com.torvifen.fenlevia.bl.poste.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.poste.entity.PosteMetadata;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Poste metadata.
 */
public class PosteMetadataImpl implements PosteMetadata {


    /**
     * Field scope.
     */
    public String scope;

    /**
     * Constructor.
     */
    public PosteMetadataImpl() {
    }

    /**
     * scope has no bind key, only a property name. The value is kept as one string; this class
     * neither splits nor parses it.
     */
    @JSONElement(name = "scope", type = String.class)
    @Override
    public String getScope() {
        return this.scope;
    }

    /**
     * Field scope.
     */
    @JSONElement(name = "scope", type = String.class)
    @Override
    public PosteMetadata setScope(final String scope) {
        this.scope = scope;
        return this;
    }

    /**
     * Field inittransaction_rest_endpoint.
     */
    public String inittransactionRestEndpoint;

    /**
     * The endpoint is stored as given. This class does not check that it is a valid URL or combine
     * it with any base address.
     */
    @JSONElement(bind = "inittransaction_rest_endpoint", name = "inittransactionRestEndpoint", type = String.class)
    @Override
    public String getInittransactionRestEndpoint() {
        return this.inittransactionRestEndpoint;
    }

    /**
     * Field inittransaction_rest_endpoint.
     */
    @JSONElement(bind = "inittransaction_rest_endpoint", name = "inittransactionRestEndpoint", type = String.class)
    @Override
    public PosteMetadata setInittransactionRestEndpoint(final String inittransactionRestEndpoint) {
        // Passing null clears an endpoint set earlier, because the setter assigns without any
        // check.
        this.inittransactionRestEndpoint = inittransactionRestEndpoint;
        return this;
    }

    /**
     * Field statustransaction_rest_endpoint.
     */
    public String statustransactionRestEndpoint;

    @JSONElement(bind = "statustransaction_rest_endpoint", name = "statustransactionRestEndpoint", type = String.class)
    @Override
    public String getStatustransactionRestEndpoint() {
        return this.statustransactionRestEndpoint;
    }

    /**
     * Field statustransaction_rest_endpoint.
     */
    @JSONElement(bind = "statustransaction_rest_endpoint", name = "statustransactionRestEndpoint", type = String.class)
    @Override
    public PosteMetadata setStatustransactionRestEndpoint(final String statustransactionRestEndpoint) {
        this.statustransactionRestEndpoint = statustransactionRestEndpoint;
        return this;
    }

    /**
     * Type of parcel class
     */
    public static final Parcelable.Creator<PosteMetadata> CREATOR = new Parcelable.Creator<PosteMetadata>() {

        @Override
        public PosteMetadata createFromParcel(Parcel parcel) {
            // Reads follow writeToParcel: scope, then the init endpoint, then the status endpoint.
            // Both endpoints are Strings, so swapping these lines would silently exchange the two
            // endpoint values.
            final PosteMetadataImpl ret = new PosteMetadataImpl();
            ret.scope = (String) parcel.readValue(String.class.getClassLoader());
            ret.inittransactionRestEndpoint = (String) parcel.readValue(String.class.getClassLoader());
            ret.statustransactionRestEndpoint = (String) parcel.readValue(String.class.getClassLoader());
            return ret;
        }

        /* (non-Javadoc) @see android.os.Parcelable.Creator$(non-Javadoc) */
        @Override
        public PosteMetadata[] newArray(int dim) {
            return new PosteMetadata[dim];
        }
    };

    /* (non-Javadoc) @see android.os.Parcelable(non-Javadoc) */
    @Override
    public int describeContents() {
        // 0: only strings are written, with no file descriptors.
        return 0;
    }

    /* (non-Javadoc) @see android.os.Parcelable(non-Javadoc) */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the three reads in createFromParcel.
        parcel.writeValue(this.scope);
        parcel.writeValue(this.inittransactionRestEndpoint);
        parcel.writeValue(this.statustransactionRestEndpoint);
    }
}
