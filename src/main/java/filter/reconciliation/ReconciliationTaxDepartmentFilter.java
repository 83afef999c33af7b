/*
 * Holds optional id lists for selecting reconciliation tax department rows.
 */
package filter.reconciliation;

public final class ReconciliationTaxDepartmentFilter
{
	public String[] ids;
	public String[] idReconciliationTaxes;
	public String[] idDepartments;
}
