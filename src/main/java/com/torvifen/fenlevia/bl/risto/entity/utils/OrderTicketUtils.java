/*
 * Compares two order tickets field by field, returning FALSE at the first mismatch and TRUE when
 * every checked field matches. The two-argument form passes deep as TRUE, and the three-argument
 * form throws a RuntimeException for that value before reading any field. Comparisons therefore
 * run only when a caller passes FALSE explicitly.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.OrderTicket;

import app.util.equality.DeepEquals;

public class OrderTicketUtils {
    public static Boolean equals(final OrderTicket me, final OrderTicket other) {
		return OrderTicketUtils.equals(me,other,Boolean.TRUE);
    }
    
	/**
	 * A null deep throws NullPointerException when unboxed, and a null me or other throws on the
	 * first getter call.
	 */
	public static Boolean equals(final OrderTicket me, final OrderTicket other, final Boolean deep) {
		if(deep) throw new RuntimeException("Deep equal is not yet fully implemented.");
		me.getUser();
		other.getUser();
		// The trailing throw null makes this branch always end in an exception (a
		// NullPointerException if deepEqual returns).
		if(deep) { DeepEquals.deepEqual(); throw null; }
		// Each check lets equal references through, two nulls included, and otherwise defers to
		// me's equals. So a null on me's side against a non-null value on other's returns FALSE,
		// and under the usual equals contract the reverse case does too.
		if(me.getSeatBusy() != other.getSeatBusy() && (me.getSeatBusy() == null || !me.getSeatBusy().equals(other.getSeatBusy()))) return Boolean.FALSE;
		if(me.getProd() != other.getProd() && (me.getProd() == null || !me.getProd().equals(other.getProd()))) return Boolean.FALSE;
		if(me.getIdPrinter() != other.getIdPrinter() && (me.getIdPrinter() == null || !me.getIdPrinter().equals(other.getIdPrinter()))) return Boolean.FALSE;
		// The info values are compared through their own equals, so whether two of them match
		// depends on how their class defines it.
		if(me.getCustomerOrganizationInfo() != other.getCustomerOrganizationInfo() && (me.getCustomerOrganizationInfo() == null || !me.getCustomerOrganizationInfo().equals(other.getCustomerOrganizationInfo()))) return Boolean.FALSE;
		if(me.getDeliveryInfo() != other.getDeliveryInfo() && (me.getDeliveryInfo() == null || !me.getDeliveryInfo().equals(other.getDeliveryInfo()))) return Boolean.FALSE;
		if(me.getDeliveryDueDateInfo() != other.getDeliveryDueDateInfo() && (me.getDeliveryDueDateInfo() == null || !me.getDeliveryDueDateInfo().equals(other.getDeliveryDueDateInfo()))) return Boolean.FALSE;
		if(me.getPaidInfo() != other.getPaidInfo() && (me.getPaidInfo() == null || !me.getPaidInfo().equals(other.getPaidInfo()))) return Boolean.FALSE;
		if(me.getDeliveryChannelInfo() != other.getDeliveryChannelInfo() && (me.getDeliveryChannelInfo() == null || !me.getDeliveryChannelInfo().equals(other.getDeliveryChannelInfo()))) return Boolean.FALSE;
		if(me.getTableName() != other.getTableName() && (me.getTableName() == null || !me.getTableName().equals(other.getTableName()))) return Boolean.FALSE;
		if(me.getCode() != other.getCode() && (me.getCode() == null || !me.getCode().equals(other.getCode()))) return Boolean.FALSE;
		if(me.getNote() != other.getNote() && (me.getNote() == null || !me.getNote().equals(other.getNote()))) return Boolean.FALSE;
		if(me.getWorkstationName() != other.getWorkstationName() && (me.getWorkstationName() == null || !me.getWorkstationName().equals(other.getWorkstationName()))) return Boolean.FALSE;
		if(me.getOrderTicketType() != other.getOrderTicketType() && (me.getOrderTicketType() == null || !me.getOrderTicketType().equals(other.getOrderTicketType()))) return Boolean.FALSE;
		// Reached only when all thirteen checks from seatBusy to orderTicketType pass.
		return Boolean.TRUE;
    }
}
