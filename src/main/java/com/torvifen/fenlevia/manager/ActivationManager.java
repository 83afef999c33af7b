package com.torvifen.fenlevia.manager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelitySalesPoint;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.Device;
import com.torvifen.fenlevia.bl.service.entity.SalesPoint;
import com.torvifen.fenlevia.bl.service.entity.impl.ActivationImpl;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.helpers.LicenseUtils;
import service.ServiceException;

import org.apache.commons.io.IOUtils;
import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the device activation (license, sales point, account) in a private app file and tells
 * listeners through Events.ON_UPDATE when it changes.
 */
public final class ActivationManager {

    public static ActivationManager instance;

    public final Context mContext;
    public final String fileName;
    public Activation activation;
    public boolean loaded;

    public ActivationManager(Context context) {
        this.mContext = context;
        this.fileName = "activation";
    }

    public static ActivationManager getInstance() {
        if (instance == null) {
            throw new UnsupportedOperationException("need initialization before call getInstance");
        }
        return instance;
    }

    public synchronized static void init(Context context) {
        if (instance == null) {
            instance = new ActivationManager(context.getApplicationContext());
        }
    }

    public synchronized static void setInstance(ActivationManager manager) {
        if (instance == null) {
            instance = manager;
        }
    }

    /**
     * The stored activation, read from the file on first use; null until a license was activated.
     */
    public final synchronized Activation getActivation() {
        if (!loaded) {
            try (FileInputStream fis = mContext.openFileInput(fileName)) {
                String content = IOUtils.toString(fis, "UTF-8");
                activation = JSONSerializer.getInstance().fromJSON(new JSONObject(content), ActivationImpl.class);
            } catch (JSONSerializerException | JSONException | IOException e) {
                activation = null;
            }
            loaded = true;
        }
        return activation;
    }

    /**
     * Replaces the stored activation (null removes it) and broadcasts Events.ON_UPDATE.
     */
    public final synchronized void saveActivation(Activation activation) {
        try {
            if (activation == null) {
                mContext.deleteFile(fileName);
            } else {
                try (FileOutputStream fos = mContext.openFileOutput(fileName, Context.MODE_PRIVATE)) {
                    fos.write(JSONSerializer.getInstance().getJSON(activation).toString().getBytes("UTF-8"));
                }
            }
            this.activation = activation;
            this.loaded = true;
        } catch (JSONSerializerException | IOException e) {
            return;
        }
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(Events.ON_UPDATE));
    }

    public final SalesPoint getSalesPoint() {
        Activation current = getActivation();
        return current != null ? current.getSalesPoint() : null;
    }

    /**
     * Id of this device among the devices of the license, or null when it holds no valid license.
     */
    public final Long getDeviceId() {
        Device device = LicenseUtils.findActiveDevice(getActivation(), mContext);
        return device != null ? device.getId() : null;
    }

    /**
     * The first fidelity sales point of the licensed sales point.
     */
    public final FidelitySalesPoint getFidelitySalesPoint() throws ServiceException {
        Activation current = getActivation();
        if (current == null || current.getLicenseEntity() == null || current.getLicenseEntity().getSalesPoint() == null
                || current.getLicenseEntity().getSalesPoint().getFidelitySalesPoints() == null
                || current.getLicenseEntity().getSalesPoint().getFidelitySalesPoints().isEmpty()) {
            throw new ServiceException(ServiceException.APPLICATION_EXCEPTION, "No fidelity sales point");
        }
        return (FidelitySalesPoint) current.getLicenseEntity().getSalesPoint().getFidelitySalesPoints().get(0);
    }

    public static final class Events {

        public static final String ON_UPDATE = ActivationManager.class.getName() + ".event.ON_UPDATE";
    }
}
