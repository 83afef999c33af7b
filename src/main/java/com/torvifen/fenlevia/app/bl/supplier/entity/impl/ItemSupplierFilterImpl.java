package com.torvifen.fenlevia.app.bl.supplier.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.bl.supplier.entity.ItemSupplierFilter;

import org.daltelin.framework.serialization.JSONElement;

/**
 * ItemSupplier filter entity implementation
 *
 */
public class ItemSupplierFilterImpl implements ItemSupplierFilter
{
    /**
     * Each id list is parcelled as its length followed by its elements, with -1 meaning a null
     * array. An empty array therefore comes back empty, not null.
     */
    public String [] mId;
    public String [] mIdItem;
    public String [] mIdSupplier;
    /**
     * These are nullable Longs, so "not set" is kept distinct from zero across a parcel.
     */
    public Long      mClock;
    public Long      mClockFrom;
    public Long      mClockTo;
    public Long      mZeroClock;
    /**
     * A null flag means no constraint on this property, and writeValue preserves that null.
     */
    public Boolean   mLive;
    public Boolean   mLocal;

    public static final Parcelable.Creator<ItemSupplierFilter> CREATOR = new Parcelable.Creator<ItemSupplierFilter>()
    {
        @Override
        public ItemSupplierFilter createFromParcel(Parcel in)
        {
            // Read order must match writeToParcel: id, idItem, idSupplier, then clock, clockFrom,
            // clockTo, zeroClock, live, local. Unlike the cost filter there is no sku array here.
            ItemSupplierFilterImpl obj=new ItemSupplierFilterImpl();
            int length;
            length=in.readInt();
            // A negative length is the null marker, so the field is left null. A length of 0
            // produces an empty array.
            if (length>=0)
            {
                String [] value = new String[length];
                for (int i = 0; i < length; i++)
                {
                    // Each element is read with readValue to mirror the per-element writeValue, so
                    // null elements survive.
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
                obj.setIdSupplier(value);
            }
            // The scalar fields follow the three arrays in this exact order.
            obj.setClock((java.lang.Long) in.readValue(Long.class.getClassLoader()));
            obj.setClockFrom((java.lang.Long) in.readValue(Long.class.getClassLoader()));
            obj.setClockTo((java.lang.Long) in.readValue(Long.class.getClassLoader()));
            obj.setZeroClock((java.lang.Long) in.readValue(Long.class.getClassLoader()));
            obj.setLive((java.lang.Boolean) in.readValue(Boolean.class.getClassLoader()));
            obj.setLocal((java.lang.Boolean) in.readValue(Boolean.class.getClassLoader()));
            return obj;
        }

        @Override
        public ItemSupplierFilter[] newArray(int size)
        {
            // This returns an array with every slot null, as Parcelable.Creator requires.
            return new ItemSupplierFilter[size];
        }
    };

    /**
     * Constructor without parameters.
     */
    public ItemSupplierFilterImpl()
    {
    }

    /**
     * Constructor with an unused argument.
     */
    public ItemSupplierFilterImpl(int unused)
    {
    }

    /**
     * Get the clock contained in the ItemSupplier filter: sync clock of the data.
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
     * Get the clock from contained in the ItemSupplier filter: sync clock from which search the data.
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
     * Get the clock to contained in the ItemSupplier filter: sync clock to which search the data.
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
     * Get the id list contained in the ItemSupplier filter to filter the result.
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
     * Get the item id list contained in the ItemSupplier filter to filter the result.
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
     * Get the supplier id list contained in the ItemSupplier filter to filter the result.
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
     * Get the live status contained in the ItemSupplier filter to filter the result.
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
     * Get the zero clock contained in the ItemSupplier filter to filter the result.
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
    public ItemSupplierFilter setClock(java.lang.Long clock)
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
    public ItemSupplierFilter setClockFrom(java.lang.Long clockFrom)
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
    public ItemSupplierFilter setClockTo(java.lang.Long clockTo)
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
    public ItemSupplierFilter setId(java.lang.String[] id)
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
    public ItemSupplierFilter setIdItem(java.lang.String[] id)
    {
        mIdItem = id;
        return this;
    }

    /**
     * Set the supplier ids to filter the result.
     *
     * @param id The new supplier ids
     * @return This object
     */
    @JSONElement(name = "idSupplier", type = java.lang.String[].class)
    public ItemSupplierFilter setIdSupplier(java.lang.String[] id)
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
    public ItemSupplierFilter setLive(java.lang.Boolean live)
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
    public ItemSupplierFilter setLocal(Boolean local)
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
    public ItemSupplierFilter setZeroClock(java.lang.Long zeroClock)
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
     * This layout must stay in step with CREATOR.createFromParcel. Changing one side without the
     * other corrupts every field after the change.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        if (mId!=null)
        {
            // The length is written first so the reader can size the array. For example, {"x"} is
            // written as 1, "x".
            dest.writeInt(mId.length);
            for (String value:mId)
            {
                dest.writeValue(value);
            }
        } else {
            // -1 cannot be a real length, so it marks a null array.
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
        // The scalars are written after the three arrays, in the order the creator reads them.
        dest.writeValue(mClock);
        dest.writeValue(mClockFrom);
        dest.writeValue(mClockTo);
        dest.writeValue(mZeroClock);
        dest.writeValue(mLive);
        dest.writeValue(mLocal);
    }

}
