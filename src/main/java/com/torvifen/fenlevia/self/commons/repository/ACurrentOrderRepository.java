/*
 * Keeps the current order and the list of promos accepted for it in two BehaviorSubjects, and
 * exposes them as an Optional order and as one combined Observable. Most mutators first require a
 * present order, then run an OrderItemQuantityUpdate or OrderItemReplaceOrAdd task on RxJava's
 * single-threaded scheduler and push the task's Optional result into orderState. setCustomer and
 * resetOrder change the subjects directly on the calling thread, and validatePromo appends to the
 * promo list in place. A failure in any background task is sent to orderState as an error.
 */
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
import promo.PromoValidationError;

import com.google.common.base.Optional;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

public abstract class ACurrentOrderRepository implements OrderRepository {

    /**
     * Returned as is by getPromo; the constructor sets it to absent.
     */
    public Optional<Promo> promo;
    public Currency currency;
    /**
     * Returned as is by getCartItems; the constructor sets it to absent.
     */
    public Optional<Discount> cart;
    /**
     * Holds the current order, or absent when there is none. Once onError is called on it, the
     * subject is terminated: getValue then returns null and later onNext calls have no effect.
     * This is why every guard checks for null as well as for absence.
     */
    public final BehaviorSubject<Optional<Order>> orderState;
    /**
     * Promos accepted by validatePromo for the current order; resetOrder swaps in a new empty
     * list.
     */
    public final BehaviorSubject<List<TempPromo>> promos;

    /**
     * Builds the temporary order item for addSku and keeps per-placeholder state in
     * orderItemSubjects, which addSku edits while holding this object's lock.
     */
    @Inject
    OrderItemBuilderRepository mOrderItemBuilderRepository;

    /**
     * All three order-level values start from the same shared Optional.absent() instance. The promo list
     * starts empty and is mutable, because validatePromo appends to it in place.
     */
    public ACurrentOrderRepository() {
        Optional empty = Optional.absent();
        promo = empty;
        cart = empty;
        orderState = BehaviorSubject.createDefault(empty);
        promos = BehaviorSubject.createDefault(new ArrayList<>());
    }

    @Override
    public final void addSku(Sku sku, HashSet<OptionValueBinding> optionValueBindings) {
        // Fails on the calling thread, before any work is queued, when there is no order or
        // orderState has terminated.
        if (orderState.getValue() == null || !orderState.getValue().isPresent()) {
            throw new RuntimeException("can't call addSkuToOrder before create an order");
        }

        Order order = orderState.getValue().get();

        // The placeholder id is passed to buildOrderItem and later used as the key removed from
        // orderItemSubjects.
        String placeholderId = mOrderItemBuilderRepository.newPlaceholderId();

        OrderItem temporaryItem = mOrderItemBuilderRepository.buildOrderItem(placeholderId, sku, order);

        // Each selected option value is attached under the built item's id; an empty set attaches
        // none.
        for (OptionValueBinding optionValueBinding : optionValueBindings) {
            mOrderItemBuilderRepository.addOptionValue(temporaryItem.getId(), optionValueBinding);
        }

        // the builder state for this placeholder is no longer needed
        synchronized (mOrderItemBuilderRepository) {
            mOrderItemBuilderRepository.orderItemSubjects.remove(placeholderId);
        }
        // The built item goes to removeOrderItem, which queues an OrderItemReplaceOrAdd with mode
        // 1; addSku returns before that task runs.
        removeOrderItem(temporaryItem);

    }

    @Override
    public final Optional<Discount> getCartItems() {
        return cart;

    }

    @Override
    public final void setOrderNote(String foodNote) {
        if (orderState.getValue() == null || !orderState.getValue().isPresent()) {
            throw new RuntimeException("can't call decOrderItemQuantity before create an order");
        }

        OrderItemQuantityUpdate quantityUpdate = new OrderItemQuantityUpdate(this, foodNote, 0);
        // Schedulers.single() runs tasks one at a time in submission order, so this update follows
        // any task the other mutators queued earlier. The caller returns at once and sees the
        // result only through orderState.
        Single.create(quantityUpdate)
                .subscribeOn(Schedulers.single())
                .subscribe(new SingleObserver() {
                    @Override
                    public final void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public final void onError(Throwable e) {
                        orderState.onError(e);
                    }

                    @Override
                    public final void onSuccess(Object o) {
                        // The task's result is emitted as is, so an absent result clears the
                        // current order for all subscribers.
                        Optional orderResource = (Optional) o;
                        orderState.onNext(orderResource);
                    }
                });
    }

    @Override
    public final void removeOrderItem(OrderItem orderItemToRemove) {
        if (orderState.getValue() == null || !orderState.getValue().isPresent()) {
            throw new RuntimeException("can't call addOrderItemToOrder before create an order");
        }

        // Passes mode 1 to the same task that updateOrderItem runs with mode 0.
        OrderItemReplaceOrAdd replaceOrAdd = new OrderItemReplaceOrAdd(this, orderItemToRemove, 1);
        Single.create(replaceOrAdd)
                .subscribeOn(Schedulers.single())
                .subscribe(new SingleObserver() {
                    @Override
                    public final void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public final void onError(Throwable e) {
                        orderState.onError(e);
                    }

                    @Override
                    public final void onSuccess(Object o) {
                        Optional orderResource = (Optional) o;
                        orderState.onNext(orderResource);
                    }
                });
    }

    @Override
    public final Optional<PromoValidationError> validatePromo(TempPromo promo) {

        for (TempPromo temp : promos.getValue()) {
            // Promos are matched by the id of their app promo, not by object identity. If the list
            // holds a promo with id "A", validating another one with id "A" returns
            // PROMO_ALREADY_USED and leaves the list unchanged.
            if (temp.getAppCommunication().getAppPromo().getId().equals(promo.getAppCommunication().getAppPromo().getId())) {
                PromoValidationError error = new PromoValidationError(ResourceUtils.getString2(StringResources.promo_already_used), PromoErrorCode.PROMO_ALREADY_USED);
                return Optional.of(error);
            }
        }

        // The list is mutated in place and the same instance is emitted again, so a subscriber
        // holding an earlier emission also sees the new entry. Validating ids "A" then "B" leaves
        // one list with two entries.
        promos.getValue().add(promo);
        promos.onNext(promos.getValue());

        // On success this returns the shared Optional.absent() instance. An
        // error is returned only as an Optional.of.
        return Optional.absent();
    }

    @Override
    public final Optional<Order> getPlacedOrder() {
        // Returns null rather than an Optional once orderState has terminated with an error.
        return orderState.getValue();
    }

    @Override
    public final Observable<Optional<Order>> getOrder() {
        // combineLatest emits as soon as both subjects have a value, which the constructor
        // defaults provide, and emits again on each change to either subject. ActionTask combines
        // each pair.
        return Observable.combineLatest(orderState, promos, new ActionTask(this, 10));
    }

    @Override
    public final Optional<Promo> getPromo() {
        return promo;
    }

    @Override
    public final void updateOrderItem(OrderItem orderItem) {
        if (orderState.getValue() == null || !orderState.getValue().isPresent()) {
            throw new RuntimeException("can't call updateOrderItem before create an order");
        }

        OrderItemReplaceOrAdd replaceOrAdd = new OrderItemReplaceOrAdd(this, orderItem, 0);
        Single.create(replaceOrAdd)
                .subscribeOn(Schedulers.single())
                .subscribe(new SingleObserver() {
                    @Override
                    public final void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public final void onError(Throwable e) {
                        orderState.onError(e);
                    }

                    @Override
                    public final void onSuccess(Object o) {
                        Optional orderResource = (Optional) o;
                        orderState.onNext(orderResource);
                    }
                });
    }

    @Override
    public final void applyPromoCode(String instanceId) {
        if (orderState.getValue() == null || !orderState.getValue().isPresent()) {
            throw new RuntimeException("can't call incOrderItemQuantity before create an order");
        }

        // Queues an OrderItemQuantityUpdate with mode 1; the result and any error reach orderState
        // as in setOrderNote.
        OrderItemQuantityUpdate quantityUpdate = new OrderItemQuantityUpdate(this, instanceId, 1);
        Single.create(quantityUpdate)
                .subscribeOn(Schedulers.single())
                .subscribe(new SingleObserver() {
                    @Override
                    public final void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public final void onError(Throwable e) {
                        orderState.onError(e);
                    }

                    @Override
                    public final void onSuccess(Object o) {
                        Optional orderResource = (Optional) o;
                        orderState.onNext(orderResource);
                    }
                });
    }

    @Override
    public final void removePromoCode(String orderItemId) {
        if (orderState.getValue() == null || !orderState.getValue().isPresent()) {
            throw new RuntimeException("can't call removeOrderItem before create an order");
        }

        // Same flow as applyPromoCode, with mode 3.
        OrderItemQuantityUpdate quantityUpdate = new OrderItemQuantityUpdate(this, orderItemId, 3);
        Single.create(quantityUpdate)
                .subscribeOn(Schedulers.single())
                .subscribe(new SingleObserver() {
                    @Override
                    public final void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public final void onError(Throwable e) {
                        orderState.onError(e);
                    }

                    @Override
                    public final void onSuccess(Object o) {
                        Optional orderResource = (Optional) o;
                        orderState.onNext(orderResource);
                    }
                });

    }

    @Override
    public final void resetOrder() {

        Optional resource = Optional.absent();
        // From here on, every guarded mutator throws until a new order is emitted, and setCustomer
        // does nothing.
        orderState.onNext(resource);

        List<TempPromo> empty = new ArrayList<>();
        // A new empty list replaces the old one, so ids accepted before the reset no longer make
        // validatePromo fail. A list already handed to subscribers keeps its entries.
        promos.onNext(empty);

    }

    @Override
    public final void setCustomer(Customer customer) {

        // Unlike the other mutators, this silently does nothing when there is no order. The
        // existing Order object is modified in place and re-emitted wrapped in a new Optional.of.
        if (orderState.getValue() != null && orderState.getValue().isPresent()) {
            Order order = orderState.getValue().get();
            order.setCustomer(customer);
            Optional<Order> resource = Optional.of(order);
            orderState.onNext(resource);
        }
    }

    @Override
    public final void setOrderPlaceholder(String foodPlaceholder) {

        if (orderState.getValue() == null || !orderState.getValue().isPresent()) {
            throw new RuntimeException("can't call updateOrderItem before create an order");
        }

        // Same flow as applyPromoCode, with mode 2.
        OrderItemQuantityUpdate quantityUpdate = new OrderItemQuantityUpdate(this, foodPlaceholder, 2);
        Single.create(quantityUpdate)
                .subscribeOn(Schedulers.single())
                .subscribe(new SingleObserver() {
                    @Override
                    public final void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public final void onError(Throwable e) {
                        orderState.onError(e);
                    }

                    @Override
                    public final void onSuccess(Object o) {
                        Optional orderResource = (Optional) o;
                        orderState.onNext(orderResource);

                    }
                });
    }
}
