/*
 * Holds optional sort settings, all boxed or array types, so null until set.
 */
package query2;

public final class SortOptions {
	public String[] ids;
	public Boolean ascending;
	public Long limit;
}
