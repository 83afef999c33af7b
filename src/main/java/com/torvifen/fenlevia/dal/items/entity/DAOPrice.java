/*
 * Read access to a price row, which points by id to an item, sku, option value binding, sales mode
 * and course choice and holds both an absolute and a percentage price.
 */
package com.torvifen.fenlevia.dal.items.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;

/**
 * Contract of DAOPriceImpl, as its callers use it.
 */
public interface DAOPrice extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdItem();
    String getIdSku();
    String getIdOptionValueBinding();
    String getIdSalesMode();
    String getIdCourseChoice();
    BigDecimal getPrice();
    BigDecimal getPercentagePrice();
    Boolean getLocal();
    /**
     * The only mutator here; it returns the price itself, so setting an id can be chained into an
     * expression.
     */
    DAOPrice setId(String id);
}
