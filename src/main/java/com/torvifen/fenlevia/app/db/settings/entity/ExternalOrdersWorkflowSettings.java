package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * External orders workflow settings as the rest of the program sees it; ExternalOrdersWorkflowSettingsImpl holds the data.
 */
public interface ExternalOrdersWorkflowSettings extends Parcelable {
}
