// Stand-in for the fenvevo SDK's build/config switches (the SDK is not served by any registry):
// the flags and default environment that its environment, location and OS helpers read.
package com.fenvevo.base.common.config;

public interface ConfigProvider {

    /** Key of the environment used until the user picks another (e.g. "live"). */
    String getDefaultEnvironment();

    boolean getAreEnvironmentChangesAllowed();

    boolean isRegisterApp();

    boolean isInternalBuild();

    boolean isSdk();
}
