/*
 * Holds one order's state as a mutable bean and converts it to and from two formats: Android
 * Parcels and the JSON form described by the @JSONElement annotations. The Parcel constructor and
 * writeToParcel mirror each other field by field, after the base class's own fields, so both must
 * list fields in the same order. The three lists are written as a size followed by the elements,
 * with -1 standing for null. Each getter and setter pair has the same JSON name and concrete type,
 * so the serializer can both write and rebuild nested objects. Setters return the instance for
 * chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.enumeration.VariationType;
import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerImpl;
import com.torvifen.fenlevia.bl.items.entity.PresetVariation;
import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.impl.PresetVariationImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeImpl;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserImpl;
import com.torvifen.fenlevia.bl.organization.entity.Organization;
import com.torvifen.fenlevia.bl.organization.entity.impl.OrganizationImpl;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.impl.PaymentImpl;
import com.torvifen.fenlevia.bl.reservation.entity.Reservation;
import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationImpl;
import com.torvifen.fenlevia.bl.risto.entity.CoverCharge;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderLock;
import com.torvifen.fenlevia.bl.risto.entity.OrderSummary;
import com.torvifen.fenlevia.bl.risto.entity.OrderTag;
import com.torvifen.fenlevia.bl.risto.entity.Table;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * Extends the synchronized-entity base, which owns the id, modification date, deleted flag, server
 * id and unique identifier. The all-arguments constructor passes those five values up, and both
 * parcel paths handle the base fields before any field declared here.
 */
public class OrderImpl extends SynchronizedEntityImpl implements Order
{
/**
 * Android uses this creator to rebuild orders from a Parcel, for example when an order is passed
 * between components. It is typed on the Order interface, so callers get an Order back without
 * casting to this class.
 */
public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
		@Override
		public Order createFromParcel(Parcel pIn) {
			// Delegates to the Parcel constructor, which reads the base fields and then every
			// field in the order writeToParcel wrote them.
			return new OrderImpl(pIn);
		}

		@Override
		public Order[] newArray(int pIn) {
			// Returns an empty array of the interface type with the requested length; its slots
			// are null until the framework fills them.
			return new Order[pIn];
		}
	};
	
	/**
	 * Most fields are boxed types (Integer, Boolean, BigDecimal) rather than primitives, so every
	 * one can be null, and a null survives both the parcel and the JSON round trip.
	 */
	private BigDecimal mAmount;
	private String mCode;
	/**
	 * Several related objects also have a separate id field, such as mCollectorUser and
	 * mIdCollectorUser. Nothing in this class keeps an id and its object in step: each is set,
	 * parcelled and serialized on its own.
	 */
	private User mCollectorUser;
	private CoverCharge mCoverCharge;
	private Boolean mCreated;
	private Integer mCurrentCourse;
	private Customer mCustomer;
	private String mIdCollectorUser;
	private String mIdCoverCharge;
	private String mIdCustomer;
	private String mIdOrderLock;
	private String mIdOrderSummary;
	private String mIdOrganization;
	private String mIdPresetVariation;
	private String mIdReservation;
	private String mIdSalesMode;
	private String mIdTable;
	private String mIdUser;
	private Date mLastServiceTime;
	private Integer mMaxCourse;
	private Integer mNextMenuNumber;
	private String mNote;
	private Date mOpeningTime;
	/**
	 * Null and empty are kept apart when parcelled. Null is written as size -1 and read back as
	 * null; an empty list is written as 0 and read back as an empty list.
	 */
	private List<OrderItem> mOrderItems;
	private OrderLock mOrderLock;
	private String mOrderPlaceholder;
	private OrderSummary mOrderSummary;
	private List<OrderTag> mOrderTags;
	private String mOrderTicketStatus;
	private Organization mOrganization;
	private BigDecimal mPaidAmount;
	private Integer mPaidCovers;
	private Integer mPaidTranches;
	/**
	 * The JSON key "paingTranche" is spelled the same way in both the getter and setter
	 * annotations. Renaming the field or its accessors without keeping that key would change the
	 * JSON the serializer reads and writes.
	 */
	private Integer mPaingTranche;
	private String mPaymentDocumentType;
	private String mPaymentEmail;
	private List<Payment> mPayments;
	private BigDecimal mPercentageVariation;
	private Boolean mPostponedProduction;
	private PresetVariation mPresetVariation;
	private Reservation mReservation;
	private Table mRistoTable;
	private SalesMode mSalesMode;
	private Integer mSeatsBusy;
	private String mStatus;
	private Boolean mTakeAway;
	private Integer mTranches;
	private BigDecimal mUnpaidAmount;
	private User mUser;
	private BigDecimal mVariation;
	/**
	 * An enum value; when parcelled, writeValue stores it through Java serialization and readValue
	 * restores it.
	 */
	private VariationType mVariationType;
	private Boolean mVisible;
	private Integer mWaitCourse;
	
	/**
	 * Leaves every field null; only the base class's default construction runs. Callers then fill
	 * the order through the chained setters.
	 */
	public OrderImpl() {}

	/**
	 * The parameter order follows neither the field declarations nor the parcel order, and many
	 * neighbouring parameters share a type (Integer, String, BigDecimal). Swapping two arguments
	 * of the same type compiles without error but silently stores values in the wrong fields, so
	 * check call sites carefully when adding or reordering parameters. The five trailing
	 * parameters go to the base class.
	 */
	public OrderImpl(Integer mSeatsBusy, Integer mCurrentCourse, String mIdUser, User mUser, Date mOpeningTime, Date mLastServiceTime,
			String mStatus, String mOrderTicketStatus, String mNote, BigDecimal mAmount, Integer mMaxCourse, String mIdCoverCharge,
			String mIdTable, Table mRistoTable, Integer mWaitCourse, List<OrderItem> mOrderItems, CoverCharge mCoverCharge, Integer mPaingTranche,
			Integer mTranches, Integer mPaidCovers, Integer mPaidTranches, String mIdOrderSummary, BigDecimal mPaidAmount, OrderSummary mOrderSummary,
			Boolean mCreated, SalesMode mSalesMode, String mIdSalesMode, Integer mNextMenuNumber, String mIdOrderLock, String mIdCollectorUser,
			String mOrderPlaceholder, Boolean mTakeAway, OrderLock mOrderLock, List<Payment> mPayments, User mCollectorUser, Boolean mVisible,
			String mCode, List<OrderTag> mOrderTags, String mPaymentEmail, String mPaymentDocumentType, Boolean mPostponedProduction,
			BigDecimal mVariation, BigDecimal mPercentageVariation, VariationType mVariationType, String mIdPresetVariation,
			PresetVariation mPresetVariation, String mIdReservation, Reservation mReservation, String mIdCustomer, Customer mCustomer,
			String mIdOrganization, Organization mOrganization, BigDecimal mUnpaidAmount, Long id, Date vanillaModificationDate, Boolean deleted,
			Long serverId, String uniqueIdentifier) {
		// Must come first, as Java requires; it sets the synchronization fields before this class
		// assigns its own.
		super(id, vanillaModificationDate, deleted, serverId, uniqueIdentifier);

		this.mSeatsBusy = mSeatsBusy;
		this.mCurrentCourse = mCurrentCourse;
		this.mIdUser = mIdUser;
		this.mUser = mUser;
		this.mOpeningTime = mOpeningTime;
		this.mLastServiceTime = mLastServiceTime;
		this.mStatus = mStatus;
		this.mOrderTicketStatus = mOrderTicketStatus;
		this.mNote = mNote;
		this.mAmount = mAmount;
		this.mMaxCourse = mMaxCourse;
		this.mIdCoverCharge = mIdCoverCharge;
		this.mIdTable = mIdTable;
		this.mRistoTable = mRistoTable;
		this.mWaitCourse = mWaitCourse;
		// The list references passed in here (order items, payments, tags) are stored as given,
		// not copied, so later changes made by the caller to those lists show up in this order.
		this.mOrderItems = mOrderItems;
		this.mCoverCharge = mCoverCharge;
		this.mPaingTranche = mPaingTranche;
		this.mTranches = mTranches;
		this.mPaidCovers = mPaidCovers;
		this.mPaidTranches = mPaidTranches;
		this.mIdOrderSummary = mIdOrderSummary;
		this.mPaidAmount = mPaidAmount;
		this.mOrderSummary = mOrderSummary;
		this.mCreated = mCreated;
		this.mSalesMode = mSalesMode;
		this.mIdSalesMode = mIdSalesMode;
		this.mNextMenuNumber = mNextMenuNumber;
		this.mIdOrderLock = mIdOrderLock;
		this.mIdCollectorUser = mIdCollectorUser;
		this.mOrderPlaceholder = mOrderPlaceholder;
		this.mTakeAway = mTakeAway;
		this.mOrderLock = mOrderLock;
		this.mPayments = mPayments;
		this.mCollectorUser = mCollectorUser;
		this.mVisible = mVisible;
		this.mCode = mCode;
		this.mOrderTags = mOrderTags;
		this.mPaymentEmail = mPaymentEmail;
		this.mPaymentDocumentType = mPaymentDocumentType;
		this.mPostponedProduction = mPostponedProduction;
		this.mVariation = mVariation;
		this.mPercentageVariation = mPercentageVariation;
		this.mVariationType = mVariationType;
		this.mIdPresetVariation = mIdPresetVariation;
		this.mPresetVariation = mPresetVariation;
		this.mIdReservation = mIdReservation;
		this.mReservation = mReservation;
		this.mIdCustomer = mIdCustomer;
		this.mCustomer = mCustomer;
		this.mIdOrganization = mIdOrganization;
		this.mOrganization = mOrganization;
		this.mUnpaidAmount = mUnpaidAmount;
	}
	
	/**
	 * Initializes this instance with a parcel
	 * @param pIn The parcel from which this instance
	 * attributes should be read
	 */
	public OrderImpl(Parcel pIn) {		super(pIn);
		// super(pIn) has already read the base fields, so reading here starts exactly where the
		// base class stopped. Each readValue call matches one writeValue in writeToParcel, in the
		// same position. Inserting, removing or moving a field on only one side shifts every later
		// read and makes the casts fail or assign the wrong values.
		this.mSeatsBusy = (Integer)pIn.readValue(Integer.class.getClassLoader());
		this.mCurrentCourse = (Integer)pIn.readValue(Integer.class.getClassLoader());
		this.mIdUser = (String)pIn.readValue(String.class.getClassLoader());
		// Related entities such as User, Table and OrderSummary were written with writeValue,
		// which records their concrete class. readValue uses the given class loader to find that
		// class and its creator, so the interface's loader is enough as long as the implementation
		// comes from the same loader.
		this.mUser = (User)pIn.readValue(User.class.getClassLoader());
		// Date and BigDecimal are not Parcelable, so writeValue stored them through Java
		// serialization; readValue deserializes them back into new objects.
		this.mOpeningTime = (Date)pIn.readValue(Date.class.getClassLoader());
		this.mLastServiceTime = (Date)pIn.readValue(Date.class.getClassLoader());
		this.mStatus = (String)pIn.readValue(String.class.getClassLoader());
		this.mOrderTicketStatus = (String)pIn.readValue(String.class.getClassLoader());
		this.mNote = (String)pIn.readValue(String.class.getClassLoader());
		this.mAmount = (BigDecimal)pIn.readValue(BigDecimal.class.getClassLoader());
		this.mMaxCourse = (Integer)pIn.readValue(Integer.class.getClassLoader());
		this.mIdCoverCharge = (String)pIn.readValue(String.class.getClassLoader());
		this.mIdTable = (String)pIn.readValue(String.class.getClassLoader());
		this.mRistoTable = (Table)pIn.readValue(Table.class.getClassLoader());
		this.mWaitCourse = (Integer)pIn.readValue(Integer.class.getClassLoader());
		// Reads the size prefix that writeToParcel put before the order items. It is -1 when the
		// list was null, otherwise the element count; for two items the writer emitted 2 followed
		// by two values.
		int lSizeOfOrderItems = pIn.readInt(); 
		// A negative size means the list was null. The block is skipped and mOrderItems stays
		// null, which the Java default already gives it.
		if(lSizeOfOrderItems >= 0)
		{
			// Always rebuilds the list as a LinkedList, whatever list type was written. An order
			// whose items were an ArrayList comes back holding a LinkedList with the same elements
			// in the same order.
			this.mOrderItems = new LinkedList<OrderItem>();
			// Reads exactly the number of elements announced by the prefix. With size 0 the loop
			// never runs and an empty list remains; with size 2 it reads two values and appends
			// them in order.
			for(int i = 0; i < lSizeOfOrderItems; i++)
				this.mOrderItems.add((OrderItem)pIn.readValue(OrderItem.class.getClassLoader()));
		}
		// Reading continues with single values after the list block, so the item count must match
		// how many values the writer actually emitted after the prefix.
		this.mCoverCharge = (CoverCharge)pIn.readValue(CoverCharge.class.getClassLoader());
		this.mPaingTranche = (Integer)pIn.readValue(Integer.class.getClassLoader());
		this.mTranches = (Integer)pIn.readValue(Integer.class.getClassLoader());
		this.mPaidCovers = (Integer)pIn.readValue(Integer.class.getClassLoader());
		this.mPaidTranches = (Integer)pIn.readValue(Integer.class.getClassLoader());
		this.mIdOrderSummary = (String)pIn.readValue(String.class.getClassLoader());
		this.mPaidAmount = (BigDecimal)pIn.readValue(BigDecimal.class.getClassLoader());
		this.mOrderSummary = (OrderSummary)pIn.readValue(OrderSummary.class.getClassLoader());
		this.mCreated = (Boolean)pIn.readValue(Boolean.class.getClassLoader());
		this.mSalesMode = (SalesMode)pIn.readValue(SalesMode.class.getClassLoader());
		this.mIdSalesMode = (String)pIn.readValue(String.class.getClassLoader());
		this.mNextMenuNumber = (Integer)pIn.readValue(Integer.class.getClassLoader());
		this.mIdOrderLock = (String)pIn.readValue(String.class.getClassLoader());
		this.mIdCollectorUser = (String)pIn.readValue(String.class.getClassLoader());
		this.mOrderPlaceholder = (String)pIn.readValue(String.class.getClassLoader());
		this.mTakeAway = (Boolean)pIn.readValue(Boolean.class.getClassLoader());
		this.mOrderLock = (OrderLock)pIn.readValue(OrderLock.class.getClassLoader());
		// Payments use the same size-prefix layout as order items: -1 gives null, 0 gives an empty
		// LinkedList, n reads n values.
		int lSizeOfPayments = pIn.readInt(); 
		if(lSizeOfPayments >= 0)
		{
			this.mPayments = new LinkedList<Payment>();
			for(int i = 0; i < lSizeOfPayments; i++)
				this.mPayments.add((Payment)pIn.readValue(Payment.class.getClassLoader()));
		}
		this.mCollectorUser = (User)pIn.readValue(User.class.getClassLoader());
		this.mVisible = (Boolean)pIn.readValue(Boolean.class.getClassLoader());
		this.mCode = (String)pIn.readValue(String.class.getClassLoader());
		// Order tags follow the same size-prefix layout, read right after the code string.
		int lSizeOfOrderTags = pIn.readInt(); 
		if(lSizeOfOrderTags >= 0)
		{
			this.mOrderTags = new LinkedList<OrderTag>();
			for(int i = 0; i < lSizeOfOrderTags; i++)
				this.mOrderTags.add((OrderTag)pIn.readValue(OrderTag.class.getClassLoader()));
		}
		this.mPaymentEmail = (String)pIn.readValue(String.class.getClassLoader());
		this.mPaymentDocumentType = (String)pIn.readValue(String.class.getClassLoader());
		this.mPostponedProduction = (Boolean)pIn.readValue(Boolean.class.getClassLoader());
		this.mVariation = (BigDecimal)pIn.readValue(BigDecimal.class.getClassLoader());
		this.mPercentageVariation = (BigDecimal)pIn.readValue(BigDecimal.class.getClassLoader());
		// The enum class's loader is enough to resolve the type that Java serialization recorded.
		this.mVariationType = (VariationType)pIn.readValue(VariationType.class.getClassLoader());
		this.mIdPresetVariation = (String)pIn.readValue(String.class.getClassLoader());
		this.mPresetVariation = (PresetVariation)pIn.readValue(PresetVariation.class.getClassLoader());
		this.mIdReservation = (String)pIn.readValue(String.class.getClassLoader());
		this.mReservation = (Reservation)pIn.readValue(Reservation.class.getClassLoader());
		this.mIdCustomer = (String)pIn.readValue(String.class.getClassLoader());
		this.mCustomer = (Customer)pIn.readValue(Customer.class.getClassLoader());
		this.mIdOrganization = (String)pIn.readValue(String.class.getClassLoader());
		this.mOrganization = (Organization)pIn.readValue(Organization.class.getClassLoader());
		// Last field of the parcel layout. A new field must be added at the same position here and
		// at the end of writeToParcel, or older data read into the new layout will be out of step.
		this.mUnpaidAmount = (BigDecimal)pIn.readValue(BigDecimal.class.getClassLoader());
	}
	
	/**
	 * Writes the current values in a parcel
	 * @param pDest The parcel to which write the current values
	 * @param pFlags Additional flags for wrtiting down the values
	 */
	@Override
	public void writeToParcel(Parcel pDest, int pFlags) {
		// Writes the base fields first so that super(pIn) in the Parcel constructor finds them at
		// the start of the parcel.
		super.writeToParcel(pDest, pFlags);
		// Each writeValue tags the value with its type, so null is recorded as a null marker and
		// comes back as null on the read side; no separate presence flag is needed for single
		// fields.
		pDest.writeValue(mSeatsBusy);
		pDest.writeValue(mCurrentCourse);
		pDest.writeValue(mIdUser);
		pDest.writeValue(mUser);
		pDest.writeValue(mOpeningTime);
		pDest.writeValue(mLastServiceTime);
		pDest.writeValue(mStatus);
		pDest.writeValue(mOrderTicketStatus);
		pDest.writeValue(mNote);
		pDest.writeValue(mAmount);
		pDest.writeValue(mMaxCourse);
		pDest.writeValue(mIdCoverCharge);
		pDest.writeValue(mIdTable);
		pDest.writeValue(mRistoTable);
		pDest.writeValue(mWaitCourse);
		// A list cannot go through writeValue the way it is read back here, so it is written by
		// hand as a count followed by each element. The reader relies on this exact layout.
		if(mOrderItems != null)
		{
			pDest.writeInt(mOrderItems.size());
			for(OrderItem lT : mOrderItems)
				pDest.writeValue(lT);
		} else
			pDest.writeInt(-1);
		pDest.writeValue(mCoverCharge);
		pDest.writeValue(mPaingTranche);
		pDest.writeValue(mTranches);
		pDest.writeValue(mPaidCovers);
		pDest.writeValue(mPaidTranches);
		pDest.writeValue(mIdOrderSummary);
		pDest.writeValue(mPaidAmount);
		pDest.writeValue(mOrderSummary);
		pDest.writeValue(mCreated);
		pDest.writeValue(mSalesMode);
		pDest.writeValue(mIdSalesMode);
		pDest.writeValue(mNextMenuNumber);
		pDest.writeValue(mIdOrderLock);
		pDest.writeValue(mIdCollectorUser);
		pDest.writeValue(mOrderPlaceholder);
		pDest.writeValue(mTakeAway);
		pDest.writeValue(mOrderLock);
		// Payments are written in the same slot the reader expects, right after the order lock.
		if(mPayments != null)
		{
			pDest.writeInt(mPayments.size());
			for(Payment lT : mPayments)
				pDest.writeValue(lT);
		} else
			pDest.writeInt(-1);
		pDest.writeValue(mCollectorUser);
		pDest.writeValue(mVisible);
		pDest.writeValue(mCode);
		// Tags are written right after mCode, matching the reader's position.
		if(mOrderTags != null)
		{
			pDest.writeInt(mOrderTags.size());
			for(OrderTag lT : mOrderTags)
				pDest.writeValue(lT);
		} else
			pDest.writeInt(-1);
		pDest.writeValue(mPaymentEmail);
		pDest.writeValue(mPaymentDocumentType);
		pDest.writeValue(mPostponedProduction);
		pDest.writeValue(mVariation);
		pDest.writeValue(mPercentageVariation);
		pDest.writeValue(mVariationType);
		pDest.writeValue(mIdPresetVariation);
		pDest.writeValue(mPresetVariation);
		pDest.writeValue(mIdReservation);
		pDest.writeValue(mReservation);
		pDest.writeValue(mIdCustomer);
		pDest.writeValue(mCustomer);
		pDest.writeValue(mIdOrganization);
		pDest.writeValue(mOrganization);
		// Last value written; it must stay in step with the final read in the Parcel constructor.
		pDest.writeValue(mUnpaidAmount);
	}
	
	/**
	 * Returns 0 because the written values are plain values and nested objects, with no file
	 * descriptors marked as special contents.
	 */
	@Override
	public int describeContents() { return 0; }

	/**
	 * Each getter carries the JSON name and type the serializer uses when writing the order. The
	 * matching setter carries identical values, so the same key is used when reading it back.
	 */
	@Override
	@JSONElement(name = "amount", type = BigDecimal.class)
	public BigDecimal getAmount() { return mAmount; }
	
	@Override
	@JSONElement(name = "code", type = String.class)
	public String getCode() { return mCode; }
	
	/**
	 * Interface-typed properties name a concrete implementation class, such as UserImpl here, so
	 * the serializer knows which class to create when it reads a nested object.
	 */
	@Override
	@JSONElement(name = "collectorUser", type = UserImpl.class)
	public User getCollectorUser() { return mCollectorUser; }
	
	/**
	 * CoverChargeImpl and the other unqualified Impl classes used in these annotations are not
	 * imported, so they resolve from this class's own package.
	 */
	@Override
	@JSONElement(name = "coverCharge", type = CoverChargeImpl.class)
	public CoverCharge getCoverCharge() { return mCoverCharge; }
	
	@Override
	@JSONElement(name = "created", type = Boolean.class)
	public Boolean getCreated() { return mCreated; }
	
	@Override
	@JSONElement(name = "currentCourse", type = Integer.class)
	public Integer getCurrentCourse() { return mCurrentCourse; }
	
	@Override
	@JSONElement(name = "customer", type = CustomerImpl.class)
	public Customer getCustomer() { return mCustomer; }
	
	@Override
	@JSONElement(name = "idCollectorUser", type = String.class)
	public String getIdCollectorUser() { return mIdCollectorUser; }
	
	@Override
	@JSONElement(name = "idCoverCharge", type = String.class)
	public String getIdCoverCharge() { return mIdCoverCharge; }
	
	@Override
	@JSONElement(name = "idCustomer", type = String.class)
	public String getIdCustomer() { return mIdCustomer; }
	
	@Override
	@JSONElement(name = "idOrderLock", type = String.class)
	public String getIdOrderLock() { return mIdOrderLock; }
	
	@Override
	@JSONElement(name = "idOrderSummary", type = String.class)
	public String getIdOrderSummary() { return mIdOrderSummary; }
	
	@Override
	@JSONElement(name = "idOrganization", type = String.class)
	public String getIdOrganization() { return mIdOrganization; }
	
	@Override
	@JSONElement(name = "idPresetVariation", type = String.class)
	public String getIdPresetVariation() { return mIdPresetVariation; }
	
	@Override
	@JSONElement(name = "idReservation", type = String.class)
	public String getIdReservation() { return mIdReservation; }
	
	@Override
	@JSONElement(name = "idSalesMode", type = String.class)
	public String getIdSalesMode() { return mIdSalesMode; }
	
	@Override
	@JSONElement(name = "idTable", type = String.class)
	public String getIdTable() { return mIdTable; }
	
	@Override
	@JSONElement(name = "idUser", type = String.class)
	public String getIdUser() { return mIdUser; }
	
	/**
	 * The TIMESTAMP date type selects the serializer's timestamp form for this date instead of its
	 * default date format; openingTime uses the same setting.
	 */
	@Override
	@JSONElement(dateType = DateType.TIMESTAMP, name = "lastServiceTime", type = Date.class)
	public Date getLastServiceTime() { return mLastServiceTime; }
	
	@Override
	@JSONElement(name = "maxCourse", type = Integer.class)
	public Integer getMaxCourse() { return mMaxCourse; }
	
	@Override
	@JSONElement(name = "nextMenuNumber", type = Integer.class)
	public Integer getNextMenuNumber() { return mNextMenuNumber; }
	
	@Override
	@JSONElement(name = "note", type = String.class)
	public String getNote() { return mNote; }
	
	@Override
	@JSONElement(dateType = DateType.TIMESTAMP, name = "openingTime", type = Date.class)
	public Date getOpeningTime() { return mOpeningTime; }
	
	/**
	 * For lists, the type names the container class (ArrayList) and generic names the element
	 * class, so elements are rebuilt as OrderItemImpl. The parcel path, by contrast, rebuilds a
	 * LinkedList.
	 */
	@Override
	@JSONElement(generic = OrderItemImpl.class, name = "orderItems", type = ArrayList.class)
	public List<OrderItem> getOrderItems() { return mOrderItems; }
	
	@Override
	@JSONElement(name = "orderLock", type = OrderLockImpl.class)
	public OrderLock getOrderLock() { return mOrderLock; }
	
	@Override
	@JSONElement(name = "orderPlaceholder", type = String.class)
	public String getOrderPlaceholder() { return mOrderPlaceholder; }
	
	@Override
	@JSONElement(name = "orderSummary", type = OrderSummaryImpl.class)
	public OrderSummary getOrderSummary() { return mOrderSummary; }
	
	/**
	 * Tags use the same container-plus-element declaration, with OrderTagImpl as the element
	 * class.
	 */
	@Override
	@JSONElement(generic = OrderTagImpl.class, name = "orderTags", type = ArrayList.class)
	public List<OrderTag> getOrderTags() { return mOrderTags; }
	
	@Override
	@JSONElement(name = "orderTicketStatus", type = String.class)
	public String getOrderTicketStatus() { return mOrderTicketStatus; }
	
	@Override
	@JSONElement(name = "organization", type = OrganizationImpl.class)
	public Organization getOrganization() { return mOrganization; }
	
	@Override
	@JSONElement(name = "paidAmount", type = BigDecimal.class)
	public BigDecimal getPaidAmount() { return mPaidAmount; }
	
	@Override
	@JSONElement(name = "paidCovers", type = Integer.class)
	public Integer getPaidCovers() { return mPaidCovers; }
	
	@Override
	@JSONElement(name = "paidTranches", type = Integer.class)
	public Integer getPaidTranches() { return mPaidTranches; }
	
	/**
	 * The getter for the field whose name reads "paing"; its key matches the setter below and must
	 * change with it.
	 */
	@Override
	@JSONElement(name = "paingTranche", type = Integer.class)
	public Integer getPaingTranche() { return mPaingTranche; }
	
	@Override
	@JSONElement(name = "paymentDocumentType", type = String.class)
	public String getPaymentDocumentType() { return mPaymentDocumentType; }
	
	@Override
	@JSONElement(name = "paymentEmail", type = String.class)
	public String getPaymentEmail() { return mPaymentEmail; }
	
	/**
	 * Payments are declared as an ArrayList of PaymentImpl for JSON, just like order items and
	 * tags.
	 */
	@Override
	@JSONElement(generic = PaymentImpl.class, name = "payments", type = ArrayList.class)
	public List<Payment> getPayments() { return mPayments; }
	
	@Override
	@JSONElement(name = "percentageVariation", type = BigDecimal.class)
	public BigDecimal getPercentageVariation() { return mPercentageVariation; }
	
	@Override
	@JSONElement(name = "postponedProduction", type = Boolean.class)
	public Boolean getPostponedProduction() { return mPostponedProduction; }
	
	@Override
	@JSONElement(name = "presetVariation", type = PresetVariationImpl.class)
	public PresetVariation getPresetVariation() { return mPresetVariation; }
	
	@Override
	@JSONElement(name = "reservation", type = ReservationImpl.class)
	public Reservation getReservation() { return mReservation; }
	
	@Override
	@JSONElement(name = "ristoTable", type = TableImpl.class)
	public Table getRistoTable() { return mRistoTable; }
	
	@Override
	@JSONElement(name = "salesMode", type = SalesModeImpl.class)
	public SalesMode getSalesMode() { return mSalesMode; }
	
	@Override
	@JSONElement(name = "seatsBusy", type = Integer.class)
	public Integer getSeatsBusy() { return mSeatsBusy; }
	
	@Override
	@JSONElement(name = "status", type = String.class)
	public String getStatus() { return mStatus; }
	
	@Override
	@JSONElement(name = "takeAway", type = Boolean.class)
	public Boolean getTakeAway() { return mTakeAway; }
	
	@Override
	@JSONElement(name = "tranches", type = Integer.class)
	public Integer getTranches() { return mTranches; }
	
	@Override
	@JSONElement(name = "unpaidAmount", type = BigDecimal.class)
	public BigDecimal getUnpaidAmount() { return mUnpaidAmount; }
	
	@Override
	@JSONElement(name = "user", type = UserImpl.class)
	public User getUser() { return mUser; }
	
	@Override
	@JSONElement(name = "variation", type = BigDecimal.class)
	public BigDecimal getVariation() { return mVariation; }
	
	@Override
	@JSONElement(name = "variationType", type = VariationType.class)
	public VariationType getVariationType() { return mVariationType; }
	
	@Override
	@JSONElement(name = "visible", type = Boolean.class)
	public Boolean getVisible() { return mVisible; }
	
	@Override
	@JSONElement(name = "waitCourse", type = Integer.class)
	public Integer getWaitCourse() { return mWaitCourse; }
	
	/**
	 * Setters repeat their getter's annotation exactly and return this, so calls can be chained,
	 * as in new OrderImpl().setCode(c).setNote(n). They only assign: no validation and no update
	 * of related id or object fields.
	 */
	@Override
	@JSONElement(name = "amount", type = BigDecimal.class)
	public Order setAmount(BigDecimal pAmount) { mAmount = pAmount; return this; }
	
	@Override
	@JSONElement(name = "code", type = String.class)
	public Order setCode(String pCode) { mCode = pCode; return this; }
	
	@Override
	@JSONElement(name = "collectorUser", type = UserImpl.class)
	public Order setCollectorUser(User pCollectorUser) { mCollectorUser = pCollectorUser; return this; }
	
	@Override
	@JSONElement(name = "coverCharge", type = CoverChargeImpl.class)
	public Order setCoverCharge(CoverCharge pCoverCharge) { mCoverCharge = pCoverCharge; return this; }
	
	@Override
	@JSONElement(name = "created", type = Boolean.class)
	public Order setCreated(Boolean pCreated) { mCreated = pCreated; return this; }
	
	@Override
	@JSONElement(name = "currentCourse", type = Integer.class)
	public Order setCurrentCourse(Integer pCurrentCourse) { mCurrentCourse = pCurrentCourse; return this; }
	
	@Override
	@JSONElement(name = "customer", type = CustomerImpl.class)
	public Order setCustomer(Customer pCustomer) { mCustomer = pCustomer; return this; }
	
	@Override
	@JSONElement(name = "idCollectorUser", type = String.class)
	public Order setIdCollectorUser(String pIdCollectorUser) { mIdCollectorUser = pIdCollectorUser; return this; }
	
	@Override
	@JSONElement(name = "idCoverCharge", type = String.class)
	public Order setIdCoverCharge(String pIdCoverCharge) { mIdCoverCharge = pIdCoverCharge; return this; }
	
	@Override
	@JSONElement(name = "idCustomer", type = String.class)
	public Order setIdCustomer(String pIdCustomer) { mIdCustomer = pIdCustomer; return this; }
	
	@Override
	@JSONElement(name = "idOrderLock", type = String.class)
	public Order setIdOrderLock(String pIdOrderLock) { mIdOrderLock = pIdOrderLock; return this; }
	
	@Override
	@JSONElement(name = "idOrderSummary", type = String.class)
	public Order setIdOrderSummary(String pIdOrderSummary) { mIdOrderSummary = pIdOrderSummary; return this; }
	
	/**
	 * Setting the organization id leaves mOrganization unchanged, and setOrganization leaves this
	 * id unchanged; callers update both when they must agree.
	 */
	@Override
	@JSONElement(name = "idOrganization", type = String.class)
	public Order setIdOrganization(String pIdOrganization) { mIdOrganization = pIdOrganization; return this; }
	
	@Override
	@JSONElement(name = "idPresetVariation", type = String.class)
	public Order setIdPresetVariation(String pIdPresetVariation) { mIdPresetVariation = pIdPresetVariation; return this; }
	
	@Override
	@JSONElement(name = "idReservation", type = String.class)
	public Order setIdReservation(String pIdReservation) { mIdReservation = pIdReservation; return this; }
	
	@Override
	@JSONElement(name = "idSalesMode", type = String.class)
	public Order setIdSalesMode(String pIdSalesMode) { mIdSalesMode = pIdSalesMode; return this; }
	
	@Override
	@JSONElement(name = "idTable", type = String.class)
	public Order setIdTable(String pIdTable) { mIdTable = pIdTable; return this; }
	
	@Override
	@JSONElement(name = "idUser", type = String.class)
	public Order setIdUser(String pIdUser) { mIdUser = pIdUser; return this; }
	
	@Override
	@JSONElement(dateType = DateType.TIMESTAMP, name = "lastServiceTime", type = Date.class)
	public Order setLastServiceTime(Date pLastServiceTime) { mLastServiceTime = pLastServiceTime; return this; }
	
	@Override
	@JSONElement(name = "maxCourse", type = Integer.class)
	public Order setMaxCourse(Integer pMaxCourse) { mMaxCourse = pMaxCourse; return this; }
	
	@Override
	@JSONElement(name = "nextMenuNumber", type = Integer.class)
	public Order setNextMenuNumber(Integer pNextMenuNumber) { mNextMenuNumber = pNextMenuNumber; return this; }
	
	@Override
	@JSONElement(name = "note", type = String.class)
	public Order setNote(String pNote) { mNote = pNote; return this; }
	
	@Override
	@JSONElement(dateType = DateType.TIMESTAMP, name = "openingTime", type = Date.class)
	public Order setOpeningTime(Date pOpeningTime) { mOpeningTime = pOpeningTime; return this; }
	
	/**
	 * Stores the given list reference directly, so callers and this order share the same list and
	 * any change through either is visible to both.
	 */
	@Override
	@JSONElement(generic = OrderItemImpl.class, name = "orderItems", type = ArrayList.class)
	public Order setOrderItems(List<OrderItem> pOrderItems) { mOrderItems = pOrderItems; return this; }
	
	@Override
	@JSONElement(name = "orderLock", type = OrderLockImpl.class)
	public Order setOrderLock(OrderLock pOrderLock) { mOrderLock = pOrderLock; return this; }
	
	@Override
	@JSONElement(name = "orderPlaceholder", type = String.class)
	public Order setOrderPlaceholder(String pOrderPlaceholder) { mOrderPlaceholder = pOrderPlaceholder; return this; }
	
	@Override
	@JSONElement(name = "orderSummary", type = OrderSummaryImpl.class)
	public Order setOrderSummary(OrderSummary pOrderSummary) { mOrderSummary = pOrderSummary; return this; }
	
	@Override
	@JSONElement(generic = OrderTagImpl.class, name = "orderTags", type = ArrayList.class)
	public Order setOrderTags(List<OrderTag> pOrderTags) { mOrderTags = pOrderTags; return this; }
	
	@Override
	@JSONElement(name = "orderTicketStatus", type = String.class)
	public Order setOrderTicketStatus(String pOrderTicketStatus) { mOrderTicketStatus = pOrderTicketStatus; return this; }
	
	@Override
	@JSONElement(name = "organization", type = OrganizationImpl.class)
	public Order setOrganization(Organization pOrganization) { mOrganization = pOrganization; return this; }
	
	@Override
	@JSONElement(name = "paidAmount", type = BigDecimal.class)
	public Order setPaidAmount(BigDecimal pPaidAmount) { mPaidAmount = pPaidAmount; return this; }
	
	@Override
	@JSONElement(name = "paidCovers", type = Integer.class)
	public Order setPaidCovers(Integer pPaidCovers) { mPaidCovers = pPaidCovers; return this; }
	
	@Override
	@JSONElement(name = "paidTranches", type = Integer.class)
	public Order setPaidTranches(Integer pPaidTranches) { mPaidTranches = pPaidTranches; return this; }
	
	/**
	 * Uses the same "paingTranche" key as its getter; keep the two in sync if the name ever
	 * changes.
	 */
	@Override
	@JSONElement(name = "paingTranche", type = Integer.class)
	public Order setPaingTranche(Integer pPaingTranche) { mPaingTranche = pPaingTranche; return this; }
	
	@Override
	@JSONElement(name = "paymentDocumentType", type = String.class)
	public Order setPaymentDocumentType(String pPaymentDocumentType) { mPaymentDocumentType = pPaymentDocumentType; return this; }
	
	@Override
	@JSONElement(name = "paymentEmail", type = String.class)
	public Order setPaymentEmail(String pPaymentEmail) { mPaymentEmail = pPaymentEmail; return this; }
	
	/**
	 * Like setOrderItems, keeps the caller's payments list reference rather than a copy; passing
	 * null clears the list, which is then parcelled as -1.
	 */
	@Override
	@JSONElement(generic = PaymentImpl.class, name = "payments", type = ArrayList.class)
	public Order setPayments(List<Payment> pPayments) { mPayments = pPayments; return this; }
	
	@Override
	@JSONElement(name = "percentageVariation", type = BigDecimal.class)
	public Order setPercentageVariation(BigDecimal pPercentageVariation) { mPercentageVariation = pPercentageVariation; return this; }
	
	@Override
	@JSONElement(name = "postponedProduction", type = Boolean.class)
	public Order setPostponedProduction(Boolean pPostponedProduction) { mPostponedProduction = pPostponedProduction; return this; }
	
	@Override
	@JSONElement(name = "presetVariation", type = PresetVariationImpl.class)
	public Order setPresetVariation(PresetVariation pPresetVariation) { mPresetVariation = pPresetVariation; return this; }
	
	@Override
	@JSONElement(name = "reservation", type = ReservationImpl.class)
	public Order setReservation(Reservation pReservation) { mReservation = pReservation; return this; }
	
	/**
	 * Only the table object is set here; mIdTable keeps its previous value until setIdTable is
	 * called.
	 */
	@Override
	@JSONElement(name = "ristoTable", type = TableImpl.class)
	public Order setRistoTable(Table pRistoTable) { mRistoTable = pRistoTable; return this; }
	
	@Override
	@JSONElement(name = "salesMode", type = SalesModeImpl.class)
	public Order setSalesMode(SalesMode pSalesMode) { mSalesMode = pSalesMode; return this; }
	
	@Override
	@JSONElement(name = "seatsBusy", type = Integer.class)
	public Order setSeatsBusy(Integer pSeatsBusy) { mSeatsBusy = pSeatsBusy; return this; }
	
	@Override
	@JSONElement(name = "status", type = String.class)
	public Order setStatus(String pStatus) { mStatus = pStatus; return this; }
	
	@Override
	@JSONElement(name = "takeAway", type = Boolean.class)
	public Order setTakeAway(Boolean pTakeAway) { mTakeAway = pTakeAway; return this; }
	
	@Override
	@JSONElement(name = "tranches", type = Integer.class)
	public Order setTranches(Integer pTranches) { mTranches = pTranches; return this; }
	
	/**
	 * The unpaid amount is stored as given; nothing here derives it from mAmount or mPaidAmount or
	 * checks it against them.
	 */
	@Override
	@JSONElement(name = "unpaidAmount", type = BigDecimal.class)
	public Order setUnpaidAmount(BigDecimal pUnpaidAmount) { mUnpaidAmount = pUnpaidAmount; return this; }
	
	@Override
	@JSONElement(name = "user", type = UserImpl.class)
	public Order setUser(User pUser) { mUser = pUser; return this; }
	
	@Override
	@JSONElement(name = "variation", type = BigDecimal.class)
	public Order setVariation(BigDecimal pVariation) { mVariation = pVariation; return this; }
	
	/**
	 * Stores the enum as given. Together with mVariation and mPercentageVariation it is kept
	 * independently, with no checks tying the three together.
	 */
	@Override
	@JSONElement(name = "variationType", type = VariationType.class)
	public Order setVariationType(VariationType pVariationType) { mVariationType = pVariationType; return this; }
	
	@Override
	@JSONElement(name = "visible", type = Boolean.class)
	public Order setVisible(Boolean pVisible) { mVisible = pVisible; return this; }
	
	/**
	 * Last setter; like the rest, it assigns the value, which may be null, and returns this for
	 * chaining.
	 */
	@Override
	@JSONElement(name = "waitCourse", type = Integer.class)
	public Order setWaitCourse(Integer pWaitCourse) { mWaitCourse = pWaitCourse; return this; }
	
}
