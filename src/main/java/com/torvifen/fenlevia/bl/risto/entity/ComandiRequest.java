/*
 * Wraps a request as a Parcelable: an Integer id, service and tipo strings, and an untyped body,
 * with chaining setters.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of ComandiRequestImpl, as its callers use it.
 */
public interface ComandiRequest extends Parcelable {
    /**
     * The body is typed as Object, so readers must cast it to the concrete body type. A wrong cast
     * fails only at run time, with a ClassCastException.
     */
    Object getBody();
    Integer getId();
    String getService();
    String getTipo();
    ComandiRequest setBody(Object body);
    ComandiRequest setId(Integer id);
    ComandiRequest setService(String service);
    ComandiRequest setTipo(String tipo);
}
