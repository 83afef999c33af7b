package com.torvifen.fenlevia.bl.items.entity.impl;

import com.torvifen.fenlevia.bl.items.entity.OptionFilter;

/**
 * Query filter over option groups; a null field takes no part in the query.
 */
public class OptionFilterImpl implements OptionFilter {
    public String[] ids;
    public String[] externalIds;
    public Boolean live;
    public Boolean isDefault;
    public Boolean local;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;

    public OptionFilterImpl() {
    }

    @Override
    public String[] getId() {
        return ids;
    }

    @Override
    public String[] getExternalId() {
        return externalIds;
    }

    @Override
    public Boolean getLive() {
        return live;
    }

    @Override
    public Boolean getIsDefault() {
        return isDefault;
    }

    @Override
    public Boolean getLocal() {
        return local;
    }

    @Override
    public Long getClock() {
        return clock;
    }

    @Override
    public OptionFilter setLive(Boolean live) {
        this.live = live;
        return this;
    }
}
