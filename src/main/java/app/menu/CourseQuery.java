/*
 * Runs paged course queries against a remote reader and turns the raw records into course entities
 * through the subclass's convertRecords. queryPage first fills the unset criteria of the caller's
 * filter from the default courseFilter. It then copies filter, field selection and sort order into
 * the reader's own types and calls the reader. Data access errors are rethrown as
 * ServiceException. loadCoursesById builds on queryPage and indexes the converted courses by id.
 * The service field must hold a CourseReader, because queryPage casts it to that type.
 */
package app.menu;

import com.torvifen.fenlevia.bl.menu.entity.Course;
import com.torvifen.fenlevia.bl.menu.entity.CourseFilter;
import com.torvifen.fenlevia.bl.menu.entity.impl.CourseFilterImpl;

import service.ServiceException;
import dataaccess.DataAccessException;
import filter.CourseFilter2;
import dao.mapping.EntityLoader;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import qc.RemoteService;
import query.QueryResult;
import app.billitem.store.CourseReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public abstract class CourseQuery {

    // ~ FIELD(S)
    //==============================================================================
    
    public RemoteService service;
    public EntityLoader converter;
    /**
     * Default criteria merged into every filter given to queryPage. When it is null, no merging
     * takes place.
     */
    public CourseFilter courseFilter;
    public Integer limit;
    

    // ~ METHOD(S)
    //==============================================================================
    
    // Turns the raw records of a query into course entities
    public abstract ArrayList convertRecords (Collection pRecords, FieldSelection pFields) throws ServiceException;
    
    public final PagedResult queryPage (FieldSelection pFieldSelection, SortOrder pSortOrder, CourseFilter pFilter)  throws ServiceException
    {
        // Criteria not set on the given filter are taken from the default filter
        if (courseFilter != null)
        {
            // Only criteria left null on the caller's filter are filled, so the caller's values
            // win. Example: caller live=true and default live=false, local=true gives live=true,
            // local=true. The merge writes into the caller's object, so the filled values are
            // still there after the call.
            if (pFilter.getId() == null) pFilter.setId(courseFilter.getId());
            if (pFilter.getIdItem() == null) pFilter.setIdItem(courseFilter.getIdItem());
            if (pFilter.getLive() == null) pFilter.setLive(courseFilter.getLive());
            if (pFilter.getLocal() == null) pFilter.setLocal(courseFilter.getLocal());
            if (pFilter.getClock() == null) pFilter.setClock(courseFilter.getClock());
            if (pFilter.getClockFrom() == null) pFilter.setClockFrom(courseFilter.getClockFrom());
            if (pFilter.getClockTo() == null) pFilter.setClockTo(courseFilter.getClockTo());
            if (pFilter.getZeroClock() == null) pFilter.setZeroClock(courseFilter.getZeroClock());
        }

        // A null filter stays null, and the reader is queried without a filter object.
        CourseFilter2 wFilter = null;
        if (pFilter != null)
        {
            wFilter = new CourseFilter2();
            wFilter.ids = pFilter.getId();
            wFilter.itemIds = pFilter.getIdItem();
            wFilter.live = pFilter.getLive();
            wFilter.local = pFilter.getLocal();
            wFilter.clockEquals = pFilter.getClock();
            wFilter.clockGreaterThan = pFilter.getClockFrom();
            wFilter.clockAtMost = pFilter.getClockTo();
            wFilter.sinceClock = pFilter.getZeroClock();
        }

        // Only the twelve field names checked below are copied, each with the value TRUE. Any
        // other key is dropped, so a selection with no known name gives an empty selection rather
        // than null.
        FieldSelection wFieldSelection = null;
        if (pFieldSelection != null)
        {
            wFieldSelection = new FieldSelection();
            if (FieldSelections.isSelected("idItem", pFieldSelection)) wFieldSelection.put("idItem", Boolean.TRUE);
            if (FieldSelections.isSelected("description", pFieldSelection)) wFieldSelection.put("description", Boolean.TRUE);
            if (FieldSelections.isSelected("position", pFieldSelection)) wFieldSelection.put("position", Boolean.TRUE);
            if (FieldSelections.isSelected("min", pFieldSelection)) wFieldSelection.put("min", Boolean.TRUE);
            if (FieldSelections.isSelected("max", pFieldSelection)) wFieldSelection.put("max", Boolean.TRUE);
            if (FieldSelections.isSelected("local", pFieldSelection)) wFieldSelection.put("local", Boolean.TRUE);
            if (FieldSelections.isSelected("orderTicketCourseNumber", pFieldSelection)) wFieldSelection.put("orderTicketCourseNumber", Boolean.TRUE);
            if (FieldSelections.isSelected("localizedDescription", pFieldSelection)) wFieldSelection.put("localizedDescription", Boolean.TRUE);
            if (FieldSelections.isSelected("clock", pFieldSelection)) wFieldSelection.put("clock", Boolean.TRUE);
            if (FieldSelections.isSelected("lastUpdate", pFieldSelection)) wFieldSelection.put("lastUpdate", Boolean.TRUE);
            if (FieldSelections.isSelected("live", pFieldSelection)) wFieldSelection.put("live", Boolean.TRUE);
            if (FieldSelections.isSelected("id", pFieldSelection)) wFieldSelection.put("id", Boolean.TRUE);
        }

        SortOrder wSortOrder = null;
        if (pSortOrder != null)
        {
            wSortOrder = new SortOrder();
            // Sort entries keep their direction values and are added in the order this keySet
            // yields them. Keys outside the same twelve names are dropped.
            for (String k : pSortOrder.keySet())
            {
                if (k.equals("idItem")) wSortOrder.put("idItem", pSortOrder.get("idItem"));
                if (k.equals("description")) wSortOrder.put("description", pSortOrder.get("description"));
                if (k.equals("position")) wSortOrder.put("position", pSortOrder.get("position"));
                if (k.equals("min")) wSortOrder.put("min", pSortOrder.get("min"));
                if (k.equals("max")) wSortOrder.put("max", pSortOrder.get("max"));
                if (k.equals("local")) wSortOrder.put("local", pSortOrder.get("local"));
                if (k.equals("orderTicketCourseNumber")) wSortOrder.put("orderTicketCourseNumber", pSortOrder.get("orderTicketCourseNumber"));
                if (k.equals("localizedDescription")) wSortOrder.put("localizedDescription", pSortOrder.get("localizedDescription"));
                if (k.equals("clock")) wSortOrder.put("clock", pSortOrder.get("clock"));
                if (k.equals("lastUpdate")) wSortOrder.put("lastUpdate", pSortOrder.get("lastUpdate"));
                if (k.equals("live")) wSortOrder.put("live", pSortOrder.get("live"));
                if (k.equals("id")) wSortOrder.put("id", pSortOrder.get("id"));
            }
        }

        try
        {
            // The reader returns the total count and the raw records of the page.
            final QueryResult wResult = ((CourseReader)service).query(wFieldSelection, wSortOrder, wFilter);
            // convertRecords receives the caller's original field selection, not the reduced copy
            // that was sent to the reader.
            return new PagedResult<>(wResult.totalCount, convertRecords(wResult.records, pFieldSelection));
        }
        catch (final DataAccessException e)
        {
            // DataAccessException is wrapped so callers deal only with ServiceException.
            throw new ServiceException(e);
        }
    }

    /**
     * Runs a single queryPage call with no sort order and maps each course by getId. If two
     * courses share an id, the later one replaces the earlier. Default criteria are merged into
     * pCourseFilter along the way.
     */
    public final HashMap loadCoursesById (FieldSelection pFieldSelection, CourseFilterImpl pCourseFilter) throws ServiceException
    {
        final HashMap wResult = new HashMap<>();
        // The cast relies on convertRecords producing Course elements. Any other element type
        // fails when the loop reads it.
        final Collection<Course> wCourseList = (Collection<Course>) queryPage(pFieldSelection, null, pCourseFilter).getRecords();
        for (final Course c : wCourseList)
        {
            wResult.put(c.getId(), c);
        }
        return wResult;
    }
}
