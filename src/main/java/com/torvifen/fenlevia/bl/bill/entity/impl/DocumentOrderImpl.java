/*
 * Data holder for an order and the bill it belongs to, moved through an Android Parcel and through
 * JSON mapping declared on its accessors. The Parcel constructor reads thirty-one fields in the
 * order writeToParcel writes them, two of them nested objects. Each getter and setter pair shares
 * one JSON key and type, and every setter returns this. Ids and the objects they name are held
 * side by side: idDocumentNumbering beside documentNumbering, and idTable beside ristoTable.
 * Nothing here keeps each pair in agreement.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.DocumentOrder;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.DeliveryMode;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.ExternalChannel;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.ExternalWorkflowStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.OrderInternalWorkflowStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.OrderStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.PrepaymentStatus;
import com.torvifen.fenlevia.bl.documents.entity.DocumentNumbering;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingImpl;
import com.torvifen.fenlevia.bl.risto.entity.Table;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableImpl;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * An order placed on an external channel (delivery, pickup, table) that a bill stands for: its
 * workflow state, due time, destination and prepayment.
 */
public class DocumentOrderImpl implements DocumentOrder {
	/**
	 * Android calls createFromParcel to rebuild an order. newArray returns DocumentOrder arrays,
	 * so parcelled arrays are typed to the interface.
	 */
	public static final Parcelable.Creator<DocumentOrder> CREATOR = new Parcelable.Creator<DocumentOrder>() {
		@Override
		public DocumentOrder createFromParcel(Parcel in) {
			return new DocumentOrderImpl(in);
		}

		@Override
		public DocumentOrder[] newArray(int size) {
			return new DocumentOrder[size];
		}
	};

	/**
	 * All fields are public and mutable. The setters add no checks, so writing a field directly
	 * has the same effect as calling its setter.
	 */
	public String id;
	public String idBill;
	/**
	 * Three separate state enums. Setting one never changes the others, and any of them may be
	 * null.
	 */
	public ExternalChannel externalChannel;
	public OrderInternalWorkflowStatus internalWorkflowStatus;
	public ExternalWorkflowStatus externalWorkflowStatus;
	public OrderStatus status;
	/**
	 * number, idDocumentNumbering and documentNumbering are only stored; no number is generated or
	 * validated here.
	 */
	public Long number;
	public String idDocumentNumbering;
	/**
	 * A nested object stored beside idDocumentNumbering. Its JSON type is DocumentNumberingImpl,
	 * and the Parcel constructor uses that class's loader, so using another implementation means
	 * changing both places.
	 */
	public DocumentNumbering documentNumbering;
	/**
	 * dueDate and dueDatetime are separate Date fields, both mapped with DateType.TIMESTAMP;
	 * setting one leaves the other unchanged.
	 */
	public Date dueDate;
	public Date dueDatetime;
	/**
	 * Boxed enum; null is allowed and kept through the Parcel.
	 */
	public DeliveryMode deliveryMode;
	/**
	 * Destination fields are free strings. The Parcel order here is street, country, city,
	 * zipcode, district, which differs from DDTImpl's order, so copying one class's order into the
	 * other would misread them.
	 */
	public String destinationStreet;
	public String destinationCountry;
	public String destinationCity;
	public String destinationZipcode;
	public String destinationDistrict;
	public String transportNote;
	/**
	 * prepay and the prepayment fields are independent: prepay false with a PAYED status, or
	 * prepay true with no status, is not rejected here.
	 */
	public Boolean prepay;
	public String prepaymentType;
	public PrepaymentStatus prepaymentStatus;
	/**
	 * The transaction id is kept as an opaque string; no format is checked.
	 */
	public String prepaymentTransactionId;
	/**
	 * rejectionReason and otherDeliveryDestination are free text, kept as given.
	 */
	public String rejectionReason;
	public String otherDeliveryDestination;
	/**
	 * idTable and ristoTable are set separately; setIdTable does not load or clear ristoTable.
	 */
	public String idTable;
	/**
	 * A nested table, typed as TableImpl for JSON and read from the Parcel with TableImpl's class
	 * loader.
	 */
	public Table ristoTable;
	/**
	 * Boxed flag, so null, false and true are three distinct states for callers.
	 */
	public Boolean read;
	/**
	 * A String, unlike externalChannel, which is an enum; the two are stored independently.
	 */
	public String deliveryChannel;
	/**
	 * code is an opaque string; this class gives it no format or uniqueness rule.
	 */
	public String code;
	/**
	 * Kept as a String, so leading zeros and a leading plus sign survive.
	 */
	public String phoneNumber;
	/**
	 * The last field in both Parcel methods. New fields go after it in both, keeping the two
	 * orders equal.
	 */
	public Boolean movedToTable;

	public DocumentOrderImpl() {
	}

	/**
	 * Each read must match the write at the same position. A mismatch in the middle shifts every
	 * later field and can throw ClassCastException at a cast.
	 */
	public DocumentOrderImpl(Parcel in) {
		id = (String) in.readValue(String.class.getClassLoader());
		// Enums are read with their own class loader and cast back; a null enum field reads back
		// as null.
		idBill = (String) in.readValue(String.class.getClassLoader());
		externalChannel = (ExternalChannel) in.readValue(ExternalChannel.class.getClassLoader());
		internalWorkflowStatus = (OrderInternalWorkflowStatus) in.readValue(OrderInternalWorkflowStatus.class.getClassLoader());
		externalWorkflowStatus = (ExternalWorkflowStatus) in.readValue(ExternalWorkflowStatus.class.getClassLoader());
		status = (OrderStatus) in.readValue(OrderStatus.class.getClassLoader());
		// number comes back as a Long; a Long written as null returns null, not 0.
		number = (Long) in.readValue(Long.class.getClassLoader());
		idDocumentNumbering = (String) in.readValue(String.class.getClassLoader());
		// Uses DocumentNumberingImpl's loader because readValue needs a loader that can find the
		// concrete class writeValue wrote.
		documentNumbering = (DocumentNumbering) in.readValue(DocumentNumberingImpl.class.getClassLoader());
		dueDate = (Date) in.readValue(Date.class.getClassLoader());
		dueDatetime = (Date) in.readValue(Date.class.getClassLoader());
		deliveryMode = (DeliveryMode) in.readValue(DeliveryMode.class.getClassLoader());
		destinationStreet = (String) in.readValue(String.class.getClassLoader());
		destinationCountry = (String) in.readValue(String.class.getClassLoader());
		destinationCity = (String) in.readValue(String.class.getClassLoader());
		destinationZipcode = (String) in.readValue(String.class.getClassLoader());
		destinationDistrict = (String) in.readValue(String.class.getClassLoader());
		transportNote = (String) in.readValue(String.class.getClassLoader());
		// prepay reads back as a Boolean or null; it never defaults to false.
		prepay = (Boolean) in.readValue(Boolean.class.getClassLoader());
		prepaymentType = (String) in.readValue(String.class.getClassLoader());
		prepaymentStatus = (PrepaymentStatus) in.readValue(PrepaymentStatus.class.getClassLoader());
		prepaymentTransactionId = (String) in.readValue(String.class.getClassLoader());
		rejectionReason = (String) in.readValue(String.class.getClassLoader());
		otherDeliveryDestination = (String) in.readValue(String.class.getClassLoader());
		idTable = (String) in.readValue(String.class.getClassLoader());
		// Uses TableImpl's loader for the same reason as documentNumbering: so the written table
		// class can be found.
		ristoTable = (Table) in.readValue(TableImpl.class.getClassLoader());
		read = (Boolean) in.readValue(Boolean.class.getClassLoader());
		deliveryChannel = (String) in.readValue(String.class.getClassLoader());
		code = (String) in.readValue(String.class.getClassLoader());
		phoneNumber = (String) in.readValue(String.class.getClassLoader());
		movedToTable = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	/**
	 * Returns 0 for every instance, whatever the nested objects hold.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes with writeValue only. Each value carries a type tag, so a null field costs one tag
	 * and reads back as null.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(id);
		out.writeValue(idBill);
		out.writeValue(externalChannel);
		out.writeValue(internalWorkflowStatus);
		out.writeValue(externalWorkflowStatus);
		out.writeValue(status);
		out.writeValue(number);
		out.writeValue(idDocumentNumbering);
		out.writeValue(documentNumbering);
		out.writeValue(dueDate);
		out.writeValue(dueDatetime);
		out.writeValue(deliveryMode);
		out.writeValue(destinationStreet);
		out.writeValue(destinationCountry);
		out.writeValue(destinationCity);
		out.writeValue(destinationZipcode);
		out.writeValue(destinationDistrict);
		out.writeValue(transportNote);
		out.writeValue(prepay);
		out.writeValue(prepaymentType);
		out.writeValue(prepaymentStatus);
		out.writeValue(prepaymentTransactionId);
		out.writeValue(rejectionReason);
		out.writeValue(otherDeliveryDestination);
		out.writeValue(idTable);
		out.writeValue(ristoTable);
		out.writeValue(read);
		out.writeValue(deliveryChannel);
		out.writeValue(code);
		out.writeValue(phoneNumber);
		out.writeValue(movedToTable);
	}

	/**
	 * Getter and setter carry identical JSON annotations; keep them equal when renaming a key.
	 */
	@Override
	@JSONElement(name = "id", type = String.class)
	public String getId() {
		return id;
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public DocumentOrder setId(String id) {
		this.id = id;
		return this;
	}

	/**
	 * idBill ties the order to its bill; the bill object is not held here.
	 */
	@Override
	@JSONElement(name = "idBill", type = String.class)
	public String getIdBill() {
		return idBill;
	}

	@Override
	@JSONElement(name = "idBill", type = String.class)
	public DocumentOrder setIdBill(String idBill) {
		this.idBill = idBill;
		return this;
	}

	/**
	 * Enum-typed keys name the enum class itself as their JSON type.
	 */
	@Override
	@JSONElement(name = "externalChannel", type = ExternalChannel.class)
	public ExternalChannel getExternalChannel() {
		return externalChannel;
	}

	@Override
	@JSONElement(name = "externalChannel", type = ExternalChannel.class)
	public DocumentOrder setExternalChannel(ExternalChannel externalChannel) {
		this.externalChannel = externalChannel;
		return this;
	}

	@Override
	@JSONElement(name = "internalWorkflowStatus", type = OrderInternalWorkflowStatus.class)
	public OrderInternalWorkflowStatus getInternalWorkflowStatus() {
		return internalWorkflowStatus;
	}

	@Override
	@JSONElement(name = "internalWorkflowStatus", type = OrderInternalWorkflowStatus.class)
	public DocumentOrder setInternalWorkflowStatus(OrderInternalWorkflowStatus internalWorkflowStatus) {
		this.internalWorkflowStatus = internalWorkflowStatus;
		return this;
	}

	/**
	 * The external and internal workflow states have separate keys and setters; nothing here moves
	 * one when the other changes.
	 */
	@Override
	@JSONElement(name = "externalWorkflowStatus", type = ExternalWorkflowStatus.class)
	public ExternalWorkflowStatus getExternalWorkflowStatus() {
		return externalWorkflowStatus;
	}

	@Override
	@JSONElement(name = "externalWorkflowStatus", type = ExternalWorkflowStatus.class)
	public DocumentOrder setExternalWorkflowStatus(ExternalWorkflowStatus externalWorkflowStatus) {
		this.externalWorkflowStatus = externalWorkflowStatus;
		return this;
	}

	@Override
	@JSONElement(name = "status", type = OrderStatus.class)
	public OrderStatus getStatus() {
		return status;
	}

	@Override
	@JSONElement(name = "status", type = OrderStatus.class)
	public DocumentOrder setStatus(OrderStatus status) {
		this.status = status;
		return this;
	}

	@Override
	@JSONElement(name = "number", type = Long.class)
	public Long getNumber() {
		return number;
	}

	@Override
	@JSONElement(name = "number", type = Long.class)
	public DocumentOrder setNumber(Long number) {
		this.number = number;
		return this;
	}

	@Override
	@JSONElement(name = "idDocumentNumbering", type = String.class)
	public String getIdDocumentNumbering() {
		return idDocumentNumbering;
	}

	@Override
	@JSONElement(name = "idDocumentNumbering", type = String.class)
	public DocumentOrder setIdDocumentNumbering(String idDocumentNumbering) {
		this.idDocumentNumbering = idDocumentNumbering;
		return this;
	}

	/**
	 * The JSON type is DocumentNumberingImpl, while the getter returns the interface; the stored
	 * object is returned as set.
	 */
	@Override
	@JSONElement(name = "documentNumbering", type = DocumentNumberingImpl.class)
	public DocumentNumbering getDocumentNumbering() {
		return documentNumbering;
	}

	/**
	 * Replaces the nested object only; idDocumentNumbering keeps its old value.
	 */
	@Override
	@JSONElement(name = "documentNumbering", type = DocumentNumberingImpl.class)
	public DocumentOrder setDocumentNumbering(DocumentNumbering documentNumbering) {
		this.documentNumbering = documentNumbering;
		return this;
	}

	/**
	 * Returns the stored Date itself, so mutating it changes this order.
	 */
	@Override
	@JSONElement(name = "dueDate", type = Date.class, dateType = DateType.TIMESTAMP)
	public Date getDueDate() {
		return dueDate;
	}

	/**
	 * Stores the caller's Date itself, so later changes to that Date show up here.
	 */
	@Override
	@JSONElement(name = "dueDate", type = Date.class, dateType = DateType.TIMESTAMP)
	public DocumentOrder setDueDate(Date dueDate) {
		this.dueDate = dueDate;
		return this;
	}

	@Override
	@JSONElement(name = "dueDatetime", type = Date.class, dateType = DateType.TIMESTAMP)
	public Date getDueDatetime() {
		return dueDatetime;
	}

	@Override
	@JSONElement(name = "dueDatetime", type = Date.class, dateType = DateType.TIMESTAMP)
	public DocumentOrder setDueDatetime(Date dueDatetime) {
		this.dueDatetime = dueDatetime;
		return this;
	}

	@Override
	@JSONElement(name = "deliveryMode", type = DeliveryMode.class)
	public DeliveryMode getDeliveryMode() {
		return deliveryMode;
	}

	@Override
	@JSONElement(name = "deliveryMode", type = DeliveryMode.class)
	public DocumentOrder setDeliveryMode(DeliveryMode deliveryMode) {
		this.deliveryMode = deliveryMode;
		return this;
	}

	/**
	 * Destination setters accept any String, null included; no address is assembled from them.
	 */
	@Override
	@JSONElement(name = "destinationStreet", type = String.class)
	public String getDestinationStreet() {
		return destinationStreet;
	}

	@Override
	@JSONElement(name = "destinationStreet", type = String.class)
	public DocumentOrder setDestinationStreet(String destinationStreet) {
		this.destinationStreet = destinationStreet;
		return this;
	}

	@Override
	@JSONElement(name = "destinationCountry", type = String.class)
	public String getDestinationCountry() {
		return destinationCountry;
	}

	@Override
	@JSONElement(name = "destinationCountry", type = String.class)
	public DocumentOrder setDestinationCountry(String destinationCountry) {
		this.destinationCountry = destinationCountry;
		return this;
	}

	@Override
	@JSONElement(name = "destinationCity", type = String.class)
	public String getDestinationCity() {
		return destinationCity;
	}

	@Override
	@JSONElement(name = "destinationCity", type = String.class)
	public DocumentOrder setDestinationCity(String destinationCity) {
		this.destinationCity = destinationCity;
		return this;
	}

	@Override
	@JSONElement(name = "destinationZipcode", type = String.class)
	public String getDestinationZipcode() {
		return destinationZipcode;
	}

	@Override
	@JSONElement(name = "destinationZipcode", type = String.class)
	public DocumentOrder setDestinationZipcode(String destinationZipcode) {
		this.destinationZipcode = destinationZipcode;
		return this;
	}

	@Override
	@JSONElement(name = "destinationDistrict", type = String.class)
	public String getDestinationDistrict() {
		return destinationDistrict;
	}

	@Override
	@JSONElement(name = "destinationDistrict", type = String.class)
	public DocumentOrder setDestinationDistrict(String destinationDistrict) {
		this.destinationDistrict = destinationDistrict;
		return this;
	}

	@Override
	@JSONElement(name = "transportNote", type = String.class)
	public String getTransportNote() {
		return transportNote;
	}

	@Override
	@JSONElement(name = "transportNote", type = String.class)
	public DocumentOrder setTransportNote(String transportNote) {
		this.transportNote = transportNote;
		return this;
	}

	/**
	 * Returns the boxed flag. Since null is possible, test it against Boolean.TRUE rather than
	 * unboxing it.
	 */
	@Override
	@JSONElement(name = "prepay", type = Boolean.class)
	public Boolean getPrepay() {
		return prepay;
	}

	@Override
	@JSONElement(name = "prepay", type = Boolean.class)
	public DocumentOrder setPrepay(Boolean prepay) {
		this.prepay = prepay;
		return this;
	}

	@Override
	@JSONElement(name = "prepaymentType", type = String.class)
	public String getPrepaymentType() {
		return prepaymentType;
	}

	@Override
	@JSONElement(name = "prepaymentType", type = String.class)
	public DocumentOrder setPrepaymentType(String prepaymentType) {
		this.prepaymentType = prepaymentType;
		return this;
	}

	/**
	 * Only PAYED or null can be stored, because the enum has a single constant.
	 */
	@Override
	@JSONElement(name = "prepaymentStatus", type = PrepaymentStatus.class)
	public PrepaymentStatus getPrepaymentStatus() {
		return prepaymentStatus;
	}

	@Override
	@JSONElement(name = "prepaymentStatus", type = PrepaymentStatus.class)
	public DocumentOrder setPrepaymentStatus(PrepaymentStatus prepaymentStatus) {
		this.prepaymentStatus = prepaymentStatus;
		return this;
	}

	@Override
	@JSONElement(name = "prepaymentTransactionId", type = String.class)
	public String getPrepaymentTransactionId() {
		return prepaymentTransactionId;
	}

	@Override
	@JSONElement(name = "prepaymentTransactionId", type = String.class)
	public DocumentOrder setPrepaymentTransactionId(String prepaymentTransactionId) {
		this.prepaymentTransactionId = prepaymentTransactionId;
		return this;
	}

	/**
	 * Returns the stored reason as is; null is not replaced by default text.
	 */
	@Override
	@JSONElement(name = "rejectionReason", type = String.class)
	public String getRejectionReason() {
		return rejectionReason;
	}

	@Override
	@JSONElement(name = "rejectionReason", type = String.class)
	public DocumentOrder setRejectionReason(String rejectionReason) {
		this.rejectionReason = rejectionReason;
		return this;
	}

	@Override
	@JSONElement(name = "otherDeliveryDestination", type = String.class)
	public String getOtherDeliveryDestination() {
		return otherDeliveryDestination;
	}

	@Override
	@JSONElement(name = "otherDeliveryDestination", type = String.class)
	public DocumentOrder setOtherDeliveryDestination(String otherDeliveryDestination) {
		this.otherDeliveryDestination = otherDeliveryDestination;
		return this;
	}

	@Override
	@JSONElement(name = "idTable", type = String.class)
	public String getIdTable() {
		return idTable;
	}

	/**
	 * Sets the id only; a ristoTable already held is left as it was.
	 */
	@Override
	@JSONElement(name = "idTable", type = String.class)
	public DocumentOrder setIdTable(String idTable) {
		this.idTable = idTable;
		return this;
	}

	@Override
	@JSONElement(name = "ristoTable", type = TableImpl.class)
	public Table getRistoTable() {
		return ristoTable;
	}

	/**
	 * Sets the nested table only; idTable is not updated from it.
	 */
	@Override
	@JSONElement(name = "ristoTable", type = TableImpl.class)
	public DocumentOrder setRistoTable(Table ristoTable) {
		this.ristoTable = ristoTable;
		return this;
	}

	/**
	 * Returns the boxed flag; callers must treat null as a state of its own.
	 */
	@Override
	@JSONElement(name = "read", type = Boolean.class)
	public Boolean getRead() {
		return read;
	}

	@Override
	@JSONElement(name = "read", type = Boolean.class)
	public DocumentOrder setRead(Boolean read) {
		this.read = read;
		return this;
	}

	/**
	 * A free string, not an enum, so no set of allowed values is enforced here.
	 */
	@Override
	@JSONElement(name = "deliveryChannel", type = String.class)
	public String getDeliveryChannel() {
		return deliveryChannel;
	}

	@Override
	@JSONElement(name = "deliveryChannel", type = String.class)
	public DocumentOrder setDeliveryChannel(String deliveryChannel) {
		this.deliveryChannel = deliveryChannel;
		return this;
	}

	@Override
	@JSONElement(name = "code", type = String.class)
	public String getCode() {
		return code;
	}

	@Override
	@JSONElement(name = "code", type = String.class)
	public DocumentOrder setCode(String code) {
		this.code = code;
		return this;
	}

	@Override
	@JSONElement(name = "phoneNumber", type = String.class)
	public String getPhoneNumber() {
		return phoneNumber;
	}

	/**
	 * Stores the number as given, even when it is null or empty.
	 */
	@Override
	@JSONElement(name = "phoneNumber", type = String.class)
	public DocumentOrder setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
		return this;
	}

	/**
	 * Returns the boxed flag, which may be null.
	 */
	@Override
	@JSONElement(name = "movedToTable", type = Boolean.class)
	public Boolean getMovedToTable() {
		return movedToTable;
	}

	/**
	 * The last setter; like the others, it returns this so calls can chain.
	 */
	@Override
	@JSONElement(name = "movedToTable", type = Boolean.class)
	public DocumentOrder setMovedToTable(Boolean movedToTable) {
		this.movedToTable = movedToTable;
		return this;
	}
}
