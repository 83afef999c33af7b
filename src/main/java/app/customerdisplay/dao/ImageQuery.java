/*
 * Read contract for images: query returns a PagedResult for a field selection, sort order and
 * ReceiptIdActiveFilter, and takes no offset or limit.
 */
package app.customerdisplay.dao;

import app.receipt.model.ReceiptIdActiveFilter;
import paging.PagedResult;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.SortOrder;

public interface ImageQuery {

   PagedResult	query ( 
   	
	FieldSelection fields,
	SortOrder sortOrder,
      	ReceiptIdActiveFilter filter
   ) throws DataAccessException;


}
