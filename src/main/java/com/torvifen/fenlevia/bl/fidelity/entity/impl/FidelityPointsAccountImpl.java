/*
 * Holds one points account record: its own id, the ids of a points program and a customer,
 * optionally those two objects embedded, a live flag, two dates and a BigDecimal amount. JSON
 * reaches the data through getter and setter pairs, each pair carrying the same key and declared
 * type. Android IPC goes through writeToParcel and CREATOR instead. A parcel stores values by
 * position, not by name, so those two methods must list the fields in the same order.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCustomer;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsAccount;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgram;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class FidelityPointsAccountImpl implements FidelityPointsAccount {

	/**
	 * Fields are public so CREATOR can assign them directly. All are reference types and the
	 * no-arg constructor sets none, so any of them may be null.
	 */
	public Long id;

	public Long idFidelityPointsProgram;

	public Long idFidelityCustomer;

	public Boolean live;

	public Date lastUpdate;

	public Date creationDate;

	public BigDecimal amount;

	public FidelityPointsProgram fidelityPointsProgram;

	public FidelityCustomer fidelityCustomer;

	public FidelityPointsAccountImpl() {

	}

	@Override
	@JSONElement(name = "amount", type = BigDecimal.class)
	public BigDecimal getAmount() {
		return amount;
	}

	/**
	 * Both this getter and setCreationDate mark the date as DateType.TIMESTAMP, so JSON reading
	 * and writing use one date form; lastUpdate is marked the same way.
	 */
	@JSONElement(dateType = DateType.TIMESTAMP, name="creationDate", type=Date.class)
	public Date getCreationDate() {
		return creationDate;
	}

	/**
	 * The JSON type names the concrete FidelityCustomerImpl while the method returns the
	 * interface, because an interface has no constructor to build an object from.
	 */
	@JSONElement(name = "fidelityCustomer", type = FidelityCustomerImpl.class)
	public FidelityCustomer getFidelityCustomer() {
		return fidelityCustomer;
	}

	@JSONElement(name = "fidelityPointsProgram", type = FidelityPointsProgramImpl.class)
	public FidelityPointsProgram getFidelityPointsProgram() {
		return fidelityPointsProgram;
	}

	@JSONElement(name = "id", type = Long.class)
	public Long getId() {
		return id;
	}

	@JSONElement(name = "idFidelityCustomer", type = Long.class)
	public Long getIdFidelityCustomer() {
		return idFidelityCustomer;
	}

	@Override
	@JSONElement(name = "idFidelityPointsProgram", type = Long.class)
	public Long getIdFidelityPointsProgram() {
		return idFidelityPointsProgram;
	}

	@JSONElement(dateType = DateType.TIMESTAMP, name="lastUpdate", type=Date.class)
	public Date getLastUpdate() {
		return lastUpdate;
	}

	@JSONElement(name = "live", type = Boolean.class)
	public Boolean getLive() {
		return live;
	}

	/**
	 * Each setter returns this typed as FidelityPointsAccount, so a chained call can reach only
	 * the methods that type declares.
	 */
	@JSONElement(name = "amount", type = BigDecimal.class)
	public FidelityPointsAccount setAmount(BigDecimal amount) {
		this.amount = amount;
		return this;
	}

	@JSONElement(dateType = DateType.TIMESTAMP, name="creationDate", type=Date.class)
	public FidelityPointsAccount setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
		return this;
	}

	@JSONElement(name = "fidelityCustomer", type = FidelityCustomerImpl.class)
	public FidelityPointsAccount setFidelityCustomer(FidelityCustomer fidelityCustomer) {
		this.fidelityCustomer = fidelityCustomer;
		return this;
	}

	@JSONElement(name = "fidelityPointsProgram", type = FidelityPointsProgramImpl.class)
	public FidelityPointsAccount setFidelityPointsProgram(FidelityPointsProgram fidelityPointsProgram) {
		this.fidelityPointsProgram = fidelityPointsProgram;
		return this;
	}

	@JSONElement(name = "id", type = Long.class)
	public FidelityPointsAccount setId(Long id) {
		this.id = id;
		return this;
	}

	@JSONElement(name = "idFidelityCustomer", type = Long.class)
	public FidelityPointsAccount setIdFidelityCustomer(Long idFidelityCustomer) {
		this.idFidelityCustomer = idFidelityCustomer;
		return this;
	}

	@JSONElement(name = "idFidelityPointsProgram", type = Long.class)
	public FidelityPointsAccount setIdFidelityPointsProgram(Long idFidelityPointsProgram) {
		this.idFidelityPointsProgram = idFidelityPointsProgram;
		return this;
	}

	@JSONElement(dateType = DateType.TIMESTAMP, name="lastUpdate", type=Date.class)
	public FidelityPointsAccount setLastUpdate(Date lastUpdate) {
		this.lastUpdate = lastUpdate;
		return this;
	}

	@JSONElement(name = "live", type = Boolean.class)
	public FidelityPointsAccount setLive(Boolean live) {
		this.live = live;
		return this;
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(id);
		dest.writeValue(idFidelityPointsProgram);
		dest.writeValue(idFidelityCustomer);
		dest.writeValue(live);
		dest.writeValue(lastUpdate);
		dest.writeValue(creationDate);
		dest.writeValue(amount);
		// The embedded program and customer also go through writeValue, so their runtime classes
		// must be types a Parcel can write, such as Parcelable.
		dest.writeValue(fidelityPointsProgram);
		dest.writeValue(fidelityCustomer);
	}

	public static final Parcelable.Creator<FidelityPointsAccount> CREATOR = new Parcelable.Creator<FidelityPointsAccount>() {
		@Override
		public FidelityPointsAccount createFromParcel(Parcel in) {
			// Fills the fields directly rather than through setters. Each read is cast to the type
			// expected at that position, so a parcel whose values come in another order fails with
			// a ClassCastException.
			FidelityPointsAccountImpl obj = new FidelityPointsAccountImpl();
			obj.id = (Long)in.readValue(Long.class.getClassLoader());
			obj.idFidelityPointsProgram = (Long)in.readValue(Long.class.getClassLoader());
			obj.idFidelityCustomer = (Long)in.readValue(Long.class.getClassLoader());
			obj.live = (Boolean)in.readValue(Boolean.class.getClassLoader());
			obj.lastUpdate = (Date)in.readValue(Date.class.getClassLoader());
			obj.creationDate = (Date)in.readValue(Date.class.getClassLoader());
			obj.amount = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
			obj.fidelityPointsProgram = (FidelityPointsProgram)in.readValue(FidelityPointsProgram.class.getClassLoader());
			obj.fidelityCustomer = (FidelityCustomer)in.readValue(FidelityCustomer.class.getClassLoader());
			return obj;
		}

		@Override
		public FidelityPointsAccount[] newArray(int size) {
			return new FidelityPointsAccount[size];
		}

	};

}
