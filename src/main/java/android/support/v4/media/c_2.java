/*
 * Helpers that wrap a boolean in a StorageResponseImpl, take the first record of a query result
 * and start a builder with five parts.
 */
package android.support.v4.media;

import com.torvifen.fenlevia.bl.util.entity.StorageResponse;
import com.torvifen.fenlevia.bl.util.entity.impl.StorageResponseImpl;

import query.QueryResult;

/**
 * Code the shrinker moved out of its callers (outlining): the first record of a result, a
 * storage response, string building.
 */
public final class c_2 {

    private c_2() {
    }

    public static StorageResponse storageResponse(Boolean result) {
        return new StorageResponseImpl().setResult(result);
    }

    /** The first record of the result. */
    public static Object firstRecord(QueryResult<?> result) {
        // Throws NoSuchElementException when the result holds no records; the first record is
        // whichever the records' iterator yields first.
        return result.getRecords().iterator().next();
    }

    public static StringBuilder newBuilder(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
