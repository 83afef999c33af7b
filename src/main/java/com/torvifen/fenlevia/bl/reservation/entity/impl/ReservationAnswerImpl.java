/*
 * Holds one answer in public fields, including an embedded ReservationQuestion, and serves both
 * Parcel transport and the JSON serializer. writeToParcel writes five values with writeValue, and
 * the Parcel constructor reads them back in the same order. Each getter and setter pair shares one
 * JSONElement key. Setters return this. The question id and the embedded question are stored
 * separately, so setting one leaves the other unchanged.
 */
package com.torvifen.fenlevia.bl.reservation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.reservation.entity.ReservationAnswer;
import com.torvifen.fenlevia.bl.reservation.entity.ReservationQuestion;

import org.daltelin.framework.serialization.JSONElement;

/**
 * A guest's answer to a reservation question.
 */
public class ReservationAnswerImpl implements ReservationAnswer {
	public static final Parcelable.Creator<ReservationAnswer> CREATOR = new Parcelable.Creator<ReservationAnswer>() {
		@Override
		public ReservationAnswer createFromParcel(Parcel in) {
			return new ReservationAnswerImpl(in);
		}

		@Override
		public ReservationAnswer[] newArray(int size) {
			return new ReservationAnswer[size];
		}
	};

	public String id;
	public String idReservation;
	public String idReservationQuestion;
	public ReservationQuestion reservationQuestion;
	public String response;

	public ReservationAnswerImpl() {
	}

	public ReservationAnswerImpl(Parcel in) {
		// Four of the five values are Strings, so a mismatched read order would not throw; it
		// would move text into the wrong field.
		id = (String) in.readValue(String.class.getClassLoader());
		idReservation = (String) in.readValue(String.class.getClassLoader());
		idReservationQuestion = (String) in.readValue(String.class.getClassLoader());
		// ReservationQuestionImpl's class loader is passed so that readValue can resolve the
		// concrete class written for the nested question, since the ReservationQuestion interface
		// cannot be instantiated.
		reservationQuestion = (ReservationQuestion) in.readValue(ReservationQuestionImpl.class.getClassLoader());
		response = (String) in.readValue(String.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(id);
		out.writeValue(idReservation);
		out.writeValue(idReservationQuestion);
		// The nested question goes through writeValue like the strings, so a null question is
		// written and read back as null.
		out.writeValue(reservationQuestion);
		out.writeValue(response);
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public String getId() {
		return id;
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public ReservationAnswer setId(String id) {
		this.id = id;
		return this;
	}

	@Override
	@JSONElement(name = "idReservation", type = String.class)
	public String getIdReservation() {
		return idReservation;
	}

	@Override
	@JSONElement(name = "idReservation", type = String.class)
	public ReservationAnswer setIdReservation(String idReservation) {
		this.idReservation = idReservation;
		return this;
	}

	@Override
	@JSONElement(name = "idReservationQuestion", type = String.class)
	public String getIdReservationQuestion() {
		return idReservationQuestion;
	}

	@Override
	@JSONElement(name = "idReservationQuestion", type = String.class)
	public ReservationAnswer setIdReservationQuestion(String idReservationQuestion) {
		this.idReservationQuestion = idReservationQuestion;
		return this;
	}

	@Override
	@JSONElement(name = "reservationQuestion", type = ReservationQuestionImpl.class)
	public ReservationQuestion getReservationQuestion() {
		return reservationQuestion;
	}

	@Override
	@JSONElement(name = "reservationQuestion", type = ReservationQuestionImpl.class)
	public ReservationAnswer setReservationQuestion(ReservationQuestion reservationQuestion) {
		this.reservationQuestion = reservationQuestion;
		return this;
	}

	@Override
	@JSONElement(name = "response", type = String.class)
	public String getResponse() {
		return response;
	}

	@Override
	@JSONElement(name = "response", type = String.class)
	public ReservationAnswer setResponse(String response) {
		this.response = response;
		return this;
	}
}
