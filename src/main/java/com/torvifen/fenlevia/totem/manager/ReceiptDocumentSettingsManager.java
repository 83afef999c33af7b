/*
 * Stores receipt document settings as a JSON file in the app's private storage and announces each
 * successful save through a local broadcast. getSettings builds a fresh object from the file on
 * every call and falls back to a default object when the file can't be read. saveSettings replaces
 * the file's content with the serialized settings.
 */
package com.torvifen.fenlevia.totem.manager;

import android.app.Application;
import android.content.Context;
import android.content.Intent;


import com.torvifen.fenlevia.bl.documents.entity.ReceiptDocumentSettings;
import com.torvifen.fenlevia.bl.documents.entity.impl.ReceiptDocumentSettingsImpl;
import com.torvifen.fenlevia.printer.ReceiptType;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.io.IOUtils;
import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONObject;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

@Singleton
public class ReceiptDocumentSettingsManager {

    @Inject
    Application mApplication;

    @Inject
    public ReceiptDocumentSettingsManager() {
    }

    public final synchronized ReceiptDocumentSettings getSettings() {
        // Any failure in this block is swallowed by the catch and falls through to the defaults
        // below: no file yet, unreadable content, invalid JSON or a serializer error.
        try (FileInputStream fis = mApplication.openFileInput("receipt_document_settings");) {
            JSONSerializer serializer = JSONSerializer.getInstance();
            ReceiptDocumentSettings receiptDocumentSettings =
                    serializer.fromJSON(new JSONObject(IOUtils.toString(fis, "UTF-8")), ReceiptDocumentSettingsImpl.class);
            // Settings saved without an e-receipt type get EMAIL when they are loaded.
            if(receiptDocumentSettings.getEReceiptType() == null)
                receiptDocumentSettings.setEReceiptType(ReceiptType.EMAIL.toString());
            return receiptDocumentSettings;
        } catch (Exception e) {
        }
        return new ReceiptDocumentSettingsImpl(false, true, true, ReceiptType.EMAIL.toString());
    }

    public final void saveSettings(ReceiptDocumentSettings settings) {
        try (FileOutputStream fos = mApplication.openFileOutput("receipt_document_settings",Context.MODE_PRIVATE);) {
            JSONSerializer jsonSerializer = JSONSerializer.getInstance();
            JSONObject jsonObject = jsonSerializer.getJSON(settings);
            fos.write(jsonObject.toString().getBytes("UTF-8"));
            // This line is reached only when the write succeeded, so a failed save sends no
            // update.
            LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(Event.ON_UPDATE));
        } catch (JSONSerializerException | IOException e) {
            /* error silently ignored */
        }
    }

    public static final class Event {
        public static final String ON_UPDATE =
                ReceiptDocumentSettingsManager.class.getName().concat(".event.ON_UPDATE");
    }
}
