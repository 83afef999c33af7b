/*
 * Implements the circuit identifier on BaseEntityImpl: five Strings and a BigDecimal wallet
 * balance, written to a Parcel after the base fields and mapped to JSON keys by annotated getter
 * and setter pairs. The Parcel constructor calls super(in) and then reads six values in the order
 * writeToParcel writes them. A field added on one side must go at the same position on the other.
 * Setters return this as the interface type, so calls chain.
 */
package com.torvifen.fenlevia.bl.talrotix.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.sync.entity.impl.BaseEntityImpl;
import com.torvifen.fenlevia.bl.talrotix.entity.TalrotixIdentifier;

import org.daltelin.framework.serialization.JSONElement;

import java.math.BigDecimal;

/**
 * The identifier a customer is known by on the fidelity circuit.
 */
public class TalrotixIdentifierImpl extends BaseEntityImpl implements TalrotixIdentifier {
	/**
	 * Typed on the TalrotixIdentifier interface, so unparceling yields the interface type.
	 */
	public static final Parcelable.Creator<TalrotixIdentifier> CREATOR = new Parcelable.Creator<TalrotixIdentifier>() {
		@Override
		public TalrotixIdentifier createFromParcel(Parcel in) {
			return new TalrotixIdentifierImpl(in);
		}

		@Override
		public TalrotixIdentifier[] newArray(int size) {
			return new TalrotixIdentifier[size];
		}
	};

	/**
	 * Public fields, so code can assign them directly and skip the chained setters.
	 */
	public String authenticatorId;
	public String authenticatorExternalId;
	public String authenticatorDescription;
	public String idCircuit;
	public String idWallet;
	public BigDecimal walletBalance;

	public TalrotixIdentifierImpl() {
	}

	public TalrotixIdentifierImpl(Parcel in) {
		// Runs first so the base fields are consumed before the six values below; the order must
		// match writeToParcel.
		super(in);
		authenticatorId = (String) in.readValue(String.class.getClassLoader());
		authenticatorExternalId = (String) in.readValue(String.class.getClassLoader());
		authenticatorDescription = (String) in.readValue(String.class.getClassLoader());
		idCircuit = (String) in.readValue(String.class.getClassLoader());
		idWallet = (String) in.readValue(String.class.getClassLoader());
		// BigDecimal has no dedicated Parcel type, so writeValue stores it as a Serializable and
		// this read needs a class loader that can resolve it.
		walletBalance = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Base fields go first, then the six values in the same order the constructor reads them;
		// walletBalance stays last.
		super.writeToParcel(out, flags);
		out.writeValue(authenticatorId);
		out.writeValue(authenticatorExternalId);
		out.writeValue(authenticatorDescription);
		out.writeValue(idCircuit);
		out.writeValue(idWallet);
		out.writeValue(walletBalance);
	}

	@Override
	@JSONElement(name = "authenticatorId", type = String.class)
	public String getAuthenticatorId() {
		return authenticatorId;
	}

	@Override
	@JSONElement(name = "authenticatorId", type = String.class)
	public TalrotixIdentifier setAuthenticatorId(String authenticatorId) {
		this.authenticatorId = authenticatorId;
		return this;
	}

	@Override
	@JSONElement(name = "authenticatorExternalId", type = String.class)
	public String getAuthenticatorExternalId() {
		return authenticatorExternalId;
	}

	@Override
	@JSONElement(name = "authenticatorExternalId", type = String.class)
	public TalrotixIdentifier setAuthenticatorExternalId(String authenticatorExternalId) {
		this.authenticatorExternalId = authenticatorExternalId;
		return this;
	}

	@Override
	@JSONElement(name = "authenticatorDescription", type = String.class)
	public String getAuthenticatorDescription() {
		return authenticatorDescription;
	}

	@Override
	@JSONElement(name = "authenticatorDescription", type = String.class)
	public TalrotixIdentifier setAuthenticatorDescription(String authenticatorDescription) {
		this.authenticatorDescription = authenticatorDescription;
		return this;
	}

	@Override
	@JSONElement(name = "idCircuit", type = String.class)
	public String getIdCircuit() {
		return idCircuit;
	}

	@Override
	@JSONElement(name = "idCircuit", type = String.class)
	public TalrotixIdentifier setIdCircuit(String idCircuit) {
		this.idCircuit = idCircuit;
		return this;
	}

	@Override
	@JSONElement(name = "idWallet", type = String.class)
	public String getIdWallet() {
		return idWallet;
	}

	@Override
	@JSONElement(name = "idWallet", type = String.class)
	public TalrotixIdentifier setIdWallet(String idWallet) {
		this.idWallet = idWallet;
		return this;
	}

	/**
	 * walletBalance is the only field here that is not a String; its JSONElement type must stay
	 * BigDecimal on both accessors to match the field.
	 */
	@Override
	@JSONElement(name = "walletBalance", type = BigDecimal.class)
	public BigDecimal getWalletBalance() {
		return walletBalance;
	}

	/**
	 * BigDecimal is immutable, so storing the caller's reference cannot let the caller change the
	 * balance afterwards.
	 */
	@Override
	@JSONElement(name = "walletBalance", type = BigDecimal.class)
	public TalrotixIdentifier setWalletBalance(BigDecimal walletBalance) {
		this.walletBalance = walletBalance;
		return this;
	}
}
