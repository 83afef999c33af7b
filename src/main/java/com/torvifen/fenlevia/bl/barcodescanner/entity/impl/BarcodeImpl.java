/*
 * Carries a barcode in two forms. It is a Parcelable for moving between Android components, and it
 * is annotated with JSONElement on each accessor pair for serialization. The parcel layout is the
 * base fields first, then seven fields from value to local in a fixed order that the Parcel
 * constructor mirrors. Getter and setter of each property carry the same JSONElement name and
 * type, so the two must be renamed together.
 */
package com.torvifen.fenlevia.bl.barcodescanner.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.barcodescanner.entity.Barcode;
import com.torvifen.fenlevia.bl.barcodescanner.entity.enumeration.BarcodeFormat;
import com.torvifen.fenlevia.bl.barcodescanner.entity.enumeration.BarcodeType;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Barcode entity. The base class fields are written to the parcel first and read back first.
 */
public class BarcodeImpl extends SynchronizedEntityImpl implements Barcode {

	/**
	 * Rebuilds barcodes through the Parcel constructor and types its arrays as the Barcode
	 * interface.
	 */
	public static final Parcelable.Creator<Barcode> CREATOR = new Parcelable.Creator<Barcode>() {
		@Override
		public Barcode createFromParcel(Parcel in) {
			return new BarcodeImpl(in);
		}

		@Override
		public Barcode[] newArray(int size) {
			return new Barcode[size];
		}
	};

	/**
	 * The private fields are reachable only through the accessors, so every outside change goes
	 * through a setter that returns this.
	 */
	private String mValue;
	private Boolean mEnableForSale;
	private BarcodeType mBarcodeType;
	private BarcodeFormat mBarcodeFormat;
	private String mIdSku;
	private String mIdSupplier;
	private Boolean mLocal;

	public BarcodeImpl() {
		super();
	}

	/**
	 * super(in) first reads the base fields, which writeToParcel wrote before these seven; each
	 * readValue then takes the next slot, so the order must match mValue through mLocal.
	 */
	public BarcodeImpl(Parcel in) {
		super(in);
		mValue = (String) in.readValue(String.class.getClassLoader());
		mEnableForSale = (Boolean) in.readValue(Boolean.class.getClassLoader());
		// The enums come back through readValue because writeValue stores an enum as a
		// Serializable; the class loader lets the enum class be resolved when reading.
		mBarcodeType = (BarcodeType) in.readValue(BarcodeType.class.getClassLoader());
		mBarcodeFormat = (BarcodeFormat) in.readValue(BarcodeFormat.class.getClassLoader());
		mIdSku = (String) in.readValue(String.class.getClassLoader());
		mIdSupplier = (String) in.readValue(String.class.getClassLoader());
		mLocal = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	/**
	 * writeValue accepts null, so unset fields still take their slot and keep the order the
	 * constructor expects.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(mValue);
		dest.writeValue(mEnableForSale);
		dest.writeValue(mBarcodeType);
		dest.writeValue(mBarcodeFormat);
		dest.writeValue(mIdSku);
		dest.writeValue(mIdSupplier);
		dest.writeValue(mLocal);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The name on the getter and the setter must stay equal, and so must the type, or the same
	 * property would appear under two keys.
	 */
	@JSONElement(name = "value", type = String.class)
	@Override
	public String getValue() {
		return mValue;
	}

	@JSONElement(name = "value", type = String.class)
	@Override
	public Barcode setValue(String value) {
		mValue = value;
		return this;
	}

	@JSONElement(name = "enableForSale", type = Boolean.class)
	@Override
	public Boolean getEnableForSale() {
		return mEnableForSale;
	}

	@JSONElement(name = "enableForSale", type = Boolean.class)
	@Override
	public Barcode setEnableForSale(Boolean enableForSale) {
		mEnableForSale = enableForSale;
		return this;
	}

	/**
	 * The JSON type is the BarcodeType enum itself, so the text must match a constant name.
	 */
	@JSONElement(name = "barcodeType", type = BarcodeType.class)
	@Override
	public BarcodeType getBarcodeType() {
		return mBarcodeType;
	}

	@JSONElement(name = "barcodeType", type = BarcodeType.class)
	@Override
	public Barcode setBarcodeType(BarcodeType barcodeType) {
		mBarcodeType = barcodeType;
		return this;
	}

	@JSONElement(name = "barcodeFormat", type = BarcodeFormat.class)
	@Override
	public BarcodeFormat getBarcodeFormat() {
		return mBarcodeFormat;
	}

	@JSONElement(name = "barcodeFormat", type = BarcodeFormat.class)
	@Override
	public Barcode setBarcodeFormat(BarcodeFormat barcodeFormat) {
		mBarcodeFormat = barcodeFormat;
		return this;
	}

	@JSONElement(name = "idSku", type = String.class)
	@Override
	public String getIdSku() {
		return mIdSku;
	}

	@JSONElement(name = "idSku", type = String.class)
	@Override
	public Barcode setIdSku(String idSku) {
		mIdSku = idSku;
		return this;
	}

	@JSONElement(name = "idSupplier", type = String.class)
	@Override
	public String getIdSupplier() {
		return mIdSupplier;
	}

	@JSONElement(name = "idSupplier", type = String.class)
	@Override
	public Barcode setIdSupplier(String idSupplier) {
		mIdSupplier = idSupplier;
		return this;
	}

	/**
	 * local is a Boolean, so null survives parcelling as null and is not turned into false.
	 */
	@JSONElement(name = "local", type = Boolean.class)
	@Override
	public Boolean getLocal() {
		return mLocal;
	}

	@JSONElement(name = "local", type = Boolean.class)
	@Override
	public Barcode setLocal(Boolean local) {
		mLocal = local;
		return this;
	}
}
