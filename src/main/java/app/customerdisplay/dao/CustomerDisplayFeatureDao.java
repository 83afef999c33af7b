/*
 * Write contract for DAOCustomerDisplayFeature records: insert adds one object, and update applies
 * the object's selected fields under a ReceiptRangeFilter and returns an Integer.
 */
package app.customerdisplay.dao;

import app.receipt.model.ReceiptRangeFilter;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOCustomerDisplayFeature;
import dataaccess.DataAccessException;
import query.FieldSelection;

public interface CustomerDisplayFeatureDao {

   void	 insert (
      DAOCustomerDisplayFeature object) throws DataAccessException;


   Integer	 update (
      	ReceiptRangeFilter filter, 
	DAOCustomerDisplayFeature object, 
	FieldSelection fields
   ) throws DataAccessException;


}
