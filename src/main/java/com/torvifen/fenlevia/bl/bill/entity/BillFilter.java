/*
 * Declares the criteria a bill query can carry: arrays of ids and bill types to match, from/to
 * bounds on clock, date, datetime and last update, single values such as the device id and clock,
 * and the fiscal, document and live flags. Every criterion is boxed or an array, so an unset one
 * can be null, and each setter returns the filter for chaining.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * Bill filter as the rest of the program sees it; BillFilterImpl holds the data.
 */
public interface BillFilter extends Parcelable {
	String[] getBillType();
	Long getClock();
	Long getClockFrom();
	Long getClockTo();
	Date getDateFrom();
	Date getDateTo();
	/**
	 * The datetime bounds are a pair of their own, separate from the date bounds above.
	 */
	Date getDatetimeFrom();
	Date getDatetimeTo();
	Boolean getDocument();
	Boolean getFiscal();
	String[] getId();
	Long getIdDevice();
	String[] getIdDocumentOrder();
	String[] getIdOrderSummary();
	String[] getIdOrganization();
	String[] getIdUser();
	String[] getIdWorkShift();
	Date getLastUpdateFrom();
	Date getLastUpdateTo();
	Boolean getLive();
	Long getZeroClock();
	BillFilter setBillType(String[] billType);
	BillFilter setClock(Long clock);
	BillFilter setClockFrom(Long clockFrom);
	BillFilter setClockTo(Long clockTo);
	BillFilter setDateFrom(Date dateFrom);
	BillFilter setDateTo(Date dateTo);
	BillFilter setDatetimeFrom(Date datetimeFrom);
	BillFilter setDatetimeTo(Date datetimeTo);
	BillFilter setDocument(Boolean document);
	BillFilter setFiscal(Boolean fiscal);
	BillFilter setId(String[] id);
	BillFilter setIdDevice(Long idDevice);
	BillFilter setIdDocumentOrder(String[] idDocumentOrder);
	BillFilter setIdOrderSummary(String[] idOrderSummary);
	BillFilter setIdOrganization(String[] idOrganization);
	BillFilter setIdUser(String[] idUser);
	BillFilter setIdWorkShift(String[] idWorkShift);
	BillFilter setLastUpdateFrom(Date lastUpdateFrom);
	BillFilter setLastUpdateTo(Date lastUpdateTo);
	BillFilter setLive(Boolean live);
	BillFilter setZeroClock(Long zeroClock);
}
