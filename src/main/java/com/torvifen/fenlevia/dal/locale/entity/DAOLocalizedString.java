/*
 * Read access to one localized text, given as an id, a locale and the value, all three Strings.
 */
package com.torvifen.fenlevia.dal.locale.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Row of the localized_string table: the text of one string in one locale.
 */
public interface DAOLocalizedString extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getLocale();
    String getValue();
}
