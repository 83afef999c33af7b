/*
 * Declares only setters for an applied discount: the bill's type, id, number and date, the order
 * code and table, the item and category, a preset description and a subtotal flag. The new
 * variation is given both as an amount and as a percentage. Every setter returns the object, so
 * the record is filled by chaining, and no getters are declared.
 */
package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Contract of DiscountApplyAdditionalInfoImpl, as its callers use it.
 */
public interface DiscountApplyAdditionalInfo extends Parcelable {
    DiscountApplyAdditionalInfo setBillDate(Date billDate);
    DiscountApplyAdditionalInfo setBillNumber(String billNumber);
    DiscountApplyAdditionalInfo setBillType(String billType);
    DiscountApplyAdditionalInfo setIdBill(String idBill);
    DiscountApplyAdditionalInfo setIdCategory(String idCategory);
    DiscountApplyAdditionalInfo setIdItem(String idItem);
    DiscountApplyAdditionalInfo setItemName(String itemName);
    DiscountApplyAdditionalInfo setOrderCode(String orderCode);
    DiscountApplyAdditionalInfo setPercentageVariationNew(BigDecimal percentageVariationNew);
    DiscountApplyAdditionalInfo setPresetVariationDescription(String presetVariationDescription);
    DiscountApplyAdditionalInfo setSubtotal(Boolean subtotal);
    DiscountApplyAdditionalInfo setTableName(String tableName);
    DiscountApplyAdditionalInfo setVariationNew(BigDecimal variationNew);
}
