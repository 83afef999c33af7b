/*
 * Holds a filter made of an array of table ids and a start date, and flattens it for Android
 * Parcels; unlike the other entities here it carries no JSON annotations. The array is written as
 * a length followed by each id, with -1 for a null array, and the date follows through writeValue.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.NextReservationFilter;

import java.util.Date;

public class NextReservationFilterImpl
implements NextReservationFilter
{
	/**
	* Parcelable Creator
	*/
	public static final Parcelable.Creator<NextReservationFilter> CREATOR = new Parcelable.Creator<NextReservationFilter>()
	{

		@Override
		public NextReservationFilter createFromParcel( Parcel source )
		{
			return new NextReservationFilterImpl(source);
		}

		@Override
		public NextReservationFilter[] newArray( int size )
		{
			return new NextReservationFilter[size];
		}
	
	};
	
	@Override
	public int describeContents()
	{
		return(0);
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		// For {"t1","t2"} this writes 2, "t1", "t2". An empty array writes 0 and comes back as a
		// zero-length array rather than null.
		if (mIdTable!=null)
		{
			int size = mIdTable.length;
			dest.writeInt(size);
			for (int i=0; i<size; i++)
			{
				dest.writeValue(mIdTable[i]);
			}
		}
		else
		{
			dest.writeInt(-1);
		}
		dest.writeValue(mStartTo);
	}
	
	private String[] mIdTable;
	private Date mStartTo;
	
	public NextReservationFilterImpl()
	{
		
	}
	
	public NextReservationFilterImpl( String[] idTable, Date startTo )
	{
		// The array is stored by reference, so changes the caller makes to it show through this
		// filter.
		mIdTable=idTable;
		mStartTo=startTo;
	}
	
	public NextReservationFilterImpl( Parcel source )
	{
		int size = source.readInt();
		if (size >=0)
		{
			mIdTable = new String[size];
			for (int i=0; i<size; i++)
			{
				mIdTable[i] =(String)source.readValue(String.class.getClassLoader());
			}
		}
		mStartTo = (Date)source.readValue(Date.class.getClassLoader());
	}
	
	@Override
	public String[] getIdTable( )
	{
		return(mIdTable);
	}

	@Override
	public Date getStartTo( )
	{
		return(mStartTo);
	}

	@Override
	public NextReservationFilter setIdTable( String[] idTable )
	{
		mIdTable = idTable;
		return(this);
	}

	@Override
	public NextReservationFilter setStartTo( Date startTo )
	{
		mStartTo = startTo;
		return(this);
	}

}
