/*
 * Read contract for slideshows: query returns a PagedResult for a field selection, sort order and
 * ReceiptPrintedFilter, and takes no offset or limit.
 */
package app.customerdisplay.dao;

import app.receipt.model.ReceiptPrintedFilter;
import paging.PagedResult;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.SortOrder;

public interface SlideshowQuery {

   PagedResult	query ( 
   	
	FieldSelection fields,
	SortOrder sortOrder,
      	ReceiptPrintedFilter filter
   ) throws DataAccessException;


}
