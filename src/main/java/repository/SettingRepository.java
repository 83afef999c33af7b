/*
 * Contract for a paged read of settings; unlike its siblings it takes start and limit explicitly
 * and declares no checked exception.
 */
package repository;

import app.filter.SettingFilter2;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by SqliteSettingDao.java
 */
public interface SettingRepository {
    PagedResult retrieve(Integer start, Integer limit, FieldSelection fields, SortOrder sortOrder, SettingFilter2 filter);
}
