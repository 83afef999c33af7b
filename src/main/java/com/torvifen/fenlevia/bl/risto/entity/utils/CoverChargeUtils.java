/*
 * Compares two CoverCharge values field by field in a fixed order and returns false at the first
 * mismatch, so later getters are never called. The two-argument form passes deep as true to the
 * three-argument form, and only deep set to false reaches the field checks.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.CoverCharge;

/**
 * Field-by-field equality for CoverCharge; its department is not compared.
 */
public class CoverChargeUtils {
    
    /**
     * Delegates with deep fixed to true.
     */
    public static Boolean equals(CoverCharge self, CoverCharge obj) {
        return CoverChargeUtils.equals(self, obj, true);
    }
    
    /**
     * Both arguments must be non-null. Each field matches when the values are the same reference,
     * both are null, or equals returns true.
     */
    public static Boolean equals(CoverCharge self, CoverCharge obj, Boolean deep) {
        // deep is unboxed here, so a null Boolean throws NullPointerException before any field is
        // read.
        if (deep) throw new RuntimeException("Deep equal is not yet fully implemented.");
        // Example: descriptions "A" and a separate "A" differ by reference, so equals decides and
        // they match. A null self with obj "A" returns false, and self "A" with a null obj fails
        // because equals(null) is false.
        if (self.getDescription() != obj.getDescription()) { if(self.getDescription() == null || !self.getDescription().equals(obj.getDescription())) return false; }
        if (self.getPrice() != obj.getPrice()) { if(self.getPrice() == null || !self.getPrice().equals(obj.getPrice())) return false; }
        if (self.getIdDepartment() != obj.getIdDepartment()) { if(self.getIdDepartment() == null || !self.getIdDepartment().equals(obj.getIdDepartment())) return false; }
        if (self.getLocalizedDescription() != obj.getLocalizedDescription()) { if(self.getLocalizedDescription() == null || !self.getLocalizedDescription().equals(obj.getLocalizedDescription())) return false; }
        if (self.getClock() != obj.getClock()) { if(self.getClock() == null || !self.getClock().equals(obj.getClock())) return false; }
        if (self.getLastUpdate() != obj.getLastUpdate()) { if(self.getLastUpdate() == null || !self.getLastUpdate().equals(obj.getLastUpdate())) return false; }
        if (self.getLive() != obj.getLive()) { if(self.getLive() == null || !self.getLive().equals(obj.getLive())) return false; }
        if (self.getIdSalesPoint() != obj.getIdSalesPoint()) { if(self.getIdSalesPoint() == null || !self.getIdSalesPoint().equals(obj.getIdSalesPoint())) return false; }
        // Id is checked last, so two charges with different ids still run all the earlier
        // comparisons before returning false.
        if (self.getId() != obj.getId()) { if(self.getId() == null || !self.getId().equals(obj.getId())) return false; }
        return true;
    }
}
