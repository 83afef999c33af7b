package com.torvifen.fenlevia.app.bl.supplier.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.bl.supplier.entity.CostFilter;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Cost filter entity implementation
 *
 */
public class CostFilterImpl implements CostFilter
{
    /**
     * Each id list is written to a parcel as its length followed by its elements, and -1 stands
     * for a null array. After a round trip a null array stays null and an empty array stays empty.
     */
    public String [] mId;
    public String [] mIdItem;
    public String [] mIdSku;
    public String [] mIdSupplier;
    /**
     * The clock fields are nullable Longs written with writeValue. That way "not set" survives a
     * parcel round trip separately from zero.
     */
    public Long      mClock;
    public Long      mClockFrom;
    public Long      mClockTo;
    public Long      mZeroClock;
    /**
     * These are nullable Booleans. Null means the filter does not constrain on this flag, and
     * writeValue keeps that null across a parcel.
     */
    public Boolean   mLive;
    public Boolean   mLocal;

    public static final Parcelable.Creator<CostFilter> CREATOR = new Parcelable.Creator<CostFilter>()
    {
        @Override
        public CostFilter createFromParcel(Parcel in)
        {
            // Fields must be read back in exactly the order writeToParcel wrote them: id, idItem,
            // idSku, idSupplier, then clock, clockFrom, clockTo, zeroClock, live, local.
            // Reordering either side silently shifts every later value.
            CostFilterImpl obj=new CostFilterImpl();
            int length;
            length=in.readInt();
            // A negative length is the null-array marker written by writeToParcel, so the setter
            // is skipped and the field stays null. A length of 0 yields an empty array, not null.
            if (length>=0)
            {
                String [] value = new String[length];
                for (int i = 0; i < length; i++)
                {
                    // Elements are read one by one with readValue because writeToParcel writes
                    // each with writeValue. A null element inside the array is therefore kept as
                    // null.
                    value[i] = (String) in.readValue(String.class.getClassLoader());
                }
                obj.setId(value);
            }
            length=in.readInt();
            if (length>=0)
            {
                String [] value = new String[length];
                for (int i = 0; i < length; i++)
                {
                    value[i] = (String) in.readValue(String.class.getClassLoader());
                }
                obj.setIdItem(value);
            }
            length=in.readInt();
            if (length>=0)
            {
                String [] value = new String[length];
                for (int i = 0; i < length; i++)
                {
                    value[i] = (String) in.readValue(String.class.getClassLoader());
                }
                obj.setIdSku(value);
            }
            length=in.readInt();
            if (length>=0)
            {
                String [] value = new String[length];
                for (int i = 0; i < length; i++)
                {
                    value[i] = (String) in.readValue(String.class.getClassLoader());
                }
                obj.setIdSupplier(value);
            }
            // These six scalar reads must follow the four arrays in this order to match the
            // writes.
            obj.setClock((java.lang.Long) in.readValue(Long.class.getClassLoader()));
            obj.setClockFrom((java.lang.Long) in.readValue(Long.class.getClassLoader()));
            obj.setClockTo((java.lang.Long) in.readValue(Long.class.getClassLoader()));
            obj.setZeroClock((java.lang.Long) in.readValue(Long.class.getClassLoader()));
            obj.setLive((java.lang.Boolean) in.readValue(Boolean.class.getClassLoader()));
            obj.setLocal((java.lang.Boolean) in.readValue(Boolean.class.getClassLoader()));
            return obj;
        }

        @Override
        public CostFilter[] newArray(int size)
        {
            // This only allocates the array with every slot null, as Parcelable.Creator requires.
            return new CostFilter[size];
        }
    };

    /**
     * Constructor without parameters.
     */
    public CostFilterImpl()
    {
    }

    /**
     * Constructor with an unused argument.
     */
    public CostFilterImpl(int unused)
    {
    }

    /**
     * Get the clock contained in the Cost filter: sync clock of the data.
     *
     * @return the sync clock
     */
    @Override
    @JSONElement(name = "clock", type = java.lang.Long.class)
    public java.lang.Long getClock()
    {
        return mClock;
    }

    /**
     * Get the clock from contained in the Cost filter: sync clock from which search the data.
     *
     * @return the sync clock from
     */
    @Override
    @JSONElement(name = "clockFrom", type = java.lang.Long.class)
    public java.lang.Long getClockFrom()
    {
        return mClockFrom;
    }

    /**
     * Get the clock to contained in the Cost filter: sync clock to which search the data.
     *
     * @return the sync clock to
     */
    @Override
    @JSONElement(name = "clockTo", type = java.lang.Long.class)
    public java.lang.Long getClockTo()
    {
        return mClockTo;
    }

    /**
     * Get the id list contained in the Cost filter to filter the result.
     *
     * @return the id list
     */
    @Override
    @JSONElement(name = "id", type = java.lang.String[].class)
    public java.lang.String [] getId()
    {
        return mId;
    }

    /**
     * Get the item id list contained in the Cost filter to filter the result.
     *
     * @return the id list
     */
    @Override
    @JSONElement(name = "idItem", type = java.lang.String[].class)
    public java.lang.String [] getIdItem()
    {
        return mIdItem;
    }

    /**
     * Get the sku id list contained in the Cost filter to filter the result.
     *
     * @return the id list
     */
    @Override
    @JSONElement(name = "idSku", type = java.lang.String[].class)
    public java.lang.String [] getIdSku()
    {
        return mIdSku;
    }

    /**
     * Get the supplier id list contained in the Cost filter to filter the result.
     *
     * @return the id list
     */
    @Override
    @JSONElement(name = "idSupplier", type = java.lang.String[].class)
    public java.lang.String [] getIdSupplier()
    {
        return mIdSupplier;
    }

    /**
     * Get the live status contained in the Cost filter to filter the result.
     *
     * @return the live status
     */
    @Override
    @JSONElement(name = "live", type = java.lang.Boolean.class)
    public java.lang.Boolean getLive()
    {
        return mLive;
    }

    /**
     * Get the local entity flag to filter the result.
     *
     * @return the local flag
     */
    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Boolean getLocal()
    {
        return mLocal;
    }

    /**
     * Get the zero clock contained in the Cost filter to filter the result.
     *
     * @return the zero clock
     */
    @Override
    @JSONElement(name = "zeroClock", type = java.lang.Long.class)
    public java.lang.Long getZeroClock()
    {
        return mZeroClock;
    }


    /**
     * Set the sync clock of the data.
     *
     * @param clock The new sync clock
     * @return This object
     */
    @Override
    @JSONElement(name = "clock", type = java.lang.Long.class)
    public CostFilter setClock(java.lang.Long clock)
    {
        mClock = clock;
        return this;
    }

    /**
     * Set the sync clock from which search the data.
     *
     * @param clockFrom The new sync clock from to filter the result
     * @return This object
     */
    @JSONElement(name = "clockFrom", type = java.lang.Long.class)
    public CostFilter setClockFrom(java.lang.Long clockFrom)
    {
        mClockFrom = clockFrom;
        return this;
    }

    /**
     * Set the sync clock to which search the data.
     *
     * @param clockTo The new sync clock to to filter the result
     * @return This object
     */
    @JSONElement(name = "clockTo", type = java.lang.Long.class)
    public CostFilter setClockTo(java.lang.Long clockTo)
    {
        mClockTo = clockTo;
        return this;
    }

    /**
     * Set the ids to filter the result.
     *
     * @param id The new ids
     * @return This object
     */
    @JSONElement(name = "id", type = java.lang.String[].class)
    public CostFilter setId(java.lang.String[] id)
    {
        mId = id;
        return this;
    }

    /**
     * Set the item ids to filter the result.
     *
     * @param id The new item ids
     * @return This object
     */
    @JSONElement(name = "idItem", type = java.lang.String[].class)
    public CostFilter setIdItem(java.lang.String[] id)
    {
        mIdItem = id;
        return this;
    }

    /**
     * Set the sku ids to filter the result.
     *
     * @param id The new sku ids
     * @return This object
     */
    @JSONElement(name = "idSku", type = java.lang.String[].class)
    public CostFilter setIdSku(java.lang.String[] id)
    {
        mIdSku = id;
        return this;
    }

    /**
     * Set the supplier ids to filter the result.
     *
     * @param id The new supplier ids
     * @return This object
     */
    @JSONElement(name = "idSupplier", type = java.lang.String[].class)
    public CostFilter setIdSupplier(java.lang.String[] id)
    {
        mIdSupplier = id;
        return this;
    }

    /**
     * Set the live status to filter the result.
     *
     * @param live new live status
     * @return This object
     */
    @JSONElement(name = "live", type = java.lang.Boolean.class)
    public CostFilter setLive(java.lang.Boolean live)
    {
        mLive = live;
        return this;
    }

    /**
     * Set the local flag to filter the result.
     *
     * @param local new local flag
     * @return This object
     */
    @JSONElement(name = "local", type = Boolean.class)
    public CostFilter setLocal(Boolean local)
    {
        mLocal = local;
        return this;
    }

    /**
     * Set the zero clock to which the result has been updated
     *
     * @param zeroClock The new zero clock to filter the result
     * @return This object
     */
    @JSONElement(name = "zeroClock", type = java.lang.Long.class)
    public CostFilter setZeroClock(java.lang.Long zeroClock)
    {
        mZeroClock = zeroClock;
        return this;
    }

    // ---------------------------------+
    //         Parcelable               |
    // ---------------------------------+

    @Override
    public final int describeContents()
    {
        return 0;
    }

    /**
     * The byte layout here is the contract with CREATOR.createFromParcel above. Any field added,
     * removed or moved must change both places together.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        if (mId!=null)
        {
            // The length is written before the elements so the reader can size the array. For
            // example, {"a","b"} is written as 2, "a", "b".
            dest.writeInt(mId.length);
            for (String value:mId)
            {
                dest.writeValue(value);
            }
        } else {
            // -1 marks a null array, because a real length is never negative. This lets the reader
            // tell null apart from an empty array.
            dest.writeInt(-1);
        }
        if (mIdItem!=null)
        {
            dest.writeInt(mIdItem.length);
            for (String value:mIdItem)
            {
                dest.writeValue(value);
            }
        } else {
            dest.writeInt(-1);
        }
        if (mIdSku!=null)
        {
            dest.writeInt(mIdSku.length);
            for (String value:mIdSku)
            {
                dest.writeValue(value);
            }
        } else {
            dest.writeInt(-1);
        }
        if (mIdSupplier!=null)
        {
            dest.writeInt(mIdSupplier.length);
            for (String value:mIdSupplier)
            {
                dest.writeValue(value);
            }
        } else {
            dest.writeInt(-1);
        }
        // The scalars come after all four arrays, in the same order the creator reads them.
        dest.writeValue(mClock);
        dest.writeValue(mClockFrom);
        dest.writeValue(mClockTo);
        dest.writeValue(mZeroClock);
        dest.writeValue(mLive);
        dest.writeValue(mLocal);
    }

}
