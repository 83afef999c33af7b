/*
 * Synchronized price record with setters that return the Price so calls can chain. It can refer to
 * an item, a SKU, an option value binding and a course choice by id. It refers to its sales mode
 * both by id and as a SalesMode object, and it holds a fixed price and a percentage price.
 */
package com.torvifen.fenlevia.bl.items.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;

/**
 * Contract of PriceImpl, as its callers use it.
 */
public interface Price extends SynchronizedEntity {
    String getIdCourseChoice();
    String getIdItem();
    String getIdOptionValueBinding();
    String getIdSalesMode();
    String getIdSku();
    Boolean getLocal();
    BigDecimal getPercentagePrice();
    BigDecimal getPrice();
    SalesMode getSalesMode();
    Price setIdCourseChoice(String idCourseChoice);
    Price setIdItem(String idItem);
    Price setIdOptionValueBinding(String idOptionValueBinding);
    Price setIdSalesMode(String idSalesMode);
    Price setIdSku(String idSku);
    Price setLocal(Boolean local);
    Price setPercentagePrice(BigDecimal percentagePrice);
    Price setPrice(BigDecimal price);
    Price setSalesMode(SalesMode mSalesMode);
}
