// Stand-in for the fenvevo SDK's build configuration (not served by any registry): the values an
// embedding app hands to ToothpickSDKBaseCommonModule.
package com.fenvevo.base.common.config;

public class BuildConfiguration {

    public final String defaultEnvironment;
    public final boolean environmentChangesAllowed;
    public final boolean registerApp;
    public final boolean internalBuild;
    public final boolean sdk;

    public BuildConfiguration(String defaultEnvironment, boolean environmentChangesAllowed,
                              boolean registerApp, boolean internalBuild, boolean sdk) {
        this.defaultEnvironment = defaultEnvironment;
        this.environmentChangesAllowed = environmentChangesAllowed;
        this.registerApp = registerApp;
        this.internalBuild = internalBuild;
        this.sdk = sdk;
    }
}
