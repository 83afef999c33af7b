/*
 * Holds one department record (descriptions, labels, color, tax id and tax object, amount limit,
 * sales type, position, flags and two lists of localized strings) on top of the synchronization
 * fields kept by SynchronizedEntityImpl. Instances come from the full constructor, from the empty
 * constructor plus chained setters, or from the Parcel constructor reached through CREATOR.
 * writeToParcel and the Parcel constructor must stay in lockstep: the superclass part goes first,
 * then the scalar fields in one fixed order, then the two lists, each as a count followed by its
 * elements. Each getter and setter pair carries the same JSONElement name and type.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.items.entity.enumeration.SalesType;
import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.locale.entity.impl.LocalizedStringImpl;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class DepartmentImpl extends SynchronizedEntityImpl implements Department {
	
	/**
	 * Neither setIdTax nor setTax touches the other field, so this id and mTax can differ unless
	 * the caller sets both.
	 */
	private String  			mIdTax;
	private String  			mDescription;
	private String  			mDescriptionLabel;
	private String  			mDescriptionReceipt;
	private String  			mColor;			
	private Boolean 			mStarred;			
	private Boolean 			mLocal;			
	private Tax     			mTax;
	private String  			mExternalId;
	private BigDecimal 			mAmountLimit;
	private Boolean 			mSalable;
	private Integer 			mPosition;
	private SalesType 			mSalesType;
	/**
	 * These single strings are stored apart from the lists below, and nothing in this class
	 * derives one from the other.
	 */
	private String  			mLocalizedDescription;
	private String  			mLocalizedDescriptionLabel;
	/**
	 * Null and empty are distinct states here: writeToParcel sends -1 for null and 0 for empty,
	 * and the Parcel constructor restores each as it was.
	 */
	private List<LocalizedString> mLocalizedDescriptions;
	private List<LocalizedString> mLocalizedDescriptionLabels;
	
	/**
	 * Android looks up this public static field named CREATOR to rebuild parcelled objects;
	 * createFromParcel hands the Parcel to the Parcel constructor, which reads fields in the order
	 * writeToParcel wrote them.
	 */
	public static final Parcelable.Creator<Department> CREATOR = new Parcelable.Creator<Department>() {
		@Override
		public Department createFromParcel(Parcel in) {
			return new DepartmentImpl(in);
		}

		@Override
		public Department[] newArray(int size) {
			return new Department[size];
		}
	};
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The superclass fields are written first, so the Parcel constructor must call
		// super(source) before reading any field of its own.
		super.writeToParcel(dest, flags);
		// writeValue tags each value with its type, so a null scalar field is written as a null
		// marker and reads back as null.
		dest.writeValue(mIdTax);
		dest.writeValue(mDescription);
		dest.writeValue(mDescriptionLabel);
		dest.writeValue(mDescriptionReceipt);
		dest.writeValue(mColor);
		dest.writeValue(mStarred);
		dest.writeValue(mLocal);
		dest.writeValue(mTax);
		dest.writeValue(mExternalId);
		dest.writeValue(mAmountLimit);
		dest.writeValue(mSalable);
		dest.writeValue(mPosition);
		dest.writeValue(mSalesType);
		dest.writeValue(mLocalizedDescription);
		dest.writeValue(mLocalizedDescriptionLabel);
		
		// The list goes out as a length prefix followed by each element: two entries write 2 and
		// then two values, and the reader loops twice.
		if (mLocalizedDescriptions != null) {
			dest.writeInt(mLocalizedDescriptions.size());
			for (LocalizedString localizedDescription : mLocalizedDescriptions) {
				dest.writeValue(localizedDescription);
			}
		} else {
			// -1 marks a null list so the reader can tell it apart from an empty one, which writes
			// 0.
			dest.writeInt(-1);
		}
		
		if (mLocalizedDescriptionLabels != null) {
			dest.writeInt(mLocalizedDescriptionLabels.size());
			for (LocalizedString localizedDescriptionLabel : mLocalizedDescriptionLabels) {
				dest.writeValue(localizedDescriptionLabel);
			}
		} else {
			dest.writeInt(-1);
		}
	}

	/**
	 * Reads in exactly the order of writeToParcel; adding, removing or reordering a field on one
	 * side only shifts every later read onto the wrong value.
	 */
	public DepartmentImpl(Parcel source) {
		super(source);
		
        mIdTax = (String) source.readValue(	String.class.	getClassLoader());
        mDescription = (String) source.readValue(String.class.	getClassLoader());
        mDescriptionLabel = (String) source.readValue(String.class.	getClassLoader());
        mDescriptionReceipt = (String) source.readValue(String.class.	getClassLoader());
        mColor = (String) source.readValue(String.class.	getClassLoader());
        mStarred = (Boolean) source.readValue(Boolean.class.	getClassLoader());
        mLocal = (Boolean) source.readValue(Boolean.class.	getClassLoader());
        mTax = (Tax) source.readValue(Tax.class.	getClassLoader());
        mExternalId = (String) source.readValue(String.class.	getClassLoader());
        mAmountLimit = (BigDecimal) source.readValue(BigDecimal.class.	getClassLoader());
        mSalable = (Boolean) source.readValue(Boolean.class.	getClassLoader());
        mPosition = (Integer) source.readValue(Integer.class.	getClassLoader());
        mSalesType = (SalesType) source.readValue(SalesType.class.	getClassLoader());
        mLocalizedDescription = (String) source.readValue(String.class.	getClassLoader());
        mLocalizedDescriptionLabel = (String) source.readValue(String.class.	getClassLoader());

        // A negative count leaves the list null, while 0 gives an empty list.
        int size = source.readInt();
        if (size >= 0) {
        	// The restored list is always a LinkedList, whatever list type was written.
        	mLocalizedDescriptions = new LinkedList<>();
        	for (int i = 0; i < size; i++) {
        		mLocalizedDescriptions.add((LocalizedString)source.readValue(LocalizedString.class.	getClassLoader()));
        	}
        }
        
        // This count sits right after the last element of the first list, so the two lists must be
        // read in the order they were written.
        size = source.readInt();
        if (size >= 0) {
        	mLocalizedDescriptionLabels = new LinkedList<>();
        	for (int i = 0; i < size; i++) {
        		mLocalizedDescriptionLabels.add((LocalizedString)source.readValue(LocalizedString.class.	getClassLoader()));
        	}
        }
        
    }
	
	@Override
	public int describeContents() {
		// 0 states that the written contents hold no file descriptors.
		return 0;
	}

	/**
	 * Stores every argument as given, with no checks; the list arguments are kept by reference, so
	 * later changes the caller makes to them show in this object.
	 */
	public DepartmentImpl(String  			pIdTax,
			  String  			pDescription,
			  String  			pDescriptionLabel,
			  String  			pDescriptionReceipt,
			  String  			pColor,			  
			  Boolean 			pStarred,			
			  Boolean 			pLocal,			 
			  Tax     			pTax,
			  String  			pExternalId,
			  BigDecimal 		pAmountLimit,
			  Boolean 			pSalable,
			  Integer 			pPosition,
			  SalesType			pSalesType,
			  String  			pLocalizedDescription,
			  String  			pLocalizedDescriptionLabel,
			  List<LocalizedString> pLocalizedDescriptions,
			  List<LocalizedString> pLocalizedDescriptionLabels,
			  Long pId,
			  Date pDeletedOn,
			  Boolean pSynchronizable,
			  Long pVersion,
			  String pSynchId) {
		
		// The last five arguments belong to the synchronized-entity part and go to the superclass.
		super(pId, pDeletedOn, pSynchronizable, pVersion, pSynchId);
		
		mIdTax = pIdTax;
		mDescription = pDescription;
		mDescriptionLabel = pDescriptionLabel;
		mDescriptionReceipt = pDescriptionReceipt;
		mColor = pColor;			
		mStarred = pStarred;			
		mLocal = pLocal;			
		mTax = pTax;
		mExternalId = pExternalId;
		mAmountLimit = pAmountLimit;
		mSalable = pSalable;
		mPosition = pPosition;
		mSalesType = pSalesType;
		mLocalizedDescription = pLocalizedDescription;
		mLocalizedDescriptionLabel = pLocalizedDescriptionLabel;
		mLocalizedDescriptions = pLocalizedDescriptions;
		mLocalizedDescriptionLabels = pLocalizedDescriptionLabels;
	}
	
	
	/**
	 * Leaves every field of this class null; the chained setters fill them in.
	 */
	public DepartmentImpl() { }
	
	/**
	 * Each getter returns its stored field itself, null included, with no default applied.
	 */
	@Override
	@JSONElement(name="amountLimit", type=BigDecimal.class)
	public BigDecimal getAmountLimit() {
		return mAmountLimit;
	}

	@Override
	@JSONElement(name="color", type=String.class)
	public String getColor() {
		return mColor;
	}

	@Override
	@JSONElement(name="description", type=String.class)
	public String getDescription() {
		return mDescription;
	}

	@Override
	@JSONElement(name="descriptionLabel", type=String.class)
	public String getDescriptionLabel() {
		return mDescriptionLabel;
	}

	@Override
	@JSONElement(name="descriptionReceipt", type=String.class)
	public String getDescriptionReceipt() {
		return mDescriptionReceipt;
	}

	@Override
	@JSONElement(name="externalId", type=String.class)
	public String getExternalId() {
		return mExternalId;
	}

	@Override
	@JSONElement(name="idTax", type=String.class)
	public String getIdTax() {
		return mIdTax;
	}

	@Override
	@JSONElement(name="local", type=Boolean.class)
	public Boolean getLocal() {
		return mLocal;
	}

	@Override
	@JSONElement(name="localizedDescription", type=String.class)
	public String getLocalizedDescription() {
		return mLocalizedDescription;
	}

	@Override
	@JSONElement(name="localizedDescriptionLabel", type=String.class)
	public String getLocalizedDescriptionLabel() {
		return mLocalizedDescriptionLabel;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this object; the annotation
	 * declares an ArrayList of LocalizedStringImpl, while a list restored from a Parcel is a
	 * LinkedList.
	 */
	@Override
	@JSONElement(name="localizedDescriptionLabels", type=ArrayList.class, generic=LocalizedStringImpl.class)
	public List<LocalizedString> getLocalizedDescriptionLabels() {
		return mLocalizedDescriptionLabels;
	}

	@Override
	@JSONElement(name="localizedDescriptions", type=ArrayList.class, generic=LocalizedStringImpl.class)
	public List<LocalizedString> getLocalizedDescriptions() {
		return mLocalizedDescriptions;
	}

	@Override
	@JSONElement(name="position", type=Integer.class)
	public Integer getPosition() {
		return mPosition;
	}

	@Override
	@JSONElement(name="salable", type=Boolean.class)
	public Boolean getSalable() {
		return mSalable;
	}
	
	@Override
	@JSONElement(name="salesType", type=SalesType.class)
	public SalesType getSalesType() {
		return mSalesType;
	}

	@Override
	@JSONElement(name="starred", type=Boolean.class)
	public Boolean getStarred() {
		return mStarred;
	}

	/**
	 * The annotation names TaxImpl as the concrete type, while the declared return type is the Tax
	 * interface.
	 */
	@Override
	@JSONElement(name="tax", type=TaxImpl.class)
	public Tax getTax() {
		return mTax;
	}

	/**
	 * Each setter stores its argument unchanged and returns this, so calls can be chained, for
	 * example new DepartmentImpl().setDescription(d).setColor(c).
	 */
	@Override
	@JSONElement(name="amountLimit", type=BigDecimal.class)
	public Department setAmountLimit(BigDecimal pAmountLimit) {
		mAmountLimit = pAmountLimit;
		return this;
	}

	@Override
	@JSONElement(name="color", type=String.class)
	public Department setColor(String pColor) {
		mColor = pColor;
		return this;
	}

	@Override
	@JSONElement(name="description", type=String.class)
	public Department setDescription(String pDescription) {
		mDescription = pDescription;
		return this;
	}

	@Override
	@JSONElement(name="descriptionLabel", type=String.class)
	public Department setDescriptionLabel(String pDescriptionLabel) {
		mDescriptionLabel = pDescriptionLabel;
		return this;
	}

	@Override
	@JSONElement(name="descriptionReceipt", type=String.class)
	public Department setDescriptionReceipt(String pDescriptionReceipt) {
		mDescriptionReceipt = pDescriptionReceipt;
		return this;
	}

	@Override
	@JSONElement(name="externalId", type=String.class)
	public Department setExternalId(String pExternalId) {
		mExternalId = pExternalId;
		return this;
	}

	@Override
	@JSONElement(name="idTax", type=String.class)
	public Department setIdTax(String pIdTax) {
		mIdTax = pIdTax;
		return this;
	}

	@Override
	@JSONElement(name="local", type=Boolean.class)
	public Department setLocal(Boolean pLocal) {
		mLocal = pLocal;
		return this;
	}

	@Override
	@JSONElement(name="localizedDescription", type=String.class)
	public Department setLocalizedDescription(String pLocalizedDescription) {
		mLocalizedDescription = pLocalizedDescription;
		return this;
	}

	@Override
	@JSONElement(name="localizedDescriptionLabel", type=String.class)
	public Department setLocalizedDescriptionLabel(String pLocalizedDescriptionLabel) {
		mLocalizedDescriptionLabel = pLocalizedDescriptionLabel;
		return this;
	}

	/**
	 * Keeps the passed list by reference; passing null makes writeToParcel send -1 for it.
	 */
	@Override
	@JSONElement(name="localizedDescriptionLabels", type=ArrayList.class, generic=LocalizedStringImpl.class)
	public Department setLocalizedDescriptionLabels(List<LocalizedString> pLocalizedDescriptionLabels) {
		mLocalizedDescriptionLabels = pLocalizedDescriptionLabels;
		return this;
	}

	@Override
	@JSONElement(name="localizedDescriptions", type=ArrayList.class, generic=LocalizedStringImpl.class)
	public Department setLocalizedDescriptions(List<LocalizedString> pLocalizedDescriptions) {
		mLocalizedDescriptions = pLocalizedDescriptions;
		return this;
	}

	
	@Override
	@JSONElement(name="position", type=Integer.class)
	public Department setPosition(Integer pPosition) {
		mPosition = pPosition;
		return this;
	}

	@Override
	@JSONElement(name="salable", type=Boolean.class)
	public Department setSalable(Boolean pSalable) {
		mSalable = pSalable;
		return this;
	}

	@Override
	@JSONElement(name="salesType", type=SalesType.class)
	public Department setSalesType(SalesType pSalesType) {
		mSalesType = pSalesType;
		return this;
	}

	@Override
	@JSONElement(name="starred", type=Boolean.class)
	public Department setStarred(Boolean pStarred) {
		mStarred = pStarred;
		return this;
	}

	/**
	 * Only mTax changes here; mIdTax keeps whatever value it had.
	 */
	@Override
	@JSONElement(name="tax", type=TaxImpl.class)
	public Department setTax(Tax pTax) {
		mTax = pTax;
		return this;
	}

}
