/*
 * Each id maps to a BehaviorSubject of Optional<OrderItem>. observeOrderItem creates an empty one,
 * while initOrderItem, buildOrderItem and setOrderItem publish an item. updateSku,
 * updateItemByIndex and addOptionValue read the held item through current, so they throw unless an
 * item was published under the id first. The static builders assemble items from a sku or an item,
 * with defaults from newOrderItem, and use none of the repository's state. No entry is ever
 * removed from the map here.
 */
package com.torvifen.fenlevia.self.commons.repository;

import com.google.common.base.Optional;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemOptionValue;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderItemImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderItemOptionValueImpl;
import com.torvifen.fenlevia.bl.util.entity.enumeration.AppType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import app.helpers.LicenseUtils;
import billing.pricing.BillingUtilsKt;
import billing.pricing.SkuPricing;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Holds the order items being composed on the detail screens, each under its own id, before they
 * are added to the current order. Every change to an item is published again to its subject; all
 * access to the map is made while holding this repository's lock.
 */
@Singleton
public class OrderItemBuilderRepository {

    @Inject
    @Named("appType")
    AppType mAppType;

    /**
     * HashMap is not thread-safe, so it must only be touched while holding this instance's lock,
     * as the synchronized methods do.
     */
    public final HashMap<String, BehaviorSubject<Optional<OrderItem>>> orderItemSubjects = new HashMap<>();

    @Inject
    public OrderItemBuilderRepository() {

    }

    /**
     * A fresh id under which a new order item can be composed.
     */
    public final String newPlaceholderId() {
        // Left unsynchronized because it touches no shared state.
        return LicenseUtils.randomUuid();
    }

    /**
     * The subject of the id, created empty on first request.
     */
    public final synchronized Observable<Optional<OrderItem>> observeOrderItem(String id) {
        // Observing before any item exists is allowed: publish later reuses this subject, so early
        // observers receive the item once it is built.
        BehaviorSubject<Optional<OrderItem>> subject = orderItemSubjects.get(id);
        if (subject == null) {
            subject = BehaviorSubject.createDefault(Optional.<OrderItem>absent());
            orderItemSubjects.put(id, subject);
        }
        return subject;
    }

    /**
     * Builds one piece of the sku for the order (its user and sales mode price) and holds it under
     * the id, which also becomes the item's id.
     */
    public final synchronized OrderItem buildOrderItem(String id, Sku sku, Order order) {
        // Example: for an order with user "u" and sales mode "m", the item gets quantity 1,
        // multiplier 1, course 1, no menu link and the sku's price for "m".
        OrderItem orderItem = buildOrderItem(id, sku, null, null, BigDecimal.ONE, order.getIdUser(), order.getIdSalesMode(), null, null);
        publish(id, orderItem);
        return orderItem;
    }

    /**
     * Starts composing an item of the product: a menu or a composition keeps an empty entry list,
     * a product with one sku gets that sku.
     */
    public final synchronized void initOrderItem(String id, Item item, Order order) {
        // With no skus or more than one, the item has no sku and no price until updateSku picks
        // one.
        OrderItem orderItem = buildOrderItemFromItem(id, item, null, null, BigDecimal.ONE, order.getIdUser(), order.getIdSalesMode(), null, null);
        publish(id, orderItem);
    }

    /**
     * Switches the composed item to another variant of the product, keeping its quantity and note.
     */
    public final synchronized void updateSku(String id, Sku sku, Order order) {
        // Throws if nothing has been published under the id yet.
        OrderItem current = current(id, "updateSku");
        // Menu link, course, multiplier and component price are taken from the current item so a
        // menu entry stays in the same menu; the item is rebuilt, so it starts with an empty
        // option value list.
        OrderItem orderItem = buildOrderItem(id, sku, current.getIdMenuCourse(), current.getCourse(), current.getMultiplier(), order.getIdUser(), order.getIdSalesMode(), current.getMenuOrderItem(), current.getComponentPrice());
        // Copied directly because newOrderItem derives this id from the menu order item object,
        // which the current item may lack even when the id is set.
        orderItem.setIdMenuOrderItem(current.getIdMenuOrderItem());
        orderItem.setQuantity(current.getQuantity()).setNote(current.getNote());
        publish(id, orderItem);
    }

    /**
     * Replaces whatever is held under the id, creating the subject if there is none.
     */
    public final synchronized void setOrderItem(String id, OrderItem orderItem) {
        publish(id, orderItem);
    }

    /**
     * Sets the quantity picked for the composed item.
     */
    public final synchronized void updateItemByIndex(int quantity, String id) {
        OrderItem orderItem = current(id, "updateItemByIndex");
        // Changes the held instance in place and then emits the same reference again, so observers
        // holding the previous value see the new quantity too. Example: 3 becomes BigDecimal 3.
        orderItem.setQuantity(BigDecimal.valueOf(quantity));
        publish(id, orderItem);
    }

    /**
     * Adds the chosen option value to the composed item, priced for the item's sales mode.
     */
    public final synchronized void addOptionValue(String id, OptionValueBinding binding) {
        OrderItem orderItem = current(id, "addOptionValue");
        // The option value gets its own random id, points back to its item, and takes the binding
        // price found for the item's sales mode.
        OrderItemOptionValue optionValue = (OrderItemOptionValue) new OrderItemOptionValueImpl()
                .setIdOrderItem(orderItem.getId())
                .setOrderItem(orderItem)
                .setIdOptionValue(binding.getIdOptionValue())
                .setOptionValue(binding.getOptionValue())
                .setPrice(BillingUtilsKt.findPriceBySalesMode(orderItem.getIdSalesMode(), binding.getPrices()))
                .setLive(Boolean.TRUE)
                .setId(LicenseUtils.randomUuid());
        // An item passed in through setOrderItem may carry a null list; newOrderItem always sets
        // one.
        if (orderItem.getOrderItemOptionValues() == null) {
            orderItem.setOrderItemOptionValues(new ArrayList<>());
        }
        // Nothing checks for duplicates, so adding the same binding twice adds two option values.
        orderItem.getOrderItemOptionValues().add(optionValue);
        publish(id, orderItem);
    }

    /**
     * Not synchronized itself, so callers must hold the lock; an absent Optional counts as
     * missing, so observeOrderItem alone does not make an id usable.
     */
    public final OrderItem current(String id, String caller) {
        BehaviorSubject<Optional<OrderItem>> subject = orderItemSubjects.get(id);
        if (subject == null || !subject.getValue().isPresent()) {
            throw new RuntimeException("can't call " + caller + " before create an order item for this id");
        }
        return subject.getValue().get();
    }

    /**
     * Also relies on the caller holding the lock; when nobody has observed the id yet, the subject
     * is created already holding the item.
     */
    public final void publish(String id, OrderItem orderItem) {
        BehaviorSubject<Optional<OrderItem>> subject = orderItemSubjects.get(id);
        if (subject == null) {
            orderItemSubjects.put(id, BehaviorSubject.createDefault(Optional.of(orderItem)));
        } else {
            subject.onNext(Optional.of(orderItem));
        }
    }

    /**
     * An order item of the sku: alone (no menu order item) it is a product line of one piece; with
     * a menu order item it is an entry of that menu in the given course, its price multiplied by
     * the multiplier and replaced by the component price when there is one.
     */
    public static OrderItem buildOrderItem(String id, Sku sku, String idMenuCourse, Integer course, BigDecimal multiplier, String idUser,
                                           String idSalesMode, OrderItem menuOrderItem, BigDecimal componentPrice) {
        // The sku may have no item; then menu and composition are both false.
        Item item = sku.getItem();
        OrderItem orderItem = newOrderItem(id, idMenuCourse, course, multiplier, idUser, idSalesMode, menuOrderItem, componentPrice);
        // The price is stored as findSkuPrice returns it, without the zero fallback
        // FeatureRepository applies.
        orderItem.setIdSku(sku.getId())
                .setSku(sku)
                .setPrice(SkuPricing.findSkuPrice(sku, idSalesMode))
                .setMenu(item != null && Boolean.TRUE.equals(item.getMenu()))
                .setComposition(item != null && Boolean.TRUE.equals(item.getComposition()));
        return orderItem;
    }

    /**
     * As buildOrderItem, for a product whose variant is still to be chosen: the sku is set only
     * when the product has exactly one.
     */
    public static OrderItem buildOrderItemFromItem(String id, Item item, String idMenuCourse, Integer course, BigDecimal multiplier, String idUser,
                                                   String idSalesMode, OrderItem menuOrderItem, BigDecimal componentPrice) {
        // A null sku list is treated like an empty one.
        if (item.getSku() != null && item.getSku().size() == 1) {
            return buildOrderItem(id, item.getSku().get(0), idMenuCourse, course, multiplier, idUser, idSalesMode, menuOrderItem, componentPrice);
        }
        return newOrderItem(id, idMenuCourse, course, multiplier, idUser, idSalesMode, menuOrderItem, componentPrice)
                .setMenu(Boolean.TRUE.equals(item.getMenu()))
                .setComposition(Boolean.TRUE.equals(item.getComposition()));
    }

    /**
     * Defaults: a null multiplier or course becomes 1, quantity is always 1 and paid quantity 0,
     * and both lists start empty so callers can add without null checks.
     */
    public static OrderItem newOrderItem(String id, String idMenuCourse, Integer course, BigDecimal multiplier, String idUser,
                                         String idSalesMode, OrderItem menuOrderItem, BigDecimal componentPrice) {
        OrderItem orderItem = new OrderItemImpl()
                .setQuantity(BigDecimal.ONE)
                .setMultiplier(multiplier != null ? multiplier : BigDecimal.ONE)
                .setIdMenuCourse(idMenuCourse)
                .setCourse(course != null ? course : 1)
                .setIdMenuOrderItem(menuOrderItem != null ? menuOrderItem.getId() : null)
                .setComponentPrice(componentPrice)
                .setIdUser(idUser)
                .setIdSalesMode(idSalesMode)
                .setPaidQuantity(0)
                .setUpdated(Boolean.TRUE)
                .setOrderItemOptionValues(new ArrayList<>())
                .setMenuEntriesOrderItems(new ArrayList<>());
        orderItem.setLive(Boolean.TRUE);
        // The caller's id becomes the item id, so the same id keys the map and identifies the
        // item.
        orderItem.setId(id);
        return orderItem;
    }
}
