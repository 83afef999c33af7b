/*
 * Holds optional search criteria; isEmpty reports whether none is set, counting active only when
 * true.
 */
package query2;

public final class SearchFilter {
	public String query;
	public Boolean active;
	public String tag;
	public Long fromTime;
	public Long toTime;
	public Long since;
	public Long until;
	public String[] ids;
	public Boolean enabled;

	public final boolean isEmpty() {
		if (this.query != null)
			return false;
		// With active false and every other field null, isEmpty returns true, while active true
		// always reaches the final return false.
		if (this.active == null || !this.active.booleanValue())
			if (this.tag != null)
				return false;
			else if (this.fromTime != null)
				return false;
			else if (this.toTime != null)
				return false;
			else if (this.since != null)
				return false;
			else if (this.until != null)
				return false;
			else
				return (this.ids == null) && (this.enabled == null);
		return false;
	}
}
