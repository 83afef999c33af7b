/*
 * Describes a cover charge as a SynchronizedEntity with a description, a localized description, a
 * BigDecimal price and a department held both as an object and as a String id. Setters return
 * CoverCharge for chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;

/**
 * Contract of CoverChargeImpl, as its callers use it.
 */
public interface CoverCharge extends SynchronizedEntity {
    /**
     * The department is held both as an object and as idDepartment. Setting one does not visibly
     * update the other, so code that changes the department should set both.
     */
    Department getDepartment();
    String getDescription();
    String getIdDepartment();
    String getLocalizedDescription();
    BigDecimal getPrice();
    CoverCharge setDepartment(Department department);
    CoverCharge setDescription(String description);
    CoverCharge setIdDepartment(String idDepartment);
    CoverCharge setLocalizedDescription(String localizedDescription);
    CoverCharge setPrice(BigDecimal price);
}
