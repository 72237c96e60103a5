// Stand-in for MoPub's SdkConfiguration and its Builder: holds the ad unit id, mediation settings
// and log level handed to MoPub.initializeSdk.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

import java.util.Arrays;
import java.util.List;

public class SdkConfiguration {
    private final String adUnitId;
    private final List<MediationSettings> mediationSettings;
    private final MoPubLog.LogLevel logLevel;

    private SdkConfiguration(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.mediationSettings = builder.mediationSettings;
        this.logLevel = builder.logLevel;
    }

    public static class Builder {
        private final String adUnitId;
        private List<MediationSettings> mediationSettings = Arrays.asList();
        private MoPubLog.LogLevel logLevel = MoPubLog.LogLevel.INFO;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withMediationSettings(MediationSettings... settings) {
            this.mediationSettings = Arrays.asList(settings);
            return this;
        }

        public Builder withLogLevel(MoPubLog.LogLevel level) {
            this.logLevel = level;
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(this);
        }
    }
}
