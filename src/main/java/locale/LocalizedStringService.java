/*
 * Serves localized strings in three steps. It turns a LocalizedStringFilterImpl into an
 * IdSelection and a narrowed field selection, searches through the reader given at construction,
 * and converts the returned data-layer records into business-layer LocalizedString objects. The
 * total count from the search is carried over unchanged, and data-access failures surface as
 * ServiceException.
 */
package locale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.locale.entity.impl.LocalizedStringFilterImpl;
import com.torvifen.fenlevia.bl.locale.entity.impl.LocalizedStringImpl;
import com.torvifen.fenlevia.dal.locale.entity.DAOLocalizedString;

import dataaccess.DataAccessException;
import query.FieldSelection;
import query.FieldSelections;
import paging.PagedResult;
import locale2.LocalizedStringSearch;
import app.locale.filter.LocalizedStringFilterMapper;
import localstore.LocalizedStringReader;
import paging.PagedResult;
import app.selection.ids.IdSelection;
import service.ServiceException;

import java.util.ArrayList;
import java.util.Collection;

public final class LocalizedStringService implements LocalizedStringFilterMapper {
    public final LocalizedStringSearch dao;

    /**
     * The reader is stored as the LocalizedStringSearch used for every filter call.
     */
    public LocalizedStringService(LocalizedStringReader reader) {
        this.dao = reader;
    }

    @NonNull
    public static ArrayList<LocalizedString> toLocalizedStrings(@NonNull Collection<DAOLocalizedString> daos) {
        final ArrayList<LocalizedString> results = new ArrayList<>(daos.size());
        for (DAOLocalizedString dao : daos) {
            LocalizedString target = new LocalizedStringImpl()
                    .setLocale(dao.getLocale())
                    .setValue(dao.getValue())
                    .setClock(dao.getClock())
                    .setLastUpdate(dao.getLastUpdate())
                    .setLive(dao.getLive())
                    .setId(dao.getId())
            ;
            results.add(target);
        }
        return results;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    @NonNull
    public PagedResult<LocalizedString> filter(@Nullable FieldSelection fieldSelection, @NonNull final LocalizedStringFilterImpl filters) throws ServiceException {
        final IdSelection idSelection = new IdSelection();
        idSelection.ids = filters.ids;
        idSelection.negated = filters.negated;
        idSelection.excludedIds = filters.excludedIds;
        FieldSelection localizedStringFieldSelection = null;
        if (fieldSelection != null) {
            localizedStringFieldSelection = new FieldSelection();
            if (FieldSelections.isSelected("locale", fieldSelection)) {
                localizedStringFieldSelection.put("locale", true);
            }
            if (FieldSelections.isSelected("value", fieldSelection)) {
                localizedStringFieldSelection.put("value", true);
            }
            if (FieldSelections.isSelected("clock", fieldSelection)) {
                localizedStringFieldSelection.put("clock", true);
            }
            if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
                localizedStringFieldSelection.put("lastUpdate", true);
            }
            if (FieldSelections.isSelected("live", fieldSelection)) {
                localizedStringFieldSelection.put("live", true);
            }
            if (FieldSelections.isSelected("id", fieldSelection)) {
                localizedStringFieldSelection.put("id", true);
            }
        }
        try {
            final PagedResult res = dao.search(localizedStringFieldSelection, null, idSelection);
            return new PagedResult<>(res.totalCount, toLocalizedStrings((Collection<DAOLocalizedString>) res.records));
        } catch (DataAccessException e) {
            throw new ServiceException(e);
        }
        
    }
}
