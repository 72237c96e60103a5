// Stand-in for Firebase Remote Config's settings; Builder.setMinimumFetchIntervalInSeconds(seconds)
// is the minimum fetch interval.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    final boolean developerMode;
    final long minimumFetchIntervalSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        this.developerMode = builder.developerMode;
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    public static class Builder {
        private boolean developerMode;
        private long minimumFetchIntervalSeconds = 12 * 3600L;

        public Builder setDeveloperModeEnabled(boolean enabled) {
            this.developerMode = enabled;
            return this;
        }

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            this.minimumFetchIntervalSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
