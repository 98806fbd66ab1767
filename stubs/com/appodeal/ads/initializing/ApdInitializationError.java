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

    @Override
    public String toString() {
        return description;
    }
}
