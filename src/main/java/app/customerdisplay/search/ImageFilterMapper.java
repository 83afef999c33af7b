package app.customerdisplay.search;

import com.torvifen.fenlevia.bl.customerdisplay.entity.impl.ImageFilterImpl;

import java.util.HashMap;

import query.FieldSelection;
import service.ServiceException;

/**
 * Turns an image filter into a parameter map. The subset can narrow which fields the map takes
 * part in.
 */
public interface ImageFilterMapper
{
    /**
     * Provides filter object as parameter map implementation.
     *
     * @param subset the field selection.
     * @param filter the advanced filter to map.
     */
    HashMap toMap(FieldSelection subset, ImageFilterImpl filter) throws ServiceException;
}
