/*
 * Criteria for item images: ids, item ids, URLs and positions as value lists, plus a live flag and
 * clock bounds.
 */
package queries;

/**
 * Filter of item_image rows; a null field does not filter, an empty array matches nothing.
 */
public final class ImageQuery {

    public String[] id;
    public String[] idItem;
    public String[] imageUrl;
    public Integer[] position;
    public Boolean live;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;

    /** True when no field is set, so the filter matches every row. */
    public final boolean isEmpty() {
        // Any non-null field makes this false, even an empty array or a live flag of false.
        return this.id == null && this.idItem == null && this.imageUrl == null && this.position == null && this.live == null && this.clock == null && this.clockFrom == null && this.clockTo == null && this.zeroClock == null;
    }
}
