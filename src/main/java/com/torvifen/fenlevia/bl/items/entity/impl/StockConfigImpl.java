/*
 * Stock configuration for one SKU as a synchronized entity, keeping the SKU id alongside the
 * nested Sku object, a stock status and a warning level. Each getter and setter pair shares a
 * JSONElement key and names the concrete Impl class for the nested types, and each setter returns
 * this for chaining. The Parcel constructor, reached through the CREATOR, reads the base entity
 * fields via super(p) and then the four own fields, in the order writeToParcel writes them.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.StockConfig;
import com.torvifen.fenlevia.bl.items.entity.StockStatus;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class StockConfigImpl extends SynchronizedEntityImpl implements StockConfig {

	private String mIdSku;
	/**
	 * Stored beside mIdSku but set separately, so nothing in this class keeps the id and the
	 * object in step.
	 */
	private Sku mSku;
	private StockStatus mStockStatus;
	private BigDecimal mWarningLevel;

	
	public StockConfigImpl() {
	}
	
	@Override
	@JSONElement(name = "idSku", type = String.class)
	public String getIdSku() {
		return mIdSku;
	}
	
	@Override
	@JSONElement(name = "idSku", type = String.class)
	public StockConfig setIdSku(String idSku) {
		mIdSku = idSku;
		return this;
	}
	
	@Override
	@JSONElement(name = "sku", type = SkuImpl.class)
	public Sku getSku() {
		return mSku;
	}
	
	@Override
	@JSONElement(name = "sku", type = SkuImpl.class)
	public StockConfig setSku(Sku sku) {
		mSku = sku;
		return this;
	}
	
	@Override
	@JSONElement(name = "stockStatus", type = StockStatusImpl.class)
	public StockStatus getStockStatus() {
		return mStockStatus;
	}
	
	@Override
	@JSONElement(name = "stockStatus", type = StockStatusImpl.class)
	public StockConfig setStockStatus(StockStatus stockStatus) {
		mStockStatus = stockStatus;
		return this;
	}
	
	@Override
	@JSONElement(name = "warningLevel", type = BigDecimal.class)
	public BigDecimal getWarningLevel() {
		return mWarningLevel;
	}
	
	@Override
	@JSONElement(name = "warningLevel", type = BigDecimal.class)
	public StockConfig setWarningLevel(BigDecimal warningLevel) {
		mWarningLevel = warningLevel;
		return this;
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		
		dest.writeValue(mIdSku);
		// The nested Sku and StockStatus go through writeValue, and the read side casts them back
		// using those interfaces' class loaders.
		dest.writeValue(mSku);
		dest.writeValue(mStockStatus);
		dest.writeValue(mWarningLevel);
	}
	
	
	/**
	 * The last five arguments initialise the synchronized entity base before the four own fields
	 * are set.
	 */
	public StockConfigImpl(String idSku, Sku sku, StockStatus stockStatus, BigDecimal warningLevel, Long id, Date datetime, Boolean live, Long clock, String code) {
		super(id, datetime, live, clock, code);
		
		mIdSku = idSku;
		mSku = sku;
		mStockStatus = stockStatus;
		mWarningLevel = warningLevel;
	}
	
	public StockConfigImpl(Parcel p) {
		super(p);
		
		mIdSku = (String) p.readValue(String.class.getClassLoader());
		mSku = (Sku) p.readValue(Sku.class.getClassLoader());
		mStockStatus = (StockStatus) p.readValue(StockStatus.class.getClassLoader());
		mWarningLevel = (BigDecimal) p.readValue(BigDecimal.class.getClassLoader());
	}
	
	public static final Parcelable.Creator<StockConfig> CREATOR = new Parcelable.Creator<StockConfig>() {
		
		public StockConfig createFromParcel(Parcel p) {
			return new StockConfigImpl(p);
		}
		
		public StockConfig[] newArray(int size) {
			return new StockConfig[size];
		}
	};
}
