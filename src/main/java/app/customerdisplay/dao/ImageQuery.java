package app.customerdisplay.dao;

import app.receipt.model.ReceiptIdActiveFilter;
import app.paging.PagedResult;
import app.dal.DataAccessException;
import app.dal.query.FieldSelection;
import app.dal.query.SortOrder;

/**
 * Image read with a ReceiptIdActiveFilter. It has no offset or limit, unlike the display queries.
 */
public interface ImageQuery {

   PagedResult	query ( 
   	
	FieldSelection fields,
	SortOrder sortOrder,
      	ReceiptIdActiveFilter filter
   ) throws DataAccessException;


}
