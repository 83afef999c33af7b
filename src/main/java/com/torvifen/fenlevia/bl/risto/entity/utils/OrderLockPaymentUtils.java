/*
 * Compares two OrderLockPayment objects on id, amount, change and paymentType in that order,
 * returning false at the first field that differs and true when all four match.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.OrderLockPayment;

public class OrderLockPaymentUtils {
    
    public static Boolean equals(OrderLockPayment self, OrderLockPayment obj) {
        return OrderLockPaymentUtils.equals(self, obj, true);
    }
    
    /**
     * self and obj must both be non-null, because their getters are called directly.
     */
    public static Boolean equals(OrderLockPayment self, OrderLockPayment obj, Boolean deep) {
        if (deep) throw new RuntimeException("Deep equal is not yet fully implemented.");
        // The reference test lets two nulls or one shared instance pass. Otherwise a null on self
        // fails, and equals decides the rest, so a null on obj fails through equals(null).
        if (self.getId() != obj.getId()) { if(self.getId() == null || !self.getId().equals(obj.getId())) return false; }
        if (self.getAmount() != obj.getAmount()) { if(self.getAmount() == null || !self.getAmount().equals(obj.getAmount())) return false; }
        if (self.getChange() != obj.getChange()) { if(self.getChange() == null || !self.getChange().equals(obj.getChange())) return false; }
        if (self.getPaymentType() != obj.getPaymentType()) { if(self.getPaymentType() == null || !self.getPaymentType().equals(obj.getPaymentType())) return false; }
        return true;
    }
}
