/*
 * Declares a single refresh hook with no arguments or result.
 */
package com.torvifen.fenlevia.totem.ui.dialog;

public interface DialogRefreshListener {

	void onRefresh();

}
