/*
 * Adds no state to QueryResult; the no-argument constructor leaves totalCount and records null
 * until they are assigned.
 */
package paging;

import java.util.Collection;

import query.QueryResult;

/**
 * The records of one page, with the total count of matches; what the finders and loaders return.
 */
public class PagedResult<T> extends QueryResult<T> {

    public PagedResult() {
    }

    public PagedResult(Integer totalCount, Collection<T> records) {
        super(totalCount, records);
    }
}
