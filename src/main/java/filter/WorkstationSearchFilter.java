/*
 * Holds optional workstation search criteria; a null field means no restriction.
 */
package filter;

public final class WorkstationSearchFilter {
	public String[] ids;
	public String[] names;
	public String[] printerIds;
	public String[] kMonitorIds;
	public Boolean active;
	public Boolean live;
	public Long clock;
	public Boolean zeroClock;
	public Boolean noClock;
	public Long clockFrom;
	public Long clockTo;
	public Long lastUpdate;

	/**
	 * True when nothing restricts the search; zeroClock and noClock count as unset when false as
	 * well as when null.
	 */
	public final boolean isEmpty() {
		return ids == null && names == null && printerIds == null && kMonitorIds == null && active == null && live == null && clock == null &&
			(null == zeroClock || !zeroClock) && (null == noClock || !noClock) && clockFrom == null && clockTo == null && lastUpdate == null;
	}
}
