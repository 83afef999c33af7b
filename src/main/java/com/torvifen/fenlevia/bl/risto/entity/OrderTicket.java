/*
 * A ticket to be printed for an order. Its header holds the code, table name, workstation, user,
 * seats and note, with delivery and customer details as plain strings. The lines are grouped per
 * course. getIdPrinter names the printer the ticket is meant for. Setters return OrderTicket for
 * chaining, and the ticket is Parcelable, so it can pass between Android components.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.risto.entity.enumeration.OrderTicketType;

import java.util.List;

/**
 * Contract of OrderTicketImpl, as its callers use it.
 */
public interface OrderTicket extends Parcelable {
    String getCode();
    String getCustomerOrganizationInfo();
    String getDeliveryChannelInfo();
    String getDeliveryDueDateInfo();
    String getDeliveryInfo();
    String getIdPrinter();
    /**
     * Lines come grouped in LinePerCourse entries rather than as a flat list of OrderTicketLine.
     */
    List<LinePerCourse> getLinesPerCourse();
    String getNote();
    OrderTicketType getOrderTicketType();
    String getPaidInfo();
    /**
     * A boxed Boolean, like the other flags here, so it may be null and must be checked before
     * unboxing.
     */
    Boolean getProd();
    Integer getSeatBusy();
    String getTableName();
    User getUser();
    String getWorkstationName();
    OrderTicket setCode(String code);
    OrderTicket setCustomerOrganizationInfo(String customerOrganizationInfo);
    OrderTicket setDeliveryChannelInfo(String deliveryChannelInfo);
    OrderTicket setDeliveryDueDateInfo(String deliveryDueDateInfo);
    OrderTicket setDeliveryInfo(String deliveryInfo);
    OrderTicket setIdPrinter(String idPrinter);
    OrderTicket setLinesPerCourse(List<LinePerCourse> linesPerCourse);
    OrderTicket setNote(String note);
    OrderTicket setOrderTicketType(OrderTicketType orderTicketType);
    OrderTicket setPaidInfo(String paidInfo);
    OrderTicket setProd(Boolean prod);
    OrderTicket setSeatBusy(Integer seatBusy);
    OrderTicket setTableName(String tableName);
    OrderTicket setUser(User user);
    OrderTicket setWorkstationName(String workstationName);
}
