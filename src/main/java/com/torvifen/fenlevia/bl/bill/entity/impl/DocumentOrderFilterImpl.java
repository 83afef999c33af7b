/*
 * Holds the criteria for selecting document orders and moves them through an Android Parcel.
 * Id-type criteria are String arrays written with writeStringArray; the rest are single values
 * written with writeValue. The Parcel constructor must therefore mirror both the field order and
 * which of the two calls each field uses. Only ids and idBill have setters: the other criteria are
 * assigned through the public fields and read through getters, and no accessor carries a JSON
 * annotation.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.DocumentOrderFilter;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.DeliveryMode;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.ExternalChannel;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.ExternalWorkflowStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.OrderInternalWorkflowStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.OrderStatus;

import java.util.Date;

/**
 * Filter on document orders; a null field does not filter.
 */
public class DocumentOrderFilterImpl implements DocumentOrderFilter {
	/**
	 * Creates filters through the Parcel constructor; newArray returns arrays typed to the
	 * interface.
	 */
	public static final Parcelable.Creator<DocumentOrderFilter> CREATOR = new Parcelable.Creator<DocumentOrderFilter>() {
		@Override
		public DocumentOrderFilter createFromParcel(Parcel in) {
			return new DocumentOrderFilterImpl(in);
		}

		@Override
		public DocumentOrderFilter[] newArray(int size) {
			return new DocumentOrderFilter[size];
		}
	};

	/**
	 * Arrays allow several values per criterion. An empty array and null both come back through
	 * the Parcel unchanged.
	 */
	public String[] ids;
	public String[] idBill;
	public ExternalChannel externalChannel;
	public OrderInternalWorkflowStatus internalWorkflowStatus;
	public ExternalWorkflowStatus externalWorkflowStatus;
	public OrderStatus status;
	/**
	 * A single number, unlike idDocumentNumbering, which is an array.
	 */
	public Long number;
	public String[] idDocumentNumbering;
	/**
	 * dateFrom and dateTo are two separate bounds, while dueDate and dueDatetime are single
	 * values. Nothing here checks that dateFrom comes before dateTo.
	 */
	public Date dueDate;
	public Date dueDatetime;
	public Date dateFrom;
	public Date dateTo;
	public Boolean prepay;
	public DeliveryMode deliveryMode;
	public Boolean movedToTable;

	public DocumentOrderFilterImpl() {
	}

	/**
	 * Reads in writeToParcel's order. Reading a writeStringArray field with readValue, or the
	 * reverse, would misread it and shift every later field.
	 */
	public DocumentOrderFilterImpl(Parcel in) {
		ids = in.createStringArray();
		idBill = in.createStringArray();
		externalChannel = (ExternalChannel) in.readValue(ExternalChannel.class.getClassLoader());
		internalWorkflowStatus = (OrderInternalWorkflowStatus) in.readValue(OrderInternalWorkflowStatus.class.getClassLoader());
		externalWorkflowStatus = (ExternalWorkflowStatus) in.readValue(ExternalWorkflowStatus.class.getClassLoader());
		status = (OrderStatus) in.readValue(OrderStatus.class.getClassLoader());
		number = (Long) in.readValue(Long.class.getClassLoader());
		idDocumentNumbering = in.createStringArray();
		dueDate = (Date) in.readValue(Date.class.getClassLoader());
		dueDatetime = (Date) in.readValue(Date.class.getClassLoader());
		dateFrom = (Date) in.readValue(Date.class.getClassLoader());
		dateTo = (Date) in.readValue(Date.class.getClassLoader());
		prepay = (Boolean) in.readValue(Boolean.class.getClassLoader());
		deliveryMode = (DeliveryMode) in.readValue(DeliveryMode.class.getClassLoader());
		movedToTable = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Dates and enums go through writeValue as Serializable objects and come back as new instances
	 * equal to the ones written.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeStringArray(ids);
		out.writeStringArray(idBill);
		out.writeValue(externalChannel);
		out.writeValue(internalWorkflowStatus);
		out.writeValue(externalWorkflowStatus);
		out.writeValue(status);
		out.writeValue(number);
		out.writeStringArray(idDocumentNumbering);
		out.writeValue(dueDate);
		out.writeValue(dueDatetime);
		out.writeValue(dateFrom);
		out.writeValue(dateTo);
		out.writeValue(prepay);
		out.writeValue(deliveryMode);
		out.writeValue(movedToTable);
	}

	/**
	 * Exposes the ids field under the singular name getId. It returns the array itself, not a
	 * copy, so changing its elements changes the filter.
	 */
	@Override
	public String[] getId() {
		return ids;
	}

	@Override
	public DocumentOrderFilter setId(String[] ids) {
		this.ids = ids;
		return this;
	}

	@Override
	public String[] getIdBill() {
		return idBill;
	}

	/**
	 * Stores the array reference as given and returns this for chaining.
	 */
	@Override
	public DocumentOrderFilter setIdBill(String[] idBill) {
		this.idBill = idBill;
		return this;
	}

	@Override
	public ExternalChannel getExternalChannel() {
		return externalChannel;
	}

	@Override
	public OrderInternalWorkflowStatus getInternalWorkflowStatus() {
		return internalWorkflowStatus;
	}

	@Override
	public ExternalWorkflowStatus getExternalWorkflowStatus() {
		return externalWorkflowStatus;
	}

	@Override
	public OrderStatus getStatus() {
		return status;
	}

	@Override
	public Long getNumber() {
		return number;
	}

	@Override
	public String[] getIdDocumentNumbering() {
		return idDocumentNumbering;
	}

	@Override
	public Date getDueDate() {
		return dueDate;
	}

	@Override
	public Date getDueDatetime() {
		return dueDatetime;
	}

	@Override
	public Date getDateFrom() {
		return dateFrom;
	}

	@Override
	public Date getDateTo() {
		return dateTo;
	}

	@Override
	public Boolean getPrepay() {
		return prepay;
	}

	@Override
	public DeliveryMode getDeliveryMode() {
		return deliveryMode;
	}

	@Override
	public Boolean getMovedToTable() {
		return movedToTable;
	}
}
