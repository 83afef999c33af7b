/*
 * A single lookup that takes selected fields and a filter and returns a raw HashMap.
 */
package loaders;

import com.torvifen.fenlevia.bl.items.entity.impl.CategoryFilterImpl;

import java.util.HashMap;

import query.FieldSelection;
import service.ServiceException;

/**
 * Looks up categories by id.
 */
public interface CategoryMapSource {

    HashMap findCategoriesById(FieldSelection fields, CategoryFilterImpl filter) throws ServiceException;
}
