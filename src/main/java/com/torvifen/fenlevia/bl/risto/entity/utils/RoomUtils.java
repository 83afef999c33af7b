/*
 * Compares two Room objects field by field and returns false at the first of the eight fields that
 * differs. It returns true only when every field matches. The two-argument form only delegates to
 * the three-argument one, which rejects a true deep flag before reading any field, so fields are
 * compared only when deep is false.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.Room;

/**
 * Field-by-field equality for Room; its cover charge, sales mode, tables and maps are not compared.
 */
public class RoomUtils {
    
    public static Boolean equals(Room self, Room obj) {
        // Passes deep as true, so this call takes the RuntimeException path of the three-argument
        // form.
        return RoomUtils.equals(self, obj, true);
    }
    
    /**
     * Both arguments must be non-null. Each field matches when the values are the same reference,
     * both are null, or equals returns true.
     */
    public static Boolean equals(Room self, Room obj, Boolean deep) {
        if (deep) throw new RuntimeException("Deep equal is not yet fully implemented.");
        // The reference test settles equal references and two nulls at once. Only when it fails
        // does equals decide, and then a null on self's side means a mismatch.
        if (self.getName() != obj.getName()) { if(self.getName() == null || !self.getName().equals(obj.getName())) return false; }
        if (self.getIdCoverCharge() != obj.getIdCoverCharge()) { if(self.getIdCoverCharge() == null || !self.getIdCoverCharge().equals(obj.getIdCoverCharge())) return false; }
        if (self.getIdSalesMode() != obj.getIdSalesMode()) { if(self.getIdSalesMode() == null || !self.getIdSalesMode().equals(obj.getIdSalesMode())) return false; }
        if (self.getClock() != obj.getClock()) { if(self.getClock() == null || !self.getClock().equals(obj.getClock())) return false; }
        if (self.getLastUpdate() != obj.getLastUpdate()) { if(self.getLastUpdate() == null || !self.getLastUpdate().equals(obj.getLastUpdate())) return false; }
        if (self.getLive() != obj.getLive()) { if(self.getLive() == null || !self.getLive().equals(obj.getLive())) return false; }
        if (self.getIdSalesPoint() != obj.getIdSalesPoint()) { if(self.getIdSalesPoint() == null || !self.getIdSalesPoint().equals(obj.getIdSalesPoint())) return false; }
        if (self.getId() != obj.getId()) { if(self.getId() == null || !self.getId().equals(obj.getId())) return false; }
        return true;
    }
}
