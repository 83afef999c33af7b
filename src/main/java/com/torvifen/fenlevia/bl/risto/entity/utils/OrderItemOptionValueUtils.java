/*
 * Decides whether two OrderItemOptionValue records carry the same data when deep is FALSE. It
 * compares idOrderItem, percentagePrice, idOptionValue, price, clock, lastUpdate, live,
 * idSalesPoint and id in that order. It stops with FALSE at the first difference and returns TRUE
 * otherwise. Both records must be non-null, because the getters are called on them directly.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemOptionValue;

import java.math.BigDecimal;
import java.util.Date;

public class OrderItemOptionValueUtils {
  public static Boolean equals(OrderItemOptionValue objA, OrderItemOptionValue objB) {
    return equals(objA, objB, Boolean.TRUE);
  }

  /**
   * A null deep flag fails when unboxed by the if. Only FALSE lets the comparison proceed.
   */
  public static Boolean equals(OrderItemOptionValue objA, OrderItemOptionValue objB, Boolean deep) {
    if (deep) {
      throw new RuntimeException("Deep equal is not yet fully implemented.");
    }
    //idOrderItem
    {
      String value1 = objA.getIdOrderItem();
      String value2 = objB.getIdOrderItem();
      // Both null passes through the reference test. Otherwise String.equals is case-sensitive, so
      // "A1" and "a1" differ.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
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
    
    //percentagePrice
    {
      BigDecimal value1 = objA.getPercentagePrice();
      BigDecimal value2 = objB.getPercentagePrice();
      // BigDecimal.equals also compares scale, so a percentagePrice of 2.5 against 2.50 returns
      // FALSE even though the amounts are numerically equal.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //idOptionValue
    {
      String value1 = objA.getIdOptionValue();
      String value2 = objB.getIdOptionValue();
      if (value1 != value2) {
        // An idOptionValue that is null on one side only returns FALSE.
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //optionValue
    {
      Object value1 = objA.getOptionValue();
      Object value2 = objB.getOptionValue();
      if (value1 != value2) {
        if (deep) {
          throw new RuntimeException("Deep equal is not yet fully implemented.");
        }
      }
    }
    
    //price
    {
      BigDecimal value1 = objA.getPrice();
      BigDecimal value2 = objB.getPrice();
      // Price follows the same scale-sensitive rule: 10 and 10.00 are different values here.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //clock
    {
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
      Date value1 = objA.getLastUpdate();
      Date value2 = objB.getLastUpdate();
      // Date.equals compares the millisecond instant. Two Date objects for the same moment match,
      // but dates one millisecond apart do not.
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
      // The sales point id is compared by value after the reference test, and null matches only
      // null.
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
      String value1 = objA.getId();
      String value2 = objB.getId();
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    
    // Every compared field matched.
    return Boolean.TRUE;
  }
}
