package app.customerdisplay.dao;

import app.receipt.model.ReceiptIdsFilter;
import app.paging.PagedResult;
import app.dal.DataAccessException;
import app.dal.query.FieldSelection;
import app.dal.query.SortOrder;

/**
 * Slideshow image read with a ReceiptIdsFilter. It has no offset or limit.
 */
public interface SlideshowImageQuery {

   PagedResult	query ( 
   	
	FieldSelection fields,
	SortOrder sortOrder,
      	ReceiptIdsFilter filter
   ) throws DataAccessException;


}
