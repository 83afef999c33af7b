/*
 * Carries two strings, an order id and a token, as a request body that Android can parcel and that
 * JSONElement annotations on each getter and setter map to JSON. writeToParcel writes the id and
 * then the token, and the Parcel constructor reads them back in that same order. Either value may
 * be null, because writeValue and readValue carry null. Setters return this for chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ReprintOrderTicketRequestBody;

import org.daltelin.framework.serialization.JSONElement;

public class ReprintOrderTicketRequestBodyImpl implements ReprintOrderTicketRequestBody {

    private String mIdOrder;
    private String mToken;

    //costruttori
    public ReprintOrderTicketRequestBodyImpl() {
        super();
    }

    public ReprintOrderTicketRequestBodyImpl(String idOrder, String token) {
        super();
        mIdOrder = idOrder;
        mToken = token;
    }

    /**
     * Must read in the order writeToParcel writes, id first and then token; since both values are
     * strings, swapping the two lines would exchange them without any error.
     */
    public ReprintOrderTicketRequestBodyImpl(Parcel in) {
        mIdOrder = (String) in.readValue(String.class.getClassLoader());
        mToken = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mIdOrder);
        dest.writeValue(mToken);
    }

    /**
     * Lets Android rebuild a parcelled body as the interface type.
     */
    public static final Parcelable.Creator<ReprintOrderTicketRequestBody> CREATOR = new Parcelable.Creator<ReprintOrderTicketRequestBody>() {
        @Override
        public ReprintOrderTicketRequestBody createFromParcel(Parcel in) {
            return new ReprintOrderTicketRequestBodyImpl(in);
        }

        @Override
        public ReprintOrderTicketRequestBody[] newArray(int size) {
            return new ReprintOrderTicketRequestBody[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * 	Getter for property 'idOrder'.
     */
    @JSONElement( name = "idOrder", type = String.class )
    @Override
    public String getIdOrder() {
        return mIdOrder;
    }

    /**
     *	Setter for property 'idOrder'.
     */
    @JSONElement( name = "idOrder", type = String.class )
    @Override
    public ReprintOrderTicketRequestBody setIdOrder(String idOrder) {
        mIdOrder = idOrder;
        // Returns this so that setToken can follow in the same expression.
        return this;
    }

    /**
     * 	Getter for property 'token'.
     */
    @JSONElement( name = "token", type = String.class )
    @Override
    public String getToken() {
        return mToken;
    }

    /**
     *	Setter for property 'token'.
     */
    @JSONElement( name = "token", type = String.class )
    @Override
    public ReprintOrderTicketRequestBody setToken(String token) {
        mToken = token;
        return this;
    }

}
