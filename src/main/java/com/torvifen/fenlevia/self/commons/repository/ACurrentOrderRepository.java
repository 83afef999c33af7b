package com.torvifen.fenlevia.self.commons.repository;

import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.fidelity.entity.TempPromo;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.self.commons.repository.entity.enumeration.PromoErrorCode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import app.payment2.Discount;
import app.payment2.Promo;
import app.res.StringResources;
import app.tasks.ActionTask;
import app.helpers.ResourceUtils;
import validation.PromoError;

/**
 * Base for the current-order repository. Every mutating call except setCustomer and resetOrder
 * requires an order to exist and throws otherwise. Item and note changes run asynchronously, and
 * their result or error is pushed into orderState.
 */
public abstract class ACurrentOrderRepository implements OrderRepository {

    public u5.e_2<Promo> promo;
    public Currency currency;
    public u5.e_2<Discount> cart;
    public final el.a_2<u5.e_2<Order>> orderState;
    public final el.a_2<List<TempPromo>> promos;

    @Inject
    OrderItemBuilderRepository mOrderItemBuilderRepository;

    /**
     * All three order-level values start from the same shared u5.a_2.a instance. The promo list
     * starts empty and is mutable, because validatePromo appends to it in place.
     */
    public ACurrentOrderRepository() {
        u5.a_2 empty = u5.a_2.a;
        promo = empty;
        cart = empty;
        orderState = el.a_2.v(empty);
        promos = el.a_2.v(new ArrayList<>());
    }

    @Override
    public final void addSku(Sku sku, HashSet<OptionValueBinding> optionValueBindings) {
        // The null check must come before c(), or an unset state would throw a
        // NullPointerException instead of the intended RuntimeException.
        if (orderState.w() == null || !orderState.w().c()) {
            throw new RuntimeException("can't call addSkuToOrder before create an order");
        }

        Order order = orderState.w().b();

        // The item is built against a fresh placeholder id. The option bindings are attached by
        // the item's own id, so buildOrderItem decides whether the two ids match.
        String placeholderId = mOrderItemBuilderRepository.newPlaceholderId();

        OrderItem temporaryItem = mOrderItemBuilderRepository.buildOrderItem(placeholderId, sku, order);

        for (OptionValueBinding optionValueBinding : optionValueBindings) {
            mOrderItemBuilderRepository.addOptionValueBinding(temporaryItem.getId(), optionValueBinding);
        }

        // the builder state for this placeholder is no longer needed
        synchronized (mOrderItemBuilderRepository) {
            mOrderItemBuilderRepository.pendingItems.remove(placeholderId);
        }
        // This runs after the builder cleanup. The removal itself happens asynchronously, so the
        // builder entry is already gone when the order update arrives.
        removeOrderItem(temporaryItem);

    }

    @Override
    public final u5.e_2<Discount> getCartItems() {
        return cart;

    }

    @Override
    public final void setOrderNote(String foodNote) {
        if (orderState.w() == null || !orderState.w().c()) {
            throw new RuntimeException("can't call decOrderItemQuantity before create an order");
        }

        // Mode 0 of OrderItemQuantityUpdate. The same class serves applyPromoCode (1),
        // setOrderPlaceholder (2) and removePromoCode (3), so the integer alone selects the
        // behaviour.
        OrderItemQuantityUpdate quantityUpdate = new OrderItemQuantityUpdate(this, foodNote, 0);
        nk.l_2.e(quantityUpdate)
                .l(dl.a_2.a)
                .c(new nk.m_2() {
                    @Override
                    public final void a(pk.b_2 disposable) {

                    }

                    @Override
                    public final void b(Throwable e) {
                        // Failures go into orderState rather than back to the caller, so observers
                        // of getOrder see the error.
                        orderState.b(e);
                    }

                    @Override
                    public final void onSuccess(Object o) {
                        u5.e_2 orderResource = (u5.e_2) o;
                        orderState.d(orderResource);
                    }
                });
    }

    @Override
    public final void removeOrderItem(OrderItem orderItemToRemove) {
        if (orderState.w() == null || !orderState.w().c()) {
            throw new RuntimeException("can't call addOrderItemToOrder before create an order");
        }

        // Mode 1 of OrderItemReplaceOrAdd. updateOrderItem uses mode 0 with the same class.
        OrderItemReplaceOrAdd replaceOrAdd = new OrderItemReplaceOrAdd(this, orderItemToRemove, 1);
        nk.l_2.e(replaceOrAdd)
                .l(dl.a_2.a)
                .c(new nk.m_2() {
                    @Override
                    public final void a(pk.b_2 disposable) {

                    }

                    @Override
                    public final void b(Throwable e) {
                        orderState.b(e);
                    }

                    @Override
                    public final void onSuccess(Object o) {
                        u5.e_2 orderResource = (u5.e_2) o;
                        orderState.d(orderResource);
                    }
                });
    }

    @Override
    public final u5.e_2<PromoError> validatePromo(TempPromo promo) {

        for (TempPromo temp : promos.w()) {
            if (temp.getAppCommunication().getAppPromo().getId().equals(promo.getAppCommunication().getAppPromo().getId())) {
                PromoError error = new PromoError(ResourceUtils.getString2(StringResources.promo_already_used), PromoErrorCode.PROMO_ALREADY_USED);
                return new u5.h_2<>(error);
            }
        }

        // The list is changed in place and then re-emitted as the same instance. Observers get no
        // separate copy, and anyone holding the earlier value sees the new element too.
        promos.w().add(promo);
        promos.d(promos.w());

        // On success this returns the shared u5.a_2.a instance, cast to the PromoError type. An
        // error is returned only as a u5.h_2.
        return (u5.e_2<PromoError>) (u5.e_2) u5.a_2.a;
    }

    @Override
    public final u5.e_2<Order> getPlacedOrder() {
        return orderState.w();
    }

    @Override
    public final nk.f_2<u5.e_2<Order>> getOrder() {
        // Combines the order state and the promo list, so a change to either re-emits the order
        // through ActionTask with mode 10.
        return nk.f_2.g(orderState, promos, new ActionTask(this, 10));
    }

    @Override
    public final u5.e_2<Promo> getPromo() {
        return promo;
    }

    @Override
    public final void updateOrderItem(OrderItem orderItem) {
        if (orderState.w() == null || !orderState.w().c()) {
            throw new RuntimeException("can't call updateOrderItem before create an order");
        }

        OrderItemReplaceOrAdd replaceOrAdd = new OrderItemReplaceOrAdd(this, orderItem, 0);
        nk.l_2.e(replaceOrAdd)
                .l(dl.a_2.a)
                .c(new nk.m_2() {
                    @Override
                    public final void a(pk.b_2 disposable) {

                    }

                    @Override
                    public final void b(Throwable e) {
                        orderState.b(e);
                    }

                    @Override
                    public final void onSuccess(Object o) {
                        u5.e_2 orderResource = (u5.e_2) o;
                        orderState.d(orderResource);
                    }
                });
    }

    @Override
    public final void applyPromoCode(String instanceId) {
        if (orderState.w() == null || !orderState.w().c()) {
            throw new RuntimeException("can't call incOrderItemQuantity before create an order");
        }

        OrderItemQuantityUpdate quantityUpdate = new OrderItemQuantityUpdate(this, instanceId, 1);
        nk.l_2.e(quantityUpdate)
                .l(dl.a_2.a)
                .c(new nk.m_2() {
                    @Override
                    public final void a(pk.b_2 disposable) {

                    }

                    @Override
                    public final void b(Throwable e) {
                        orderState.b(e);
                    }

                    @Override
                    public final void onSuccess(Object o) {
                        u5.e_2 orderResource = (u5.e_2) o;
                        orderState.d(orderResource);
                    }
                });
    }

    @Override
    public final void removePromoCode(String orderItemId) {
        if (orderState.w() == null || !orderState.w().c()) {
            throw new RuntimeException("can't call removeOrderItem before create an order");
        }

        OrderItemQuantityUpdate quantityUpdate = new OrderItemQuantityUpdate(this, orderItemId, 3);
        nk.l_2.e(quantityUpdate)
                .l(dl.a_2.a)
                .c(new nk.m_2() {
                    @Override
                    public final void a(pk.b_2 disposable) {

                    }

                    @Override
                    public final void b(Throwable e) {
                        orderState.b(e);
                    }

                    @Override
                    public final void onSuccess(Object o) {
                        u5.e_2 orderResource = (u5.e_2) o;
                        orderState.d(orderResource);
                    }
                });

    }

    @Override
    public final void resetOrder() {

        u5.a_2 resource = u5.a_2.a;
        orderState.d(resource);

        List<TempPromo> empty = new ArrayList<>();
        promos.d(empty);

    }

    @Override
    public final void setCustomer(Customer customer) {

        // Unlike the other mutators, this silently does nothing when there is no order. The
        // existing Order object is modified in place and re-emitted wrapped in a new u5.h_2.
        if (orderState.w() != null && orderState.w().c()) {
            Order order = orderState.w().b();
            order.setCustomer(customer);
            u5.e_2<Order> resource = new u5.h_2<>(order);
            orderState.d(resource);
        }
    }

    @Override
    public final void setOrderPlaceholder(String foodPlaceholder) {

        if (orderState.w() == null || !orderState.w().c()) {
            throw new RuntimeException("can't call updateOrderItem before create an order");
        }

        OrderItemQuantityUpdate quantityUpdate = new OrderItemQuantityUpdate(this, foodPlaceholder, 2);
        nk.l_2.e(quantityUpdate)
                .l(dl.a_2.a)
                .c(new nk.m_2() {
                    @Override
                    public final void a(pk.b_2 disposable) {

                    }

                    @Override
                    public final void b(Throwable e) {
                        orderState.b(e);
                    }

                    @Override
                    public final void onSuccess(Object o) {
                        u5.e_2 orderResource = (u5.e_2) o;
                        orderState.d(orderResource);

                    }
                });
    }
}
