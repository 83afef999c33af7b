/*
 * Read-only, parcelable view, with sync state, of one stored line of an order linked by
 * getIdOrder. It holds quantity, price, course, menu and composition data, weight and a price
 * variation.
 */
package com.torvifen.fenlevia.dal.risto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOVariationType;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;

/**
 * Contract of DAOOrderItemImpl, as its callers use it.
 */
public interface DAOOrderItem extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdOrder();
    Boolean getUpdated();
    /**
     * getQuantity is a BigDecimal while getPaidQuantity is an Integer, so comparing the two needs
     * a conversion.
     */
    BigDecimal getQuantity();
    Integer getCourse();
    BigDecimal getPrice();
    Integer getRowNumber();
    String getIdSku();
    String getNote();
    Integer getPaidQuantity();
    String getIdSalesMode();
    String getIdUser();
    Boolean getMenu();
    String getIdMenuOrderItem();
    String getIdMenuCourse();
    BigDecimal getMultiplier();
    Integer getMenuNumber();
    BigDecimal getWeight();
    Boolean getComposition();
    BigDecimal getComponentPrice();
    String getIdOrderTag();
    BigDecimal getVariation();
    BigDecimal getPercentageVariation();
    DAOVariationType getVariationType();
    String getIdPresetVariation();
}
