/*
 * Contract for a synchronized tag made of a text value and a local flag, with chainable setters.
 */
package com.torvifen.fenlevia.bl.schedaprodotto.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Contract of TagImpl, as its callers use it.
 */
public interface Tag extends SynchronizedEntity {
    Boolean getLocal();
    String getValue();
    Tag setLocal(Boolean local);
    Tag setValue(String value);
}
