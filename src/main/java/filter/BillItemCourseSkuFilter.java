/*
 * Holds optional id arrays, one for the row and each related table; all fields are public and
 * mutable.
 */
package filter;

/**
 * Filter of bill_item_course_sku rows; a null field does not filter, an empty array matches nothing.
 */
public final class BillItemCourseSkuFilter {

    public String[] ids;
    public String[] idBillItems;
    public String[] idCourses;
    public String[] idSkus;
    public String[] idItems;
    public String[] idCategories;
    public String[] idDepartments;
    public String[] idTaxes;
    public String[] idStockMovements;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Checks only for null, so an empty array makes this false even though that field then
        // matches nothing.
        return this.ids == null && this.idBillItems == null && this.idCourses == null && this.idSkus == null && this.idItems == null && this.idCategories == null && this.idDepartments == null && this.idTaxes == null && this.idStockMovements == null;
    }
}
