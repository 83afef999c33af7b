/*
 * Option binding row contract, Parcelable and synchronized: it carries the option id alongside
 * item and category ids, plus a binding type, a position and a local flag.
 */
package com.torvifen.fenlevia.dal.items.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOBindingType;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Contract of DAOOptionBindingImpl, as its callers use it.
 */
public interface DAOOptionBinding extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdItem();
    String getIdCategory();
    String getIdOption();
    Boolean getLocal();
    DAOBindingType getBindingType();
    Integer getPosition();
}
