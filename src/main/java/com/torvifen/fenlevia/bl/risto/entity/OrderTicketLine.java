/*
 * One printable line of an order ticket: the SKU with quantity, unit quantity and weight, its
 * course and row number, the chosen option values and a note. A line can also carry a menu
 * OrderItem and a menu description. Setters return OrderTicketLine for chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Sku;

import java.math.BigDecimal;
import java.util.List;

/**
 * Contract of OrderTicketLineImpl, as its callers use it.
 */
public interface OrderTicketLine extends Parcelable {
    /**
     * Each entry is itself an OrderTicketLine, so lines form a tree and code that walks them must
     * recurse. A line that appears inside its own composition would make such a walk loop forever.
     */
    List<OrderTicketLine> getCompositionEntry();
    Integer getCourse();
    Boolean getGlobalTicket();
    String getIdOrderItem();
    String getMenuDescription();
    OrderItem getMenuOrderItem();
    String getNote();
    List<OrderItemOptionValue> getOptionValues();
    Boolean getProd();
    /**
     * Quantity, unit quantity and weight are three separate BigDecimal values, each with its own
     * setter.
     */
    BigDecimal getQuantity();
    Integer getRowNumber();
    Sku getSku();
    BigDecimal getUnitQuantity();
    BigDecimal getWeight();
    OrderTicketLine setCompositionEntry(List<OrderTicketLine> compositionEntry);
    OrderTicketLine setCourse(Integer course);
    OrderTicketLine setGlobalTicket(Boolean globalTicket);
    OrderTicketLine setIdOrderItem(String idOrderItem);
    OrderTicketLine setMenuDescription(String menuDescription);
    OrderTicketLine setMenuOrderItem(OrderItem menuOrderItem);
    OrderTicketLine setNote(String note);
    OrderTicketLine setOptionValues(List<OrderItemOptionValue> optionValues);
    OrderTicketLine setProd(Boolean prod);
    OrderTicketLine setQuantity(BigDecimal quantity);
    OrderTicketLine setRowNumber(Integer rowNumber);
    OrderTicketLine setSku(Sku sku);
    OrderTicketLine setUnitQuantity(BigDecimal unitQuantity);
    OrderTicketLine setWeight(BigDecimal weight);
}
