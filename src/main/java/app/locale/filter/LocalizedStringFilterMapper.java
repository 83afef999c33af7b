/*
 * Declares one call that applies a LocalizedStringFilterImpl with a field selection, returns a
 * QueryResult and fails with ServiceException.
 */
package app.locale.filter;

import com.torvifen.fenlevia.bl.locale.entity.impl.LocalizedStringFilterImpl;

import query.FieldSelection;
import query.QueryResult;
import service.ServiceException;

public interface LocalizedStringFilterMapper {
    QueryResult filter(FieldSelection fields, LocalizedStringFilterImpl filter)
            throws ServiceException;
}
