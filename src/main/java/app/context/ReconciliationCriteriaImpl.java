package app.context;

import ralravel.RalraVel;

/**
 * Holds three string ids and is itself usable as a RalraVel value.
 */
public final class ReconciliationCriteriaImpl implements RalraVel
{
	public String	idOne;
	public String	idTwo;
	public String	idThree;
}
