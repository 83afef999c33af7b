/*
 * Declares one paged search of ticket options: offset and limit are boxed Integers, the selection
 * picks the fields to fill, and failures surface as ServiceException.
 */
package app.ticket;

import com.torvifen.fenlevia.bl.payment.entity.TicketOptionFilter;

import paging.PagedResult;
import service.ServiceException;
import query.FieldSelection;

/**
 * Finds the options of tickets (PaymentRecordMapper's ticket branch asks its loader for them).
 */
public interface TicketOptionQuery {
    PagedResult searchTicketOptions(Integer offset, Integer limit, FieldSelection selection, TicketOptionFilter filter)
            throws ServiceException;
}
