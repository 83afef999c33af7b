/*
 * Holds one course's data: its list of choices, min and max, id, position, description, item id
 * and order-ticket course number. Instances travel between Android components as a Parcel and are
 * mapped to JSON through the JSONElement annotations on each getter and setter pair. writeToParcel
 * and the Parcel constructor must handle the fields in the same order. The choice list is written
 * with a leading count, where -1 stands for a null list. Setters return this, so calls can be
 * chained on a ComandiCourse.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ComandiCourse;
import com.torvifen.fenlevia.bl.risto.entity.ComandiCourseChoice;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class ComandiCourseImpl implements ComandiCourse {
	
	/**
	 * May be null. A parcel keeps null and empty apart: null is written as -1 and empty as 0.
	 */
	private List<ComandiCourseChoice> mCourseChoices;
	private Integer mMin;
	private String mId;
	private Integer mPosition;
	private String mDescr;
	private Integer mMax;
	private String mIdItem;
	private Integer mOrderTicketCourseNumber;

	/**
	 * Default constructor
	 */
	public ComandiCourseImpl() {
	}

	/**
	 * Full parameters constructor
	 */
	public ComandiCourseImpl(List<ComandiCourseChoice> pCourseChoices, Integer pMin, String pId, Integer pPosition, String pDescr, Integer pMax, String pIdItem, Integer pOrderTicketCourseNumber) {
		// Stores the caller's list reference itself, so later changes the caller makes to that
		// list show up in this course.
		mCourseChoices = pCourseChoices;
		mMin = pMin;
		mId = pId;
		mPosition = pPosition;
		mDescr = pDescr;
		mMax = pMax;
		mIdItem = pIdItem;
		mOrderTicketCourseNumber = pOrderTicketCourseNumber;
	}

	/**
	 * Parcel constructor
	 */
	public ComandiCourseImpl(Parcel pParcel) {
		// The count comes first. -1 leaves mCourseChoices null, and 0 gives an empty LinkedList;
		// for example, 2 is followed by exactly two choice values.
		int _courseChoices_size = pParcel.readInt();
		if (_courseChoices_size >= 0) {
			mCourseChoices = new LinkedList<ComandiCourseChoice>();
			for (int i = 0; i < _courseChoices_size; i++) {
				// Each element is rebuilt with ComandiCourseChoice's class loader, then cast to
				// the interface type.
				mCourseChoices.add((ComandiCourseChoice)pParcel.readValue(ComandiCourseChoice.class.getClassLoader()));
			}
		}
		// These reads must follow writeToParcel's order (min, id, position, descr, max, idItem,
		// course number). Swapping two of them would cast a value of the wrong type and throw
		// ClassCastException. readValue returns null where writeValue wrote null.
		mMin = (Integer)pParcel.readValue(Integer.class.getClassLoader());
		mId = (String)pParcel.readValue(String.class.getClassLoader());
		mPosition = (Integer)pParcel.readValue(Integer.class.getClassLoader());
		mDescr = (String)pParcel.readValue(String.class.getClassLoader());
		mMax = (Integer)pParcel.readValue(Integer.class.getClassLoader());
		mIdItem = (String)pParcel.readValue(String.class.getClassLoader());
		mOrderTicketCourseNumber = (Integer)pParcel.readValue(Integer.class.getClassLoader());
	}

	/**
	 * @see Parcelable
	 */
	@Override
	public void writeToParcel(Parcel pDest, int pFlags) {
		// Writes the count and then each choice, which is the layout the Parcel constructor
		// expects.
		if (mCourseChoices != null) {
			pDest.writeInt(mCourseChoices.size());
			for (ComandiCourseChoice item : mCourseChoices) {
				pDest.writeValue(item);
			}
		} else {
			// -1 marks a null list, so the reader does not create an empty one.
			pDest.writeInt(-1);
		}
		// writeValue accepts null, which is how every nullable boxed field here survives the round
		// trip.
		pDest.writeValue(mMin);
		pDest.writeValue(mId);
		pDest.writeValue(mPosition);
		pDest.writeValue(mDescr);
		pDest.writeValue(mMax);
		pDest.writeValue(mIdItem);
		pDest.writeValue(mOrderTicketCourseNumber);
	}

	/**
	 * @see Parcelable
	 */
	@Override
	public int describeContents() {
		// 0 means the parcel contains no file descriptors.
		return 0;
	}

	/**
	 * @see Parcelable
	 */
	public static final Parcelable.Creator<ComandiCourse> CREATOR = new Parcelable.Creator<ComandiCourse>() {
		@Override
		public ComandiCourse createFromParcel(Parcel pParcel) {
			// Rebuilds the object through the Parcel constructor, but hands it back as the
			// ComandiCourse interface.
			return new ComandiCourseImpl(pParcel);
		}
		@Override
		public ComandiCourse[] newArray(int pSize) {
			return new ComandiCourse[pSize];
		}
	};

	/**
	 * The annotation names the JSON key and gives ArrayList of ComandiCourseChoiceImpl as the
	 * concrete list and element types.
	 */
	@Override
	@JSONElement(name = "courseChoices", type = ArrayList.class, generic = ComandiCourseChoiceImpl.class)
	public List<ComandiCourseChoice> getCourseChoices() {
		// Returns the internal list itself, not a copy, so a caller's edits change this course.
		return mCourseChoices;
	}

	@Override
	@JSONElement(name = "min", type = Integer.class)
	public Integer getMin() {
		return mMin;
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public String getId() {
		return mId;
	}

	@Override
	@JSONElement(name = "position", type = Integer.class)
	public Integer getPosition() {
		return mPosition;
	}

	@Override
	@JSONElement(name = "descr", type = String.class)
	public String getDescr() {
		return mDescr;
	}

	@Override
	@JSONElement(name = "max", type = Integer.class)
	public Integer getMax() {
		return mMax;
	}

	@Override
	@JSONElement(name = "idItem", type = String.class)
	public String getIdItem() {
		return mIdItem;
	}

	@Override
	@JSONElement(name = "orderTicketCourseNumber", type = Integer.class)
	public Integer getOrderTicketCourseNumber() {
		return mOrderTicketCourseNumber;
	}

	/**
	 * Mirrors the getter's annotation. Keep the key and types of the two in step when changing
	 * either one.
	 */
	@Override
	@JSONElement(name = "courseChoices", type = ArrayList.class, generic = ComandiCourseChoiceImpl.class)
	public ComandiCourse setCourseChoices(List<ComandiCourseChoice> pCourseChoices) {
		mCourseChoices = pCourseChoices;
		// Returning this lets setters be chained.
		return this;
	}

	@Override
	@JSONElement(name = "min", type = Integer.class)
	public ComandiCourse setMin(Integer pMin) {
		mMin = pMin;
		return this;
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public ComandiCourse setId(String pId) {
		mId = pId;
		return this;
	}

	@Override
	@JSONElement(name = "position", type = Integer.class)
	public ComandiCourse setPosition(Integer pPosition) {
		mPosition = pPosition;
		return this;
	}

	@Override
	@JSONElement(name = "descr", type = String.class)
	public ComandiCourse setDescr(String pDescr) {
		mDescr = pDescr;
		return this;
	}

	@Override
	@JSONElement(name = "max", type = Integer.class)
	public ComandiCourse setMax(Integer pMax) {
		mMax = pMax;
		return this;
	}

	@Override
	@JSONElement(name = "idItem", type = String.class)
	public ComandiCourse setIdItem(String pIdItem) {
		mIdItem = pIdItem;
		return this;
	}

	@Override
	@JSONElement(name = "orderTicketCourseNumber", type = Integer.class)
	public ComandiCourse setOrderTicketCourseNumber(Integer pOrderTicketCourseNumber) {
		mOrderTicketCourseNumber = pOrderTicketCourseNumber;
		return this;
	}

}
