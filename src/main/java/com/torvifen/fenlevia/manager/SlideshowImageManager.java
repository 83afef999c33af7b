/*
 * Writes slideshow images to a given SQLite database. Both writes hold the lock of a manager
 * instance.
 */
package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.customerdisplay.entity.SlideshowImage;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.SlideshowImageFilterImpl;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOSlideshowImage;

import app.mapper.DataAdapter;
import dataaccess.DataAccessException;
import service.ServiceException;
import app.customerdisplay.dao.SlideshowImageDao;

public final class SlideshowImageManager {

	public static final SlideshowImageManager INSTANCE = new SlideshowImageManager();

	/**
	 * Converts the image to its DAO form and inserts it directly, without checking whether a row
	 * already exists. A DataAccessException comes back as a ServiceException.
	 */
	public synchronized void save(SlideshowImage slideshowImage, SQLiteDatabase db) throws ServiceException {
		SlideshowImageDao slideshowImageHandler = new vb.SlideshowImageDao(db);
		DataAdapter mapper = new DataAdapter(slideshowImageHandler, 27);
		try {
			DAOSlideshowImage info = DataAdapter.toDaoSlideshowImage(slideshowImage);
			slideshowImageHandler.insert(info);
		} catch(DataAccessException e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Locks on the manager passed in, so it waits for save when that is the same instance. The
	 * write goes through DataAdapter.saveSlideshowImage with the filter and null as the third
	 * argument.
	 */
	public static void updateByFilter(SlideshowImageManager slideshowImageManager, SlideshowImage slideshowImage, SlideshowImageFilterImpl slideshowImageFilter, SQLiteDatabase db) throws ServiceException {
		synchronized (slideshowImageManager) {
			SlideshowImageDao slideshowImageHandler = new vb.SlideshowImageDao(db);
			DataAdapter mapper = new DataAdapter(slideshowImageHandler, 27);

			mapper.saveSlideshowImage(slideshowImageFilter, slideshowImage, null);
		}
	}


}
