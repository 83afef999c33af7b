package com.torvifen.fenlevia.bl.items.entity;

/**
 * Option group filter; a null value takes no part in the query.
 */
public interface OptionFilter {
    String[] getId();
    String[] getExternalId();
    Boolean getLive();
    Boolean getIsDefault();
    Boolean getLocal();
    Long getClock();
    OptionFilter setLive(Boolean live);
}
