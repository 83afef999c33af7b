/*
 * Compares two OrderSummaryFilter objects field by field and returns false at the first mismatch.
 * id, covers, idTable and idOpenerUser are arrays, compared by reference, then by null, then by
 * length, then element by element. clock, clockFrom, clockTo, zeroClock and live are single
 * values, compared by reference and then with equals. Element order counts, so two filters listing
 * the same ids in a different order do not match.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.OrderSummaryFilter;

public class OrderSummaryFilterUtils {
    
    public static Boolean equals(OrderSummaryFilter self, OrderSummaryFilter obj) {
        return OrderSummaryFilterUtils.equals(self, obj, true);
    }
    
    /**
     * self and obj must both be non-null, because getters are called on each without a check.
     */
    public static Boolean equals(OrderSummaryFilter self, OrderSummaryFilter obj, Boolean deep) {
        if (deep) throw new RuntimeException("Deep equal is not yet fully implemented.");
        // Each array check runs the same steps. If one side is null, it fails. If the lengths
        // differ, it fails. Otherwise each pair of elements is tested by reference, then by null,
        // then with equals. For example, {3, 9} against {3, 9, 1} fails on length before any
        // element is read.
        if (self.getId() != obj.getId()) { if (self.getId() == null || obj.getId() == null) return false; else if (self.getId().length != obj.getId().length) return false; else for (int i = 0; i < self.getId().length; i++) if (self.getId()[i] != obj.getId()[i]) { if (self.getId()[i] == null || obj.getId()[i] == null) return false;else if (!self.getId()[i].equals(obj.getId()[i])) return false; } }
        // Because positions are compared pairwise, {2, 4} against {4, 2} fails at index 0 even
        // though both hold the same values.
        if (self.getCovers() != obj.getCovers()) { if (self.getCovers() == null || obj.getCovers() == null) return false; else if (self.getCovers().length != obj.getCovers().length) return false; else for (int i = 0; i < self.getCovers().length; i++) if (self.getCovers()[i] != obj.getCovers()[i]) { if (self.getCovers()[i] == null || obj.getCovers()[i] == null) return false;else if (!self.getCovers()[i].equals(obj.getCovers()[i])) return false; } }
        if (self.getIdTable() != obj.getIdTable()) { if (self.getIdTable() == null || obj.getIdTable() == null) return false; else if (self.getIdTable().length != obj.getIdTable().length) return false; else for (int i = 0; i < self.getIdTable().length; i++) if (self.getIdTable()[i] != obj.getIdTable()[i]) { if (self.getIdTable()[i] == null || obj.getIdTable()[i] == null) return false;else if (!self.getIdTable()[i].equals(obj.getIdTable()[i])) return false; } }
        if (self.getIdOpenerUser() != obj.getIdOpenerUser()) { if (self.getIdOpenerUser() == null || obj.getIdOpenerUser() == null) return false; else if (self.getIdOpenerUser().length != obj.getIdOpenerUser().length) return false; else for (int i = 0; i < self.getIdOpenerUser().length; i++) if (self.getIdOpenerUser()[i] != obj.getIdOpenerUser()[i]) { if (self.getIdOpenerUser()[i] == null || obj.getIdOpenerUser()[i] == null) return false;else if (!self.getIdOpenerUser()[i].equals(obj.getIdOpenerUser()[i])) return false; } }
        // The single-value fields from here on pass when both sides are null or the same instance.
        // Otherwise a null on self fails, and equals decides.
        if (self.getClock() != obj.getClock()) { if(self.getClock() == null || !self.getClock().equals(obj.getClock())) return false; }
        if (self.getClockFrom() != obj.getClockFrom()) { if(self.getClockFrom() == null || !self.getClockFrom().equals(obj.getClockFrom())) return false; }
        if (self.getClockTo() != obj.getClockTo()) { if(self.getClockTo() == null || !self.getClockTo().equals(obj.getClockTo())) return false; }
        if (self.getZeroClock() != obj.getZeroClock()) { if(self.getZeroClock() == null || !self.getZeroClock().equals(obj.getZeroClock())) return false; }
        if (self.getLive() != obj.getLive()) { if(self.getLive() == null || !self.getLive().equals(obj.getLive())) return false; }
        return true;
    }
}
