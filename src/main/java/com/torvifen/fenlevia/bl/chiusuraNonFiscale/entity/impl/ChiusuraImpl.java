/*
 * Bean behind Chiusura whose single date is mapped to the JSON key ultimaChiusura as a TIMESTAMP
 * on both getter and setter.
 */
package com.torvifen.fenlevia.bl.chiusuraNonFiscale.entity.impl;

import com.torvifen.fenlevia.bl.chiusuraNonFiscale.entity.Chiusura;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class ChiusuraImpl implements Chiusura {

    /**
     * The field is public and the setter does no checks, so the date stays null until it is set.
     */
    public Date ultimaChiusura;

    @Override
    @JSONElement(name = "ultimaChiusura", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getUltimaChiusura() {
        return ultimaChiusura;
    }

    @Override
    @JSONElement(name = "ultimaChiusura", type = Date.class, dateType = DateType.TIMESTAMP)
    public Chiusura setUltimaChiusura(Date ultimaChiusura) {
        this.ultimaChiusura = ultimaChiusura;
        return this;
    }
}
