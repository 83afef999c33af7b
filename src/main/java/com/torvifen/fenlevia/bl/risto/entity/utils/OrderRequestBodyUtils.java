/*
 * Compares two OrderRequestBody objects on token and ecrLastUpdate, returning false at the first
 * one that differs and true when both match.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.OrderRequestBody;

public class OrderRequestBodyUtils {
    
    public static Boolean equals(OrderRequestBody self, OrderRequestBody obj) {
        return OrderRequestBodyUtils.equals(self, obj, true);
    }
    
    /**
     * self and obj must both be non-null, because getters are called on each directly.
     */
    public static Boolean equals(OrderRequestBody self, OrderRequestBody obj, Boolean deep) {
        if (deep) throw new RuntimeException("Deep equal is not yet fully implemented.");
        // Two null tokens pass the reference test. A null token on only one side fails, either at
        // the null check or through equals(null).
        if (self.getToken() != obj.getToken()) { if(self.getToken() == null || !self.getToken().equals(obj.getToken())) return false; }
        if (deep && !OrderUtils.equals(self.getOrder() , obj.getOrder())) return false;
        if (self.getEcrLastUpdate() != obj.getEcrLastUpdate()) { if(self.getEcrLastUpdate() == null || !self.getEcrLastUpdate().equals(obj.getEcrLastUpdate())) return false; }
        return true;
    }
}
