/*
 * Takes the activity instance to fill; whatever implements this interface decides which members
 * are set.
 */
package scanner;

import com.torvifen.fenlevia.self.commons.ui.activity.ScannerActivity;

/**
 * Component entry point that injects ScannerActivity members.
 */
public interface ScannerEntryPoint {
    void injectScannerActivity(ScannerActivity scannerActivity);
}
