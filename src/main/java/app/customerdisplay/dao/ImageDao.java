/*
 * Write contract for DAOImage records: insert adds one object, and update applies the object's
 * selected fields under a ReceiptIdActiveFilter and returns an Integer.
 */
package app.customerdisplay.dao;

import app.receipt.model.ReceiptIdActiveFilter;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOImage;
import dataaccess.DataAccessException;
import query.FieldSelection;

public interface ImageDao {

   void	 insert (
      DAOImage object) throws DataAccessException;


   Integer	 update (
      	ReceiptIdActiveFilter filter, 
	DAOImage object, 
	FieldSelection fields
   ) throws DataAccessException;


}
