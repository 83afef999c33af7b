package com.torvifen.fenlevia.self.commons.ui.dialog;

/**
 * Implemented by screens that can reload their content on request.
 */
public interface Refreshable {

    void onRefresh();

}
