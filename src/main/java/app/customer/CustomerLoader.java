/*
 * Declares one operation that takes a field selection and a customer filter, returns a raw HashMap
 * and may throw ServiceException.
 */
package app.customer;

import com.torvifen.fenlevia.bl.customer.entity.impl.CustomerFilterImpl;

import query.FieldSelection;
import service.ServiceException;

import java.util.HashMap;

public interface CustomerLoader {
    HashMap loadCustomers(FieldSelection fieldSelection, CustomerFilterImpl customerFilterImpl) throws ServiceException;
}
