package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.reservation.entity.ShiftPeriod;
import com.torvifen.fenlevia.bl.reservation.entity.ShiftPeriodFilter;
import com.torvifen.fenlevia.dal.reservation.entity.DAOShiftPeriod;
import com.torvifen.fenlevia.sync.bl.ClockManager;

import java.util.Date;

import dataaccess.DataAccessException;
import app.helpers.LicenseUtils;
import app.fenlevia.mapper.EntityMapper;
import persistence.reservation.ShiftPeriodHandler;
import app.reservation.db.SqliteShiftPeriodDao;
import service.ServiceException;

public final class ShiftPeriodManager {

	public static final ShiftPeriodManager INSTANCE = new ShiftPeriodManager();

	/**
	 * Before insertion the period gets the current sync clock and timestamp, a random id when it has
	 * none, and live true when unset. The passed object is changed in place.
	 */
	public synchronized void insert(ShiftPeriod shiftPeriod, SQLiteDatabase db) throws ServiceException {
		shiftPeriod.setClock(ClockManager.getInstance().getClock());
		shiftPeriod.setLastUpdate(new Date());
		String id = shiftPeriod.getId();
		if (id == null) {
			id = LicenseUtils.randomUuid();
		}
		shiftPeriod.setId(id);
		Boolean visible = shiftPeriod.getLive();
		if (visible == null) {
			visible = true;
		}
		shiftPeriod.setLive(visible);

		ShiftPeriodHandler shiftPeriodHandler = new SqliteShiftPeriodDao(db);
		// The 1 passed here differs from the 0 used for shifts; this mapper is not used by the
		// write below.
		EntityMapper mapper = new EntityMapper(shiftPeriodHandler, 1);
		try {
			DAOShiftPeriod info = EntityMapper.toDaoShiftPeriod(shiftPeriod);
			shiftPeriodHandler.delete(info);
		} catch (DataAccessException e) {
			throw new ServiceException(e);
		}
	}

	public static void update(ShiftPeriodManager shiftPeriodManager, ShiftPeriod shiftPeriod, ShiftPeriodFilter shiftPeriodFilter, SQLiteDatabase db) throws ServiceException {
		// Locks on the manager passed in, so it shares a lock with insert on the same instance.
		// The write is picked by the filter, with selectFields(null) as the field list.
		synchronized (shiftPeriodManager) {
			ShiftPeriodHandler shiftPeriodHandler = new SqliteShiftPeriodDao(db);
			EntityMapper mapper = new EntityMapper(shiftPeriodHandler, 1);

			try {
				DAOShiftPeriod daoShiftPeriod = EntityMapper.toDaoShiftPeriod(shiftPeriod);
				shiftPeriodHandler.insert(EntityMapper.toShiftPeriodFilterData(shiftPeriodFilter), daoShiftPeriod, mapper.selectFields(null));
			} catch(DataAccessException e) {
				throw new ServiceException(e);
			}
		}
	}

}
