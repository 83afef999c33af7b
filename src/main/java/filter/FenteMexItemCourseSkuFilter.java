/*
 * Id arrays for the row and each linked table, plus live and local flags and four separate clock
 * bounds; nothing here ties the bounds together, so any combination can be set.
 */
package filter;

/**
 * Filter of fente_mex_item_course_sku rows (writer side); a null field does not filter, an empty array matches nothing.
 */
public final class FenteMexItemCourseSkuFilter {

    public String[] id;
    public String[] idFenteMexItem;
    public String[] idCourse;
    public String[] idSku;
    public String[] idItem;
    public String[] idCategory;
    public String[] idDepartment;
    public String[] idTax;
    public Boolean live;
    public Boolean local;
    public Long clockGreaterThan;
    public Long clockAfter;
    public Long clockLessOrEqualThan;
    public Long clockEquals;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // All fourteen fields are checked for null only; an empty array, which matches nothing,
        // still makes this false, so false does not promise that any row can match.
        return this.id == null && this.idFenteMexItem == null && this.idCourse == null && this.idSku == null && this.idItem == null && this.idCategory == null && this.idDepartment == null && this.idTax == null && this.live == null && this.local == null && this.clockGreaterThan == null && this.clockAfter == null && this.clockLessOrEqualThan == null && this.clockEquals == null;
    }
}
