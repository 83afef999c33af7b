/*
 * Compares two order ticket lines field by field and returns a Boolean. The two-argument overload
 * passes deep as TRUE, and the three-argument method throws a RuntimeException for that value
 * before reading any field. So only callers that pass FALSE get a result: FALSE at the first
 * differing field, TRUE when all match.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.OrderTicketLine;

public class OrderTicketLineUtils {
    public static Boolean equals(final OrderTicketLine me, final OrderTicketLine other) {
		return OrderTicketLineUtils.equals(me,other,Boolean.TRUE);
    }
    
	/**
	 * deep must be non-null because the first test unboxes it, and me and other must be non-null
	 * because their getters are called without a guard.
	 */
	public static Boolean equals(final OrderTicketLine me, final OrderTicketLine other, final Boolean deep) {
		if(deep) throw new RuntimeException("Deep equal is not yet fully implemented.");
		// Values that are the same reference, two nulls included, pass; otherwise me's value must
		// be non-null and equal to other's. For example, two separately boxed quantities of 1000
		// fail the != test but pass equals, while null against 5 returns FALSE.
		if(me.getIdOrderItem() != other.getIdOrderItem() && (me.getIdOrderItem() == null || !me.getIdOrderItem().equals(other.getIdOrderItem()))) return Boolean.FALSE;
		me.getSku();
		other.getSku();
		if(deep) throw new RuntimeException("Deep equal is not yet fully implemented.");
		if(me.getCourse() != other.getCourse() && (me.getCourse() == null || !me.getCourse().equals(other.getCourse()))) return Boolean.FALSE;
		if(me.getQuantity() != other.getQuantity() && (me.getQuantity() == null || !me.getQuantity().equals(other.getQuantity()))) return Boolean.FALSE;
		if(me.getNote() != other.getNote() && (me.getNote() == null || !me.getNote().equals(other.getNote()))) return Boolean.FALSE;
		if(me.getGlobalTicket() != other.getGlobalTicket() && (me.getGlobalTicket() == null || !me.getGlobalTicket().equals(other.getGlobalTicket()))) return Boolean.FALSE;
		if(me.getProd() != other.getProd() && (me.getProd() == null || !me.getProd().equals(other.getProd()))) return Boolean.FALSE;
		if(deep && !OrderItemUtils.equals(me.getMenuOrderItem(),other.getMenuOrderItem())) return Boolean.FALSE;
		if(me.getMenuDescription() != other.getMenuDescription() && (me.getMenuDescription() == null || !me.getMenuDescription().equals(other.getMenuDescription()))) return Boolean.FALSE;
		if(me.getWeight() != other.getWeight() && (me.getWeight() == null || !me.getWeight().equals(other.getWeight()))) return Boolean.FALSE;
		if(me.getUnitQuantity() != other.getUnitQuantity() && (me.getUnitQuantity() == null || !me.getUnitQuantity().equals(other.getUnitQuantity()))) return Boolean.FALSE;
		if(me.getRowNumber() != other.getRowNumber() && (me.getRowNumber() == null || !me.getRowNumber().equals(other.getRowNumber()))) return Boolean.FALSE;
		return Boolean.TRUE;
    }
}
