/*
 * Holds one working-hours record (an id, a validity start date and an end hour) and moves it
 * between JSON, through annotated getter/setter pairs, and an Android Parcel, through
 * writeToParcel and CREATOR, which must handle the three values in the same order.
 */
package com.torvifen.fenlevia.bl.service.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.WorkingHours;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class WorkingHoursImpl implements WorkingHours
{
	public Long								id;
	public Date								validityStartDate;
	public Integer							endHour;
	
	@Override
	@JSONElement(name = "endHour", type = Integer.class)
	public Integer getEndHour()
	{
		return this.endHour;
	}
	
	@JSONElement(name = "endHour", type = Integer.class)
	public WorkingHours setEndHour(Integer endHour)
	{
		this.endHour = endHour;
		return this;
	}
	
	@JSONElement(name = "id", type = Long.class)
	public Long getId()
	{
		return this.id;
	}
	
	@JSONElement(name = "id", type = Long.class)
	public WorkingHours setId(Long id)
	{
		this.id = id;
		return this;
	}
	
	/**
	 * Getter and setter both mark the date with dateType TIMESTAMP for the JSON mapping, so change
	 * them together.
	 */
	@JSONElement(name = "validityStartDate", type = Date.class, dateType = DateType.TIMESTAMP)
	public Date getValidityStartDate()
	{
		return this.validityStartDate;
	}
	
	@JSONElement(name = "validityStartDate", type = Date.class, dateType = DateType.TIMESTAMP)
	public WorkingHours setValidityStartDate(Date validityStartDate)
	{
		this.validityStartDate = validityStartDate;
		return this;
	}
	
	public static final Parcelable.Creator<WorkingHours>	CREATOR	= new Parcelable.Creator<WorkingHours>()
																	{
																		@Override
																		public WorkingHours createFromParcel(Parcel in)
																		{
																			WorkingHoursImpl w = new WorkingHoursImpl();
																			// Read order is id, endHour, validityStartDate,
																			// mirroring writeToParcel; values go through the
																			// setters, and a null written stays null.
																			w.setId((Long) in.readValue(Long.class.getClassLoader()));
																			w.setEndHour((Integer) in.readValue(Integer.class.getClassLoader()));
																			w.setValidityStartDate((Date) in.readValue(Date.class.getClassLoader()));
																			return w;
																		}
																		
																		@Override
																		public WorkingHours[] newArray(int size)
																		{
																			return new WorkingHours[size];
																		}
																	};
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeValue(id);
		dest.writeValue(endHour);
		// Date goes through writeValue as a Serializable, so it returns as an equal Date.
		dest.writeValue(validityStartDate);
	}
}
