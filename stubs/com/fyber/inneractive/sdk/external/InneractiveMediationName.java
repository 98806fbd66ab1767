// Stand-in for the DT Exchange (Fyber) SDK's mediation name.
package com.fyber.inneractive.sdk.external;

public enum InneractiveMediationName {
    ADMOB
}
