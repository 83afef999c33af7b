/*
 * Represents one order tag (id, description, position, owning order id and seats number). It moves
 * between Android components as a Parcelable, and through JSON via the JSONElement annotations on
 * its getters and setters. Unlike OrderSummaryImpl it has no parent entity, so the parcel holds
 * just these five values in a fixed order.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;

import com.torvifen.fenlevia.bl.risto.entity.OrderTag;

import org.daltelin.framework.serialization.JSONElement;

public class OrderTagImpl implements OrderTag {

	public OrderTagImpl() {
	}

	/**
	 * Stores each argument as given; any of them may be null.
	 */
	public OrderTagImpl(String id, String description, Integer position,
			String idOrder, Integer seatsNumber) {
		super();
		mId = id;
		mDescription = description;
		mPosition = position;
		mIdOrder = idOrder;
		mSeatsNumber = seatsNumber;
	}

	/* BEGIN Parcelable */
	public OrderTagImpl(Parcel parcel) {
		// Reads follow writeToParcel's order exactly: id, description, position, idOrder,
		// seatsNumber. Reordering one side alone would put values into the wrong fields or make
		// the casts fail.
		mId = (String)parcel.readValue(String.class.getClassLoader());
		mDescription = (String)parcel.readValue(String.class.getClassLoader());
		mPosition = (Integer)parcel.readValue(Integer.class.getClassLoader());
		mIdOrder = (String)parcel.readValue(String.class.getClassLoader());
		mSeatsNumber = (Integer)parcel.readValue(Integer.class.getClassLoader());
	}
    
	/**
	 * Lets Android rebuild an OrderTag from a parcel, returning OrderTagImpl instances through the
	 * interface type.
	 */
	public static final android.os.Parcelable.Creator<OrderTag> CREATOR = new android.os.Parcelable.Creator<OrderTag>(){
        @Override public OrderTag createFromParcel(Parcel parcel) {return new OrderTagImpl(parcel);}
        @Override public OrderTag[] newArray(int size) {return new OrderTag[size];}
    };

    @Override public int describeContents() {return 0;}
    @Override public void writeToParcel(Parcel parcel, int arg1) {
    	// writeValue encodes nulls, so an unset field comes back as null rather than as a default.
    	parcel.writeValue(mId);
    	parcel.writeValue(mDescription);
    	parcel.writeValue(mPosition);
    	parcel.writeValue(mIdOrder);
    	parcel.writeValue(mSeatsNumber);
    }
    /* END Parcelable */


    /* BEGIN Getter */

    
    private String mId;
    @JSONElement(name="id", type=String.class)
    @Override
    public String getId() {
    	return mId;
    }

    
    private String mDescription;
    @JSONElement(name="description", type=String.class)
	@Override
	public String getDescription() {
		return mDescription;
	}

    private Integer mPosition;
    @JSONElement(name="position", type=Integer.class)
    @Override
    public Integer getPosition() {
    	return mPosition;
    }

    private String mIdOrder;
    @JSONElement(name="idOrder", type=String.class)
    @Override
	public String getIdOrder() {
		return mIdOrder;
	}

    private Integer mSeatsNumber;
    /**
     * The getter and setter for each field carry the same JSON name and type, so change them
     * together.
     */
    @JSONElement(name="seatsNumber", type=Integer.class)
	@Override
	public Integer getSeatsNumber() {
		return mSeatsNumber;
	}


	/* END Getter */

    /* BEGIN Setter */

	@JSONElement(name="id", type=String.class)
	@Override
    public OrderTag setId(String id) {
	    mId = id;
	    return this;
    }

	@JSONElement(name="description", type=String.class)
	@Override
	public OrderTag setDescription(String description) {
		mDescription = description;
		return this;
	}

	@JSONElement(name="position", type=Integer.class)
	@Override
	public OrderTag setPosition(Integer position) {
		mPosition = position;
		return this;
	}

	@JSONElement(name="idOrder", type=String.class)
	@Override
	public OrderTag setIdOrder(String idOrder) {
		mIdOrder = idOrder;
		return this;
	}

	@JSONElement(name="seatsNumber", type=Integer.class)
	@Override
	public OrderTag setSeatsNumber(Integer seatsNumber) {
		mSeatsNumber = seatsNumber;
		// Returns this, as every setter here does, to allow chained calls.
		return this;
	}

	/* END Setter */

}
