/*
 * Callback contract for asking a fragment to reload what it currently shows.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment;

public interface FragmentRefreshListener {
    void refresh();
}
