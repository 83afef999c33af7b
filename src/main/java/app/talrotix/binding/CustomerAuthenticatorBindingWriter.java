/*
 * Defines how one customer-authenticator binding DAO is saved; storage failures surface as
 * DataAccessException.
 */
package app.talrotix.binding;

import com.torvifen.fenlevia.dal.talrotix.entity.DAOCustomerAuthenticatorBinding;

import dataaccess.DataAccessException;

public interface CustomerAuthenticatorBindingWriter {

    void save(DAOCustomerAuthenticatorBinding dao) throws DataAccessException;
}
