/*
 * One map lookup that takes selected fields and a filter and returns a raw HashMap.
 */
package loaders;

import com.torvifen.fenlevia.bl.items.entity.impl.TaxFilterImpl;

import java.util.HashMap;

import query.FieldSelection;
import service.ServiceException;

/**
 * Looks up taxes by id.
 */
public interface ProductLoader {

    HashMap mapById(FieldSelection fields, TaxFilterImpl filter) throws ServiceException;
}
