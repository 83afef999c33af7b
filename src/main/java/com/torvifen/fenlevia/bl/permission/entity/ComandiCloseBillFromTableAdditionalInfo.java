/*
 * Declares only setters: bill type, date, number and id, order code and table name. Each returns
 * the object, so a caller fills the record in one chain, and no getters are declared.
 */
package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * Contract of ComandiCloseBillFromTableAdditionalInfoImpl, as its callers use it.
 */
public interface ComandiCloseBillFromTableAdditionalInfo extends Parcelable {
    ComandiCloseBillFromTableAdditionalInfo setBillType(String billType);
    ComandiCloseBillFromTableAdditionalInfo setBillDate(Date billDate);
    ComandiCloseBillFromTableAdditionalInfo setBillNumber(String billNumber);
    ComandiCloseBillFromTableAdditionalInfo setIdBill(String idBill);
    ComandiCloseBillFromTableAdditionalInfo setOrderCode(String orderCode);
    ComandiCloseBillFromTableAdditionalInfo setTableName(String tableName);
}
