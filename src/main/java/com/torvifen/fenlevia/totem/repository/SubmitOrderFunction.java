/*
 * Two-argument callback that takes a session token and a client, renumbers the order's items, and
 * then submits the order while holding a lock on the client. A rejection reply is pushed onto the
 * repository's bus and returned as an invalid-data error on the right side. Otherwise the left
 * side carries Unit.
 */
package com.torvifen.fenlevia.totem.repository;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.self.commons.repository.ANetworkRepository;

import app.comandi.ComandiClient;
import util.either.Either;
import com.google.common.base.Optional;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SubmitOrderFunction extends Lambda implements Function2 {
    public final Order order;
    public final TotemNetworkRepository repository;

    public SubmitOrderFunction(Order order, TotemNetworkRepository repository) {
        super(2);
        this.order = order;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object x0, Object x1) {
        String sessionToken = (String) x0;
        ComandiClient client = (ComandiClient) x1;
        int counter;
        Object result;
        // Numbers rows and menus in order; menu entries follow their menu row.
        int counter2 = 1;
        int nextMenuNumber = 1;
        for (OrderItem orderItem : this.order.getOrderItems()) {
            int i = counter2 + 1;
            orderItem.setRowNumber(counter2);
            if (orderItem.getMenu()) {
                counter = nextMenuNumber + 1;
                orderItem.setMenuNumber(nextMenuNumber);
                for (OrderItem menuItem : orderItem.getMenuEntriesOrderItems()) {
                    menuItem.setRowNumber(i);
                    i++;
                }
            } else {
                counter = nextMenuNumber;
            }
            nextMenuNumber = counter;
            counter2 = i;
        }
        // Records on the order the first menu number that no item has used.
        this.order.setNextMenuNumber(nextMenuNumber);
        Order order = Optional.of(this.order).get();
        Either response;
        // Holding the client's monitor keeps this submission from overlapping with any other code
        // that locks the same client.
        synchronized (client) {
            response = client.submitOrder(sessionToken, order);
        }
        if (response.right.isPresent()) {
            // The rejection reply is wrapped in an Optional and sent to bus subscribers before the
            // error is returned to the caller.
            this.repository.getBus().onNext(Optional.of(response.right.get()));
            result = Either.right(ANetworkRepository.Error.INVALID_DATA);
        } else {
            result = Either.left(Unit.INSTANCE);
        }
        return result;
    }
}
