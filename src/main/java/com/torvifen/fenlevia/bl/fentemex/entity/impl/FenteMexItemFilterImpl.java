package com.torvifen.fenlevia.bl.fentemex.entity.impl;

/**
 * Query filter over parked bill items; a null field takes no part in the query.
 */
public class FenteMexItemFilterImpl {
    public String[] ids;
    public String[] idParkedBills;
    public String[] idDepartments;
    public String[] idTaxes;
    public String[] idCategories;
    public String[] idItems;
    public String[] idSalesModes;
    public String[] idSkus;
    public String[] idPresetVariations;
    public String[] idUserRistos;
    public Boolean live;
    public Boolean printed;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;

    public FenteMexItemFilterImpl() {
    }
}
