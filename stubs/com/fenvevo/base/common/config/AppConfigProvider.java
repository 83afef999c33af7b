// Stand-in for the fenvevo SDK's ConfigProvider of an embedding app (not served by any registry):
// answers from the BuildConfiguration bound in ToothpickSDKBaseCommonModule.
package com.fenvevo.base.common.config;

import javax.inject.Inject;

public class AppConfigProvider implements ConfigProvider {

    private final BuildConfiguration mBuildConfiguration;

    @Inject
    public AppConfigProvider(BuildConfiguration buildConfiguration) {
        mBuildConfiguration = buildConfiguration;
    }

    @Override
    public String getDefaultEnvironment() {
        return mBuildConfiguration.defaultEnvironment;
    }

    @Override
    public boolean getAreEnvironmentChangesAllowed() {
        return mBuildConfiguration.environmentChangesAllowed;
    }

    @Override
    public boolean isRegisterApp() {
        return mBuildConfiguration.registerApp;
    }

    @Override
    public boolean isInternalBuild() {
        return mBuildConfiguration.internalBuild;
    }

    @Override
    public boolean isSdk() {
        return mBuildConfiguration.sdk;
    }
}
