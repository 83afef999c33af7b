/*
 * Keeps an integer course number with the list of ticket lines that belong to it. It writes both
 * into a Parcel with a count prefix, so a null list and an empty list stay distinct after a round
 * trip. Unlike the other entities here, its accessors carry no JSON annotations.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.LinePerCourse;
import com.torvifen.fenlevia.bl.risto.entity.OrderTicketLine;

import java.util.LinkedList;
import java.util.List;

public class LinePerCourseImpl implements LinePerCourse {

    private Integer mCourse;
    /**
     * The Parcel code keeps a null list apart from an empty one.
     */
    private List<OrderTicketLine> mOrderTicketLineList;

    public LinePerCourseImpl() {
    }

    public LinePerCourseImpl(Integer course, List<OrderTicketLine> orderTicketLineList) {
        super();
        this.mCourse = course;
        this.mOrderTicketLineList = orderTicketLineList;
    }

    public Integer getCourse() {
        return mCourse;
    }

    public LinePerCourse setCourse(Integer course) {
        this.mCourse = course;
        return this;
    }

    public List<OrderTicketLine> getOrderTicketLineList() {
        return mOrderTicketLineList;
    }

    public LinePerCourse setOrderTicketLineList(List<OrderTicketLine> orderTicketLineList) {
        this.mOrderTicketLineList = orderTicketLineList;
        return this;
    }

 	@Override
 	public int describeContents() {
 		return 0;
 	}

 	/**
 	 * Reads the course first, then the size written by writeToParcel: a negative size leaves the
 	 * list null, and any other size builds a LinkedList of that many lines; a size of 2 reads two
 	 * values, 0 gives an empty list, and -1 leaves the field null.
 	 */
 	public LinePerCourseImpl(Parcel in) {
 		mCourse = (Integer) in.readValue(Integer.class.getClassLoader());
 		int size;
 		size = in.readInt();
 		if(size >= 0) {
 			mOrderTicketLineList = new LinkedList<OrderTicketLine>();
 			for(int i = 0; i < size; i++)
 				mOrderTicketLineList.add((OrderTicketLine)in.readValue(OrderTicketLine.class.getClassLoader()));
 		}
 	}

 	/**
 	 * Writes the course, then either the list size followed by each line, or -1 when the list is
 	 * null; a list of three lines writes 3 and then three values, which the Parcel constructor
 	 * reads back in the same order.
 	 */
 	@Override
 	public void writeToParcel(Parcel dest, int flags) {
 		dest.writeValue(mCourse);
 		if(mOrderTicketLineList != null) {
 			dest.writeInt(mOrderTicketLineList.size());
 			for(OrderTicketLine currentOrderTicketLine : mOrderTicketLineList)
 				dest.writeValue(currentOrderTicketLine);
 		} else
 			dest.writeInt(-1);
 	}

 	/**
 	 * Android uses this static CREATOR to rebuild a LinePerCourse from a Parcel.
 	 */
 	public static final Parcelable.Creator<LinePerCourse> CREATOR = new Parcelable.Creator<LinePerCourse>() {

 		@Override
 		public LinePerCourse createFromParcel(Parcel in) {
 			return new LinePerCourseImpl(in);
 		}

 		@Override
 		public LinePerCourse[] newArray(int size) {
 			return new LinePerCourse[size];
 		}

 	};

}
