/*
 * Declares the old and new price of a bill item, together with the bill id, the item name and a
 * level-info flag, as a Parcelable value. Each setter returns the object, so a caller can fill
 * every field in one chained expression.
 */
package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Contract of ChangeBillItemPriceAdditionalInfoImpl, as its callers use it.
 */
public interface ChangeBillItemPriceAdditionalInfo extends Parcelable {
    BigDecimal getPriceOld();
    ChangeBillItemPriceAdditionalInfo setPriceOld(BigDecimal priceOld);
    BigDecimal getPriceNew();
    ChangeBillItemPriceAdditionalInfo setPriceNew(BigDecimal priceNew);
    String getIdBill();
    ChangeBillItemPriceAdditionalInfo setIdBill(String idBill);
    String getItemName();
    ChangeBillItemPriceAdditionalInfo setItemName(String itemName);
    Boolean getIsLevelInfo();
    ChangeBillItemPriceAdditionalInfo setIsLevelInfo(Boolean isLevelInfo);
}
