/*
 * Decides whether two OrderItemOptionValueFilter objects describe the same selection. It compares
 * the id, idOrderItem and idOptionValue String arrays element by element, then the clock,
 * clockFrom, clockTo, zeroClock and live values. The first mismatch returns FALSE, and TRUE means
 * all nine fields agree. Both arguments must be non-null, since their getters are called without a
 * check.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.OrderItemOptionValueFilter;

public class OrderItemOptionValueFilterUtils {
  public static Boolean equals(OrderItemOptionValueFilter objA, OrderItemOptionValueFilter objB) {
    return equals(objA, objB, Boolean.TRUE);
  }

  /**
   * The deep flag must be non-null, because the if unboxes it. Only FALSE reaches the comparison.
   */
  public static Boolean equals(OrderItemOptionValueFilter objA, OrderItemOptionValueFilter objB, Boolean deep) {
    if (deep) {
      throw new RuntimeException("Deep equal is not yet fully implemented.");
    }
    //id
    {
      String[] value1 = objA.getId();
      String[] value2 = objB.getId();
      if (value1 != value2) {
        // A list that is null on one side only, or lists of different length, fail at once. For
        // example, an id list of 2 entries against one of 3 returns FALSE without looking at any
        // entry.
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
    
    //idOrderItem
    {
      // Same positional rule as for id: each idOrderItem entry must equal the entry at the same
      // index, and null entries match only null.
      String[] value1 = objA.getIdOrderItem();
      String[] value2 = objB.getIdOrderItem();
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
    
    //idOptionValue
    {
      String[] value1 = objA.getIdOptionValue();
      String[] value2 = objB.getIdOptionValue();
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
      // The reference test lets two nulls or one shared Long pass. Otherwise equals compares the
      // numbers, so equal values held in different boxes still match.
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
      // Boolean objects are compared by reference, then with equals. A Boolean created apart from
      // Boolean.TRUE still matches it, while null against FALSE is unequal rather than read as
      // false.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    
    // All nine filter fields matched.
    return Boolean.TRUE;
  }
}
