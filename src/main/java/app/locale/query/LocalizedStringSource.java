/*
 * Builds a map from group key to the localized strings found for that key, given (group key,
 * localized string id) pairs from a supplier. Pairs with a null id are dropped. The remaining ids
 * are queried page by page through the source's repository with a filter asking for live records.
 * Each returned record is appended to the list of the first pair whose id equals the record's id.
 * The interface supplies the repository, and the nested grouper holds the static routine that uses
 * it.
 */
package app.locale.query;

import app.locale.filter.LocalizedStringFilterMapper;
import query.QueryResult;
import query.FieldSelection;
import service.ServiceException;
import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.locale.entity.impl.LocalizedStringFilterImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

public interface LocalizedStringSource {

    /**
     * May return null; the grouper then treats every page as having no records.
     */
    LocalizedStringFilterMapper getRepository();

    final class LocalizedStringGrouper {

        /**
         * A null pageSize means one page covering all ids. A key whose ids match no records gets
         * no map entry, and the map is empty when no pair carries an id. Repository failures
         * propagate as ServiceException.
         */
        public static HashMap<String, List<LocalizedString>> groupByIds(
                LocalizedStringSource source,
                FieldSelection localizedStringFields,
                Integer pageSize,
                Function0 input
        ) throws ServiceException {
            HashMap<String, List<LocalizedString>> map = new HashMap<>();

            // Each element is cast to Pair; second holds the localized string id and first the
            // group key.
            Iterable localizedStringIdToGroupKeyList = (Iterable) input.invoke();
            ArrayList<Pair> localizedStringIdMapEntryList = new ArrayList<>();

            // only entries that carry a localized string id are looked up
            for (Object element : localizedStringIdToGroupKeyList) {
                Pair entry = (Pair) element;
                if (entry.getSecond() != null) {
                    localizedStringIdMapEntryList.add(entry);
                }
            }

            LocalizedStringFilterImpl localizedStringFilter = new LocalizedStringFilterImpl();
            // The same filter object is reused for every page; only ids changes from page to page,
            // while live stays TRUE.
            localizedStringFilter.live = Boolean.TRUE;
            if (!localizedStringIdMapEntryList.isEmpty()) {
                int index = 0;
                // the ids are queried one page at a time
                do {
                    if (pageSize == null) {
                        pageSize = localizedStringIdMapEntryList.size();
                    }
                    ArrayList<String> localizedStringIdList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localizedStringIdMapEntryList, 10));
                    for (Pair entry : localizedStringIdMapEntryList) {
                        localizedStringIdList.add((String) entry.getSecond());
                    }
                    // The page window is [index, min(index + pageSize, size)). For example, 5 ids
                    // with pageSize 2 give [0,2), [2,4) and [4,5), and index then reaches 6 and
                    // ends the loop.
                    Iterable localizedStringIds = localizedStringIdList.subList(index, (pageSize + index > localizedStringIdMapEntryList.size()) ? localizedStringIdMapEntryList.size() : (pageSize + index));
                    Intrinsics.checkNotNullParameter(localizedStringIds, "<this>");
                    // Ids repeated within one page are collapsed before querying, so the filter
                    // receives each id of the page once.
                    localizedStringFilter.ids = (String[]) ((Collection) CollectionsKt.toList(CollectionsKt.toMutableSet(localizedStringIds))).toArray(new String[0]);
                    LocalizedStringFilterMapper repository = source.getRepository();
                    QueryResult queryResult;
                    Collection records;
                    // A missing repository or a null query result both count as an empty page
                    // rather than an error.
                    if (repository != null && (queryResult = repository.filter(localizedStringFields, localizedStringFilter)) != null) {
                        records = queryResult.getRecords();
                    } else {
                        records = null;
                    }
                    if (records == null) {
                        records = new ArrayList<>();
                    }

                    // Each record goes to the first pair whose id equals the record's id, so when
                    // two keys share an id only the earlier key receives it. A record whose id
                    // matches no pair raises NoSuchElementException out of groupByIds.
                    nextRecord:
                    for (LocalizedString localizedCode : (Collection<LocalizedString>) records) {
                        for (Pair entry : localizedStringIdMapEntryList) {
                            if (Intrinsics.areEqual(entry.getSecond(), localizedCode.getId())) {
                                String groupKey = (String) entry.getFirst();
                                List<LocalizedString> list = map.get(groupKey);
                                if (list == null) {
                                    list = new LinkedList<>();
                                    map.put(groupKey, list);
                                }
                                list.add(localizedCode);
                                continue nextRecord;
                            }
                        }
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }

                    // Advancing by pageSize after the first page has fixed it to a non-null value
                    // keeps the windows contiguous and non-overlapping.
                    index += pageSize;
                } while (index < localizedStringIdMapEntryList.size());

            }

            return map;
        }

    }
}
