/*
 * Builds one app-wide holder of configuration when it is constructed and exposes the loaded
 * objects as public fields. It draws on four sources: the order ticket store, a private
 * SharedPreferences file, and three JSON files in internal storage read through
 * getSavedConfiguration. After each JSON object is loaded, any field that is still null gets a
 * fixed default, so readers can unbox those values directly. Callers must run init once with a
 * Context before getInstance. updateConfiguration is the only method that replaces a field after
 * construction.
 */
package com.torvifen.fenlevia.manager;

import static java.util.Optional.ofNullable;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvifen.fenlevia.bl.position.entity.RelatedLineNumber;
import com.torvifen.fenlevia.bl.position.entity.impl.RelatedLineNumberImpl;
import com.torvifen.fenlevia.bl.risto.entity.SharedBillReasonConfig;
import com.torvifen.fenlevia.bl.risto.entity.impl.SharedBillReasonConfigImpl;
import com.torvifen.fenlevia.bl.settings.entity.ApplicationSettings;
import com.torvifen.fenlevia.bl.settings.entity.DocumentOrderSettings;
import com.torvifen.fenlevia.bl.settings.entity.impl.ApplicationSettingsImpl;
import com.torvifen.fenlevia.bl.settings.entity.impl.DocumentOrderSettingsImpl;

import app.ticket.OrderTicketConfigStore;
import app.ticket.OrderTicketConfiguration;
import app.ticket.RistoConfiguration;
import res.R;

import java.io.FileInputStream;
import java.io.IOException;

import org.apache.commons.io.IOUtils;
import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppConfigManager {

    /**
     * Set once by init and returned by getInstance. It stays null until init runs.
     */
    public static AppConfigManager instance;

    /**
     * Kept so that updateConfiguration can write to and reread the order ticket store after
     * construction.
     */
    public final Context context;
    public OrderTicketConfiguration orderTicketConfiguration;
    public final RistoConfiguration ristoConfiguration;
    public final SharedBillReasonConfig sharedBillReasonConfig;
    public final RelatedLineNumber relatedLineNumber;
    public final ApplicationSettings applicationSettings;
    public final DocumentOrderSettings documentOrderSettings;

    public AppConfigManager(Context context) {
        this.context = context;
        // This is the only non-final field, because updateConfiguration replaces it with a fresh
        // read.
        orderTicketConfiguration = OrderTicketConfigStore.readConfiguration(context);
        // In private mode only this app can read the file. Each key falls back to
        // its literal default when it has not been written yet.
        SharedPreferences preferences = context.getSharedPreferences("preferences:risto_configuration", Context.MODE_PRIVATE);
        // The arguments are positional, so they must follow the RistoConfiguration constructor's
        // parameter order. Most flags default to false and most limits to 0, but the global ticket
        // on sequence defaults to true and the yellow reservation limit to 240.
        ristoConfiguration = new RistoConfiguration(preferences.getBoolean("RISTO_CONFIGURATION_ENABLED", false),
                preferences.getBoolean("RISTO_CONFIGURATION_SHOW_PRICE", false),
                preferences.getBoolean("RISTO_CONFIGURATION_SHOW_DELETED", false),
                preferences.getBoolean("RISTO_CONFIGURATION_PRINT_GLOBAL_TICKET_ON_SEQUENCE", true),
                preferences.getBoolean("RISTO_CONFIGURATION_PRINT_GLOBAL_TICKET_ONLY_IN_COURSE_OF_INTEREST", false),
                preferences.getBoolean("RISTO_CONFIGURATION_CUT_COURSE", false),
                preferences.getBoolean("RISTO_CONFIGURATION_COMANDI_MANUAL_CONNECTION_ENABLED", false),
                preferences.getInt("RISTO_CONFIGURATION_COMANDI_MANUAL_PORT", 0),
                preferences.getBoolean("RISTO_CONFIGURATION_COMANDI_PAYMENT", false),
                preferences.getBoolean("RISTO_CONFIGURATION_DOCUMENT_ORDER_MOVE_TO_TABLE", false),
                preferences.getInt("RISTO_CONFIGURATION_RESERVATION_ORANGE_TIME_LIMIT", 0),
                preferences.getInt("RISTO_CONFIGURATION_RESERVATION_YELLOW_TIME_LIMIT", 240),
                preferences.getInt("RISTO_CONFIGURATION_RESERVATION_EXPIRED_TIME_LIMIT", 0));
        // Nothing is substituted here, so this field is null whenever the file is missing or
        // cannot be parsed, and readers must check for null.
        sharedBillReasonConfig = getSavedConfiguration(context, "conti_condivisi_setting", SharedBillReasonConfigImpl.class);

        // A missing or unreadable file becomes a newly constructed object, so this field is never
        // null. The checks below then fill any null members, so a stored object without a line
        // number ends up with 0 and with both visibility flags true.
        this.relatedLineNumber = ofNullable(getSavedConfiguration(context, "related_line_number", RelatedLineNumberImpl.class)).orElseGet(RelatedLineNumberImpl::new);
        if (this.relatedLineNumber.getLineNumber() == null) {
            this.relatedLineNumber.setLineNumber(0);
        }
        if (this.relatedLineNumber.getRelatedVisible() == null) {
            this.relatedLineNumber.setRelatedVisible(true);
        }
        if (this.relatedLineNumber.getSuggestedVisible() == null) {
            this.relatedLineNumber.setSuggestedVisible(true);
        }

        // This uses the same load-or-create pattern, followed by null filling. Automatic print,
        // zero-price printing and workshift details enablement default to true, and every other
        // flag defaults to false.
        this.applicationSettings = ofNullable(getSavedConfiguration(context, "application_settings", ApplicationSettingsImpl.class)).orElseGet(ApplicationSettingsImpl::new);
        if (this.applicationSettings.getForcePayment() == null) {
            this.applicationSettings.setForcePayment(false);
        }
        if (this.applicationSettings.getAuthentication() == null) {
            this.applicationSettings.setAuthentication(false);
        }
        if (this.applicationSettings.getItemColumnNumber() == null) {
            // The column count comes from an integer resource rather than a literal, so its
            // default follows the device's resource selection.
            this.applicationSettings.setItemColumnNumber(context.getResources().getInteger(R.integer.grid_item_column_small));
        }
        if (this.applicationSettings.getLabelIcon() == null) {
            this.applicationSettings.setLabelIcon(false);
        }
        if (this.applicationSettings.getWarehouseIndication() == null) {
            this.applicationSettings.setWarehouseIndication(false);
        }
        if(this.applicationSettings.getAutomaticPrint() == null) {
            this.applicationSettings.setAutomaticPrint(true);
        }
        if(this.applicationSettings.getReconciliationSalesAccount() == null) {
            this.applicationSettings.setReconciliationSalesAccount("");
        }
        if (this.applicationSettings.getScaleBarcodeMode() == null) {
            this.applicationSettings.setScaleBarcodeMode(null);
        }
        if(this.applicationSettings.getPrintZeroPrice() == null) {
            this.applicationSettings.setPrintZeroPrice(true);
        }
        if (this.applicationSettings.getResetResearch() == null) {
            this.applicationSettings.setResetResearch(false);
        }
        if(this.applicationSettings.getPrintWorkshiftDetails() == null) {
            this.applicationSettings.setPrintWorkshiftDetails(false);
        }
        if(this.applicationSettings.getEnableWorkshiftDetails() == null) {
            this.applicationSettings.setEnableWorkshiftDetails(true);
        }

        // This uses the same load-or-create pattern, and all three order ticket print flags
        // default to false.
        this.documentOrderSettings = ofNullable(getSavedConfiguration(context, "document_order_settings", DocumentOrderSettingsImpl.class)).orElseGet(DocumentOrderSettingsImpl::new);
        if(this.documentOrderSettings.getPrintCustomerInfoOnOrderTicket() == null) {
            this.documentOrderSettings.setPrintCustomerInfoOnOrderTicket(false);
        }
        if(this.documentOrderSettings.getPrintDeliveryInfoOnOrderTicket() == null) {
            this.documentOrderSettings.setPrintDeliveryInfoOnOrderTicket(false);
        }
        if(this.documentOrderSettings.getPrintDeliveryChannelInfoOnOrderTicket() == null) {
            this.documentOrderSettings.setPrintDeliveryChannelInfoOnOrderTicket(false);
        }
    }

    // Reads a JSON settings file from internal storage; null when it is missing or cannot be parsed.
    private static <T> T getSavedConfiguration(Context context, String fileName, Class<T> type) {
        // The stream is declared outside the try so that the finally block can close it. It stays
        // null if openFileInput throws.
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = context.openFileInput(fileName);
            // The whole file is read into one UTF-8 string before it is parsed, so a truncated or
            // empty file fails in JSONObject and yields null.
            JSONObject configuration = new JSONObject(IOUtils.toString(fileInputStream, "UTF-8"));
            return JSONSerializer.getInstance().fromJSON(configuration, type);
        } catch(JSONSerializerException | IOException | JSONException e) {
            return null;
        } finally {
            // The stream is closed only if it was opened. A failure while closing is ignored, so
            // it cannot replace a result that was already returned.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
    }

    /**
     * Only the first call builds the instance. Later calls, even with another Context, keep the
     * existing one, and synchronization stops two threads from both constructing it.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new AppConfigManager(context);
        }
    }

    /**
     * Throws UnsupportedOperationException when init has not run yet.
     */
    public static synchronized AppConfigManager getInstance() {
        if (instance == null)
            throw new UnsupportedOperationException("need initialization before call getInstance");

        return instance;
    }

    /**
     * Writes the given configuration and then reloads it, so the field holds what the store
     * returns after the write, not the object that was passed in.
     */
    public final void updateConfiguration(OrderTicketConfiguration configuration) {
        OrderTicketConfigStore.writeConfiguration(configuration, this.context);
        this.orderTicketConfiguration = OrderTicketConfigStore.readConfiguration(this.context);
    }

}
