/*
 * Holds one item record as a synchronized entity: ids, amounts, flags, nested objects, and two
 * lists of option values and course SKUs. The record can be built in three ways: from an Android
 * Parcel, through the JSONElement-annotated getter and setter pairs, or through the full-argument
 * constructor. writeToParcel and the Parcel constructor must handle fields in exactly the same
 * order, starting with superclass state, and each list is written as a size prefix where -1 means
 * null. Setters return the same instance so calls can be chained.
 */
package com.torvifen.fenlevia.bl.fentemex.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.FenteMexItemOptionValue;
import com.torvifen.fenlevia.bl.items.entity.PresetVariation;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.items.entity.enumeration.SalesType;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.FenteMexItemOptionValueImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.PresetVariationImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxImpl;
import com.torvifen.fenlevia.bl.menu.entity.FenteMexItemCourseSku;
import com.torvifen.fenlevia.bl.menu.entity.impl.FenteMexItemCourseSkuImpl;
import com.torvifen.fenlevia.bl.fentemex.entity.FenteMexItem;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Sync metadata (row version, creation date, delete mark, external id, agent string) belongs to
 * SynchronizedEntityImpl, which receives it through super in both non-default constructors.
 */
public class FenteMexItemImpl extends SynchronizedEntityImpl implements FenteMexItem {

	/**
	 * Declared on the subclass so unparceling builds a FenteMexItemImpl rather than the
	 * superclass type; the annotation silences the warning about hiding the inherited CREATOR.
	 */
	@SuppressWarnings("hiding")
	public static final   Parcelable.Creator<FenteMexItem> CREATOR = new Parcelable.Creator<FenteMexItem>() {
		// Delegates to the Parcel constructor, so whatever order writeToParcel uses is the order
		// that constructor must read back.
		@Override
		public FenteMexItem createFromParcel(Parcel in) {
			return new FenteMexItemImpl(in);
		}

		@Override
		public FenteMexItem[] newArray(int size) {
			// Returns an array of nulls of the requested length, as the Parcelable.Creator
			// contract expects.
			return new FenteMexItem[size];
		}
	};
	@Override
	public int describeContents() {
		// Zero declares that the parcel carries no special objects such as file descriptors.
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Superclass fields go first because the Parcel constructor calls super(in) before reading
		// anything here; moving this call would shift every later read.
		super.writeToParcel(dest, flags);
		// writeValue records a type tag before each value, so any of these wrapper fields may be
		// null and still read back as null.
		dest.writeValue(mIdFenteMex);
		dest.writeValue(mIdDepartment);
		dest.writeValue(mIdTax);
		dest.writeValue(mIdCategory);
		dest.writeValue(mIdItem);
		dest.writeValue(mIdSalesMode);
		dest.writeValue(mIdSku);
		dest.writeValue(mRowNumber);
		dest.writeValue(mPackages);
		dest.writeValue(mQuantity);
		dest.writeValue(mPrice);
		dest.writeValue(mPercentageVariation);
		dest.writeValue(mVariation);
		dest.writeValue(mSubtotal);
		// The nested objects are written whole through writeValue, so their runtime types must be
		// ones Parcel.writeValue supports, such as Parcelable, or the write throws.
		dest.writeValue(mSku);
		dest.writeValue(mDepartment);
		dest.writeValue(mTax);
		// A list is written as its size followed by that many values. A two-element list writes 2
		// and then two values, an empty list writes 0, and a null list writes -1 so the reader can
		// tell null from empty.
		if (mFenteMexItemOptionValue != null) {
			dest.writeInt(mFenteMexItemOptionValue.size());
			for (FenteMexItemOptionValue fenteMexItemOptionValue : mFenteMexItemOptionValue) {
				dest.writeValue(fenteMexItemOptionValue);
			}
		}
		else {
			dest.writeInt(-1);
		}
		// mMenu sits between the two lists, and the reader must take it at the same position.
		dest.writeValue(mMenu);
		if (mFenteMexItemCourseSku != null) {
			dest.writeInt(mFenteMexItemCourseSku.size());
			for (FenteMexItemCourseSku fenteMexItemCourseSku : mFenteMexItemCourseSku) {
				dest.writeValue(fenteMexItemCourseSku);
			}
		}
		else {
			dest.writeInt(-1);
		}
		dest.writeValue(mNote);
		dest.writeValue(mPrinted);
		dest.writeValue(mIdPresetVariation);
		dest.writeValue(mPresetVariation);
		dest.writeValue(mIdUserRisto);
		// An enum goes through writeValue's Serializable path and reads back as the matching
		// constant.
		dest.writeValue(mSalesType);
		dest.writeValue(mComposition);
	}

	/**
	 * Leaves every field null, including both lists, so callers must null-check before iterating.
	 */
	public FenteMexItemImpl() {
	}
	
	/**
	 * Each read mirrors one write in writeToParcel. Adding, removing or reordering a field in only
	 * one of the two methods misaligns the stream, and the next cast usually fails with
	 * ClassCastException.
	 */
	public FenteMexItemImpl(Parcel in) {
		super(in);
		// String's class loader is enough for platform types, which Parcel resolves without the
		// application loader.
		mIdFenteMex = (String) in.readValue(String.class .getClassLoader());
		mIdDepartment = (String) in.readValue(String.class .getClassLoader());
		mIdTax = (String) in.readValue(String.class .getClassLoader());
		mIdCategory = (String) in.readValue(String.class .getClassLoader());
		mIdItem = (String) in.readValue(String.class .getClassLoader());
		mIdSalesMode = (String) in.readValue(String.class .getClassLoader());
		mIdSku = (String) in.readValue(String.class .getClassLoader());
		mRowNumber = (Integer) in.readValue(Integer.class .getClassLoader());
		mPackages = (Integer) in.readValue(Integer.class .getClassLoader());
		mQuantity = (BigDecimal) in.readValue(BigDecimal.class .getClassLoader());
		mPrice = (BigDecimal) in.readValue(BigDecimal.class .getClassLoader());
		mPercentageVariation = (BigDecimal) in.readValue(BigDecimal.class .getClassLoader());
		mVariation = (BigDecimal) in.readValue(BigDecimal.class .getClassLoader());
		// If the write order drifted, this cast is where a misplaced BigDecimal or String would
		// surface as ClassCastException.
		mSubtotal = (Boolean) in.readValue(Boolean.class .getClassLoader());
		// Using the interface's class loader lets Parcel find the application class whose name was
		// stored with the value.
		mSku = (Sku) in.readValue(Sku.class .getClassLoader());
		mDepartment = (Department) in.readValue(Department.class .getClassLoader());
		mTax = (Tax) in.readValue(Tax.class .getClassLoader());
		// A size of -1 leaves the field null, while 0 produces an empty list, preserving the
		// distinction writeToParcel encoded.
		int sizeFenteMexItemOptionValue = in.readInt();
		if (sizeFenteMexItemOptionValue >= 0) {
			// The rebuilt list is always a LinkedList, whatever list type was parceled, for
			// example an ArrayList filled from JSON.
			mFenteMexItemOptionValue = new LinkedList<>();
			for (int i = 0; i < sizeFenteMexItemOptionValue; i++) {
				mFenteMexItemOptionValue.add((FenteMexItemOptionValue)in.readValue(FenteMexItemOptionValue .class .getClassLoader()));
			}
		}
		mMenu = (Boolean) in.readValue(Boolean.class .getClassLoader());
		// Same size-prefix scheme as the option values: -1 keeps null, otherwise exactly that many
		// values are read.
		int sizeFenteMexItemCourseSku = in.readInt();
		if (sizeFenteMexItemCourseSku >= 0) {
			mFenteMexItemCourseSku = new LinkedList<>();
			for (int i = 0; i < sizeFenteMexItemCourseSku; i++) {
				mFenteMexItemCourseSku.add((FenteMexItemCourseSku)in.readValue(FenteMexItemCourseSku .class .getClassLoader()));
			}
		}
		mNote = (String) in.readValue(String.class .getClassLoader());
		mPrinted = (Boolean) in.readValue(Boolean.class .getClassLoader());
		mIdPresetVariation = (String) in.readValue(String.class .getClassLoader());
		mPresetVariation = (PresetVariation)in.readValue(PresetVariation .class .getClassLoader());
		mIdUserRisto = (String) in.readValue(String.class .getClassLoader());
		mSalesType = (SalesType)in.readValue(SalesType .class .getClassLoader());
		mComposition = (Boolean) in.readValue(Boolean.class .getClassLoader());
	}
	
	/**
	 * Stores both list arguments by reference, so later changes the caller makes to those lists
	 * are visible through this item. The last five arguments go to the superclass, and nothing is
	 * validated or defaulted here.
	 */
	public FenteMexItemImpl(String idFenteMex, String idDepartment, String idTax, String idCategory, String idItem, String idSalesMode, String idSku, Integer rowNumber, Integer packages, BigDecimal quantity, BigDecimal price, BigDecimal percentageVariation, BigDecimal variation, Boolean subtotal, Sku sku, Department department, Tax tax, List<FenteMexItemOptionValue> fenteMexItemOptionValue, Boolean menu, List<FenteMexItemCourseSku> fenteMexItemCourseSku, String note, Boolean printed, String idPresetVariation, PresetVariation presetVariation, String idUserRisto, SalesType salesType, Boolean composition, Long rowVersion, Date dateCreated, Boolean markedToDelete, Long idExt, String txBizAgent) {
		super(rowVersion, dateCreated, markedToDelete, idExt, txBizAgent);
		this.mIdFenteMex = idFenteMex;
		this.mIdDepartment = idDepartment;
		this.mIdTax = idTax;
		this.mIdCategory = idCategory;
		this.mIdItem = idItem;
		this.mIdSalesMode = idSalesMode;
		this.mIdSku = idSku;
		this.mRowNumber = rowNumber;
		this.mPackages = packages;
		this.mQuantity = quantity;
		this.mPrice = price;
		this.mPercentageVariation = percentageVariation;
		this.mVariation = variation;
		this.mSubtotal = subtotal;
		this.mSku = sku;
		this.mDepartment = department;
		this.mTax = tax;
		this.mFenteMexItemOptionValue = fenteMexItemOptionValue;
		this.mMenu = menu;
		this.mFenteMexItemCourseSku = fenteMexItemCourseSku;
		this.mNote = note;
		this.mPrinted = printed;
		this.mIdPresetVariation = idPresetVariation;
		this.mPresetVariation = presetVariation;
		this.mIdUserRisto = idUserRisto;
		this.mSalesType = salesType;
		this.mComposition = composition;
	}

	/**
	 * All fields use wrapper types, so null stands for "not set" and no field has a built-in
	 * default.
	 */
	private String mIdFenteMex;
	private String mIdDepartment;
	private String mIdTax;
	private String mIdCategory;
	private String mIdItem;
	private String mIdSalesMode;
	private String mIdSku;
	private Integer mRowNumber;
	private Integer mPackages;
	/**
	 * The four BigDecimal amounts are stored independently; no method in this class computes one
	 * from another or checks that they agree.
	 */
	private BigDecimal mQuantity;
	private BigDecimal mPrice;
	private BigDecimal mPercentageVariation;
	private BigDecimal mVariation;
	private Boolean mSubtotal;
	private Sku mSku;
	private Department mDepartment;
	private Tax mTax;
	private List<FenteMexItemOptionValue> mFenteMexItemOptionValue;
	private Boolean mMenu;
	private List<FenteMexItemCourseSku> mFenteMexItemCourseSku;
	private String mNote;
	private Boolean mPrinted;
	private String mIdPresetVariation;
	private PresetVariation mPresetVariation;
	private String mIdUserRisto;
	private SalesType mSalesType;
	private Boolean mComposition;

	/**
	 * Each getter and setter pair carries the same JSONElement name and type, so the mapper reads
	 * and writes the same key in both directions.
	 */
	@JSONElement(name="composition", type=Boolean.class)
	public Boolean getComposition() {
		return this.mComposition;
	}

	/**
	 * For interface-typed fields the annotation names the Impl class, telling the mapper which
	 * concrete type to instantiate.
	 */
	@JSONElement(name="department", type=DepartmentImpl.class)
	public Department getDepartment() {
		return this.mDepartment;
	}

	@JSONElement(name="idCategory", type=String.class)
	public String getIdCategory() {
		return this.mIdCategory;
	}

	@JSONElement(name="idDepartment", type=String.class)
	public String getIdDepartment() {
		return this.mIdDepartment;
	}

	@JSONElement(name="idItem", type=String.class)
	public String getIdItem() {
		return this.mIdItem;
	}

	@JSONElement(name="idFenteMex", type=String.class)
	public String getIdFenteMex() {
		return this.mIdFenteMex;
	}

	@JSONElement(name="idPresetVariation", type=String.class)
	public String getIdPresetVariation() {
		return this.mIdPresetVariation;
	}

	@JSONElement(name="idSalesMode", type=String.class)
	public String getIdSalesMode() {
		return this.mIdSalesMode;
	}

	@JSONElement(name="idSku", type=String.class)
	public String getIdSku() {
		return this.mIdSku;
	}

	@JSONElement(name="idTax", type=String.class)
	public String getIdTax() {
		return this.mIdTax;
	}

	@JSONElement(name="idUserRisto", type=String.class)
	public String getIdUserRisto() {
		return this.mIdUserRisto;
	}

	@JSONElement(name="menu", type=Boolean.class)
	public Boolean getMenu() {
		return this.mMenu;
	}

	@JSONElement(name="note", type=String.class)
	public String getNote() {
		return this.mNote;
	}

	@JSONElement(name="packages", type=Integer.class)
	public Integer getPackages() {
		return this.mPackages;
	}

	/**
	 * The JSON mapping declares ArrayList with FenteMexItemCourseSkuImpl elements, so lists
	 * built from JSON hold the concrete implementation while the getter exposes the interface.
	 */
	@JSONElement(name="fenteMexItemCourseSku", type=ArrayList.class, generic=FenteMexItemCourseSkuImpl.class)
	public List<FenteMexItemCourseSku> getFenteMexItemCourseSku() {
		return this.mFenteMexItemCourseSku;
	}

	/**
	 * Declared as ArrayList of FenteMexItemOptionValueImpl for the JSON mapping; the getter
	 * returns the live list, not a copy.
	 */
	@JSONElement(name="fenteMexItemOptionValue", type=ArrayList.class, generic=FenteMexItemOptionValueImpl.class)
	public List<FenteMexItemOptionValue> getFenteMexItemOptionValue() {
		return this.mFenteMexItemOptionValue;
	}

	@JSONElement(name="percentageVariation", type=BigDecimal.class)
	public BigDecimal getPercentageVariation() {
		return this.mPercentageVariation;
	}

	/**
	 * Both the preset variation object and its id, idPresetVariation, are kept, and nothing here
	 * keeps them in step.
	 */
	@JSONElement(name="presetVariation", type=PresetVariationImpl.class)
	public PresetVariation getPresetVariation() {
		return this.mPresetVariation;
	}

	@JSONElement(name="price", type=BigDecimal.class)
	public BigDecimal getPrice() {
		return this.mPrice;
	}

	@JSONElement(name="printed", type=Boolean.class)
	public Boolean getPrinted() {
		return this.mPrinted;
	}

	@JSONElement(name="quantity", type=BigDecimal.class)
	public BigDecimal getQuantity() {
		return this.mQuantity;
	}

	@JSONElement(name="rowNumber", type=Integer.class)
	public Integer getRowNumber() {
		return this.mRowNumber;
	}

	/**
	 * The annotation type is the enum itself, so the mapper converts between the JSON value and a
	 * SalesType constant.
	 */
	@JSONElement(name="salesType", type=SalesType.class)
	public SalesType getSalesType() {
		return this.mSalesType;
	}

	@JSONElement(name="sku", type=SkuImpl.class)
	public Sku getSku() {
		return this.mSku;
	}

	@JSONElement(name="subtotal", type=Boolean.class)
	public Boolean getSubtotal() {
		return this.mSubtotal;
	}

	@JSONElement(name="tax", type=TaxImpl.class)
	public Tax getTax() {
		return this.mTax;
	}

	@JSONElement(name="variation", type=BigDecimal.class)
	public BigDecimal getVariation() {
		return this.mVariation;
	}

	/**
	 * Setters return the interface type rather than the Impl, so chained calls stay within the
	 * FenteMexItem contract.
	 */
	@JSONElement(name="composition", type=Boolean.class)
	public FenteMexItem setComposition(Boolean composition) {
		this.mComposition = composition;
		return this;
	}

	@JSONElement(name="department", type=DepartmentImpl.class)
	public FenteMexItem setDepartment(Department department) {
		this.mDepartment = department;
		return this;
	}

	@JSONElement(name="idCategory", type=String.class)
	public FenteMexItem setIdCategory(String idCategory) {
		this.mIdCategory = idCategory;
		return this;
	}

	@JSONElement(name="idDepartment", type=String.class)
	public FenteMexItem setIdDepartment(String idDepartment) {
		this.mIdDepartment = idDepartment;
		return this;
	}

	@JSONElement(name="idItem", type=String.class)
	public FenteMexItem setIdItem(String idItem) {
		this.mIdItem = idItem;
		return this;
	}

	@JSONElement(name="idFenteMex", type=String.class)
	public FenteMexItem setIdFenteMex(String idFenteMex) {
		this.mIdFenteMex = idFenteMex;
		return this;
	}

	@JSONElement(name="idPresetVariation", type=String.class)
	public FenteMexItem setIdPresetVariation(String idPresetVariation) {
		this.mIdPresetVariation = idPresetVariation;
		return this;
	}

	@JSONElement(name="idSalesMode", type=String.class)
	public FenteMexItem setIdSalesMode(String idSalesMode) {
		this.mIdSalesMode = idSalesMode;
		return this;
	}

	@JSONElement(name="idSku", type=String.class)
	public FenteMexItem setIdSku(String idSku) {
		this.mIdSku = idSku;
		return this;
	}

	@JSONElement(name="idTax", type=String.class)
	public FenteMexItem setIdTax(String idTax) {
		this.mIdTax = idTax;
		return this;
	}

	@JSONElement(name="idUserRisto", type=String.class)
	public FenteMexItem setIdUserRisto(String idUserRisto) {
		this.mIdUserRisto = idUserRisto;
		return this;
	}

	@JSONElement(name="menu", type=Boolean.class)
	public FenteMexItem setMenu(Boolean menu) {
		this.mMenu = menu;
		return this;
	}

	@JSONElement(name="note", type=String.class)
	public FenteMexItem setNote(String note) {
		this.mNote = note;
		return this;
	}

	@JSONElement(name="packages", type=Integer.class)
	public FenteMexItem setPackages(Integer packages) {
		this.mPackages = packages;
		return this;
	}

	/**
	 * Assigns the given list without copying, so the caller and this item then share one list, and
	 * null is accepted.
	 */
	@JSONElement(name="fenteMexItemCourseSku", type=ArrayList.class, generic=FenteMexItemCourseSkuImpl.class)
	public FenteMexItem setFenteMexItemCourseSku(List<FenteMexItemCourseSku> fenteMexItemCourseSku) {
		this.mFenteMexItemCourseSku = fenteMexItemCourseSku;
		return this;
	}

	/**
	 * Same sharing as the course SKU setter; a list set here is parceled element by element and
	 * comes back as a LinkedList.
	 */
	@JSONElement(name="fenteMexItemOptionValue", type=ArrayList.class, generic=FenteMexItemOptionValueImpl.class)
	public FenteMexItem setFenteMexItemOptionValue(List<FenteMexItemOptionValue> fenteMexItemOptionValue) {
		this.mFenteMexItemOptionValue = fenteMexItemOptionValue;
		return this;
	}

	@JSONElement(name="percentageVariation", type=BigDecimal.class)
	public FenteMexItem setPercentageVariation(BigDecimal percentageVariation) {
		this.mPercentageVariation = percentageVariation;
		return this;
	}

	@JSONElement(name="presetVariation", type=PresetVariationImpl.class)
	public FenteMexItem setPresetVariation(PresetVariation presetVariation) {
		this.mPresetVariation = presetVariation;
		return this;
	}

	@JSONElement(name="price", type=BigDecimal.class)
	public FenteMexItem setPrice(BigDecimal price) {
		this.mPrice = price;
		return this;
	}

	@JSONElement(name="printed", type=Boolean.class)
	public FenteMexItem setPrinted(Boolean printed) {
		this.mPrinted = printed;
		return this;
	}

	@JSONElement(name="quantity", type=BigDecimal.class)
	public FenteMexItem setQuantity(BigDecimal quantity) {
		this.mQuantity = quantity;
		return this;
	}

	@JSONElement(name="rowNumber", type=Integer.class)
	public FenteMexItem setRowNumber(Integer rowNumber) {
		this.mRowNumber = rowNumber;
		return this;
	}

	@JSONElement(name="salesType", type=SalesType.class)
	public FenteMexItem setSalesType(SalesType salesType) {
		this.mSalesType = salesType;
		return this;
	}

	/**
	 * The idSku string and this Sku object are set separately, so setting one does not update the
	 * other.
	 */
	@JSONElement(name="sku", type=SkuImpl.class)
	public FenteMexItem setSku(Sku sku) {
		this.mSku = sku;
		return this;
	}

	@JSONElement(name="subtotal", type=Boolean.class)
	public FenteMexItem setSubtotal(Boolean subtotal) {
		this.mSubtotal = subtotal;
		return this;
	}

	@JSONElement(name="tax", type=TaxImpl.class)
	public FenteMexItem setTax(Tax tax) {
		this.mTax = tax;
		return this;
	}

	/**
	 * Like every setter here, this stores the value without validation or rounding, leaving any
	 * scale or sign rules to callers.
	 */
	@JSONElement(name="variation", type=BigDecimal.class)
	public FenteMexItem setVariation(BigDecimal variation) {
		this.mVariation = variation;
		return this;
	}
}
