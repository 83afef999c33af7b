/*
 * Only id and idBill can be set through this interface; every other criterion is read-only here.
 * Ids, bill ids and numbering ids are arrays, and the rest are single values.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.enumeration.DeliveryMode;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.ExternalChannel;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.ExternalWorkflowStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.OrderInternalWorkflowStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.OrderStatus;

import java.util.Date;

/**
 * Filter on document orders; a null field does not filter.
 */
public interface DocumentOrderFilter extends Parcelable {
	/**
	 * Array criteria let one filter match several orders, for example two ids at once.
	 */
	String[] getId();
	DocumentOrderFilter setId(String[] ids);
	String[] getIdBill();
	DocumentOrderFilter setIdBill(String[] idBill);
	ExternalChannel getExternalChannel();
	OrderInternalWorkflowStatus getInternalWorkflowStatus();
	ExternalWorkflowStatus getExternalWorkflowStatus();
	OrderStatus getStatus();
	Long getNumber();
	String[] getIdDocumentNumbering();
	Date getDueDate();
	Date getDueDatetime();
	/**
	 * A dateFrom/dateTo range, separate from the exact dueDate and dueDatetime criteria above.
	 */
	Date getDateFrom();
	Date getDateTo();
	Boolean getPrepay();
	DeliveryMode getDeliveryMode();
	Boolean getMovedToTable();
}
