/*
 * Writes Image entities to SQLite through an ImageSqlWriter wrapped in a DataAdapter. Images are
 * either inserted as new rows or updated where they match a list of ids and an active flag. Both
 * operations lock the storage object and rethrow DataAccessException as ServiceException.
 */
package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.customerdisplay.entity.Image;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.ImageFilterImpl;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOImage;
import app.mapper.DataAdapter;
import dataaccess.DataAccessException;
import app.customerdisplay.dao.ImageDao;
import app.sqlite.dao.ImageSqlWriter;
import app.receipt.model.ReceiptIdActiveFilter;
import service.ServiceException;

public final class ImageStorage {
    public static final ImageStorage INSTANCE = new ImageStorage();

    /**
     * @param imgReceipt the entity to insert
     * @param db   SQLite db
     * @throws ServiceException exception
     */
    public final synchronized void saveImage(Image imgReceipt, SQLiteDatabase db) throws ServiceException {
        ImageSqlWriter writer = new ImageSqlWriter(db);
        DataAdapter adapter = new DataAdapter(writer, 26);
        try {
            DAOImage daoImage = DataAdapter.toDaoImage(imgReceipt);
            ((ImageDao) adapter.target).insert(daoImage);
        } catch (DataAccessException exc) {
            throw new ServiceException(exc);
        }
    }

    /**
     * Locking on the storage object means that, when INSTANCE is passed, updates share a monitor
     * with saveImage.
     */
    public static void updateImageWhere(ImageStorage storage, Image image, ImageFilterImpl filter, SQLiteDatabase db) throws ServiceException {
        synchronized (storage) {
            ImageSqlWriter writer = new ImageSqlWriter(db);
            DataAdapter adapter = new DataAdapter(writer, 26);
            try {
                DAOImage daoImage = DataAdapter.toDaoImage(image);
                ImageDao imageRepository = (ImageDao) adapter.target;
                // Only the filter's ids and live flag are carried into the DAO filter; live
                // becomes active.
                ReceiptIdActiveFilter receiptIdActiveFilter = new ReceiptIdActiveFilter();
                receiptIdActiveFilter.ids = filter.ids;
                receiptIdActiveFilter.active = filter.live;
                imageRepository.update(receiptIdActiveFilter, daoImage, adapter.selectFieldsByKind(null));
            } catch (DataAccessException exc) {
                throw new ServiceException(exc);
            }
        }
    }
}
