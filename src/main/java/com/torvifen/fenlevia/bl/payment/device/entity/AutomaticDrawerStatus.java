/*
 * Parcelable contract for what an automatic drawer reports about one operation. It pairs the
 * operation and response enums with four BigDecimal amounts, an open flag and error text, and the
 * setters return the status for chaining.
 */
package com.torvifen.fenlevia.bl.payment.device.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerOperation;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerResponse;

import java.math.BigDecimal;

/**
 * State of an operation on an automatic cash drawer: the amount asked, what was paid in, the change given and the change it could not give.
 */
public interface AutomaticDrawerStatus extends Parcelable {
	AutomaticDrawerOperation getAutomaticDrawerOperation();
	AutomaticDrawerStatus setAutomaticDrawerOperation(AutomaticDrawerOperation automaticDrawerOperation);
	AutomaticDrawerResponse getAutomaticDrawerResponse();
	AutomaticDrawerStatus setAutomaticDrawerResponse(AutomaticDrawerResponse automaticDrawerResponse);
	BigDecimal getAmount();
	AutomaticDrawerStatus setAmount(BigDecimal amount);
	BigDecimal getPaid();
	AutomaticDrawerStatus setPaid(BigDecimal paid);
	BigDecimal getChange();
	AutomaticDrawerStatus setChange(BigDecimal change);
	/**
	 * Amounts are BigDecimal objects and may be null; compare them with compareTo when their
	 * scales can differ.
	 */
	BigDecimal getMissingChange();
	AutomaticDrawerStatus setMissingChange(BigDecimal missingChange);
	/**
	 * Boxed Boolean, so null is possible alongside true and false.
	 */
	Boolean getOpen();
	AutomaticDrawerStatus setOpen(Boolean open);
	String getErrorInfo();
	AutomaticDrawerStatus setErrorInfo(String errorInfo);
}
