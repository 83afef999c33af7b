/*
 * Holds the current user id in a public field, read through the interface and set through a
 * chained setter that sits outside it.
 */
package com.torvifen.fenlevia.bl.managment.entity.impl;

import com.torvifen.fenlevia.bl.managment.entity.CurrentUser;

import org.daltelin.framework.serialization.JSONElement;

public class CurrentUserImpl implements CurrentUser {

    public String idCurrentUser;

    @Override
    @JSONElement(name = "idCurrentUser", type = String.class)
    public String getIdCurrentUser() {
        return idCurrentUser;
    }

    /**
     * Uses the same JSON name and type as the getter; since CurrentUser lacks this setter, callers
     * need the concrete type to use it.
     */
    @JSONElement(name = "idCurrentUser", type = String.class)
    public CurrentUser setIdCurrentUser(String idCurrentUser) {
        this.idCurrentUser = idCurrentUser;
        return this;
    }
}
