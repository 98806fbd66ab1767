// Stand-in for the Appodeal SDK core's privacy data handed to adapters.
package com.appodeal.ads;

public interface RestrictedData {
    boolean isUserInGdprScope();

    boolean isUserInCcpaScope();

    boolean isUserHasConsent();

    boolean isUserAgeRestricted();
}
