/*
 * Holds one receipt row as plain public fields with no base class and no parcel support. Both
 * constructors leave every field null, so callers fill the fields directly.
 */
package com.torvifen.fenlevia.dal.receipt.entity.impl;

import com.torvifen.fenlevia.dal.receipt.entity.DAOReceipt;

/**
 * @see DAOReceipt
 */
public class DAOReceiptImpl implements DAOReceipt {

    public String id;
    public String idBill;
    public String idPrinter;
    public Long number;
    public String taxCode;
    public String vatNumber;
    /**
     * number and zNumber are boxed Longs, so an unset value is null rather than 0 and must be
     * checked before unboxing.
     */
    public Long zNumber;
    public String lotteryCode;

    public DAOReceiptImpl() {
    }

    /**
     * The callers pass 0; the fields are assigned afterwards.
     */
    public DAOReceiptImpl(int unused) {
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
    public Long getNumber() {
        return number;
    }

    @Override
    public String getTaxCode() {
        return taxCode;
    }

    @Override
    public String getVatNumber() {
        return vatNumber;
    }

    @Override
    public Long getZNumber() {
        return zNumber;
    }

    @Override
    public String getLotteryCode() {
        return lotteryCode;
    }
}
