/*
 * Contract for an order tied to a bill through idBill. It carries three separate states (internal
 * workflow, external workflow and overall status), a number with its numbering, a due date and
 * datetime, a delivery mode and destination, prepayment data and an optional table. Links come
 * both as an id and as the object it names (numbering, table), held in separate fields. Every
 * setter returns the order, so calls chain.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.enumeration.DeliveryMode;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.ExternalChannel;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.ExternalWorkflowStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.OrderInternalWorkflowStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.OrderStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.PrepaymentStatus;
import com.torvifen.fenlevia.bl.documents.entity.DocumentNumbering;
import com.torvifen.fenlevia.bl.risto.entity.Table;

import java.util.Date;

/**
 * An order placed on an external channel (delivery, pickup, table) that a bill stands for: its
 * workflow state, due time, destination and prepayment.
 */
public interface DocumentOrder extends Parcelable {
	String getId();
	DocumentOrder setId(String id);
	String getIdBill();
	DocumentOrder setIdBill(String idBill);
	ExternalChannel getExternalChannel();
	DocumentOrder setExternalChannel(ExternalChannel externalChannel);
	/**
	 * Internal workflow, external workflow and overall status are three independent fields, each
	 * with its own setter.
	 */
	OrderInternalWorkflowStatus getInternalWorkflowStatus();
	DocumentOrder setInternalWorkflowStatus(OrderInternalWorkflowStatus internalWorkflowStatus);
	ExternalWorkflowStatus getExternalWorkflowStatus();
	DocumentOrder setExternalWorkflowStatus(ExternalWorkflowStatus externalWorkflowStatus);
	OrderStatus getStatus();
	DocumentOrder setStatus(OrderStatus status);
	Long getNumber();
	DocumentOrder setNumber(Long number);
	/**
	 * The numbering is reachable as an id and as a DocumentNumbering object; this interface does
	 * not tie the two together, so a caller replacing one should set the other too.
	 */
	String getIdDocumentNumbering();
	DocumentOrder setIdDocumentNumbering(String idDocumentNumbering);
	DocumentNumbering getDocumentNumbering();
	DocumentOrder setDocumentNumbering(DocumentNumbering documentNumbering);
	/**
	 * The due date and the due datetime are separate Date fields.
	 */
	Date getDueDate();
	DocumentOrder setDueDate(Date dueDate);
	Date getDueDatetime();
	DocumentOrder setDueDatetime(Date dueDatetime);
	DeliveryMode getDeliveryMode();
	DocumentOrder setDeliveryMode(DeliveryMode deliveryMode);
	String getDestinationStreet();
	DocumentOrder setDestinationStreet(String destinationStreet);
	String getDestinationCountry();
	DocumentOrder setDestinationCountry(String destinationCountry);
	String getDestinationCity();
	DocumentOrder setDestinationCity(String destinationCity);
	String getDestinationZipcode();
	DocumentOrder setDestinationZipcode(String destinationZipcode);
	String getDestinationDistrict();
	DocumentOrder setDestinationDistrict(String destinationDistrict);
	String getTransportNote();
	DocumentOrder setTransportNote(String transportNote);
	/**
	 * Prepayment is described by this flag, a type string, a PrepaymentStatus and a transaction
	 * id.
	 */
	Boolean getPrepay();
	DocumentOrder setPrepay(Boolean prepay);
	String getPrepaymentType();
	DocumentOrder setPrepaymentType(String prepaymentType);
	PrepaymentStatus getPrepaymentStatus();
	DocumentOrder setPrepaymentStatus(PrepaymentStatus prepaymentStatus);
	String getPrepaymentTransactionId();
	DocumentOrder setPrepaymentTransactionId(String prepaymentTransactionId);
	String getRejectionReason();
	DocumentOrder setRejectionReason(String rejectionReason);
	String getOtherDeliveryDestination();
	DocumentOrder setOtherDeliveryDestination(String otherDeliveryDestination);
	/**
	 * Same id-and-object pairing as the numbering: idTable and the Table object are set
	 * separately.
	 */
	String getIdTable();
	DocumentOrder setIdTable(String idTable);
	Table getRistoTable();
	DocumentOrder setRistoTable(Table ristoTable);
	/**
	 * Boxed flags such as read and movedToTable may be null as well as true or false.
	 */
	Boolean getRead();
	DocumentOrder setRead(Boolean read);
	String getDeliveryChannel();
	DocumentOrder setDeliveryChannel(String deliveryChannel);
	String getCode();
	DocumentOrder setCode(String code);
	String getPhoneNumber();
	DocumentOrder setPhoneNumber(String phoneNumber);
	Boolean getMovedToTable();
	DocumentOrder setMovedToTable(Boolean movedToTable);
}
