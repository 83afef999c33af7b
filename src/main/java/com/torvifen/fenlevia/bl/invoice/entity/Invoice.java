/*
 * Declares the parcelable contract for an invoice record: getters for identity, numbering,
 * carrier, destination, shipping, payment, due-date and extra-data fields, and a setter for each
 * that returns Invoice so calls can be chained. String constants give each property's name as
 * text. Implementations move the data between Android components through the Parcelable methods
 * inherited here.
 */
package com.torvifen.fenlevia.bl.invoice.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.DeferredInvoiceBill;
import com.torvifen.fenlevia.bl.documents.entity.DocumentNumbering;

import java.util.Date;
import java.util.List;

public interface Invoice extends Parcelable {
    /**
     * Each constant's value is the camelCase name of a property, so code can refer to a field by
     * string key; changing the text changes the key that such code sees.
     */
    String IDDOCUMENTNUMBERING = "idDocumentNumbering";
    String ID = "id";
    String IDBILL = "idBill";
    String NUMBER = "number";
    String CARRIERNAME = "carrierName";
    String CARRIERFIRSTNAME = "carrierFirstname";
    String CARRIERLASTNAME = "carrierLastname";
    String CARRIERCOUNTRY = "carrierCountry";
    String CARRIERVATNUMBER = "carrierVatNumber";
    String DESTINATIONCITY = "destinationCity";
    String DESTINATIONCOUNTRY = "destinationCountry";
    String DESTINATIONDISTRICT = "destinationDistrict";
    String DESTINATIONSTREET = "destinationStreet";
    String DESTINATIONZIPCODE = "destinationZipcode";
    String APPEARANCE = "appearance";
    String PACKAGES = "packages";
    String IDPRINTER = "idPrinter";
    String WEIGHT = "weight";
    String SHIPPING = "shipping";
    String SPLITPAYMENT = "splitPayment";
    String TRANSPORTER = "transporter";
    String DUEDATE = "dueDate";
    String PAYED = "payed";
    String DUEDATETIME = "dueDateTime";
    String EXTRADATADATE = "extraDataDate";
    String EXTRADATANATURE = "extraDataNature";
    String EXTRADATACIG = "extraDataCIG";
    String EXTRADATACUP = "extraDataCUP";
    String EXTRADATACCC = "extraDataCCC";
    String EXTRADATADOCUMENTID = "extraDataDocumentId";
    String TRANSPORTERNOTE = "transporterNote";
    String TRANSPORTERREASON = "transporterReason";
    String INTERNALWORKFLOWSTATUS = "internalWorkflowStatus";
    String DEFERRED = "deferred";
    String DEFERREDBILLS = "deferredBills";
    String BILL = "bill";
    String PRINTER = "printer";
    String DOCUMENTNUMBERING = "documentNumbering";

    String getIdDocumentNumbering();

    String getId();

    String getIdBill();

    /**
     * Numeric getters return wrapper types, so an unset value can come back as null; unboxing that
     * null into a long or int throws NullPointerException.
     */
    Long getNumber();

    String getCarrierName();

    String getCarrierFirstname();

    String getCarrierLastname();

    String getCarrierCountry();

    String getCarrierVatNumber();

    String getDestinationCity();

    String getDestinationCountry();

    String getDestinationDistrict();

    String getDestinationStreet();

    String getDestinationZipcode();

    String getAppearance();

    Integer getPackages();

    String getIdPrinter();

    /**
     * Weight is a BigDecimal, so its decimal digits stay exact instead of being rounded as binary
     * floating point would round them.
     */
    java.math.BigDecimal getWeight();

    /**
     * The flags are Boolean rather than boolean, giving three states: true, false and null for
     * unset; callers must check for null before using one in a condition.
     */
    Boolean getShipping();

    Boolean getSplitPayment();

    String getTransporter();

    Date getDueDate();

    Boolean getPayed();

    Date getDueDateTime();

    Date getExtraDataDate();

    String getExtraDataNature();

    String getExtraDataCIG();

    String getExtraDataCUP();

    String getExtraDataCCC();

    String getExtraDataDocumentId();

    String getInternalWorkflowStatus();

    Boolean getDeferred();

    /**
     * The numbering object and the string id from getIdDocumentNumbering are separate properties
     * with separate setters; this interface does not link them, so setting one does not set the
     * other here.
     */
    DocumentNumbering getDocumentNumbering();

    /**
     * Each setter returns Invoice, so calls can be chained, for example
     * invoice.setId(x).setNumber(5L).setPayed(true).
     */
    Invoice setIdDocumentNumbering(String idDocumentNumbering);

    Invoice setId(String id);

    Invoice setIdBill(String idBill);

    Invoice setNumber(Long number);

    Invoice setCarrierName(String carrierName);

    Invoice setCarrierFirstname(String carrierFirstname);

    Invoice setCarrierLastname(String carrierLastname);

    Invoice setCarrierCountry(String carrierCountry);

    Invoice setCarrierVatNumber(String carrierVatNumber);

    Invoice setDestinationCity(String destinationCity);

    Invoice setDestinationCountry(String destinationCountry);

    Invoice setDestinationDistrict(String destinationDistrict);

    Invoice setDestinationStreet(String destinationStreet);

    Invoice setDestinationZipcode(String destinationZipcode);

    Invoice setAppearance(String appearance);

    Invoice setPackages(Integer packages);

    Invoice setIdPrinter(String idPrinter);

    Invoice setWeight(java.math.BigDecimal weight);

    Invoice setShipping(Boolean shipping);

    Invoice setSplitPayment(Boolean splitPayment);

    Invoice setTransporter(String transporter);

    Invoice setDueDate(Date dueDate);

    Invoice setPayed(Boolean payed);

    Invoice setDueDateTime(Date dueDateTime);

    Invoice setExtraDataDate(Date extraDataDate);

    Invoice setExtraDataNature(String extraDataNature);

    Invoice setExtraDataCIG(String extraDataCIG);

    Invoice setExtraDataCUP(String extraDataCUP);

    Invoice setExtraDataCCC(String extraDataCCC);

    Invoice setExtraDataDocumentId(String extraDataDocumentId);

    Invoice setInternalWorkflowStatus(String internalWorkflowStatus);

    Invoice setDeferred(Boolean deferred);

    Invoice setDocumentNumbering(DocumentNumbering documentNumbering);

    /**
     * Deferred bills come as a list of DeferredInvoiceBill objects and are set as a whole list
     * rather than one at a time.
     */
    List<DeferredInvoiceBill> getDeferredBills();

    Invoice setDeferredBills(List<DeferredInvoiceBill> deferredBills);
}
