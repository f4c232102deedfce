// Stand-in for Firebase Remote Config's internal ConfigFetchHandler, holding the metadata its fetch continuation updates.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public final ConfigMetadataClient g;

    public ConfigFetchHandler(ConfigMetadataClient metadataClient) {
        g = metadataClient;
    }
}
