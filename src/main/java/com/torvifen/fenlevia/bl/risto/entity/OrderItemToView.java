/*
 * Wraps an order and an order item for display, as a SynchronizedEntity, with Boolean markers for
 * cover charge, header, note and nuovo rows. Setters return OrderItemToView so a display row can
 * be built in one chain.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Contract of OrderItemToViewImpl, as its callers use it.
 */
public interface OrderItemToView extends SynchronizedEntity {
    /**
     * The row markers are independent boxed Booleans, so a row can set several of them or none,
     * and null means unset.
     */
    Boolean getCoverCharge();
    Boolean getHeader();
    Boolean getNote();
    Boolean getNuovo();
    Order getOrder();
    OrderItem getOrderItem();
    OrderItemToView setCoverCharge(Boolean coverCharge);
    OrderItemToView setHeader(Boolean header);
    OrderItemToView setNote(Boolean note);
    OrderItemToView setNuovo(Boolean nuovo);
    OrderItemToView setOrder(Order order);
    OrderItemToView setOrderItem(OrderItem orderItem);
}
