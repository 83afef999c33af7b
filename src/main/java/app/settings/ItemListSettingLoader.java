package app.settings;

import repository.SettingRepository;
import app.dal.sqlite.SqliteSettingDao;
import service.ServiceException;
import app.filter.SettingFilter2;
import paging.PagedResult;
import app.ticket.SettingKey;
import com.google.common.base.Optional;

import com.torvifen.fenlevia.app.dal.settings.entity.DAOSetting;
import com.torvifen.fenlevia.app.db.settings.entity.ItemListSettingValue;
import com.torvifen.fenlevia.app.db.settings.entity.impl.ItemListSettingValueImpl;

import java.util.Collection;

import org.daltelin.framework.serialization.JSONSerializer;
import org.json.JSONObject;

/**
 * Domain service to retrieve the item list setting.
 */
public final class ItemListSettingLoader {

    /**
     * The object used to retrieve data from the datastore.
     */
    public final SettingRepository query;

    /**
     * Creates a new instance of {@link ItemListSettingLoader}.
     * @param query The object used to perform the database query.
     */
    public ItemListSettingLoader(SqliteSettingDao query) {
        this.query = query;
    }

    /**
     * Loads the item list setting.
     * @return The setting value, or an empty result when it is not stored.
     * @throws ServiceException Thrown on errors retrieving or parsing the setting.
     */
    public final Optional<ItemListSettingValue> loadItemListSetting() throws ServiceException {

        // Create the filter.
        SettingFilter2 filter = new SettingFilter2();
        // Only the item-lists-enabled key is requested.
        filter.keys = new String[]{SettingKey.ItemlistsEnabled.INSTANCE.key};
        filter.live = true;

        // Perform the search
        try {
            // All paging and sort arguments are null, so every matching record is returned.
            PagedResult settings = query.retrieve(null, null, null, null, filter);
            // Retrieve the setting from the list.
            if (settings.records.size() > 0) {
                // When several records match, only the first in iteration order is used.
                DAOSetting setting = (DAOSetting) settings.records.iterator().next();
                // The stored value is parsed as JSON; invalid or null text is rethrown as
                // ServiceException by the catch below.
                return Optional.of((ItemListSettingValue)JSONSerializer.getInstance().fromJSON(new JSONObject(setting.getValue()), ItemListSettingValueImpl.class));
            }
            // Return empty.
            return Optional.<ItemListSettingValue>absent();
        } catch (Exception e) {
            // Every failure, including JSON parse errors and casts, surfaces as ServiceException.
            throw new ServiceException(e);
        }
    }
}
