/*
 * Writes RoomMap objects through a RoomMapSqlDao wrapped in an EntityMapper. insert converts the
 * object with EntityMapper.toDaoRoomMap, then calls storeRoomMap on the mapper's target after
 * casting that target to RoomMapStore. updateByFilter is static: it locks the manager it is given
 * and calls updateRoomMap with the filter, the object and null.
 */
package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.risto.entity.RoomMap;
import com.torvifen.fenlevia.bl.risto.entity.RoomMapFilter;
import com.torvifen.fenlevia.dal.risto.entity.DAORoomMap;
import app.dao.RoomMapStore;
import app.sqlite.RoomMapSqlDao;
import app.fenlevia.mapper.EntityMapper;
import service.ServiceException;
import dataaccess.DataAccessException;

public final class RoomMapManager {

	public static final RoomMapManager INSTANCE = new RoomMapManager();

	public final synchronized void insert(final RoomMap pojo, SQLiteDatabase db)
			throws ServiceException {

		RoomMapSqlDao roomMapSqlInserter = new RoomMapSqlDao(db);

		EntityMapper entityMapper = new EntityMapper(roomMapSqlInserter, 3);

		// Only DataAccessException is wrapped into ServiceException; a ClassCastException from the
		// cast of target to RoomMapStore passes through uncaught.
		try {
			DAORoomMap daoInner = EntityMapper.toDaoRoomMap(pojo);
			((RoomMapStore) entityMapper.target).storeRoomMap(daoInner);
		} catch (DataAccessException e) {
			throw new ServiceException(e);
		}

	}

	public static void updateByFilter(RoomMapManager that, RoomMap pojo, RoomMapFilter filter,
									   SQLiteDatabase db) throws ServiceException {
		// Locking the given manager makes this share a monitor with insert when INSTANCE is
		// passed.
		synchronized (that) {
			RoomMapSqlDao roomMapSqlDao = new RoomMapSqlDao(db);

			EntityMapper entityMapper = new EntityMapper(roomMapSqlDao, 3);

			entityMapper.updateRoomMap(filter, pojo, null);
		}
	}

}
