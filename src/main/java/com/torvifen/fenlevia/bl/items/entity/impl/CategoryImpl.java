/*
 * Holds one category's data in nullable boxed fields, and carries the data both across an Android
 * Parcel and, through the JSONElement annotations, under fixed JSON names. The Parcel constructor
 * and writeToParcel must handle the superclass's part first and then the same fields in the same
 * order, or every later value is read into the wrong field. Each list travels as a size prefix
 * followed by its elements, with -1 standing for a null list. Each setter and its getter share one
 * JSON name, and setters return this so calls can be chained; the full constructor hands five
 * values to SynchronizedEntityImpl.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.OptionBinding;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.locale.entity.impl.LocalizedStringImpl;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/** The Class CategoryImpl. */
public class CategoryImpl extends SynchronizedEntityImpl implements Category {
	/**
	 * Every field is a boxed type rather than a primitive, so null can mean "not set"; writeValue
	 * and readValue carry null through a Parcel unchanged.
	 */
	private String							mDescription;
	private Boolean							mLocal;
	private String							mExternalId;
	private Integer							mPosition;
	private Boolean							mRistoEnabled;
	private Boolean							mInItemList;
	private Boolean							mEnableForSale;
	/**
	 * Null and an empty list are kept apart: in a Parcel null is written as size -1 and an empty
	 * list as size 0.
	 */
	private List<OptionBinding>				mOptionBindings;
	private List<OptionValueBinding>		mOptionValueBindings;
	private Boolean							mEnableForECommerce;
	private Boolean							mEnableForMobileCommerce;
	private Boolean							mEnableForSelfOrderMenu;
	private Boolean							mEnableForKiosk;
	private String							mImageUrl;
	private Integer							mMobileCommercePosition;
	private String							mLocalizedDescription;
	private List<LocalizedString>			mLocalizedDescriptions;
	
	/**
	 * Leaves every field of this class null; whatever the superclass sets up is done by its own
	 * no-argument constructor.
	 */
	public CategoryImpl ()
		{
			super ();
		}
	
	/**
	 * Rebuilds an instance from a Parcel filled by writeToParcel; each read here must match a
	 * write there in position and type, because a Parcel holds no field names.
	 */
	public CategoryImpl (
			final Parcel		in
			)
		
		{
			// The superclass's data comes first, matching super.writeToParcel at the start of
			// writeToParcel.
			super (in);
			mDescription = (String) in.readValue (String.class.getClassLoader ());
			mLocal = (Boolean) in.readValue (Boolean.class.getClassLoader ());
			mExternalId = (String) in.readValue (String.class.getClassLoader ());
			mPosition = (Integer) in.readValue (Integer.class.getClassLoader ());
			mRistoEnabled = (Boolean) in.readValue (Boolean.class.getClassLoader ());
			mInItemList = (Boolean) in.readValue (Boolean.class.getClassLoader ());
			mEnableForSale = (Boolean) in.readValue (Boolean.class.getClassLoader ());
			// Size prefix for the list: for example 2 is followed by two values, 0 gives an empty
			// list and -1 leaves the field null.
			int tmpmOptionBindingsSize = in.readInt ();
			if (tmpmOptionBindingsSize >= 0)
				{
					// Rebuilt as a LinkedList whatever list type was written, so a list set as an
					// ArrayList comes back as a LinkedList.
					mOptionBindings = new LinkedList<> ();
					for (int i = 0; i < tmpmOptionBindingsSize; i++)
						{
							// Elements are read one by one with OptionBinding's class loader,
							// mirroring the per-element writeValue in writeToParcel.
							mOptionBindings.add ((OptionBinding) in.readValue (OptionBinding.class.getClassLoader ()));
						}
				}
			else
				{
					mOptionBindings = null;
				}
			// Same size-prefix scheme as the option bindings, read immediately after them because
			// writeToParcel writes this list next.
			int tmpmOptionValueBindingsSize = in.readInt ();
			if (tmpmOptionValueBindingsSize >= 0)
				{
					mOptionValueBindings = new LinkedList<> ();
					for (int i = 0; i < tmpmOptionValueBindingsSize; i++)
						{
							mOptionValueBindings.add ((OptionValueBinding) in.readValue (OptionValueBinding.class.getClassLoader ()));
						}
				}
			else
				{
					mOptionValueBindings = null;
				}
			// Single values resume after the two lists; these seven reads line up with the seven
			// writeValue calls that follow the lists in writeToParcel.
			mEnableForECommerce = (Boolean) in.readValue (Boolean.class.getClassLoader ());
			mEnableForMobileCommerce = (Boolean) in.readValue (Boolean.class.getClassLoader ());
			mEnableForSelfOrderMenu = (Boolean) in.readValue (Boolean.class.getClassLoader ());
			mEnableForKiosk = (Boolean) in.readValue (Boolean.class.getClassLoader ());
			mImageUrl = (String) in.readValue (String.class.getClassLoader ());
			mMobileCommercePosition = (Integer) in.readValue (Integer.class.getClassLoader ());
			mLocalizedDescription = (String) in.readValue (String.class.getClassLoader ());
			// Last list in the Parcel, again prefixed by its size or -1 for null.
			int tmpmLocalizedDescriptionsSize = in.readInt ();
			if (tmpmLocalizedDescriptionsSize >= 0)
				{
					mLocalizedDescriptions = new LinkedList<> ();
					for (int i = 0; i < tmpmLocalizedDescriptionsSize; i++)
						{
							mLocalizedDescriptions.add ((LocalizedString) in.readValue (LocalizedString.class.getClassLoader ()));
						}
				}
			else
				{
					mLocalizedDescriptions = null;
				}
		}
	
    /**
     * Android finds a Parcelable's static CREATOR field to rebuild objects; this one is typed to
     * the Category interface but always builds a CategoryImpl.
     */
    public static final Parcelable.Creator<Category> CREATOR =
                                                          new Parcelable.Creator<Category> ()
                                                              {
                                                                  @Override
                                                                  public
                                                                      Category
                                                                      createFromParcel (
                                                                                             final Parcel		in
                                                                                             )
                                                                          {
                                                                              // Delegates to the Parcel constructor, so all the
                                                                              // reading order lives in one place.
                                                                              return new CategoryImpl (in);
                                                                          }
                                                                  
												                  @Override
                                                                  public
                                                                      Category []
                                                                      newArray (
                                                                                  final int size
                                                                                  )
                                                                          {
                                                                              // Returns an array of the requested length whose
                                                                              // slots are all null.
                                                                              return new Category [size];
                                                                          }
                                                              };
	
	/* @see android.os.Parcelable#describeContents() */
	
	@Override
	public
	    int
	    describeContents ()
	        {
	            // Returns 0, flagging no special contents for this Parcelable.
	            return 0;
	        }
	
	/* @see android.os.Parcelable#writeToParcel(android.os.Parcel, int) */
	
	@Override
	public
	    void
	    writeToParcel (
	                        final Parcel		dest,
	                        final int			flags
	                        )
	        {
	            // Writes the superclass's part before this class's fields; the Parcel constructor
	            // reads in this same order.
	            super.writeToParcel (dest, flags);
	            dest.writeValue (mDescription);
	            dest.writeValue (mLocal);
	            dest.writeValue (mExternalId);
	            dest.writeValue (mPosition);
	            dest.writeValue (mRistoEnabled);
	            dest.writeValue (mInItemList);
	            dest.writeValue (mEnableForSale);
	            // A list with three bindings is written as 3 followed by three values; a null list
	            // is written as -1 alone, with no elements after it.
	            if (mOptionBindings != null)
	                {
	                    dest.writeInt (mOptionBindings.size ());
	                    for (final OptionBinding item : mOptionBindings)
	                        {
	                            dest.writeValue (item);
	                        }
	                }
	            else
	                {
	                    dest.writeInt (-1);
	                }
	            // Written directly after the option bindings so the reader meets both lists in the
	            // same order.
	            if (mOptionValueBindings != null)
	                {
	                    dest.writeInt (mOptionValueBindings.size ());
	                    for (final OptionValueBinding item : mOptionValueBindings)
	                        {
	                            dest.writeValue (item);
	                        }
	                }
	            else
	                {
	                    dest.writeInt (-1);
	                }
	            // From here to the last list, the order must stay in step with the reads in the
	            // Parcel constructor.
	            dest.writeValue (mEnableForECommerce);
	            dest.writeValue (mEnableForMobileCommerce);
	            dest.writeValue (mEnableForSelfOrderMenu);
	            dest.writeValue (mEnableForKiosk);
	            dest.writeValue (mImageUrl);
	            dest.writeValue (mMobileCommercePosition);
	            dest.writeValue (mLocalizedDescription);
	            // Uses the same -1 and size scheme as the other two lists.
	            if (mLocalizedDescriptions != null)
	                {
	                    dest.writeInt (mLocalizedDescriptions.size ());
	                    for (final LocalizedString item : mLocalizedDescriptions)
	                        {
	                            dest.writeValue (item);
	                        }
	                }
	            else
	                {
	                    dest.writeInt (-1);
	                }
	        }
	
	/**
	 * Builds a fully populated category in one call; the trailing five arguments belong to the
	 * superclass and are passed on first.
	 */
	public CategoryImpl (
			final String					description,
			final Boolean					local,
			final String					externalId,
			final Integer					position,
			final Boolean					ristoEnabled,
			final Boolean					inItemList,
			final Boolean					enableForSale,
			final List<OptionBinding>		optionBindings,
			final List<OptionValueBinding>	optionValueBindings,
			final Boolean					enableForECommerce,
			final Boolean					enableForMobileCommerce,
			final Boolean					enableForSelfOrderMenu,
			final Boolean					enableForKiosk,
			final String					imageUrl,
			final Integer					mobileCommercePosition,
			final String					localizedDescription,
			final List<LocalizedString>		localizedDescriptions,
			final Long						id,
			final Date						creationTime,
			final Boolean					deleted,
			final Long						syncId,
			final String					hash
			)
		
		{
			// Java requires the superclass call first; it receives id, creationTime, deleted,
			// syncId and hash.
			super (id, creationTime, deleted, syncId, hash);
			mDescription = description;
			mLocal = local;
			mExternalId = externalId;
			mPosition = position;
			mRistoEnabled = ristoEnabled;
			mInItemList = inItemList;
			mEnableForSale = enableForSale;
			// The lists are stored as the same references the caller passed, so later changes to
			// those lists show up in this category.
			mOptionBindings = optionBindings;
			mOptionValueBindings = optionValueBindings;
			mEnableForECommerce = enableForECommerce;
			mEnableForMobileCommerce = enableForMobileCommerce;
			mEnableForSelfOrderMenu = enableForSelfOrderMenu;
			mEnableForKiosk = enableForKiosk;
			mImageUrl = imageUrl;
			mMobileCommercePosition = mobileCommercePosition;
			mLocalizedDescription = localizedDescription;
			mLocalizedDescriptions = localizedDescriptions;
		}
	
	/* @see com.torvifen.fenlevia.bl.items.entity.Category#getDescription() */
	
	@Override
	@JSONElement(
			name = "description",
			type = String.class)
	public
	    String
	    getDescription ()
	        {
		        // Returns the stored value, null if it was never set.
		        return mDescription;
	        }
	
	/* @see com.torvifen.fenlevia.bl.items.entity.Category#getLocal() */
	
	@Override
	@JSONElement(
			name = "local",
			type = Boolean.class)
	public
	    Boolean
	    getLocal ()

		    {
			    // Boxed Boolean, so callers testing it directly must allow for null.
			    return mLocal;
		    }
	
	/* @see com.torvifen.fenlevia.bl.items.entity.Category#getExternalId() */
	
	@Override
	@JSONElement(
			name = "externalId",
			type = String.class)
	public
	    String
	    getExternalId ()
	        {
		        return mExternalId;
	        }
	
	/* @see com.torvifen.fenlevia.bl.items.entity.Category#getPosition() */
	
	@Override
	@JSONElement(
			name = "position",
			type = Integer.class)
	public
	    Integer
	    getPosition ()
	        {
		        // May be null; an Integer field, unlike an int, has no default of zero.
		        return mPosition;
	        }
	
	/* @see com.torvifen.fenlevia.bl.items.entity.Category#getRistoEnabled() */
	
	@Override
	@JSONElement(
			name = "ristoEnabled",
			type = Boolean.class)
	public
	    Boolean
	    getRistoEnabled ()
	        {
		        return mRistoEnabled;
	        }
	
	/* @see com.torvifen.fenlevia.bl.items.entity.Category#getInItemList() */
	
	@Override
	@JSONElement(
			name = "inItemList",
			type = Boolean.class)
	public
	    Boolean
	    getInItemList ()
	        {
		        return mInItemList;
	        }
	
	/* @see com.torvifen.fenlevia.bl.items.entity.Category#getEnableForSale() */
	
	@Override
	@JSONElement(
			name = "enableForSale",
			type = Boolean.class)
	public
	    Boolean
	    getEnableForSale ()
	        {
		        return mEnableForSale;
	        }
	
	/* @see com.torvifen.fenlevia.bl.items.entity.Category#getOptionBindings() */
	
	@Override
	@JSONElement(
			name = "optionBindings",
			type = ArrayList.class,
			generic = OptionBindingImpl.class)
	public
	    List<OptionBinding>
	    getOptionBindings ()
	        {
		        // The annotation names ArrayList as the container and OptionBindingImpl as the
		        // element type, while the field is declared as a List of the interface.
		        return mOptionBindings;
	        }
	
	/* @see com.torvifen.fenlevia.bl.items.entity.Category#getOptionValueBindings() */
	
	@Override
	@JSONElement(
			name = "optionValueBindings",
			type = ArrayList.class,
			generic = OptionValueBindingImpl.class)
	public
	    List<OptionValueBinding>
	    getOptionValueBindings ()
	        {
		        // Returns the list itself, not a copy, so adding to it changes this category.
		        return mOptionValueBindings;
	        }
	
	/* @see com.torvifen.fenlevia.bl.items.entity.Category#getEnableForECommerce() */
	
	@Override
	@JSONElement(
			name = "enableForECommerce",
			type = Boolean.class)
	public
	    Boolean
	    getEnableForECommerce ()
	        {
		        return mEnableForECommerce;
	        }
	
	/* @see com.torvifen.fenlevia.bl.items.entity.Category#getEnableForMobileCommerce() */
	
	@Override
	@JSONElement(
			name = "enableForMobileCommerce",
			type = Boolean.class)
	public
	    Boolean
	    getEnableForMobileCommerce ()
	        {
		        return mEnableForMobileCommerce;
	        }
	
	/* @see com.torvifen.fenlevia.bl.items.entity.Category#getEnableForSelfOrderMenu() */
	
	@Override
	@JSONElement(
			name = "enableForSelfOrderMenu",
			type = Boolean.class)
	public
	    Boolean
	    getEnableForSelfOrderMenu ()
	        {
		        return mEnableForSelfOrderMenu;
	        }
	
	/* @see com.torvifen.fenlevia.bl.items.entity.Category#getEnableForKiosk() */
	
	@Override
	@JSONElement(
			name = "enableForKiosk",
			type = Boolean.class)
	public
	    Boolean
	    getEnableForKiosk ()
	        {
		        return mEnableForKiosk;
	        }
	
	/* @see com.torvifen.fenlevia.bl.items.entity.Category#getImageUrl() */
	
	@Override
	@JSONElement(
			name = "imageUrl",
			type = String.class)
	public
	    String
	    getImageUrl ()
	        {
		        return mImageUrl;
	        }
	
	/* @see com.torvifen.fenlevia.bl.items.entity.Category#getMobileCommercePosition() */
	
	@Override
	@JSONElement(
			name = "mobileCommercePosition",
			type = Integer.class)
	public
	    Integer
	    getMobileCommercePosition ()
	        {
		        // Kept separately from mPosition; both are independent Integers and either may be
		        // null.
		        return mMobileCommercePosition;
	        }
	
	/* @see com.torvifen.fenlevia.bl.items.entity.Category#getLocalizedDescription() */
	
	@Override
	@JSONElement(
			name = "localizedDescription",
			type = String.class)
	public
	    String
	    getLocalizedDescription ()
	        {
		        // Single string kept alongside the list of LocalizedString values; the two are
		        // stored and set independently.
		        return mLocalizedDescription;
	        }
	
	/* @see com.torvifen.fenlevia.bl.items.entity.Category#getLocalizedDescriptions() */
	
	@Override
	@JSONElement(
			name = "localizedDescriptions",
			type = ArrayList.class,
			generic = LocalizedStringImpl.class)
	public
	    List<LocalizedString>
	    getLocalizedDescriptions ()
	        {
		        // Annotated like the other lists, with LocalizedStringImpl as the element type.
		        return mLocalizedDescriptions;
	        }
	
	/**
	 * @param		description
	 * @return		the category
	 */
	
	@Override
	@JSONElement(
			name = "description",
			type = String.class)
	public
	    Category
	    setDescription (
	                        final String		description
	                        )
	        {
		        // Shares the JSON name "description" with getDescription; returning this lets
		        // calls chain, such as setDescription(d).setPosition(3).
		        mDescription = description;
		        return this;
	        }
	
	/**
	 * @param		local
	 * @return		the category
	 */
	
	@Override
	@JSONElement(
			name = "local",
			type = Boolean.class)
	public
	    Category
	    setLocal (
	                        final Boolean		local
	                        )

		    {
			    // Accepts null, which clears the flag back to unset.
			    mLocal = local;
			    return this;
		    }
	
	/**
	 * @param		externalId
	 * @return		the category
	 */
	
	@Override
	@JSONElement(
			name = "externalId",
			type = String.class)
	public
	    Category
	    setExternalId (
	                        final String		externalId
	                        )
	        {
		        mExternalId = externalId;
		        return this;
	        }
	
	/**
	 * @param		position
	 * @return		the category
	 */
	
	@Override
	@JSONElement(
			name = "position",
			type = Integer.class)
	public
	    Category
	    setPosition (
	                        final Integer		position
	                        )
	        {
		        // No range check is done; any Integer, negative or null, is stored.
		        mPosition = position;
		        return this;
	        }
	
	/**
	 * @param		ristoEnabled
	 * @return		the category
	 */
	
	@Override
	@JSONElement(
			name = "ristoEnabled",
			type = Boolean.class)
	public
	    Category
	    setRistoEnabled (
	                        final Boolean		ristoEnabled
	                        )
	        {
		        mRistoEnabled = ristoEnabled;
		        return this;
	        }
	
	/**
	 * @param		inItemList
	 * @return		the category
	 */
	
	@Override
	@JSONElement(
			name = "inItemList",
			type = Boolean.class)
	public
	    Category
	    setInItemList (
	                        final Boolean		inItemList
	                        )

		    {
			    mInItemList = inItemList;
			    return this;
		    }
	
	/**
	 * @param		enableForSale
	 * @return		the category
	 */
	
	@Override
	@JSONElement(
			name = "enableForSale",
			type = Boolean.class)
	public
	    Category
	    setEnableForSale (
	                        final Boolean		enableForSale
	                        )
	        {
		        mEnableForSale = enableForSale;
		        return this;
	        }
	
	/**
	 * @param		optionBindings
	 * @return		the category
	 */
	
	@Override
	@JSONElement(
			name = "optionBindings",
			type = ArrayList.class,
			generic = OptionBindingImpl.class)
	public
	    Category
	    setOptionBindings (
	                        final List<OptionBinding>		optionBindings
	                        )
	        {
		        // Stores the caller's list reference; a later writeToParcel writes whatever the
		        // list holds at that moment.
		        mOptionBindings = optionBindings;
		        return this;
	        }
	
	/**
	 * @param		optionValueBindings
	 * @return		the category
	 */
	
	@Override
	@JSONElement(
			name = "optionValueBindings",
			type = ArrayList.class,
			generic = OptionValueBindingImpl.class)
	public
	    Category
	    setOptionValueBindings (
	                        final List<OptionValueBinding>		optionValueBindings
	                        )
	        {
		        // Passing null makes writeToParcel write -1 for this list.
		        mOptionValueBindings = optionValueBindings;
		        return this;
	        }
	
	/**
	 * @param		enableForECommerce
	 * @return		the category
	 */
	
	@Override
	@JSONElement(
			name = "enableForECommerce",
			type = Boolean.class)
	public
	    Category
	    setEnableForECommerce (
	                        final Boolean		enableForECommerce
	                        )
	        {
		        mEnableForECommerce = enableForECommerce;
		        return this;
	        }
	
	/**
	 * @param		enableForMobileCommerce
	 * @return		the category
	 */
	
	@Override
	@JSONElement(
			name = "enableForMobileCommerce",
			type = Boolean.class)
	public
	    Category
	    setEnableForMobileCommerce (
	                        final Boolean		enableForMobileCommerce
	                        )
	        {
		        mEnableForMobileCommerce = enableForMobileCommerce;
		        return this;
	        }
	
	/**
	 * @param		enableForSelfOrderMenu
	 * @return		the category
	 */
	
	@Override
	@JSONElement(
			name = "enableForSelfOrderMenu",
			type = Boolean.class)
	public
	    Category
	    setEnableForSelfOrderMenu (
	                        final Boolean		enableForSelfOrderMenu
	                        )
	        {
		        mEnableForSelfOrderMenu = enableForSelfOrderMenu;
		        return this;
	        }
	
	/**
	 * @param		enableForKiosk
	 * @return		the category
	 */
	
	@Override
	@JSONElement(
			name = "enableForKiosk",
			type = Boolean.class)
	public
	    Category
	    setEnableForKiosk (
	                        final Boolean		enableForKiosk
	                        )
	        {
		        // Like the other setters, only assigns and returns this.
		        mEnableForKiosk = enableForKiosk;
		        return this;
	        }
	
	/**
	 * @param		imageUrl
	 * @return		the category
	 */
	
	@Override
	@JSONElement(
			name = "imageUrl",
			type = String.class)
	public
	    Category
	    setImageUrl (
	                        final String		imageUrl
	                        )
	        {
		        mImageUrl = imageUrl;
		        return this;
	        }
	
	/**
	 * @param		mobileCommercePosition
	 * @return		the category
	 */
	
	@Override
	@JSONElement(
			name = "mobileCommercePosition",
			type = Integer.class)
	public
	    Category
	    setMobileCommercePosition (
	                        final Integer		mobileCommercePosition
	                        )
	        {
		        mMobileCommercePosition = mobileCommercePosition;
		        return this;
	        }
	
	/**
	 * @param		localizedDescription
	 * @return		the category
	 */
	
	@Override
	@JSONElement(
			name = "localizedDescription",
			type = String.class)
	public
	    Category
	    setLocalizedDescription (
	                        final String		localizedDescription
	                        )
	        {
		        mLocalizedDescription = localizedDescription;
		        return this;
	        }
	
	/**
	 * @param		localizedDescriptions
	 * @return		the category
	 */
	
	@Override
	@JSONElement(
			name = "localizedDescriptions",
			type = ArrayList.class,
			generic = LocalizedStringImpl.class)
	public
	    Category
	    setLocalizedDescriptions (
	                        final List<LocalizedString>		localizedDescriptions
	                        )
	        {
		        // Stores the reference as given; null is written as -1 in a Parcel.
		        mLocalizedDescriptions = localizedDescriptions;
		        return this;
	        }
}
