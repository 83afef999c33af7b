// Stand-in for the fenvevo analytics kit's remote feature configuration (the remote config
// service is not rebuilt and the kit is not served by any registry): feature flags by identifier.
package com.fenvevo.analyticskit;

public interface RemoteConfig {

    boolean boolForIdentifier(String identifier);

    /** The feature's configuration document (JSON), or null when the feature has none. */
    String remoteFeatureConfigurationForIdentifier(String identifier);
}
