/*
 * Synchronized entity for a named preset price change, with setters that return the
 * PresetVariation so calls can chain. It holds both an absolute variation and a percentage
 * variation as BigDecimal, along with a receipt description and localized descriptions.
 */
package com.torvifen.fenlevia.bl.items.entity;

import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * Contract of PresetVariationImpl, as its callers use it.
 */
public interface PresetVariation extends SynchronizedEntity {
    String getDescription();
    PresetVariation setDescription(String description);
    String getDescriptionReceipt();
    PresetVariation setDescriptionReceipt(String descriptionReceipt);
    /**
     * The percentage and absolute amounts are stored independently, and nothing here makes one
     * exclude the other.
     */
    BigDecimal getPercentageVariation();
    PresetVariation setPercentageVariation(BigDecimal percentageVariation);
    BigDecimal getVariation();
    PresetVariation setVariation(BigDecimal variation);
    String getLocalizedDescription();
    PresetVariation setLocalizedDescription(String localizedDescription);
    List<LocalizedString> getLocalizedDescriptions();
    PresetVariation setLocalizedDescriptions(List<LocalizedString> localizedDescriptions);
}
