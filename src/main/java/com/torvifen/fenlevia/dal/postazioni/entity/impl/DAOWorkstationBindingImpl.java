/*
 * Holds one workstation binding row as public fields next to the synchronized-entity state of its
 * base class. Only the id has a setter, so the other fields are assigned directly.
 */
package com.torvifen.fenlevia.dal.postazioni.entity.impl;

import com.torvifen.fenlevia.dal.postazioni.entity.DAOWorkstationBinding;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

public class DAOWorkstationBindingImpl extends DAOSynchronizedEntityImpl implements DAOWorkstationBinding {
    public String id;
    public String idWorkstation;
    public String idCategory;
    public String idItem;
    public String bindingType;

    public DAOWorkstationBindingImpl() {
    }

    /**
     * Hands clock, last update and live flag to the base class; the binding fields stay null until
     * assigned.
     */
    public DAOWorkstationBindingImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdWorkstation() {
        return idWorkstation;
    }

    @Override
    public String getIdCategory() {
        return idCategory;
    }

    @Override
    public String getIdItem() {
        return idItem;
    }

    @Override
    public String getBindingType() {
        return bindingType;
    }


public void setId(String id) {


this.id = id;

}
}
