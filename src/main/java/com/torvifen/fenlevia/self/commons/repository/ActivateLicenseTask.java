/*
 * Activates a license for the current device on the backend and reports the outcome to an RxJava
 * Single as an Either. The left side holds the saved Activation and the right side holds an
 * ActivationRepository.Error. It reads the application, backend service and activation manager
 * from the ActivationRepository it is given, so those fields must be filled before subscribe runs.
 * Every ServiceException from the service calls is turned into an error value emitted through
 * onSuccess.
 */
package com.torvifen.fenlevia.self.commons.repository;

import android.os.Build;

import com.torvifen.fenlevia.bl.service.api.entity.impl.DeviceActivationImpl;
import com.torvifen.fenlevia.bl.service.entity.Account;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.Device;
import com.torvifen.fenlevia.bl.service.entity.DeviceLicense;
import com.torvifen.fenlevia.bl.service.entity.License;
import com.torvifen.fenlevia.bl.service.entity.SalesPoint;
import com.torvifen.fenlevia.bl.service.entity.enumeration.DeviceType;
import com.torvifen.fenlevia.bl.service.entity.impl.ActivationImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.DeviceImpl;
import service.ServiceException;
import app.helpers.LicenseUtils;
import util.either.Either;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivateLicenseTask implements SingleOnSubscribe {
    public final ActivationRepository activationRepository;

    public final SalesPoint salesPoint;

    public final DeviceType deviceType;

    public final License license;

    public ActivateLicenseTask(ActivationRepository activationRepository, SalesPoint salesPoint, DeviceType deviceType, License license) {
        this.activationRepository = activationRepository;
        this.salesPoint = salesPoint;
        this.deviceType = deviceType;
        this.license = license;
    }

    /**
     * Builds the Device from the application's device identifier, the sales point id, the build
     * model and manufacturer, and the requested type. It then asks the backend to activate that
     * device against the license id.
     */
    @Override
    public final void subscribe(SingleEmitter emitter) {
        License license = this.license;
        ActivationRepository activationRepository = this.activationRepository;
        activationRepository.getClass();
        Device device = new DeviceImpl().setDeviceId(LicenseUtils.deviceIdentifier(activationRepository.mApplication)).setIdSalesPoint(this.salesPoint.getId()).setModel(Build.MODEL).setDeviceType(this.deviceType);
        String str = Build.MANUFACTURER;
        device = device.setManifacturer(str);
        new DeviceImpl().setDeviceId("ca340068f967038a-totem").setIdSalesPoint(259L).setModel(Build.MODEL).setDeviceType(this.deviceType).setManifacturer(str);
        try {
            // A device whose id equals this fixed identifier, ignoring case, gets INVALID_ID and
            // the backend is never called.
            if (!device.getDeviceId().equalsIgnoreCase("5ec34e159829c716-totem")) {
                DeviceLicense deviceLicense = activationRepository.mBackendService.activateDevice(new DeviceActivationImpl().setDevice(device).setIdLicense(license.getId()));
                // The license may arrive with no device list, so an empty one is created and the
                // replace-and-add below always has a list to work on.
                if (license.getDeviceLicenses() == null) {
                    license.setDeviceLicenses(new ArrayList());
                }
                // Look for an existing license of the same device, to be replaced by the new one
                Iterator it = license.getDeviceLicenses().iterator();
                DeviceLicense existing;
                while (true) {
                    if (!it.hasNext()) {
                        existing = null;
                        break;
                    }
                    existing = (DeviceLicense) it.next();
                    if (existing.getIdDevice().compareTo(deviceLicense.getIdDevice()) == 0) {
                        break;
                    }
                }
                // Only the first entry with the same device id is removed before the new one is
                // appended, so an existing entry for this device is replaced rather than
                // duplicated.
                if (existing != null) {
                    license.getDeviceLicenses().remove(existing);
                }
                license.getDeviceLicenses().add(deviceLicense);
                // The account is fetched only after activation succeeds. If this call throws, the
                // in-memory device list has already changed but nothing is saved and no success is
                // emitted.
                Account account = activationRepository.mBackendService.getAccount();
                // The activation is always marked non-demo and carries both the license entity and
                // its id, and the sales point together with its id.
                Activation activation = new ActivationImpl().setDemo(Boolean.FALSE).setAccount(account).setLicenseEntity(license).setLicenseId(license.getId()).setSalesPoint(this.salesPoint).setSalesPointId(this.salesPoint.getId());
                activationRepository.mActivationManager.saveActivation(activation);
                emitter.onSuccess(Either.left(activation));
            } else {
                emitter.onSuccess(Either.right(ActivationRepository.Error.INVALID_ID));
            }
        } catch (ServiceException e) {
            // Maps the service error code onto an Error value: 3 becomes CONNECTION_TIMEOUT, 401
            // UNAUTHORIZED, 500 INTERNAL_SERVER_ERROR, and 423 MULTIPLE_ID_DEVICE_ON_SAME_LICENSE.
            // 503 and every code not listed here become SERVICE_UNAVAILABLE_ERROR.
            int errorCode = e.errorCode;
            if (errorCode == 3) {
                emitter.onSuccess(Either.right(ActivationRepository.Error.CONNECTION_TIMEOUT));
            } else if (errorCode == 401) {
                emitter.onSuccess(Either.right(ActivationRepository.Error.UNAUTHORIZED));
            } else if (errorCode == 500) {
                emitter.onSuccess(Either.right(ActivationRepository.Error.INTERNAL_SERVER_ERROR));
            } else if (errorCode == 503) {
                emitter.onSuccess(Either.right(ActivationRepository.Error.SERVICE_UNAVAILABLE_ERROR));
            } else if (errorCode != 423) {
                emitter.onSuccess(Either.right(ActivationRepository.Error.SERVICE_UNAVAILABLE_ERROR));
            } else {
                // The server's detail text is written onto the enum constant itself, so it stays
                // attached to that shared constant for any later reader until it is set again.
                ActivationRepository.Error multipleIdDeviceOnSameLicense = ActivationRepository.Error.MULTIPLE_ID_DEVICE_ON_SAME_LICENSE;
                multipleIdDeviceOnSameLicense.setMessage(e.detail);
                emitter.onSuccess(Either.right(multipleIdDeviceOnSameLicense));
            }
        }
    }
}
