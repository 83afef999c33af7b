/*
 * Declares a find that takes a field selection and an OrganizationFilterImpl and returns a raw
 * HashMap, failing with ServiceException.
 */
package organization;

import com.torvifen.fenlevia.bl.organization.entity.impl.OrganizationFilterImpl;

import java.util.HashMap;

import query.FieldSelection;
import service.ServiceException;

public interface OrganizationQuery {

    HashMap find(FieldSelection fe, OrganizationFilterImpl pageAndFilter) throws ServiceException;
}
