/*
 * Declares saving a DAOLocalizedString and inserting one for an IdSelection and field selection;
 * insert returns an Integer, and both methods may throw DataAccessException.
 */
package locale2;

import app.selection.ids.IdSelection;

import com.torvifen.fenlevia.dal.locale.entity.DAOLocalizedString;

import dataaccess.DataAccessException;

import query.FieldSelection;

public interface LocalizedStringStore {

    void save(DAOLocalizedString localizedStrings) throws DataAccessException;

    Integer insert(IdSelection ids, DAOLocalizedString localizations, FieldSelection fieldSelection) throws DataAccessException;
}
