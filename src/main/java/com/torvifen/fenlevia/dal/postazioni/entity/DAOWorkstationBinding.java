/*
 * Gives read access to a workstation binding row, with the binding type kept as a plain string,
 * and lets callers assign the id after creation.
 */
package com.torvifen.fenlevia.dal.postazioni.entity;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Stored row of workstation_binding: routes an item, or every item of a category, to a workstation.
 */
public interface DAOWorkstationBinding extends DAOSynchronizedEntity {
    String getId();
    String getIdWorkstation();
    String getIdCategory();
    String getIdItem();
    String getBindingType();

void setId(String id);
}
