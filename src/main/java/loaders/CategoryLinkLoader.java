/*
 * Two read operations on one filter type: a sorted page, or a map without ordering.
 */
package loaders;

import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueBindingFilterImpl;

import java.util.HashMap;

import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;
import service.ServiceException;

/**
 * Finds option value bindings, or looks them up by id.
 */
public interface CategoryLinkLoader {

    PagedResult query(FieldSelection projection, SortOrder sortBy, OptionValueBindingFilterImpl filter) throws ServiceException;

    /**
     * The result is a raw HashMap; this signature fixes neither its key type nor its value type.
     */
    HashMap findBindingsById(FieldSelection projection, OptionValueBindingFilterImpl filter) throws ServiceException;
}
