/*
 * Describes one cash shift as fluent accessors, where each setter returns the shift so calls can
 * be chained. Start and end are each kept twice, as a date and as a datetime. The cash at each end
 * is held both as a plain amount and as a computed amount, so both values travel with the shift.
 */
package com.torvifen.fenlevia.bl.cash.flow.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A cash work shift: when it started and ended, the cash counted and computed at each end, who opened and closed it, and the reconciliation that closed it.
 */
public interface WorkShift extends SynchronizedEntity {
	/**
	 * The sync setters are repeated from SynchronizedEntity only to narrow the return type for
	 * chaining.
	 */
	WorkShift setId(String id);
	WorkShift setIdSalesPoint(Long idSalesPoint);
	WorkShift setClock(Long clock);
	WorkShift setLastUpdate(Date lastUpdate);
	WorkShift setLive(Boolean live);
	Date getStartDate();
	WorkShift setStartDate(Date startDate);
	Date getStartDatetime();
	WorkShift setStartDatetime(Date startDatetime);
	Date getEndDate();
	WorkShift setEndDate(Date endDate);
	Date getEndDatetime();
	WorkShift setEndDatetime(Date endDatetime);
	BigDecimal getComputedStartCashAmount();
	WorkShift setComputedStartCashAmount(BigDecimal computedStartCashAmount);
	BigDecimal getStartCashAmount();
	WorkShift setStartCashAmount(BigDecimal startCashAmount);
	BigDecimal getComputedEndCashAmount();
	WorkShift setComputedEndCashAmount(BigDecimal computedEndCashAmount);
	BigDecimal getEndCashAmount();
	WorkShift setEndCashAmount(BigDecimal endCashAmount);
	String getIdStartUser();
	WorkShift setIdStartUser(String idStartUser);
	String getIdEndUser();
	WorkShift setIdEndUser(String idEndUser);
	/**
	 * The closing reconciliation is linked by id only, not as an object.
	 */
	String getIdReconciliation();
	WorkShift setIdReconciliation(String idReconciliation);
	String getNote();
	WorkShift setNote(String note);
	Long getIdDevice();
	WorkShift setIdDevice(Long idDevice);
}
