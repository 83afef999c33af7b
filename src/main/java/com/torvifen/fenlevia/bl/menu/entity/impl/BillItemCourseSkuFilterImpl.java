package com.torvifen.fenlevia.bl.menu.entity.impl;

/**
 * Query filter over the menu course skus of bill items; a null field takes no part in the query.
 */
public class BillItemCourseSkuFilterImpl {
    public String[] ids;
    public String[] idBillItems;
    public String[] idCourses;
    public String[] idSkus;
    public String[] idItems;
    public String[] idCategories;
    public String[] idDepartments;
    public String[] idTaxes;
    public String[] idStockMovements;

    public BillItemCourseSkuFilterImpl() {
    }
}
