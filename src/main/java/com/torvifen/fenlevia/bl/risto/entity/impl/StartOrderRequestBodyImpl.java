/*
 * Holds the body of a request that starts an order: a token, an order id held as a string and a
 * course number, bound to the JSON keys token, idOrder and course. The setters return this so they
 * can be chained. In a Parcel the three fields are written as tagged values in the order token,
 * idOrder, course, and the Parcel constructor reads them back in that order.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.StartOrderRequestBody;

import org.daltelin.framework.serialization.JSONElement;

public class StartOrderRequestBodyImpl implements StartOrderRequestBody {

    public StartOrderRequestBodyImpl() {
    }

    //@formatter:off
    private String mToken;
    private String mIdOrder;
    /**
     * The course is an Integer rather than an int so it can be left null, and writeValue and
     * readValue keep that null across a Parcel.
     */
    private Integer mCourse;
    //@formatter:on

    //@formatter:off
    public StartOrderRequestBodyImpl(String token, String idOrder, Integer course) {
        this.mToken = token;
        this.mIdOrder = idOrder;
        this.mCourse = course;
    }
    //@formatter:on

    //@formatter:off
    @Override
    @JSONElement(name = "token", type = String.class)
    public String getToken() {
        return mToken;
    }
    //@formatter:on

    //@formatter:off
    @Override
    @JSONElement(name = "token", type = String.class)
    public StartOrderRequestBody setToken(String token) {
        this.mToken = token;
        return this;
    }
    //@formatter:on

    //@formatter:off
    @Override
    @JSONElement(name = "idOrder", type = String.class)
    public String getIdOrder() {
        return mIdOrder;
    }
    //@formatter:on

    //@formatter:off
    @Override
    @JSONElement(name = "idOrder", type = String.class)
    public StartOrderRequestBody setIdOrder(String idOrder) {
        this.mIdOrder = idOrder;
        return this;
    }
    //@formatter:on

    //@formatter:off
    @Override
    @JSONElement(name = "course", type = Integer.class)
    public Integer getCourse() {
        return mCourse;
    }
    //@formatter:on

    //@formatter:off
    @Override
    @JSONElement(name = "course", type = Integer.class)
    public StartOrderRequestBody setCourse(Integer course) {
        // Returns this, e.g. new
        // StartOrderRequestBodyImpl().setToken(t).setIdOrder(o).setCourse(1).
        this.mCourse = course;
        return this;
    }
    //@formatter:on

    //@formatter:off
    public StartOrderRequestBodyImpl(Parcel in) {
        // Reading out of order would cast a value to the wrong type, e.g. the course Integer read
        // as the token String, and fail.
        this.mToken = (String) in.readValue(String.class.getClassLoader());
        this.mIdOrder = (String) in.readValue(String.class.getClassLoader());
        this.mCourse = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0, so the object reports no special content such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mToken);
        dest.writeValue(mIdOrder);
        dest.writeValue(mCourse);
    }

    /**
     * Android uses this creator to rebuild request bodies from a Parcel through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<StartOrderRequestBody> CREATOR = new Parcelable.Creator<StartOrderRequestBody>() {
        @Override
        public StartOrderRequestBody createFromParcel(Parcel in) {
            return new StartOrderRequestBodyImpl(in);
        }

        @Override
        public StartOrderRequestBody[] newArray(int size) {
            return new StartOrderRequestBody[size];
        }
    };
    //@formatter:on
}
