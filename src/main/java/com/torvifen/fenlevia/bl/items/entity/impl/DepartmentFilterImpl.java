/*
 * Holds filter criteria, as arrays of ids, a description, flags and Long clock values, and carries
 * them across an Android Parcel. writeToParcel writes every field, and CREATOR.createFromParcel
 * reads them back in the same order into a new instance built by the default constructor. Each
 * array goes as its length followed by its elements, with -1 standing for null, so null and empty
 * arrays stay distinct. The fields are public and can also be set through the setters, which
 * return this as DepartmentFilterImpl so calls can be chained.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.DepartmentFilter;

/** The Class DepartmentFilterImpl. */
public class DepartmentFilterImpl implements DepartmentFilter {
	/**
	 * Public fields, so code can assign them directly without the setters; the array getters
	 * return these same arrays.
	 */
	public String []	id;
	public String []	idCategory;
	public String		description;
	public Boolean		starred;
	public Boolean		live;
	/**
	 * The four Long values are boxed so each can be left null; none is checked against the others.
	 */
	public Long			clock;
	public Long			clockFrom;
	public Long			clockTo;
	public Long			zeroClock;
	public String []	idTax;
	public String []	externalId;
	public Boolean		local;
	
	/* (non-Javadoc)
	 *
	 * @see android.os.Parcelable#describeContents() */
	
	@Override
	public final
	    int
	    describeContents ()
	        {
	            return 0;
	        }
	
	/* (non-Javadoc)
	 *
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int) */
	
	@Override
	public final
	    void
	    writeToParcel (
	                        final Parcel		dest,
	                        final int			flags
	                        )
	        {
	            // An array such as {"a","b"} is written as 2 followed by "a" and "b"; a null array
	            // is written as -1 with nothing after it.
	            if (id != null)
	                {
	                    dest.writeInt (id.length);
	                    for (final String item : id)
	                        {
	                            dest.writeValue (item);
	                        }
	                }
	            else
	                {
	                    dest.writeInt (-1);
	                }
	            // Must follow the id array, because createFromParcel reads the two arrays in this
	            // order.
	            if (idCategory != null)
	                {
	                    dest.writeInt (idCategory.length);
	                    for (final String item : idCategory)
	                        {
	                            dest.writeValue (item);
	                        }
	                }
	            else
	                {
	                    dest.writeInt (-1);
	                }
	            // Seven single values sit between the second and third arrays; their order must
	            // match the reads in createFromParcel.
	            dest.writeValue (description);
	            dest.writeValue (starred);
	            dest.writeValue (live);
	            dest.writeValue (clock);
	            dest.writeValue (clockFrom);
	            dest.writeValue (clockTo);
	            dest.writeValue (zeroClock);
	            // Same length-prefix scheme as the first two arrays.
	            if (idTax != null)
	                {
	                    dest.writeInt (idTax.length);
	                    for (final String item : idTax)
	                        {
	                            dest.writeValue (item);
	                        }
	                }
	            else
	                {
	                    dest.writeInt (-1);
	                }
	            if (externalId != null)
	                {
	                    dest.writeInt (externalId.length);
	                    for (final String item : externalId)
	                        {
	                            dest.writeValue (item);
	                        }
	                }
	            else
	                {
	                    dest.writeInt (-1);
	                }
	            // Written last, so it is also the last read in createFromParcel.
	            dest.writeValue (local);
	        }
	
	/**
	 * Android finds a Parcelable's static CREATOR field to rebuild objects; unlike a Parcel
	 * constructor, all reading happens inside createFromParcel.
	 */
	public static final Parcelable.Creator<DepartmentFilter> CREATOR = new Parcelable.Creator<DepartmentFilter> ()
	        {
				@Override
				public
					DepartmentFilter
					createFromParcel (
					                       final Parcel		in
					                       )
						{
							// Starts from the implicit no-argument constructor with every field
							// null, then assigns each field directly.
							final DepartmentFilterImpl i = new DepartmentFilterImpl ();
							// Length prefix: -1 leaves the array null, 0 gives an empty array, and
							// 3 gives an array of three read values.
							final int tmpmIdSize = in.readInt ();
							if (tmpmIdSize >= 0)
								{
									// Allocated with exactly the length read, and each slot is
									// filled in the loop below.
									i.id = new String [tmpmIdSize];
									for (int j = 0; j < tmpmIdSize; j++)
										{
											i.id [j] = (String) in.readValue (String.class.getClassLoader ());
										}
								}
							else
								{
									i.id = null;
								}
							final int tmpmIdCategorySize = in.readInt ();
							if (tmpmIdCategorySize >= 0)
								{
									i.idCategory = new String [tmpmIdCategorySize];
									for (int j = 0; j < tmpmIdCategorySize; j++)
										{
											i.idCategory [j] = (String) in.readValue (String.class.getClassLoader ());
										}
								}
							else
								{
									i.idCategory = null;
								}
							// Reads the seven single values in the order writeToParcel wrote them.
							i.description = (String) in.readValue (String.class.getClassLoader ());
							i.starred = (Boolean) in.readValue (Boolean.class.getClassLoader ());
							i.live = (Boolean) in.readValue (Boolean.class.getClassLoader ());
							i.clock = (Long) in.readValue (Long.class.getClassLoader ());
							i.clockFrom = (Long) in.readValue (Long.class.getClassLoader ());
							i.clockTo = (Long) in.readValue (Long.class.getClassLoader ());
							i.zeroClock = (Long) in.readValue (Long.class.getClassLoader ());
							final int tmpmIdTaxSize = in.readInt ();
							if (tmpmIdTaxSize >= 0)
								{
									i.idTax = new String [tmpmIdTaxSize];
									for (int j = 0; j < tmpmIdTaxSize; j++)
										{
											i.idTax [j] = (String) in.readValue (String.class.getClassLoader ());
										}
								}
							else
								{
									i.idTax = null;
								}
							// Last array, read just before the final flag.
							final int tmpmExternalIdSize = in.readInt ();
							if (tmpmExternalIdSize >= 0)
								{
									i.externalId = new String [tmpmExternalIdSize];
									for (int j = 0; j < tmpmExternalIdSize; j++)
										{
											i.externalId [j] = (String) in.readValue (String.class.getClassLoader ());
										}
								}
							else
								{
									i.externalId = null;
								}
							i.local = (Boolean) in.readValue (Boolean.class.getClassLoader ());
							// Returned as the interface type, though the object is a
							// DepartmentFilterImpl.
							return i;
						}
			            
			            @Override
			            public
			                DepartmentFilter []
			                newArray (
			                               final int size
			                               )
			                    {
			                        // Returns an array of the requested length with every slot
			                        // null.
			                        return new DepartmentFilter [size];
			                    }
	        };
	
	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#getClock() */
	
	@Override
	public final
	    Long
	    getClock ()
	        {
		        // May be null when no clock was set or one was read back as null.
		        return this.clock;
	        }

	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#getClockFrom() */
	
	@Override
	public final
	    Long
	    getClockFrom ()
	        {
		        return this.clockFrom;
	        }
	
	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#getClockTo() */
	
	@Override
	public final
	    Long
	    getClockTo ()
	        {
		        return this.clockTo;
	        }

	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#getDescription() */
	
	@Override
	public final
	    String
	    getDescription ()
	        {
		        return this.description;
	        }

	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#getExternalId() */
	
	@Override
	public final
	    String []
	    getExternalId ()
	        {
		        // Returns the stored array itself, so writing into it changes this filter.
		        return this.externalId;
	        }

	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#getId() */
	
	@Override
	public final
	    String []
	    getId ()
	        {
		        // Same array reference as the public field, not a copy.
		        return this.id;
	        }

	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#getIdCategory() */
	
	@Override
	public final
	    String []
	    getIdCategory ()
	        {
		        return this.idCategory;
	        }

	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#getIdTax() */
	
	@Override
	public final
	    String []
	    getIdTax ()
	        {
		        return this.idTax;
	        }

	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#getLive() */
	
	@Override
	public final
	    Boolean
	    getLive ()
	        {
		        return this.live;
	        }

	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#getLocal() */
	
	@Override
	public final
	    Boolean
	    getLocal ()

		    {
			    // Boxed Boolean, so null is possible and callers must allow for it.
			    return this.local;
		    }

	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#getStarred() */
	
	@Override
	public final
	    Boolean
	    getStarred ()
	        {
		        return this.starred;
	        }

	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#getZeroClock() */
	
	@Override
	public final
	    Long
	    getZeroClock ()
	        {
		        return this.zeroClock;
	        }

	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#setClock(java.lang.Long) */
	
	@Override
	public final
	    DepartmentFilterImpl
	    setClock (
	                   final Long		clock
	                   )
	        {
		        // The return type is the concrete class, so a chain of calls can keep using
		        // DepartmentFilterImpl's own methods.
		        this.clock = clock;
		        return this;
	        }

	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#setClockFrom(java.lang.Long) */
	
	@Override
	public final
	    DepartmentFilterImpl
	    setClockFrom (
	                       final Long		clockFrom
	                       )
	        {
		        // No check ties clockFrom to clockTo; any pair of values, including null, is
		        // stored.
		        this.clockFrom = clockFrom;
		        return this;
	        }
	
	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#setClockTo(java.lang.Long) */
	
	@Override
	public final
	    DepartmentFilterImpl
	    setClockTo (
	                     final Long		clockTo
	                     )
	        {
		        this.clockTo = clockTo;
		        return this;
	        }
	
	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#setDescription(java.lang.String) */
	
	@Override
	public final
	    DepartmentFilterImpl
	    setDescription (
	                         final String		description
	                         )
	        {
		        this.description = description;
		        return this;
	        }

	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#setExternalId(java.lang.String []) */
	
	@Override
	public final
	    DepartmentFilterImpl
	    setExternalId (
	                        final String []		externalId
	                        )
	        {
		        // Stores the caller's array reference, so later edits to that array show up here.
		        this.externalId = externalId;
		        return this;
	        }
	
	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#setId(java.lang.String []) */
	
	@Override
	public final
	    DepartmentFilterImpl
	    setId (
	                final String []		id
	                )
	        {
		        // Passing null makes writeToParcel write -1 for this array.
		        this.id = id;
		        return this;
	        }
	
	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#setIdCategory(java.lang.String []) */
	
	@Override
	public final
	    DepartmentFilterImpl
	    setIdCategory (
	                        final String []		idCategory
	                        )
	        {
		        this.idCategory = idCategory;
		        return this;
	        }
	
	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#setIdTax(java.lang.String []) */
	
	@Override
	public final
	    DepartmentFilterImpl
	    setIdTax (
	                   final String []		idTax
	                   )
	        {
		        this.idTax = idTax;
		        return this;
	        }
	
	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#setLive(java.lang.Boolean) */
	
	@Override
	public final
	    DepartmentFilterImpl
	    setLive (
	                  final Boolean		live
	                  )
	        {
		        this.live = live;
		        return this;
	        }

	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#setLocal(java.lang.Boolean) */
	
	@Override
	public final
		DepartmentFilterImpl
		setLocal (
		               final Boolean		local
		               )

			{
				// Only assigns and returns this, like every setter in this class.
				this.local = local;
				return this;
			}

	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#setStarred(java.lang.Boolean) */
	
	@Override
	public final
	    DepartmentFilterImpl
	    setStarred (
	                     final Boolean		starred
	                     )
	        {
		        this.starred = starred;
		        return this;
	        }
	
	/* (non-Javadoc)
	 *
	 * @see com.torvifen.fenlevia.bl.items.entity.DepartmentFilter#setZeroClock(java.lang.Long) */
	
	@Override
	public final
	    DepartmentFilterImpl
	    setZeroClock (
	                       final Long		zeroClock
	                       )
	        {
		        // Last setter; like the others it stores any value, null included, and returns
		        // this.
		        this.zeroClock = zeroClock;
		        return this;
	        }
}
