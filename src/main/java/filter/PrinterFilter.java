/*
 * Three optional conditions and no isEmpty check; clockGreaterThan is the only clock bound.
 */
package filter;

/**
 * Filter of printer rows by id, live and clock.
 */
public final class PrinterFilter {

    public String[] ids;
    public Boolean live;
    public Long clockGreaterThan;
}
