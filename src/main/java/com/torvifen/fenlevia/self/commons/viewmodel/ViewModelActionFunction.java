/*
 * Packs three unrelated actions behind one Function1, with the kind fixed at construction choosing
 * the action and deciding what the target must be. Kind 0 treats the target as an
 * OrderItemMenuDetailsViewModel and returns a LiveData for a course query. Kind 1 treats it as a
 * SettingsSynchViewModel and starts a database upload whose status flows into the returned
 * LiveData. Every other kind treats it as a Function1 that builds a replacement Throwable from a
 * cause.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import androidx.lifecycle.h0_2;

import com.torvifen.fenlevia.bl.menu.entity.impl.CourseFilterImpl;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.Device;
import com.torvifen.fenlevia.self.commons.repository.RepositoryCallable;
import com.torvifen.fenlevia.self.commons.repository.UploadDBRepository;
import com.torvifen.fenlevia.storage.StorageHandle;

import app.helpers.LicenseUtils;
import query.SortOrder;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Single;

public final class ViewModelActionFunction implements Function1 {
    public final int kind;
    /**
     * Its cast happens inside invoke, so a target of the wrong type for the kind fails with
     * ClassCastException only when invoked.
     */
    public final Object target;

    public ViewModelActionFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                OrderItemMenuDetailsViewModel orderItemMenuDetailsViewModel = (OrderItemMenuDetailsViewModel) obj2;
                // Kind 0 loads the courses of the menu item whose id is the input, sorted by position.
                String[] itemIds = new String[1];
                itemIds[0] = (String) obj;
                androidx.lifecycle.MutableLiveData mutableLiveData = new androidx.lifecycle.MutableLiveData();
                CourseFilterImpl courseFilterImpl = new CourseFilterImpl();
                // A one-element array, so the filter names exactly one item id; a null input still
                // yields an array of length one holding null.
                courseFilterImpl.idItem = itemIds;
                SortOrder sortOrder = new SortOrder();
                sortOrder.put("position", 1);
                orderItemMenuDetailsViewModel.disposables.add(androidx.fragment.app.l_2.subscribeLiveData(mutableLiveData, 4, orderItemMenuDetailsViewModel.mMenuCourseRepository.loadCourses(courseFilterImpl, sortOrder).observeOn(AndroidSchedulers.mainThread())));
                return mutableLiveData;
            case 1:
                SettingsSynchViewModel settingsSynchViewModel = (SettingsSynchViewModel) obj2;
                Boolean bool = (Boolean) obj;
                androidx.lifecycle.MutableLiveData mutableLiveData2 = new androidx.lifecycle.MutableLiveData();
                // The pattern gives day-month-year, an underscore, then hour and minute, formatted
                // in the default time zone and locale.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy_HH:mm");
                Activation activation = settingsSynchViewModel.mActivationManager.getActivation();
                StringBuilder builder = new StringBuilder();
                String str = "";
                // The upload name is built from the account, sales point and device ids that are available
                if (activation != null) {
                    Device findActiveDevice = LicenseUtils.findActiveDevice(activation, StorageHandle.getInstance().context);
                    // Without an account id only the device id is used, and the sales point is
                    // ignored even when present; with no activation at all the prefix stays empty
                    // and the name starts with an underscore.
                    if (activation.getAccount() == null || activation.getAccount().getId() == null) {
                        if (findActiveDevice != null && findActiveDevice.getId() != null) {
                            str = "" + findActiveDevice.getId();
                        }
                    } else {
                        str = "" + activation.getAccount().getId().toString();
                        if (activation.getSalesPoint() != null && activation.getSalesPoint().getId() != null) {
                            StringBuilder salesPointBuilder = h0_2.newBuilder(str, "_");
                            salesPointBuilder.append(activation.getSalesPoint().getId().toString());
                            str = salesPointBuilder.toString();
                        }
                        if (findActiveDevice != null && findActiveDevice.getId() != null) {
                            StringBuilder deviceBuilder = h0_2.newBuilder(str, "_");
                            deviceBuilder.append(findActiveDevice.getId());
                            str = deviceBuilder.toString();
                        }
                    }
                }
                // Example: no account, device id 7 and app type X give "7_X_" followed by the
                // formatted time and "_android.zip".
                String fileName = builder.append(str).append("_").append(settingsSynchViewModel.mAppType.toString()).append("_").append(simpleDateFormat.format(new Date())).append("_android.zip").toString();
                UploadDBRepository uploadDBRepository = settingsSynchViewModel.mUploadDBRepository;
                // The upload runs on an io thread, and its result goes to LiveDataUpdateConsumer
                // kind 28, which expects a Boolean; if the upload fails, IN_PROGRESS stays in
                // place and the error goes to ON_ERROR_MISSING.
                settingsSynchViewModel.disposables.add(Single.create(new RepositoryCallable(uploadDBRepository, 2, fileName)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LiveDataUpdateConsumer(mutableLiveData2, 28), Functions.ON_ERROR_MISSING));
                // IN_PROGRESS is set synchronously, before the upload result can arrive on
                // AndroidSchedulers.mainThread(), so observers see it first.
                mutableLiveData2.setValue(SettingsSynchViewModel.UploadStatus.IN_PROGRESS);
                return mutableLiveData2;
            default:
                // Every kind other than 0 and 1 lands here, and the target must be a Function1
                // from Throwable to Throwable.
                Function1 function1 = (Function1) obj2;
                Throwable cause = (Throwable) obj;
                Throwable result = null;
                // The created copy is kept only when its message matches the original one
                try {
                    Throwable created = (Throwable) function1.invoke(cause);
                    // Example: for a cause IllegalStateException("x"), a copy with message "x" is
                    // kept, one with message "java.lang.IllegalStateException: x" (the cause's
                    // toString) is also kept, and one with message "y" gives null; two null
                    // messages count as equal.
                    if (Intrinsics.areEqual(cause.getMessage(), created.getMessage()) || Intrinsics.areEqual(created.getMessage(), cause.toString())) {
                        result = created;
                    }
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return result;
        }
    }
}
