/*
 * Keeps the device's activation as JSON in a private app file, caches it in memory, and broadcasts
 * Events.ON_UPDATE through LocalBroadcastManager after every successful save. init or setInstance
 * must run before getInstance. The single instance then serves getActivation, which reads the file
 * once, and saveActivation, which writes or deletes the file and refreshes the cache.
 * getStoredActivation reads the same file in its V1 form, and the static toLicense, toSalesPoint
 * and toAccount convert V1 parts to the current entities. The remaining getters derive the sales
 * point, this device's id and the fidelity sales point from the cached activation.
 */
package com.torvifen.fenlevia.manager;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelitySalesPoint;
import com.torvifen.fenlevia.bl.service.entity.Account;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.Device;
import com.torvifen.fenlevia.bl.service.entity.DeviceLicense;
import com.torvifen.fenlevia.bl.service.entity.LicenseActivation;
import com.torvifen.fenlevia.bl.service.entity.LicenseActivationModule;
import com.torvifen.fenlevia.bl.service.entity.SalesPoint;
import com.torvifen.fenlevia.bl.service.entity.enumeration.DeviceType;
import com.torvifen.fenlevia.bl.service.entity.impl.AccountImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.ActivationImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.DeviceImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.DeviceLicenseImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.LicenseActivationImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.LicenseActivationModuleImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.LicenseImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.ModuleImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.SalesPointImpl;
import com.torvifen.fenlevia.bl.service.v1.entity.ActivationV1;
import com.torvifen.fenlevia.bl.service.v1.entity.DeviceLicensesViewV1;
import com.torvifen.fenlevia.bl.service.v1.entity.LicenseV1;
import com.torvifen.fenlevia.bl.service.v1.entity.LicensesPackLicensesViewV1;
import com.torvifen.fenlevia.bl.service.v1.entity.ModuleLicenseActivationsViewV1;
import com.torvifen.fenlevia.bl.service.v1.entity.SalesPointV1;
import com.torvifen.fenlevia.bl.service.v1.entity.impl.ActivationV1Impl;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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

    /**
     * Set once by init or setInstance and never replaced afterwards.
     */
    public static ActivationManager instance;

    /**
     * Holds an application context when created through init, so the manager keeps no activity
     * alive.
     */
    public final Context mContext;
    /**
     * The same file holds both the current and the V1 form; both readers and the writer use it.
     */
    public final String fileName;
    /**
     * Cached value, meaningful only once loaded is true.
     */
    public Activation activation;
    /**
     * Separates "not read yet" from "read and absent", so a missing or unreadable file is not read
     * again on every getActivation call.
     */
    public boolean loaded;

    public ActivationManager(Context context) {
        this.mContext = context;
        this.fileName = "activation";
    }

    /**
     * Throws instead of creating an instance, since no Context is available here; call init first.
     */
    public static ActivationManager getInstance() {
        if (instance == null) {
            throw new UnsupportedOperationException("need initialization before call getInstance");
        }
        return instance;
    }

    /**
     * Later calls are ignored, even with a different context.
     */
    public synchronized static void init(Context context) {
        if (instance == null) {
            instance = new ActivationManager(context.getApplicationContext());
        }
    }

    /**
     * Installs a prepared manager only if none exists yet; it never replaces one already set.
     */
    public synchronized static void setInstance(ActivationManager manager) {
        if (instance == null) {
            instance = manager;
        }
    }

    /**
     * The stored activation, read from the file on first use; null until a license was activated.
     */
    public final synchronized Activation getActivation() {
        // On the first call a null from readStored is cached too; afterwards only saveActivation
        // changes the result, so changes made to the file elsewhere are not seen.
        if (!loaded) {
            activation = readStored(ActivationImpl.class);
            loaded = true;
        }
        return activation;
    }

    /**
     * Replaces the stored activation (null removes it) and broadcasts Events.ON_UPDATE.
     */
    public final synchronized void saveActivation(Activation activation) {
        try {
            // A null activation removes the file, and the cache is set to null below, so
            // getActivation then returns null without reading.
            if (activation == null) {
                mContext.deleteFile(fileName);
            } else {
                // MODE_PRIVATE overwrites the earlier file rather than appending to it.
                try (FileOutputStream fos = mContext.openFileOutput(fileName, Context.MODE_PRIVATE)) {
                    // Written as UTF-8 JSON, the same encoding readStored expects.
                    fos.write(JSONSerializer.getInstance().getJSON(activation).toString().getBytes("UTF-8"));
                }
            }
            // Reached only when no exception was thrown, so the cache changes together with the
            // file.
            this.activation = activation;
            this.loaded = true;
        } catch (JSONSerializerException | IOException e) {
            // On a serialization or I/O failure the cache and the loaded flag stay as they were,
            // and no broadcast is sent.
            return;
        }
        // Sent for both saves and removals, while the lock is still held.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(Events.ON_UPDATE));
    }

    /**
     * The activation in the form the first version of the app stored it in the same file (read
     * once by the database upgrade to 55), or null when none is stored or it can't be read.
     */
    public final synchronized ActivationV1 getStoredActivation() {
        // Not cached: each call reads the file again and leaves the current activation cache
        // untouched.
        return readStored(ActivationV1Impl.class);
    }

    /**
     * The stored file read in the given form, or null when none is stored or it can't be read.
     */
    private <T> T readStored(Class<T> form) {
        // A missing file makes openFileInput throw an IOException and so yields null, as do
        // malformed JSON and a failed conversion.
        try (FileInputStream fis = mContext.openFileInput(fileName)) {
            return JSONSerializer.getInstance().fromJSON(new JSONObject(IOUtils.toString(fis, "UTF-8")), form);
        } catch (JSONSerializerException | JSONException | IOException e) {
            return null;
        }
    }

    /**
     * A V1 license in the current form: its licenses packs become its activations (with their
     * modules) and its devices get the given type, licensed from the first pack's start to the
     * last pack's end (no device license without a pack). A V1 license has no active flag: it was
     * the one in force, its packs' dates bound it.
     */
    public static LicenseImpl toLicense(LicenseV1 licenseV1, DeviceType deviceType) {
        // A null license converts to null, so callers can pass an absent V1 license straight
        // through.
        if (licenseV1 == null) {
            return null;
        }
        LicenseImpl license = new LicenseImpl();
        license.setId(licenseV1.getId());
        license.setIdSalesPoint(licenseV1.getIdSalesPoint());
        license.setCurrentDevices(licenseV1.getCurrentDevices());
        // Every converted license is marked active, whatever its packs' dates.
        license.setActive(Boolean.TRUE);
        license.setSalesPoint(toSalesPoint(licenseV1.getSalesPoint()));
        // Widest validity over all packs: start ends as the earliest non-null start and end as the
        // latest non-null end; each stays null only when no pack has that date.
        Date start = null;
        Date end = null;
        List<LicenseActivation> activations = new ArrayList<>();
        if (licenseV1.getLicensesPacks() != null) {
            for (LicensesPackLicensesViewV1 pack : licenseV1.getLicensesPacks()) {
                LicenseActivationImpl activation = new LicenseActivationImpl();
                // The pack's activation id becomes both this activation's id and, below, the
                // idActivation of each of its modules, which ties the modules to this activation.
                activation.setId(pack.getIdActivation());
                activation.setIdLicense(licenseV1.getId());
                activation.setValidityStartDate(pack.getLicenseValidityStartDate());
                activation.setValidityEndDate(pack.getLicenseValidityEndDate());
                List<LicenseActivationModule> modules = new ArrayList<>();
                if (pack.getModules() != null) {
                    for (ModuleLicenseActivationsViewV1 moduleV1 : pack.getModules()) {
                        ModuleImpl module = new ModuleImpl();
                        module.setId(moduleV1.getId());
                        module.setName(moduleV1.getName());
                        module.setDescription(moduleV1.getDescription());
                        module.setCost(moduleV1.getCost());
                        module.setActive(moduleV1.getActive());
                        module.setCreationDate(moduleV1.getCreationDate());
                        LicenseActivationModuleImpl activationModule = new LicenseActivationModuleImpl();
                        // The module's cost is copied both onto the module and onto its activation
                        // link.
                        activationModule.setIdModule(moduleV1.getId());
                        activationModule.setIdActivation(pack.getIdActivation());
                        activationModule.setCost(moduleV1.getCost());
                        activationModule.setModule(module);
                        modules.add(activationModule);
                    }
                }
                activation.setLicenseActivationModules(modules);
                activations.add(activation);
                // Example: pack starts 5, null, 2 give 5 after the first pack, still 5 after the
                // null one, then 2; a leading null start is replaced by the next non-null one.
                if (start == null || (pack.getLicenseValidityStartDate() != null && pack.getLicenseValidityStartDate().before(start))) {
                    start = pack.getLicenseValidityStartDate();
                }
                // The mirror rule: a later non-null end replaces the current one, so ends 4, 9,
                // null yield 9.
                if (end == null || (pack.getLicenseValidityEndDate() != null && pack.getLicenseValidityEndDate().after(end))) {
                    end = pack.getLicenseValidityEndDate();
                }
            }
        }
        license.setLicenseActivations(activations);
        List<DeviceLicense> deviceLicenses = new ArrayList<>();
        // With no pack start date, devices are left out entirely; end may still be null, which
        // gives device licenses without an end date.
        if (licenseV1.getDevices() != null && start != null) {
            for (DeviceLicensesViewV1 deviceV1 : licenseV1.getDevices()) {
                DeviceImpl device = new DeviceImpl();
                device.setId(deviceV1.getId());
                device.setDeviceId(deviceV1.getDeviceId());
                device.setManifacturer(deviceV1.getManifacturer());
                device.setModel(deviceV1.getModel());
                device.setIdSalesPoint(deviceV1.getIdSalesPoint());
                device.setDeviceType(deviceType);
                DeviceLicenseImpl deviceLicense = new DeviceLicenseImpl();
                deviceLicense.setIdLicense(licenseV1.getId());
                deviceLicense.setIdDevice(deviceV1.getId());
                // All devices share this one window; there are no per-device dates.
                deviceLicense.setActivationDate(start);
                deviceLicense.setValidityEndDate(end);
                deviceLicense.setDevice(device);
                deviceLicenses.add(deviceLicense);
            }
        }
        license.setDeviceLicenses(deviceLicenses);
        return license;
    }

    /**
     * The sales point of a V1 activation in the current form (V1 kept its id alone).
     */
    public static SalesPointImpl toSalesPoint(SalesPointV1 salesPointV1) {
        // Only the id carries over; no other sales point field is set here.
        if (salesPointV1 == null) {
            return null;
        }
        SalesPointImpl salesPoint = new SalesPointImpl();
        salesPoint.setId(salesPointV1.getId());
        return salesPoint;
    }

    /**
     * The account of a V1 activation as an AccountImpl (V1 kept the current account form).
     */
    public static AccountImpl toAccount(Account account) {
        // Null, or an existing AccountImpl, is returned as the same instance rather than copied;
        // any other Account implementation is copied below.
        if (account == null || account instanceof AccountImpl) {
            return (AccountImpl) account;
        }
        // Only id, code, password, reseller manager and currency are copied into the new
        // AccountImpl.
        AccountImpl copy = new AccountImpl();
        copy.setId(account.getId());
        copy.setCode(account.getCode());
        copy.setPassword(account.getPassword());
        copy.setResellerManager(account.getResellerManager());
        copy.setCurrency(account.getCurrency());
        return copy;
    }

    public final SalesPoint getSalesPoint() {
        // May trigger the first file read through getActivation; null when nothing is activated.
        Activation current = getActivation();
        return current != null ? current.getSalesPoint() : null;
    }

    /**
     * Id of this device among the devices of the license, or null when it holds no valid license.
     */
    public final Long getDeviceId() {
        // The cached activation, possibly null, is handed to LicenseUtils together with the
        // context; a null device gives a null id.
        Device device = LicenseUtils.findActiveDevice(getActivation(), mContext);
        return device != null ? device.getId() : null;
    }

    /**
     * The first fidelity sales point of the licensed sales point.
     */
    public final FidelitySalesPoint getFidelitySalesPoint() throws ServiceException {
        Activation current = getActivation();
        // Takes the sales point of the license entity, not the activation's own getSalesPoint, and
        // checks every link of that path, including an empty list, before indexing.
        if (current == null || current.getLicenseEntity() == null || current.getLicenseEntity().getSalesPoint() == null
                || current.getLicenseEntity().getSalesPoint().getFidelitySalesPoints() == null
                || current.getLicenseEntity().getSalesPoint().getFidelitySalesPoints().isEmpty()) {
            // Each missing link raises the same APPLICATION_EXCEPTION, so callers cannot tell
            // which one was absent.
            throw new ServiceException(ServiceException.APPLICATION_EXCEPTION, "No fidelity sales point");
        }
        // Only the first entry is returned, cast to FidelitySalesPoint.
        return (FidelitySalesPoint) current.getLicenseEntity().getSalesPoint().getFidelitySalesPoints().get(0);
    }

    public static final class Events {

        /**
         * Prefixed with the class name to keep the action distinct; receivers must register with
         * LocalBroadcastManager, since saveActivation sends through it.
         */
        public static final String ON_UPDATE = ActivationManager.class.getName() + ".event.ON_UPDATE";
    }
}
