package com.torvifen.fenlevia.bl.items.entity.impl;

import com.torvifen.fenlevia.bl.items.entity.IdCategoryIdItemOrFilter;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBindingFilter;

/**
 * Query filter over option value bindings; a null field takes no part in the query.
 */
public class OptionValueBindingFilterImpl implements OptionValueBindingFilter {
    public String[] id;
    public IdCategoryIdItemOrFilter idFilter;
    public String[] idItem;
    public String[] idCategory;
    public String[] idOptionValue;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;
    public Boolean local;
    public Boolean live;
    public Boolean available;
    public Boolean enableForKiosk;

    public OptionValueBindingFilterImpl() {
    }

    @Override
    public String[] getId() {
        return id;
    }

    @Override
    public IdCategoryIdItemOrFilter getIdFilter() {
        return idFilter;
    }

    @Override
    public String[] getIdItem() {
        return idItem;
    }

    @Override
    public String[] getIdCategory() {
        return idCategory;
    }

    @Override
    public String[] getIdOptionValue() {
        return idOptionValue;
    }

    @Override
    public Long getClock() {
        return clock;
    }

    @Override
    public Long getClockFrom() {
        return clockFrom;
    }

    @Override
    public Long getClockTo() {
        return clockTo;
    }

    @Override
    public Long getZeroClock() {
        return zeroClock;
    }

    @Override
    public Boolean getLocal() {
        return local;
    }

    @Override
    public Boolean getLive() {
        return live;
    }

    @Override
    public Boolean getAvailable() {
        return available;
    }

    @Override
    public Boolean getEnableForKiosk() {
        return enableForKiosk;
    }

    @Override
    public OptionValueBindingFilter setLive(Boolean live) {
        this.live = live;
        return this;
    }
}
