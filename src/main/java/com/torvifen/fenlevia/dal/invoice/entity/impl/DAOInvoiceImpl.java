/*
 * Plain holder behind DAOInvoice: thirty-four public fields, each returned as it stands by its
 * getter. There are no setters and no parceling, so code that builds an invoice assigns the fields
 * directly after construction, and both constructors leave every field null. Nothing here
 * validates or relates the fields; deferred and dueDate, or the carrier first and last name and
 * carrierName, can disagree without any check.
 */
package com.torvifen.fenlevia.dal.invoice.entity.impl;

import java.math.BigDecimal;
import java.util.Date;
import com.torvifen.fenlevia.dal.invoice.entity.DAOInvoice;

/**
 * @see DAOInvoice
 */
public class DAOInvoiceImpl implements DAOInvoice {

    /**
     * Public and mutable: any holder of the concrete type can change a field after it has been
     * handed out as a DAOInvoice.
     */
    public String id;
    public String idBill;
    public String idPrinter;
    /**
     * Boolean flags are boxed, so null is a third state besides true and false, and unboxing a
     * null flag in a condition throws NullPointerException.
     */
    public Boolean deferred;
    /**
     * A Long, so null means no number has been assigned yet; no code here ties it to
     * idDocumentNumbering.
     */
    public Long number;
    public Boolean payed;
    public Boolean shipping;
    public String internalWorkflowStatus;
    public Integer packages;
    /**
     * BigDecimal keeps the exact decimal weight; null means no weight was set.
     */
    public BigDecimal weight;
    public String transporter;
    public String transportReason;
    public String transportNote;
    public String appearance;
    public String carrierName;
    public String carrierFirstname;
    public String carrierLastname;
    public String carrierVatNumber;
    public String carrierCountry;
    public String destinationStreet;
    public String destinationCity;
    public String destinationZipcode;
    public String destinationDistrict;
    public String destinationCountry;
    /**
     * dueDate and dueDateTime are separate Date fields and neither is derived from the other. Date
     * is mutable, and the getters hand out the stored instance itself.
     */
    public Date dueDate;
    public Date dueDateTime;
    public String idDocumentNumbering;
    public Boolean splitPayment;
    public String extraDataNature;
    public String extraDataDocumentId;
    public Date extraDataDate;
    public String extraDataCCC;
    public String extraDataCUP;
    public String extraDataCIG;

    /**
     * Leaves every field null; callers fill the public fields one by one.
     */
    public DAOInvoiceImpl() {
    }

    /**
     * The callers pass 0; the fields are assigned afterwards.
     */
    public DAOInvoiceImpl(int unused) {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdBill() {
        return idBill;
    }

    @Override
    public String getIdPrinter() {
        return idPrinter;
    }

    @Override
    public Boolean getDeferred() {
        return deferred;
    }

    @Override
    public Long getNumber() {
        // Returns the stored Long as is, possibly null. Callers comparing numbers need equals
        // rather than ==, because boxed values outside the small cached range are distinct
        // objects.
        return number;
    }

    @Override
    public Boolean getPayed() {
        return payed;
    }

    @Override
    public Boolean getShipping() {
        return shipping;
    }

    @Override
    public String getInternalWorkflowStatus() {
        return internalWorkflowStatus;
    }

    @Override
    public Integer getPackages() {
        return packages;
    }

    @Override
    public BigDecimal getWeight() {
        return weight;
    }

    @Override
    public String getTransporter() {
        return transporter;
    }

    @Override
    public String getTransportReason() {
        return transportReason;
    }

    @Override
    public String getTransportNote() {
        return transportNote;
    }

    @Override
    public String getAppearance() {
        return appearance;
    }

    @Override
    public String getCarrierName() {
        return carrierName;
    }

    @Override
    public String getCarrierFirstname() {
        return carrierFirstname;
    }

    @Override
    public String getCarrierLastname() {
        return carrierLastname;
    }

    @Override
    public String getCarrierVatNumber() {
        return carrierVatNumber;
    }

    @Override
    public String getCarrierCountry() {
        return carrierCountry;
    }

    @Override
    public String getDestinationStreet() {
        return destinationStreet;
    }

    @Override
    public String getDestinationCity() {
        return destinationCity;
    }

    @Override
    public String getDestinationZipcode() {
        return destinationZipcode;
    }

    @Override
    public String getDestinationDistrict() {
        return destinationDistrict;
    }

    @Override
    public String getDestinationCountry() {
        return destinationCountry;
    }

    @Override
    public Date getDueDate() {
        return dueDate;
    }

    @Override
    public Date getDueDateTime() {
        return dueDateTime;
    }

    @Override
    public String getIdDocumentNumbering() {
        return idDocumentNumbering;
    }

    @Override
    public Boolean getSplitPayment() {
        return splitPayment;
    }

    @Override
    public String getExtraDataNature() {
        return extraDataNature;
    }

    @Override
    public String getExtraDataDocumentId() {
        return extraDataDocumentId;
    }

    @Override
    public Date getExtraDataDate() {
        return extraDataDate;
    }

    @Override
    public String getExtraDataCCC() {
        return extraDataCCC;
    }

    @Override
    public String getExtraDataCUP() {
        return extraDataCUP;
    }

    @Override
    public String getExtraDataCIG() {
        return extraDataCIG;
    }
}
