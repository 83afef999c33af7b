/*
 * Applies one item change to the current order when a Single built on it is subscribed. Both
 * branches read the Order inside the repository's orderState BehaviorSubject and change it in
 * place. They recompute its amount with the repository currency and emit it in an Optional. With
 * no current order they throw, which Single.create reports to the subscriber as an error.
 */
package com.torvifen.fenlevia.self.commons.repository;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;

import billing.pricing.OrderItemAmounts;
import billing.pricing.OrderTotals;
import com.google.common.base.Optional;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.subjects.BehaviorSubject;

import java.math.BigDecimal;

public final class OrderItemReplaceOrAdd implements SingleOnSubscribe {
    // 0 replaces the item with the same id, anything else adds the item or bumps the matching one
    public final int operation;

    public final ACurrentOrderRepository repository;

    public final OrderItem orderItem;

    public OrderItemReplaceOrAdd(ACurrentOrderRepository repository, OrderItem orderItem, int operation) {
        this.operation = operation;

        this.repository = repository;

        this.orderItem = orderItem;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        int i;

        BehaviorSubject<Optional<Order>> orderStateSubject;

        int i1;
        switch (this.operation) {
            case 1:
            default:
                orderStateSubject = this.repository.orderState;
                if (orderStateSubject.getValue().isPresent()) {
                    Order o2 = orderStateSubject.getValue().get();
                    i = 0;
                    while (true) {
                        if (i >= o2.getOrderItems().size()) {
                            // No equivalent line exists, so the given item is appended as a new
                            // line.
                            o2.getOrderItems().add(this.orderItem);
                            break;
                        } else if (OrderItemAmounts.isSameItem(o2.getOrderItems().get(i), this.orderItem)) {
                            OrderItem orderItem = o2.getOrderItems().get(i);
                            orderItem.setQuantity(orderItem.getQuantity().add(BigDecimal.ONE));
                            // The merged line is moved to the end. With lines A, B, C and a match
                            // on B, the list becomes A, C, B, with B's quantity raised by one.
                            o2.getOrderItems().remove(orderItem);
                            o2.getOrderItems().add(orderItem);
                            break;
                        } else {
                            i++;
                        }
                    }
                    o2.setAmount(OrderTotals.getOrderTotal(o2, this.repository.currency));
                    emitter.onSuccess(Optional.of(o2));
                    return;
                }
                throw new RuntimeException("can't call addOrderItemToOrder before create an order");
            case 0:
                orderStateSubject = this.repository.orderState;
                if (orderStateSubject.getValue().isPresent()) {
                    Order order = orderStateSubject.getValue().get();
                    for (i1 = 0; i1 < order.getOrderItems().size(); i1++) {
                        OrderItem orderItem = order.getOrderItems().get(i1);
                        // Replacement also moves the item to the end of the list. If no id
                        // matches, nothing is added and the order is emitted unchanged apart from
                        // its recomputed amount.
                        if (orderItem.getId().equals(this.orderItem.getId())) {
                            order.getOrderItems().remove(orderItem);
                            order.getOrderItems().add(this.orderItem);
                            break;
                        }
                    }
                    order.setAmount(OrderTotals.getOrderTotal(order, this.repository.currency));
                    emitter.onSuccess(Optional.of(order));
                    return;
                }
                throw new RuntimeException("can't call updateOrderItem before create an order");
        }
    }
}
