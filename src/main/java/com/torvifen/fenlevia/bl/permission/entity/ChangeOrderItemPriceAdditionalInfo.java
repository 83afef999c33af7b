/*
 * Declares an order item price change: old and new BigDecimal prices, item id and name, table name
 * and a level-info flag. Each setter returns the same object, so the fields can be set in one
 * chain, and the Parcelable parent lets the record go into a Parcel.
 */
package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Contract of ChangeOrderItemPriceAdditionalInfoImpl, as its callers use it.
 */
public interface ChangeOrderItemPriceAdditionalInfo extends Parcelable {
    String getItemName();
    ChangeOrderItemPriceAdditionalInfo setItemName(String itemName);
    BigDecimal getPriceOld();
    ChangeOrderItemPriceAdditionalInfo setPriceOld(BigDecimal priceOld);
    String getIdItem();
    ChangeOrderItemPriceAdditionalInfo setIdItem(String idItem);
    String getTableName();
    ChangeOrderItemPriceAdditionalInfo setTableName(String tableName);
    BigDecimal getPriceNew();
    ChangeOrderItemPriceAdditionalInfo setPriceNew(BigDecimal priceNew);
    Boolean getIsLevelInfo();
    ChangeOrderItemPriceAdditionalInfo setIsLevelInfo(Boolean isLevelInfo);
}
