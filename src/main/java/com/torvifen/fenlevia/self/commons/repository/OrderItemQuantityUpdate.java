/*
 * Performs one mutation of the current order when a Single built on it is subscribed. The
 * operation code picks decrement, increment, placeholder update or removal, and each is keyed by
 * the string given at construction. Each branch reads the Order held in the repository's
 * orderState BehaviorSubject and changes that same object in place. Where items change, it
 * recomputes the amount with the repository currency, then emits the order wrapped in an Optional.
 * With no order present it throws, which RxJava's Single.create turns into an onError for the
 * subscriber.
 */
package com.torvifen.fenlevia.self.commons.repository;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;

import billing.pricing.OrderTotals;
import com.google.common.base.Optional;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.subjects.BehaviorSubject;

import java.math.BigDecimal;

public final class OrderItemQuantityUpdate implements SingleOnSubscribe {
    // 0 decrements the quantity, 1 increments it, 2 sets the order placeholder, anything else removes the item
    public final int operation;

    public final ACurrentOrderRepository repository;

    public final String orderItemId;

    public OrderItemQuantityUpdate(ACurrentOrderRepository repository, String orderItemId, int operation) {
        this.operation = operation;

        this.repository = repository;

        this.orderItemId = orderItemId;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        BehaviorSubject<Optional<Order>> orderStateSubject;

        int i1;

        OrderItem orderItem;
        switch (this.operation) {
            // Here the string is stored as the order placeholder, not matched against items, and
            // the amount is left as it was.
            case 2:
                orderStateSubject = this.repository.orderState;
                if (orderStateSubject.getValue().isPresent()) {
                    Order o2 = orderStateSubject.getValue().get();
                    o2.setOrderPlaceholder(this.orderItemId);
                    emitter.onSuccess(Optional.of(o2));
                    return;
                }
                throw new RuntimeException("can't call updateOrderItem before create an order");
            default:
                orderStateSubject = this.repository.orderState;
                if (orderStateSubject.getValue().isPresent()) {
                    Order order = orderStateSubject.getValue().get();
                    for (i1 = 0; i1 < order.getOrderItems().size(); i1++) {
                        // Only the first item with that id is removed, and breaking right away
                        // keeps the shifted indexes from mattering. A missing id leaves the items
                        // unchanged but still emits the order.
                        if ((order.getOrderItems().get(i1)).getId().equals(this.orderItemId)) {
                            order.getOrderItems().remove(i1);
                            break;
                        }
                    }
                    order.setAmount(OrderTotals.getOrderTotal(order, this.repository.currency));
                    emitter.onSuccess(Optional.of(order));
                    return;
                }
                throw new RuntimeException("can't call removeOrderItem before create an order");
            case 1:
                orderStateSubject = this.repository.orderState;
                if (orderStateSubject.getValue().isPresent()) {
                    Order order = orderStateSubject.getValue().get();
                    for (i1 = 0; i1 < order.getOrderItems().size(); i1++) {
                        orderItem = order.getOrderItems().get(i1);
                        if (orderItem.getId().equals(this.orderItemId)) {
                            // Quantity is a BigDecimal, so 2 becomes exactly 3; the amount is
                            // recalculated below from the new quantity.
                            orderItem.setQuantity(orderItem.getQuantity().add(BigDecimal.ONE));
                            break;
                        }
                    }
                    order.setAmount(OrderTotals.getOrderTotal(order, this.repository.currency));
                    emitter.onSuccess(Optional.of(order));
                    return;
                }
                throw new RuntimeException("can't call incOrderItemQuantity before create an order");
            case 0:
                orderStateSubject = this.repository.orderState;
                if (orderStateSubject.getValue().isPresent()) {
                    Order o2 = orderStateSubject.getValue().get();
                    for (i1 = 0; i1 < o2.getOrderItems().size(); i1++) {
                        orderItem = o2.getOrderItems().get(i1);
                        if (orderItem.getId().equals(this.orderItemId)) {
                            // An item above one is reduced by one, so 3 becomes 2. At one or
                            // below, such as 1 or 0.5, the item is removed instead of dropping to
                            // zero.
                            if (orderItem.getQuantity().compareTo(BigDecimal.ONE) > 0) {
                                orderItem.setQuantity(orderItem.getQuantity().subtract(BigDecimal.ONE));
                                break;
                            }
                            o2.getOrderItems().remove(i1);
                            break;
                        }
                    }
                    // The total is recomputed even when no item matched, so the emitted amount
                    // always reflects the current items.
                    o2.setAmount(OrderTotals.getOrderTotal(o2, this.repository.currency));
                    emitter.onSuccess(Optional.of(o2));
                    return;
                }
                throw new RuntimeException("can't call decOrderItemQuantity before create an order");
        }
    }
}
