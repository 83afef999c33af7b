/*
 * When the switch changes, reads the current printer's config, or starts a new one, and saves it
 * through the view model only if the device type really changes. Nothing happens while no printer
 * state is loaded.
 */
package listener;

import android.widget.CompoundButton;

import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.printer.escpos.entity.EscPosConfig;
import com.torvifen.fenlevia.bl.printer.escpos.entity.enumeration.ESCPOSDeviceType;
import com.torvifen.fenlevia.bl.printer.escpos.entity.impl.EscPosConfigImpl;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPrinterFragment;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The USB switch of the printer settings (kind 3): an ESC/POS printer is reached over USB when it
 * is on and over the network when it is off; the choice is stored in the printer's config, whose
 * update draws the form again.
 */
public final class UsbCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsPrinterFragment fragment;
    public final int kind;

    public UsbCheckedListener(SettingsPrinterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // The state may be null or an empty Optional before the printer loads; both cases ignore
        // the change.
        if (fragment.printerState == null || !fragment.printerState.isPresent()) {
            return;
        }
        Printer printer = fragment.printerState.get().printer;
        try {
            // A printer with no stored config starts from a new config object, so the first toggle
            // stores one.
            EscPosConfig config = printer.getConfig() != null
                    ? JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), EscPosConfigImpl.class)
                    : new EscPosConfigImpl();
            ESCPOSDeviceType deviceType = checked ? ESCPOSDeviceType.USB : ESCPOSDeviceType.TCP;
            // Comparing first avoids a save, and the redraw that follows it, when the switch is
            // set to the value that is already stored.
            if (config.getDeviceType() != deviceType) {
                config.setDeviceType(deviceType);
                fragment.viewModel.setConfig(fragment.printerId, JSONSerializer.getInstance().getJSON(config).toString());
            }
        } catch (JSONException | JSONSerializerException e) {
            // Rewrapping lets the checked exceptions leave a listener method that cannot declare
            // them.
            throw new RuntimeException(e);
        }
    }
}
