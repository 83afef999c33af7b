/*
 * Declares the same setters as DiscountApplyAdditionalInfo plus setVariationType. All of them
 * return the object for chaining, and no getters are declared. Amounts and percentages are
 * BigDecimal, and the bill date is a mutable java.util.Date.
 */
package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Contract of FixedDiscountApplyAdditionalInfoImpl, as its callers use it.
 */
public interface FixedDiscountApplyAdditionalInfo extends Parcelable {
    FixedDiscountApplyAdditionalInfo setVariationNew(BigDecimal variationNew);
    FixedDiscountApplyAdditionalInfo setPercentageVariationNew(BigDecimal percentageVariationNew);
    FixedDiscountApplyAdditionalInfo setIdCategory(String idCategory);
    FixedDiscountApplyAdditionalInfo setItemName(String itemName);
    FixedDiscountApplyAdditionalInfo setIdItem(String idItem);
    FixedDiscountApplyAdditionalInfo setPresetVariationDescription(String presetVariationDescription);
    FixedDiscountApplyAdditionalInfo setSubtotal(Boolean subtotal);
    FixedDiscountApplyAdditionalInfo setBillType(String billType);
    FixedDiscountApplyAdditionalInfo setIdBill(String idBill);
    FixedDiscountApplyAdditionalInfo setBillNumber(String billNumber);
    FixedDiscountApplyAdditionalInfo setBillDate(Date billDate);
    FixedDiscountApplyAdditionalInfo setTableName(String tableName);
    FixedDiscountApplyAdditionalInfo setOrderCode(String orderCode);
    /**
     * The variation type is a plain String, so no enum limits the values callers pass.
     */
    FixedDiscountApplyAdditionalInfo setVariationType(String variationType);
}
