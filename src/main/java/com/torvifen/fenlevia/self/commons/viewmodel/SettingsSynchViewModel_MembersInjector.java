/*
 * Writes each dependency of SettingsSynchViewModel straight into its field, one static method per
 * field, as Dagger members injection expects. Because the fields are assigned directly, they must
 * be visible from this package. None of the methods checks for null or for a value that is already
 * set.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import com.torvifen.fenlevia.bl.util.entity.enumeration.AppType;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.self.commons.repository.UploadDBRepository;
import com.torvifen.fenlevia.sync.repository.SyncRepository;

import javax.inject.Named;

public abstract class SettingsSynchViewModel_MembersInjector implements dagger.MembersInjector<SettingsSynchViewModel> {

    public static void injectMActivationManager(SettingsSynchViewModel instance, ActivationManager activationManager) {
        instance.mActivationManager = activationManager;
    }

    public static void injectMSyncRepository(SettingsSynchViewModel instance, SyncRepository syncRepository) {
        instance.mSyncRepository = syncRepository;
    }

    public static void injectMUploadDBRepository(SettingsSynchViewModel instance, UploadDBRepository uploadDBRepository) {
        instance.mUploadDBRepository = uploadDBRepository;
    }

    /**
     * The qualifier selects the AppType binding named appType rather than an unqualified one.
     */
    @Named(value = "appType")
    public static void injectMAppType(SettingsSynchViewModel instance, AppType appType) {
        instance.mAppType = appType;
    }
}
