/*
 * Converts preset variation records to entities through the superclass conversion and then sets
 * localized descriptions on each one, with no localized-string repository, since getRepository
 * returns null.
 */
package app.catalog;

import app.locale.filter.LocalizedStringFilterMapper;
import app.locale.query.LocalizedStringSource;
import app.menu2.MenuWrapperBase;
import com.torvifen.fenlevia.bl.items.entity.PresetVariation;
import kotlin.collections.CollectionsKt;
import query.FieldSelection;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresetVariationLoader extends MenuWrapperBase implements LocalizedStringSource {
    @Override
    public final LocalizedStringFilterMapper getRepository() {
        return (LocalizedStringFilterMapper)null;
    }
    @Override
    public final ArrayList convertToEntities(Collection daoRecords, FieldSelection selections) {
        Intrinsics.checkNotNullParameter(daoRecords, "daoRecords");
        // The map is never filled, so each entity's localized descriptions are set to null.
        Map localizedDescriptionsByPresetVariation = new HashMap<>();
        // The caller's field selection is not forwarded; the superclass receives null.
        Collection<PresetVariation> converted = (Collection<PresetVariation>) super.convertToEntities(daoRecords, null);
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(converted, 10));
        for (Object o : converted) {
            ((PresetVariation)o).setLocalizedDescriptions((List)localizedDescriptionsByPresetVariation.get(((PresetVariation)o).getId()));
            result.add((PresetVariation)o);
        }
        // Returns a new ArrayList copy of the converted entities in superclass order.
        return new ArrayList<>(result);
    }

    public PresetVariationLoader(Object target, int type) {
        super(target, type);
    }
}
