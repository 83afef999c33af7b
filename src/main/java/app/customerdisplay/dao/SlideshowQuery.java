package app.customerdisplay.dao;

import app.receipt.model.ReceiptPrintedFilter;
import app.paging.PagedResult;
import app.dal.DataAccessException;
import app.dal.query.FieldSelection;
import app.dal.query.SortOrder;

/**
 * Slideshow read with a ReceiptPrintedFilter. It has no offset or limit.
 */
public interface SlideshowQuery {

   PagedResult	query ( 
   	
	FieldSelection fields,
	SortOrder sortOrder,
      	ReceiptPrintedFilter filter
   ) throws DataAccessException;


}
