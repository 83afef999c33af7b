/*
 * Declares the same six setters as ComandiCloseBillFromTableAdditionalInfo: bill type, date,
 * number and id, order code and table name. Each returns the object for chaining, and no getters
 * are declared.
 */
package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * Contract of ComandiReceiptFromTableAdditionalInfoImpl, as its callers use it.
 */
public interface ComandiReceiptFromTableAdditionalInfo extends Parcelable {
    ComandiReceiptFromTableAdditionalInfo setBillType(String billType);
    ComandiReceiptFromTableAdditionalInfo setBillDate(Date billDate);
    ComandiReceiptFromTableAdditionalInfo setBillNumber(String billNumber);
    ComandiReceiptFromTableAdditionalInfo setIdBill(String idBill);
    ComandiReceiptFromTableAdditionalInfo setOrderCode(String orderCode);
    ComandiReceiptFromTableAdditionalInfo setTableName(String tableName);
}
