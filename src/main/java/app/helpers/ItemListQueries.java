/*
 * Splits a list of ids into consecutive chunks of at most CHUNK_SIZE and runs one statement or
 * query per chunk. executeForIds rewrites the SQL text itself; queryByIds instead hands each
 * chunk's placeholder text and ids to a ChunkQuery and merges the records in chunk order.
 */
package app.helpers;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import query.QueryResult;
import service.ServiceException;

/**
 * Runs statements and queries whose "IN (?)" clause takes a list of ids, split in chunks that stay
 * under SQLite's limit on bound parameters.
 */
public final class ItemListQueries {

    public static final int CHUNK_SIZE = 900;

    public static final Companion Companion = new Companion();

    /**
     * Queries one chunk: placeholders is the "?, ?, ..." list for the chunk's ids, bound by params.
     */
    public interface ChunkQuery {
        QueryResult query(SQLiteDatabase db, String placeholders, List<Object> params) throws Exception;
    }

    public static final class Companion {

        /**
         * Example: count 3 gives "?, ?, ?"; neither loop here passes 0, since every chunk holds at
         * least one id.
         */
        public static String placeholders(int count) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < count; i++) {
                builder.append(i > 0 ? ", ?" : "?");
            }
            return builder.toString();
        }

        /**
         * Runs the statement once per chunk, with "IN (?)" widened to the chunk's ids.
         */
        public final void executeForIds(String sql, List<String> ids, SQLiteDatabase db) {
            // Example: 2000 ids run three chunks, 0 to 899, 900 to 1799 and 1800 to 1999; an empty
            // list runs nothing.
            for (int from = 0; from < ids.size(); from += CHUNK_SIZE) {
                List<String> chunk = ids.subList(from, Math.min(from + CHUNK_SIZE, ids.size()));
                // Every occurrence of the exact text IN (?) gets the same widened list, and the
                // chunk is the only bound array.
                db.execSQL(sql.replace("IN (?)", "IN (" + placeholders(chunk.size()) + ")"), chunk.toArray());
            }
        }

        /**
         * The records of every chunk together.
         */
        public final QueryResult queryByIds(SQLiteDatabase db, List<String> ids, ChunkQuery query) throws ServiceException {
            List<Object> records = new ArrayList<>();
            try {
                for (int from = 0; from < ids.size(); from += CHUNK_SIZE) {
                    // A copy rather than the subList view, so the ChunkQuery can add parameters to
                    // it without touching ids.
                    List<Object> chunk = new ArrayList<Object>(ids.subList(from, Math.min(from + CHUNK_SIZE, ids.size())));
                    QueryResult result = query.query(db, placeholders(chunk.size()), chunk);
                    // A null result or null records adds nothing for that chunk.
                    if (result != null && result.getRecords() != null) {
                        records.addAll((Collection<?>) result.getRecords());
                    }
                }
            } catch (Exception e) {
                // A failure in any chunk ends the whole call, and the records gathered so far are
                // dropped.
                throw new ServiceException(e);
            }
            return new QueryResult(records.size(), records);
        }
    }
}
