/*
 * Exposes one read-only accessor; CurrentUserImpl supplies the value and maps it to JSON.
 */
package com.torvifen.fenlevia.bl.managment.entity;

/**
 * The id of the operator logged in on this device.
 */
public interface CurrentUser {

    String getIdCurrentUser();
}
