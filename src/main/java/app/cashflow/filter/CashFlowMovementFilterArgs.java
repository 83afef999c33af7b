/*
 * Mutable holder of five public arrays of filter values, all null until set.
 */
package app.cashflow.filter;

public final class CashFlowMovementFilterArgs {
    public String[] idWorkShifts;
    public String[] dates;
    public Long[] datetimes;
    public String[] idUsers;
    public Long[] lastUpdates;
}
