/*
 * Carries the outcome of a storage check as three values, each with a setter that returns a
 * StorageResponse so calls can chain. getArgs is typed Object, so a reader must cast to whatever
 * the writer stored.
 */
package com.torvifen.fenlevia.bl.util.entity;

import com.torvifen.fenlevia.bl.util.entity.enumeration.StorageResponseCode;

/**
 * Outcome of a storage check: whether the entity may be written, the constraint that failed and
 * the stored entity that it collided with.
 */
public interface StorageResponse {

    Boolean getResult();

    StorageResponse setResult(Boolean result);

    StorageResponseCode getStorageResponseCode();

    StorageResponse setStorageResponseCode(StorageResponseCode storageResponseCode);

    Object getArgs();

    StorageResponse setArgs(Object args);
}
