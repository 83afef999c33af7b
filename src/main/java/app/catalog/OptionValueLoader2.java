/*
 * Turns option value records from the data layer into OptionValue entities for the caller's field
 * selection. toOptionValues first groups localized values by option value id, but only when a
 * localizer is set and localizedValues is selected. When an option loader is present and option is
 * selected, it then collects the distinct option ids and loads those options in batches of the
 * inherited limit. Each record is copied into an OptionValueImpl, linked to its loaded Option or
 * to an id-only placeholder, and given its localized values.
 */
package app.catalog;

import com.torvifen.fenlevia.bl.items.entity.Option;
import com.torvifen.fenlevia.bl.items.entity.OptionValue;
import com.torvifen.fenlevia.bl.items.entity.enumeration.ValueType;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.OptionValueImpl;
import com.torvifen.fenlevia.dal.items.entity.DAOOptionValue;
import app.dao2.OptionValueRetriever;
import app.locale.filter.LocalizedStringFilterMapper;
import app.locale.query.LocalizedStringSource;
import kotlin.collections.CollectionsKt;
import query.FieldSelection;
import query.FieldSelections;
import service.ServiceException;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OptionValueLoader2 extends OptionValueLoader implements LocalizedStringSource {

    @Override
    @NotNull
    public final ArrayList toOptionValues(Collection daoRecords, FieldSelection fieldSelection) throws ServiceException {
        HashMap<String, Option> optionsById;
        Intrinsics.checkNotNullParameter(daoRecords, "daoRecords");
        
        // This is an empty map when there is no localizer or localizedValues is not selected, so
        // the lookup in the second pass returns null and every entity gets null localized values
        // rather than an empty list.
        Map localizedValuesByOptionValue = (this.localizer == null || !FieldSelections.isSelected("localizedValues", fieldSelection)) 
        ? new HashMap<>() 
        : LocalizedStringSource.LocalizedStringGrouper.groupByIds(this, FieldSelections.subSelection("localizedValues", fieldSelection), this.limit, new OptionValueDescriptionPairs(daoRecords));

        
        if (optionLoader != null && FieldSelections.isSelected("option", fieldSelection)) {
            ArrayList<String> optionIds = new ArrayList<String>();
            for (Object obj : daoRecords) {
                // ArrayList.contains keeps the ids distinct in first-seen order, so each option is
                // requested once; null option ids are skipped.
                if (((DAOOptionValue)obj).getIdOption() != null && !optionIds.contains(((DAOOptionValue)obj).getIdOption())) {
                    optionIds.add(((DAOOptionValue)obj).getIdOption());
                }
            }
            // With no non-null option ids nothing is requested, optionsById stays null, and every
            // entity ends up with a null option.
            if (optionIds.size() > 0) {
                FieldSelection ids = FieldSelections.subSelection("option", fieldSelection);
                OptionFilterImpl filter = new OptionFilterImpl();
                Integer offset = 0;
                Integer limit = this.limit;
                optionsById = new HashMap<String, Option>();
                // Load the referenced options in batches of at most limit ids
                do {
                    // A null limit, which both constructors set, makes the whole id list one
                    // batch.
                    limit = limit == null ? optionIds.size() : limit;
                    // The end index is clamped to the list size: with 5 ids, limit 2 and offset 4,
                    // offset + limit is 6, so the slice holds only the fifth id.
                    List slice = optionIds.subList(offset, (offset + limit <= optionIds.size()) ? (offset + limit) : optionIds.size());
                    filter.ids = (String[]) slice.toArray(new String[slice.size()]);
                    // Results of all batches are merged into one map keyed by option id.
                    optionsById.putAll(optionLoader.mapById(ids, filter));
                    // advance the offset by the batch size
                    offset = android.support.v4.media.a_2.nextOffset(limit, offset);
                } while (offset < optionIds.size());
            } else {
                optionsById = null;
            }
        } else {
            optionsById = null;
        }

        
        ArrayList<OptionValue> itemized = new ArrayList<OptionValue>(daoRecords.size());
        for (Object dao : daoRecords) {
            Option option;
            // The value type is converted by enum constant name, so ValueType.valueOf throws
            // IllegalArgumentException if the record's type name has no matching ValueType
            // constant.
            OptionValue ov = new OptionValueImpl().setIdOption(((DAOOptionValue)dao).getIdOption())
                    .setValue(((DAOOptionValue)dao).getValue())
                    .setLocal(((DAOOptionValue)dao).getLocal())
                    .setValueType((((DAOOptionValue)dao).getValueType() != null) ? ValueType.valueOf(((DAOOptionValue)dao).getValueType().name()) : null)
                    .setPosition(((DAOOptionValue)dao).getPosition())
            ;
            String idOption = ((DAOOptionValue)dao).getIdOption();
            if (idOption != null && optionsById != null) {
                option = optionsById.get(idOption);
            } else {
                option = null;
            }
            // An option id that was not loaded, because loading was off or the loader returned
            // nothing for it, still yields an OptionImpl carrying only that id; a null id leaves
            // the option null.
            if (option == null && idOption != null) {
                option = (Option) new OptionImpl().setId(idOption);
            }
            itemized.add((OptionValue) ov.setOption(option)
                    .setExternalId(((DAOOptionValue)dao).getExternalId())
                    .setLocalizedValue(((DAOOptionValue)dao).getLocalizedValue())
                    .setClock(((DAOOptionValue)dao).getClock())
                    .setLastUpdate(((DAOOptionValue)dao).getLastUpdate())
                    .setLive(((DAOOptionValue)dao).getLive())
                    .setId(((DAOOptionValue)dao).getId())
            );
        }
        // The second pass attaches localized values by option value id, and ids absent from the
        // map get null.
        ArrayList<OptionValue> translated = new ArrayList<OptionValue>(CollectionsKt.collectionSizeOrDefault(itemized, 10));
        for (Object item : itemized) {
            ((OptionValue) item).setLocalizedValues((List) localizedValuesByOptionValue.get(((OptionValue) item).getId()));
            translated.add((OptionValue) item);
        }
        return new ArrayList<>(translated);
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final  LocalizedStringFilterMapper getRepository() {
        return this.localizer;
    }


    public OptionValueLoader2(@NotNull OptionValueRetriever dao, 
            @Nullable OptionValueFilterImpl filter) {
        this.dao = dao;
        this.filter = filter;
        this.limit = null;
    }

    public OptionValueLoader2(@NotNull OptionValueRetriever dao) {
        this(dao, null);
    }
    /**
     * Both constructors leave this null; while it is null, toOptionValues skips grouping localized
     * values and getRepository returns null.
     */
    @Nullable
    public LocalizedStringFilterMapper localizer;
   
}
