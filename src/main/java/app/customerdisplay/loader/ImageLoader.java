/*
 * Loads customer display images through the image reader and turns each row into an image entity.
 * fetchPage first fills missing id and live criteria from the default filter given to the
 * constructor. It then queries with a trimmed field selection and no sort. toMap calls fetchPage
 * and indexes the returned images by id, and data access failures are rethrown as
 * ServiceException.
 */
package app.customerdisplay.loader;

import com.torvifen.fenlevia.bl.customerdisplay.entity.Image;
import com.torvifen.fenlevia.bl.customerdisplay.entity.ImageFilter;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.ImageFilterImpl;
import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.ImageImpl;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOImage;

import app.customerdisplay.dao.ImageQuery;
import app.customerdisplay.search.ImageFilterMapper;
import service.ServiceException;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.FieldSelections;
import paging.PagedResult;
import app.receipt.model.ReceiptIdActiveFilter;
import app.sqlite.dao.ImageSqlReader;

import query.QueryResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class ImageLoader implements ImageFilterMapper {
    public final ImageQuery dao;
    /**
     * Default criteria. When this is null, the caller's filter is used as it is.
     */
    public final ImageFilter filter;

    public ImageLoader(ImageSqlReader dao, ImageFilterImpl defaultFilter) {
        this.dao = dao;
        this.filter = defaultFilter;
    }

    /**
     * The body reads the next row and the update clause then appends the converted image, so input
     * order and size are kept.
     */
    public static ArrayList toImages(Collection images) {
        ArrayList result = new ArrayList(images.size());
        DAOImage src;
        for (Iterator itr = images.iterator(); itr.hasNext();
             result.add((Image) new ImageImpl().setImageUrl(src.getImageUrl()).setClock(src.getClock()).setLastUpdate(src.getLastUpdate()).setLive(src.getLive()).setId(src.getId()))) {
            src = (DAOImage) itr.next();
        }

        return result;
    }

    @Override
    public final HashMap toMap(FieldSelection fields, ImageFilterImpl filter) throws ServiceException {
        HashMap map = new HashMap();
        PagedResult result = this.fetchPage(fields, filter);
        Image item;
        // Images are keyed by getId, so when two records share an id the later one replaces the
        // earlier.
        for (Iterator itr = result.getRecords().iterator(); itr.hasNext(); map.put(item.getId(), item)) {
            item = (Image) itr.next();
        }

        return map;
    }

    public final PagedResult fetchPage(FieldSelection fields, ImageFilterImpl filter) throws ServiceException {
        // unset criteria fall back to the default filter
        if (this.filter != null) {
            if (filter.ids == null) {
                filter.ids = this.filter.getId();
            }

            if (filter.live == null) {
                filter.live = this.filter.getLive();
            }
        }

        ReceiptIdActiveFilter query = new ReceiptIdActiveFilter();
        query.ids = filter.ids;
        query.active = filter.live;
        FieldSelection select = null;
        if (fields != null) {
            select = new FieldSelection();
            if (FieldSelections.isSelected("imageUrl", fields)) {
                select.put("imageUrl", true);
            }

            if (FieldSelections.isSelected("clock", fields)) {
                select.put("clock", true);
            }

            if (FieldSelections.isSelected("lastUpdate", fields)) {
                select.put("lastUpdate", true);
            }

            if (FieldSelections.isSelected("live", fields)) {
                select.put("live", true);
            }

            if (FieldSelections.isSelected("id", fields)) {
                select.put("id", true);
            }
        }

        try {
            // No sort order and no paging bounds are passed, so the result holds whatever the
            // reader returns for the criteria.
            QueryResult result = this.dao.query(select, null, query);
            return new PagedResult(result.totalCount, toImages(result.records));
        } catch (DataAccessException exception) {
            throw new ServiceException(exception);
        }
    }
}
