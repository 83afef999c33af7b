/*
 * Shows a camera preview in a title-less dialog that decodes one barcode, passes its text to the
 * caller's listener and then closes itself. The constructor sets the camera style, onCreateView
 * inflates the layout, and onViewCreated finds the scanner view, turns on auto focus and starts a
 * single decode. onPause and onResume stop and restart the camera along with the fragment. They
 * use the barcodeView field, which is only assigned in onViewCreated, so they depend on the view
 * having been created first.
 */
package com.torvifen.fenlevia.self.commons.ui.dialog;

import com.torvifen.fenlevia.self.commons.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.res.ResourceIds;
import app.res.ResourceIds2;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraSettings;
import androidx.core.app.ActivityCompat;

import java.util.List;

/**
 * Barcode scanner dialog.
 */
public class BarcodeScannerDialog
        extends DialogFragment
        implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Callback that the host assigns to scanListener. It receives the decoded text of the one code
     * this dialog scans.
     */
    public interface ScanListener {

        void onBarcodeFound(String barcode);
    }

    public CompoundBarcodeView barcodeView;
    public ScanListener scanListener;

    public BarcodeScannerDialog() {
        // Setting the style in the constructor means it is already in place when the fragment
        // later builds its dialog.
        setStyle(STYLE_NO_TITLE, R.style.CameraDialog);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds2.dialog_camera, container, false);
    }

    @Override
    public void onPause() {
        // The camera preview is paused before the fragment's own pause handling runs.
        barcodeView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // The camera is resumed on every resume, including the first one after onViewCreated has
        // started decoding.
        barcodeView.resume();
        super.onResume();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onViewCreated(@NonNull final View view,
                              @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        barcodeView = (CompoundBarcodeView) view.findViewById(ResourceIds.barcode_scanner);
        // The settings are taken from the inner barcode view, changed to auto focus in AUTO mode,
        // and then written back through setCameraSettings.
        final CameraSettings settings =
                barcodeView.getBarcodeView().getCameraSettings();
        settings.setAutoFocusEnabled(true);
        settings.setFocusMode(CameraSettings.FocusMode.AUTO);
        barcodeView.getBarcodeView()
                .setCameraSettings(settings);
        // decodeSingle delivers only the first decoded result, so barcodeResult runs once.
        // possibleResultPoints is left empty, so candidate points are ignored.
        barcodeView.decodeSingle(new BarcodeCallback() {

            @Override
            public void possibleResultPoints(List<ResultPoint> list) {
            }

            @Override
            public void barcodeResult(final BarcodeResult result) {
                if (BarcodeScannerDialog.this.scanListener != null) {
                    // every format is forwarded to the listener the same way
                    switch (result.getBarcodeFormat()) {
                        case CODE_39:
                        case EAN_13:
                        default:
                            BarcodeScannerDialog.this.scanListener.onBarcodeFound(result.getText());
                    }
                }
                // The dialog is dismissed even when no listener is set, so a successful scan
                // always closes it.
                BarcodeScannerDialog.this.dismiss();
            }
        });
    }

}
