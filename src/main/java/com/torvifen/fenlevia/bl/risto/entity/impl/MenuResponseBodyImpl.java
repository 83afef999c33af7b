/*
 * Holds a menu response body as a plain mutable bean: categories, cover charges, options, rooms,
 * sales modes, a currency, courses, payment types, reservation questions, a last-update date and
 * several Boolean switches. The data moves two ways. The JSONElement annotations on each getter
 * and setter pair give the JSON key and the concrete classes for that field. The Parcelable
 * methods flatten the object for Android. writeToParcel and the Parcel constructor must visit the
 * fields in exactly the same order, because a Parcel carries no field names, and each list travels
 * as a length prefix followed by its elements, with -1 standing for a null list.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeImpl;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.risto.entity.ComandiCaterogy;
import com.torvifen.fenlevia.bl.risto.entity.ComandiCourse;
import com.torvifen.fenlevia.bl.risto.entity.ComandiOption;
import com.torvifen.fenlevia.bl.risto.entity.ComandiReservationQuestion;
import com.torvifen.fenlevia.bl.risto.entity.CoverCharge;
import com.torvifen.fenlevia.bl.risto.entity.Currency;
import com.torvifen.fenlevia.bl.risto.entity.MenuResponseBody;
import com.torvifen.fenlevia.bl.risto.entity.Room;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class MenuResponseBodyImpl
implements MenuResponseBody
{
	/**
	* Parcelable Creator
	*/
	public static final Parcelable.Creator<MenuResponseBody> CREATOR = new Parcelable.Creator<MenuResponseBody>()
	{

		@Override
		public MenuResponseBody createFromParcel( Parcel source )
		{
			return new MenuResponseBodyImpl(source);
		}

		@Override
		public MenuResponseBody[] newArray( int size )
		{
			// Only allocates an array of nulls of the requested length; the caller fills in the
			// elements.
			return new MenuResponseBody[size];
		}
	
	};
	
	@Override
	public int describeContents()
	{
		// Zero means no special contents, such as file descriptors, are flagged for this object.
		return(0);
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		// A null list is written as -1 and an empty one as 0, so the reader can tell them apart.
		// With two categories the stream gets 2 and then the two category values; with null it
		// gets only -1.
		if (mCategories!=null)
		{
			int size = mCategories.size();
			dest.writeInt(size);
			for (int i=0; i<size; i++)
			{
				// writeValue stores a type tag with each element, so every element must be of a
				// type Parcel.writeValue accepts, or the write fails with a runtime exception.
				dest.writeValue(mCategories.get(i));
			}
		}
		else
		{
			dest.writeInt(-1);
		}
		if (mCoverCharges!=null)
		{
			int size = mCoverCharges.size();
			dest.writeInt(size);
			for (int i=0; i<size; i++)
			{
				dest.writeValue(mCoverCharges.get(i));
			}
		}
		else
		{
			dest.writeInt(-1);
		}
		if (mOptionsList!=null)
		{
			int size = mOptionsList.size();
			dest.writeInt(size);
			for (int i=0; i<size; i++)
			{
				dest.writeValue(mOptionsList.get(i));
			}
		}
		else
		{
			dest.writeInt(-1);
		}
		if (mRooms!=null)
		{
			int size = mRooms.size();
			dest.writeInt(size);
			for (int i=0; i<size; i++)
			{
				dest.writeValue(mRooms.get(i));
			}
		}
		else
		{
			dest.writeInt(-1);
		}
		if (mSalesModes!=null)
		{
			int size = mSalesModes.size();
			dest.writeInt(size);
			for (int i=0; i<size; i++)
			{
				dest.writeValue(mSalesModes.get(i));
			}
		}
		else
		{
			dest.writeInt(-1);
		}
		// A single object needs no length marker because writeValue also records null, which
		// readValue returns as null.
		dest.writeValue(mCurrency);
		if (mCourses!=null)
		{
			int size = mCourses.size();
			dest.writeInt(size);
			for (int i=0; i<size; i++)
			{
				dest.writeValue(mCourses.get(i));
			}
		}
		else
		{
			dest.writeInt(-1);
		}
		// The Date and the Boolean flags also go through writeValue, so a null flag stays null
		// after the round trip instead of becoming false.
		dest.writeValue(mEcrLastUpdate);
		dest.writeValue(mChangePriceAfterEditVATRate);
		if (mPayments!=null)
		{
			int size = mPayments.size();
			dest.writeInt(size);
			for (int i=0; i<size; i++)
			{
				dest.writeValue(mPayments.get(i));
			}
		}
		else
		{
			dest.writeInt(-1);
		}
		dest.writeValue(mDebitCardEnabled);
		dest.writeValue(mSubAccountsEnabled);
		dest.writeValue(mReservationsEnabled);
		// Reservation questions are the last entry in the stream; a new field has to be added at
		// the same position here and in the Parcel constructor.
		if (mReservationQuestions!=null)
		{
			int size = mReservationQuestions.size();
			dest.writeInt(size);
			for (int i=0; i<size; i++)
			{
				dest.writeValue(mReservationQuestions.get(i));
			}
		}
		else
		{
			dest.writeInt(-1);
		}
	}
	
	/**
	 * Every field starts as null and none has a default, so a getter returns null for anything
	 * that was neither set nor read.
	 */
	private List<ComandiCaterogy> mCategories;
	private List<CoverCharge> mCoverCharges;
	private List<ComandiOption> mOptionsList;
	private List<Room> mRooms;
	private List<SalesMode> mSalesModes;
	private Currency mCurrency;
	private List<ComandiCourse> mCourses;
	private Date mEcrLastUpdate;
	private Boolean mChangePriceAfterEditVATRate;
	private List<PaymentType> mPayments;
	private Boolean mDebitCardEnabled;
	private Boolean mSubAccountsEnabled;
	private Boolean mReservationsEnabled;
	private List<ComandiReservationQuestion> mReservationQuestions;
	
	/**
	 * Leaves every field null so the object can be filled in afterwards through the setters.
	 */
	public MenuResponseBodyImpl()
	{
		
	}
	
	/**
	 * Keeps the given references as they are, so later changes the caller makes to these lists
	 * show through this object.
	 */
	public MenuResponseBodyImpl( List<ComandiCaterogy> categories, List<CoverCharge> coverCharges, List<ComandiOption> optionsList, List<Room> rooms, List<SalesMode> salesModes, Currency currency, List<ComandiCourse> courses, Date ecrLastUpdate, Boolean changePriceAfterEditVATRate, List<PaymentType> payments, Boolean debitCardEnabled, Boolean subAccountsEnabled, Boolean reservationsEnabled, List<ComandiReservationQuestion> reservationQuestions )
	{
		mCategories=categories;
		mCoverCharges=coverCharges;
		mOptionsList=optionsList;
		mRooms=rooms;
		mSalesModes=salesModes;
		mCurrency=currency;
		mCourses=courses;
		mEcrLastUpdate=ecrLastUpdate;
		mChangePriceAfterEditVATRate=changePriceAfterEditVATRate;
		mPayments=payments;
		mDebitCardEnabled=debitCardEnabled;
		mSubAccountsEnabled=subAccountsEnabled;
		mReservationsEnabled=reservationsEnabled;
		mReservationQuestions=reservationQuestions;
	}
	
	/**
	 * Reads the fields back in the order writeToParcel wrote them; any mismatch would shift every
	 * later read onto the wrong value or type.
	 */
	public MenuResponseBodyImpl( Parcel source )
	{
		int size = source.readInt();
		// A negative size means the list was null, so the field stays null, while zero gives an
		// empty list. A list always comes back as a LinkedList, whatever list type was written.
		if (size >=0)
		{
			mCategories = new LinkedList<>();
			for (int i=0; i<size; i++)
			{
				// The class loader of the declared element type is passed so that readValue can
				// load the concrete class of each element.
				mCategories.add((ComandiCaterogy)source.readValue(ComandiCaterogy.class.getClassLoader()));
			}
		}
		size = source.readInt();
		if (size >=0)
		{
			mCoverCharges = new LinkedList<>();
			for (int i=0; i<size; i++)
			{
				mCoverCharges.add((CoverCharge)source.readValue(CoverCharge.class.getClassLoader()));
			}
		}
		size = source.readInt();
		if (size >=0)
		{
			mOptionsList = new LinkedList<>();
			for (int i=0; i<size; i++)
			{
				mOptionsList.add((ComandiOption)source.readValue(ComandiOption.class.getClassLoader()));
			}
		}
		size = source.readInt();
		if (size >=0)
		{
			mRooms = new LinkedList<>();
			for (int i=0; i<size; i++)
			{
				mRooms.add((Room)source.readValue(Room.class.getClassLoader()));
			}
		}
		size = source.readInt();
		if (size >=0)
		{
			mSalesModes = new LinkedList<>();
			for (int i=0; i<size; i++)
			{
				mSalesModes.add((SalesMode)source.readValue(SalesMode.class.getClassLoader()));
			}
		}
		// Currency has no length prefix here, to match the single writeValue call on the writing
		// side.
		mCurrency = (Currency)source.readValue(Currency.class.getClassLoader());
		size = source.readInt();
		if (size >=0)
		{
			mCourses = new LinkedList<>();
			for (int i=0; i<size; i++)
			{
				mCourses.add((ComandiCourse)source.readValue(ComandiCourse.class.getClassLoader()));
			}
		}
		mEcrLastUpdate = (Date)source.readValue(Date.class.getClassLoader());
		mChangePriceAfterEditVATRate = (Boolean)source.readValue(Boolean.class.getClassLoader());
		size = source.readInt();
		if (size >=0)
		{
			mPayments = new LinkedList<>();
			for (int i=0; i<size; i++)
			{
				mPayments.add((PaymentType)source.readValue(PaymentType.class.getClassLoader()));
			}
		}
		mDebitCardEnabled = (Boolean)source.readValue(Boolean.class.getClassLoader());
		mSubAccountsEnabled = (Boolean)source.readValue(Boolean.class.getClassLoader());
		mReservationsEnabled = (Boolean)source.readValue(Boolean.class.getClassLoader());
		size = source.readInt();
		if (size >=0)
		{
			mReservationQuestions = new LinkedList<>();
			for (int i=0; i<size; i++)
			{
				mReservationQuestions.add((ComandiReservationQuestion)source.readValue(ComandiReservationQuestion.class.getClassLoader()));
			}
		}
	}
	
	/**
	 * The annotation asks for an ArrayList of ComandiCaterogyImpl, while the Parcel route builds a
	 * LinkedList, so the concrete list type depends on which route created the object.
	 */
	@Override
	@JSONElement(name="categories", type=ArrayList.class, generic=com.torvifen.fenlevia.bl.risto.entity.impl.ComandiCaterogyImpl.class)
	public List<ComandiCaterogy> getCategories()
	{
		return(mCategories);
	}

	@Override
	@JSONElement(name="coverCharges", type=ArrayList.class, generic=com.torvifen.fenlevia.bl.risto.entity.impl.CoverChargeImpl.class)
	public List<CoverCharge> getCoverCharges( )
	{
		return(mCoverCharges);
	}

	@Override
	@JSONElement(name="optionsList", type=ArrayList.class, generic=com.torvifen.fenlevia.bl.risto.entity.impl.ComandiOptionImpl.class)
	public List<ComandiOption> getOptionsList( )
	{
		return(mOptionsList);
	}

	@Override
	@JSONElement(name="rooms", type=ArrayList.class, generic=com.torvifen.fenlevia.bl.risto.entity.impl.RoomImpl.class)
	public List<Room> getRooms( )
	{
		return(mRooms);
	}

	@Override
	@JSONElement(name="salesModes", type=ArrayList.class, generic=SalesModeImpl.class)
	public List<SalesMode> getSalesModes( )
	{
		return(mSalesModes);
	}

	@Override
	@JSONElement(name="currency", type=CurrencyImpl.class)
	public Currency getCurrency( )
	{
		return(mCurrency);
	}

	@Override
	@JSONElement(name="courses", type=ArrayList.class, generic=com.torvifen.fenlevia.bl.risto.entity.impl.ComandiCourseImpl.class)
	public List<ComandiCourse> getCourses( )
	{
		return(mCourses);
	}

	/**
	 * DateType.TIMESTAMP selects how this date is represented in JSON, and the setter carries the
	 * same setting.
	 */
	@Override
	@JSONElement(name="ecrLastUpdate", type=java.util.Date.class, dateType=DateType.TIMESTAMP)
	public Date getEcrLastUpdate( )
	{
		return(mEcrLastUpdate);
	}

	@Override
	@JSONElement(name="changePriceAfterEditVATRate", type=Boolean.class)
	public Boolean getChangePriceAfterEditVATRate( )
	{
		return(mChangePriceAfterEditVATRate);
	}

	/**
	 * Unlike the other lists, the element class named here is the PaymentType type itself rather
	 * than an Impl class.
	 */
	@Override
	@JSONElement(name="payments", type=ArrayList.class, generic=PaymentType.class)
	public List<PaymentType> getPayments( )
	{
		return(mPayments);
	}

	@Override
	@JSONElement(name="debitCardEnabled", type=Boolean.class)
	public Boolean getDebitCardEnabled( )
	{
		return(mDebitCardEnabled);
	}

	@Override
	@JSONElement(name="subAccountsEnabled", type=Boolean.class)
	public Boolean getSubAccountsEnabled( )
	{
		return(mSubAccountsEnabled);
	}

	@Override
	@JSONElement(name="reservationsEnabled", type=Boolean.class)
	public Boolean getReservationsEnabled( )
	{
		return(mReservationsEnabled);
	}

	@Override
	@JSONElement(name="reservationQuestions", type=ArrayList.class, generic=com.torvifen.fenlevia.bl.risto.entity.impl.ComandiReservationQuestionImpl.class)
	public List<ComandiReservationQuestion> getReservationQuestions( )
	{
		return(mReservationQuestions);
	}

	/**
	 * Each setter repeats its getter's JSONElement and returns this as MenuResponseBody, so calls
	 * can be chained, for example setCategories(a).setRooms(b).
	 */
	@Override
	@JSONElement(name="categories", type=ArrayList.class, generic=com.torvifen.fenlevia.bl.risto.entity.impl.ComandiCaterogyImpl.class)
	public MenuResponseBody setCategories( List<ComandiCaterogy> categories )
	{
		// The list is stored by reference, not copied.
		mCategories = categories;
		return(this);
	}

	@Override
	@JSONElement(name="coverCharges", type=ArrayList.class, generic=com.torvifen.fenlevia.bl.risto.entity.impl.CoverChargeImpl.class)
	public MenuResponseBody setCoverCharges( List<CoverCharge> coverCharges )
	{
		mCoverCharges = coverCharges;
		return(this);
	}

	@Override
	@JSONElement(name="optionsList", type=ArrayList.class, generic=com.torvifen.fenlevia.bl.risto.entity.impl.ComandiOptionImpl.class)
	public MenuResponseBody setOptionsList( List<ComandiOption> optionsList )
	{
		mOptionsList = optionsList;
		return(this);
	}

	@Override
	@JSONElement(name="rooms", type=ArrayList.class, generic=com.torvifen.fenlevia.bl.risto.entity.impl.RoomImpl.class)
	public MenuResponseBody setRooms( List<Room> rooms )
	{
		mRooms = rooms;
		return(this);
	}

	@Override
	@JSONElement(name="salesModes", type=ArrayList.class, generic=SalesModeImpl.class)
	public MenuResponseBody setSalesModes( List<SalesMode> salesModes )
	{
		mSalesModes = salesModes;
		return(this);
	}

	@Override
	@JSONElement(name="currency", type=CurrencyImpl.class)
	public MenuResponseBody setCurrency( Currency currency )
	{
		mCurrency = currency;
		return(this);
	}

	@Override
	@JSONElement(name="courses", type=ArrayList.class, generic=com.torvifen.fenlevia.bl.risto.entity.impl.ComandiCourseImpl.class)
	public MenuResponseBody setCourses( List<ComandiCourse> courses )
	{
		mCourses = courses;
		return(this);
	}

	@Override
	@JSONElement(name="ecrLastUpdate", type=java.util.Date.class, dateType=DateType.TIMESTAMP)
	public MenuResponseBody setEcrLastUpdate( Date ecrLastUpdate )
	{
		mEcrLastUpdate = ecrLastUpdate;
		return(this);
	}

	@Override
	@JSONElement(name="changePriceAfterEditVATRate", type=Boolean.class)
	public MenuResponseBody setChangePriceAfterEditVATRate( Boolean changePriceAfterEditVATRate )
	{
		mChangePriceAfterEditVATRate = changePriceAfterEditVATRate;
		return(this);
	}

	@Override
	@JSONElement(name="payments", type=ArrayList.class, generic=PaymentType.class)
	public MenuResponseBody setPayments( List<PaymentType> payments )
	{
		mPayments = payments;
		return(this);
	}

	@Override
	@JSONElement(name="debitCardEnabled", type=Boolean.class)
	public MenuResponseBody setDebitCardEnabled( Boolean debitCardEnabled )
	{
		mDebitCardEnabled = debitCardEnabled;
		return(this);
	}

	@Override
	@JSONElement(name="subAccountsEnabled", type=Boolean.class)
	public MenuResponseBody setSubAccountsEnabled( Boolean subAccountsEnabled )
	{
		mSubAccountsEnabled = subAccountsEnabled;
		return(this);
	}

	@Override
	@JSONElement(name="reservationsEnabled", type=Boolean.class)
	public MenuResponseBody setReservationsEnabled( Boolean reservationsEnabled )
	{
		mReservationsEnabled = reservationsEnabled;
		return(this);
	}

	@Override
	@JSONElement(name="reservationQuestions", type=ArrayList.class, generic=com.torvifen.fenlevia.bl.risto.entity.impl.ComandiReservationQuestionImpl.class)
	public MenuResponseBody setReservationQuestions( List<ComandiReservationQuestion> reservationQuestions )
	{
		mReservationQuestions = reservationQuestions;
		return(this);
	}

}
