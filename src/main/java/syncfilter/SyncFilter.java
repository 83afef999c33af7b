/*
 * Holds optional filter criteria for sync clock records as public nullable fields; isEmpty reports
 * whether none of them constrains anything.
 */
package syncfilter;

public final class SyncFilter {
	
	public String[] ids;
	
	public String[] clientClocks;
	
	public String[] serverClocks;
	
	public String[] currentHistoryClocks;
	
	public String[] syncedHistoryClocks;
	
	public Boolean onlyDeleted;
	
	public Boolean includeDeleted;
	
	public Boolean active;
	
	public Long fromClock;
	
	public Long toClock;
	
	public Long fromVersion;
	
	public Long toVersion;
	
	/**
	 * Null arrays and bounds count as unset, and the two deleted flags also count as unset when
	 * false. active counts as unset only when null, so onlyDeleted=false alone keeps the filter
	 * empty while active=false does not.
	 */
	public boolean isEmpty() {
		return 	ids == null &&
				clientClocks == null &&
				serverClocks == null &&
				currentHistoryClocks == null &&
				syncedHistoryClocks == null &&
				(onlyDeleted == null || !onlyDeleted) &&
				(includeDeleted == null || !includeDeleted) &&
				active == null &&
				fromClock == null &&
				toClock == null &&
				fromVersion == null &&
				toVersion == null;
	}
	
}
