/*
 * Holds an access token and its token type as a mutable value object. JSONElement-annotated
 * accessors let it be filled from JSON, and it can be passed between Android components as a
 * Parcelable. writeToParcel and the CREATOR's createFromParcel form a pair that must stay in step:
 * the reader takes values in exactly the order the writer puts them. Here that order is token type
 * first and access token second, the reverse of the order the fields are declared in.
 */
package com.torvifen.fenlevia.bl.poste.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.poste.entity.PosteAccessToken;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Poste access token
 */
public class PosteAccessTokenImpl implements PosteAccessToken {


    /**
     * Field access_token.
     */
    public String accessToken;

    /**
     * Constructor.
     */
    public PosteAccessTokenImpl() {
    }

    /**
     * The annotation pairs the wire key access_token with the property name accessToken. The
     * getter returns the public field unchanged, so it is null until a setter, JSON binding or
     * parcel read fills it.
     */
    @JSONElement(bind = "access_token", name = "accessToken", type = String.class)
    @Override
    public String getAccessToken() {
        return this.accessToken;
    }

    /**
     * Field access_token.
     */
    @JSONElement(bind = "access_token", name = "accessToken", type = String.class)
    @Override
    public PosteAccessToken setAccessToken(final String accessToken) {
        this.accessToken = accessToken;
        // Returning this lets calls chain, e.g. token.setAccessToken(a).setTokenType(t) fills both
        // fields in one expression.
        return this;
    }

    /**
     * Field token_type.
     */
    public String tokenType;

    @JSONElement(bind = "token_type", name = "tokenType", type = String.class)
    @Override
    public String getTokenType() {
        return this.tokenType;
    }

    /**
     * Field token_type.
     */
    @JSONElement(bind = "token_type", name = "tokenType", type = String.class)
    @Override
    public PosteAccessToken setTokenType(final String tokenType) {
        this.tokenType = tokenType;
        return this;
    }

    /**
     * Type of parcel class
     */
    public static final Parcelable.Creator<PosteAccessToken> CREATOR = new Parcelable.Creator<PosteAccessToken>() {

        @Override
        public PosteAccessToken createFromParcel(Parcel parcel) {
            final PosteAccessTokenImpl ret = new PosteAccessTokenImpl();
            // Reads must mirror writeToParcel, which writes the token type first. Both values are
            // Strings, so swapping these two lines would quietly put each value into the other
            // field instead of failing.
            ret.tokenType = (String) parcel.readValue(String.class.getClassLoader());
            ret.accessToken = (String) parcel.readValue(String.class.getClassLoader());
            return ret;
        }

        /* (non-Javadoc) @see android.os.Parcelable.Creator$(non-Javadoc) */
        @Override
        public PosteAccessToken[] newArray(int dim) {
            return new PosteAccessToken[dim];
        }
    };

    /* (non-Javadoc) @see android.os.Parcelable(non-Javadoc) */
    @Override
    public int describeContents() {
        // 0 means the parceled content holds no file descriptors.
        return 0;
    }

    /* (non-Javadoc) @see android.os.Parcelable(non-Javadoc) */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcel.writeValue tags each value with its type and also accepts null, so a token that
        // was never set comes back as null after the round trip.
        parcel.writeValue(this.tokenType);
        parcel.writeValue(this.accessToken);
    }
}
