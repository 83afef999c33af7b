/*
 * A synchronized entity for a movement record. It holds a stock status id, an order id, three
 * BigDecimal quantities, a movement type, a date and a datetime, nested stock status and stock
 * config objects, and a list of purchase document items. Annotated getter and setter pairs give
 * each field one JSON name, and the nested values map to the concrete Impl classes. For parcels,
 * the superclass fields come first, then these fields in a fixed order, with the list written last
 * as a count followed by its items. writeToParcel and the Parcel constructor have to stay in
 * matching order.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.IncomingMovement;
import com.torvifen.fenlevia.bl.bill.entity.PurchaseDocumentItem;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.IncomingMovementType;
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

public class IncomingMovementImpl extends SynchronizedEntityImpl implements IncomingMovement {

	private String mIdStockStatus;

	private String mIdOrderIncomingMovement;

	/**
	 * mQuantity, mQuantityDelta and mQuantityDeltaSyncPending are separate values; none is
	 * computed from another here.
	 */
	private BigDecimal mQuantity;

	private BigDecimal mQuantityDelta;

	private BigDecimal mQuantityDeltaSyncPending;

	private IncomingMovementType mMovementType;

	private Date mDate;

	private Date mDatetime;

	private StockStatus mStockStatus;

	private StockConfig mStockConfig;

	/**
	 * Built as an ArrayList of PurchaseDocumentItemImpl by the JSON mapping and as a LinkedList
	 * when read from a parcel, so callers should rely only on the List type.
	 */
	private List<PurchaseDocumentItem> mPurchaseDocumentItems;

	/**
	 * Getter for idStockStatus
	 */
	@Override
	@JSONElement(name = "idStockStatus", type = String.class)
	public String getIdStockStatus() {
		return this.mIdStockStatus;
	}

	/**
	 * Setter for idStockStatus
	 */
	@Override
	@JSONElement(name = "idStockStatus", type = String.class)
	public IncomingMovement setIdStockStatus(String item) {
		this.mIdStockStatus = item;
		return this;
	}

	/**
	 * Getter for idOrderIncomingMovement
	 */
	@Override
	@JSONElement(name = "idOrderIncomingMovement", type = String.class)
	public String getIdOrderIncomingMovement() {
		return this.mIdOrderIncomingMovement;
	}

	/**
	 * Setter for idOrderIncomingMovement
	 */
	@Override
	@JSONElement(name = "idOrderIncomingMovement", type = String.class)
	public IncomingMovement setIdOrderIncomingMovement(String item) {
		this.mIdOrderIncomingMovement = item;
		return this;
	}

	/**
	 * Getter for quantity
	 */
	@Override
	@JSONElement(name = "quantity", type = BigDecimal.class)
	public BigDecimal getQuantity() {
		return this.mQuantity;
	}

	/**
	 * Setter for Quantity
	 */
	@Override
	@JSONElement(name = "quantity", type = BigDecimal.class)
	public IncomingMovement setQuantity(BigDecimal item) {
		this.mQuantity = item;
		return this;
	}

	/**
	 * Getter for quantityDelta
	 */
	@Override
	@JSONElement(name = "quantityDelta", type = BigDecimal.class)
	public BigDecimal getQuantityDelta() {
		return this.mQuantityDelta;
	}

	/**
	 * Setter for QuantityDelta
	 */
	@Override
	@JSONElement(name = "quantityDelta", type = BigDecimal.class)
	public IncomingMovement setQuantityDelta(BigDecimal item) {
		this.mQuantityDelta = item;
		return this;
	}

	/**
	 * Getter for quantityDeltaSyncPending
	 */
	@Override
	@JSONElement(name = "quantityDeltaSyncPending", type = BigDecimal.class)
	public BigDecimal getQuantityDeltaSyncPending() {
		return this.mQuantityDeltaSyncPending;
	}

	/**
	 * Setter for QuantityDeltaSyncPending
	 */
	@Override
	@JSONElement(name = "quantityDeltaSyncPending", type = BigDecimal.class)
	public IncomingMovement setQuantityDeltaSyncPending(BigDecimal item) {
		this.mQuantityDeltaSyncPending = item;
		return this;
	}

	/**
	 * Getter for movementType
	 */
	@Override
	@JSONElement(name = "movementType", type = IncomingMovementType.class)
	public IncomingMovementType getMovementType() {
		return this.mMovementType;
	}

	/**
	 * Setter for MovementType
	 */
	@Override
	@JSONElement(name = "movementType", type = IncomingMovementType.class)
	public IncomingMovement setMovementType(IncomingMovementType item) {
		this.mMovementType = item;
		return this;
	}

	/**
	 * Getter for date
	 */
	@Override
	@JSONElement(name = "date", dateType = DateType.TIMESTAMP, type = Date.class)
	public Date getDate() {
		// "date" is mapped with DateType.TIMESTAMP, while "datetime" uses DateType.DATETIME, so
		// the two Date fields go through different JSON date formats.
		return this.mDate;
	}

	/**
	 * Setter for Date
	 */
	@Override
	@JSONElement(name = "date", dateType = DateType.TIMESTAMP, type = Date.class)
	public IncomingMovement setDate(Date item) {
		this.mDate = item;
		return this;
	}

	/**
	 * Getter for datetime
	 */
	@Override
	@JSONElement(name = "datetime", dateType = DateType.DATETIME, type = Date.class)
	public Date getDatetime() {
		return this.mDatetime;
	}

	/**
	 * Setter for Datetime
	 */
	@Override
	@JSONElement(name = "datetime", dateType = DateType.DATETIME, type = Date.class)
	public IncomingMovement setDatetime(Date item) {
		this.mDatetime = item;
		return this;
	}

	/**
	 * Getter for stockStatus
	 *
	 * @return StockStatus
	 */
	@Override
	@JSONElement(name = "stockStatus", type = StockStatusImpl.class)
	public StockStatus getStockStatus() {
		// The annotation names StockStatusImpl so that JSON reading can build a concrete object
		// for this interface type. stockConfig works the same way with StockConfigImpl.
		return this.mStockStatus;
	}

	/**
	 * Setter for stockStatus
	 */
	@Override
	@JSONElement(name = "stockStatus", type = StockStatusImpl.class)
	public IncomingMovement setStockStatus(StockStatus item) {
		this.mStockStatus = item;
		return this;
	}

	/**
	 * Getter for stockConfig
	 *
	 * @return StockConfig
	 */
	@Override
	@JSONElement(name = "stockConfig", type = StockConfigImpl.class)
	public StockConfig getStockConfig() {
		return this.mStockConfig;
	}

	/**
	 * Setter for stockConfig
	 */
	@Override
	@JSONElement(name = "stockConfig", type = StockConfigImpl.class)
	public IncomingMovement setStockConfig(StockConfig item) {
		this.mStockConfig = item;
		return this;
	}

	/**
	 * Getter for purchaseDocumentItems
	 *
	 * @return List<PurchaseDocumentItem>
	 */
	@Override
	@JSONElement(name = "purchaseDocumentItems", generic = PurchaseDocumentItemImpl.class, type = ArrayList.class)
	public List<PurchaseDocumentItem> getPurchaseDocumentItems() {
		// Returns the stored list itself, not a copy, so changes made by the caller affect this
		// entity.
		return this.mPurchaseDocumentItems;
	}

	/**
	 * Setter for purchaseDocumentItems
	 */
	@Override
	@JSONElement(name = "purchaseDocumentItems", generic = PurchaseDocumentItemImpl.class, type = ArrayList.class)
	public IncomingMovement setPurchaseDocumentItems(List<PurchaseDocumentItem> item) {
		this.mPurchaseDocumentItems = item;
		return this;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The superclass writes first because the Parcel constructor calls super(parcel) before
		// reading these fields.
		super.writeToParcel(dest, flags);
		dest.writeValue(this.mIdStockStatus);
		dest.writeValue(this.mIdOrderIncomingMovement);
		dest.writeValue(this.mQuantity);
		dest.writeValue(this.mQuantityDelta);
		dest.writeValue(this.mQuantityDeltaSyncPending);
		dest.writeValue(this.mMovementType);
		dest.writeValue(this.mDate);
		dest.writeValue(this.mDatetime);

		// The nested objects are written as whole values, and the Parcel constructor reads them
		// back in this same position.
		dest.writeValue(this.mStockStatus);
		dest.writeValue(this.mStockConfig);

		// For a null list only -1 is written. For example, three items write 3 and then the three
		// values, which tells the reader how many values to take.
		if (this.mPurchaseDocumentItems != null) {
			dest.writeInt(this.mPurchaseDocumentItems.size());
			for (PurchaseDocumentItem item : this.mPurchaseDocumentItems) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
	}

	public IncomingMovementImpl() {
		super();
	}

	public IncomingMovementImpl(String idStockStatus,
                                String idOrderIncomingMovement,

                                BigDecimal quantity,
                                BigDecimal quantityDelta,
                                BigDecimal quantityDeltaSyncPending,

                                IncomingMovementType movementType,

                                Date date,
                                Date datetime,

                                StockStatus stockStatus,

                                StockConfig stockConfig,

                                List<PurchaseDocumentItem> purchaseDocumentItems,

                                Long id, Date syncDate,
                                Boolean syncPending, Long version,
                                String idBillAgency) {
        // The sync fields go to the superclass. The remaining arguments are stored as given,
        // including the list reference.
        super(id, syncDate, syncPending, version, idBillAgency);

		this.mIdStockStatus = idStockStatus;
        this.mIdOrderIncomingMovement = idOrderIncomingMovement;

		this.mQuantity = quantity;
		this.mQuantityDelta = quantityDelta;
        this.mQuantityDeltaSyncPending = quantityDeltaSyncPending;

		this.mMovementType = movementType;

		this.mDate = date;
		this.mDatetime = datetime;

        mStockStatus = stockStatus;

        mStockConfig = stockConfig;

        mPurchaseDocumentItems = purchaseDocumentItems;
	}

	public IncomingMovementImpl(Parcel parcel) {
		// super(parcel) reads the parent's part first, so the reads below start at mIdStockStatus.
		super(parcel);

		this.mIdStockStatus = (String) parcel.readValue(String.class.getClassLoader());
        this.mIdOrderIncomingMovement = (String) parcel.readValue(String.class.getClassLoader());

		this.mQuantity = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
		this.mQuantityDelta = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
		this.mQuantityDeltaSyncPending = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());

		// The remaining reads follow writeToParcel field by field. Moving a read without moving
		// its write would assign values to the wrong fields.
		this.mMovementType = (IncomingMovementType) parcel.readValue(IncomingMovementType.class.getClassLoader());
		this.mDate = (Date) parcel.readValue(Date.class.getClassLoader());
		this.mDatetime = (Date) parcel.readValue(Date.class.getClassLoader());

		this.mStockStatus = (StockStatus) parcel.readValue(StockStatus.class.getClassLoader());
		this.mStockConfig = (StockConfig) parcel.readValue(StockConfig.class.getClassLoader());

		// -1 leaves mPurchaseDocumentItems null, and 0 gives an empty list, so a null list and an
		// empty list survive the round trip as different values.
		int n = parcel.readInt();
		if (n >= 0) {
			this.mPurchaseDocumentItems = new LinkedList<PurchaseDocumentItem>();
			for (int i = 0; i < n; i++) {
				this.mPurchaseDocumentItems.add((PurchaseDocumentItem) parcel.readValue(PurchaseDocumentItem.class.getClassLoader()));
			}
		}
	}

	public static final Parcelable.Creator<IncomingMovement> CREATOR = new Parcelable.Creator<IncomingMovement>() {
		@Override
		public IncomingMovement createFromParcel(Parcel parcel) {
			// Restoring goes through the Parcel constructor, which keeps the read order in one
			// place.
			return new IncomingMovementImpl(parcel);
		}

		@Override
		public IncomingMovement[] newArray(int size) {
			return new IncomingMovement[size];
		}
	};
}
