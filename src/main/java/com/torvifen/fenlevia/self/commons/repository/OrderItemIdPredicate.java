/*
 * Guava predicate that accepts an OrderItem whose id equals the target item's id, for finding or
 * filtering that item in a list.
 */
package com.torvifen.fenlevia.self.commons.repository;

import com.torvifen.fenlevia.bl.risto.entity.OrderItem;

import com.google.common.base.Predicate;

public final class OrderItemIdPredicate implements Predicate {
    public final int mode;

    public final OrderItem target;

    public OrderItemIdPredicate(OrderItem target, int mode) {
        this.mode = mode;

        this.target = target;
    }

    @Override

    public final boolean apply(Object o1) {

        OrderItem o2;
        switch (this.mode) {
            default:
                // Input must be an OrderItem with a non-null id; the comparison uses equals on the
                // ids.
                return ((OrderItem) o1).getId().equals(this.target.getId());
            case 0:
                o2 = (OrderItem) o1;
                return o2.getId().equals(this.target.getId());
        }
    }
}
