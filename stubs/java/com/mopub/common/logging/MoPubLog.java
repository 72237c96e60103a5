// Stand-in for MoPub's MoPubLog: only the log level type the app sets.
package com.mopub.common.logging;

public class MoPubLog {
    public enum LogLevel {
        /**
         * Only INFO here, while the library also has NONE and DEBUG.
         */
        INFO
    }
}
