/*
 * Copies identifiers from the stored activation into the session state of the reporter's collector
 * each time a broadcast arrives. onReceive reads the activation from StorageHandle, finds the
 * active device for this context, and replaces collector.sessionState with a new HelkUser. When no
 * activation is stored, nothing is written and the earlier session state stays.
 */
package app.bill;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.helpers.LicenseUtils;
import app.pelridex.Helk;
import app.pelridex.HelkUser;

import com.torvifen.fenlevia.bl.service.entity.Account;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.Device;
import com.torvifen.fenlevia.storage.StorageHandle;

public final class ActivationReceiver extends BroadcastReceiver {
    public final CrashReporter holder;

    public ActivationReceiver(CrashReporter holder) {
        this.holder = holder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StorageHandle.getInstance().getClass();
        Activation activation = StorageHandle.getActivation();
        HelkUser user = null;
        if (activation != null) {
            Account account = activation.getAccount();
            Device device = LicenseUtils.findActiveDevice(activation, context);
            Helk collector = this.holder.collector;

            // Each of the six values is null when its source is missing: the account id and code
            // need an account, the device id needs an active device, and the other three need
            // their values on the activation.
            user = new HelkUser(account != null && account.getId() != null ? account.getId().toString() : null,
                    account != null ? account.getCode() : null,
                    device != null && device.getId() != null ? device.getId().toString() : null,
                    activation.getLicenseId() != null ? activation.getLicenseId().toString() : null,
                    activation.getSalesPointId() != null ? activation.getSalesPointId().toString() : null,
                    activation.getSalesPoint() != null ? activation.getSalesPoint().getDescription() : null);

            collector.getClass();
            collector.sessionState = user;
        }

    }

}
