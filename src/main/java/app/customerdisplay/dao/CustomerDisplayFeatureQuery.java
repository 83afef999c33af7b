/*
 * Read contract for customer display features: query takes an offset, a limit, a field selection,
 * a sort order and a ReceiptRangeFilter, and returns a PagedResult.
 */
package app.customerdisplay.dao;

import app.receipt.model.ReceiptRangeFilter;
import paging.PagedResult;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.SortOrder;

public interface CustomerDisplayFeatureQuery {

   PagedResult	query ( 
   	Integer offset,
   	Integer limit,
	FieldSelection fields,
	SortOrder sortOrder,
      	ReceiptRangeFilter filter
   ) throws DataAccessException;


}
