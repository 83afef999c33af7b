/*
 * Describes a tag on an order with a description, position, order id and seats number, and moves
 * it through a Parcel. It has no parent entity. writeToParcel writes just its five fields, and
 * CREATOR reads them back in the same order into an instance built by the empty constructor.
 */
package com.torvifen.fenlevia.dal.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.risto.entity.DAOOrderTag;

public class DAOOrderTagImpl implements DAOOrderTag {

	public String id;
	
	public String description;
	
	public Integer position;
	
	public String idOrder;
	
	public Integer seatsNumber;
	
	public DAOOrderTagImpl() {
		// super() here is Object's constructor, so there is no parent state to set up.
		super();
	}
	
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(id);
		out.writeValue(description);
		out.writeValue(position);
		out.writeValue(idOrder);
		out.writeValue(seatsNumber);
	}
	
	public static final Parcelable.Creator<DAOOrderTag> CREATOR = new Parcelable.Creator<DAOOrderTag>() {
		public DAOOrderTagImpl createFromParcel(Parcel in) {
			DAOOrderTagImpl daoOrderTag = new DAOOrderTagImpl();
			daoOrderTag.id = (String) in.readValue(String.class.getClassLoader());
			daoOrderTag.description = (String) in.readValue(String.class.getClassLoader());
			// position and seatsNumber are boxed Integers, so a null survives the round trip
			// instead of becoming 0.
			daoOrderTag.position = (Integer) in.readValue(Integer.class.getClassLoader());
			daoOrderTag.idOrder = (String) in.readValue(String.class.getClassLoader());
			daoOrderTag.seatsNumber = (Integer) in.readValue(Integer.class.getClassLoader());
			return daoOrderTag;
		}

		public DAOOrderTag[] newArray(int size) {
			return new DAOOrderTag[size];
		}
	};

	public int describeContents() {
		return 0;
	}
	
	@Override
	public String getId() {
		return this.id;
	}
	
	@Override
	public String getDescription() {
		return this.description;
	}

	@Override
	public Integer getPosition() {
		return position;
	}

	@Override
	public String getIdOrder() {
		return idOrder;
	}
	
	@Override
	public Integer getSeatsNumber() {
		return seatsNumber;
	}
}
