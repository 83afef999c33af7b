/*
 * A single map-returning lookup that takes a field selection and a filter and may throw
 * ServiceException.
 */
package loaders;

import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentFilterImpl;

import java.util.HashMap;

import query.FieldSelection;
import service.ServiceException;

/**
 * Looks up departments by id.
 */
public interface CategoryLookup {

    HashMap findDepartmentsById(FieldSelection fields, DepartmentFilterImpl filter) throws ServiceException;
}
