/*
 * Gives read access to a receipt row's numbers and codes; unlike the other rows, it is neither
 * Parcelable nor synchronized.
 */
package com.torvifen.fenlevia.dal.receipt.entity;

/**
 * Row of the receipt table: the fiscal receipt of a bill.
 */
public interface DAOReceipt {
    String getId();
    String getIdBill();
    String getIdPrinter();
    Long getNumber();
    String getTaxCode();
    String getVatNumber();
    Long getZNumber();
    String getLotteryCode();
}
