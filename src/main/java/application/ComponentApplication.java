/*
 * A single getter with no state of its own; the implementing application chooses which
 * LayoutRepository instance it returns.
 */
package application;

import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;

/**
 * Implemented by the application: hands the screens the layout repository that the themed
 * activities and dialogs read their theme from.
 */
public interface ComponentApplication {
    LayoutRepository getSettingsRepository();
}
