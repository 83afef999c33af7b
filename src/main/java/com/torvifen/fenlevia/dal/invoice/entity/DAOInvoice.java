/*
 * Read-only contract of an invoice row tied to a bill by idBill. It covers numbering, payment and
 * deferral flags, shipping and carrier details, destination address, due dates and the extra data
 * fields. It extends neither Parcelable nor DAOSynchronizedEntity, so this type itself offers no
 * parceling and no synchronization state.
 */
package com.torvifen.fenlevia.dal.invoice.entity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of the invoice table: the invoice document of a bill.
 */
public interface DAOInvoice {
    String getId();
    String getIdBill();
    String getIdPrinter();
    Boolean getDeferred();
    Long getNumber();
    Boolean getPayed();
    Boolean getShipping();
    String getInternalWorkflowStatus();
    Integer getPackages();
    BigDecimal getWeight();
    String getTransporter();
    String getTransportReason();
    String getTransportNote();
    String getAppearance();
    String getCarrierName();
    String getCarrierFirstname();
    String getCarrierLastname();
    String getCarrierVatNumber();
    String getCarrierCountry();
    String getDestinationStreet();
    String getDestinationCity();
    String getDestinationZipcode();
    String getDestinationDistrict();
    String getDestinationCountry();
    Date getDueDate();
    Date getDueDateTime();
    String getIdDocumentNumbering();
    Boolean getSplitPayment();
    String getExtraDataNature();
    String getExtraDataDocumentId();
    Date getExtraDataDate();
    String getExtraDataCCC();
    String getExtraDataCUP();
    String getExtraDataCIG();
}
