/*
 * Holds optional printer search criteria as lists of ids, names and kMonitorIds.
 */
package filter;

public final class PrinterSearchFilter {
	public String[] ids;
	public String[] names;
	public String[] kMonitorIds;
}
