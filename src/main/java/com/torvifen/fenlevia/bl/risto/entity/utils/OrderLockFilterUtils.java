/*
 * Compares two OrderLockFilter objects field by field and returns false at the first mismatch,
 * checking id, then idDevice, then lockType. The id and lockType fields are arrays that match when
 * both are the same reference, or when both have equal length and equal elements in each position.
 * idDevice is a single value, compared by reference first and then with equals.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.OrderLockFilter;

public class OrderLockFilterUtils {
    
    public static Boolean equals(OrderLockFilter self, OrderLockFilter obj) {
        return OrderLockFilterUtils.equals(self, obj, true);
    }
    
    /**
     * self and obj must both be non-null, because getters are called on each without a check.
     */
    public static Boolean equals(OrderLockFilter self, OrderLockFilter obj, Boolean deep) {
        if (deep) throw new RuntimeException("Deep equal is not yet fully implemented.");
        // A null array matches only another null array. For example, {5, 7} against {5, 8} passes
        // the length check and fails at index 1, while two empty arrays pass with no loop steps.
        if (self.getId() != obj.getId()) { if (self.getId() == null || obj.getId() == null) return false; else if (self.getId().length != obj.getId().length) return false; else for (int i = 0; i < self.getId().length; i++) if (self.getId()[i] != obj.getId()[i]) { if (self.getId()[i] == null || obj.getId()[i] == null) return false;else if (!self.getId()[i].equals(obj.getId()[i])) return false; } }
        if (self.getIdDevice() != obj.getIdDevice()) { if (self.getIdDevice() == null || obj.getIdDevice() == null) return false; else if(!self.getIdDevice().equals(obj.getIdDevice())) return false; }
        if (self.getLockType() != obj.getLockType()) { if (self.getLockType() == null || obj.getLockType() == null) return false; else if (self.getLockType().length != obj.getLockType().length) return false; else for (int i = 0; i < self.getLockType().length; i++) if (self.getLockType()[i] != obj.getLockType()[i]) { if (self.getLockType()[i] == null || obj.getLockType()[i] == null) return false;else if (!self.getLockType()[i].equals(obj.getLockType()[i])) return false; } }
        return true;
    }
}
