// Stand-in for Appodeal's ApdInitializationError: why initialization failed.
package com.appodeal.ads.initializing;

public class ApdInitializationError {
    private final String description;

    public ApdInitializationError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /** An error inside the SDK. */
    public static class InternalError extends ApdInitializationError {
        public InternalError(String description) {
            super(description);
        }

        /** The SDK's configuration could not be loaded. */
        public static class SdkConfigurationError extends InternalError {
            public SdkConfigurationError(Throwable cause) {
                super("SdkConfigurationError: " + cause);
            }
        }
    }

    @Override
    public String toString() {
        return description;
    }
}
