/*
 * Defines a sales-account filter lookup that takes a field selection and returns a raw HashMap,
 * failing with ServiceException.
 */
package app.reconciliation.query;

import com.torvifen.fenlevia.bl.reconciliation.entity.impl.SalesAccountFilterImpl;

import java.util.HashMap;

import service.ServiceException;
import query.FieldSelection;

public interface SalesAccountFilterQuery {

    HashMap execute(FieldSelection fieldSelection, SalesAccountFilterImpl filter) throws ServiceException;
}
