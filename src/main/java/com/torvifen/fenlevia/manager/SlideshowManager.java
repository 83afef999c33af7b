/*
 * Saves slideshows to SQLite and updates the ones a filter matches. Each call goes through a
 * DataAdapter wrapped around a fresh SlideshowDao from package vb. Both methods hold the manager
 * instance's monitor and turn DataAccessException into ServiceException.
 */
package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.customerdisplay.entity.Slideshow;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.SlideshowFilterImpl;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOSlideshow;
import dataaccess.DataAccessException;
import app.customerdisplay.dao.SlideshowDao;
import app.receipt.model.ReceiptPrintedFilter;
import app.mapper.DataAdapter;
import service.ServiceException;

public final class SlideshowManager {

    public static final SlideshowManager INSTANCE = new SlideshowManager();

    /**
     * Save entity instance
     *
     * @param entity Entity instance to save
     * @throws ServiceException
     */
    public final synchronized void save(Slideshow entity, SQLiteDatabase db) throws ServiceException {
        vb.SlideshowDao impl = new vb.SlideshowDao(db);
        DataAdapter converter = new DataAdapter(impl, 28);
        try {
            // The entity is converted to its DAO form first, and the insert goes through the
            // adapter's target cast to SlideshowDao.
            DAOSlideshow daoEntity = DataAdapter.toDaoSlideshow(entity);
            ((SlideshowDao) converter.target).insert(daoEntity);
        } catch (DataAccessException ex) {
            throw new ServiceException(ex);
        }
    }

    /**
     * Update Slideshow entity instance by filter
     *
     * @param entity Entity instance to save
     * @param filter Filter for entities to update
     * @throws ServiceException
     */
    public static void updateByFilter(SlideshowManager ctx, Slideshow entity, SlideshowFilterImpl filter, SQLiteDatabase db) throws ServiceException {
        // Locks the passed manager, so calls made through INSTANCE are serialized with save.
        synchronized (ctx) {
            vb.SlideshowDao impl = new vb.SlideshowDao(db);
            DataAdapter converter = new DataAdapter(impl, 28);
            try {
                DAOSlideshow daoEntity = DataAdapter.toDaoSlideshow(entity);
                SlideshowDao dao = (SlideshowDao) converter.target;
                // The filter is translated into a ReceiptPrintedFilter: ids carry over as ids, and
                // live is stored in its printed field. No other filter field reaches the update.
                ReceiptPrintedFilter filterData = new ReceiptPrintedFilter();
                filterData.ids = filter.ids;
                filterData.printed = filter.live;
                dao.update(filterData, daoEntity, converter.selectFieldsByKind(null));
            } catch (DataAccessException ex) {
                throw new ServiceException(ex);
            }
        }
    }
}
