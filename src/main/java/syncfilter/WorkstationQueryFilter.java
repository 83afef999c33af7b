/*
 * Public mutable criteria with no validation; the query side reads each field directly. isEmpty
 * checks all ten fields, so adding a criterion means extending it too, or a filter holding only
 * the new field would count as empty.
 */
package syncfilter;

/**
 * Criteria of a work_station query; a null field is not applied. clockAfter and lastUpdateAfter
 * match a clock above the value, clockBeforeOrEqual one at or below it.
 */
public final class WorkstationQueryFilter {
	public String[] ids;
	public String[] names;
	public String[] idPrinters;
	public String[] kMonitorIds;
	public Boolean active;
	public Boolean live;
	public Long clockAfter;
	public Long lastUpdateAfter;
	public Long clockBeforeOrEqual;
	public Long clock;

	/**
	 * True when no criterion is set.
	 */
	public boolean isEmpty() {
		return ids == null && names == null && idPrinters == null && kMonitorIds == null && active == null
				&& live == null && clockAfter == null && lastUpdateAfter == null && clockBeforeOrEqual == null
				&& clock == null;
	}
}
