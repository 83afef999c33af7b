/*
 * Write contract for DAOSlideshow records: insert adds one object, and update applies the object's
 * selected fields under a ReceiptPrintedFilter and returns an Integer.
 */
package app.customerdisplay.dao;

import app.receipt.model.ReceiptPrintedFilter;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOSlideshow;
import dataaccess.DataAccessException;
import query.FieldSelection;

public interface SlideshowDao {

   void	 insert (
      DAOSlideshow object) throws DataAccessException;


   Integer	 update (
      	ReceiptPrintedFilter filter, 
	DAOSlideshow object, 
	FieldSelection fields
   ) throws DataAccessException;


}
