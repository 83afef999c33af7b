/*
 * Converts DAO option records into Option objects and, when asked, attaches each option's
 * localized descriptions. After building the options, toOptions looks up a description list for
 * each option id. Those lists come from LocalizedStringGrouper.groupByIds. It receives this object
 * as the LocalizedStringSource whose getRepository yields localizedDescriptionSource, together
 * with an OptionDescriptionPairs that pairs each record's id with its localized description.
 */
package app.catalog;

import com.torvifen.fenlevia.bl.items.entity.Option;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOOption;
import kotlin.collections.CollectionsKt;
import app.dao2.OptionQuery;
import app.locale.filter.LocalizedStringFilterMapper;
import app.locale.query.LocalizedStringSource;
import query.FieldSelection;
import query.FieldSelections;
import service.ServiceException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OptionDataSource extends OptionLoader implements LocalizedStringSource {
    /**
     * Null unless assigned after construction; while null, no localized descriptions are loaded
     * and every option's list is set to null.
     */
    public LocalizedStringFilterMapper localizedDescriptionSource;

    public OptionDataSource(OptionQuery dao) {
        this(dao, null);
    }

    public OptionDataSource(OptionQuery dao, OptionFilterImpl filter) {
        this.dao = dao;
        this.filter = filter;
        // No limit is set here; toOptions passes this null limit on to groupByIds.
        this.limit = null;

    }

    @Override
    public final ArrayList toOptions(Collection daoRecords, FieldSelection projection) throws ServiceException {
        Map localizedDescriptions;

        if (this.localizedDescriptionSource != null && FieldSelections.isSelected("localizedDescriptions", projection)) {
            FieldSelection ldSelection = FieldSelections.subSelection("localizedDescriptions", projection);

            OptionDescriptionPairs pairs = new OptionDescriptionPairs(daoRecords);
            localizedDescriptions = LocalizedStringSource.LocalizedStringGrouper.groupByIds(this, ldSelection, this.limit, pairs);
        } else {
            // With an empty map each lookup below yields null, so every option gets a null, not an
            // empty, description list.
            localizedDescriptions = new HashMap();
        }

        ArrayList items = new ArrayList(daoRecords.size());

        for (DAOOption record : (Collection<DAOOption>) daoRecords) {
            Option item = new OptionImpl();
            item = item.setDescription(record.getDescription());
            item = item.setLocal(record.getLocal());
            item = item.setExternalId(record.getExternalId());
            item = item.setLocalizedDescription(record.getLocalizedDescription());
            item = (Option) item.setClock(record.getClock());
            item = (Option) item.setLastUpdate(record.getLastUpdate());
            item = (Option) item.setLive(record.getLive());
            item = (Option) item.setId(record.getId());
            items.add(item);
        }

        Iterable<Option> options = items;

        ArrayList<Option> updatedOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));

        for (Option item2 : options) {
            // An option whose id has no group in the map receives null.
            item2.setLocalizedDescriptions((List) localizedDescriptions.get(item2.getId()));
            updatedOptions.add(item2);
        }

        return new ArrayList<>(updatedOptions);
    }

    /**
     * Supplies groupByIds with the translation repository; it returns null when
     * localizedDescriptionSource is unset, but toOptions calls groupByIds only when it is set.
     */
    @Override
    public final LocalizedStringFilterMapper getRepository() {
        return this.localizedDescriptionSource;
    }

}
