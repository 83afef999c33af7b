/*
 * Implements a cash shift as a plain bean that moves two ways: across processes as a Parcel, and
 * to and from JSON through JSONElement annotations on its accessors. The base class holds the sync
 * fields and writes them before this class's own fields. The getter and setter of each property
 * share one annotation, and each setter returns this so calls chain. No field is derived from
 * another; every value, computed cash amounts included, is set by callers.
 */
package com.torvifen.fenlevia.bl.cash.flow.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;
import com.torvifen.fenlevia.bl.cash.flow.entity.WorkShift;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;
import java.math.BigDecimal;
import java.util.Date;
import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * @see WorkShift
 */
public class WorkShiftImpl extends SynchronizedEntityImpl implements WorkShift {
	/**
	 * The creator is typed on the interface, so unparcelling yields a WorkShift and newArray
	 * builds a WorkShift[] rather than a WorkShiftImpl[].
	 */
	public static final Parcelable.Creator<WorkShift> CREATOR = new Parcelable.Creator<WorkShift>() {
		@Override
		public WorkShift createFromParcel(Parcel in) {
			return new WorkShiftImpl(in);
		}

		@Override
		public WorkShift[] newArray(int size) {
			return new WorkShift[size];
		}
	};

	/**
	 * The four time fields come in pairs: each end of the shift has a date mapped as TIMESTAMP and
	 * a datetime mapped as DATETIME, and each is set on its own.
	 */
	public Date startDate;
	public Date startDatetime;
	public Date endDate;
	public Date endDatetime;
	/**
	 * Each end of the shift holds a computed amount and a plain amount. Both are set by callers,
	 * and nothing here compares them.
	 */
	public BigDecimal computedStartCashAmount;
	public BigDecimal startCashAmount;
	public BigDecimal computedEndCashAmount;
	public BigDecimal endCashAmount;
	public String idStartUser;
	public String idEndUser;
	/**
	 * Only the reconciliation id is stored, not the reconciliation itself.
	 */
	public String idReconciliation;
	public String note;
	public Long idDevice;

	/**
	 * The no-argument constructor leaves every field null; callers fill it through the chained
	 * setters.
	 */
	public WorkShiftImpl() {
	}

	public WorkShiftImpl(Parcel in) {
		// The base state is read first because writeToParcel writes it first. Each read after it
		// mirrors one writeValue at the same position, so a new field must be added at the same
		// place in both methods.
		super(in);
		// All four dates share one type, so an order mismatch with writeToParcel would not fail
		// the cast. It would quietly swap start and end values instead.
		startDate = (Date) in.readValue(Date.class.getClassLoader());
		startDatetime = (Date) in.readValue(Date.class.getClassLoader());
		endDate = (Date) in.readValue(Date.class.getClassLoader());
		endDatetime = (Date) in.readValue(Date.class.getClassLoader());
		// The amounts are read as computed start, start, computed end, end, matching
		// writeToParcel. Since all are BigDecimal, swapping two reads would exchange values with
		// no error.
		computedStartCashAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		startCashAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		computedEndCashAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		endCashAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		idStartUser = (String) in.readValue(String.class.getClassLoader());
		idEndUser = (String) in.readValue(String.class.getClassLoader());
		idReconciliation = (String) in.readValue(String.class.getClassLoader());
		note = (String) in.readValue(String.class.getClassLoader());
		idDevice = (Long) in.readValue(Long.class.getClassLoader());
	}

	/**
	 * Zero: the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The sync fields come first, then this class's fields, in the exact order the Parcel
		// constructor reads them.
		super.writeToParcel(out, flags);
		out.writeValue(startDate);
		out.writeValue(startDatetime);
		out.writeValue(endDate);
		out.writeValue(endDatetime);
		out.writeValue(computedStartCashAmount);
		out.writeValue(startCashAmount);
		out.writeValue(computedEndCashAmount);
		out.writeValue(endCashAmount);
		out.writeValue(idStartUser);
		out.writeValue(idEndUser);
		out.writeValue(idReconciliation);
		out.writeValue(note);
		out.writeValue(idDevice);
	}

	/**
	 * The sync setters only delegate to the base class. They are overridden to return WorkShift
	 * and to attach a JSON key to each.
	 */
	@Override
	@JSONElement(name = "id", type = String.class)
	public WorkShift setId(String id) {
		super.setId(id);
		return this;
	}

	@Override
	@JSONElement(name = "idSalesPoint", type = Long.class)
	public WorkShift setIdSalesPoint(Long idSalesPoint) {
		super.setIdSalesPoint(idSalesPoint);
		return this;
	}

	@Override
	@JSONElement(name = "clock", type = Long.class)
	public WorkShift setClock(Long clock) {
		super.setClock(clock);
		return this;
	}

	@Override
	@JSONElement(name = "lastUpdate", type = Date.class)
	public WorkShift setLastUpdate(Date lastUpdate) {
		super.setLastUpdate(lastUpdate);
		return this;
	}

	@Override
	@JSONElement(name = "live", type = Boolean.class)
	public WorkShift setLive(Boolean live) {
		super.setLive(live);
		return this;
	}

	/**
	 * startDate is mapped as TIMESTAMP and startDatetime below as DATETIME. The end pair follows
	 * the same pattern, and getter and setter must keep the same dateType.
	 */
	@Override
	@JSONElement(name = "startDate", type = Date.class, dateType = DateType.TIMESTAMP)
	public Date getStartDate() {
		return startDate;
	}

	@Override
	@JSONElement(name = "startDate", type = Date.class, dateType = DateType.TIMESTAMP)
	public WorkShift setStartDate(Date startDate) {
		this.startDate = startDate;
		return this;
	}

	@Override
	@JSONElement(name = "startDatetime", type = Date.class, dateType = DateType.DATETIME)
	public Date getStartDatetime() {
		return startDatetime;
	}

	@Override
	@JSONElement(name = "startDatetime", type = Date.class, dateType = DateType.DATETIME)
	public WorkShift setStartDatetime(Date startDatetime) {
		this.startDatetime = startDatetime;
		return this;
	}

	@Override
	@JSONElement(name = "endDate", type = Date.class, dateType = DateType.TIMESTAMP)
	public Date getEndDate() {
		return endDate;
	}

	@Override
	@JSONElement(name = "endDate", type = Date.class, dateType = DateType.TIMESTAMP)
	public WorkShift setEndDate(Date endDate) {
		this.endDate = endDate;
		return this;
	}

	@Override
	@JSONElement(name = "endDatetime", type = Date.class, dateType = DateType.DATETIME)
	public Date getEndDatetime() {
		return endDatetime;
	}

	@Override
	@JSONElement(name = "endDatetime", type = Date.class, dateType = DateType.DATETIME)
	public WorkShift setEndDatetime(Date endDatetime) {
		this.endDatetime = endDatetime;
		return this;
	}

	/**
	 * Every cash amount uses precision = 5 on both getter and setter; change both together so
	 * reading and writing JSON stay symmetric.
	 */
	@Override
	@JSONElement(name = "computedStartCashAmount", type = BigDecimal.class, precision = 5)
	public BigDecimal getComputedStartCashAmount() {
		return computedStartCashAmount;
	}

	@Override
	@JSONElement(name = "computedStartCashAmount", type = BigDecimal.class, precision = 5)
	public WorkShift setComputedStartCashAmount(BigDecimal computedStartCashAmount) {
		this.computedStartCashAmount = computedStartCashAmount;
		return this;
	}

	@Override
	@JSONElement(name = "startCashAmount", type = BigDecimal.class, precision = 5)
	public BigDecimal getStartCashAmount() {
		return startCashAmount;
	}

	@Override
	@JSONElement(name = "startCashAmount", type = BigDecimal.class, precision = 5)
	public WorkShift setStartCashAmount(BigDecimal startCashAmount) {
		this.startCashAmount = startCashAmount;
		return this;
	}

	@Override
	@JSONElement(name = "computedEndCashAmount", type = BigDecimal.class, precision = 5)
	public BigDecimal getComputedEndCashAmount() {
		return computedEndCashAmount;
	}

	@Override
	@JSONElement(name = "computedEndCashAmount", type = BigDecimal.class, precision = 5)
	public WorkShift setComputedEndCashAmount(BigDecimal computedEndCashAmount) {
		this.computedEndCashAmount = computedEndCashAmount;
		return this;
	}

	@Override
	@JSONElement(name = "endCashAmount", type = BigDecimal.class, precision = 5)
	public BigDecimal getEndCashAmount() {
		return endCashAmount;
	}

	@Override
	@JSONElement(name = "endCashAmount", type = BigDecimal.class, precision = 5)
	public WorkShift setEndCashAmount(BigDecimal endCashAmount) {
		this.endCashAmount = endCashAmount;
		return this;
	}

	/**
	 * idStartUser and idEndUser are stored independently; nothing here requires them to match or
	 * to be set together.
	 */
	@Override
	@JSONElement(name = "idStartUser", type = String.class)
	public String getIdStartUser() {
		return idStartUser;
	}

	@Override
	@JSONElement(name = "idStartUser", type = String.class)
	public WorkShift setIdStartUser(String idStartUser) {
		this.idStartUser = idStartUser;
		return this;
	}

	@Override
	@JSONElement(name = "idEndUser", type = String.class)
	public String getIdEndUser() {
		return idEndUser;
	}

	@Override
	@JSONElement(name = "idEndUser", type = String.class)
	public WorkShift setIdEndUser(String idEndUser) {
		this.idEndUser = idEndUser;
		return this;
	}

	@Override
	@JSONElement(name = "idReconciliation", type = String.class)
	public String getIdReconciliation() {
		return idReconciliation;
	}

	@Override
	@JSONElement(name = "idReconciliation", type = String.class)
	public WorkShift setIdReconciliation(String idReconciliation) {
		this.idReconciliation = idReconciliation;
		return this;
	}

	@Override
	@JSONElement(name = "note", type = String.class)
	public String getNote() {
		return note;
	}

	@Override
	@JSONElement(name = "note", type = String.class)
	public WorkShift setNote(String note) {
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
	public WorkShift setIdDevice(Long idDevice) {
		this.idDevice = idDevice;
		return this;
	}
}
