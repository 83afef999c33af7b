/*
 * Declares one map lookup that takes selected fields and a filter and may throw ServiceException.
 */
package loaders;

import com.torvifen.fenlevia.bl.items.entity.impl.OptionFilterImpl;

import java.util.HashMap;

import query.FieldSelection;
import service.ServiceException;

/**
 * Looks up options by id.
 */
public interface OptionReader {

    HashMap mapById(FieldSelection fields, OptionFilterImpl filter) throws ServiceException;
}
