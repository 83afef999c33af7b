/*
 * Holds optional lists of ids, descriptions, positions and order ids used to select order tags,
 * and carries them between Android components as a Parcelable. writeToParcel writes each of the
 * four arrays as a length followed by its elements, and the Parcel constructor reads them back in
 * the same order. Setters store arrays by reference and return the instance for chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;

import com.torvifen.fenlevia.bl.risto.entity.OrderTagFilter;

public class OrderTagFilterImpl implements OrderTagFilter {

	public OrderTagFilterImpl() {
	}

	/**
	 * Keeps the caller's arrays by reference, with no copies or checks.
	 */
	public OrderTagFilterImpl(String[] id, String[] description,
			Integer[] position, String[] idOrder) {
		super();
		mId = id;
		mDescription = description;
		mPosition = position;
		mIdOrder = idOrder;
	}

	/* BEGIN Parcelable */
	public OrderTagFilterImpl(Parcel parcel) {
		{
			// A negative length leaves mId null, while 0 creates an empty array, so an empty
			// filter list and a missing one stay distinct.
			int length = parcel.readInt();
			if (length >= 0) {
				mId = new String[length];
				for(int i=0; i<length; i++) {
					mId[i] = (String)parcel.readValue(String.class.getClassLoader());
				}
			}
		}
		{
			int length = parcel.readInt();
			if (length >= 0) {
				mDescription = new String[length];
				for(int i=0; i<length; i++) {
					mDescription[i] = (String)parcel.readValue(String.class.getClassLoader());
				}
			}
		}
		{
			int length = parcel.readInt();
			if (length >= 0) {
				mPosition = new Integer[length];
				for(int i=0; i<length; i++) {
					mPosition[i] = (Integer)parcel.readValue(Integer.class.getClassLoader());
				}
			}
		}
		{
			// Read last because writeToParcel writes mIdOrder last; the four blocks must stay in
			// the same order on both sides.
			int length = parcel.readInt();
			if (length >= 0) {
				mIdOrder = new String[length];
				for(int i=0; i<length; i++) {
					mIdOrder[i] = (String)parcel.readValue(String.class.getClassLoader());
				}
			}
		}
	}
    
	/**
	 * Used by Android to recreate a filter from a parcel, typed as the OrderTagFilter interface.
	 */
	public static final android.os.Parcelable.Creator<OrderTagFilter> CREATOR = new android.os.Parcelable.Creator<OrderTagFilter>(){
        @Override public OrderTagFilter createFromParcel(Parcel parcel) {return new OrderTagFilterImpl(parcel);}
        @Override public OrderTagFilter[] newArray(int size) {return new OrderTagFilter[size];}
    };

    @Override public int describeContents() {return 0;}
    @Override public void writeToParcel(Parcel parcel, int arg1) {
    	// a length of -1 marks a null array
    	if (mId != null) {
			parcel.writeInt(mId.length);
        	for(String value : mId) {
        		parcel.writeValue(value);
        	}
		} else {
			parcel.writeInt(-1);
		}
    	if (mDescription != null) {
			parcel.writeInt(mDescription.length);
        	for(String value : mDescription) {
        		parcel.writeValue(value);
        	}
		} else {
			parcel.writeInt(-1);
		}
    	if (mPosition != null) {
			parcel.writeInt(mPosition.length);
        	// writeValue is used for each element, so a null Integer inside the array is encoded
        	// and read back as null.
        	for(Integer value : mPosition) {
        		parcel.writeValue(value);
        	}
		} else {
			parcel.writeInt(-1);
		}
    	if (mIdOrder != null) {
			parcel.writeInt(mIdOrder.length);
        	for(String value : mIdOrder) {
        		parcel.writeValue(value);
        	}
		} else {
			parcel.writeInt(-1);
		}
    }
    /* END Parcelable */


    /* BEGIN Getter */

    private String[] mId;
    @Override
    public String[] getId() {
    	return mId;
    }

    private String[] mDescription;
    @Override
	public String[] getDescription() {
		return mDescription;
	}

    private Integer[] mPosition;
    @Override
    public Integer[] getPosition() {
    	// Returns the stored array itself, not a copy.
    	return mPosition;
    }

    private String[] mIdOrder;
    @Override
	public String[] getIdOrder() {
		return mIdOrder;
	}

	/* END Getter */

    /* BEGIN Setter */

	@Override
    public OrderTagFilter setId(String[] id) {
	    mId = id;
	    return this;
    }

	@Override
	public OrderTagFilter setDescription(String[] description) {
		mDescription = description;
		return this;
	}

	@Override
	public OrderTagFilter setPosition(Integer[] position) {
		mPosition = position;
		return this;
	}

	@Override
	public OrderTagFilter setIdOrder(String[] idOrder) {
		// Stores the value without validation and returns this, so further criteria can be
		// chained.
		mIdOrder = idOrder;
		return this;
	}

	/* END Setter */

}
