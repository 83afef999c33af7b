/*
 * Compares two OrderResponseBody objects on their ecrLastUpdate value, matching when both are the
 * same reference or when equals holds.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.OrderResponseBody;

public class OrderResponseBodyUtils {
    
    public static Boolean equals(OrderResponseBody self, OrderResponseBody obj) {
        return OrderResponseBodyUtils.equals(self, obj, true);
    }
    
    /**
     * self and obj must both be non-null, because their getters are called without a check.
     */
    public static Boolean equals(OrderResponseBody self, OrderResponseBody obj, Boolean deep) {
        if (deep) throw new RuntimeException("Deep equal is not yet fully implemented.");
        if (deep && !OrderUtils.equals(self.getOrder() , obj.getOrder())) return false;
        // A null on self against a non-null on obj fails at the null check, and the reverse fails
        // through equals(null).
        if (self.getEcrLastUpdate() != obj.getEcrLastUpdate()) { if(self.getEcrLastUpdate() == null || !self.getEcrLastUpdate().equals(obj.getEcrLastUpdate())) return false; }
        return true;
    }
}
