/*
 * Loads the bill document settings from a private app file as JSON and keeps them in memory behind
 * one process-wide instance. initialize must run before getInstance, which otherwise throws, and
 * later initialize calls keep the first instance. getSettings patches null flags before handing
 * out the shared object. saveSettings writes it back, and clearPrinterAndNotify clears the printer
 * id, saves, and sends a local broadcast.
 */
package com.torvifen.fenlevia.manager;

import android.content.Context;
import android.content.Intent;

import com.torvifen.fenlevia.bl.documents.entity.BillDocumentSettings;
import com.torvifen.fenlevia.bl.documents.entity.impl.BillDocumentSettingsImpl;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.apache.commons.io.IOUtils;
import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillDocumentSettingsManager {

    public BillDocumentSettingsManager(Context context) {
        mContext = context;
        // A missing file, unreadable bytes or bad JSON all land in the catch below, so
        // construction falls back to defaults instead of failing. The stream is closed in either
        // case.
        try (FileInputStream fos = mContext.openFileInput(FILE_BILL_DOCUMENT_SETTINGS)) {
            String content = IOUtils.toString(fos, "UTF-8");
            BillDocumentSettings settings = JSONSerializer.getInstance().fromJSON(new JSONObject(content), BillDocumentSettingsImpl.class);
            mSettings = settings;
        } catch (JSONSerializerException | JSONException | IOException e) {
            mSettings = new BillDocumentSettingsImpl(true, true, false);
        }
    }

    public synchronized static BillDocumentSettingsManager getInstance() {
        if (instance == null) {
            throw new UnsupportedOperationException("need initialization before call getInstance");
        }
        return instance;
    }
    
    public synchronized static void initialize(Context context) {
        if (instance == null) {
            instance = new BillDocumentSettingsManager(context);
        }
    }

    /**
     * Returns the held object itself and patches null flags in place: changePrice,
     * printCompanyInfo and enableCloseBill default to true, while printOperatorInfo and traceable
     * payments default to false. The patched values reach the file only when a caller later saves.
     */
    public BillDocumentSettings getSettings() {
        if (mSettings == null) {
            mSettings = new BillDocumentSettingsImpl(true, true, false);
        } else {
            if (mSettings.getChangePrice() == null) {
                mSettings.setChangePrice(true);
            }

            if (mSettings.getPrintCompanyInfo() == null) {
                mSettings.setPrintCompanyInfo(true);
            }

            if (mSettings.getEnableCloseBill() == null) {
                mSettings.setEnableCloseBill(true);
            }
            
            if (mSettings.getPrintOperatorInfo() == null) {
                mSettings.setPrintOperatorInfo(false);
            }
            
            if (mSettings.getIsTraceablePaymentsEnabledInBill() == null) {
                mSettings.setIsTraceablePaymentsEnabledInBill(false);
            }
        }
        return mSettings;
    }

    public synchronized void saveSettings(BillDocumentSettings settings) {
        try (FileOutputStream fos = mContext.openFileOutput(FILE_BILL_DOCUMENT_SETTINGS, Context.MODE_PRIVATE)) {
            String content = JSONSerializer.getInstance().getJSON(settings).toString();
            fos.write(content.getBytes("UTF-8"));
            // mSettings is replaced only after the write succeeds. On a serialization or I/O error
            // the exception is dropped and the old settings stay in memory.
            mSettings = settings;
        } catch (JSONSerializerException | IOException e) {
        }
    }

    public final static String FILE_BILL_DOCUMENT_SETTINGS = "bill_document_settings";
    
    public final Context mContext;
    public static BillDocumentSettingsManager instance;
    public BillDocumentSettings mSettings;

    public void clearPrinterAndNotify(){
        // This goes through the singleton rather than this, so the change lands on whichever
        // instance initialize created.
        BillDocumentSettings settings = getInstance().getSettings();
        settings.setIdPrinter(null);
        getInstance().saveSettings(settings);
        
        Intent changeIntent = new Intent("com.torvifen.fenlevia.action.BILL_DOCUMENT_SETTINGS_CHANGES");        
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(changeIntent);
    }
}
