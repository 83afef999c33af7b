/*
 * Synchronized sales mode with a type string, a description, a tax rate and an external id, whose
 * setters return the SalesMode so calls can chain. Its department is held both by idDepartment and
 * as a Department object.
 */
package com.torvifen.fenlevia.bl.items.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;

/**
 * Contract of SalesModeImpl, as its callers use it.
 */
public interface SalesMode extends SynchronizedEntity {
    String getSalesModeType();
    SalesMode setSalesModeType(String salesModeType);
    String getDescription();
    SalesMode setDescription(String description);
    Boolean getLocal();
    SalesMode setLocal(Boolean local);
    String getIdDepartment();
    SalesMode setIdDepartment(String idDepartment);
    BigDecimal getTaxRate();
    SalesMode setTaxRate(BigDecimal taxRate);
    Department getDepartment();
    SalesMode setDepartment(Department department);
    String getExternalId();
    SalesMode setExternalId(String externalId);
}
