/*
 * Read-only view of order data tied to a bill through getIdBill: channel, two workflow statuses,
 * order status, numbering, due time, delivery address, table and prepayment state. It is
 * Parcelable only. Enum-typed values sit beside free-text ones such as getDeliveryChannel and
 * getPrepaymentType.
 */
package com.torvifen.fenlevia.dal.bill.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAODeliveryMode;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOExternalChannel;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOExternalWorkflowStatus;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOOrderInternalWorkflowStatus;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOOrderStatus;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOPrepaymentStatus;

import java.util.Date;

/**
 * DAODocumentOrder as the rest of the program sees it; DAODocumentOrderImpl holds the data.
 */
public interface DAODocumentOrder extends Parcelable {
	String getId();
	String getIdBill();
	DAOExternalChannel getExternalChannel();
	DAOOrderInternalWorkflowStatus getInternalWorkflowStatus();
	DAOExternalWorkflowStatus getExternalWorkflowStatus();
	DAOOrderStatus getStatus();
	Long getNumber();
	String getIdDocumentNumbering();
	/**
	 * getDueDate and getDueDatetime are separate Date values; nothing here ties one to the other.
	 */
	Date getDueDate();
	Date getDueDatetime();
	DAODeliveryMode getDeliveryMode();
	String getDestinationStreet();
	String getDestinationCountry();
	String getDestinationCity();
	String getDestinationZipcode();
	String getDestinationDistrict();
	String getTransportNote();
	Boolean getPrepay();
	String getPrepaymentType();
	/**
	 * DAOPrepaymentStatus declares only PAYED, so this getter yields PAYED or null.
	 */
	DAOPrepaymentStatus getPrepaymentStatus();
	String getPrepaymentTransactionId();
	String getRejectionReason();
	String getOtherDeliveryDestination();
	String getIdTable();
	Boolean getRead();
	String getDeliveryChannel();
	String getCode();
	String getPhoneNumber();
	Boolean getMovedToTable();
}
