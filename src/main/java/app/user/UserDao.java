/*
 * Declares one lookup of the users that match a filter; the result is a raw HashMap, and failures
 * surface as ServiceException.
 */
package app.user;

import com.torvifen.fenlevia.bl.managment.entity.impl.UserFilterImpl;
import java.util.HashMap;
import query.FieldSelection;
import service.ServiceException;

/**
 * Implemented by UserRepositoryImpl.java
 */
public interface UserDao {
    HashMap findUsersById(FieldSelection fields, UserFilterImpl filter) throws ServiceException;
}
