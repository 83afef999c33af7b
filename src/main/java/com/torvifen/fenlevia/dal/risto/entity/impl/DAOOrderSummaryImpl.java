/*
 * Summarizes an order: opening and closing times, covers, table, opening user, cover charge and
 * its bill item, amount, device, code and reservation. It is a synchronized entity that moves
 * through a Parcel. writeToParcel appends twelve values after the parent's state. CREATOR rebuilds
 * the parent through the Parcel constructor and reads the twelve values back in the same order.
 * Unlike its sibling entities it has no setters and no JSON annotations, so state enters only
 * through the public fields or the Parcel.
 */
package com.torvifen.fenlevia.dal.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.risto.entity.DAOOrderSummary;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

public class DAOOrderSummaryImpl extends DAOSynchronizedEntityImpl implements DAOOrderSummary {

	public String id;
	
	public Date openingTime;
	
	public Date closingTime;
	
	public Integer covers;
	
	public String idTable;
	
	public String idOpenerUser;
	
	public String idCoverCharge;
	
	public String idCoverChargeBillItem;
	
	public BigDecimal amount;
	
	public Long idDevice;
	
	public String code;
	
	public String idReservation;
	
	/**
	 * Implicitly calls the parent's no-argument constructor and leaves every field here null.
	 */
	public DAOOrderSummaryImpl() {}
	
	public DAOOrderSummaryImpl(Parcel in) {
		super(in);
	}
	
	/**
	 * The Long id is passed only to the parent; the String id field is not set here.
	 */
	public DAOOrderSummaryImpl(Long id, Date lastSyncDate, Boolean deleted) {
		super(id, lastSyncDate, deleted);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Parent state goes first because the creator hands the Parcel to the parent constructor
		// before reading these fields.
		super.writeToParcel(out, flags);
		out.writeValue(id);
		out.writeValue(openingTime);
		out.writeValue(closingTime);
		// Boxed types keep their null. A missing covers count is written as a null marker and
		// comes back as null, not 0.
		out.writeValue(covers);
		out.writeValue(idTable);
		out.writeValue(idOpenerUser);
		out.writeValue(idCoverCharge);
		out.writeValue(idCoverChargeBillItem);
		// amount, a BigDecimal, travels as a Serializable value, as do the two dates.
		out.writeValue(amount);
		out.writeValue(idDevice);
		out.writeValue(code);
		out.writeValue(idReservation);
	}
	
	public static final Parcelable.Creator<DAOOrderSummary> CREATOR = new Parcelable.Creator<DAOOrderSummary>() {
		public DAOOrderSummaryImpl createFromParcel(Parcel in) {
			DAOOrderSummaryImpl daoOrderSummary = new DAOOrderSummaryImpl(in);
			daoOrderSummary.id = (String) in.readValue(String.class.getClassLoader());
			daoOrderSummary.openingTime = (Date) in.readValue(Date.class.getClassLoader());
			daoOrderSummary.closingTime = (Date) in.readValue(Date.class.getClassLoader());
			// Each cast relies on the write order. If idDevice and code were swapped on one side
			// only, the Long cast would receive a String and throw.
			daoOrderSummary.covers = (Integer) in.readValue(Integer.class.getClassLoader());
			daoOrderSummary.idTable = (String) in.readValue(String.class.getClassLoader());
			daoOrderSummary.idOpenerUser = (String) in.readValue(String.class.getClassLoader());
			daoOrderSummary.idCoverCharge = (String) in.readValue(String.class.getClassLoader());
			daoOrderSummary.idCoverChargeBillItem = (String) in.readValue(String.class.getClassLoader());
			daoOrderSummary.amount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
			daoOrderSummary.idDevice = (Long) in.readValue(Long.class.getClassLoader());
			daoOrderSummary.code = (String) in.readValue(String.class.getClassLoader());
			daoOrderSummary.idReservation = (String) in.readValue(String.class.getClassLoader());
			return daoOrderSummary;
		}

		public DAOOrderSummary[] newArray(int size) {
			return new DAOOrderSummary[size];
		}
	};

	@Override
	public int describeContents() {
		// None of the written values is a file descriptor.
		return 0;
	}
	
	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public Date getOpeningTime() {
		return openingTime;
	}

	@Override
	public Date getClosingTime() {
		return closingTime;
	}
	
	@Override
	public Integer getCovers() {
		return covers;
	}
	
	@Override
	public String getIdTable() {
		return idTable;
	}
	
	@Override
	public String getIdOpenerUser() {
		return idOpenerUser;
	}

	@Override
	public String getIdCoverCharge() {
		return idCoverCharge;
	}
	
	@Override
	public String getIdCoverChargeBillItem() {
		return idCoverChargeBillItem;
	}
	
	@Override
	public BigDecimal getAmount() {
		return amount;
	}
	
	@Override
	public Long getIdDevice() {
		return idDevice;
	}
	
	@Override
	public String getCode() {
		return code;
	}

	@Override
	public String getIdReservation() {
		return idReservation;
	}

}
