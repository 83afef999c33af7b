// Stand-in for the receipts library's client (not served by any registry): holds what the
// card-reader module configures it with.
package com.fenvevo.receipts.core;

import com.fenvevo.base.common.config.model.DeviceInformation;
import com.fenvevo.identity.auth.data.network.config.model.Configuration;
import okhttp3.OkHttpClient;

public class ReceiptsAPI implements ReceiptsService {
    public final Configuration configuration;
    public final DeviceInformation deviceInformation;
    public final OkHttpClient client;

    private ReceiptsAPI(Builder builder) {
        this.configuration = builder.configuration;
        this.deviceInformation = builder.deviceInformation;
        this.client = builder.client;
    }

    public static final class Builder {
        private final Configuration configuration;
        private final DeviceInformation deviceInformation;
        private final OkHttpClient client;

        public Builder(Configuration configuration, DeviceInformation deviceInformation, OkHttpClient client) {
            this.configuration = configuration;
            this.deviceInformation = deviceInformation;
            this.client = client;
        }

        public ReceiptsAPI build() {
            return new ReceiptsAPI(this);
        }
    }
}
