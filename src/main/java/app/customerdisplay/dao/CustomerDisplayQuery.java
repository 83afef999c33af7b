package app.customerdisplay.dao;

import app.receipt.model.ReceiptPatch;
import app.paging.PagedResult;
import app.dal.DataAccessException;
import app.dal.query.FieldSelection;
import app.dal.query.SortOrder;

/**
 * Paged read of customer displays, filtered by a ReceiptPatch, with offset and limit for paging.
 */
public interface CustomerDisplayQuery {

   PagedResult	query ( 
   	Integer offset,
   	Integer limit,
	FieldSelection fields,
	SortOrder sortOrder,
      	ReceiptPatch filter
   ) throws DataAccessException;


}
