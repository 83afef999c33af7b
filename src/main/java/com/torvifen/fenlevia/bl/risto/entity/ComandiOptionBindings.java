/*
 * Links an option to its owner by a String idOption and a String binding type, as a Parcelable
 * with chaining setters.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of ComandiOptionBindingsImpl, as its callers use it.
 */
public interface ComandiOptionBindings extends Parcelable {
    /**
     * The binding type is a free String rather than an enum, so the compiler checks none of its
     * values.
     */
    String getBindingType();
    String getId();
    String getIdOption();
    ComandiOptionBindings setBindingType(String bindingType);
    ComandiOptionBindings setId(String id);
    ComandiOptionBindings setIdOption(String idOption);
}
