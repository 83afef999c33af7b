/*
 * Holds four untyped values and a BigDecimal quantity, each mapped to its own JSON key through an
 * annotated getter/setter pair. Both the Parcel writer and the Parcel constructor visit the fields
 * in declaration order: txtLeftQuantity, txtPrice, line, orderItemToView, quantity. Setters return
 * the instance typed as InfoObject, so updates can be chained.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.InfoObject;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class InfoObjectImpl implements InfoObject {

    /**
     * The four Object fields accept any value; the JSON mapping declares them as Object, and
     * parcelling works only for values Parcel.writeValue supports, such as strings, boxed numbers,
     * Parcelables or Serializables.
     */
    private Object mTxtLeftQuantity;
    private Object mTxtPrice;
    private Object mLine;
    private Object mOrderItemToView;
    private BigDecimal mQuantity;

    /**
     * Leaves all five fields null until the setters or the serialization framework fill them.
     */
    public InfoObjectImpl() {
    }

    /**
     * Stores the references as given, with no copying or checks, so any argument may be null.
     */
    public InfoObjectImpl(Object txtLeftQuantity, Object txtPrice, Object line, Object orderItemToView, BigDecimal quantity) {
        super();
        this.mTxtLeftQuantity = txtLeftQuantity;
        this.mTxtPrice = txtPrice;
        this.mLine = line;
        this.mOrderItemToView = orderItemToView;
        this.mQuantity = quantity;
    }

    @JSONElement(name = "txtLeftQuantity", type = Object.class)
    public Object getTxtLeftQuantity() {
        return mTxtLeftQuantity;
    }

    @JSONElement(name = "txtLeftQuantity", type = Object.class)
    public InfoObject setTxtLeftQuantity(Object txtLeftQuantity) {
        this.mTxtLeftQuantity = txtLeftQuantity;
        return this;
    }

    @JSONElement(name = "txtPrice", type = Object.class)
    public Object getTxtPrice() {
        return mTxtPrice;
    }

    @JSONElement(name = "txtPrice", type = Object.class)
    public InfoObject setTxtPrice(Object txtPrice) {
        this.mTxtPrice = txtPrice;
        return this;
    }

    @JSONElement(name = "line", type = Object.class)
    public Object getLine() {
        return mLine;
    }

    @JSONElement(name = "line", type = Object.class)
    public InfoObject setLine(Object line) {
        this.mLine = line;
        return this;
    }

    @JSONElement(name = "orderItemToView", type = Object.class)
    public Object getOrderItemToView() {
        return mOrderItemToView;
    }

    @JSONElement(name = "orderItemToView", type = Object.class)
    public InfoObject setOrderItemToView(Object orderItemToView) {
        this.mOrderItemToView = orderItemToView;
        return this;
    }

    /**
     * BigDecimal keeps decimal digits exact; for example 0.10 added to 0.20 gives exactly 0.30,
     * with no binary rounding.
     */
    @JSONElement(name = "quantity", type = BigDecimal.class)
    public BigDecimal getQuantity() {
        return mQuantity;
    }

    @JSONElement(name = "quantity", type = BigDecimal.class)
    public InfoObject setQuantity(BigDecimal quantity) {
        this.mQuantity = quantity;
        return this;
    }

 	@Override
 	public int describeContents() {
 		return 0;
 	}

 	/**
 	 * Reads the five values in the order writeToParcel writes them; the first four are taken as
 	 * returned, with no cast, so each comes back with whatever runtime type was written.
 	 */
 	public InfoObjectImpl(Parcel in) {
 		mTxtLeftQuantity = in.readValue(Object.class.getClassLoader());
 		mTxtPrice = in.readValue(Object.class.getClassLoader());
 		mLine = in.readValue(Object.class.getClassLoader());
 		mOrderItemToView = in.readValue(Object.class.getClassLoader());
 		// BigDecimal is Serializable, so it travels through Java serialization inside the Parcel,
 		// and the cast restores the declared type.
 		mQuantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
 	}

 	@Override
 	public void writeToParcel(Parcel dest, int flags) {
 		dest.writeValue(mTxtLeftQuantity);
 		dest.writeValue(mTxtPrice);
 		dest.writeValue(mLine);
 		dest.writeValue(mOrderItemToView);
 		dest.writeValue(mQuantity);
 	}

 	/**
 	 * Android looks up this static field by name to rebuild an InfoObject from a Parcel.
 	 */
 	public static final Parcelable.Creator<InfoObject> CREATOR = new Parcelable.Creator<InfoObject>() {

 		@Override
 		public InfoObject createFromParcel(Parcel in) {
 			return new InfoObjectImpl(in);
 		}

 		@Override
 		public InfoObject[] newArray(int size) {
 			return new InfoObject[size];
 		}

 	};

}
