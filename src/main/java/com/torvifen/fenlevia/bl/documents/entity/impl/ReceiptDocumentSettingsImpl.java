/*
 * Extends the document settings with four receipt options, three Booleans and an eReceiptType
 * string, each with a getter, a chained setter and a shared JSON name. In a Parcel the base
 * settings come first, followed by printVatIntoReceipt, doubleCopy, printXZReport and
 * eReceiptType. The Parcel constructor reads only the base part; CREATOR reads the four receipt
 * values afterwards, so the two must stay paired.
 */
package com.torvifen.fenlevia.bl.documents.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.documents.entity.ReceiptDocumentSettings;

import org.daltelin.framework.serialization.JSONElement;

public class ReceiptDocumentSettingsImpl extends DocumentSettingsImpl implements ReceiptDocumentSettings {

	/**
	 * Public so CREATOR can assign them after the Parcel constructor returns; all four are null
	 * until set.
	 */
	public Boolean printXZReport;
	public String eReceiptType;
	public Boolean printVatIntoReceipt;
	public Boolean doubleCopy;
	
	public ReceiptDocumentSettingsImpl() {
		super();
	}

	/**
	 * The four receipt fields in their parcel order.
	 */
	public ReceiptDocumentSettingsImpl(Boolean printVatIntoReceipt, Boolean doubleCopy, Boolean printXZReport, String eReceiptType) {
		super();
		this.printVatIntoReceipt = printVatIntoReceipt;
		this.doubleCopy = doubleCopy;
		this.printXZReport = printXZReport;
		this.eReceiptType = eReceiptType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	@JSONElement(name = "printXZReport", type = Boolean.class)
	public Boolean getPrintXZReport() {
		return this.printXZReport;
	}

	@Override
	@JSONElement(name = "eReceiptType", type = String.class)
	public String getEReceiptType() {
		return this.eReceiptType;
	}

	@Override
	@JSONElement(name = "printVatIntoReceipt", type = Boolean.class)
	public Boolean getPrintVatIntoReceipt() {
		return this.printVatIntoReceipt;
	}

	/**
	 * Setters return this, typed as ReceiptDocumentSettings, so calls chain; null is accepted and
	 * stored.
	 */
	@Override
	@JSONElement(name = "printXZReport", type = Boolean.class)
	public ReceiptDocumentSettings setPrintXZReport(Boolean printXZReport) {
		this.printXZReport = printXZReport;
		return this;
	}

	@Override
	@JSONElement(name = "eReceiptType", type = String.class)
	public ReceiptDocumentSettings setEReceiptType(String eReceiptType) {
		this.eReceiptType = eReceiptType;
		return this;
	}

	@Override
	@JSONElement(name = "printVatIntoReceipt", type = Boolean.class)
	public ReceiptDocumentSettings setPrintVatIntoReceipt(Boolean printVatIntoReceipt) {
		this.printVatIntoReceipt = printVatIntoReceipt;
		return this;
	}

	@Override
	@JSONElement(name = "doubleCopy", type = Boolean.class)
	public Boolean getDoubleCopy() {
		return this.doubleCopy;
	}

	@Override
	@JSONElement(name = "doubleCopy", type = Boolean.class)
	public ReceiptDocumentSettings setDoubleCopy(Boolean doubleCopy) {
		this.doubleCopy = doubleCopy;
		return this;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Base fields go first to match the super(parcel) read at the start of createFromParcel.
		super.writeToParcel(parcel, flags);
		
		// Order here must equal the four reads in createFromParcel. Swapping two of the Booleans
		// would silently swap their values, since the casts would still succeed.
		parcel.writeValue(this.printVatIntoReceipt);
		parcel.writeValue(this.doubleCopy);
		parcel.writeValue(this.printXZReport);
		parcel.writeValue(this.eReceiptType);
	}
	
	@SuppressWarnings("unused")
	public static final Parcelable.Creator<ReceiptDocumentSettings> CREATOR = new Parcelable.Creator<ReceiptDocumentSettings>() {
	    public ReceiptDocumentSettings createFromParcel(Parcel parcel) {
	    	// This constructor consumes only the base fields, leaving the parcel positioned at
	    	// printVatIntoReceipt for the reads below.
	    	ReceiptDocumentSettingsImpl receiptDocumentSettingsImpl = new ReceiptDocumentSettingsImpl(parcel);
	    	receiptDocumentSettingsImpl.printVatIntoReceipt = (Boolean)parcel.readValue(Boolean.class.getClassLoader());
	    	receiptDocumentSettingsImpl.doubleCopy = (Boolean)parcel.readValue(Boolean.class.getClassLoader());
	    	receiptDocumentSettingsImpl.printXZReport = (Boolean)parcel.readValue(Boolean.class.getClassLoader());
	    	// A null string written by writeValue is read back as null.
	    	receiptDocumentSettingsImpl.eReceiptType = (String)parcel.readValue(String.class.getClassLoader());
	        return receiptDocumentSettingsImpl;
	    }

	    public ReceiptDocumentSettings[] newArray(int size) {
	        return new ReceiptDocumentSettings[size];
	    }
	};

	/**
	 * Passes i to DocumentSettingsImpl and leaves the four receipt fields null.
	 */
	public ReceiptDocumentSettingsImpl(int i) {
		super(i);
	}

	public ReceiptDocumentSettingsImpl(Parcel parcel) {
		super(parcel);
	}
}
