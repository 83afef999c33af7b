/*
 * Holds one date, with a chained setter that returns the same object.
 */
package com.torvifen.fenlevia.bl.chiusuraNonFiscale.entity;

import java.util.Date;

/**
 * The last closure of the day made on a non-fiscal printer.
 */
public interface Chiusura {

    Date getUltimaChiusura();

    Chiusura setUltimaChiusura(Date ultimaChiusura);
}
