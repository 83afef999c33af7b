/*
 * A typed reader: queryImages returns DAOItemImageImpl records that match an ImageQuery, and an
 * empty query matches every image.
 */
package repository;

import com.torvifen.fenlevia.dal.schedaprodotto.entity.impl.DAOItemImageImpl;

import dataaccess.DataAccessException;
import paging.PagedResult;
import queries.ImageQuery;
import query.FieldSelection;
import query.SortOrder;

/**
 * Reads item images.
 */
public interface ImageRepository {
    PagedResult<DAOItemImageImpl> queryImages(FieldSelection fields, SortOrder sort, ImageQuery query) throws DataAccessException;
}
