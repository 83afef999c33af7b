/*
 * Has no fields or methods; the @Inject constructor only lets the injector create it.
 */
package com.torvifen.fenlevia.manager;

import javax.inject.Inject;

public class DocumentNumberManager {

    @Inject
    public DocumentNumberManager() {
    }
}
