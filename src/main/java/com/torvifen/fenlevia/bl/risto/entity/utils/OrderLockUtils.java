/*
 * Compares two OrderLock objects on ten single-value fields, from id through lockTime to idRoom,
 * stopping at the first difference. Each field is first tested by reference, so two nulls or one
 * shared instance pass. Then a null on self fails, and the value's own equals settles every other
 * case.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.OrderLock;

public class OrderLockUtils {
    
    public static Boolean equals(OrderLock self, OrderLock obj) {
        return OrderLockUtils.equals(self, obj, true);
    }
    
    /**
     * self and obj must both be non-null, because getters are called on each without a check.
     */
    public static Boolean equals(OrderLock self, OrderLock obj, Boolean deep) {
        if (deep) throw new RuntimeException("Deep equal is not yet fully implemented.");
        // Two distinct objects holding equal values fail the reference test, then pass equals, and
        // so count as equal. A value against null fails at the null check or through equals(null).
        if (self.getId() != obj.getId()) { if(self.getId() == null || !self.getId().equals(obj.getId())) return false; }
        if (self.getIdUser() != obj.getIdUser()) { if(self.getIdUser() == null || !self.getIdUser().equals(obj.getIdUser())) return false; }
        if (self.getIdDevice() != obj.getIdDevice()) { if(self.getIdDevice() == null || !self.getIdDevice().equals(obj.getIdDevice())) return false; }
        if (self.getDeviceDesc() != obj.getDeviceDesc()) { if(self.getDeviceDesc() == null || !self.getDeviceDesc().equals(obj.getDeviceDesc())) return false; }
        if (self.getOwnerIdDevice() != obj.getOwnerIdDevice()) { if(self.getOwnerIdDevice() == null || !self.getOwnerIdDevice().equals(obj.getOwnerIdDevice())) return false; }
        if (self.getLockType() != obj.getLockType()) { if(self.getLockType() == null || !self.getLockType().equals(obj.getLockType())) return false; }
        if (self.getOperation() != obj.getOperation()) { if(self.getOperation() == null || !self.getOperation().equals(obj.getOperation())) return false; }
        if (self.getState() != obj.getState()) { if(self.getState() == null || !self.getState().equals(obj.getState())) return false; }
        if (self.getLockTime() != obj.getLockTime()) { if(self.getLockTime() == null || !self.getLockTime().equals(obj.getLockTime())) return false; }
        if (self.getIdRoom() != obj.getIdRoom()) { if(self.getIdRoom() == null || !self.getIdRoom().equals(obj.getIdRoom())) return false; }
        if (deep && !UserUtils.equals(self.getUser() , obj.getUser())) return false;
        if (deep && !RoomUtils.equals(self.getRoom() , obj.getRoom())) return false;
        return true;
    }
}
