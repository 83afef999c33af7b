/*
 * Holds one price record for an item: item, sales mode, SKU, option value binding and course
 * choice ids, an absolute and a percentage amount, an embedded sales mode and a local flag, on top
 * of the fields kept by SynchronizedEntityImpl. Each getter and its setter carry the same
 * @JSONElement name and type, so JSON reading and writing use matching keys. Setters return this,
 * so values can be chained onto a new instance. The object also moves between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor handle the superclass part first, then
 * these nine fields in one fixed order.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Price;
import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class PriceImpl extends SynchronizedEntityImpl implements Price {

	private String mIdCourseChoice;
	private String mIdItem;
	private String mIdOptionValueBinding;
	private String mIdSalesMode;
	private String mIdSku;
	private BigDecimal mPercentagePrice;
	private BigDecimal mPrice;
	private SalesMode mSalesMode;
	/**
	 * Boxed Boolean, so it can be null as well as true or false; writeValue and readValue carry a
	 * null through the parcel as null.
	 */
	private Boolean mLocal;
	
	/**
	 * Leaves every field of this class null, to be filled in through the setters.
	 */
	public PriceImpl() {
		super();
	}

	@Override
	@JSONElement(name = "idCourseChoice", type = String.class)
	public String getIdCourseChoice() {
		return mIdCourseChoice;
	}

	@Override
	@JSONElement(name = "idItem", type = String.class)
	public String getIdItem() {
		return mIdItem;
	}

	@Override
	@JSONElement(name = "idOptionValueBinding", type = String.class)
	public String getIdOptionValueBinding() {
		return mIdOptionValueBinding;
	}

	@Override
	@JSONElement(name = "idSalesMode", type = String.class)
	public String getIdSalesMode() {
		return mIdSalesMode;
	}

	@Override
	@JSONElement(name = "idSku", type = String.class)
	public String getIdSku() {
		return mIdSku;
	}
	
	@Override
	@JSONElement(name = "local", type = Boolean.class)
	public Boolean getLocal() {
		return mLocal;
	}

	@Override
	@JSONElement(name = "percentagePrice", type = BigDecimal.class)
	public BigDecimal getPercentagePrice() {
		return mPercentagePrice;
	}

	@Override
	@JSONElement(name = "price", type = BigDecimal.class)
	public BigDecimal getPrice() {
		return mPrice;
	}

	/**
	 * The JSON type names the concrete SalesModeImpl, not the SalesMode interface held in the
	 * field; the matching setter declares the same type, so change both together.
	 */
	@Override
	@JSONElement(name = "salesMode", type = SalesModeImpl.class)
	public SalesMode getSalesMode() {
		return mSalesMode;
	}

	/**
	 * Stores every argument as given, with no checks, so any of them may be null; the last five go
	 * to SynchronizedEntityImpl.
	 */
	public PriceImpl(String idItem, String idSalesMode, String idSku, String idOptionValueBinding, SalesMode salesMode, String idCourseChoice, BigDecimal price, BigDecimal percentagePrice, Boolean local, Long id, Date modified, Boolean saved, Long version, String idReference) {
		super(id, modified, saved, version, idReference);
		mIdItem = idItem;
		mIdSalesMode = idSalesMode;
		mIdSku = idSku;
		mIdOptionValueBinding = idOptionValueBinding;
		mSalesMode = salesMode;
		mIdCourseChoice = idCourseChoice;
		mPrice = price;
		mPercentagePrice = percentagePrice;
		mLocal = local;
	}
	
	@Override
	@JSONElement(name = "idCourseChoice", type = String.class)
	public Price setIdCourseChoice(String idCourseChoice) {
		mIdCourseChoice = idCourseChoice;
		return this;
	}

	@Override
	@JSONElement(name = "idItem", type = String.class)
	public Price setIdItem(String idItem) {
		mIdItem = idItem;
		return this;
	}

	@Override
	@JSONElement(name = "idOptionValueBinding", type = String.class)
	public Price setIdOptionValueBinding(String idOptionValueBinding) {
		mIdOptionValueBinding = idOptionValueBinding;
		return this;
	}

	@Override
	@JSONElement(name = "idSalesMode", type = String.class)
	public Price setIdSalesMode(String idSalesMode) {
		mIdSalesMode = idSalesMode;
		return this;
	}

	@Override
	@JSONElement(name = "idSku", type = String.class)
	public Price setIdSku(String idSku) {
		mIdSku = idSku;
		return this;
	}
	
	@Override
	@JSONElement(name = "local", type = Boolean.class)
	public Price setLocal(Boolean local) {
		mLocal = local;
		return this;
	}

	@Override
	@JSONElement(name = "percentagePrice", type = BigDecimal.class)
	public Price setPercentagePrice(BigDecimal percentagePrice) {
		this.mPercentagePrice = percentagePrice;
		return this;
	}

	@Override
	@JSONElement(name = "price", type = BigDecimal.class)
	public Price setPrice(BigDecimal price) {
		this.mPrice = price;
		return this;
	}
	
	/**
	 * this. is required because the parameter has the field's name; without it the parameter would
	 * be assigned to itself and the field would never change.
	 */
	@Override
	@JSONElement(name = "salesMode", type = SalesModeImpl.class)
	public Price setSalesMode(SalesMode mSalesMode) {
		this.mSalesMode = mSalesMode;
		return this;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Rebuilds a Price through the Parcel constructor; newArray supplies typed arrays of the
	 * requested size.
	 */
	public static final Parcelable.Creator<Price> CREATOR = new Parcelable.Creator<Price>() {
	 
	    @Override
	    public Price createFromParcel(Parcel parcel) {
	        return new PriceImpl(parcel);
	    }
	 
	    @Override
	    public Price[] newArray(int size) {
	        return new Price[size];
	    }
	};
	
	/**
	 * Must read in exactly the order writeToParcel writes. The superclass part comes first via
	 * super(in), then item id, sales mode id, SKU, option value binding, sales mode, course
	 * choice, price, percentage and local. Moving one read shifts every later value into the wrong
	 * field or makes a cast fail.
	 */
	public PriceImpl(Parcel in) {
		super(in);
		mIdItem = (String) in.readValue(String.class.getClassLoader());
		mIdSalesMode = (String) in.readValue(String.class.getClassLoader());
		mIdSku = (String) in.readValue(String.class.getClassLoader());
		mIdOptionValueBinding = (String) in.readValue(String.class.getClassLoader());
		mSalesMode = (SalesMode) in.readValue(SalesMode.class.getClassLoader());
		mIdCourseChoice = (String) in.readValue(String.class.getClassLoader());
		mPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		mPercentagePrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		mLocal = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}
	
	/**
	 * This order defines the parcel layout that the Parcel constructor reads back; writeValue tags
	 * each value with its type, so null fields come back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(mIdItem);
		dest.writeValue(mIdSalesMode);
		dest.writeValue(mIdSku);
		dest.writeValue(mIdOptionValueBinding);
		dest.writeValue(mSalesMode);
		dest.writeValue(mIdCourseChoice);
		dest.writeValue(mPrice);
		dest.writeValue(mPercentagePrice);
		dest.writeValue(mLocal);
	}

}
