package app.reservation.search;

import com.torvifen.fenlevia.bl.reservation.entity.impl.ReservationQuestionFilterImpl;

import java.util.HashMap;

import service.ServiceException;
import query.FieldSelection;

/**
 * Maps a reservation question filter to a parameter map. Any failure is reported as a
 * ServiceException.
 */
public interface ReservationQuestionMapper
{
    /**
     * Provides filter object as parameter map implementation.
     *
     * @param subset the field selection.
     * @param filter the advanced filter to map.
     */
    HashMap toMap(FieldSelection subset, ReservationQuestionFilterImpl filter) throws ServiceException;
}
