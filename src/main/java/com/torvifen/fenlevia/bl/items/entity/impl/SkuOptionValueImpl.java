/*
 * Links a SKU to an option value binding as a synchronized entity, holding the two ids and the
 * nested binding object. Each getter and setter pair carries the same JSONElement key, and each
 * setter returns this so that calls can be chained. Parceling goes through writeToParcel and the
 * Parcel constructor, which the CREATOR calls. Both handle the base entity fields first through
 * the superclass, then the three own fields in one fixed order, so a change to either side must be
 * mirrored in the other.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.SkuOptionValue;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class SkuOptionValueImpl extends SynchronizedEntityImpl implements SkuOptionValue {

	private String mIdOptionValueBinding;
	private String mIdSku;
	/**
	 * The nested binding object; its annotations give OptionValueBindingImpl as the concrete class
	 * behind the interface type.
	 */
	private OptionValueBinding mOptionValueBinding;

	
	public SkuOptionValueImpl() {
	}
	
	@Override
	@JSONElement(name = "idOptionValueBinding", type = String.class)
	public String getIdOptionValueBinding() {
		return mIdOptionValueBinding;
	}
	
	@Override
	@JSONElement(name = "idOptionValueBinding", type = String.class)
	public SkuOptionValue setIdOptionValueBinding(String idOptionValueBinding) {
		mIdOptionValueBinding = idOptionValueBinding;
		return this;
	}
	
	@Override
	@JSONElement(name = "idSku", type = String.class)
	public String getIdSku() {
		return mIdSku;
	}
	
	@Override
	@JSONElement(name = "idSku", type = String.class)
	public SkuOptionValue setIdSku(String idSku) {
		mIdSku = idSku;
		return this;
	}
	
	@Override
	@JSONElement(name = "optionValueBinding", type = OptionValueBindingImpl.class)
	public OptionValueBinding getOptionValueBinding() {
		return mOptionValueBinding;
	}
	
	@Override
	@JSONElement(name = "optionValueBinding", type = OptionValueBindingImpl.class)
	public SkuOptionValue setOptionValueBinding(OptionValueBinding optionValueBinding) {
		mOptionValueBinding = optionValueBinding;
		return this;
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Superclass fields go first because the Parcel constructor calls super(p) before reading
		// anything here; changing this order would shift every later read by position.
		super.writeToParcel(dest, flags);
		
		dest.writeValue(mIdOptionValueBinding);
		dest.writeValue(mIdSku);
		dest.writeValue(mOptionValueBinding);
	}
	
	
	/**
	 * The last five arguments go to the synchronized entity base, and the first three set this
	 * class's own fields.
	 */
	public SkuOptionValueImpl(String idOptionValueBinding, String idSku, OptionValueBinding optionValueBinding, Long id, Date datetime, Boolean live, Long clock, String code) {
		super(id, datetime, live, clock, code);
		
		mIdOptionValueBinding = idOptionValueBinding;
		mIdSku = idSku;
		mOptionValueBinding = optionValueBinding;
	}
	
	public SkuOptionValueImpl(Parcel p) {
		super(p);
		
		mIdOptionValueBinding = (String) p.readValue(String.class.getClassLoader());
		mIdSku = (String) p.readValue(String.class.getClassLoader());
		mOptionValueBinding = (OptionValueBinding) p.readValue(OptionValueBinding.class.getClassLoader());
	}
	
	public static final Parcelable.Creator<SkuOptionValue> CREATOR = new Parcelable.Creator<SkuOptionValue>() {
		
		public SkuOptionValue createFromParcel(Parcel p) {
			return new SkuOptionValueImpl(p);
		}
		
		public SkuOptionValue[] newArray(int size) {
			return new SkuOptionValue[size];
		}
	};
}
