/*
 * A synchronized shared-bill reason. It has a plain description, a single localized description
 * and a list of LocalizedString entries, each set on its own. Setters return SharedBillReason for
 * chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.util.List;

/**
 * Contract of SharedBillReasonImpl, as its callers use it.
 */
public interface SharedBillReason extends SynchronizedEntity {
    String getDescription();
    String getLocalizedDescription();
    List<LocalizedString> getLocalizedDescriptions();
    SharedBillReason setDescription(String description);
    SharedBillReason setLocalizedDescription(String localizedDescription);
    SharedBillReason setLocalizedDescriptions(List<LocalizedString> localizedDescriptions);
}
