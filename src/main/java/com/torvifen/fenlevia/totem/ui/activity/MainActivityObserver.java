/*
 * Updates the main screen from observed Optional values, with the int fixed at construction
 * choosing the handler on every onChanged call. One handler sets the secondary button's text and
 * one loads the cover image through Glide. The default handler stores the activation state on the
 * activity, then sets the secondary button's visibility and shows at most one indefinite Snackbar,
 * based on the license end date and the stored device.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.storage.StorageHandle;
import com.torvifen.fenlevia.totem.R;

import app.helpers.LicenseUtils;
import app.feature.state.ImageRequestManager;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;
import com.google.common.base.Optional;

public final class MainActivityObserver implements androidx.lifecycle.Observer {
    public final int type;
    public final MainActivity activity;

    public MainActivityObserver(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    // type 0 updates the menu button label, 1 loads the cover image, any other value checks the license activation
    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        // Stays null unless the activation has a license entity with a non-null activation list; a
        // null end date leads to the activation-required Snackbar.
        Date endDate = null;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                Optional menuOptional = (Optional) obj;
                String menuLabel = (String) menuOptional.orNull();
                // An absent label falls back to the default menu label string.
                if (menuLabel == null) {
                    menuLabel = mainActivity.getString(R.string.settings_layout_restaurant_menu_label);
                }
                mainActivity.binding.secondaryButton.setText(menuLabel);
                return;
            case 1:
                Optional coverOptional = (Optional) obj;
                if (coverOptional.isPresent()) {
                    // The value is a file name resolved in the app's private files directory; an
                    // absent value loads the bundled cover drawable instead.
                    File fileStreamPath = mainActivity.getFileStreamPath((String) coverOptional.get());
                    ((ImageRequestManager) Glide.with(mainActivity)).loadFile(fileStreamPath).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).centerCrop()).into(mainActivity.binding.imgCover);
                    return;
                }
                ((ImageRequestManager) Glide.with(mainActivity)).loadResource(R.drawable.img_cover).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).centerCrop()).into(mainActivity.binding.imgCover);
                return;
            default:
                Optional activationOptional = (Optional) obj;
                // Stored before any check, even when absent; the present case then reads the
                // Activation back from the activity.
                mainActivity.setActivationState(activationOptional);
                if (activationOptional.isPresent()) {
                    Date date = new Date();
                    Activation activation = (Activation) mainActivity.getActivationState().get();
                    if (!(activation == null || activation.getLicenseEntity() == null || activation.getLicenseEntity().getLicenseActivations() == null)) {
                        endDate = LicenseUtils.latestActivationEndDate(activation.getLicenseEntity());
                    }
                    // Checks run in order and the first match wins: no end date, no stored device,
                    // expired, then within seven days of expiry. Visibility 8 is GONE and 0 is
                    // VISIBLE.
                    if (endDate == null) {
                        mainActivity.binding.secondaryButton.setVisibility(8);
                        // -2 is Snackbar.LENGTH_INDEFINITE; each branch passes its own code, 0 to
                        // 3, to the sync click listener.
                        Snackbar snackbar = Snackbar.make(mainActivity.binding.getRoot(), (int) R.string.dialog_license_expired_activation_required, -2);
                        snackbar.setAction(R.string.btn_update, new MainActivitySyncClickListener(mainActivity, 0));
                        snackbar.show();
                        return;
                    } else if (StorageHandle.getInstance().getDevice() == null) {
                        mainActivity.binding.secondaryButton.setVisibility(8);
                        Snackbar snackbar = Snackbar.make(mainActivity.binding.getRoot(), (int) R.string.dialog_device_block, -2);
                        snackbar.setAction(R.string.btn_update, new MainActivitySyncClickListener(mainActivity, 1));
                        snackbar.show();
                        return;
                    } else if (date.compareTo(endDate) > 0) {
                        // Reached when now is after the end date, and the message shows the end
                        // date plus seven days: with end day 10 and now day 12 it shows day 17.
                        // When now equals the end date it is not after it, so that case falls to
                        // the next check.
                        mainActivity.binding.secondaryButton.setVisibility(0);
                        Snackbar snackbar = Snackbar.make(mainActivity.binding.getRoot(), mainActivity.getString(R.string.dialog_license_expired, DateFormat.getDateInstance(2).format(DateUtils.addDays(endDate, 7))), -2);
                        snackbar.setAction(R.string.btn_update, new MainActivitySyncClickListener(mainActivity, 2));
                        snackbar.show();
                        return;
                    } else if (date.compareTo(DateUtils.addDays(endDate, -7)) > 0) {
                        // Reached when now is after the end date minus seven days: with end day
                        // 20, now day 15 is after day 13 and warns, while now day 12 only gets the
                        // visible button.
                        mainActivity.binding.secondaryButton.setVisibility(0);
                        Snackbar snackbar = Snackbar.make(mainActivity.binding.getRoot(), mainActivity.getString(R.string.dialog_license_is_goint_to_expire, DateFormat.getDateInstance(2).format(DateUtils.addDays(endDate, 7))), -2);
                        snackbar.setAction(R.string.btn_update, new MainActivitySyncClickListener(mainActivity, 3));
                        snackbar.show();
                        return;
                    } else {
                        mainActivity.binding.secondaryButton.setVisibility(0);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
