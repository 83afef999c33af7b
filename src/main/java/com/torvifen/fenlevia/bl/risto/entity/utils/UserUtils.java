/*
 * Compares two User objects over eleven fields, from username and password through the sync
 * fields, returning false at the first that differs. Each field is checked by reference first,
 * then by equals. Unlike the Room and SharedBillReason helpers, the two-argument form here passes
 * deep as false, so it performs the comparison instead of throwing.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.managment.entity.User;

/**
 * Field-by-field equality for User; the role is compared through its id only.
 */
public class UserUtils {
    
    public static Boolean equals(User self, User obj) {
        // Deep false is the only value the three-argument form accepts, so this overload is the
        // one that actually compares.
        return UserUtils.equals(self, obj, false);
    }
    
    /**
     * Both arguments must be non-null. Each field matches when the values are the same reference,
     * both are null, or equals returns true.
     */
    public static Boolean equals(User self, User obj, Boolean deep) {
        // Any true value throws before a field is read. A null deep flag fails earlier, on
        // unboxing, with a NullPointerException.
        if (deep) throw new RuntimeException("Deep equal is not yet fully implemented.");
        // Example: a null username on self and a non-null one on obj makes the references differ,
        // and the null check returns false at once; both null counts as a match.
        if (self.getUsername() != obj.getUsername()) { if(self.getUsername() == null || !self.getUsername().equals(obj.getUsername())) return false; }
        if (self.getPassword() != obj.getPassword()) { if(self.getPassword() == null || !self.getPassword().equals(obj.getPassword())) return false; }
        if (self.getAdministrator() != obj.getAdministrator()) { if(self.getAdministrator() == null || !self.getAdministrator().equals(obj.getAdministrator())) return false; }
        if (self.getActive() != obj.getActive()) { if(self.getActive() == null || !self.getActive().equals(obj.getActive())) return false; }
        if (self.getIdRole() != obj.getIdRole()) { if(self.getIdRole() == null || !self.getIdRole().equals(obj.getIdRole())) return false; }
        if (self.getBeaconId() != obj.getBeaconId()) { if(self.getBeaconId() == null || !self.getBeaconId().equals(obj.getBeaconId())) return false; }
        if (self.getClock() != obj.getClock()) { if(self.getClock() == null || !self.getClock().equals(obj.getClock())) return false; }
        if (self.getLastUpdate() != obj.getLastUpdate()) { if(self.getLastUpdate() == null || !self.getLastUpdate().equals(obj.getLastUpdate())) return false; }
        if (self.getLive() != obj.getLive()) { if(self.getLive() == null || !self.getLive().equals(obj.getLive())) return false; }
        if (self.getIdSalesPoint() != obj.getIdSalesPoint()) { if(self.getIdSalesPoint() == null || !self.getIdSalesPoint().equals(obj.getIdSalesPoint())) return false; }
        if (self.getId() != obj.getId()) { if(self.getId() == null || !self.getId().equals(obj.getId())) return false; }
        return true;
    }
}
