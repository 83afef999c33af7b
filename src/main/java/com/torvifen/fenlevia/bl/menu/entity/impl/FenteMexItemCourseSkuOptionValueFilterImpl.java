package com.torvifen.fenlevia.bl.menu.entity.impl;

/**
 * Query filter over the option values of parked menu course skus; a null field takes no part in
 * the query.
 */
public class FenteMexItemCourseSkuOptionValueFilterImpl {
    public String[] id;
    public String[] idFenteMexItemCourseSku;
    public String[] idOptionValue;
    public String[] idFenteMexItem;
    public Boolean live;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;

    public FenteMexItemCourseSkuOptionValueFilterImpl() {
    }
}
