/*
 * Write contract for DAOCustomerDisplay records: insert adds one object, and update applies the
 * object's selected fields under a ReceiptPatch filter and returns an Integer.
 */
package app.customerdisplay.dao;

import app.receipt.model.ReceiptPatch;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOCustomerDisplay;
import dataaccess.DataAccessException;
import query.FieldSelection;

public interface CustomerDisplayDao {

   void	 insert (
      DAOCustomerDisplay object) throws DataAccessException;


   Integer	 update (
      	ReceiptPatch filter, 
	DAOCustomerDisplay object, 
	FieldSelection fields
   ) throws DataAccessException;


}
