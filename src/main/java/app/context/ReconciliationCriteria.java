/*
 * Holds optional reconciliation selection criteria, null meaning unset; isEmpty is true only when
 * none is set, with a false flag counting as unset.
 */
package app.context;

import ralravel.RalraVel;

public final class ReconciliationCriteria
{
	public String[]		ids;
	public String		idReconciliationTax;
	public String		idDepartment;
	public RalraVel	dateRange;
	public Boolean		enabled;
	public Long			fromTimestamp;
	public String		label;
	public Boolean		flagOne;
	public Boolean		flagTwo;
	public Long			minValue;
	public Long			maxValue;
	public Long			offsetValue;

	/**
	 * Example: flagOne = FALSE with everything else null still gives true, while flagOne = TRUE
	 * gives false.
	 */
	public final boolean isEmpty ()
	{
		return ids == null
				&& idReconciliationTax == null
				&& idDepartment == null
				&& dateRange == null
				&& enabled == null
				&& fromTimestamp == null
				&& label == null
				&& ( flagOne == null || !flagOne.booleanValue() )
				&& ( flagTwo == null || !flagTwo.booleanValue() )
				&& minValue == null
				&& maxValue == null
				&& offsetValue == null;
	}
}
