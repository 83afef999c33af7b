/*
 * Mutable set of optional criteria in public fields, filled by the caller and read when the query
 * is built; a null field adds no condition. isEmpty is true only when all ten fields are null, so
 * a new field must be added there as well, or a filter holding only that field would count as
 * empty.
 */
package sync;

/**
 * DAO filter on parked_bill_item rows, as FenteMexItemReader and FenteMexItemStore read it: ids,
 * idDepartments, idSkus and idTaxes match their columns (an empty array matches no row),
 * idFenteMex the owning parked bill, and the four clock bounds are clock &gt; clockGreaterThan,
 * clock &gt; minClock, clock &lt;= maxClock and clock = exactClock.
 */
public final class FenteMexItemCriteria {
    public String[] ids;
    public String idFenteMex;
    public String[] idDepartments;
    public String[] idSkus;
    public Boolean live;
    public String[] idTaxes;
    public Long clockGreaterThan;
    public Long minClock;
    public Long maxClock;
    public Long exactClock;

    public final boolean isEmpty() {
        return ids == null && idFenteMex == null && idDepartments == null && idSkus == null && live == null
                && idTaxes == null && clockGreaterThan == null && minClock == null && maxClock == null && exactClock == null;
    }
}
