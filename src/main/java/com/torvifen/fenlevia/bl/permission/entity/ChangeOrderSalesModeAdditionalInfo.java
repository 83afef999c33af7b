/*
 * Declares a sales mode change on an order, with the old and the new sales mode each stored as an
 * id and a separate description, plus the table name. Setters return the object itself, and
 * nothing here ties an id to its description, so callers keep the two consistent.
 */
package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of ChangeOrderSalesModeAdditionalInfoImpl, as its callers use it.
 */
public interface ChangeOrderSalesModeAdditionalInfo extends Parcelable {
    String getTableName();
    ChangeOrderSalesModeAdditionalInfo setTableName(String tableName);
    String getSalesModeOldDescr();
    ChangeOrderSalesModeAdditionalInfo setSalesModeOldDescr(String salesModeOldDescr);
    String getIdSalesModeNew();
    ChangeOrderSalesModeAdditionalInfo setIdSalesModeNew(String idSalesModeNew);
    String getIdSalesModeOld();
    ChangeOrderSalesModeAdditionalInfo setIdSalesModeOld(String idSalesModeOld);
    String getSalesModeNewDescr();
    ChangeOrderSalesModeAdditionalInfo setSalesModeNewDescr(String salesModeNewDescr);
}
