/*
 * Option value row contract, Parcelable and synchronized: a value and its localized form belonging
 * to an option, with a value type, a position, a local flag and an external id.
 */
package com.torvifen.fenlevia.dal.items.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.enumeration.ValueType;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Contract of DAOOptionValueImpl, as its callers use it.
 */
public interface DAOOptionValue extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdOption();
    String getValue();
    Boolean getLocal();
    ValueType getValueType();
    Integer getPosition();
    String getExternalId();
    String getLocalizedValue();
}
