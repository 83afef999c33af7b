/*
 * Compares two OrderTagFilter objects on four array fields, id, description, position and idOrder,
 * and returns false at the first mismatch. Two arrays match when they are the same reference, or
 * when both are non-null, of equal length, and equal element by element in the same order.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.OrderTagFilter;

public class OrderTagFilterUtils {
    
    public static Boolean equals(OrderTagFilter self, OrderTagFilter obj) {
        return OrderTagFilterUtils.equals(self, obj, true);
    }
    
    /**
     * self and obj must both be non-null, because getters are called on each without a check.
     */
    public static Boolean equals(OrderTagFilter self, OrderTagFilter obj, Boolean deep) {
        if (deep) throw new RuntimeException("Deep equal is not yet fully implemented.");
        // A null array matches only another null array. {1, 2} against {1, 2} passes, while {1, 2}
        // against {1} fails on length.
        if (self.getId() != obj.getId()) { if (self.getId() == null || obj.getId() == null) return false; else if (self.getId().length != obj.getId().length) return false; else for (int i = 0; i < self.getId().length; i++) if (self.getId()[i] != obj.getId()[i]) { if (self.getId()[i] == null || obj.getId()[i] == null) return false;else if (!self.getId()[i].equals(obj.getId()[i])) return false; } }
        // Within an array, two null elements at the same index pass the reference test. So {"A",
        // null} matches {"A", null}, but {"A", null} against {"A", "B"} fails at index 1.
        if (self.getDescription() != obj.getDescription()) { if (self.getDescription() == null || obj.getDescription() == null) return false; else if (self.getDescription().length != obj.getDescription().length) return false; else for (int i = 0; i < self.getDescription().length; i++) if (self.getDescription()[i] != obj.getDescription()[i]) { if (self.getDescription()[i] == null || obj.getDescription()[i] == null) return false;else if (!self.getDescription()[i].equals(obj.getDescription()[i])) return false; } }
        if (self.getPosition() != obj.getPosition()) { if (self.getPosition() == null || obj.getPosition() == null) return false; else if (self.getPosition().length != obj.getPosition().length) return false; else for (int i = 0; i < self.getPosition().length; i++) if (self.getPosition()[i] != obj.getPosition()[i]) { if (self.getPosition()[i] == null || obj.getPosition()[i] == null) return false;else if (!self.getPosition()[i].equals(obj.getPosition()[i])) return false; } }
        if (self.getIdOrder() != obj.getIdOrder()) { if (self.getIdOrder() == null || obj.getIdOrder() == null) return false; else if (self.getIdOrder().length != obj.getIdOrder().length) return false; else for (int i = 0; i < self.getIdOrder().length; i++) if (self.getIdOrder()[i] != obj.getIdOrder()[i]) { if (self.getIdOrder()[i] == null || obj.getIdOrder()[i] == null) return false;else if (!self.getIdOrder()[i].equals(obj.getIdOrder()[i])) return false; } }
        return true;
    }
}
