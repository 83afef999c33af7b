package com.torvifen.fenlevia.bl.reservation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.reservation.entity.ReservationQuestion;
import com.torvifen.fenlevia.bl.reservation.entity.enumeration.ReservationQuestionType;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

/**
 * The Class ReservationQuestionImpl.
 */
public class ReservationQuestionImpl extends SynchronizedEntityImpl implements ReservationQuestion {

	/** The Constant CREATOR. */
	public static final Parcelable.Creator<ReservationQuestion> CREATOR = new Parcelable.Creator<ReservationQuestion>() {

		@Override
		public ReservationQuestion createFromParcel(final Parcel source) {
			// Unparcels through the Parcel constructor, so it reads the fields in the same order
			// writeToParcel wrote them.
			return new ReservationQuestionImpl(source);
		}

		@Override
		public ReservationQuestion[] newArray(final int size) {
			return new ReservationQuestion[size];
		}

	};

	/** The m question order. */
	private Integer mQuestionOrder;

	/** The m reservation question. */
	private String mReservationQuestion;

	/** The m reservation question type. */
	private ReservationQuestionType mReservationQuestionType;

	/**
	 * Instantiates a new reservation question impl.
	 */
	public ReservationQuestionImpl() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	@JSONElement(bind = "order", name = "questionOrder", type = Integer.class)
	public Integer getQuestionOrder() {
		return this.mQuestionOrder;
	}

	@Override
	@JSONElement(name = "reservationQuestion", type = String.class)
	public String getReservationQuestion() {
		return this.mReservationQuestion;
	}

	@Override
	@JSONElement(name = "reservationQuestionType", type = ReservationQuestionType.class)
	public ReservationQuestionType getReservationQuestionType() {
		return this.mReservationQuestionType;
	}

	@Override
	@JSONElement(bind = "order", name = "questionOrder", type = Integer.class)
	public ReservationQuestion setQuestionOrder(final Integer questionOrder) {
		this.mQuestionOrder = questionOrder;
		return this;
	}

	@Override
	@JSONElement(name = "reservationQuestion", type = String.class)
	public ReservationQuestion setReservationQuestion(final String reservationQuestion) {
		this.mReservationQuestion = reservationQuestion;
		return this;
	}

	@Override
	@JSONElement(name = "reservationQuestionType", type = ReservationQuestionType.class)
	public ReservationQuestion setReservationQuestionType(final ReservationQuestionType reservationQuestionType) {
		this.mReservationQuestionType = reservationQuestionType;
		return this;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// The superclass fields go first because the Parcel constructor calls super(in) before
		// reading anything; moving this call would shift every read that follows.
		super.writeToParcel(dest, flags);
		// The question text is written before the order even though the fields are declared the
		// other way round; the Parcel constructor reads in this same sequence, and changing one
		// side alone would break it.
		dest.writeValue(this.mReservationQuestion);
		dest.writeValue(this.mQuestionOrder);
		// writeValue stores the enum with a type tag, so a null type survives the round trip as
		// null.
		dest.writeValue(this.mReservationQuestionType);
	}

	/**
	 * Instantiates a new reservation question impl.
	 *
	 * @param reservationQuestion
	 *            the reservation question
	 * @param questionOrder
	 *            the question order
	 * @param reservationQuestionType
	 *            the reservation question type
	 * @param id
	 *            the id
	 * @param insertionDate
	 *            the insertion date
	 * @param synced
	 *            the synced
	 * @param serverId
	 *            the server id
	 * @param uid
	 *            the uid
	 */
	public ReservationQuestionImpl(final String reservationQuestion, final Integer questionOrder, final ReservationQuestionType reservationQuestionType, final Long id, final Date insertionDate, final Boolean synced, final Long serverId, final String uid) {
		// The synchronization fields (id, insertion date, synced flag, server id, uid) are owned
		// and stored by the superclass.
		super(id, insertionDate, synced, serverId, uid);
		this.mReservationQuestion = reservationQuestion;
		this.mQuestionOrder = questionOrder;
		this.mReservationQuestionType = reservationQuestionType;
	}

	/**
	 * Instantiates a new reservation question impl.
	 *
	 * @param in
	 *            the in
	 */
	public ReservationQuestionImpl(final Parcel in) {
		super(in);
		// Reads must match writeToParcel exactly: question text, then order, then type, all after
		// the superclass fields.
		this.mReservationQuestion = (String) in.readValue(String.class.getClassLoader());
		this.mQuestionOrder = (Integer) in.readValue(Integer.class.getClassLoader());
		this.mReservationQuestionType = (ReservationQuestionType) in.readValue(ReservationQuestionType.class.getClassLoader());
	}

}
