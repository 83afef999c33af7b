/*
 * Every setter returns a Tax, so a record can be built in one chained expression. The rate is a
 * BigDecimal, while nature, atecoCode and externalId are plain strings.
 */
package com.torvifen.fenlevia.bl.items.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;

/**
 * Tax rate a department applies, kept in sync with the server. nature is the nature code of a
 * zero rate.
 */
public interface Tax extends SynchronizedEntity {
    String getDescription();
    Tax setDescription(String description);
    BigDecimal getRate();
    Tax setRate(BigDecimal rate);
    Boolean getLocal();
    Tax setLocal(Boolean local);
    String getExternalId();
    Tax setExternalId(String externalId);
    String getNature();
    Tax setNature(String nature);
    /**
     * noFiscalPrint and noFiscalPrintOnMixedReceipt are separate nullable Boolean properties, each
     * set on its own.
     */
    Boolean getNoFiscalPrint();
    Tax setNoFiscalPrint(Boolean noFiscalPrint);
    Boolean getNoFiscalPrintOnMixedReceipt();
    Tax setNoFiscalPrintOnMixedReceipt(Boolean noFiscalPrintOnMixedReceipt);
    String getAtecoCode();
    Tax setAtecoCode(String atecoCode);
    Boolean getVentilazione();
    Tax setVentilazione(Boolean ventilazione);
}
