/*
 * Read contract for slideshow images: query returns a PagedResult for a field selection, sort
 * order and ReceiptIdsFilter, and takes no offset or limit.
 */
package app.customerdisplay.dao;

import app.receipt.model.ReceiptIdsFilter;
import paging.PagedResult;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.SortOrder;

public interface SlideshowImageQuery {

   PagedResult	query ( 
   	
	FieldSelection fields,
	SortOrder sortOrder,
      	ReceiptIdsFilter filter
   ) throws DataAccessException;


}
