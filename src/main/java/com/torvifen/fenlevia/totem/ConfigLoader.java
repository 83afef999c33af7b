/*
 * Reads three JSON configuration files from the app's private storage, fills each missing value
 * with a default, and copies the result into shared preferences, the order ticket store and
 * AppConfigManager. applyConfigurations is the single entry point, and the risto, tallon and order
 * ticket files are each parsed on their own. A missing or malformed file therefore only drops that
 * part to its defaults. All three objects are loaded and completed before anything is written, and
 * every run overwrites the preferences and the stored ticket configuration, even when no file
 * exists.
 */
package com.torvifen.fenlevia.totem;

import android.content.Context;

import app.database.MigrationBase;
import app.ticket.OrderTicketConfigStore;
import app.ticket.OrderTicketConfiguration;

import com.torvifen.fenlevia.bl.risto.entity.RistoConfigurationV1;
import com.torvifen.fenlevia.bl.risto.entity.impl.RistoConfigurationV1Impl;
import com.torvifen.fenlevia.bl.tallon.entity.OrderTicketConfigurationV1;
import com.torvifen.fenlevia.bl.tallon.entity.TallonConfigurationV1;
import com.torvifen.fenlevia.bl.tallon.entity.impl.OrderTicketConfigurationV1Impl;
import com.torvifen.fenlevia.bl.tallon.entity.impl.TallonConfigurationV1Impl;
import com.torvifen.fenlevia.bl.util.entity.FenteMexTallonPolicy;
import com.torvifen.fenlevia.bl.util.entity.enumeration.FenteMexTallonPolicyOption;
import com.torvifen.fenlevia.bl.util.entity.impl.FenteMexTallonPolicyImpl;
import com.torvifen.fenlevia.manager.AppConfigManager;

import java.io.FileInputStream;
import java.io.IOException;

import kotlin.io.CloseableKt;
import org.apache.commons.io.IOUtils;
import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link MigrationBase} che si occupa di recuperare all'interno della memoria del dispositivo
 * eventuali configurazioni della versione della app, salvandole nei rispettivi managers.
 */
public final class ConfigLoader extends MigrationBase {

    //==================================================================================================================================================================//
    // CONSTRUCTORS																																					//
    //==================================================================================================================================================================//

    /**
     * Costruttore base che, fatto uso della superclasse con il {@link Context} che deve rappresentare
     * l'applicazione stessa, predispone l'oggetto migration.
     *
     * @param context {@link Context} dell'applicazione.
     */
    public ConfigLoader(final Context context) {
        super(context);
    }

    //==================================================================================================================================================================//
    // METHODS																																							//
    //==================================================================================================================================================================//

    @Override
    public final void applyConfigurations() {
        // Both the try path and the catch path assign this variable before the null checks below.
        RistoConfigurationV1 ristoConfigurationV1 = null;
        //noinspection TryFinallyCanBeTryWithResources
        try {
            // openFileInput throws FileNotFoundException, an IOException, when the file was never
            // saved, which sends control to the catch and its hard-coded fallback object.
            final FileInputStream ristoInputStream = this.context.openFileInput("risto_config");
            try {
                // Reads the whole stream as UTF-8 text, parses it as a JSON object and maps it
                // onto RistoConfigurationV1Impl; a syntax error comes out as JSONException and a
                // mapping failure as JSONSerializerException, and the outer catch handles both.
                ristoConfigurationV1 = JSONSerializer.getInstance().fromJSON(new JSONObject(IOUtils.toString(ristoInputStream, "UTF-8")), RistoConfigurationV1Impl.class);
            } finally {
                // The stream is closed whether parsing worked or not; an error while closing is
                // swallowed so it cannot replace the parse result or the parse error.
                if (ristoInputStream != null) {
                    try {
                        ristoInputStream.close();
                    } catch (final IOException ignored) {
                    }
                }
            }
        } catch (final IOException | JSONException | JSONSerializerException e) {
            //noinspection ConstantConditions
            ristoConfigurationV1 = new RistoConfigurationV1Impl(false, false, false, false, true, false, false, false, false, false, false, null, false);
        }
        //noinspection ConstantConditions
        if (ristoConfigurationV1.getEnabled() == null) {
            // Each Boolean left out of the JSON is filled here because these values are later
            // passed to SharedPreferences.Editor.putBoolean, which takes a primitive boolean, so a
            // null would throw NullPointerException on unboxing.
            ristoConfigurationV1.setEnabled(false);
        }
        //noinspection ConstantConditions
        if (ristoConfigurationV1.getPrintRistoNote() == null) {
            ristoConfigurationV1.setPrintRistoNote(false);
        }
        //noinspection ConstantConditions
        if (ristoConfigurationV1.getShowDeleted() == null) {
            ristoConfigurationV1.setShowDeleted(false);
        }
        //noinspection ConstantConditions
        if (ristoConfigurationV1.getShowPrice() == null) {
            ristoConfigurationV1.setShowPrice(false);
        }
        //noinspection ConstantConditions
        if (ristoConfigurationV1.getPrintGlobalTicketOnSequence() == null) {
            // Unlike the other risto flags, this one defaults to true when absent.
            ristoConfigurationV1.setPrintGlobalTicketOnSequence(true);
        }
        //noinspection ConstantConditions
        if (ristoConfigurationV1.getPrintGlobalTicketOnlyInCourseOfInteres() == null) {
            ristoConfigurationV1.setPrintGlobalTicketOnlyInCourseOfInteres(false);
        }
        //noinspection ConstantConditions
        if (ristoConfigurationV1.getCopyOrderItemNoteOnDocument() == null) {
            ristoConfigurationV1.setCopyOrderItemNoteOnDocument(false);
        }
        //noinspection ConstantConditions
        if (ristoConfigurationV1.getCopyTableNoteOnDocument() == null) {
            ristoConfigurationV1.setCopyTableNoteOnDocument(false);
        }
        //noinspection ConstantConditions
        if (ristoConfigurationV1.getPrintCategoryAlways() == null) {
            ristoConfigurationV1.setPrintCategoryAlways(false);
        }
        //noinspection ConstantConditions
        if (ristoConfigurationV1.getCutCourse() == null) {
            ristoConfigurationV1.setCutCourse(false);
        }

        //noinspection ConstantConditions
        if (ristoConfigurationV1.getComandiManualConnectionEnabled() == null) {
            ristoConfigurationV1.setComandiManualConnectionEnabled(false);
        }

        //noinspection ConstantConditions
        if (ristoConfigurationV1.getComandiPayment() == null) {
            ristoConfigurationV1.setComandiPayment(false);
        }

        // Unlike the risto block, a read or parse failure here leaves the variable null because
        // the catch is empty; the null check after the try supplies the default instance instead.
        TallonConfigurationV1 tallonConfigurationV1 = null;
        //noinspection TryFinallyCanBeTryWithResources
        try {
            // The file name is read exactly as written, tallong_config; changing it would stop
            // this code from finding files saved under that name, and the defaults would be used
            // without any error.
            final FileInputStream tallonInputStream = this.context.openFileInput("tallong_config");
            try {
                tallonConfigurationV1 = JSONSerializer.getInstance().fromJSON(new JSONObject(IOUtils.toString(tallonInputStream, "UTF-8")), TallonConfigurationV1Impl.class);
            } finally {
                if (tallonInputStream != null) {
                    try {
                        tallonInputStream.close();
                    } catch (final IOException ignored) {
                    }
                }
            }
        } catch (final IOException | JSONException | JSONSerializerException e) {
        }
        // Also covers fromJSON returning null: any null here becomes a new
        // TallonConfigurationV1Impl whose fields are then filled one by one below.
        if (tallonConfigurationV1 == null) {
            tallonConfigurationV1 = new TallonConfigurationV1Impl();
        }
        //noinspection ConstantConditions
        if (tallonConfigurationV1.getTallonWithReceipt() == null) {
            tallonConfigurationV1.setTallonWithReceipt(false);
        }
        //noinspection ConstantConditions
        if (tallonConfigurationV1.getTallonWithBill() == null) {
            tallonConfigurationV1.setTallonWithBill(false);
        }
        //noinspection ConstantConditions
        if (tallonConfigurationV1.getTallonForEachCategory() == null) {
            tallonConfigurationV1.setTallonForEachCategory(false);
        }
        //noinspection ConstantConditions
        if (tallonConfigurationV1.getTallonPrintDirect() == null) {
            tallonConfigurationV1.setTallonPrintDirect(false);
        }
        //noinspection ConstantConditions
        if (tallonConfigurationV1.getMaxNumber() == null) {
            // Defaults are next number 1, maximum 99 and an empty prefix; next and maximum are
            // later unboxed with intValue when OrderTicketConfiguration is built, so a null would
            // throw NullPointerException there.
            tallonConfigurationV1.setMaxNumber(99);
        }
        //noinspection ConstantConditions
        if (tallonConfigurationV1.getNextNumber() == null) {
            tallonConfigurationV1.setNextNumber(1);
        }
        //noinspection ConstantConditions
        if (tallonConfigurationV1.getPrefix() == null) {
            tallonConfigurationV1.setPrefix("");
        }
        //noinspection ConstantConditions
        if (tallonConfigurationV1.getFenteMexTallonPolicy() == null) {
            // A missing policy object is replaced by a new one set to ALWAYS, because building
            // OrderTicketConfiguration dereferences the policy and its option with no null check.
            final FenteMexTallonPolicy fenteMexTallonPolicy = new FenteMexTallonPolicyImpl();
            fenteMexTallonPolicy.setFenteMexTallonPolicyOption(FenteMexTallonPolicyOption.ALWAYS);
            tallonConfigurationV1.setFenteMexTallonPolicy(fenteMexTallonPolicy);
        }

        // Same load-then-default pattern, but closing goes through Kotlin's
        // CloseableKt.closeFinally: with a null cause it just closes the stream, otherwise any
        // close error is attached to the original exception as suppressed.
        OrderTicketConfigurationV1 orderticketConfigurationV1 = null;
        try {
            final FileInputStream orderticketInputStream = this.context.openFileInput("order_ticket_config");
            try {
                orderticketConfigurationV1 = JSONSerializer.getInstance().fromJSON(new JSONObject(IOUtils.toString(orderticketInputStream, "UTF-8")), OrderTicketConfigurationV1Impl.class);
            } catch (final Throwable throwable) {
                // Chiude lo stream aggiungendo l'eventuale errore di chiusura a quello in corso
                CloseableKt.closeFinally(orderticketInputStream, throwable);
                // Rethrowing the final catch parameter uses Java's precise rethrow, so only the
                // exceptions the try can actually throw leave here; IOException, JSONException and
                // JSONSerializerException land in the outer catch and leave the variable null,
                // while runtime exceptions and errors propagate out of applyConfigurations.
                throw throwable;
            }
            // Reached only after a successful parse, so on each path the stream is closed exactly
            // once.
            CloseableKt.closeFinally(orderticketInputStream, null);
        } catch (final IOException | JSONException | JSONSerializerException ignored) {

        }
        // Catches both a failed read and a null returned by fromJSON, so the getters below always
        // run on a real object.
        if (orderticketConfigurationV1 == null) {
            orderticketConfigurationV1 = new OrderTicketConfigurationV1Impl();
        }
        //noinspection ConstantConditions
        if (orderticketConfigurationV1.getUpperSpace() == null) {
            orderticketConfigurationV1.setUpperSpace(0);
        }
        //noinspection ConstantConditions
        if (orderticketConfigurationV1.getItemOptionDimensionDouble() == null) {
            orderticketConfigurationV1.setItemOptionDimensionDouble(false);
        }

        //noinspection ConstantConditions
        if (orderticketConfigurationV1.getItemOptionStyleBold() == null) {
            orderticketConfigurationV1.setItemOptionStyleBold(false);
        }

        //noinspection ConstantConditions
        if (orderticketConfigurationV1.getItemOptionUpperCase() == null) {
            orderticketConfigurationV1.setItemOptionUpperCase(false);
        }

        //noinspection ConstantConditions
        if (orderticketConfigurationV1.getItemUpperCase() == null) {
            orderticketConfigurationV1.setItemUpperCase(false);
        }

        // The manual port gets no default above, so a null is mapped to 0 right before it is
        // stored with putInt, which takes a primitive int.
        final Integer comandiManualPort = ristoConfigurationV1.getComandiManualPort();
        // Writes the risto flags into a private preferences file; the last three keys always get
        // fixed values whatever was loaded. apply() updates the in-memory preferences at once and
        // writes to disk asynchronously, so later readers in the same process already see the new
        // values.
        this.context.getSharedPreferences("preferences:risto_configuration", Context.MODE_PRIVATE).edit()
                .putBoolean("RISTO_CONFIGURATION_ENABLED", ristoConfigurationV1.getEnabled())
                .putBoolean("RISTO_CONFIGURATION_SHOW_PRICE", ristoConfigurationV1.getShowPrice())
                .putBoolean("RISTO_CONFIGURATION_SHOW_DELETED", ristoConfigurationV1.getShowDeleted())
                .putBoolean("RISTO_CONFIGURATION_PRINT_GLOBAL_TICKET_ON_SEQUENCE", ristoConfigurationV1.getPrintGlobalTicketOnSequence())
                .putBoolean("RISTO_CONFIGURATION_PRINT_GLOBAL_TICKET_ONLY_IN_COURSE_OF_INTEREST", ristoConfigurationV1.getPrintGlobalTicketOnlyInCourseOfInteres())
                .putBoolean("RISTO_CONFIGURATION_CUT_COURSE", ristoConfigurationV1.getCutCourse())
                .putBoolean("RISTO_CONFIGURATION_COMANDI_MANUAL_CONNECTION_ENABLED", ristoConfigurationV1.getComandiManualConnectionEnabled())
                .putInt("RISTO_CONFIGURATION_COMANDI_MANUAL_PORT", comandiManualPort == null ? 0 : comandiManualPort)
                .putBoolean("RISTO_CONFIGURATION_COMANDI_PAYMENT", ristoConfigurationV1.getComandiPayment())
                .putBoolean("RISTO_CONFIGURATION_DOCUMENT_ORDER_MOVE_TO_TABLE", false)
                .putInt("RISTO_CONFIGURATION_RESERVATION_ORANGE_TIME_LIMIT", 0)
                .putInt("RISTO_CONFIGURATION_RESERVATION_YELLOW_TIME_LIMIT", 240)
                .apply();
        //noinspection ConstantConditions
        final OrderTicketConfiguration orderTicketConfiguration = new OrderTicketConfiguration(
                tallonConfigurationV1.getTallonWithReceipt(),
                tallonConfigurationV1.getTallonWithBill(),
                ristoConfigurationV1.getPrintRistoNote(),
                ristoConfigurationV1.getCopyTableNoteOnDocument(),
                ristoConfigurationV1.getCopyOrderItemNoteOnDocument(),
                ristoConfigurationV1.getPrintCategoryAlways(),
                false,
                tallonConfigurationV1.getTallonPrintDirect(),
                FenteMexTallonPolicyOption.valueOf(tallonConfigurationV1.getFenteMexTallonPolicy().getFenteMexTallonPolicyOption().toString()),
                tallonConfigurationV1.getNextNumber().intValue(),
                tallonConfigurationV1.getMaxNumber().intValue(),
                tallonConfigurationV1.getPrefix(),
                orderticketConfigurationV1.getUpperSpace().intValue(),
                orderticketConfigurationV1.getItemUpperCase(),
                orderticketConfigurationV1.getItemOptionUpperCase(),
                orderticketConfigurationV1.getItemOptionStyleBold(),
                orderticketConfigurationV1.getItemOptionDimensionDouble(),
                false
        );
        // The configuration persisted here mixes tallon, risto and order ticket values, and two
        // constructor arguments are fixed to false whatever the files contain.
        OrderTicketConfigStore.writeConfiguration(orderTicketConfiguration, this.context);
        // Rilegge la configurazione appena salvata e la passa al manager
        final OrderTicketConfiguration currentStoredOrderTicketConfiguration = OrderTicketConfigStore.readConfiguration(this.context);
        // AppConfigManager keeps this in a public field reached through getInstance; the whole
        // object is replaced, not merged with any earlier value.
        AppConfigManager.getInstance().orderTicketConfiguration = currentStoredOrderTicketConfiguration;
    }
}
