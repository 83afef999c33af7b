/*
 * Describes an order line as a SynchronizedEntity. Most links appear twice, as an object and as a
 * String id: sku, sales mode, user, order tag, preset variation, menu course and parent menu item.
 * A menu line can hold its entries as a list of OrderItem, and each entry can point back to its
 * parent through getMenuOrderItem, so the data can nest and point both ways. Amounts such as
 * price, quantity, weight, variation and multiplier are BigDecimal, while paid quantity is an
 * Integer. Setters return OrderItem so a line can be filled in one chain.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import com.torvifen.fenlevia.bl.bill.entity.enumeration.VariationType;
import com.torvifen.fenlevia.bl.items.entity.PresetVariation;
import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.menu.entity.Course;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * Contract of OrderItemImpl, as its callers use it.
 */
public interface OrderItem extends SynchronizedEntity {
    /**
     * The component price is kept apart from getPrice, so the two may differ.
     */
    BigDecimal getComponentPrice();
    Boolean getComposition();
    Integer getCourse();
    String getIdMenuCourse();
    /**
     * getIdMenuOrderItem and getMenuOrderItem both name the parent menu line. Setting one does not
     * visibly set the other, so code that rebuilds menus should set both.
     */
    String getIdMenuOrderItem();
    String getIdOrder();
    String getIdOrderTag();
    String getIdPresetVariation();
    String getIdSalesMode();
    String getIdSku();
    String getIdUser();
    Boolean getMenu();
    Course getMenuCourse();
    /**
     * Menu entries are OrderItems themselves, and each can point back to this line as its menu
     * order item. Code that walks the list recursively or serializes it must avoid following that
     * back-link, or it will loop.
     */
    List<OrderItem> getMenuEntriesOrderItems();
    Integer getMenuNumber();
    OrderItem getMenuOrderItem();
    BigDecimal getMultiplier();
    /**
     * Menu number and next menu number are separate boxed Integers, and this contract does not
     * keep them in step.
     */
    Integer getNextMenuNumber();
    String getNote();
    List<OrderItemOptionValue> getOrderItemOptionValues();
    OrderTag getOrderTag();
    /**
     * Paid quantity is an Integer while quantity is a BigDecimal, so a fractional quantity such as
     * 1.5 cannot be matched exactly by the paid count.
     */
    Integer getPaidQuantity();
    BigDecimal getPercentageVariation();
    PresetVariation getPresetVariation();
    BigDecimal getPrice();
    BigDecimal getQuantity();
    Integer getRowNumber();
    SalesMode getSalesMode();
    Sku getSku();
    Boolean getUpdated();
    User getUser();
    /**
     * Variation, percentage variation and variation type are held as separate values, and this
     * contract does not say which takes effect when more than one is set.
     */
    BigDecimal getVariation();
    VariationType getVariationType();
    BigDecimal getWeight();
    OrderItem setComponentPrice(BigDecimal componentPrice);
    OrderItem setComposition(Boolean composition);
    OrderItem setCourse(Integer course);
    OrderItem setIdMenuCourse(String idMenuCourse);
    OrderItem setIdMenuOrderItem(String idMenuOrderItem);
    OrderItem setIdOrder(String idOrder);
    OrderItem setIdOrderTag(String idOrderTag);
    OrderItem setIdPresetVariation(String idPresetVariation);
    OrderItem setIdSalesMode(String idSalesMode);
    OrderItem setIdSku(String idSku);
    OrderItem setIdUser(String idUser);
    OrderItem setMenu(Boolean menu);
    OrderItem setMenuCourse(Course menuCourse);
    OrderItem setMenuEntriesOrderItems(List<OrderItem> menuEntriesOrderItems);
    OrderItem setMenuNumber(Integer menuNumber);
    OrderItem setMenuOrderItem(OrderItem menuOrderItem);
    OrderItem setMultiplier(BigDecimal multiplier);
    OrderItem setNextMenuNumber(Integer nextMenuNumber);
    OrderItem setNote(String note);
    OrderItem setOrderItemOptionValues(List<OrderItemOptionValue> orderItemOptionValues);
    OrderItem setOrderTag(OrderTag orderTag);
    OrderItem setPaidQuantity(Integer paidQuantity);
    OrderItem setPercentageVariation(BigDecimal percentageVariation);
    OrderItem setPresetVariation(PresetVariation presetVariation);
    OrderItem setPrice(BigDecimal price);
    OrderItem setQuantity(BigDecimal quantity);
    OrderItem setRowNumber(Integer rowNumber);
    OrderItem setSalesMode(SalesMode salesMode);
    OrderItem setSku(Sku sku);
    OrderItem setUpdated(Boolean updated);
    OrderItem setUser(User user);
    OrderItem setVariation(BigDecimal variation);
    OrderItem setVariationType(VariationType variationType);
    OrderItem setWeight(BigDecimal weight);
}
