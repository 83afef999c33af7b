/*
 * insert adds one DAOAdditionalCurrency; update writes the chosen fields of one currency to the
 * rows the LocalizedFilter picks and returns an Integer; both fail with DataAccessException.
 */
package currencydao;

import com.torvifen.fenlevia.app.dal.settings.entity.DAOAdditionalCurrency;

import app.filter.LocalizedFilter;
import dataaccess.DataAccessException;
import query.FieldSelection;

/**
 * Write side of the additional_currency table.
 */
public interface AdditionalCurrencyWriteGateway {
    void insert(DAOAdditionalCurrency currency) throws DataAccessException;

    Integer update(LocalizedFilter filter, DAOAdditionalCurrency currency, FieldSelection fields) throws DataAccessException;
}
