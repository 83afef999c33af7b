/*
 * Compares two OrderTag objects on id, description, position, idOrder and seatsNumber in that
 * order, returning false at the first difference and true when all five match.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.OrderTag;

public class OrderTagUtils {
    
    public static Boolean equals(OrderTag self, OrderTag obj) {
        return OrderTagUtils.equals(self, obj, true);
    }
    
    /**
     * self and obj must both be non-null, because their getters are called directly.
     */
    public static Boolean equals(OrderTag self, OrderTag obj, Boolean deep) {
        if (deep) throw new RuntimeException("Deep equal is not yet fully implemented.");
        // Two nulls or one shared instance pass. A null on self fails, and otherwise equals
        // decides, so a null on obj fails through equals(null).
        if (self.getId() != obj.getId()) { if(self.getId() == null || !self.getId().equals(obj.getId())) return false; }
        if (self.getDescription() != obj.getDescription()) { if(self.getDescription() == null || !self.getDescription().equals(obj.getDescription())) return false; }
        if (self.getPosition() != obj.getPosition()) { if(self.getPosition() == null || !self.getPosition().equals(obj.getPosition())) return false; }
        if (self.getIdOrder() != obj.getIdOrder()) { if(self.getIdOrder() == null || !self.getIdOrder().equals(obj.getIdOrder())) return false; }
        if (self.getSeatsNumber() != obj.getSeatsNumber()) { if(self.getSeatsNumber() == null || !self.getSeatsNumber().equals(obj.getSeatsNumber())) return false; }
        return true;
    }
}
