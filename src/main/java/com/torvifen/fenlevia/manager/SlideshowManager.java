package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.customerdisplay.entity.Slideshow;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.SlideshowFilterImpl;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOSlideshow;
import dataaccess.DataAccessException;
import displaydao.SlideshowWriter;
import displaydb.SqliteSlideshowWriter;
import displayfilter.SlideshowFilterData;
import facades.DaoReadWriteFacade;
import service.ServiceException;

/**
 * Singleton whose monitor serializes slideshow writes through save and updateByFilter.
 */
public final class SlideshowManager {

    public static final SlideshowManager INSTANCE = new SlideshowManager();

    /**
     * Save entity instance
     *
     * @param entity Entity instance to save
     * @throws ServiceException
     */
    public final synchronized void save(Slideshow entity, SQLiteDatabase db) throws ServiceException {
        SqliteSlideshowWriter impl = new SqliteSlideshowWriter(db);
        // The facade wraps the writer; its dao field is cast back to SlideshowWriter for the
        // insert below.
        DaoReadWriteFacade converter = new DaoReadWriteFacade(impl, 28);
        try {
            DAOSlideshow daoEntity = DaoReadWriteFacade.toDaoSlideshow(entity);
            ((SlideshowWriter) converter.dao).insert(daoEntity);
        } catch (DataAccessException ex) {
            // Insert failures are rethrown as ServiceException with the original cause kept.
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
        // Locks on the ctx given, which excludes save only when ctx is INSTANCE.
        synchronized (ctx) {
            SqliteSlideshowWriter impl = new SqliteSlideshowWriter(db);
            DaoReadWriteFacade converter = new DaoReadWriteFacade(impl, 28);
            try {
                DAOSlideshow daoEntity = DaoReadWriteFacade.toDaoSlideshow(entity);
                SlideshowWriter dao = (SlideshowWriter) converter.dao;
                // Only ids and live are copied from the filter, so any other filter criteria do
                // not narrow the update.
                SlideshowFilterData filterData = new SlideshowFilterData();
                filterData.ids = filter.ids;
                filterData.live = filter.live;
                dao.update(filterData, daoEntity, converter.selectFields(null));
            } catch (DataAccessException ex) {
                throw new ServiceException(ex);
            }
        }
    }
}
