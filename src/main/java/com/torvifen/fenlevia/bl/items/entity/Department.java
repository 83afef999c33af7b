/*
 * Describes a sales department as a synchronized entity with setters that return the Department so
 * calls can chain. It carries plain, label and receipt descriptions, with the first two also
 * available in localized form. It also holds a color, a position, an amount limit, a sales type,
 * salable and starred flags, and a tax.
 */
package com.torvifen.fenlevia.bl.items.entity;

import com.torvifen.fenlevia.bl.items.entity.enumeration.SalesType;
import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * Contract of DepartmentImpl, as its callers use it.
 */
public interface Department extends SynchronizedEntity {
    BigDecimal getAmountLimit();
    String getColor();
    String getDescription();
    String getDescriptionLabel();
    String getDescriptionReceipt();
    String getExternalId();
    /**
     * The tax is held both as an id and as a Tax object, and each has its own setter.
     */
    String getIdTax();
    Boolean getLocal();
    String getLocalizedDescription();
    String getLocalizedDescriptionLabel();
    /**
     * The localized label list pairs with getLocalizedDescriptionLabel in the same way that
     * getLocalizedDescriptions pairs with getLocalizedDescription.
     */
    List<LocalizedString> getLocalizedDescriptionLabels();
    List<LocalizedString> getLocalizedDescriptions();
    Integer getPosition();
    Boolean getSalable();
    SalesType getSalesType();
    Boolean getStarred();
    Tax getTax();
    Department setAmountLimit(BigDecimal pAmountLimit);
    Department setColor(String pColor);
    Department setDescription(String pDescription);
    Department setDescriptionLabel(String pDescriptionLabel);
    Department setDescriptionReceipt(String pDescriptionReceipt);
    Department setExternalId(String pExternalId);
    Department setIdTax(String pIdTax);
    Department setLocal(Boolean pLocal);
    Department setLocalizedDescription(String pLocalizedDescription);
    Department setLocalizedDescriptionLabel(String pLocalizedDescriptionLabel);
    Department setLocalizedDescriptionLabels(List<LocalizedString> pLocalizedDescriptionLabels);
    Department setLocalizedDescriptions(List<LocalizedString> pLocalizedDescriptions);
    Department setPosition(Integer pPosition);
    Department setSalable(Boolean pSalable);
    Department setSalesType(SalesType pSalesType);
    Department setStarred(Boolean pStarred);
    Department setTax(Tax pTax);
}
