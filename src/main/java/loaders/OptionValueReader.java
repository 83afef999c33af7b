/*
 * A single lookup that takes the fields to read and a filter and returns an untyped HashMap.
 */
package loaders;

import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueFilterImpl;

import java.util.HashMap;

import query.FieldSelection;
import service.ServiceException;

/**
 * Looks up option values by id.
 */
public interface OptionValueReader {

    HashMap mapById(FieldSelection fields, OptionValueFilterImpl filter) throws ServiceException;
}
