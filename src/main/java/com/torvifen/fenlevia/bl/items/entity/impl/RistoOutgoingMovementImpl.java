/*
 * Records one outgoing stock movement: the stock status, order and SKU it concerns, a quantity, a
 * date and a datetime, plus embedded stock status and stock configuration objects, on top of
 * SynchronizedEntityImpl's fields. Each getter and its setter carry the same @JSONElement
 * metadata, so JSON reading and writing agree on keys, date formats and precision. Setters return
 * this for chaining. For Parcelable transfer, writeToParcel and the Parcel constructor handle the
 * superclass part first, then eight fields in one shared order that differs from the order the
 * fields are declared in.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.RistoOutgoingMovement;
import com.torvifen.fenlevia.bl.items.entity.StockConfig;
import com.torvifen.fenlevia.bl.items.entity.StockStatus;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class RistoOutgoingMovementImpl extends SynchronizedEntityImpl implements RistoOutgoingMovement {

	/**
	 * mDate and mDatetime are separate values with separate JSON date types; this class does not
	 * derive one from the other.
	 */
	private Date mDate;
	private Date mDatetime;
	private String mIdOrder;
	private String mIdSku;
	private String mIdStockStatus;
	private BigDecimal mQuantity;
	private StockConfig mStockConfig;
	private StockStatus mStockStatus;
	
	public RistoOutgoingMovementImpl() {
		super();
	}

	/**
	 * Serialized as DateType.TIMESTAMP, whereas getDatetime uses DateType.DATETIME; the matching
	 * setter repeats the same dateType, so change both together.
	 */
	@Override
	@JSONElement(name = "date", dateType = DateType.TIMESTAMP, type = Date.class)
	public Date getDate() {
		return mDate;
	}

	@Override
	@JSONElement(name = "datetime", dateType = DateType.DATETIME, type = Date.class)
	public Date getDatetime() {
		return mDatetime;
	}

	@Override
	@JSONElement(name = "idOrder", type = String.class)
	public String getIdOrder() {
		return mIdOrder;
	}

	@Override
	@JSONElement(name = "idSku", type = String.class)
	public String getIdSku() {
		return mIdSku;
	}

	@Override
	@JSONElement(name = "idStockStatus", type = String.class)
	public String getIdStockStatus() {
		return mIdStockStatus;
	}

	/**
	 * precision = 3 is declared on both the getter and the setter; keep the two equal so reading
	 * and writing agree.
	 */
	@Override
	@JSONElement(name = "quantity", precision = 3, type = BigDecimal.class)
	public BigDecimal getQuantity() {
		return mQuantity;
	}

	/**
	 * The JSON types name the concrete StockConfigImpl and StockStatusImpl rather than the
	 * interfaces the fields hold.
	 */
	@Override
	@JSONElement(name = "stockConfig", type = StockConfigImpl.class)
	public StockConfig getStockConfig() {
		return mStockConfig;
	}

	@Override
	@JSONElement(name = "stockStatus", type = StockStatusImpl.class)
	public StockStatus getStockStatus() {
		return mStockStatus;
	}

	@Override
	@JSONElement(name = "date", dateType = DateType.TIMESTAMP, type = Date.class)
	public RistoOutgoingMovement setDate(Date mDate) {
		this.mDate = mDate;
		return this;
	}

	@Override
	@JSONElement(name = "datetime", dateType = DateType.DATETIME, type = Date.class)
	public RistoOutgoingMovement setDatetime(Date mDatetime) {
		this.mDatetime = mDatetime;
		return this;
	}

	@Override
	@JSONElement(name = "idOrder", type = String.class)
	public RistoOutgoingMovement setIdOrder(String mIdOrder) {
		this.mIdOrder = mIdOrder;
		return this;
	}

	@Override
	@JSONElement(name = "idSku", type = String.class)
	public RistoOutgoingMovement setIdSku(String mIdSku) {
		this.mIdSku = mIdSku;
		return this;
	}

	@Override
	@JSONElement(name = "idStockStatus", type = String.class)
	public RistoOutgoingMovement setIdStockStatus(String mIdStockStatus) {
		this.mIdStockStatus = mIdStockStatus;
		return this;
	}

	@Override
	@JSONElement(name = "quantity", precision = 3, type = BigDecimal.class)
	public RistoOutgoingMovement setQuantity(BigDecimal mQuantity) {
		this.mQuantity = mQuantity;
		return this;
	}

	@Override
	@JSONElement(name = "stockConfig", type = StockConfigImpl.class)
	public RistoOutgoingMovement setStockConfig(StockConfig mStockConfig) {
		this.mStockConfig = mStockConfig;
		return this;
	}

	@Override
	@JSONElement(name = "stockStatus", type = StockStatusImpl.class)
	public RistoOutgoingMovement setStockStatus(StockStatus mStockStatus) {
		this.mStockStatus = mStockStatus;
		return this;
	}

	/**
	 * Stores the arguments as given, with no checks; the last five go to SynchronizedEntityImpl.
	 */
	public RistoOutgoingMovementImpl(String idStockStatus, String idOrder, String idSku, BigDecimal quantity, Date date, Date datetime,
			StockStatus stockStatus, StockConfig stockConfig, Long id, Date modified, Boolean saved,
			Long version, String idReference) {
		super(id, modified, saved, version, idReference);
		mIdStockStatus = idStockStatus;
		mIdOrder = idOrder;
		mIdSku = idSku;
		mQuantity = quantity;
		mDate = date;
		mDatetime = datetime;
		mStockStatus = stockStatus;
		mStockConfig = stockConfig;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<RistoOutgoingMovement> CREATOR = new Parcelable.Creator<RistoOutgoingMovement>() {
		 
	    @Override
	    public RistoOutgoingMovement createFromParcel(Parcel parcel) {
	        return new RistoOutgoingMovementImpl(parcel);
	    }
	 
	    @Override
	    public RistoOutgoingMovement[] newArray(int size) {
	        return new RistoOutgoingMovement[size];
	    }
	};
	
	/**
	 * Reads the superclass fields first. Then it reads status id, order, SKU, quantity, date,
	 * datetime, stock status and stock config, matching writeToParcel one for one. Swapping two
	 * reads puts values in the wrong fields or makes a cast fail.
	 */
	public RistoOutgoingMovementImpl(Parcel in) {
		super(in);
		mIdStockStatus = (String) in.readValue(String.class.getClassLoader());
		mIdOrder = (String) in.readValue(String.class.getClassLoader());
		mIdSku = (String) in.readValue(String.class.getClassLoader());
		mQuantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		mDate = (Date) in.readValue(Date.class.getClassLoader());
		mDatetime = (Date) in.readValue(Date.class.getClassLoader());
		mStockStatus = (StockStatus) in.readValue(StockStatus.class.getClassLoader());
		mStockConfig = (StockConfig) in.readValue(StockConfig.class.getClassLoader());
	}

	/**
	 * The write order here is the parcel format; keep it in step with the Parcel constructor when
	 * adding or moving a field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(mIdStockStatus);
		dest.writeValue(mIdOrder);
		dest.writeValue(mIdSku);
		dest.writeValue(mQuantity);
		dest.writeValue(mDate);
		dest.writeValue(mDatetime);
		dest.writeValue(mStockStatus);
		dest.writeValue(mStockConfig);
	}

}
