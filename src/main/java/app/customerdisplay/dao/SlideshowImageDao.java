/*
 * Write contract for DAOSlideshowImage records: update applies the object's selected fields under
 * a ReceiptIdsFilter and returns an Integer, and insert adds one object.
 */
package app.customerdisplay.dao;

import app.receipt.model.ReceiptIdsFilter;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOSlideshowImage;
import dataaccess.DataAccessException;
import query.FieldSelection;

public interface SlideshowImageDao {

   Integer	 update (
      	ReceiptIdsFilter filter, 
	DAOSlideshowImage object, 
	FieldSelection fields
   ) throws DataAccessException;


   void	 insert (
      DAOSlideshowImage object) throws DataAccessException;


}
