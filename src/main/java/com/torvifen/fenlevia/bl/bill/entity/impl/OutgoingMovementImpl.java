/*
 * Holds one outgoing stock movement record. On top of the synchronized-entity base it stores a
 * stock-status id and an order id, three quantity values, a movement type, two dates, linked stock
 * status and stock configuration objects, and a list of bill items. The data travels two ways.
 * Through an Android Parcel, the base class writes and reads its own fields first, and this class
 * then appends its fields in one fixed order. Through the annotated getters and setters, each JSON
 * key is named together with the concrete class to build for it. Setters return the same instance,
 * so calls can be chained.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.bill.entity.OutgoingMovement;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.OutgoingMovementType;
import com.torvifen.fenlevia.bl.items.entity.StockConfig;
import com.torvifen.fenlevia.bl.items.entity.StockStatus;
import com.torvifen.fenlevia.bl.items.entity.impl.StockConfigImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockStatusImpl;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class OutgoingMovementImpl extends SynchronizedEntityImpl implements OutgoingMovement {

	/**
	 * Android looks up this public static field by the exact name CREATOR to rebuild instances
	 * from a Parcel. createFromParcel only delegates to the Parcel constructor, so any change to
	 * the field order must be made there and in writeToParcel together.
	 */
	public static final Parcelable.Creator<OutgoingMovement> CREATOR = new Parcelable.Creator<OutgoingMovement>() {		
		@Override
		public OutgoingMovement createFromParcel(Parcel in) {
			return new OutgoingMovementImpl(in);
		}

		@Override
		public OutgoingMovement[] newArray(int size) {
			return new OutgoingMovement[size];
		}
	};

	private String 					mIdStockStatus;
	private String 					mIdOrderOutgoingMovement;

	private BigDecimal 					mQuantity;
	private BigDecimal 					mQuantityDelta;
	private BigDecimal 					mQuantityDeltaSyncPending;

	private OutgoingMovementType 			mMovementType;

	private Date 						mDate;
	private Date 						mDatetime;

	private StockStatus 				mStockStatus;
	private StockConfig					mStockConfig;
	/**
	 * Null and empty stay distinct across a Parcel. A null list travels as size -1 and stays null
	 * on the other side. An empty list travels as size 0 and comes back as a new, empty
	 * LinkedList.
	 */
	private List<BillItem>				mBillItems;

	public OutgoingMovementImpl() {
		super();
	}

	/**
	 * Stores every argument as given, including the caller's bill-item list reference, and passes
	 * the id, last-update, deleted, sync-status and update-map values to the base constructor.
	 */
	public OutgoingMovementImpl(String idStockStatus, String idOrderOutgoingMovement, BigDecimal quantity, BigDecimal quantityDelta, BigDecimal quantityDeltaSyncPending, OutgoingMovementType movementType, Date date, Date datetime, StockStatus stockStatus, StockConfig stockConfig, List<BillItem> billItems, Long id, Date lastUpdate, Boolean deleted, Long syncStatus, String localUpdateMap) {
		super(id, lastUpdate, deleted, syncStatus, localUpdateMap);
		this.mIdStockStatus = idStockStatus;
		this.mIdOrderOutgoingMovement = idOrderOutgoingMovement;
		this.mQuantity = quantity;
		this.mQuantityDelta = quantityDelta;
		this.mQuantityDeltaSyncPending = quantityDeltaSyncPending;
		this.mMovementType = movementType;
		this.mDate = date;
		this.mDatetime = datetime;
		this.mStockStatus = stockStatus;
		this.mStockConfig = stockConfig;
		this.mBillItems = billItems;
	}

	@SuppressWarnings("unchecked")
	public OutgoingMovementImpl(Parcel in) {
		// The base class must read first because writeToParcel lets the base write first. Reading
		// in any other order would shift every value that follows.
		super(in);
		// Each readValue returns the next value in the order writeToParcel wrote them. Null fields
		// come back as null, and the casts only hold while both sequences list the same types in
		// the same positions.
		mIdStockStatus							= (String)in.readValue(String.class.getClassLoader());
		mIdOrderOutgoingMovement				= (String)in.readValue(String.class.getClassLoader());
		mQuantity								= (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
		mQuantityDelta							= (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
		mQuantityDeltaSyncPending				= (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
		mMovementType							= (OutgoingMovementType)in.readValue(OutgoingMovementType.class.getClassLoader());
		mDate									= (Date)in.readValue(Date.class.getClassLoader());
		mDatetime								= (Date)in.readValue(Date.class.getClassLoader());
		mStockStatus							= (StockStatus)in.readValue(StockStatus.class.getClassLoader());
		mStockConfig							= (StockConfig)in.readValue(StockConfig.class.getClassLoader());
		// This count is written ahead of the items. For three bill items the Parcel holds 3
		// followed by three values. For a null list it holds -1, which skips the branch and leaves
		// mBillItems null.
		int mBillItemsSize = in.readInt();
		if (mBillItemsSize>=0){
			mBillItems = new LinkedList<BillItem>();
			for(int i=0; i<mBillItemsSize; i++){
				mBillItems.add((BillItem)in.readValue(BillItem.class.getClassLoader()));
			}
		}
	}

	/**
	 * Must mirror the Parcel constructor field by field, so a new field has to be added at the
	 * same position in both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) { 
		super.writeToParcel(dest, flags);
		dest.writeValue(mIdStockStatus);
		dest.writeValue(mIdOrderOutgoingMovement);
		dest.writeValue(mQuantity);
		dest.writeValue(mQuantityDelta);
		dest.writeValue(mQuantityDeltaSyncPending);
		dest.writeValue(mMovementType);
		dest.writeValue(mDate);
		dest.writeValue(mDatetime);
		dest.writeValue(mStockStatus);
		dest.writeValue(mStockConfig);
		// A null list is written as -1 alone so the reader can tell it apart from an empty list,
		// which writes 0 and no items.
		if (mBillItems!=null){
			dest.writeInt(mBillItems.size());
			for (BillItem value:mBillItems) {
				dest.writeValue(value);
			}
		}
		else{
			dest.writeInt(-1);
		}
	}

	/**
	 * Returns 0 because no file descriptors are written into the Parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	@JSONElement(name = "idStockStatus", type = String.class)
	public String getIdStockStatus() {
		return mIdStockStatus;
	}
	
	@Override
	@JSONElement(name = "idOrderOutgoingMovement", type = String.class)
	public String getIdOrderOutgoingMovement() {
		return mIdOrderOutgoingMovement;
	}

	@Override
	@JSONElement(name = "quantity", type = BigDecimal.class)
	public BigDecimal getQuantity() {
		return mQuantity;
	}
	
	@Override
	@JSONElement(name = "quantityDelta", type = BigDecimal.class)
	public BigDecimal getQuantityDelta() {
		return mQuantityDelta;
	}
	
	@Override
	@JSONElement(name = "quantityDeltaSyncPending", type = BigDecimal.class)
	public BigDecimal getQuantityDeltaSyncPending() {
		return mQuantityDeltaSyncPending;
	}
	
	@Override
	@JSONElement(name = "movementType", type = OutgoingMovementType.class)
	public OutgoingMovementType getMovementType() {
		return mMovementType;
	}
	
	/**
	 * The two Date fields carry different DateType values: TIMESTAMP here and DATETIME for
	 * datetime. The getter and setter of each must keep the same annotation when either is
	 * changed.
	 */
	@Override
	@JSONElement(name = "date", type = Date.class, dateType = DateType.TIMESTAMP)
	public Date getDate() {
		return mDate;
	}
	
	@Override
	@JSONElement(name = "datetime", type = Date.class, dateType = DateType.DATETIME)
	public Date getDatetime() {
		return mDatetime;
	}

	/**
	 * The annotation names the concrete StockStatusImpl class rather than the StockStatus
	 * interface the getter returns, giving the serializer a class it can build. StockConfig below
	 * follows the same pattern with StockConfigImpl.
	 */
	@Override
	@JSONElement(name = "stockStatus", type = StockStatusImpl.class)
	public StockStatus getStockStatus() {
		return this.mStockStatus;
	}
	
	@Override
	@JSONElement(name = "stockConfig", type = StockConfigImpl.class)
	public StockConfig getStockConfig() {
		return this.mStockConfig;
	}
	
	/**
	 * The JSON mapping names ArrayList with BillItemImpl elements, whereas the Parcel constructor
	 * builds a LinkedList. Code that uses this list should rely only on the List interface.
	 */
	@Override
	@JSONElement(name = "billItems", type = ArrayList.class, generic = BillItemImpl.class)
	public List<BillItem> getBillItems() {
		return this.mBillItems;
	}

	/**
	 * Each setter repeats its getter's key and type and returns this, so calls such as
	 * setQuantity(q).setMovementType(t) can be chained.
	 */
	@Override
	@JSONElement(name = "idStockStatus", type = String.class)
	public OutgoingMovement setIdStockStatus(String idStockStatus) {
		this.mIdStockStatus = idStockStatus;
		return this;
	}
	
	@Override
	@JSONElement(name = "idOrderOutgoingMovement", type = String.class)
	public OutgoingMovement setIdOrderOutgoingMovement(String idOrderOutgoingMovement) {
		this.mIdOrderOutgoingMovement = idOrderOutgoingMovement;
		return this;
	}
	
	@Override
	@JSONElement(name = "quantity", type = BigDecimal.class)
	public OutgoingMovement setQuantity(BigDecimal quantity) {
		this.mQuantity = quantity;
		return this;
	}
	
	@Override
	@JSONElement(name = "quantityDelta", type = BigDecimal.class)
	public OutgoingMovement setQuantityDelta(BigDecimal quantityDelta) {
		this.mQuantityDelta = quantityDelta;
		return this;
	}
	
	@Override
	@JSONElement(name = "quantityDeltaSyncPending", type = BigDecimal.class)
	public OutgoingMovement setQuantityDeltaSyncPending(BigDecimal quantityDeltaSyncPending) {
		this.mQuantityDeltaSyncPending = quantityDeltaSyncPending;
		return this;
	}
	
	@Override
	@JSONElement(name = "movementType", type = OutgoingMovementType.class)
	public OutgoingMovement setMovementType(OutgoingMovementType movementType) {
		this.mMovementType = movementType;
		return this;
	}

	@Override
	@JSONElement(name = "date", type = Date.class, dateType = DateType.TIMESTAMP)
	public OutgoingMovement setDate(Date date) {
		this.mDate = date;
		return this;
	}
	
	@Override
	@JSONElement(name = "datetime", type = Date.class, dateType = DateType.DATETIME)
	public OutgoingMovement setDatetime(Date datetime) {
		this.mDatetime = datetime;
		return this;
	}
	
	@Override
	@JSONElement(name = "stockStatus", type = StockStatusImpl.class)
	public OutgoingMovement setStockStatus(StockStatus stockStatus) {
		this.mStockStatus = stockStatus;
		return this;
	}

	@Override
	@JSONElement(name = "stockConfig", type = StockConfigImpl.class)
	public OutgoingMovement setStockConfig(StockConfig stockConfig) {
		this.mStockConfig = stockConfig;
		return this;
	}
	
	@Override
	@JSONElement(name = "billItems", type = ArrayList.class, generic = BillItemImpl.class)
	public OutgoingMovement setBillItems(List<BillItem> billItems) {
		this.mBillItems = billItems;
		return this;
	}

}
