/*
 * Synchronized entity for a purchase document from a supplier. It records who made it (a user type
 * plus front-office and app user ids), the supplier and sales point, the amount, dates, document
 * type, confirmation and a note. It owns the item and payment lists and the typed invoice, DDT and
 * order parts, each reachable by id and as an object, plus connections to other documents. Every
 * setter returns the document for chaining.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import com.torvifen.fenlevia.app.bl.supplier.entity.Supplier;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.PurchaseDocumentType;
import com.torvifen.fenlevia.bl.items.entity.enumeration.UserType;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.service.entity.Device;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Purchase document as the rest of the program sees it; PurchaseDocumentImpl holds the data.
 */
public interface PurchaseDocument extends SynchronizedEntity {
	UserType getUserType();
	PurchaseDocument setUserType(UserType userType);
	/**
	 * Two user ids of different types, a Long front-office id and a String app id, each with its
	 * own User object.
	 */
	Long getIdUserFO();
	PurchaseDocument setIdUserFO(Long idUserFO);
	String getIdUserApp();
	PurchaseDocument setIdUserApp(String idUserApp);
	String getIdSupplier();
	PurchaseDocument setIdSupplier(String idSupplier);
	Long getIdSupplierSalesPoint();
	PurchaseDocument setIdSupplierSalesPoint(Long idSupplierSalesPoint);
	Boolean getTaxFree();
	PurchaseDocument setTaxFree(Boolean taxFree);
	String getDescription();
	PurchaseDocument setDescription(String description);
	BigDecimal getAmount();
	PurchaseDocument setAmount(BigDecimal amount);
	Date getDate();
	PurchaseDocument setDate(Date date);
	Date getDatetime();
	PurchaseDocument setDatetime(Date datetime);
	/**
	 * The supplier date and datetime are kept apart from the document's own date and datetime.
	 */
	Date getSupplierDate();
	PurchaseDocument setSupplierDate(Date supplierDate);
	Date getSupplierDatetime();
	PurchaseDocument setSupplierDatetime(Date supplierDatetime);
	Boolean getConfirmed();
	PurchaseDocument setConfirmed(Boolean confirmed);
	PurchaseDocumentType getDocumentType();
	PurchaseDocument setDocumentType(PurchaseDocumentType documentType);
	String getNote();
	PurchaseDocument setNote(String note);
	List<PurchaseDocumentItem> getPurchaseDocumentItems();
	PurchaseDocument setPurchaseDocumentItems(List<PurchaseDocumentItem> purchaseDocumentItems);
	List<Payment> getPayments();
	PurchaseDocument setPayments(List<Payment> payments);
	/**
	 * Each typed part also has an id accessor further down (idPurchaseInvoice, idPurchaseDDT,
	 * idPurchaseOrder); nothing here keeps the id and the object in step.
	 */
	PurchaseInvoice getInvoice();
	PurchaseDocument setInvoice(PurchaseInvoice invoice);
	PurchaseDDT getDdt();
	PurchaseDocument setDdt(PurchaseDDT ddt);
	PurchaseOrder getOrder();
	PurchaseDocument setOrder(PurchaseOrder order);
	/**
	 * Links this document to the bills or purchase documents it relates to, through
	 * DocumentConnection records.
	 */
	List<DocumentConnection> getDocumentConnections();
	PurchaseDocument setDocumentConnections(List<DocumentConnection> documentConnections);
	Long getIdDevice();
	PurchaseDocument setIdDevice(Long idDevice);
	Device getDevice();
	PurchaseDocument setDevice(Device device);
	User getUserApp();
	PurchaseDocument setUserApp(User userApp);
	User getUserFO();
	PurchaseDocument setUserFO(User userFO);
	Supplier getSupplier();
	PurchaseDocument setSupplier(Supplier supplier);
	String getIdPurchaseInvoice();
	PurchaseDocument setIdPurchaseInvoice(String idPurchaseInvoice);
	String getIdPurchaseDDT();
	PurchaseDocument setIdPurchaseDDT(String idPurchaseDDT);
	String getIdPurchaseOrder();
	PurchaseDocument setIdPurchaseOrder(String idPurchaseOrder);
}
