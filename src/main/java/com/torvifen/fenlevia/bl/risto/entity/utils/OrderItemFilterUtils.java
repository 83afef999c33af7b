/*
 * Decides whether two OrderItemFilter objects hold the same criteria. It compares their four
 * String-array id lists, then the clock, clockFrom, clockTo, zeroClock and live values, in that
 * fixed order. It returns FALSE at the first difference and TRUE when every one of these fields
 * matches. Both filters must be non-null, because each getter is called on them directly. Each
 * block tests references first, so two nulls or the same object pass without calling equals.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.OrderItemFilter;

public class OrderItemFilterUtils {
  public static Boolean equals(OrderItemFilter objA, OrderItemFilter objB) {
    return equals(objA, objB, Boolean.TRUE);
  }

  /**
   * The if unboxes deep, so a null flag throws NullPointerException. Only Boolean.FALSE lets the
   * field-by-field comparison below run.
   */
  public static Boolean equals(OrderItemFilter objA, OrderItemFilter objB, Boolean deep) {
    if (deep) {
      throw new RuntimeException("Deep equal is not yet fully implemented.");
    }
    //id
    {
      String[] value1 = objA.getId();
      String[] value2 = objB.getId();
      if (value1 != value2) {
        // Two null lists already passed the reference test, so a null here is on one side only and
        // fails. A null list against an empty array is unequal, and lists of different length fail
        // before any element is read.
        if (value1 == null || value2 == null || value1.length != value2.length) {
          return Boolean.FALSE;
        }
    
        // Elements are matched by position, so order matters: {"a","b"} against {"b","a"} fails at
        // index 0. Each element follows the field rule: two nulls pass, null against text fails,
        // and item1.equals(null) returns false.
        for (int index = 0; index < value1.length; index++) {
          String item1 = value1[index];
          String item2 = value2[index];
          if (item1 != item2) {
            if (item1 == null || !item1.equals(item2)) {
              return Boolean.FALSE;
            }
          }
        }
      }
    }
    
    //idOrder
    {
      String[] value1 = objA.getIdOrder();
      String[] value2 = objB.getIdOrder();
      if (value1 != value2) {
        if (value1 == null || value2 == null || value1.length != value2.length) {
          return Boolean.FALSE;
        }
    
        for (int index = 0; index < value1.length; index++) {
          String item1 = value1[index];
          String item2 = value2[index];
          if (item1 != item2) {
            if (item1 == null || !item1.equals(item2)) {
              return Boolean.FALSE;
            }
          }
        }
      }
    }
    
    //idSku
    {
      String[] value1 = objA.getIdSku();
      String[] value2 = objB.getIdSku();
      if (value1 != value2) {
        if (value1 == null || value2 == null || value1.length != value2.length) {
          return Boolean.FALSE;
        }
    
        for (int index = 0; index < value1.length; index++) {
          String item1 = value1[index];
          String item2 = value2[index];
          if (item1 != item2) {
            if (item1 == null || !item1.equals(item2)) {
              return Boolean.FALSE;
            }
          }
        }
      }
    }
    
    //idMenuOrderItem
    {
      String[] value1 = objA.getIdMenuOrderItem();
      String[] value2 = objB.getIdMenuOrderItem();
      if (value1 != value2) {
        if (value1 == null || value2 == null || value1.length != value2.length) {
          return Boolean.FALSE;
        }
    
        for (int index = 0; index < value1.length; index++) {
          String item1 = value1[index];
          String item2 = value2[index];
          if (item1 != item2) {
            if (item1 == null || !item1.equals(item2)) {
              return Boolean.FALSE;
            }
          }
        }
      }
    }
    
    //clock
    {
      Long value1 = objA.getClock();
      Long value2 = objB.getClock();
      // Long values are checked by reference, then by value. Two separate boxes holding 5000L fail
      // the != test but pass equals. A null on one side only returns FALSE.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //clockFrom
    {
      Long value1 = objA.getClockFrom();
      Long value2 = objB.getClockFrom();
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //clockTo
    {
      Long value1 = objA.getClockTo();
      Long value2 = objB.getClockTo();
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //zeroClock
    {
      Long value1 = objA.getZeroClock();
      Long value2 = objB.getZeroClock();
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
    
    
    // Reached only when every compared field matched or was the same reference on both sides.
    return Boolean.TRUE;
  }
}
