/*
 * The field names are singular, but each id field is an array; there is no isEmpty check.
 */
package filter;

/**
 * Filter of ticket_option rows by id, ticket and live; an empty array matches nothing.
 */
public final class TicketOptionFilter2 {

    public String[] id;
    public String[] idTicket;
    public Boolean live;
}
