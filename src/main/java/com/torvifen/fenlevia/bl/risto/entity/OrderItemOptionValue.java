/*
 * Extends ItemOptionValue with a link to its order item, kept both as an object and as a String
 * id, and a BigDecimal percentage price. Setters return OrderItemOptionValue, so calls can chain
 * on this type.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import com.torvifen.fenlevia.bl.menu.entity.ItemOptionValue;

import java.math.BigDecimal;

/**
 * Contract of OrderItemOptionValueImpl, as its callers use it.
 */
public interface OrderItemOptionValue extends ItemOptionValue {
    String getIdOrderItem();
    OrderItem getOrderItem();
    /**
     * The percentage price is a BigDecimal held on this order-line value, apart from any
     * percentage on the option value in the menu.
     */
    BigDecimal getPercentagePrice();
    OrderItemOptionValue setIdOrderItem(String idOrderItem);
    OrderItemOptionValue setOrderItem(OrderItem orderItem);
    OrderItemOptionValue setPercentagePrice(BigDecimal percentagePrice);
}
