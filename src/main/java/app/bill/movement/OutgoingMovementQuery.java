/*
 * Declares a lookup of outgoing movements by field selection and filter, returning a raw map.
 */
package app.bill.movement;

import query.FieldSelection;
import service.ServiceException;

import com.torvifen.fenlevia.bl.bill.entity.impl.OutgoingMovementFilterImpl;

import java.util.HashMap;

public interface OutgoingMovementQuery
{
	HashMap findOutgoing(final FieldSelection fields, final OutgoingMovementFilterImpl filter) throws ServiceException;
}
