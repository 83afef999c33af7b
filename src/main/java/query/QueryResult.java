/*
 * A plain holder, filled either by the two-argument constructor or through its public fields; the
 * getters return the same references, so callers share the collection.
 */
package query;

import java.util.Collection;

/**
 * One page of records from a query, with the count of all records that matched it.
 */
public class QueryResult<T> {

    public Integer totalCount;
    public Collection<T> records;

    public QueryResult() {
    }

    public QueryResult(Integer totalCount, Collection<T> records) {
        this.totalCount = totalCount;
        this.records = records;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Collection<T> getRecords() {
        return records;
    }
}
