package com.torvifen.fenlevia.self.commons.ui;

import android.app.Application;

/**
 * Base of the self-order applications (the kiosk's HiltApp extends it).
 */
public abstract class BaseApp extends Application {
}
