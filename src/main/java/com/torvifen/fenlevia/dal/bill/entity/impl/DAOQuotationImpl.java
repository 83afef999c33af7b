/*
 * Holds a quotation row in plain public fields and moves it through an Android Parcel and back.
 * writeToParcel writes the seven fields in a fixed order with writeValue. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Unlike the synchronized rows, no
 * superclass state comes before these fields.
 */
package com.torvifen.fenlevia.dal.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Quotation row as stored.
 */
public class DAOQuotationImpl implements Parcelable {
	public static final Parcelable.Creator<DAOQuotationImpl> CREATOR = new Parcelable.Creator<DAOQuotationImpl>() {
		@Override
		public DAOQuotationImpl createFromParcel(Parcel in) {
			return new DAOQuotationImpl(in);
		}

		@Override
		public DAOQuotationImpl[] newArray(int size) {
			return new DAOQuotationImpl[size];
		}
	};

	public String id;
	public String idBill;
	public String title;
	public Long number;
	public String idDocumentNumbering;
	public Date expirationDate;
	public Date expirationDatetime;

	public DAOQuotationImpl() {
	}

	// The argument is ignored; same as the no-argument constructor.
	public DAOQuotationImpl(int i) {
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. A new field must go at the
	 * same place in both methods. Otherwise every later value is read into the wrong field, and a
	 * cast such as (Long) fails.
	 */
	public DAOQuotationImpl(Parcel in) {
		id = (String) in.readValue(String.class.getClassLoader());
		idBill = (String) in.readValue(String.class.getClassLoader());
		title = (String) in.readValue(String.class.getClassLoader());
		number = (Long) in.readValue(Long.class.getClassLoader());
		idDocumentNumbering = (String) in.readValue(String.class.getClassLoader());
		expirationDate = (Date) in.readValue(Date.class.getClassLoader());
		expirationDatetime = (Date) in.readValue(Date.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(id);
		out.writeValue(idBill);
		out.writeValue(title);
		out.writeValue(number);
		out.writeValue(idDocumentNumbering);
		out.writeValue(expirationDate);
		out.writeValue(expirationDatetime);
	}
}
