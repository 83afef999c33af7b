/*
 * Holds one sellable item's catalogue data: its labels, position and colour, four lists (prices,
 * option value bindings, option bindings and SKUs), and flags and values such as weight and tax
 * rate. The object crosses Android component boundaries via writeToParcel, the Parcel constructor
 * and CREATOR, and maps to JSON through a JSONElement annotation on every getter and setter. Each
 * list in the parcel is preceded by its size, with -1 meaning null. Scalars are written with
 * writeValue in a fixed order, and both sides must keep that order. Setters return this, so
 * updates chain on a ComandiItem.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ComandiItem;
import com.torvifen.fenlevia.bl.risto.entity.ComandiOptionBindings;
import com.torvifen.fenlevia.bl.risto.entity.ComandiOptionValueBinding;
import com.torvifen.fenlevia.bl.risto.entity.ComandiPrice;
import com.torvifen.fenlevia.bl.risto.entity.ComandiSku;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class ComandiItemImpl implements ComandiItem {
	
	private String mId;
	private String mDescriptionLabel;
	private Integer mPosition;
	/**
	 * This and the other three list fields may be null. The parcel format keeps a null list apart
	 * from an empty one.
	 */
	private List<ComandiPrice> mPrices;
	private List<ComandiOptionValueBinding> mOptionValueBindings;
	private List<ComandiOptionBindings> mOptionBindings;
	private Boolean mMultivariant;
	private String mColor;
	private List<ComandiSku> mSkus;
	private Boolean mMenu;
	private Boolean mStarred;
	private Integer mStarredPosition;
	private Boolean mSoldByWeight;
	/**
	 * A BigDecimal is Serializable, not Parcelable, so writeValue stores it through Java
	 * serialization. This applies to mTaxRate as well.
	 */
	private BigDecimal mWeight;
	private BigDecimal mTaxRate;
	private Boolean mSoldOnlyInComposition;
	private Boolean mComposition;

	/**
	 * Default constructor
	 */
	public ComandiItemImpl() {
	}

	/**
	 * Full parameters constructor
	 */
	public ComandiItemImpl(String pId, String pDescriptionLabel, Integer pPosition, List<ComandiPrice> pPrices, List<ComandiOptionValueBinding> pOptionValueBindings, List<ComandiOptionBindings> pOptionBindings, Boolean pMultivariant, String pColor, List<ComandiSku> pSkus, Boolean pMenu, Boolean pStarred, Integer pStarredPosition, Boolean pSoldByWeight, BigDecimal pWeight, BigDecimal pTaxRate, Boolean pSoldOnlyInComposition, Boolean pComposition) {
		// All four lists are stored as the caller's references, not copies.
		mId = pId;
		mDescriptionLabel = pDescriptionLabel;
		mPosition = pPosition;
		mPrices = pPrices;
		mOptionValueBindings = pOptionValueBindings;
		mOptionBindings = pOptionBindings;
		mMultivariant = pMultivariant;
		mColor = pColor;
		mSkus = pSkus;
		mMenu = pMenu;
		mStarred = pStarred;
		mStarredPosition = pStarredPosition;
		mSoldByWeight = pSoldByWeight;
		mWeight = pWeight;
		mTaxRate = pTaxRate;
		mSoldOnlyInComposition = pSoldOnlyInComposition;
		mComposition = pComposition;
	}

	/**
	 * Parcel constructor
	 */
	public ComandiItemImpl(Parcel pParcel) {
		// Field order here must match writeToParcel exactly: id, descriptionLabel, position, the
		// three list blocks, multivariant, color, skus, then the remaining scalars.
		mId = (String)pParcel.readValue(String.class.getClassLoader());
		mDescriptionLabel = (String)pParcel.readValue(String.class.getClassLoader());
		mPosition = (Integer)pParcel.readValue(Integer.class.getClassLoader());
		// A count of -1 leaves mPrices null, and 0 gives an empty list. For example, 3 is followed
		// by three price values.
		int _prices_size = pParcel.readInt();
		if (_prices_size >= 0) {
			mPrices = new LinkedList<ComandiPrice>();
			for (int i = 0; i < _prices_size; i++) {
				mPrices.add((ComandiPrice)pParcel.readValue(ComandiPrice.class.getClassLoader()));
			}
		}
		// Same count-prefixed layout as prices; -1 leaves this list null.
		int _optionValueBindings_size = pParcel.readInt();
		if (_optionValueBindings_size >= 0) {
			mOptionValueBindings = new LinkedList<ComandiOptionValueBinding>();
			for (int i = 0; i < _optionValueBindings_size; i++) {
				mOptionValueBindings.add((ComandiOptionValueBinding)pParcel.readValue(ComandiOptionValueBinding.class.getClassLoader()));
			}
		}
		// Same layout again, read right after the option value bindings.
		int _optionBindings_size = pParcel.readInt();
		if (_optionBindings_size >= 0) {
			mOptionBindings = new LinkedList<ComandiOptionBindings>();
			for (int i = 0; i < _optionBindings_size; i++) {
				mOptionBindings.add((ComandiOptionBindings)pParcel.readValue(ComandiOptionBindings.class.getClassLoader()));
			}
		}
		// These two scalars sit between the option binding list and the SKU list. Reading color
		// first would cast a String to Boolean and throw ClassCastException.
		mMultivariant = (Boolean)pParcel.readValue(Boolean.class.getClassLoader());
		mColor = (String)pParcel.readValue(String.class.getClassLoader());
		// The fourth count-prefixed list, read after color.
		int _skus_size = pParcel.readInt();
		if (_skus_size >= 0) {
			mSkus = new LinkedList<ComandiSku>();
			for (int i = 0; i < _skus_size; i++) {
				mSkus.add((ComandiSku)pParcel.readValue(ComandiSku.class.getClassLoader()));
			}
		}
		mMenu = (Boolean)pParcel.readValue(Boolean.class.getClassLoader());
		mStarred = (Boolean)pParcel.readValue(Boolean.class.getClassLoader());
		mStarredPosition = (Integer)pParcel.readValue(Integer.class.getClassLoader());
		mSoldByWeight = (Boolean)pParcel.readValue(Boolean.class.getClassLoader());
		// Weight and tax rate come back through the Serializable path and are cast back to
		// BigDecimal; a null written for either reads back as null.
		mWeight = (BigDecimal)pParcel.readValue(BigDecimal.class.getClassLoader());
		mTaxRate = (BigDecimal)pParcel.readValue(BigDecimal.class.getClassLoader());
		mSoldOnlyInComposition = (Boolean)pParcel.readValue(Boolean.class.getClassLoader());
		mComposition = (Boolean)pParcel.readValue(Boolean.class.getClassLoader());
	}

	/**
	 * @see Parcelable
	 */
	@Override
	public void writeToParcel(Parcel pDest, int pFlags) {
		// The first three scalars are written before any list, matching the constructor's first
		// reads.
		pDest.writeValue(mId);
		pDest.writeValue(mDescriptionLabel);
		pDest.writeValue(mPosition);
		// Writes the size and then each price; for example, two prices produce 2 followed by two
		// values. A null list writes only -1.
		if (mPrices != null) {
			pDest.writeInt(mPrices.size());
			for (ComandiPrice item : mPrices) {
				pDest.writeValue(item);
			}
		} else {
			pDest.writeInt(-1);
		}
		// Option value bindings use the same size-then-values layout.
		if (mOptionValueBindings != null) {
			pDest.writeInt(mOptionValueBindings.size());
			for (ComandiOptionValueBinding item : mOptionValueBindings) {
				pDest.writeValue(item);
			}
		} else {
			pDest.writeInt(-1);
		}
		// Option bindings, written right after the option value bindings.
		if (mOptionBindings != null) {
			pDest.writeInt(mOptionBindings.size());
			for (ComandiOptionBindings item : mOptionBindings) {
				pDest.writeValue(item);
			}
		} else {
			pDest.writeInt(-1);
		}
		// The two scalars between the binding lists and the SKU list.
		pDest.writeValue(mMultivariant);
		pDest.writeValue(mColor);
		// SKUs, the last list block.
		if (mSkus != null) {
			pDest.writeInt(mSkus.size());
			for (ComandiSku item : mSkus) {
				pDest.writeValue(item);
			}
		} else {
			pDest.writeInt(-1);
		}
		// The trailing scalars, ending with mComposition. A new field must be added at the same
		// position here and in the Parcel constructor.
		pDest.writeValue(mMenu);
		pDest.writeValue(mStarred);
		pDest.writeValue(mStarredPosition);
		pDest.writeValue(mSoldByWeight);
		pDest.writeValue(mWeight);
		pDest.writeValue(mTaxRate);
		pDest.writeValue(mSoldOnlyInComposition);
		pDest.writeValue(mComposition);
	}

	/**
	 * @see Parcelable
	 */
	@Override
	public int describeContents() {
		// 0 means the parcel contains no file descriptors.
		return 0;
	}

	/**
	 * @see Parcelable
	 */
	public static final Parcelable.Creator<ComandiItem> CREATOR = new Parcelable.Creator<ComandiItem>() {
		@Override
		public ComandiItem createFromParcel(Parcel pParcel) {
			// Rebuilds the item through the Parcel constructor and returns it as the ComandiItem
			// interface.
			return new ComandiItemImpl(pParcel);
		}
		@Override
		public ComandiItem[] newArray(int pSize) {
			return new ComandiItem[pSize];
		}
	};

	@Override
	@JSONElement(name = "id", type = String.class)
	public String getId() {
		return mId;
	}

	@Override
	@JSONElement(name = "descriptionLabel", type = String.class)
	public String getDescriptionLabel() {
		return mDescriptionLabel;
	}

	@Override
	@JSONElement(name = "position", type = Integer.class)
	public Integer getPosition() {
		return mPosition;
	}

	/**
	 * The annotation gives ArrayList of ComandiPriceImpl as the concrete types for the prices key.
	 */
	@Override
	@JSONElement(name = "prices", type = ArrayList.class, generic = ComandiPriceImpl.class)
	public List<ComandiPrice> getPrices() {
		// Returns the internal list itself, so edits by the caller change this item.
		return mPrices;
	}

	@Override
	@JSONElement(name = "optionValueBindings", type = ArrayList.class, generic = ComandiOptionValueBindingImpl.class)
	public List<ComandiOptionValueBinding> getOptionValueBindings() {
		return mOptionValueBindings;
	}

	@Override
	@JSONElement(name = "optionBindings", type = ArrayList.class, generic = ComandiOptionBindingsImpl.class)
	public List<ComandiOptionBindings> getOptionBindings() {
		return mOptionBindings;
	}

	@Override
	@JSONElement(name = "multivariant", type = Boolean.class)
	public Boolean getMultivariant() {
		return mMultivariant;
	}

	@Override
	@JSONElement(name = "color", type = String.class)
	public String getColor() {
		return mColor;
	}

	/**
	 * The concrete element type for skus is ComandiSkuImpl.
	 */
	@Override
	@JSONElement(name = "skus", type = ArrayList.class, generic = ComandiSkuImpl.class)
	public List<ComandiSku> getSkus() {
		return mSkus;
	}

	@Override
	@JSONElement(name = "menu", type = Boolean.class)
	public Boolean getMenu() {
		return mMenu;
	}

	@Override
	@JSONElement(name = "starred", type = Boolean.class)
	public Boolean getStarred() {
		return mStarred;
	}

	@Override
	@JSONElement(name = "starredPosition", type = Integer.class)
	public Integer getStarredPosition() {
		return mStarredPosition;
	}

	@Override
	@JSONElement(name = "soldByWeight", type = Boolean.class)
	public Boolean getSoldByWeight() {
		return mSoldByWeight;
	}

	/**
	 * weight is declared as BigDecimal for JSON as well as for the parcel.
	 */
	@Override
	@JSONElement(name = "weight", type = BigDecimal.class)
	public BigDecimal getWeight() {
		return mWeight;
	}

	@Override
	@JSONElement(name = "taxRate", type = BigDecimal.class)
	public BigDecimal getTaxRate() {
		return mTaxRate;
	}

	@Override
	@JSONElement(name = "soldOnlyInComposition", type = Boolean.class)
	public Boolean getSoldOnlyInComposition() {
		return mSoldOnlyInComposition;
	}

	@Override
	@JSONElement(name = "composition", type = Boolean.class)
	public Boolean getComposition() {
		return mComposition;
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public ComandiItem setId(String pId) {
		mId = pId;
		return this;
	}

	@Override
	@JSONElement(name = "descriptionLabel", type = String.class)
	public ComandiItem setDescriptionLabel(String pDescriptionLabel) {
		mDescriptionLabel = pDescriptionLabel;
		return this;
	}

	@Override
	@JSONElement(name = "position", type = Integer.class)
	public ComandiItem setPosition(Integer pPosition) {
		mPosition = pPosition;
		return this;
	}

	/**
	 * Mirrors the getter's annotation. Keep the key and types matching when changing either one.
	 */
	@Override
	@JSONElement(name = "prices", type = ArrayList.class, generic = ComandiPriceImpl.class)
	public ComandiItem setPrices(List<ComandiPrice> pPrices) {
		// Keeps the caller's reference; passing null makes the next parcel write -1 for prices.
		mPrices = pPrices;
		return this;
	}

	@Override
	@JSONElement(name = "optionValueBindings", type = ArrayList.class, generic = ComandiOptionValueBindingImpl.class)
	public ComandiItem setOptionValueBindings(List<ComandiOptionValueBinding> pOptionValueBindings) {
		mOptionValueBindings = pOptionValueBindings;
		return this;
	}

	@Override
	@JSONElement(name = "optionBindings", type = ArrayList.class, generic = ComandiOptionBindingsImpl.class)
	public ComandiItem setOptionBindings(List<ComandiOptionBindings> pOptionBindings) {
		mOptionBindings = pOptionBindings;
		return this;
	}

	@Override
	@JSONElement(name = "multivariant", type = Boolean.class)
	public ComandiItem setMultivariant(Boolean pMultivariant) {
		mMultivariant = pMultivariant;
		return this;
	}

	@Override
	@JSONElement(name = "color", type = String.class)
	public ComandiItem setColor(String pColor) {
		mColor = pColor;
		return this;
	}

	@Override
	@JSONElement(name = "skus", type = ArrayList.class, generic = ComandiSkuImpl.class)
	public ComandiItem setSkus(List<ComandiSku> pSkus) {
		// Setting null here makes writeToParcel write -1 for the SKU block.
		mSkus = pSkus;
		return this;
	}

	@Override
	@JSONElement(name = "menu", type = Boolean.class)
	public ComandiItem setMenu(Boolean pMenu) {
		mMenu = pMenu;
		return this;
	}

	@Override
	@JSONElement(name = "starred", type = Boolean.class)
	public ComandiItem setStarred(Boolean pStarred) {
		mStarred = pStarred;
		return this;
	}

	@Override
	@JSONElement(name = "starredPosition", type = Integer.class)
	public ComandiItem setStarredPosition(Integer pStarredPosition) {
		mStarredPosition = pStarredPosition;
		return this;
	}

	@Override
	@JSONElement(name = "soldByWeight", type = Boolean.class)
	public ComandiItem setSoldByWeight(Boolean pSoldByWeight) {
		mSoldByWeight = pSoldByWeight;
		return this;
	}

	@Override
	@JSONElement(name = "weight", type = BigDecimal.class)
	public ComandiItem setWeight(BigDecimal pWeight) {
		// Stored as given, with no scale or rounding applied.
		mWeight = pWeight;
		return this;
	}

	@Override
	@JSONElement(name = "taxRate", type = BigDecimal.class)
	public ComandiItem setTaxRate(BigDecimal pTaxRate) {
		mTaxRate = pTaxRate;
		return this;
	}

	@Override
	@JSONElement(name = "soldOnlyInComposition", type = Boolean.class)
	public ComandiItem setSoldOnlyInComposition(Boolean pSoldOnlyInComposition) {
		mSoldOnlyInComposition = pSoldOnlyInComposition;
		return this;
	}

	/**
	 * Like the other setters, this returns this, so a chain can end with it.
	 */
	@Override
	@JSONElement(name = "composition", type = Boolean.class)
	public ComandiItem setComposition(Boolean pComposition) {
		mComposition = pComposition;
		return this;
	}

}
