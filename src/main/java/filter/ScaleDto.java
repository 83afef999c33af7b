/*
 * Whatever the Dto name suggests, it holds scale conditions: ids, codes and models as arrays, a
 * live flag and four separate clock bounds.
 */
package filter;

/**
 * Filter of scale rows; a null field does not filter, an empty array matches nothing.
 */
public final class ScaleDto {

    public String[] ids;
    public Boolean live;
    public Long clockAfter;
    public String[] codes;
    public String[] models;
    public Long clockAfterSecond;
    public Long clockUpTo;
    public Long clockEquals;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Null checks only; an empty codes or models array still makes this false.
        return this.ids == null && this.live == null && this.clockAfter == null && this.codes == null && this.models == null && this.clockAfterSecond == null && this.clockUpTo == null && this.clockEquals == null;
    }
}
