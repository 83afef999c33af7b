/*
 * Declares the data of one cash movement as a chain of setters that each return the movement, so
 * values can be set in one expression. It reuses the sync fields of SynchronizedEntity and ties
 * the movement to a shift twice: by id, and by an optional WorkShift object.
 */
package com.torvifen.fenlevia.bl.cash.flow.entity;

import com.torvifen.fenlevia.bl.cash.flow.entity.enumeration.CashFlowMovementReason;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A cash deposit or withdrawal made during a work shift.
 */
public interface CashFlowMovement extends SynchronizedEntity {
	/**
	 * Redeclared from the base type only to return CashFlowMovement, which keeps chained calls
	 * typed.
	 */
	CashFlowMovement setId(String id);
	CashFlowMovement setIdSalesPoint(Long idSalesPoint);
	CashFlowMovement setClock(Long clock);
	CashFlowMovement setLastUpdate(Date lastUpdate);
	CashFlowMovement setLive(Boolean live);
	String getIdWorkShift();
	CashFlowMovement setIdWorkShift(String idWorkShift);
	WorkShift getWorkShift();
	CashFlowMovement setWorkShift(WorkShift workShift);
	String getIdUser();
	CashFlowMovement setIdUser(String idUser);
	Date getDate();
	CashFlowMovement setDate(Date date);
	Date getDatetime();
	CashFlowMovement setDatetime(Date datetime);
	BigDecimal getAmount();
	CashFlowMovement setAmount(BigDecimal amount);
	CashFlowMovementReason getReason();
	CashFlowMovement setReason(CashFlowMovementReason reason);
	String getNote();
	CashFlowMovement setNote(String note);
	Long getIdDevice();
	CashFlowMovement setIdDevice(Long idDevice);
}
