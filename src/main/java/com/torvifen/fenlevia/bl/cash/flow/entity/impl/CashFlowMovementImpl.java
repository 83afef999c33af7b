/*
 * Implements a cash movement as a plain bean that moves two ways: across processes as a Parcel,
 * and to and from JSON through JSONElement annotations on its accessors. The base class carries
 * the sync fields and writes them first, and this class appends its own fields after them. The
 * getter and setter of each property carry the same annotation, and every setter returns this so
 * calls chain.
 */
package com.torvifen.fenlevia.bl.cash.flow.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;
import com.torvifen.fenlevia.bl.cash.flow.entity.CashFlowMovement;
import com.torvifen.fenlevia.bl.cash.flow.entity.WorkShift;
import com.torvifen.fenlevia.bl.cash.flow.entity.enumeration.CashFlowMovementReason;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;
import java.math.BigDecimal;
import java.util.Date;
import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * @see CashFlowMovement
 */
public class CashFlowMovementImpl extends SynchronizedEntityImpl implements CashFlowMovement {
	/**
	 * The creator is typed on the interface, so unparcelling yields a CashFlowMovement and
	 * newArray builds a CashFlowMovement[] rather than a CashFlowMovementImpl[].
	 */
	public static final Parcelable.Creator<CashFlowMovement> CREATOR = new Parcelable.Creator<CashFlowMovement>() {
		@Override
		public CashFlowMovement createFromParcel(Parcel in) {
			return new CashFlowMovementImpl(in);
		}

		@Override
		public CashFlowMovement[] newArray(int size) {
			return new CashFlowMovement[size];
		}
	};

	/**
	 * The fields are public and the setters assign without checks, so any property may be null,
	 * including amount and reason.
	 */
	public String idWorkShift;
	/**
	 * The shift object and idWorkShift are set separately, and nothing here keeps them in step.
	 */
	public WorkShift workShift;
	public String idUser;
	public Date date;
	public Date datetime;
	public BigDecimal amount;
	public CashFlowMovementReason reason;
	public String note;
	public Long idDevice;

	public CashFlowMovementImpl() {
	}

	public CashFlowMovementImpl(Parcel in) {
		// The base state must be read first because writeToParcel writes it first. Each read after
		// it mirrors one writeValue in the same order, so a new field must go at the same position
		// in both methods.
		super(in);
		idWorkShift = (String) in.readValue(String.class.getClassLoader());
		// The nested shift is written whole, not just by id, and comes back through readValue; a
		// null shift is read back as null.
		workShift = (WorkShift) in.readValue(WorkShift.class.getClassLoader());
		idUser = (String) in.readValue(String.class.getClassLoader());
		date = (Date) in.readValue(Date.class.getClassLoader());
		datetime = (Date) in.readValue(Date.class.getClassLoader());
		amount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		reason = (CashFlowMovementReason) in.readValue(CashFlowMovementReason.class.getClassLoader());
		note = (String) in.readValue(String.class.getClassLoader());
		idDevice = (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeValue(idWorkShift);
		out.writeValue(workShift);
		out.writeValue(idUser);
		out.writeValue(date);
		out.writeValue(datetime);
		out.writeValue(amount);
		out.writeValue(reason);
		out.writeValue(note);
		out.writeValue(idDevice);
	}

	/**
	 * The sync setters only delegate to the base class. They are overridden to return
	 * CashFlowMovement and to attach a JSON key to each.
	 */
	@Override
	@JSONElement(name = "id", type = String.class)
	public CashFlowMovement setId(String id) {
		super.setId(id);
		return this;
	}

	@Override
	@JSONElement(name = "idSalesPoint", type = Long.class)
	public CashFlowMovement setIdSalesPoint(Long idSalesPoint) {
		super.setIdSalesPoint(idSalesPoint);
		return this;
	}

	@Override
	@JSONElement(name = "clock", type = Long.class)
	public CashFlowMovement setClock(Long clock) {
		super.setClock(clock);
		return this;
	}

	@Override
	@JSONElement(name = "lastUpdate", type = Date.class)
	public CashFlowMovement setLastUpdate(Date lastUpdate) {
		super.setLastUpdate(lastUpdate);
		return this;
	}

	@Override
	@JSONElement(name = "live", type = Boolean.class)
	public CashFlowMovement setLive(Boolean live) {
		super.setLive(live);
		return this;
	}

	@Override
	@JSONElement(name = "idWorkShift", type = String.class)
	public String getIdWorkShift() {
		return idWorkShift;
	}

	@Override
	@JSONElement(name = "idWorkShift", type = String.class)
	public CashFlowMovement setIdWorkShift(String idWorkShift) {
		this.idWorkShift = idWorkShift;
		return this;
	}

	/**
	 * The mapping names WorkShiftImpl as the concrete type because the field is declared as the
	 * WorkShift interface.
	 */
	@Override
	@JSONElement(name = "workShift", type = WorkShiftImpl.class)
	public WorkShift getWorkShift() {
		return workShift;
	}

	@Override
	@JSONElement(name = "workShift", type = WorkShiftImpl.class)
	public CashFlowMovement setWorkShift(WorkShift workShift) {
		this.workShift = workShift;
		return this;
	}

	@Override
	@JSONElement(name = "idUser", type = String.class)
	public String getIdUser() {
		return idUser;
	}

	@Override
	@JSONElement(name = "idUser", type = String.class)
	public CashFlowMovement setIdUser(String idUser) {
		this.idUser = idUser;
		return this;
	}

	/**
	 * date and datetime are separate fields whose mappings differ only by dateType: TIMESTAMP here
	 * and DATETIME below. Nothing here derives one from the other.
	 */
	@Override
	@JSONElement(name = "date", type = Date.class, dateType = DateType.TIMESTAMP)
	public Date getDate() {
		return date;
	}

	@Override
	@JSONElement(name = "date", type = Date.class, dateType = DateType.TIMESTAMP)
	public CashFlowMovement setDate(Date date) {
		this.date = date;
		return this;
	}

	@Override
	@JSONElement(name = "datetime", type = Date.class, dateType = DateType.DATETIME)
	public Date getDatetime() {
		return datetime;
	}

	@Override
	@JSONElement(name = "datetime", type = Date.class, dateType = DateType.DATETIME)
	public CashFlowMovement setDatetime(Date datetime) {
		this.datetime = datetime;
		return this;
	}

	/**
	 * The getter and setter share precision = 5; change both together so that reading and writing
	 * JSON stay symmetric.
	 */
	@Override
	@JSONElement(name = "amount", type = BigDecimal.class, precision = 5)
	public BigDecimal getAmount() {
		return amount;
	}

	@Override
	@JSONElement(name = "amount", type = BigDecimal.class, precision = 5)
	public CashFlowMovement setAmount(BigDecimal amount) {
		this.amount = amount;
		return this;
	}

	@Override
	@JSONElement(name = "reason", type = CashFlowMovementReason.class)
	public CashFlowMovementReason getReason() {
		return reason;
	}

	@Override
	@JSONElement(name = "reason", type = CashFlowMovementReason.class)
	public CashFlowMovement setReason(CashFlowMovementReason reason) {
		this.reason = reason;
		return this;
	}

	@Override
	@JSONElement(name = "note", type = String.class)
	public String getNote() {
		return note;
	}

	@Override
	@JSONElement(name = "note", type = String.class)
	public CashFlowMovement setNote(String note) {
		this.note = note;
		return this;
	}

	@Override
	@JSONElement(name = "idDevice", type = Long.class)
	public Long getIdDevice() {
		return idDevice;
	}

	@Override
	@JSONElement(name = "idDevice", type = Long.class)
	public CashFlowMovement setIdDevice(Long idDevice) {
		this.idDevice = idDevice;
		return this;
	}
}
