/*
 * Holds one stock movement record on top of the synchronized-entity base. It carries that record
 * between Android components as a Parcelable and exposes each field to the JSON layer through
 * paired @JSONElement getters and setters. The Parcel constructor and writeToParcel must stay
 * mirror images: the base class handles its own fields first, then the twelve movement fields
 * follow in one fixed order. Any new field has to be added at the same position in both. Setters
 * return the instance as a StockMovement, so calls can be chained.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;

import com.torvifen.fenlevia.bl.items.entity.StockMovement;
import com.torvifen.fenlevia.bl.items.entity.enumeration.MovementType;
import com.torvifen.fenlevia.bl.items.entity.enumeration.UserType;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class StockMovementImpl extends SynchronizedEntityImpl implements StockMovement {

	/**
	 * Every field is a nullable reference type, and writeValue/readValue encode null explicitly,
	 * so a movement with unset fields round-trips through a Parcel unchanged.
	 */
	private String mIdStockStatus;
	private String mIdUserApp;
	private Integer mIdUserFo;
	private BigDecimal mQuantity;
	private BigDecimal mQuantityDelta;
	private BigDecimal mQuantityDeltaSyncPending;
	private MovementType mMovementType;
	private UserType mUserType;
	private Date mDate;
	private String mNote;
	private Date mDatetime;
	private BigDecimal mCost;
	
	public StockMovementImpl() {
		super();
	}
	
	/**
	 * Assigns each movement field as given and forwards the last five arguments to the base
	 * constructor. Nothing is validated or copied, so the mutable Date objects passed in stay
	 * shared with the caller.
	 */
	public StockMovementImpl(String idStockStatus, String idUserApp, Integer idUserFo, BigDecimal quantity, BigDecimal quantityDelta, BigDecimal quantityDeltaSyncPending, MovementType movemntType, UserType userType, Date date, String note, Date datetime, BigDecimal cost, Long id, Date timestamp, Boolean live, Long clock, String externalId) {
		super(id, timestamp, live, clock, externalId);
		mIdStockStatus = idStockStatus;
		mIdUserApp = idUserApp;
		mIdUserFo = idUserFo;
		mQuantity = quantity;
		mQuantityDelta = quantityDelta;
		mQuantityDeltaSyncPending = quantityDeltaSyncPending;
		mMovementType = movemntType;
		mUserType = userType;
		mDate = date;
		mNote = note;
		mDatetime = datetime;
		mCost = cost;
	}

	/**
	 * Reads back what writeToParcel wrote: super(in) consumes the base fields first, then each
	 * readValue takes the next tagged value. The order here must match the write order exactly. A
	 * mismatch either throws ClassCastException on a type clash or, for same-typed neighbours such
	 * as mQuantity and mQuantityDelta, silently swaps the two values.
	 */
	public StockMovementImpl(Parcel in) {
		super(in);
		mIdStockStatus = (String) in.readValue(String.class.getClassLoader());
		mIdUserApp = (String) in.readValue(String.class.getClassLoader());
		mIdUserFo = (Integer) in.readValue(Integer.class.getClassLoader());
		mQuantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		mQuantityDelta = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		mQuantityDeltaSyncPending = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		// Enum values travel as Serializable through writeValue, which records the constant's
		// name, so renaming a MovementType or UserType constant stops older parcels from reading.
		mMovementType = (MovementType) in.readValue(MovementType.class.getClassLoader());
		mUserType = (UserType) in.readValue(UserType.class.getClassLoader());
		mDate = (Date) in.readValue(Date.class.getClassLoader());
		mNote = (String) in.readValue(String.class.getClassLoader());
		mDatetime = (Date) in.readValue(Date.class.getClassLoader());
		mCost = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
	}

	/**
	 * No file descriptors are written, so no special-content flag is reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The base fields are written first so that super(in) in the Parcel constructor finds them
		// at the start of the stream.
		super.writeToParcel(dest, flags);
		dest.writeValue(mIdStockStatus);
		dest.writeValue(mIdUserApp);
		dest.writeValue(mIdUserFo);
		dest.writeValue(mQuantity);
		dest.writeValue(mQuantityDelta);
		dest.writeValue(mQuantityDeltaSyncPending);
		dest.writeValue(mMovementType);
		dest.writeValue(mUserType);
		dest.writeValue(mDate);
		dest.writeValue(mNote);
		dest.writeValue(mDatetime);
		dest.writeValue(mCost);
	}

	/**
	 * Android rebuilds instances through this static CREATOR. It is typed on the interface, so
	 * receivers get a StockMovement, and newArray returns an all-null array for the framework to
	 * fill.
	 */
	public static final Creator<StockMovement> CREATOR = new Creator<StockMovement>() {
		@Override
		public StockMovement createFromParcel(Parcel in) {
			return new StockMovementImpl(in);
		}
		@Override
		public StockMovement[] newArray(int size) {
			return new StockMovement[size];
		}
	};

	@JSONElement(name="idStockStatus" ,type=String.class)
	public String getIdStockStatus() {
		return mIdStockStatus;
	}

	@JSONElement(name="idUserApp" ,type=String.class)
	public String getIdUserApp() {
		return mIdUserApp;
	}

	@JSONElement(name="idUserFo" ,type=Integer.class)
	public Integer getIdUserFo() {
		return mIdUserFo;
	}

	@JSONElement(name="quantity" ,type=BigDecimal.class)
	public BigDecimal getQuantity() {
		return mQuantity;
	}

	@JSONElement(name="quantityDelta" ,type=BigDecimal.class)
	public BigDecimal getQuantityDelta() {
		return mQuantityDelta;
	}

	@JSONElement(name="quantityDeltaSyncPending" ,type=BigDecimal.class)
	public BigDecimal getQuantityDeltaSyncPending() {
		return mQuantityDeltaSyncPending;
	}

	@JSONElement(name="movementType" ,type=MovementType.class)
	public MovementType getMovementType() {
		return mMovementType;
	}

	@JSONElement(name="userType" ,type= UserType.class)
	public UserType getUserType() {
		return mUserType;
	}

	/**
	 * date and datetime are both java.util.Date but carry different DateType values, so each is
	 * declared to the JSON layer with its own format. Keep each getter's dateType identical to its
	 * setter's.
	 */
	@JSONElement(dateType= DateType.TIMESTAMP, name="date" ,type=Date.class)
	public Date getDate() {
		return mDate;
	}

	@JSONElement(name="note" ,type=String.class)
	public String getNote() {
		return mNote;
	}

	@JSONElement(dateType= DateType.DATETIME, name="datetime" ,type=Date.class)
	public Date getDatetime() {
		return mDatetime;
	}

	@JSONElement(name="cost" ,type=BigDecimal.class)
	public BigDecimal getCost() {
		return mCost;
	}

	@Override
	@JSONElement(name="idStockStatus" ,type=String.class)
	public StockMovement setIdStockStatus(String idStockStatus) {
		mIdStockStatus = idStockStatus;
		return this;
	}

	@Override
	@JSONElement(name="idUserApp" ,type=String.class)
	public StockMovement setIdUserApp(String idUserApp) {
		mIdUserApp = idUserApp;
		return this;
	}

	@Override
	@JSONElement(name="idUserFo" ,type=Integer.class)
	public StockMovement setIdUserFo(Integer idUserFo) {
		mIdUserFo = idUserFo;
		return this;
	}

	@Override
	@JSONElement(name="quantity" ,type=BigDecimal.class)
	public StockMovement setQuantity(BigDecimal quantity) {
        mQuantity = quantity;
		return this;
	}

	@Override
	@JSONElement(name="quantityDelta" ,type=BigDecimal.class)
	public StockMovement setQuantityDelta(BigDecimal quantityDelta) {
        mQuantityDelta = quantityDelta;
		return this;
	}

	@Override
	@JSONElement(name="quantityDeltaSyncPending" ,type=BigDecimal.class)
	public StockMovement setQuantityDeltaSyncPending(BigDecimal quantityDeltaSyncPending) {
		mQuantityDeltaSyncPending = quantityDeltaSyncPending;
		return this;
	}

	@Override
	@JSONElement(name="movementType" ,type=MovementType.class)
	public StockMovement setMovementType(MovementType movementType) {
        mMovementType = movementType;
		return this;
	}

	@Override
	@JSONElement(name="userType" ,type= UserType.class)
	public StockMovement setUserType(UserType userType) {
        mUserType = userType;
		return this;
	}

	@Override
	@JSONElement(dateType= DateType.TIMESTAMP, name="date" ,type=Date.class)
	public StockMovement setDate(Date date) {
        mDate = date;
		return this;
	}

	@Override
	@JSONElement(name="note" ,type=String.class)
	public StockMovement setNote(String note) {
        mNote = note;
		return this;
	}

	@Override
	@JSONElement(dateType= DateType.DATETIME, name="datetime" ,type=Date.class)
	public StockMovement setDatetime(Date datetime) {
        mDatetime = datetime;
		return this;
	}

	@Override
	@JSONElement(name="cost" ,type=BigDecimal.class)
	public StockMovement setCost(BigDecimal cost) {
        mCost = cost;
		return this;
	}
	
}
