/*
 * One lookup that takes a field selection and a filter and returns a raw HashMap.
 */
package loaders;

import com.torvifen.fenlevia.bl.items.entity.impl.ItemFilterImpl;

import java.util.HashMap;

import query.FieldSelection;
import service.ServiceException;

/**
 * Looks up items by id.
 */
public interface ItemSource {

    HashMap getItemsById(FieldSelection fields, ItemFilterImpl filter) throws ServiceException;
}
