/*
 * Read contract for customer displays: query takes an offset, a limit, a field selection, a sort
 * order and a ReceiptPatch filter, and returns a PagedResult.
 */
package app.customerdisplay.dao;

import app.receipt.model.ReceiptPatch;
import paging.PagedResult;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.SortOrder;

public interface CustomerDisplayQuery {

   PagedResult	query ( 
   	Integer offset,
   	Integer limit,
	FieldSelection fields,
	SortOrder sortOrder,
      	ReceiptPatch filter
   ) throws DataAccessException;


}
