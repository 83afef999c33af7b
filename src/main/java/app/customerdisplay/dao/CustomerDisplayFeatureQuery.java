package app.customerdisplay.dao;

import app.receipt.model.ReceiptRangeFilter;
import app.paging.PagedResult;
import app.dal.DataAccessException;
import app.dal.query.FieldSelection;
import app.dal.query.SortOrder;

/**
 * Paged read of customer display features, selected with a ReceiptRangeFilter.
 */
public interface CustomerDisplayFeatureQuery {

   /**
    * The offset and limit arguments page the result, and fields picks which columns are filled in.
    */
   PagedResult	query ( 
   	Integer offset,
   	Integer limit,
	FieldSelection fields,
	SortOrder sortOrder,
      	ReceiptRangeFilter filter
   ) throws DataAccessException;


}
