/*
 * Holds a reservation question with an id, its text and an Integer order, and converts it to and
 * from JSON and an Android Parcel. JSON uses the annotated getter and setter pairs. Parcels use
 * writeToParcel and the Parcel constructor behind CREATOR. The parcel holds id, question, then
 * order, and both sides must keep that sequence.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ComandiReservationQuestion;

import org.daltelin.framework.serialization.JSONElement;

public class ComandiReservationQuestionImpl implements ComandiReservationQuestion {

	@SuppressWarnings("unused")
	private String mId;
	@SuppressWarnings("unused")
	private String mQuestion;
	/**
	 * An Integer rather than an int, so a question can have no order at all; the value is stored
	 * as given, with no range check.
	 */
	@SuppressWarnings("unused")
	private Integer mOrder;

    /**
     * Leaves all three fields null; the setters return this for chaining.
     */
    public ComandiReservationQuestionImpl() {
    }

	/**
	 * Parameter order matches the parcel layout: id, question text, order.
	 */
	public ComandiReservationQuestionImpl(String id, String question, Integer order) {
		this.mId = id;
		this.mQuestion = question;
		this.mOrder = order;
	}

	@JSONElement(name = "id", type = String.class)
	@Override
	public String getId() {
		return mId;
	}

	@JSONElement(name = "order", type = Integer.class)
	@Override
	public Integer getOrder() {
		return mOrder;
	}

	@JSONElement(name = "question", type = String.class)
	@Override
	public String getQuestion() {
		return mQuestion;
	}

	@JSONElement(name = "id", type = String.class)
	@Override
	public ComandiReservationQuestion setId(String id) {
		this.mId = id;
		return this;
	}

	@JSONElement(name = "order", type = Integer.class)
	@Override
	public ComandiReservationQuestion setOrder(Integer order) {
		this.mOrder = order;
		return this;
	}

	@JSONElement(name = "question", type = String.class)
	@Override
	public ComandiReservationQuestion setQuestion(String question) {
		this.mQuestion = question;
		return this;
	}

	// -------------------------------------------------
	// PARCELABLE SERIALIZATION
	// -------------------------------------------------

	public ComandiReservationQuestionImpl(Parcel in) {
		// Reads in the order writeToParcel writes; an order that was null comes back as null.
		mId = (String) in.readValue(String.class.getClassLoader());
		mQuestion = (String) in.readValue(String.class.getClassLoader());
		mOrder = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Each writeValue tags its value's type, which lets the reader restore null fields.
		out.writeValue(mId);
		out.writeValue(mQuestion);
		out.writeValue(mOrder);
	}

	/**
	 * createFromParcel delegates to the Parcel constructor, and newArray builds an array typed on
	 * the interface.
	 */
	public static final Parcelable.Creator<ComandiReservationQuestion> CREATOR = new Parcelable.Creator<ComandiReservationQuestion>() {
		public ComandiReservationQuestion createFromParcel(Parcel in) {
			return new ComandiReservationQuestionImpl(in);
		}
		public ComandiReservationQuestion[] newArray(int size) {
			return new ComandiReservationQuestion[size];
		}
	};

}
