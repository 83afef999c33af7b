/*
 * Plain holder behind StorageResponse: three public fields, each read through a getter and written
 * through a setter that returns this. For example, new
 * StorageResponseImpl().setResult(false).setStorageResponseCode(StorageResponseCode.UQ_SKU) builds
 * a rejected response in one chain.
 */
package com.torvifen.fenlevia.bl.util.entity.impl;

import com.torvifen.fenlevia.bl.util.entity.StorageResponse;
import com.torvifen.fenlevia.bl.util.entity.enumeration.StorageResponseCode;

public class StorageResponseImpl implements StorageResponse {

    /**
     * Boxed, so it stays null until setResult is called; unboxing an unset result throws a
     * NullPointerException.
     */
    public Boolean result;
    public StorageResponseCode storageResponseCode;
    public Object args;

    @Override
    public Boolean getResult() {
        return result;
    }

    @Override
    public StorageResponse setResult(Boolean result) {
        this.result = result;
        return this;
    }

    @Override
    public StorageResponseCode getStorageResponseCode() {
        return storageResponseCode;
    }

    @Override
    public StorageResponse setStorageResponseCode(StorageResponseCode storageResponseCode) {
        this.storageResponseCode = storageResponseCode;
        return this;
    }

    @Override
    public Object getArgs() {
        return args;
    }

    @Override
    public StorageResponse setArgs(Object args) {
        this.args = args;
        return this;
    }
}
