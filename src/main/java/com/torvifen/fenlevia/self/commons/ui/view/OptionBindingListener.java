package com.torvifen.fenlevia.self.commons.ui.view;

import app.adapters.OptionValueAdapter;

/**
 * Option binding host that keeps a reference to its option view
 */

public final class OptionBindingListener implements OptionValueAdapter.OptionBindingHost {
	/**
	 * Held only as a reference; this host adds no behaviour of its own.
	 */
	public final OptionBindingView optionView;

	public OptionBindingListener(OptionBindingView optionView) {
		super();
		this.optionView = optionView;
	}

}
