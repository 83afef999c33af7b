/*
 * Read access to a tax row: description, BigDecimal rate, local flag, external id, nature, ateco
 * code and three Boolean flags, two on fiscal printing and one named ventilazione.
 */
package com.torvifen.fenlevia.dal.items.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;

/**
 * Contract of DAOTaxImpl, as its callers use it.
 */
public interface DAOTax extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getDescription();
    BigDecimal getRate();
    Boolean getLocal();
    String getExternalId();
    String getNature();
    Boolean getNoFiscalPrint();
    Boolean getNoFiscalPrintOnMixedReceipt();
    String getAtecoCode();
    Boolean getVentilazione();
}
