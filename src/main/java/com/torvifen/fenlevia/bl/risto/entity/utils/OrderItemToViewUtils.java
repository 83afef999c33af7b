/*
 * Decides whether two OrderItemToView objects are equal when deep is FALSE. It compares the
 * header, note, coverCharge and nuovo flags, then clock, lastUpdate, live, idSalesPoint and id. It
 * returns FALSE on the first difference and TRUE when all match. The arguments must be non-null,
 * as each getter is invoked on them without a check.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemToView;

import java.util.Date;

public class OrderItemToViewUtils {
  public static Boolean equals(OrderItemToView objA, OrderItemToView objB) {
    return equals(objA, objB, Boolean.TRUE);
  }

  /**
   * Unboxing deep in the if means a null flag throws NullPointerException. Only FALSE continues to
   * the field checks.
   */
  public static Boolean equals(OrderItemToView objA, OrderItemToView objB, Boolean deep) {
    if (deep) {
      throw new RuntimeException("Deep equal is not yet fully implemented.");
    }
    //header
    {
      Boolean value1 = objA.getHeader();
      Boolean value2 = objB.getHeader();
      // A header of null and one of FALSE count as different. Two nulls, or two Boolean objects
      // with the same value, count as equal.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //order
    {
      Order value1 = objA.getOrder();
      Order value2 = objB.getOrder();
      if (value1 != value2) {
        if (deep && !OrderUtils.equals(value1, value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //orderItem
    {
      OrderItem value1 = objA.getOrderItem();
      OrderItem value2 = objB.getOrderItem();
      if (value1 != value2) {
        if (deep && !OrderItemUtils.equals(value1, value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //note
    {
      // The note here is a Boolean flag and is compared like header, not as text.
      Boolean value1 = objA.getNote();
      Boolean value2 = objB.getNote();
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //coverCharge
    {
      Boolean value1 = objA.getCoverCharge();
      Boolean value2 = objB.getCoverCharge();
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //nuovo
    {
      Boolean value1 = objA.getNuovo();
      Boolean value2 = objB.getNuovo();
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //clock
    {
      // Clock values match when both are null or equal as numbers.
      Long value1 = objA.getClock();
      Long value2 = objB.getClock();
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //lastUpdate
    {
      // Date equality is by the millisecond, so any sub-second difference in lastUpdate makes the
      // views unequal.
      Date value1 = objA.getLastUpdate();
      Date value2 = objB.getLastUpdate();
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //live
    {
      Boolean value1 = objA.getLive();
      Boolean value2 = objB.getLive();
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //idSalesPoint
    {
      Long value1 = objA.getIdSalesPoint();
      Long value2 = objB.getIdSalesPoint();
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //id
    {
      // The id is checked last. The order of checks only decides which block returns FALSE first;
      // it never changes the final answer.
      String value1 = objA.getId();
      String value2 = objB.getId();
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    
    // All compared fields matched.
    return Boolean.TRUE;
  }
}
