/*
 * Decides whether two OrderItem records hold the same values when deep is FALSE. It walks a fixed
 * list of fields and returns FALSE at the first one that differs. The list covers the order and
 * sku ids, quantity and pricing amounts, course and row numbers, note, user and sales mode ids,
 * menu links, weight, composition flags, the tag id, the variation settings, clock, lastUpdate,
 * live, idSalesPoint and id. It returns TRUE only if none of these differs. Each block treats two
 * nulls, or one shared instance, as equal, and a null on one side only as unequal. Both records
 * must be non-null.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.bill.entity.enumeration.VariationType;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderTag;

import java.math.BigDecimal;
import java.util.Date;

public class OrderItemUtils {
  public static Boolean equals(OrderItem objA, OrderItem objB) {
    return equals(objA, objB, Boolean.TRUE);
  }

  /**
   * Deep must be a non-null Boolean, since the if unboxes it. Only FALSE lets the field comparison
   * below run.
   */
  public static Boolean equals(OrderItem objA, OrderItem objB, Boolean deep) {
    if (deep) {
      throw new RuntimeException("Deep equal is not yet fully implemented.");
    }
    //idOrder
    {
      String value1 = objA.getIdOrder();
      String value2 = objB.getIdOrder();
      // A null idOrder on one side only fails the equals call. Two nulls are already equal by
      // reference.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //updated
    {
      Boolean value1 = objA.getUpdated();
      Boolean value2 = objB.getUpdated();
      // An updated flag that is null on one side and FALSE on the other counts as a difference.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //quantity
    {
      BigDecimal value1 = objA.getQuantity();
      BigDecimal value2 = objB.getQuantity();
      // BigDecimal.equals includes scale, so a quantity of 1 against 1.0 returns FALSE. Normalise
      // the scale first if numeric equality is wanted.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //course
    {
      Integer value1 = objA.getCourse();
      Integer value2 = objB.getCourse();
      // Boxed Integers are compared by reference and then by value. A course of 200 held in two
      // different boxes fails != but passes equals.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //price
    {
      BigDecimal value1 = objA.getPrice();
      BigDecimal value2 = objB.getPrice();
      // Price uses the scale-sensitive BigDecimal rule: 4.5 and 4.50 are unequal.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //rowNumber
    {
      Integer value1 = objA.getRowNumber();
      Integer value2 = objB.getRowNumber();
      // The row number must match exactly, and a null rowNumber matches only null.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //idSku
    {
      String value1 = objA.getIdSku();
      String value2 = objB.getIdSku();
      // The sku id is compared as text, case and whitespace included.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //sku
    {
      Object value1 = objA.getSku();
      Object value2 = objB.getSku();
      if (value1 != value2) {
        if (deep) {
          throw new RuntimeException("Deep equal is not yet fully implemented.");
        }
      }
    }
    
    //note
    {
      String value1 = objA.getNote();
      String value2 = objB.getNote();
      // Note text is compared exactly, so "no salt" and "no salt " (trailing space) differ.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //paidQuantity
    {
      Integer value1 = objA.getPaidQuantity();
      Integer value2 = objB.getPaidQuantity();
      // A null paidQuantity is not treated as 0, so null against 0 returns FALSE.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //salesMode
    {
      Object value1 = objA.getSalesMode();
      Object value2 = objB.getSalesMode();
      if (value1 != value2) {
        if (deep) {
          throw new RuntimeException("Deep equal is not yet fully implemented.");
        }
      }
    }
    
    //idSalesMode
    {
      String value1 = objA.getIdSalesMode();
      String value2 = objB.getIdSalesMode();
      // idSalesMode must match as an exact string, or both be null.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //idUser
    {
      String value1 = objA.getIdUser();
      String value2 = objB.getIdUser();
      // idUser is compared the same way, exactly or both null.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //user
    {
      Object value1 = objA.getUser();
      Object value2 = objB.getUser();
      if (value1 != value2) {
        if (deep) {
          throw new RuntimeException("Deep equal is not yet fully implemented.");
        }
      }
    }
    
    //menu
    {
      Boolean value1 = objA.getMenu();
      Boolean value2 = objB.getMenu();
      // The menu flag follows the Boolean rule: null differs from both TRUE and FALSE.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //idMenuOrderItem
    {
      String value1 = objA.getIdMenuOrderItem();
      String value2 = objB.getIdMenuOrderItem();
      // idMenuOrderItem is compared as a plain string.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //menuOrderItem
    {
      OrderItem value1 = objA.getMenuOrderItem();
      OrderItem value2 = objB.getMenuOrderItem();
      if (value1 != value2) {
        if (deep && !equals(value1, value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //idMenuCourse
    {
      String value1 = objA.getIdMenuCourse();
      String value2 = objB.getIdMenuCourse();
      // idMenuCourse must match exactly, or both be null.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //menuCourse
    {
      Object value1 = objA.getMenuCourse();
      Object value2 = objB.getMenuCourse();
      if (value1 != value2) {
        if (deep) {
          throw new RuntimeException("Deep equal is not yet fully implemented.");
        }
      }
    }
    
    //multiplier
    {
      BigDecimal value1 = objA.getMultiplier();
      BigDecimal value2 = objB.getMultiplier();
      // The multiplier is scale-sensitive as well: 1 against 1.00 returns FALSE.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //menuNumber
    {
      Integer value1 = objA.getMenuNumber();
      Integer value2 = objB.getMenuNumber();
      // menuNumber and nextMenuNumber are checked separately below, and no relation between the
      // two is required.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //nextMenuNumber
    {
      Integer value1 = objA.getNextMenuNumber();
      Integer value2 = objB.getNextMenuNumber();
      // nextMenuNumber must equal the other record's value on its own.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //weight
    {
      BigDecimal value1 = objA.getWeight();
      BigDecimal value2 = objB.getWeight();
      // A weight of 0.250 against 0.25 is unequal, because BigDecimal.equals compares scale.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //composition
    {
      Boolean value1 = objA.getComposition();
      Boolean value2 = objB.getComposition();
      // The composition flag is compared like the other Booleans.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //componentPrice
    {
      BigDecimal value1 = objA.getComponentPrice();
      BigDecimal value2 = objB.getComponentPrice();
      // componentPrice must match in both value and scale.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //idOrderTag
    {
      String value1 = objA.getIdOrderTag();
      String value2 = objB.getIdOrderTag();
      // The tag id is compared as a string.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //orderTag
    {
      OrderTag value1 = objA.getOrderTag();
      OrderTag value2 = objB.getOrderTag();
      if (value1 != value2) {
        if (deep && !OrderTagUtils.equals(value1, value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //variation
    {
      BigDecimal value1 = objA.getVariation();
      BigDecimal value2 = objB.getVariation();
      // variation and percentageVariation are compared independently, without converting one into
      // the other. A variation of 10 with a null percentage differs from a null variation with a
      // percentage of 10.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //percentageVariation
    {
      BigDecimal value1 = objA.getPercentageVariation();
      BigDecimal value2 = objB.getPercentageVariation();
      // percentageVariation is scale-sensitive like the other BigDecimal fields.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //variationType
    {
      VariationType value1 = objA.getVariationType();
      VariationType value2 = objB.getVariationType();
      // Enum constants are single instances, so equal variation types pass the reference test. The
      // equals call runs only for two different constants or a null on one side, and then returns
      // FALSE.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //idPresetVariation
    {
      String value1 = objA.getIdPresetVariation();
      String value2 = objB.getIdPresetVariation();
      // idPresetVariation must match exactly, or both be null.
      if (value1 != value2) {
        if (value1 == null || !value1.equals(value2)) {
          return Boolean.FALSE;
        }
      }
    }
    
    //presetVariation
    {
      Object value1 = objA.getPresetVariation();
      Object value2 = objB.getPresetVariation();
      if (value1 != value2) {
        if (deep) {
          throw new RuntimeException("Deep equal is not yet fully implemented.");
        }
      }
    }
    
    //clock
    {
      Long value1 = objA.getClock();
      Long value2 = objB.getClock();
      // The clock is compared by numeric value after the reference test.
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
      // lastUpdate must denote the same millisecond on both records.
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
      // idSalesPoint is a Long compared by value, and null matches only null.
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
      // The id is the last field checked before success is reported.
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
