/*
 * Synchronized option group entity with a description, a local flag, an external id and localized
 * descriptions. Every setter returns the Option so calls can chain.
 */
package com.torvifen.fenlevia.bl.items.entity;

import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.util.List;

/**
 * Option group (a set of option values an item can be varied with), kept in sync with the server.
 */
public interface Option extends SynchronizedEntity {
    String getDescription();
    Option setDescription(String description);
    Boolean getLocal();
    Option setLocal(Boolean local);
    String getExternalId();
    Option setExternalId(String externalId);
    /**
     * The single localized description sits beside the per-locale list and has its own setter.
     */
    String getLocalizedDescription();
    Option setLocalizedDescription(String localizedDescription);
    List<LocalizedString> getLocalizedDescriptions();
    Option setLocalizedDescriptions(List<LocalizedString> localizedDescriptions);
}
