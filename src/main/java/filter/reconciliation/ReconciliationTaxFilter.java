/*
 * Holds optional id lists plus an enabled flag for selecting reconciliation taxes.
 */
package filter.reconciliation;

public final class ReconciliationTaxFilter
{
	public String[] ids;
	public Boolean idsEnabled;
	public String[] idReconciliationTaxes;
	public String[] idDepartments;
}
