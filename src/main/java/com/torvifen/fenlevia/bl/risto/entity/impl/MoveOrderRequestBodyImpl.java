/*
 * Holds the data for moving an order between tables: a token, the source table and order ids, the
 * destination table id, a map from String keys to BigDecimal amounts and a print flag. The data
 * moves through JSON via the JSONElement annotations, and through Android Parcels via
 * writeToParcel and the Parcel constructor, which must read and write in the same order. The map
 * travels as a count followed by alternating keys and values, with -1 for a null map.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.MoveOrderRequestBody;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.daltelin.framework.serialization.JSONElement;

public class MoveOrderRequestBodyImpl
implements MoveOrderRequestBody
{
	/**
	* Parcelable Creator
	*/
	public static final Parcelable.Creator<MoveOrderRequestBody> CREATOR = new Parcelable.Creator<MoveOrderRequestBody>()
	{

		@Override
		public MoveOrderRequestBody createFromParcel( Parcel source )
		{
			return new MoveOrderRequestBodyImpl(source);
		}

		@Override
		public MoveOrderRequestBody[] newArray( int size )
		{
			return new MoveOrderRequestBody[size];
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
		// The four strings go first in a fixed order; writeValue records null, so a missing id
		// comes back as null.
		dest.writeValue(mToken);
		dest.writeValue(mIdSourceTable);
		dest.writeValue(mIdSourceOrder);
		dest.writeValue(mIdDestTable);
		if (mMappings!=null)
		{
			// With entries {"a"=1.5, "b"=2} this writes 2, then "a", 1.5, "b", 2. The pairs follow
			// the map's own iteration order, which the reader does not depend on.
			int size = mMappings.keySet().size();
			dest.writeInt(size);
			for (String key:mMappings.keySet())
			{
				dest.writeValue(key);
				// Parcel has no dedicated BigDecimal type, so writeValue stores each amount
				// through its Serializable fallback.
				dest.writeValue(mMappings.get(key));
			}
		}
		else
		{
			dest.writeInt(-1);
		}
		dest.writeValue(mPrintOrderTicket);
	}
	
	private String mToken;
	private String mIdSourceTable;
	private String mIdSourceOrder;
	private String mIdDestTable;
	private Map<String, BigDecimal> mMappings;
	private Boolean mPrintOrderTicket;
	
	public MoveOrderRequestBodyImpl()
	{
		
	}
	
	public MoveOrderRequestBodyImpl( String token, String idSourceTable, String idSourceOrder, String idDestTable, Map<String, BigDecimal> mappings, Boolean printOrderTicket )
	{
		mToken=token;
		mIdSourceTable=idSourceTable;
		mIdSourceOrder=idSourceOrder;
		mIdDestTable=idDestTable;
		mMappings=mappings;
		mPrintOrderTicket=printOrderTicket;
	}
	
	public MoveOrderRequestBodyImpl( Parcel source )
	{
		mToken = (String)source.readValue(String.class.getClassLoader());
		mIdSourceTable = (String)source.readValue(String.class.getClassLoader());
		mIdSourceOrder = (String)source.readValue(String.class.getClassLoader());
		mIdDestTable = (String)source.readValue(String.class.getClassLoader());
		// A negative count leaves the map null; otherwise a new HashMap is filled from the key and
		// value pairs, read in the order they were written.
		int size = source.readInt();
		if (size >=0)
		{
			mMappings = new HashMap<>();
			for (int i=0; i<size; i++)
			{
				String key = (String)source.readValue(String.class.getClassLoader());
				BigDecimal value = (BigDecimal)source.readValue(BigDecimal.class.getClassLoader());
				// A repeated key would overwrite the earlier value, but a map written by
				// writeToParcel cannot contain one.
				mMappings.put(key, value);
			}
		}
		mPrintOrderTicket = (Boolean)source.readValue(Boolean.class.getClassLoader());
	}
	
	@Override
	@JSONElement(name="token", type=String.class)
	public String getToken( )
	{
		return(mToken);
	}

	@Override
	@JSONElement(name="idSourceTable", type=String.class)
	public String getIdSourceTable( )
	{
		return(mIdSourceTable);
	}

	@Override
	@JSONElement(name="idSourceOrder", type=String.class)
	public String getIdSourceOrder( )
	{
		return(mIdSourceOrder);
	}

	@Override
	@JSONElement(name="idDestTable", type=String.class)
	public String getIdDestTable( )
	{
		return(mIdDestTable);
	}

	/**
	 * The generic list gives String as the key class and BigDecimal as the value class, and the
	 * container is a HashMap, which is the same type the Parcel constructor builds.
	 */
	@Override
	@JSONElement(generic = {String.class,java.math.BigDecimal.class}, name="mappings", type=HashMap.class)
	public Map<String,BigDecimal> getMappings( )
	{
		return(mMappings);
	}

	@Override
	@JSONElement(name="printOrderTicket", type=Boolean.class)
	public Boolean getPrintOrderTicket( )
	{
		return(mPrintOrderTicket);
	}

	/**
	 * Each setter returns this, so calls can be chained.
	 */
	@Override
	@JSONElement(name="token", type=String.class)
	public MoveOrderRequestBody setToken( String token )
	{
		mToken = token;
		return(this);
	}

	@Override
	@JSONElement(name="idSourceTable", type=String.class)
	public MoveOrderRequestBody setIdSourceTable( String idSourceTable )
	{
		mIdSourceTable = idSourceTable;
		return(this);
	}

	@Override
	@JSONElement(name="idSourceOrder", type=String.class)
	public MoveOrderRequestBody setIdSourceOrder( String idSourceOrder )
	{
		mIdSourceOrder = idSourceOrder;
		return(this);
	}

	@Override
	@JSONElement(name="idDestTable", type=String.class)
	public MoveOrderRequestBody setIdDestTable( String idDestTable )
	{
		mIdDestTable = idDestTable;
		return(this);
	}

	@Override
	@JSONElement(generic = {String.class,java.math.BigDecimal.class}, name="mappings", type=HashMap.class)
	public MoveOrderRequestBody setMappings( Map<String,BigDecimal> mappings )
	{
		mMappings = mappings;
		return(this);
	}

	@Override
	@JSONElement(name="printOrderTicket", type=Boolean.class)
	public MoveOrderRequestBody setPrintOrderTicket( Boolean printOrderTicket )
	{
		mPrintOrderTicket = printOrderTicket;
		return(this);
	}

}
