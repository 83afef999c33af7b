/*
 * Two optional conditions with no isEmpty check; live may be left null.
 */
package filter;

/**
 * Filter of ticket rows by id and live; an empty id array matches nothing.
 */
public final class TicketFilter2 {

    public String[] ids;
    public Boolean live;
}
