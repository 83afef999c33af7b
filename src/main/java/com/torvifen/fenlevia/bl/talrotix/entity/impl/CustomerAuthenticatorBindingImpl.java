/*
 * Implements the customer–authenticator binding on top of SynchronizedEntityImpl by adding two
 * String ids. The Parcel holds the base sync fields first, through super(in) and
 * super.writeToParcel, then idCustomer and idAuthenticator; both methods must keep that order. The
 * JSON keys come from the annotations here plus those on the inherited base accessors.
 */
package com.torvifen.fenlevia.bl.talrotix.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;
import com.torvifen.fenlevia.bl.talrotix.entity.CustomerAuthenticatorBinding;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Binds a customer to an authenticator (card or app) of the fidelity circuit.
 */
public class CustomerAuthenticatorBindingImpl extends SynchronizedEntityImpl implements CustomerAuthenticatorBinding {
	/**
	 * Typed on the CustomerAuthenticatorBinding interface, so unparceling yields the interface
	 * type.
	 */
	public static final Parcelable.Creator<CustomerAuthenticatorBinding> CREATOR = new Parcelable.Creator<CustomerAuthenticatorBinding>() {
		@Override
		public CustomerAuthenticatorBinding createFromParcel(Parcel in) {
			return new CustomerAuthenticatorBindingImpl(in);
		}

		@Override
		public CustomerAuthenticatorBinding[] newArray(int size) {
			return new CustomerAuthenticatorBinding[size];
		}
	};

	public String idCustomer;
	public String idAuthenticator;

	public CustomerAuthenticatorBindingImpl() {
	}

	/**
	 * super(in) must run first because it reads the five base values; reading the ids first would
	 * return the base's Long idSalesPoint and fail the String cast.
	 */
	public CustomerAuthenticatorBindingImpl(Parcel in) {
		super(in);
		idCustomer = (String) in.readValue(String.class.getClassLoader());
		idAuthenticator = (String) in.readValue(String.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Writes the base fields before the ids so the layout matches the constructor's read
		// order.
		super.writeToParcel(out, flags);
		out.writeValue(idCustomer);
		out.writeValue(idAuthenticator);
	}

	@Override
	@JSONElement(name = "idCustomer", type = String.class)
	public String getIdCustomer() {
		return idCustomer;
	}

	@Override
	@JSONElement(name = "idCustomer", type = String.class)
	public CustomerAuthenticatorBinding setIdCustomer(String idCustomer) {
		this.idCustomer = idCustomer;
		return this;
	}

	@Override
	@JSONElement(name = "idAuthenticator", type = String.class)
	public String getIdAuthenticator() {
		return idAuthenticator;
	}

	@Override
	@JSONElement(name = "idAuthenticator", type = String.class)
	public CustomerAuthenticatorBinding setIdAuthenticator(String idAuthenticator) {
		this.idAuthenticator = idAuthenticator;
		return this;
	}
}
