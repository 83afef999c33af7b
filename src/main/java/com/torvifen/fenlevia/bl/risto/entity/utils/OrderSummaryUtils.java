/*
 * Compares two OrderSummary objects on sixteen single-value fields, from openingTime to id, and
 * returns false at the first one that differs. Each field passes when both sides are null or share
 * one instance. Otherwise a null on self fails, and that value's equals decides, so distinct but
 * equal values match.
 */
package com.torvifen.fenlevia.bl.risto.entity.utils;

import com.torvifen.fenlevia.bl.risto.entity.OrderSummary;

public class OrderSummaryUtils {
    
    public static Boolean equals(OrderSummary self, OrderSummary obj) {
        return OrderSummaryUtils.equals(self, obj, true);
    }
    
    /**
     * self and obj must both be non-null, because getters are called on each without a check.
     */
    public static Boolean equals(OrderSummary self, OrderSummary obj, Boolean deep) {
        if (deep) throw new RuntimeException("Deep equal is not yet fully implemented.");
        // A null openingTime on only one side fails: on self at the null test, and on obj through
        // equals(null).
        if (self.getOpeningTime() != obj.getOpeningTime()) { if(self.getOpeningTime() == null || !self.getOpeningTime().equals(obj.getOpeningTime())) return false; }
        if (self.getClosingTime() != obj.getClosingTime()) { if(self.getClosingTime() == null || !self.getClosingTime().equals(obj.getClosingTime())) return false; }
        if (self.getCovers() != obj.getCovers()) { if(self.getCovers() == null || !self.getCovers().equals(obj.getCovers())) return false; }
        if (self.getIdTable() != obj.getIdTable()) { if(self.getIdTable() == null || !self.getIdTable().equals(obj.getIdTable())) return false; }
        if (self.getIdOpenerUser() != obj.getIdOpenerUser()) { if(self.getIdOpenerUser() == null || !self.getIdOpenerUser().equals(obj.getIdOpenerUser())) return false; }
        if (self.getIdCoverCharge() != obj.getIdCoverCharge()) { if(self.getIdCoverCharge() == null || !self.getIdCoverCharge().equals(obj.getIdCoverCharge())) return false; }
        if (self.getIdCoverChargeBillItem() != obj.getIdCoverChargeBillItem()) { if(self.getIdCoverChargeBillItem() == null || !self.getIdCoverChargeBillItem().equals(obj.getIdCoverChargeBillItem())) return false; }
        if (self.getAmount() != obj.getAmount()) { if(self.getAmount() == null || !self.getAmount().equals(obj.getAmount())) return false; }
        if (self.getIdDevice() != obj.getIdDevice()) { if(self.getIdDevice() == null || !self.getIdDevice().equals(obj.getIdDevice())) return false; }
        if (self.getCode() != obj.getCode()) { if(self.getCode() == null || !self.getCode().equals(obj.getCode())) return false; }
        if (deep && !TableUtils.equals(self.getRistoTable() , obj.getRistoTable())) return false;
        if (self.getIdReservation() != obj.getIdReservation()) { if(self.getIdReservation() == null || !self.getIdReservation().equals(obj.getIdReservation())) return false; }
        if (self.getClock() != obj.getClock()) { if(self.getClock() == null || !self.getClock().equals(obj.getClock())) return false; }
        if (self.getLastUpdate() != obj.getLastUpdate()) { if(self.getLastUpdate() == null || !self.getLastUpdate().equals(obj.getLastUpdate())) return false; }
        if (self.getLive() != obj.getLive()) { if(self.getLive() == null || !self.getLive().equals(obj.getLive())) return false; }
        if (self.getIdSalesPoint() != obj.getIdSalesPoint()) { if(self.getIdSalesPoint() == null || !self.getIdSalesPoint().equals(obj.getIdSalesPoint())) return false; }
        // id is compared last, so two summaries that differ only in id pass all fifteen earlier
        // checks before returning false.
        if (self.getId() != obj.getId()) { if(self.getId() == null || !self.getId().equals(obj.getId())) return false; }
        return true;
    }
}
