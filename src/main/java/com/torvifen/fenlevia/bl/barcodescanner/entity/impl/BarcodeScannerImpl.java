/*
 * Holds a barcode scanner's description, model, config string and active flag, and maps each one
 * to a JSON key through the JSONElement annotations on its accessors. It also moves the whole
 * object between components as an Android Parcel. The Parcel constructor and writeToParcel must
 * handle the four fields in one fixed order, after the base class's own fields, and CREATOR calls
 * that constructor to rebuild an instance. Setters return this, so a scanner can be built in one
 * chained expression.
 */
package com.torvifen.fenlevia.bl.barcodescanner.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.barcodescanner.entity.BarcodeScanner;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Barcode scanner entity, as the sync sends it (scannersList) and the barcode_scanner table keeps
 * it. The base class fields are written to the parcel first and read back first.
 */
public class BarcodeScannerImpl extends SynchronizedEntityImpl implements BarcodeScanner {

	/**
	 * Android finds this static field by name when unparcelling; because it is typed on the
	 * interface, newArray yields BarcodeScanner[] rather than BarcodeScannerImpl[].
	 */
	public static final Parcelable.Creator<BarcodeScanner> CREATOR = new Parcelable.Creator<BarcodeScanner>() {
		@Override
		public BarcodeScanner createFromParcel(Parcel in) {
			return new BarcodeScannerImpl(in);
		}

		@Override
		public BarcodeScanner[] newArray(int size) {
			return new BarcodeScanner[size];
		}
	};

	private String mDescription;
	private String mModel;
	private String mConfig;
	/**
	 * Boxed, so an unknown active state stays null instead of reading as false.
	 */
	private Boolean mActive;

	public BarcodeScannerImpl() {
		super();
	}

	public BarcodeScannerImpl(Parcel in) {
		super(in);
		// readValue pairs with writeValue and keeps nulls; a field added later must be read here
		// at the same position it is written in writeToParcel.
		mDescription = (String) in.readValue(String.class.getClassLoader());
		mModel = (String) in.readValue(String.class.getClassLoader());
		mConfig = (String) in.readValue(String.class.getClassLoader());
		mActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(mDescription);
		dest.writeValue(mModel);
		dest.writeValue(mConfig);
		dest.writeValue(mActive);
	}

	@Override
	public int describeContents() {
		// Zero: the parcel holds no file descriptors.
		return 0;
	}

	@JSONElement(name = "description", type = String.class)
	@Override
	public String getDescription() {
		return mDescription;
	}

	/**
	 * Getter and setter must carry the same JSON name and type, or reading and writing would use
	 * different keys.
	 */
	@JSONElement(name = "description", type = String.class)
	public BarcodeScannerImpl setDescription(String description) {
		mDescription = description;
		return this;
	}

	@JSONElement(name = "model", type = String.class)
	@Override
	public String getModel() {
		return mModel;
	}

	@JSONElement(name = "model", type = String.class)
	public BarcodeScannerImpl setModel(String model) {
		mModel = model;
		return this;
	}

	@JSONElement(name = "config", type = String.class)
	@Override
	public String getConfig() {
		return mConfig;
	}

	@JSONElement(name = "config", type = String.class)
	public BarcodeScannerImpl setConfig(String config) {
		mConfig = config;
		return this;
	}

	@JSONElement(name = "active", type = Boolean.class)
	@Override
	public Boolean getActive() {
		return mActive;
	}

	@JSONElement(name = "active", type = Boolean.class)
	public BarcodeScannerImpl setActive(Boolean active) {
		mActive = active;
		return this;
	}
}
