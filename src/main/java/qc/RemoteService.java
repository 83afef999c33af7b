/*
 * One query over courses: field selection, sort order and CourseFilter2 go in, and a raw
 * PagedResult comes out.
 */
package qc;

import dataaccess.DataAccessException;
import filter.CourseFilter2;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by CourseReader.java
 */
public interface RemoteService {
    PagedResult query(FieldSelection fieldSelection, SortOrder sortOrder, CourseFilter2 filter) throws DataAccessException;
}
