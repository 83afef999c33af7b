/*
 * Carries reconciliation filter criteria as public mutable fields with no logic; taxFilter accepts
 * any CustomerFields implementation.
 */
package app.filter.model;

import customer.CustomerFields;

public final class ReconciliationFilter  {
    public String [] ids;
    public Boolean printerFlag;
    public Boolean noPrinter;
    public Long clockAfter;
    public String [] departmentIds;
    public CustomerFields taxFilter;
}
